/*
 * Shows one temporary keypad password passed in through navigation arguments and lets the user
 * rename or delete it. initData has to run first: it sets mDeviceModel and mKeypadPasswordModel,
 * and every click handler later dereferences the password model with !!. Save and delete both go
 * through editTemporaryPwd. Save passes operation "1" and delete passes "2" to KeypadHelper, and
 * either one navigates back when the error code is "0". Pending keypad requests are cancelled when
 * the view is destroyed.
 */
package com.briririo.smarthome.compkeypad.temporarypwd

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
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class TemporaryPwdDetailsFragment : BaseFragment() {
    private val args: TemporaryPwdDetailsFragmentArgs by navArgs()
    private var mDeviceModel: DeviceModel? = null
    internal var mKeypadPasswordModel: KeypadQueryPasswordListModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_temporary_pwd_details
    }

    /**
     * The device is first looked up in Session by the activity's pid. If no device is found, an OK
     * dialog navigates back, and the method returns before any listener is attached.
     */
    override fun initData() {
        (activity as? KeypadSettingActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)?.let { deviceModel ->
                mDeviceModel = deviceModel
            }
        }
        // When the intent carries a device extra, it replaces whatever the pid lookup found.
        if (activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") != null) {
            mDeviceModel = activity?.intent?.extras?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        }
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }
        args.mTemporaryPwdToDetails?.let {
            mKeypadPasswordModel = it
        }
        // This return shows no dialog, so the buttons stay unwired and the screen stays open.
        if (mKeypadPasswordModel == null) {
            ViseLog.e("mKeypadPasswordModel未初始化")
            return
        }
        // The name is set before the text watcher is attached in handleClick. That means this
        // setText never fires afterTextChanged, and the save button keeps its layout-defined
        // visibility.
        view?.findViewById<CommonItem>(R.id.ciTemporaryPwdName)?.etCommonItem?.setText(
            mKeypadPasswordModel!!.nickname
        )
        handleClick()
        // The !! throws if the fragment's view is not yet created.
        hidSoftInput(view?.findViewById<View>(R.id.llTemporaryPwdDetails)!!)
    }

    private fun handleClick() {
        temporaryPwdDetailsSaveClick()
        temporaryPwdDetailsDeleteClick()
        temporaryPwdNameChangedListener()
    }

    private fun temporaryPwdNameChangedListener() {
        view?.findViewById<CommonItem>(R.id.ciTemporaryPwdName)?.etCommonItem?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The save button is hidden only on an exact, untrimmed match with the stored
            // nickname. For example, "Guest" hides it, while "Guest " shows it again.
            override fun afterTextChanged(editable: Editable?) {
                ViseLog.i("editable?.toString() = " + editable?.toString())
                val isSametoDb =
                    (editable != null && editable.toString() == mKeypadPasswordModel!!.nickname)
                if (isSametoDb) view?.findViewById<Button>(R.id.btnTemporaryPwdSave)?.visibility =
                    View.GONE else view?.findViewById<Button>(R.id.btnTemporaryPwdSave)?.visibility =
                    View.VISIBLE
            }
        })
    }

    private fun temporaryPwdDetailsDeleteClick() {
        view?.findViewById<Button>(R.id.btnTemporaryPwdDelete)?.onClick {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_keypad_password_delete_tips),
                getString(R.string.key_common_ok),
                getString(R.string.key_common_cancel),
                object : OnDialogOkCancelListener {
                    // leftButton sends the delete request with the stored nickname, not the edited
                    // text. rightButton does nothing.
                    override fun leftButton() {
                        showProgressLoading()
                        editTemporaryPwd(mKeypadPasswordModel!!.nickname, "2")
                    }

                    override fun rightButton() {}
                })
        }
    }

    private fun temporaryPwdDetailsSaveClick() {
        view?.findViewById<Button>(R.id.btnTemporaryPwdSave)?.onClick {

            val et = view?.findViewById<CommonItem>(R.id.ciTemporaryPwdName)
            // The check runs on trimmed text, so a name of only spaces is rejected as empty.
            if (et?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToastError(
                    getString(
                        R.string.key_keypad_password_temp_name_void
                    )
                )
                return@onClick
            } else {
                if (!NormalUtil.checkFPNameCharaters(et?.etCommonItem?.text.toString().trim())) {
                    showTopToastError(getString(R.string.key_keypad_password_normal_name_invalid))
                    return@onClick
                }
            }
            showProgressLoading()
            // The stored nickname is sent only when the field's text is null.
            editTemporaryPwd(et?.etCommonItem?.text?.toString() ?: mKeypadPasswordModel!!.nickname, "1")
        }
    }

    /**
     * A missing device id is sent as an empty string and a null nickname as "". The fourth
     * argument is always "1". The loading indicator is closed before any result is examined.
     */
    internal fun editTemporaryPwd(nickName: String?, operateType: String) {
        KeypadHelper.keyPadManageFingerprintOrPassword(
            mDeviceModel?.deviceId ?: "",
            mKeypadPasswordModel!!.pid,
            operateType,
            "1",
            nickName ?: ""
        ) { errorCode, message ->
            closeProgressLoading()
            if (errorCode == "0") {
                findNavController().navigateUp()
            } else {
                // Code "814" gets its own message. Every other non-zero code is resolved through
                // ErrorCodeUtils with the server message as input.
                if ("814" == errorCode) {
                    //数量达到最大
                    showTopToastError(getString(R.string.key_keypad_password_temp_number_max))
                } else {
                    showTopToastError(
                        ErrorCodeUtils.getErrorMessageByCode(
                            requireContext(),
                            errorCode,
                            message
                        )
                    )
                }
            }
        }
    }

    /**
     * Releasing helper resources and cancelling requests here stops callbacks from reaching a
     * fragment whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.keyPadReleaseResources()
        KeypadHelper.cancelRequest()
    }
}
