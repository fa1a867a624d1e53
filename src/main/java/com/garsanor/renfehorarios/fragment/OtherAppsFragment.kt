/*
 * Hosts the other-apps screen and acts as the view for OtherAppsPresenter, which it creates and
 * attaches when the fragment is built. The presenter loads the list from a coroutine started in
 * onCreate. It then calls back into showLoading, hideLoading, showOtherApps and showError. Row
 * buttons go through the adapter to the presenter, which calls openApp or openMarket back here.
 * The loading and list methods use requireView, so they only work once onViewCreated has run.
 */
package com.garsanor.renfehorarios.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.renfehorarios.R
import com.garsanor.renfehorarios.adapter.AppInfo
import com.garsanor.renfehorarios.adapter.OtherAppsAdapter
import com.garsanor.renfehorarios.presenter.OtherAppsPresenter
import com.garsanor.renfehorarios.presenter.OtherAppsView

class OtherAppsFragment() : Fragment(R.layout.otras_apps_fragment), OtherAppsView {

    /**
     * Attached at construction, so the presenter can reach this view before any lifecycle
     * callback.
     */
    private val presenter: OtherAppsPresenter = OtherAppsPresenter().apply { attachView(this@OtherAppsFragment) }
    /**
     * Lazy, so the adapter is built on first use, whether from onViewCreated or from
     * showOtherApps.
     */
    private val adapter: OtherAppsAdapter by lazy { OtherAppsAdapter(presenter::openApk, presenter::openMarket) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives the coroutine scope; launchWhenCreated suspends the block while
        // the lifecycle is below CREATED and ties it to this fragment's lifetime.
        lifecycleScope.launchWhenCreated { presenter.loadApps(this) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the main menu, then sets the action bar title and up arrow each time the menu
        // is created.
        activity?.menuInflater?.inflate(R.menu.main, menu)
        super.onCreateOptionsMenu(menu, inflater)
        setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@OtherAppsFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun setupActionBar() {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.other_apps)
        }
    }

    override fun showOtherApps(listOtrasAppGarsanor: List<AppInfo>) {
        adapter.data = listOtrasAppGarsanor
    }

    override fun openApp(appId: String) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity; in
        // that case the tap does nothing.
        requireContext().packageManager.getLaunchIntentForPackage(appId)?.also { intent ->
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            requireContext().startActivity(intent)
        }
    }

    override fun showLoading() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
    }

    override fun hideLoading() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
    }

    override fun showError() {
        AlertDialog.Builder(context!!, R.style.GenericDialogStyle)
            .setMessage(R.string.error_generico)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun openMarket(appId: String) {
        try {
            // The market scheme needs a store app to handle it; when none exists,
            // ActivityNotFoundException falls back to the web store page.
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        } catch (e: ActivityNotFoundException) {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appId")))
        }
    }
}
