/*
 * Single helper that asks PackageManager whether a package name is installed.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether another app (the one a share goes to) is installed on the phone.
 */
object AppInstallCheckUtil {

    @JvmStatic
    fun checkAppInstalled(context: Context, packageName: String?): Boolean {
        // A null or empty name returns false without asking PackageManager.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            // Flags 0: only whether the package exists matters, and PackageManager reports an
            // absent one by throwing NameNotFoundException.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
