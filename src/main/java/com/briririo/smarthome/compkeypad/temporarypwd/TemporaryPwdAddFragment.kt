/*
 * Lets the user create a temporary keypad password with a start and end time, then sends it to the
 * hub. initData first finds the device model, then builds one shared time-picker dialog and wires
 * the click handlers. Both time rows open that same dialog. mOnFocusView records which row was
 * tapped, so the single listener knows whether to write the picked time into mStartTime or
 * mEndTime and which row's text to update. Save validates every field, turns the two times into a
 * validity length in minutes, encrypts the password and calls KeypadHelper.keyPadAddPasswordToHub.
 * A result of "0" navigates back.
 */
package com.briririo.smarthome.compkeypad.temporarypwd

import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.base.wiget.CustomTimeSelectLayoutBottomDialog
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.jetbrains.anko.sdk27.coroutines.onClick

class TemporaryPwdAddFragment : BaseFragment() {

    /**
     * Set in initData, from the Session lookup by pid or from the intent extra. The isInitialized
     * check there decides whether the screen can be used at all.
     */
    private lateinit var mDeviceModel: DeviceModel
    /**
     * One dialog shared by both time rows. It stays null when initData returns early for a missing
     * device.
     */
    private  var mTimeSelectDialog: CustomTimeSelectLayoutBottomDialog? = null


    /**
     * Hold the date and time last loaded by getCurrentCalendar or picked in the dialog.
     * getCurrentCalendar stores Calendar.MONTH, which is zero-based, while the listener treats the
     * picker's month as one-based and subtracts 1 before Calendar.set.
     */
    private var mHour: Int = 0// 小时
    private var mMinute: Int = 0 // 分钟
    private var mYear: Int = 0 // 当前年
    private var mMonth: Int = 0 // 当前月
    private var mDay: Int = 0 // 当前日

    /**
     * The time row that last opened the dialog. The listener compares it with both rows to route
     * the picked time.
     */
    private var mOnFocusView: CommonItem? = null

    /**
     * Epoch milliseconds of the picked start and end. Each stays 0 until its row receives a pick.
     */
    private var mStartTime : Long = 0L
    private var mEndTime : Long = 0L
    /**
     * Validity length in whole minutes, computed on save and sent as validTime.
     */
    private var mValidTime = 0L;

    /**
     * Trimmed plain password, assigned just before encryption.
     */
    private lateinit var mPwd : String

    override fun layoutId()= R.layout.fragment_temporary_pwd_add

    override fun initData() {
        (activity as? KeypadSettingActivity)?.pid?.let { pid ->
            Session.getDeviceModelByPID(pid)?.let { deviceModel ->
                mDeviceModel = deviceModel
            }
        }

        // This runs after the Session lookup, so an intent extra, when present, replaces the model
        // found by pid.
        activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = (activity?.intent?.extras?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel?)!!
        }

        // Neither source gave a model. The user is shown a dialog whose OK button navigates back,
        // and no dialog or click handler is set up.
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

        /**
         * 时间选择器
         */
        mTimeSelectDialog =
            CustomTimeSelectLayoutBottomDialog(
                requireContext(),
                "",
                getString(R.string.key_common_ok),
                getString(R.string.key_common_cancel),
                1,
                TimeZone.getDefault(),
                Session.getUserInfo()?.site
            )
        // Must run after the dialog is built, because temporaryTimeSelectListener registers on
        // mTimeSelectDialog.
        handleClick()

