package com.briririo.smarthome.base.wiget.permission.util

/**
 * What to do when a permission request is refused. rationaleMethod: refused this time (it may be
 * asked again); permanentDeniedMethod: refused with "don't ask again"; deniedMethod: of several
 * permissions asked together, some were given and some refused. A method left null does nothing.
 */
class QuickPermissionsOptions(
    var rationaleMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var deniedMethod: ((QuickPermissionsRequest) -> Unit)? = null
)
