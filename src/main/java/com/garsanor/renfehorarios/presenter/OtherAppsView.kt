package com.garsanor.renfehorarios.presenter

import com.garsanor.renfehorarios.adapter.AppInfo

/**
 * The other apps screen, as OtherAppsPresenter drives it.
 */
interface OtherAppsView {
    fun showOtherApps(listOtrasAppGarsanor: List<AppInfo>)
    fun openApp(appId: String)
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun openMarket(appId: String)
}
