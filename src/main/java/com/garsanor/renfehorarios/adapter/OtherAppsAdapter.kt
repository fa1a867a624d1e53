/*
 * Shows a list of apps in a RecyclerView, each row with a name, a description, an icon loaded from
 * a URL through Picasso, and one button. On every bind the row checks whether the app's package is
 * installed. If it is, the button launches the app; if not, it opens the app's store page. Both
 * actions are callbacks supplied by whoever creates the adapter. Assigning data replaces the whole
 * list and redraws every row.
 */
package com.garsanor.renfehorarios.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.renfehorarios.R
import com.garsanor.renfehorarios.util.isAppInstalled
import com.squareup.picasso.Picasso

class OtherAppsAdapter(
    private val openAPK : (String) -> Unit,
    private val openMarketForApp : (String) -> Unit,
) : RecyclerView.Adapter<OtherAppsAdapter.AppViewHolder>() {

    /**
     * Backing list owned by the adapter; the data getter hands out a copy, so outside code cannot
     * change rows without going through setApps and its notify call.
     */
    private var apps = mutableListOf<AppInfo>()

    var data: List<AppInfo>
        get() = apps.toList()
        set(value) = setApps(value.toMutableList())

    /**
     * Clears and refills in place, then notifies a full change, so every visible row rebinds;
     * there is no diffing, and an empty list simply shows no rows.
     */
    private fun setApps(apps: List<AppInfo>) {
        this.apps.clear()
        this.apps.addAll(apps)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_lista_otrasapps, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.bind(apps[position])
    }

    override fun getItemCount(): Int = apps.size

    inner class AppViewHolder(val containerView : View) : RecyclerView.ViewHolder(containerView) {

        private val context = containerView.context

        /**
         * Views and install state are looked up on each bind, so a row shows whether the app was
         * installed when it was last bound, not live.
         */
        fun bind(infoApps: AppInfo) {
            val txtNombreApp = containerView.findViewById<TextView>(R.id.txtNombreApp)
            val descApp = containerView.findViewById<TextView>(R.id.descApp)
            val goToPlayStoreButton = containerView.findViewById<Button>(R.id.goToPlayStoreButton)
            val iconApp = containerView.findViewById<ImageView>(R.id.iconApp)

            txtNombreApp.text = infoApps.name
            descApp.text = infoApps.description

            Picasso.get().load(infoApps.iconUrl).into(iconApp)

            // Installed apps are opened directly, others are sent to the store
            if (isAppInstalled(context, infoApps.appId)) {
                goToPlayStoreButton.text = context.resources.getString(R.string.openAPP)
                // Both branches set a new listener, so a recycled holder never keeps the previous
                // app's action.
                goToPlayStoreButton.setOnClickListener {
                    openAPK(infoApps.appId)
                }
            } else {
                goToPlayStoreButton.text = context.resources.getString(R.string.goPlayStore)
                goToPlayStoreButton.setOnClickListener {
                    openMarketForApp(infoApps.appId)
                }
            }
        }
    }
}
