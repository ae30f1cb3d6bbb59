/*
 * Both extensions wrap their arguments in a QuickPermissionsRequest and pass it to the private
 * runWithPermissions, which runs the callback synchronously when nothing is missing and otherwise
 * hands the request to a PermissionCheckerFragment that asks and answers later.
 */
package com.briririo.smarthome.base.wiget.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsOptions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest

/**
 * Runs [callback] at once when every one of [permissions] is given; otherwise asks the user for
 * them and runs it when all are given, or calls the refusal method of [options] that fits the
 * answer. The request is answered later, so the function itself gives null.
 */
fun FragmentActivity.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
): Any? {
    runWithPermissions(supportFragmentManager, QuickPermissionsRequest(this, arrayOf(*permissions), options, callback))
    return null
}

/** As the activity's [runWithPermissions], asked from a fragment. */
fun Fragment.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
): Any? {
    // The checker goes into the child fragment manager; requireContext throws if the fragment
    // isn't attached.
    runWithPermissions(childFragmentManager, QuickPermissionsRequest(requireContext(), arrayOf(*permissions), options, callback))
    return null
}

private fun runWithPermissions(fragmentManager: FragmentManager, request: QuickPermissionsRequest) {
    // An empty permission list leaves nothing missing, so the callback runs at once.
    val missing = request.permissions.filter {
        ContextCompat.checkSelfPermission(request.context, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        request.callback()
        return
    }
    // commitNow attaches the fragment before returning, so its onCreate launches the request at
    // once; the state-loss variant doesn't throw after onSaveInstanceState.
    fragmentManager.beginTransaction()
        .add(PermissionCheckerFragment(request), PermissionCheckerFragment.TAG)
        .commitNowAllowingStateLoss()
}
