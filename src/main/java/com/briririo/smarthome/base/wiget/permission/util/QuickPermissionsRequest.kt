/*
 * Built by runWithPermissions; PermissionCheckerFragment fills the two lists after a refusal, so
 * both stay empty when everything was given.
 */
package com.briririo.smarthome.base.wiget.permission.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * One request of permissions and its answer, handed to the refusal methods of [options].
 */
class QuickPermissionsRequest(
    val context: Context,
    val permissions: Array<String>,
    val options: QuickPermissionsOptions,
    val callback: () -> Unit
) {
    /** The permissions refused in the answer. */
    var deniedPermissions: List<String> = emptyList()

    /** The refused permissions that the system will not ask for again. */
    var permanentlyDeniedPermissions: List<String> = emptyList()

    /** Opens the app's page in the system settings, where the user can give the permissions. */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // NEW_TASK is needed because context need not be an activity, and starting an activity
        // from any other context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
