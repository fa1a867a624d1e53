package com.garsanor.renfehorarios.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * True when the package is installed on this device.
 */
fun isAppInstalled(context: Context, packageName: String): Boolean =
    try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