        view?.findViewById<View>(R.id.llTemporaryPwdAdd)?.let { hidSoftInput(it) }

    }

    /**
     * Reloads the current local time into the shared fields so the dialog opens at now. It runs on
     * every row tap, overwriting values from an earlier pick.
     */
    private fun getCurrentCalendar(){
        val calendar= Calendar.getInstance()
        mHour = calendar.get(Calendar.HOUR_OF_DAY)
        mMinute = calendar.get(Calendar.MINUTE)
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Registers the dialog listener and the click handlers for both time rows and the save button.
     */
    private fun handleClick() {
        temporaryTimeSelectListener()
        temporaryPwdSelectStartTimeClick()
        temporaryPwdSelectEndTimeClick()
        addTemporaryPwdSaveClick()
    }

    /**
     * 临时密码的结束时间
     */
    private fun temporaryPwdSelectEndTimeClick() {
        view?.findViewById<CommonItem>(R.id.ciTemporaryEndTime)?.onClick {
            getCurrentCalendar()
            mTimeSelectDialog?.show(mHour, mMinute)
            // Marks the end row as the target for the next time the listener fires.
            mOnFocusView = view?.findViewById<CommonItem>(R.id.ciTemporaryEndTime)
        }
    }

    /**
     * 临时密码的开始时间
     */
    private fun temporaryPwdSelectStartTimeClick(){
        view?.findViewById<CommonItem>(R.id.ciTemporaryEffectiveTime)?.onClick {
            getCurrentCalendar()
            mTimeSelectDialog?.show(mHour, mMinute)
            // Marks the start row as the target for the next time the listener fires.
            mOnFocusView = view?.findViewById<CommonItem>(R.id.ciTemporaryEffectiveTime)
        }
    }

    /***
     * 自定义时间选择监听
     **/
    private fun temporaryTimeSelectListener() {
        mTimeSelectDialog?.setItemTimeClickListener(object :
            CustomTimeSelectLayoutBottomDialog.ItemTimeClickListener {
            override fun firstItemTimeClick(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int
            ) {
                ViseLog.i("firstItemClick")
                mHour = hour
                mMinute = minute
                mYear = year
                mMonth = month
                mDay = day

                var dateTimeStr = ""
          
                // Display order depends on the user's site. "cn" gives year/month/day, "eu" gives
                // day/month/year, and any other site, including a null one, gives month/day/year.
                // Each is followed by hour:minute and zero-padded.
                when (Session.getUserInfo()?.site) {
                    "cn" -> dateTimeStr = String.format(Locale.getDefault(), "%04d/%02d/%02d %02d:%02d", mYear, mMonth, mDay, mHour, mMinute)
                    "eu" -> dateTimeStr = String.format(Locale.getDefault(), "%02d/%02d/%04d %02d:%02d", mDay, mMonth, mYear, mHour, mMinute)
                    else -> dateTimeStr = String.format(Locale.getDefault(), "%02d/%02d/%04d %02d:%02d", mMonth, mDay, mYear, mHour, mMinute)
                }

                // This text is what the save handler checks for emptiness, so a row counts as set
                // only after a pick.
                mOnFocusView?.tvCommonItem?.text = dateTimeStr
                //插入的时间有效时间精确到分
                var selectedTime = Calendar.getInstance();
                // Calendar months start at 0, so picker month 3 becomes 2 here.
                selectedTime.set(mYear, (mMonth - 1), mDay, mHour, mMinute)
                // Only a pick made from one of the two rows updates a stored time. A null
                // mOnFocusView changes neither.
                if (mOnFocusView == view?.findViewById<CommonItem>(R.id.ciTemporaryEffectiveTime)){
                    mStartTime = selectedTime.timeInMillis
                } else if (mOnFocusView == view?.findViewById<CommonItem>(R.id.ciTemporaryEndTime)) {
                    mEndTime = selectedTime.timeInMillis
                }
                ViseLog.i("time = ${selectedTime.timeInMillis / 1000 / 60}")
            }

            override fun secondItemTimeClick(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int
            ) {
                // The second item only logs; nothing is stored.
                ViseLog.i("secondItemTimeClick")
            }
        })
    }

    /**
     * 添加临时密码保存
     */
    private fun addTemporaryPwdSaveClick(){
        // Checks run in order: password present, password characters, name present, name
        // characters, both times picked, then length. The first failure shows a toast and stops.
        view?.findViewById<Button>(R.id.btnTemporaryPwdSave)?.onClick {
            // 输入合法性检查
            var cardNumber = view?.findViewById<CommonItem>(R.id.ciCreateTemporaryPwd)?.etCommonItem?.text?.trim()
            if (cardNumber.isNullOrEmpty()) {
                showTopToastError(getString(R.string.key_keypad_password_temp_password_void))
                return@onClick
            }
            var pwd = view?.findViewById<CommonItem>(R.id.ciCreateTemporaryPwd)?.etCommonItem?.text.toString()
            // The trimmed text is checked, and the same trimmed value is later sent.
            if (!NormalUtil.checkTemporaryPwdCharaters(pwd.trim())) {
                showTopToastError(getString(R.string.key_keypad_password_temp_password_invalid))
                return@onClick
            }

            var pwdName = view?.findViewById<CommonItem>(R.id.ciCreateTemporaryPwdName)?.etCommonItem?.text?.trim()
            if (pwdName.isNullOrEmpty()) {
                showTopToastError(getString(R.string.key_keypad_password_temp_name_void))
                return@onClick
            }

            pwdName = view?.findViewById<CommonItem>(R.id.ciCreateTemporaryPwdName)?.etCommonItem?.text.toString()
            // The name is checked trimmed, but the untrimmed field text is what gets sent.
            if (!NormalUtil.checkFPNameCharaters(pwdName.trim().toString())) {
                showTopToastError(getString(R.string.key_keypad_password_normal_name_invalid))
                return@onClick
            }

            var effectTime = view?.findViewById<CommonItem>(R.id.ciTemporaryEffectiveTime)?.tvCommonItem?.text?.trim()
            if (effectTime.isNullOrEmpty()) {
                showTopToastError(getString(R.string.key_keypad_password_temp_effectTime_void))
                return@onClick
            }

            var invalidTime = view?.findViewById<CommonItem>(R.id.ciTemporaryEndTime)?.tvCommonItem?.text?.trim()
            if (invalidTime.isNullOrEmpty()) {
                showTopToastError(getString(R.string.key_keypad_password_temp_invalidTime_void))

                return@onClick
            }

            //小于等于0
            mValidTime = (mEndTime - mStartTime) / 1000  / 60
            ViseLog.i("mStartTime = ${mStartTime}")
            ViseLog.i("mEndTime = ${mEndTime}")
            ViseLog.i("mValidTime = ${(mEndTime - mStartTime) / 1000 / 60}")
            // Example: a start of 10:00 and an end of 11:30 on the same day differ by 5,400,000
            // ms, which gives 90 minutes. Integer division drops partial minutes. An end equal to
            // or before the start gives 0 or less and is rejected. The next check caps the length
            // at 10080 minutes (7 × 24 × 60), so exactly seven days passes.
            if (mValidTime <= 0) {
                //时间非法
                showTopToastError(getString(R.string.key_keypad_password_temp_time_invalid))
                return@onClick
            }

            //超过保存日期的最大值
            if (mValidTime > 10080) {
                //时间不能大于7天
                showTopToastError(getString(R.string.key_keypad_password_temp_time_max))
                return@onClick
            }

            mPwd = pwd.trim()
            // The loading indicator is closed in both branches of the result block.
            showProgressLoading()
            // Only the encrypted form is passed to the hub call.
            val encryptedPwd = NormalUtil.passwordEncryption(mPwd)
            // startTime goes in seconds and validTime in minutes. An empty string replaces a
            // missing deviceId or gatewayPid.
            KeypadHelper.keyPadAddPasswordToHub(
                password = encryptedPwd,
                mac = mDeviceModel.deviceId ?: "",
                passwordType = "1",
                passwordName = view?.findViewById<CommonItem>(R.id.ciCreateTemporaryPwdName)?.etCommonItem?.text?.toString() ?: "" ,
                dataType = "3",
                startTime = mStartTime / 1000,
                validTime = mValidTime,
                useNum = 255,
                lockDevicePid = mDeviceModel.gatewayPid ?: "",
                block = { result, message ->
                    if (result == "0") {
                        // A result of "0" closes the loading indicator and returns to the previous
                        // screen.
                        closeProgressLoading()
                        findNavController().navigateUp()
                    } else {
                        // Code "814" gets its own message. Every other code is mapped by
                        // ErrorCodeUtils using the returned message.
                        if ("814" == result) {
                            showTopToastError(getString(R.string.key_keypad_password_temp_number_max))
                        } else {
                            showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), result, message))
                        }
                        closeProgressLoading()
                        ViseLog.i(it)
                    }
                })
        }
    }

    /**
     * When the view is torn down, this releases KeypadHelper resources and cancels its pending
     * requests.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        com.briririo.business.keypad.KeypadHelper.keyPadReleaseResources()
        com.briririo.business.keypad.KeypadHelper.cancelRequest()
    }
}
