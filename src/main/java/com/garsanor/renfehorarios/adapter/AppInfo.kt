package com.garsanor.renfehorarios.adapter

/**
 * One row of the other apps list.
 */
data class AppInfo(val name: String?, val description: String?, val iconUrl: String?, val appId: String)
