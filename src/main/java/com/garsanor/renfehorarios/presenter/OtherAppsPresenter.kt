package com.garsanor.renfehorarios.presenter

import com.garsanor.renfehorarios.adapter.AppInfo
import com.garsanor.renfehorarios.servicios.OtrasAppsGarsanorDataManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the other apps for OtherAppsView and hands the rows' actions back to it.
 */
class OtherAppsPresenter {

    private var view: OtherAppsView? = null

    fun attachView(view: OtherAppsView) {
        this.view = view
    }

    /**
     * The view shows its loading state when it is created; a failed fetch (null reply) shows the
     * error, and loading is hidden either way.
     */
    fun loadApps(scope: CoroutineScope) {
        scope.launch {
            val reply = OtrasAppsGarsanorDataManager.getOtherApps()
            if (reply?.apps != null) {
                view?.showOtherApps(reply.apps.map { AppInfo(it.name, it.description, it.iconUrl, it.appId) })
            } else {
                view?.showError()
            }
            view?.hideLoading()
        }
    }

    fun openApk(appId: String) {
        view?.openApp(appId)
    }

    fun openMarket(appId: String) {
        view?.openMarket(appId)
    }
}
