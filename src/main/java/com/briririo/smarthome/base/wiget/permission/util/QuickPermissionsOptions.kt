package com.briririo.smarthome.base.wiget.permission.util

/**
 * How runWithPermissions handles permissions the user does not grant: the callbacks get the
 * request, which can ask again (proceed), give up (cancel) or open the app's settings page.
 */
data class QuickPermissionsOptions(
    var handleRationale: Boolean = true,
    var rationaleMessage: String = "",
    var handlePermanentlyDenied: Boolean = true,
    var permanentlyDeniedMessage: String = "",
    var rationaleMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var permissionsDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null
)
