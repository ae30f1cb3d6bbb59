package com.briririo.smarthome.base.wiget.permission.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * One permission request that was not (fully) granted: the permissions asked for, those denied and
 * those denied for good ("don't ask again").
 */
class QuickPermissionsRequest internal constructor(
    private val target: Fragment,
    val permissions: Array<String>,
    val deniedPermissions: Array<String>,
    val permanentlyDeniedPermissions: Array<String>,
    private val retry: () -> Unit
) {
    /** Asks for the permissions again. */
    fun proceed() = retry()

    /** Gives up; the action that needed the permissions does not run. */
    fun cancel() {}

    /** Opens this app's page of the system settings, where the user can grant them. */
    fun openAppSettings() {
        val context = target.context ?: return
        target.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
