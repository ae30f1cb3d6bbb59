/*
 * PermissionsManager adds it with a request; onCreate launches the system dialog for all the
 * request's permissions. The launcher's result first removes the fragment, then runs the callback
 * when everything was given, or calls one refusal method of the request's options.
 */
package com.briririo.smarthome.base.wiget.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest

/**
 * A fragment without a view that asks the system for the permissions of one request, sorts the
 * answer and removes itself.
 */
internal class PermissionCheckerFragment(private val request: QuickPermissionsRequest? = null) : Fragment() {

    companion object {
        const val TAG = "QuickPermissionsCheckerFragment"
    }

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        val request = request ?: return@registerForActivityResult
        // A permission absent from the result map counts as refused.
        val denied = request.permissions.filter { result[it] != true }
        if (denied.isEmpty()) {
            request.callback()
            return@registerForActivityResult
        }
        request.deniedPermissions = denied
        // After a refusal, no rationale to show means the system will not ask again.
        request.permanentlyDeniedPermissions = denied.filter { !shouldShowRequestPermissionRationale(it) }
        val options = request.options
        // Permanent refusal wins. Example: camera and microphone asked, camera given and
        // microphone refused with asking still allowed, goes to deniedMethod.
        when {
            request.permanentlyDeniedPermissions.isNotEmpty() -> options.permanentDeniedMethod?.invoke(request)
            denied.size < request.permissions.size -> options.deniedMethod?.invoke(request)
            else -> options.rationaleMethod?.invoke(request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its request (after a process restart): nothing to ask.
        val request = request
        if (request == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        // Launching only without saved state keeps a recreated fragment from asking twice.
        if (savedInstanceState == null) launcher.launch(request.permissions)
    }
}
