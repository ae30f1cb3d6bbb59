/*
 * Shows one stored keypad fingerprint and lets the user rename it or delete it, sending either
 * change to the device through KeypadHelper. initData first finds the device model and then the
 * fingerprint model from the fragment arguments. If either one is missing, it shows a dialog whose
 * OK button navigates back, and it stops there. Otherwise it fills the name field, wires the save,
 * delete and text-change handlers, and calls hidSoftInput on the operate layout. Save and delete
 * both end in editOrDeleteFinger, which shows loading before the request and navigates up when the
 * result code is "0". onDestroyView calls KeypadHelper.keyPadReleaseResources once the view is
 * gone.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.edit

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.fingerprintmanagement.KeypadFingerPrintActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class KeypadFingerPrintDetailsFragment : BaseFragment() {

    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mNormalFd: KeypadQueryPasswordListModel
    /**
     * Holds the trimmed name captured when Save passes its check; it stays null until then, and
     * editOrDeleteFinger falls back to the stored nickname.
     */
    private var mInputFpName: String? = null

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    override fun layoutId(): Int = R.layout.fragment_keypad_fingerprint_details

    override fun initData() {
        // Binds the toolbar views from the current view; when view is null, nothing is bound and
        // the title is left unset.
        iniTitle()
        (activity as? KeypadFingerPrintActivity)?.let {
            val pid: String? = it.pid
            pid?.let {
                val tmpDeviceModel: DeviceModel? = Session.getDeviceModelByPID(pid)
                tmpDeviceModel?.let { mDeviceModel = it }
            }
        }
        // Read after the pid lookup, so a device passed in the intent extras replaces the one
        // found through Session.
        val tmpDeviceModel =
            activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        tmpDeviceModel?.let {
            mDeviceModel = activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }
        if (arguments?.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_NORMAL_FP") != null) {
            mNormalFd =
                arguments?.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_NORMAL_FP") as KeypadQueryPasswordListModel
        }
        // Neither source may have assigned the lateinit fields, and reading them would throw, so
        // each is checked before use.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                }
            )
            return
        }

        if (!::mNormalFd.isInitialized) {
            ViseLog.e("KeypadQueryPasswordListModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                }
            )
            return
        }

        view?.findViewById<CommonItem>(R.id.ciKeypadFingerprintName)?.let {
            it.etCommonItem?.apply {
                setText(mNormalFd.nickname)
            }
        }
        handleClick()
        // Both !! uses here and in the click wiring throw if the view or the named child is
        // absent.
        hidSoftInput(view?.findViewById<View>(R.id.flKeypadFPOperate)!!)
    }

    private fun iniTitle() {
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            tvToolbarTitle.text = getString(R.string.key_keypad_setting_finger_management)
        }
    }

    private fun handleClick() {
        keypadFingerModifyNameClick()
        keypadFingerRemoveClick()
        keypadFingerNameChangedListener()
    }

    private fun keypadFingerRemoveClick() {
        // Deleting goes through a confirmation dialog first; the request is only sent from its OK
        // button.
        view?.findViewById<View>(R.id.btnKeypadFpOperateDelete)!!.onClick {
            onExitDialog()
        }
    }

    private fun keypadFingerNameChangedListener() {
        view?.findViewById<CommonItem>(R.id.ciKeypadFingerprintName)?.etCommonItem?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    ViseLog.i("editable?.toString() = ${editable?.toString()}")
                    // Keeps Save hidden while the untrimmed text equals the stored nickname. For
                    // example, with nickname "Thumb", typing "Thumbs" shows Save and erasing back
                    // to "Thumb" hides it again. Comparing against null text always yields false,
                    // so Save becomes visible.
                    val isEquals = editable?.toString() != null
                            && editable.toString() == mNormalFd.nickname
                    view?.findViewById<Button>(R.id.btnKeypadFpOperateSave)?.visibility =
                        if (isEquals) View.GONE else View.VISIBLE
                }
            })
    }

    private fun keypadFingerModifyNameClick() {
        view?.findViewById<View>(R.id.btnKeypadFpOperateSave)!!.onClick {
            val name = view?.findViewById<CommonItem>(R.id.ciKeypadFingerprintName)?.etCommonItem?.text
            mInputFpName = name.toString().trim()
            // Trimming first means a name of only spaces counts as empty and is rejected with a
            // toast, without showing loading.
            if (TextUtils.isEmpty(mInputFpName)) {
                showTopToast(getString(R.string.key_fingerprint_detail_name_void))
                return@onClick
            }
            showProgressLoading()
            editOrDeleteFinger("1")
        }
    }

    // operateType "1" renames the fingerprint, "2" deletes it
    private fun editOrDeleteFinger(operateType: String) {
        // A missing device id is sent as an empty string rather than stopping the request.
        val deviceId = mDeviceModel.deviceId ?: ""
        val pid = mNormalFd.pid
        // On a delete with no earlier Save attempt, mInputFpName is null, so the stored nickname
        // is sent. After a Save that passed the empty check, the trimmed input is sent instead.
        val name = mInputFpName ?: mNormalFd.nickname
        // On code "0", the callback closes loading and leaves the screen. Any other code keeps the
        // user here: "814" shows the maximum-count message, and other codes are mapped by
        // ErrorCodeUtils using msg. Loading is closed in both branches, so the spinner started by
        // the caller never stays open.
        KeypadHelper.keyPadManageFingerprintOrPassword(deviceId, pid, operateType, "1", name) { code, msg ->
            if (code == "0") {
                closeProgressLoading()
                findNavController().navigateUp()
            } else {
                if ("814" == code) {
                    showTopToastError(getString(R.string.key_keypad_password_temp_number_max))
                } else {
                    showTopToastError(
                        ErrorCodeUtils.getErrorMessageByCode(
                            requireContext(),
                            code,
                            msg
                        )
                    )
                }
                closeProgressLoading()
            }
        }
    }

    private fun onExitDialog() {
        DialogUtils.showOkCancelDialog(
            requireContext(),
            getString(R.string.key_fingerprint_detail_delete_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                // Confirming shows loading and runs the request with operate type "2". leftButton
                // is empty, so Cancel only dismisses the dialog.
                override fun rightButton() {
                    showProgressLoading()
                    editOrDeleteFinger("2")
                }

                override fun leftButton() {}
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super.onDestroyView, so leaving this screen by any route frees what
        // KeypadHelper holds, even while a request is still pending.
        KeypadHelper.keyPadReleaseResources()
    }

}
