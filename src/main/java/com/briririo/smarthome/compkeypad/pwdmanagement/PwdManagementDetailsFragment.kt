/*
 * Shows one stored keypad password's nickname and lets the user rename or delete it. initData
 * finds the device model and takes the password entry from the navigation arguments, fills the
 * name field, then wires the buttons, so the click handlers can rely on both models being set.
 * Rename and delete both go through editTemporaryPwd, which sends the request through KeypadHelper
 * with operate type "1" or "2" and, on success, returns to the previous screen. Keypad resources
 * are released and requests cancelled when the view is destroyed.
 */
package com.briririo.smarthome.compkeypad.pwdmanagement

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class PwdManagementDetailsFragment : BaseFragment() {

    override fun layoutId() = R.layout.fragment_pwd_management_details

    private val args: PwdManagementDetailsFragmentArgs by navArgs()
    private lateinit var mDeviceModel: DeviceModel

    private var mGetResponseStatusTimer: RxTimerUtil? = null

    /**
     * Set only from the navigation argument; every handler and editTemporaryPwd read it without
     * checking.
     */
    internal lateinit var mKeypadPasswordModel: KeypadQueryPasswordListModel


    override fun initData() {

        (activity as? KeypadSettingActivity)?.let {
            // The device found through the host activity's pid is only a first choice; the intent
            // extra below replaces it when present.
            it.pid?.let { pid ->
                Session.getDeviceModelByPID(pid)?.let { deviceModel ->
                    mDeviceModel = deviceModel
                }
            }
        }

        if (args.mPwdManageToDetails != null) {
            mKeypadPasswordModel = args.mPwdManageToDetails!!
        }
        // With no entry in the arguments, initData stops here, so no listener is attached and the
        // buttons do nothing.
        if (!this::mKeypadPasswordModel.isInitialized) {
            ViseLog.e("mKeypadPasswordModel未初始化")
            return
        }
        (activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE"))?.let {
            mDeviceModel = activity?.intent?.extras?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }

        // Neither the pid lookup nor the intent extra gave a device, so the user sees the offline
        // dialog and confirming it leaves the screen.
        if (!this::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_ipcSettings_device_offline_tips), getString(R.string.key_common_ok), object : OnDialogOkListener {
                override fun rightButton() {
                    findNavController().navigateUp()
                }
            })
            return
        }

        view?.findViewById<CommonItem>(R.id.ciPwdManagementName)?.etCommonItem?.setText(mKeypadPasswordModel.nickname)

        mGetResponseStatusTimer = RxTimerUtil()

        handleClick()
        hidSoftInput(view!!.findViewById<View>(R.id.llPwdManagementDetails))
    }

    private fun handleClick() {
        pwdManagementDetailsSaveClick()
        pwdManagementDetailsDeleteClick()
        pwdManagementNameChangedListener()
    }

    private fun pwdManagementNameChangedListener() {
        view?.findViewById<CommonItem>(R.id.ciPwdManagementName)?.etCommonItem?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                ViseLog.i("editable?.toString() = ${editable?.toString()}")
                // The save button shows whenever the text differs from the stored nickname,
                // compared exactly: with nickname "Front", typing "Front " shows it, and typing
                // back to "Front" hides it again.
                val showSaveBtn = !(editable != null && editable.toString() == mKeypadPasswordModel.nickname)
                view?.findViewById<Button>(R.id.btnPwdManagementSave)?.visibility = if (showSaveBtn) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun pwdManagementDetailsDeleteClick() {
        view?.findViewById<Button>(R.id.btnPwdManagementDelete)?.onClick {
            DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_keypad_password_delete_tips), getString(R.string.key_common_ok), getString(R.string.key_common_cancel),
                    object : OnDialogOkCancelListener {
                        // Confirming deletion sends the stored nickname unchanged with operate
                        // type "2"; rightButton takes no action.
                        override fun leftButton() {
                            showProgressLoading()
                            editTemporaryPwd(mKeypadPasswordModel.nickname, "2")
                        }

                        override fun rightButton() {

                        }
                    }
            )
        }
    }

    private fun pwdManagementDetailsSaveClick() {
        view?.findViewById<Button>(R.id.btnPwdManagementSave)?.onClick {
            val nickNameEditable = view?.findViewById<CommonItem>(R.id.ciPwdManagementName)?.etCommonItem?.text
            // Blank or whitespace-only names are rejected before the character check; both checks
            // use the trimmed text, while the request below sends the text as typed.
            if (nickNameEditable?.trim().isNullOrEmpty()) {
                showTopToastError(getString(R.string.key_keypad_password_temp_name_void))
                return@onClick
            }
            if (!NormalUtil.checkFPNameCharaters(nickNameEditable.toString().trim())) {
                showTopToastError(getString(R.string.key_keypad_password_normal_name_invalid))
                return@onClick
            }
            showProgressLoading()
            editTemporaryPwd(nickNameEditable?.toString() ?: mKeypadPasswordModel.nickname, "1")
        }
    }

    internal fun editTemporaryPwd(nickName: String?, operateType: String) {
        // A null deviceId is sent as an empty string.
        val deviceId = mDeviceModel.deviceId ?: ""

        // The entry is identified by its pid; the fourth argument is always "1" for both rename
        // and delete.
        KeypadHelper.keyPadManageFingerprintOrPassword(deviceId, mKeypadPasswordModel.pid, operateType, "1", nickName ?: "") { errno, errmsg ->
            closeProgressLoading()
            if ("0" == errno) {
                findNavController().navigateUp()
            } else if ("814" == errno) {
                showTopToastError(getString(R.string.key_keypad_password_temp_number_max))
            } else {
                showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), errno, errmsg))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The result callback in editTemporaryPwd uses the nav controller and context, so pending
        // keypad work is released and cancelled together with the view.
        KeypadHelper.keyPadReleaseResources()
        KeypadHelper.cancelRequest()
    }
}
