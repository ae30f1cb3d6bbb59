/*
 * Drives the last step of adding a Bluetooth device: it starts a model-specific binding request,
 * shows an animated progress screen, and then switches the same layout to a success or a failure
 * result. Two activity-scoped view models share the state. The device-adding one supplies the
 * model code, session, BLE details and Wi-Fi credentials, and holds the isBinding flag. The step-3
 * one performs the requests and reports results through LiveData. Observers are registered before
 * the process starts. Two RxTimerUtil timers drive the timeout and the progress bar. Success posts
 * EvDeviceStatus and EvFinishAfterSuccess on EventBus, then either navigates to the firmware check
 * screen or finishes the activity.
 */
package com.briririo.smarthome.compadddevice.ble

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus

class AddBleStep3Fragment : BaseFragment() {

    /**
     * Scoped to the activity rather than the fragment, so its LiveData values and polling outlive
     * this view; onDestroyView therefore stops its bind-result check explicitly.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this.requireActivity(), InjectorUtil.getAddBleBindingFactory()).get(AddBleStep3ViewModel::class.java)
    }

    /**
     * Kept so a second success call can dismiss the earlier dialog before showing a new one, and
     * so onDestroyView can close it.
     */
    private var mFirmwareUpdateDialog: MaterialDialog? = null
    /**
     * One-shot timer that fires showBindFailureView after TIME_OUT unless a success or failure
     * cancels it first.
     */
    private var mRxTimerUtil: RxTimerUtil? = null
    /**
     * Repeating timer whose tick count becomes the progress bar value, so the bar advances in step
     * with the timeout.
     */
    private var mProcessRxTimerUtil: RxTimerUtil? = null
    /**
     * Once true, showBindFailureView returns at once, so a late timeout or disconnect cannot
     * overwrite a success screen. It also makes the finish button save the name instead of closing
     * the activity.
     */
    private var isBindSuccess = false
    private lateinit var mAddDeviceViewModel: AddBleDevicesViewModel

    /**
     * Device returned by a successful bind. It stays null until then, and it is the model passed
     * to the firmware-update navigation and to EvDeviceStatus.
     */
    private var mBindDeviceModel: DeviceModel? = null

    override fun layoutId(): Int = R.layout.fragment_add_ble_step3


