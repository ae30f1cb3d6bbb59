/*
 * Offers the keypad next steps once the device model is known: opening normal-password or
 * temporary-password settings, opening fingerprint management, finishing, or moving on to the
 * unlock step. initData resolves the DeviceModel from the host KeypadSetPropertiesActivity's pid
 * through Session. If the model is not found, it logs and returns before handlerClick, so none of
 * the controls respond. The settings routes receive the pid and the parcelable model through
 * ARouter, and "set later" stays inside the navigation graph.
 */
package com.briririo.smarthome.compadddevice.keypad

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

class KeypadSetJumpFragment  : BaseFragment() {

    /**
     * This stays null unless the host is a KeypadSetPropertiesActivity whose pid Session can
     * resolve.
     */
    private var mDeviceModel : DeviceModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_set_jump
    }

    override fun initData() {
        // The safe cast yields null under any other host, so the run block is skipped.
        var activity = (activity as? KeypadSetPropertiesActivity)
        activity?.run {
            pid?.let {
                var deviceModel = Session.getDeviceModelByPID(it)
                deviceModel?.let {
                    mDeviceModel = it
                }
            }
        }
        // This returns early when the model is missing, so no click handler is attached.
        mDeviceModel ?: let {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        handlerClick()
    }

    private fun handlerClick() {
        // Each lookup goes through view?, so if the fragment has no view at this point, the
        // listener is not set.
        var clNormalPassword = view?.findViewById<ConstraintLayout>(R.id.clNormalPassword)
        clNormalPassword?.setSafeOnClickListener {
            ViseLog.i("clNormalPassword pid = ${mDeviceModel?.pid}")
            // The normal-password and temporary-password entries open the same route and differ
            // only in the load-type string.
            ARouter.getInstance()
                .build("/keypad_device_settings/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_LOAD_TYPE", "normal_password")
                .navigation()
        }

        var clTemporaryPassword = view?.findViewById<ConstraintLayout>(R.id.clTemporaryPassword)
        clTemporaryPassword?.setSafeOnClickListener {
            ViseLog.i("clTemporaryPassword pid = ${mDeviceModel?.pid}")
            ARouter.getInstance()
                .build("/keypad_device_settings/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_LOAD_TYPE", "temporary_password")
                .navigation()
        }

        var clFingerprint = view?.findViewById<ConstraintLayout>(R.id.clFingerprint)
        clFingerprint?.setSafeOnClickListener {
            ViseLog.i("clFingerprint pid = ${mDeviceModel?.pid}")
            // Fingerprint management uses its own route and gets no load type.
            ARouter.getInstance()
                .build("/keypad_finger_print/activity/management")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                .navigation()
        }

        var btnKeypadSetJumpFinish = view?.findViewById<Button>(R.id.btnKeypadSetJumpFinish)
        btnKeypadSetJumpFinish?.setSafeOnClickListener {
            // This ends the whole host activity, not just this fragment.
            activity?.finish()
        }

        var tvSetLater = view?.findViewById<TextView>(R.id.tvSetLater)
        tvSetLater?.setSafeOnClickListener {
            // This moves to the unlock step without arguments, using the generated action.
            findNavController().navigate(KeypadSetJumpFragmentDirections.actionKeypadSetJumpFragmentToKeypadSetUnlockFragment())
        }
    }


}
