package com.briririo.smarthome.base.wiget.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsOptions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest

/**
 * Runs [callback] once all [permissions] are granted, asking for those that are not; when the user
 * refuses, the options' rationale (may ask again) or permanently-denied callback gets the request.
 */
fun Fragment.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
) {
    val context = context ?: return
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        callback()
        return
    }
    val fm = childFragmentManager
    val helper = (fm.findFragmentByTag(PermissionCheckerFragment.TAG) as? PermissionCheckerFragment)
        ?: PermissionCheckerFragment().also { fm.beginTransaction().add(it, PermissionCheckerFragment.TAG).commitNow() }
    helper.request(this, arrayOf(*permissions), options, callback)
}

/** Asks the system for permissions on behalf of its parent fragment and reports the answer. */
class PermissionCheckerFragment : Fragment() {
    private var target: Fragment? = null
    private var permissions: Array<String> = emptyArray()
    private var options = QuickPermissionsOptions()
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    fun request(target: Fragment, permissions: Array<String>, options: QuickPermissionsOptions, callback: () -> Unit) {
        this.target = target
        this.permissions = permissions
        this.options = options
        this.callback = callback
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            callback?.invoke()
            return
        }
        val target = target ?: return
        val permanentlyDenied = denied.filter { !shouldShowRequestPermissionRationale(it) }
        val request = QuickPermissionsRequest(
            target, this.permissions, denied.toTypedArray(), permanentlyDenied.toTypedArray()
        ) { request(target, this.permissions, options, callback ?: {}) }
        when {
            permanentlyDenied.isNotEmpty() && options.handlePermanentlyDenied -> options.permanentDeniedMethod?.invoke(request)
            options.handleRationale -> options.rationaleMethod?.invoke(request)
            else -> options.permissionsDeniedMethod?.invoke(request)
        }
    }

    companion object {
        const val TAG = "com.briririo.smarthome.permission"
        private const val REQUEST_CODE = 0x7201
    }
}