    /**
     * Cancelling both timers here matters because their callbacks call requireView(), which throws
     * once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mFirmwareUpdateDialog?.dismiss()
        mViewModel.stopCheckBindResult()
        mRxTimerUtil?.cancel()
        mProcessRxTimerUtil?.cancel()
    }

    /**
     * Setup order matters: the view model gets its inputs, observers are attached, and only then
     * is the model-specific request started, so no result arrives unobserved. Timers start last.
     */
    override fun initData() {
        mRxTimerUtil = RxTimerUtil()
        mProcessRxTimerUtil = RxTimerUtil()
        mAddDeviceViewModel = ViewModelProvider(this.requireActivity(), InjectorUtil.getAddBleDeviceFactory()).get(AddBleDevicesViewModel::class.java)

        mViewModel.modelCode = mAddDeviceViewModel.modelCode

        // A missing session becomes an empty string rather than null.
        mViewModel.sessionId = mAddDeviceViewModel.mSessionId ?: ""
        mViewModel.registerBleDataCallback()

        // 进入当前模块时标记为现在正在绑定中
        mAddDeviceViewModel.isBinding = true
        // Must run before doX1Process, doAegisProcess or doKeyPadProcess, because those trigger
        // the requests whose results the observers handle.
        observe()

        // This check is separate from the if/else below, so a model code that passes it and also
        // equals one of the two literal codes would start both processes.
        if (ModelCodeUtil.Add.supportX1AddProcess(mAddDeviceViewModel.modelCode)) { // 设置 X1 的 WiFi SSID
            doX1Process()
        }
        if (mAddDeviceViewModel.modelCode == "010601") {  //蓝牙门锁绑定
            doAegisProcess()
        } else if (mAddDeviceViewModel.modelCode == "010409") {  //Key Pad
            // TIME_OUT lives in the companion object, so this 2-minute value stays in effect for
            // every later instance in the same process, not just this one.
            TIME_OUT = 2 * 60 * 1000L
            doKeyPadProcess()
        }

        // Removing first keeps a repeated initData from stacking a second observer on the same
        // owner. On a name update it reports status 2 with the edited name and then continues as a
        // plain finish.
        mViewModel.updateDeviceNameMD.removeObservers(this)
        mViewModel.updateDeviceNameMD.observe(this) {
            mViewModel.isLoadingProgress.postValue(false)
            deviceUpdateNotify(2, mBindDeviceModel)
            completeBindDevice()
        }

        // This one button serves both outcomes. After failure (labelled retry) it only closes the
        // activity; after success it saves or keeps the name and continues.
        requireView().findViewById<View>(R.id.btFinish).setSafeOnClickListener {
            if (!isBindSuccess) {
                activity?.finish()
                return@setSafeOnClickListener
            }
            val deviceName = requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.text.toString().trim()
            if (TextUtils.isEmpty(deviceName)) {
                showTopToast(getString(R.string.key_ipcSettings_device_name_set_tips))
                return@setSafeOnClickListener
            }
            if (mViewModel.defaultDeviceName != deviceName) { // 说明设备被修改了名称, 需要将设备名称传给云端
                mViewModel.isLoadingProgress.postValue(true)
                // Prefers the pid from the bind result, then falls back to looking up the device
                // by the stored deviceId in Session. If both are null, no request is sent.
                val pid = mBindDeviceModel?.pid ?: mAddDeviceViewModel.deviceId?.let { Session.getDeviceModelByID(it) }?.pid
                pid?.let { mViewModel.doSetDeviceNameReq(it, deviceName) }
            } else {
                completeBindDevice()
            }
        }

        // The failure view replaces this listener with the help-page action, so this one applies
        // only before a failure.
        requireView().findViewById<View>(R.id.tvCalibrateLater).setSafeOnClickListener {
            EventBus.getDefault().post(EvFinishAfterSuccess())
            activity?.finish()
        }
        hidSoftInput(requireView().findViewById<View>(R.id.clBindResult))

        mRxTimerUtil?.cancel()
        // Example: with the default 60 000 ms the failure screen appears after 60 s unless a
        // result cancels the timer earlier.
        mRxTimerUtil?.timer(TIME_OUT, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                showBindFailureView()
            }
        })

        mProcessRxTimerUtil?.cancel()
        // Tick period is TIME_OUT / 100, so 100 ticks span the timeout. At 60 000 ms each tick is
        // 600 ms, and for the key pad's 120 000 ms each tick is 1 200 ms; tick n sets progress to
        // n.
        mProcessRxTimerUtil?.interval(TIME_OUT / 100, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).progress = number.toInt()
            }
        })
    }


    /**
     * EvFinishAfterSuccess is posted before navigating or finishing, for every model code.
     */
    private fun completeBindDevice() {
        EventBus.getDefault().post(EvFinishAfterSuccess())
        when (mAddDeviceViewModel.modelCode) {
            "010320" -> findNavController().navigate(
                AddBleStep3FragmentDirections.actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
                    mBindDeviceModel
                )
            )
            "010392" -> findNavController().navigate(
                AddBleStep3FragmentDirections.actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
                    mBindDeviceModel
                )
            )
            "010395" -> findNavController().navigate(
                AddBleStep3FragmentDirections.actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
                    mBindDeviceModel
                )
            )
            "010409" -> findNavController().navigate(
                AddBleStep3FragmentDirections.actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
                    mBindDeviceModel
                )
            )  //Key Pad

            "011002" -> findNavController().navigate(
                AddBleStep3FragmentDirections.actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
                    mBindDeviceModel
                )
            )
            "010601" -> {
                ViseLog.i("先跳转到固件更新页面")
                // Only this model code posts false to updateStopServiceMD before moving to the
                // firmware check screen.
                mAddDeviceViewModel.updateStopServiceMD.postValue(false)
                findNavController().navigate(
                    AddBleStep3FragmentDirections.actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
                        mBindDeviceModel
                    )
                )
            }
            "011001" -> requireActivity().finish()
            else -> activity?.finish()
        }
    }

    /**
     * Status 0 marks a fresh bind and status 2 a rename. The model is changed in place before it
     * is posted, so the bind result object itself carries the new type, name and online flag.
     */
    private fun deviceUpdateNotify(status: Int, deviceModel: DeviceModel?) {
        if (status == 0) {
            // A non-empty familyId gives type 2, and a null or empty one gives type 0.
            if (deviceModel?.familyId.isNullOrEmpty().not()){
                deviceModel?.type = 2
            }else{
                deviceModel?.type = 0
            }
            if (ModelCodeUtil.Add.supportX1AddProcess(deviceModel?.modelCode)) {
                // 刷新本地缓存中数据, 解密
                val commonKey =
                    EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext)
                val iv =
                    EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext)
                // Decrypts the stored hex password with the app's common key and IV, using
                // AES-CBC. An empty result is only logged; the empty value is still written back
                // to the model.
                val devicePassword = AesUtil.decryptWithIVHexStr(deviceModel?.devicePassword,
                    commonKey, iv, true)
                if (TextUtils.isEmpty(devicePassword)) {
                    ViseLog.e("Device password decrypt failure : " + deviceModel?.deviceName)
                }
                deviceModel?.devicePassword = devicePassword
            }
        }

        deviceModel?.onlineFlag = 1
        // Reads the name from the edit field, so callers must fill that field first;
        // showBindSuccessView does this before the status-0 calls.
        deviceModel?.deviceName = requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.text.toString().trim()

        val evDeviceStatus = EvDeviceStatus()
        evDeviceStatus.status = status
        evDeviceStatus.deviceModel = deviceModel
        EventBus.getDefault().post(evDeviceStatus)
    }

    /**
     * Four streams are handled here: a BLE disconnect, the BLE bind result, the cloud bind result
     * and a timeout. Every failure path goes through showBindFailureView, which ignores calls
     * after a success.
     */
    private fun observe() {
        // Reacts only for X1 devices whose BLE link is actually down while isBinding is still
        // true. Later disconnects after a result are ignored.
        mAddDeviceViewModel.isBleNotConnectDialogMD.observe(this)
        {
            // 设备未连接,如果在绑定界面，先弹出绑定失败
            if (ModelCodeUtil.Camera.isX1Device(mAddDeviceViewModel.modelCode) && !BleConnectHelper.getInstance().isConnected()) {
                if (mAddDeviceViewModel.isBinding) {
                    ViseLog.e("连接异常断开")
                    showBindFailureView()
                }
            }
        }
        mViewModel.bindingResultStatus.observe(this) {
            if (it) {
                ViseLog.i(mViewModel.bindResultDeviceModel)
                // Assigned before deviceUpdateNotify so that the posted event carries the bound
                // device.
                mBindDeviceModel = mViewModel.bindResultDeviceModel
                // 绑定成功
                showBindSuccessView(mViewModel.defaultDeviceName)
                deviceUpdateNotify(0, mBindDeviceModel)
            } else {
                ViseLog.i("=====> bindingResultStatus")
                // 绑定失败
                showBindFailureView()
            }
        }
        // Resetting to null after showing means the error is toasted only once; the null check
        // skips the reset emission itself.
        mViewModel.requestErrorMD.observe(this) { requestErrorMD ->
            if (requestErrorMD != null) {
                mViewModel.requestErrorMD.postValue(null)
                showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), requestErrorMD, getString(R.string.key_add_ble_data_not_correct)))
            }
        }

        // Cleared first for the same reason as updateDeviceNameMD, so that only one observer
        // handles each bind response.
        mViewModel.applyBindResult.removeObservers(this)
        mViewModel.applyBindResult.observe(this)
        {
            // 0 means success and stops the result polling, 525 keeps waiting, and 523 and 526
            // fail. Any other code is ignored, so the timeout timer decides.
            when (it.code) {
                0 -> {
                    // stop check bind result
                    mViewModel.stopCheckBindResult()
                    // 绑定成功
                    showBindSuccessView(mViewModel.defaultDeviceName)
                    // Here the success view is shown before the device is stored, so the firmware
                    // dialog in it reads the pid from the view model's result rather than from
                    // this field.
                    mBindDeviceModel = it.data
                    deviceUpdateNotify(0, mBindDeviceModel)
                    ViseLog.e("绑定成功")
                }
                525 -> {  // 等待绑定结果
                    ViseLog.i("=====> 等待绑定结果")
                }
                523 -> {  //错误的sessionId绑定失败
                    ViseLog.i("=====> BIND_INVALID_SESSION")
                    showBindFailureView()
                }
                526 -> {  // 不支持的bind model code
                    ViseLog.i("=====> BIND_RESULT_MODEL_NONSUPPORT")
                    showBindFailureView()
                }
            }
        }

        // Resetting to false prevents a re-delivered true from showing the failure again on a new
        // observer.
        mViewModel.bindingTimeoutStatus.observe(this) {
            if (it) {
                mViewModel.bindingTimeoutStatus.postValue(false)
                showBindFailureView()
            }
        }
    }

    private fun doAiBoxProcess() {
        showBindingAnimationUI()
        val ssid = mAddDeviceViewModel.currentSelectWiFi
        val pwd = mAddDeviceViewModel.currentWiFiPassword
        val deviceId = mAddDeviceViewModel.deviceId
        if (ssid != null && pwd != null && deviceId != null) {
            mViewModel.doSetAiBoxWiFi(ssid, pwd, deviceId)
        }
    }

    /**
     * The BLE name, MAC and version are copied into the step-3 view model before the request,
     * which relies on them. A missing SSID or password is sent as an empty string.
     */
    private fun doX1Process() {
        mViewModel.bleDeviceName = mAddDeviceViewModel.bleDeviceName
        mViewModel.bleDeviceMacAddress = mAddDeviceViewModel.bleDeviceMacAddress
        mViewModel.bleDeviceVersion = mAddDeviceViewModel.bleDeviceVersion

        showBindingAnimationUI()
        mViewModel.doSetWiFiSSid(
            mAddDeviceViewModel.currentSelectWiFi ?: "",
            mAddDeviceViewModel.currentWiFiPassword ?: ""
        )
    }

    /**
     * The extra firmware key is copied from the device-adding view model before the bind request
     * is issued.
     */
    private fun doAegisProcess() {
        mViewModel.bleDeviceName = mAddDeviceViewModel.bleDeviceName
        mViewModel.bleDeviceMacAddress = mAddDeviceViewModel.bleDeviceMacAddress
        mViewModel.bleDeviceVersion = mAddDeviceViewModel.bleDeviceVersion
        mViewModel.aegisFirmwareKey = mAddDeviceViewModel.aegisFirmwareKey
        showBindingAnimationUI()
        mViewModel.doBindAegisDeviceReq()
    }

    /**
     * Besides the BLE identity, the pid and MAC of the paired lock are passed along. The flow
     * starts by asking for the key pad's version info rather than binding directly.
     */
    private fun doKeyPadProcess() {
        showBindingAnimationUI()
        mViewModel.bleDeviceName = mAddDeviceViewModel.bleDeviceName
        mViewModel.bleDeviceMacAddress = mAddDeviceViewModel.bleDeviceMacAddress
        mViewModel.bleDeviceVersion = mAddDeviceViewModel.bleDeviceVersion
        mViewModel.aegisPid = mAddDeviceViewModel.keypadBindAegisPid
        mViewModel.aegisMac = mAddDeviceViewModel.keypadBindAegisMAC
        ViseLog.i("keypadBindAegisPid = " + mAddDeviceViewModel.keypadBindAegisPid)
        mViewModel.doGetKeypadVersionInfo()
    }

    /**
     * A fresh animation drawable is loaded each time, and the name field, finish button and link
     * are hidden until a result arrives.
     */
    private fun showBindingAnimationUI() {
        requireView().findViewById<ImageView>(R.id.ivBindingPic).setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_anim_add_device_bind
            )
        )
        (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).start()
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_ble_bind_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_ble_bind_subtitle))
        requireView().findViewById<TextView>(R.id.tvDevNameTitle).visibility = View.GONE
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvCalibrateLater).visibility = View.GONE
    }

    /**
     * Cancelling the timeout first and setting isBindSuccess ensures no later failure path can
     * replace this screen.
     */
    private fun showBindSuccessView(deviceName: String?) {
        ViseLog.i("showBindSuccessView")
        mRxTimerUtil?.cancel()
        mAddDeviceViewModel.isBinding = false
        isBindSuccess = true
        // Stops the animation only if the image still holds the animated drawable, since the cast
        // would fail otherwise.
        if (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable is AnimationDrawable) {
            (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).stop()
        }
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageResource(R.mipmap.ic_add_devices_ble_binding_result_successful)
        // Fills the edit field with the given default name. deviceUpdateNotify and the finish
        // button both read it from there.
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.setText(
            deviceName)
        mProcessRxTimerUtil?.cancel()
        requireView().findViewById<ProgressBar>(R.id.pbBindingDevice)
            .visibility = View.GONE
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_common_result_successfully_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_common_result_successfully_subtitle))
        requireView().findViewById<TextView>(R.id.tvDevNameTitle).visibility = View.VISIBLE
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        // Per-model button setup. Model codes not listed keep the layout's own button text.
        when (mAddDeviceViewModel.modelCode) {
            "010320" -> {
                requireView().findViewById<Button>(R.id.btFinish)
                    .text = getString(R.string.key_add_commom_result_button_complete)
                requireView().findViewById<TextView>(R.id.tvCalibrateLater)
                    .visibility = View.GONE
            }
            "010392" -> {
                requireView().findViewById<Button>(R.id.btFinish)
                    .text = getString(R.string.key_add_commom_result_button_complete)
                requireView().findViewById<TextView>(R.id.tvCalibrateLater)
                    .visibility = View.GONE
            }
            "010395" -> {
                requireView().findViewById<Button>(R.id.btFinish)
                    .text = getString(R.string.key_add_commom_result_button_complete)
                requireView().findViewById<TextView>(R.id.tvCalibrateLater)
                    .visibility = View.GONE
            }
            "010409" -> {  //Key Pad
                // Set after the field was already filled, so for this model the finish button
                // compares the edited text against "keypad" rather than the name shown.
                mViewModel.defaultDeviceName = "keypad"
            }

            "010601" -> {
                // The link is hidden and then relabelled, so the new text stays out of view here.
                requireView().findViewById<Button>(R.id.btFinish).text =
                    getString(R.string.key_common_next)
                requireView().findViewById<TextView>(
                    R.id.tvCalibrateLater).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvCalibrateLater).text =
                    getString(R.string.key_add_ble_result_link_calibrationLater)
            }
            "011002" -> {
                requireView().findViewById<Button>(R.id.btFinish)
                    .text = getString(R.string.key_add_commom_result_button_complete)
                requireView().findViewById<TextView>(R.id.tvCalibrateLater)
                    .visibility = View.GONE
            }
        }

        // 弹出固件升级提示
        if (mAddDeviceViewModel.bleDeviceVersion?.contains("255.255") == true || mAddDeviceViewModel.bleDeviceVersion?.contains(
                "ff.ff", true
            ) == true
        ) {
            // Firmware prompt appears when the BLE version contains "255.255" or, ignoring case,
            // "ff.ff".
            mFirmwareUpdateDialog?.dismiss()
            mFirmwareUpdateDialog = DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.key_aegis_home_version_error_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_app_update_start_btn),
                object : OnDialogOkCancelListener {
                    // Opens the OTA route with the bound pid, battery "-1" and the BLE version,
                    // then finishes this activity.
                    override fun rightButton() {
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.bindResultDeviceModel?.pid)
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", null)
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", "-1")
                            .withString("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION", mAddDeviceViewModel.bleDeviceVersion)
                            .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true)
                            .navigation()
                        requireActivity().finish()
                    }

                    // Cancel just closes the dialog and leaves the success screen in place.
                    override fun leftButton() {}
                }, false)
        }
    }

    /**
     * The guard makes this a no-op after success. Otherwise it stops the timeout, the progress
     * timer and the view model's result check, so a single failure ends all binding activity.
     */
    private fun showBindFailureView() {
        if (isBindSuccess) {
            return
        }
        ViseLog.i("showBindFailureView")
        mRxTimerUtil?.cancel()
        mViewModel.stopCheckBindResult()
        mAddDeviceViewModel.isBinding = false
        isBindSuccess = false
        mProcessRxTimerUtil?.cancel()
        requireView().findViewById<ProgressBar>(R.id.pbBindingDevice)
            .visibility = View.GONE
        if (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable is AnimationDrawable) {
            (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).stop()
        }
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageResource(R.mipmap.ic_add_devices_ble_binding_result_fail)
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_common_result_failure_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_commom_result_failure_subtitle))
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        // Labelled retry, but the click handler set in initData sees isBindSuccess false and
        // simply finishes the activity.
        requireView().findViewById<Button>(R.id.btFinish)
            .text = getString(R.string.key_add_ble_error_retry)
        requireView().findViewById<TextView>(R.id.tvCalibrateLater)
            .text = getString(R.string.key_add_ble_error_help)
        requireView().findViewById<TextView>(R.id.tvCalibrateLater).visibility =
            View.VISIBLE
        // Replaces the earlier listener, so after failure this link opens the help page for the
        // model code with the key "binding_failure" instead of closing the activity.
        requireView().findViewById<View>(R.id.tvCalibrateLater).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(requireContext(), mAddDeviceViewModel.modelCode ?: "", "binding_failure")
        }
    }

    companion object {
        /**
         * Default timeout of 60 000 ms. As a mutable companion field it is shared by all
         * instances.
         */
        private var TIME_OUT = 60 * 1000L // 超时间60s
    }
}
