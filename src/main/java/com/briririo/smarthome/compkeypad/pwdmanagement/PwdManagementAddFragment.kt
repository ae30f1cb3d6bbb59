/*
 * Screen for adding a keypad password. When data initializes, it resolves the target DeviceModel.
 * On Save, it validates the password and name fields, encrypts the password and sends it to the
 * hub through KeypadHelper. The helper's callback closes the loading indicator, then either
 * navigates back on success or shows an error toast. If no device model is found, a dialog is
 * shown and the Save handler is never wired. Helper resources are released when the view is
 * destroyed.
 */
package com.briririo.smarthome.compkeypad.pwdmanagement

import android.view.View
import android.widget.Button

import androidx.navigation.fragment.findNavController

import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

class PwdManagementAddFragment : BaseFragment() {

    /**
     * Set in initData from Session or from the intent. It is lateinit so that the isInitialized
     * check can tell when neither source supplied a model.
     */
    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mPwd: String
    override fun layoutId(): Int {
        return R.layout.fragment_pwd_management_add
    }

    override fun initData() {
        (activity as? KeypadSettingActivity)?.pid?.let { pid ->
            Session.getDeviceModelByPID(pid)?.let { deviceModel ->
                mDeviceModel = deviceModel
            }
        }
        // This runs after the Session lookup, so an intent extra, when present, replaces the model
        // found by pid.
        activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = activity?.intent?.extras?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }
        // Returns before handleClick is wired, because reading mDeviceModel while uninitialized
        // would throw. The dialog's OK button sends the user back.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(), getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok), object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                }
            )
            return
        }
        handleClick()

        val rootId = view?.findViewById<View>(R.id.llPwdManagementAdd)!!
        hidSoftInput(rootId)
    }

    private fun handleClick() {
        pwdManagementAddSaveClick()
    }

    private fun pwdManagementAddSaveClick() {
        view?.findViewById<Button>(R.id.btnPwdManagementAddSave)?.onClick {
            // The checks run in order: empty password, password characters, empty name, name
            // characters. The first failure shows a toast and ends the click. The empty-password
            // and bad-password cases show the same message.
            if (view?.findViewById<CommonItem>(R.id.ciCreatePwd)?.etCommonItem?.text?.trim()
                    .isNullOrEmpty()
            ) {
                showTopToastError(getString(R.string.key_keypad_password_normal_password_void))
                return@onClick
            }
            if (!NormalUtil.checkCommonPwdCharaters(
                    view?.findViewById<CommonItem>(R.id.ciCreatePwd)?.etCommonItem?.text.toString()
                        .trim()
                )
            ) {
                showTopToastError(getString(R.string.key_keypad_password_normal_password_void))
                return@onClick
            }
            if (view?.findViewById<CommonItem>(R.id.ciCreatePwdName)?.etCommonItem?.text?.trim()
                    .isNullOrEmpty()
            ) {
                showTopToastError(getString(R.string.key_keypad_password_normal_name_void))
                return@onClick
            }
            if (!NormalUtil.checkFPNameCharaters(
                    view?.findViewById<CommonItem>(R.id.ciCreatePwdName)?.etCommonItem?.text.toString()
                        .trim()
                )
            ) {
                showTopToastError(getString(R.string.key_keypad_password_normal_name_invalid))
                return@onClick
            }
            // Stored trimmed, the same text that was validated.
            mPwd = view?.findViewById<CommonItem>(R.id.ciCreatePwd)?.etCommonItem?.text.toString()
                .trim()
            showProgressLoading()
            // Only this encrypted form is passed to KeypadHelper; the plain text stays in mPwd.
            val encryptPwd : String = NormalUtil.passwordEncryption(mPwd)
            // A missing deviceId or gatewayPid is sent as an empty string instead of null. The
            // name field's text is passed as typed, without trimming.
            KeypadHelper.keyPadAddPasswordToHub(encryptPwd,
                mDeviceModel.deviceId ?: "",
                "1",
                view?.findViewById<CommonItem>(R.id.ciCreatePwdName)?.etCommonItem?.text?.toString()
                    ?: "",
                "2",
                0,
                0, 10, mDeviceModel.gatewayPid ?: ""
            ) { retCode, msg ->
                closeProgressLoading()
                // Only retCode "0" counts as success and returns to the previous screen. "814" has
                // its own string, and any other code is turned into a message by ErrorCodeUtils
                // together with msg.
                if (retCode == "0") {
                    findNavController().navigateUp()
                } else {
                    if ("814" == retCode) {
                        showTopToastError(getString(R.string.key_keypad_password_temp_number_max))
                    } else {
                        showTopToastError(
                            ErrorCodeUtils.getErrorMessageByCode(
                                requireContext(),
                                retCode,
                                msg
                            )
                        )
                    }
                    ViseLog.i(it)
                }

            }
        }
    }

    /**
     * Releases KeypadHelper resources and cancels its request when the view is torn down, so the
     * helper's work is bound to this view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.keyPadReleaseResources()
        KeypadHelper.cancelRequest()
    }
}
