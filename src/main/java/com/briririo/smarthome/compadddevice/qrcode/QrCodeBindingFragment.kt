/*
 * Drives the last step of adding a device from a QR code. It shows a binding animation, polls for
 * the bind result through QrCodeBindingViewModel, and switches the screen to a success or a
 * failure layout. Navigation arguments supply a session id and a device model; without a session
 * id, the outcome is decided at once by whether a model was passed. On success the model is
 * completed and posted on EventBus as EvDeviceStatus, the user may rename the device, and the
 * fragment navigates to the firmware check screen. The activity-scoped AddQrCodeDeviceViewModel
 * supplies the model code and holds the isBinding flag, which initData sets and either result view
 * clears.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.annotation.SuppressLint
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
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

class QrCodeBindingFragment : BaseFragment() {
    companion object {
        private const val TIME_OUT = 60000L
    }

    /**
     * Carries sessionId and deviceModel, which are read once in doQrCodeProcess.
     */
    private val args: QrCodeBindingFragmentArgs by navArgs()
    override fun layoutId(): Int = R.layout.fragment_binding_device

    /**
     * Dialog
     */
    private var mFirmwareUpdateDialog: MaterialDialog? = null

    /**
     * Stays empty until doQrCodeProcess copies the argument; an empty value selects the no-polling
     * branch.
     */
    private var mSessionId: String = ""
    private var mRxTimerUtil: RxTimerUtil? = null

    /**
     * Decides what btFinish does: false means finish the activity, and true means the
     * rename-and-continue path. Only the two result views change it.
     */
    private var isBindSuccess = false

    /**
     * Stops polling and both timers together with the view, because their callbacks call
     * requireView() and would throw once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mFirmwareUpdateDialog?.dismiss()
        mViewModel.stopCheckBindResult()
        mRxTimerUtil?.cancel()
        mProcessRxTimerUtil?.cancel()
    }

    /**
     * The view model.
     */
    private val mViewModel: QrCodeBindingViewModel by lazy {
        // Scoped to this fragment, so polling state and the name request live and die with this
        // screen.
        ViewModelProvider(
            this,
            InjectorUtil.getQrCodeBindingFactory()
        ).get(QrCodeBindingViewModel::class.java)
    }

    /**
     * The AddQrCode view model.
     */
    private lateinit var mAddQrCodeDeviceViewModel: AddQrCodeDeviceViewModel

    /**
     * 绑定成功的设备对象
     */
    private var mBindDeviceModel: DeviceModel? = null

    private var mProcessRxTimerUtil: RxTimerUtil? = null

    /**
     * Order matters here: observers are attached before doQrCodeProcess, so a result that arrives
     * while polling starts is not missed.
     */
    override fun initData() {
        mProcessRxTimerUtil = RxTimerUtil()
        // Scoped to the activity rather than the fragment, so modeCode and isBinding are the same
        // instance the activity's other fragments obtain.
        mAddQrCodeDeviceViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddQrCodeFactory()
        ).get(AddQrCodeDeviceViewModel::class.java)
        mViewModel.mModelCode = mAddQrCodeDeviceViewModel.modeCode
        mAddQrCodeDeviceViewModel.isBinding = true
        observe()
        doQrCodeProcess()

        // Fires after a successful rename request. It reports status 2, which skips the password
        // decryption in deviceUpdateNotify but still re-reads the edited name from the field, and
        // then moves on.
        mViewModel.deviceModelName.observe(this) {
            mViewModel.isLoadingProgress.postValue(false)
            deviceUpdateNotify(
                2,
                mBindDeviceModel
            )

            completeBindDevice()
        }
        // The same button serves as "retry" after failure and as "complete" after success;
        // isBindSuccess picks the branch.
        requireView().findViewById<View>(R.id.btFinish).setSafeOnClickListener {
            if (!isBindSuccess) {
                EventBus.getDefault().post(EvFinishAfterSuccess())
                activity?.finish()
            } else {
                val deviceName = requireView().findViewById<CardViewCommonItem>(R.id.ciDevName)
                    .etCommonItem?.text.toString()
                    .trim()
                // A blank name is rejected with a toast, and nothing is sent.
                if (TextUtils.isEmpty(deviceName)) {
                    showTopToast(getString(R.string.key_ipcSettings_device_name_set_tips))
                } else {
                    // The name is sent to the server only when it differs from the default.
                    // Otherwise the flow goes straight to the next screen without a request.
                    if (mViewModel.defaultDeviceName != deviceName) {
                        mViewModel.isLoadingProgress.postValue(true)
                        // Prefers the pid of the bound model and falls back to the Session lookup
                        // by device id. If both are null, no request is sent.
                        val pid = mBindDeviceModel?.pid
                            ?: mAddQrCodeDeviceViewModel.deviceId?.let { Session.getDeviceModelByID(it)?.pid }
                        if (pid != null) {
                            mViewModel.doSetDeviceNameReq(pid, deviceName)
                        }
                    } else {
                        completeBindDevice()
                    }
                }
            }
        }

        // Replaced by the help-page listener once showBindFailureView runs, so this finish action
        // holds only until a failure occurs.
        requireView().findViewById<View>(R.id.tvCalibrateLater).setSafeOnClickListener {
            activity?.finish()
        }

        hidSoftInput(requireView().findViewById(R.id.clBindResult))
        mRxTimerUtil?.cancel()
        mRxTimerUtil?.timer(TIME_OUT) {
            showBindFailureView()
        }

        mProcessRxTimerUtil?.cancel()
        // Each tick's value is written straight into the progress bar. showBindSuccessView cancels
        // this interval and hides the bar, while the failure view leaves it running.
        mProcessRxTimerUtil?.interval(600) {
            requireView().findViewById<ProgressBar>(R.id.pbBindingDevice)
                .setProgress(it.toInt())
        }
    }

    /**
     * Posts EvFinishAfterSuccess before navigating, and passes the current mBindDeviceModel, which
     * may be null, as the navigation argument.
     */
    private fun completeBindDevice() {
        EventBus.getDefault().post(EvFinishAfterSuccess())
        findNavController().navigate(
            QrCodeBindingFragmentDirections.actionQrCodeBindingFragmentToCheckFirmwareUpdateFragment(
                mBindDeviceModel
            )
        )
    }

    /**
     * 绑定成功，需要更新设备状态
     */
    private fun deviceUpdateNotify(status: Int, deviceModel: DeviceModel?) {
        // Status 0 is the bind-success report, and only it fixes the type and decrypts the
        // password. The other status sent, 2 after a rename, skips this block.
        if (status == 0) {
            // Example: a model with a null or empty familyId gets type 0, and one with any
            // familyId text gets type 2.
            if (deviceModel?.familyId.isNullOrEmpty()) {
                deviceModel?.type = 0
            } else {
                deviceModel?.type = 2
            }
            val commonKey =
                EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext)
            val commonKeyIV =
                EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext)
            // Decrypts the stored hex password with the app's common key and IV and writes the
            // plaintext back into the model before broadcasting. An empty result is only logged
            // and is still assigned.
            val devicePwd = AesUtil.decryptWithIVHexStr(
                deviceModel?.devicePassword,
                commonKey,
                commonKeyIV, true
            )
            if (TextUtils.isEmpty(devicePwd)) {
                ViseLog.e("Device password decrypt failure : ${deviceModel?.deviceName}")
            }
            deviceModel?.devicePassword = devicePwd
        }
        deviceModel?.onlineFlag = 1
        // Takes the name from the on-screen field, not from the model. Callers therefore fill the
        // field in showBindSuccessView before calling this method.
        deviceModel?.deviceName =
            requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.text.toString()
                .trim()
        val evDeviceStatus = EvDeviceStatus()
        evDeviceStatus.status = status
        evDeviceStatus.deviceModel = deviceModel
        EventBus.getDefault().post(evDeviceStatus)
    }

    /**
     * Observe data from viewModel
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun observe() {
        // Success takes the model that the view model stored. The success view is shown first so
        // that its name field is set before deviceUpdateNotify reads it.
        mViewModel.bindingResultStatus.observe(this, { status ->
            if (status) {
                ViseLog.i(mViewModel.bindResultDeviceModel)
                mBindDeviceModel = mViewModel.bindResultDeviceModel
                showBindSuccessView(mViewModel.defaultDeviceName)
                deviceUpdateNotify(
                    0,
                    mBindDeviceModel
                )
            } else {
                showBindFailureView()
            }
        })

        mViewModel.requestErrorMD.observe(
            this,
            {
                if (it != null) {
                    // Clears the value after handling, because LiveData would otherwise deliver
                    // the same error again on re-observation. The null it posts is ignored by the
                    // check above.
                    mViewModel.requestErrorMD.postValue(null)
                    showTopToastError(
                        ErrorCodeUtils.getErrorMessageByCode(
                            requireContext(), it, getString(
                                R.string.key_add_ble_data_not_correct
                            )
                        )
                    )
                }
            }
        )

    }

    private fun doQrCodeProcess() {
        // String templating turns the argument into a String whatever its type.
        mSessionId = "${args.sessionId}"
        mBindDeviceModel = args.deviceModel
        mViewModel.defaultDeviceName = args.deviceModel?.deviceName
        if (!TextUtils.isEmpty(mSessionId)) {
            showBindingAnimationUI()

            // Bind api result
            val applyBindResult = mViewModel.applyBindResult
            // Code 525 only logs and leaves polling running. Codes 523 and 526 end in failure. Any
            // other code succeeds only if it carries a device model.
            applyBindResult.observe(this) { response ->
                when (response.code) {
                    525 -> {
                        ViseLog.i("=====> 等待绑定结果")
                    }
                    523,
                    526 -> {
                        showBindFailureView()
                    }
                    else -> {
                        if (response.data != null) {
                            // Polling is stopped before the UI changes, so no later response can
                            // switch the screen away from success.
                            mViewModel.stopCheckBindResult()
                            showBindSuccessView(mViewModel.defaultDeviceName)
                            mBindDeviceModel = response.data
                            deviceUpdateNotify(
                                0,
                                mBindDeviceModel
                            )
                            ViseLog.e("绑定成功")
                        } else {
                            // 设备添加失败
                            showBindFailureView()
                        }
                    }
                }
            }

            // Binding timeout status
            mViewModel.bindingTimeoutStatus.observe(this,
                {
                    if (it) {
                        showBindFailureView()
                    }
                }
            )

            // Start check binding result
            startCheckBindingResult()
        } else {
            // Without a session id there is nothing to poll. The passed model alone decides
            // success, and its own name fills the field.
            if (mBindDeviceModel != null) {
                showBindSuccessView(mBindDeviceModel?.deviceName)
                deviceUpdateNotify(
                    0,
                    mBindDeviceModel
                )
            } else {
                showBindFailureView()
            }
        }
    }

    private fun showBindingAnimationUI() {
        //绑定
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_anim_add_device_bind
                )
            )
        // The cast assumes ic_anim_add_device_bind inflates to an AnimationDrawable, and it throws
        // if that resource changes type.
        val frameAnim = requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .drawable as AnimationDrawable
        frameAnim.start()
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_ble_bind_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_ble_bind_subtitle))
        // Hides the rename field and both buttons while binding is in progress. The result views
        // show them again.
        requireView().findViewById<TextView>(R.id.tvDevNameTitle).visibility = View.GONE
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvCalibrateLater).visibility = View.GONE
    }

    /**
     * 启动检测轮询任务
     */
    private fun startCheckBindingResult() {
        // Passes the session id together with the fixed argument 20 to the view model's polling.
        mViewModel.startCheckBindResult(mSessionId, 20)
    }

    /**
     * 展示绑定成功的界面
     */
    private fun showBindSuccessView(deviceName: String?) {
        // Cancels the timer and marks binding finished, which flips btFinish to the rename path.
        mRxTimerUtil?.cancel()
        mAddQrCodeDeviceViewModel.isBinding = false
        isBindSuccess = true
        // 停 帧动画
        if (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable is AnimationDrawable) {
            val frameAnim = requireView().findViewById<ImageView>(R.id.ivBindingPic)
                .drawable as AnimationDrawable
            frameAnim.stop()
        }
        //配网成功
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageResource(R.mipmap.ic_add_devices_ble_binding_result_successful)
        // Shows the default name as an editable suggestion. btFinish compares the edited text
        // against defaultDeviceName.
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName)
            .etCommonItem?.setText(deviceName)
        mProcessRxTimerUtil?.cancel()
        requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).visibility = View.GONE
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_common_result_successfully_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_common_result_successfully_subtitle))
        requireView().findViewById<TextView>(R.id.tvDevNameTitle).visibility = View.VISIBLE
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish)
            .setText(getString(R.string.key_add_commom_result_button_complete))
        requireView().findViewById<TextView>(R.id.tvCalibrateLater).visibility =
            View.GONE
    }

    /**
     * 展示绑定失败的界面
     */
    private fun showBindFailureView() {
        // Stops polling so that a late server answer cannot overwrite the failure screen.
        mRxTimerUtil?.cancel()
        mViewModel.stopCheckBindResult()
        mAddQrCodeDeviceViewModel.isBinding = false
        isBindSuccess = false
        // 停 帧动画
        val frameAnim = requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .drawable as? AnimationDrawable
        frameAnim?.stop()
        //配网失败
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageResource(R.mipmap.ic_add_devices_ble_binding_result_fail)
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_common_result_failure_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_commom_result_failure_subtitle))
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish)
            .setText(getString(R.string.key_add_ble_error_retry))
        requireView().findViewById<TextView>(R.id.tvCalibrateLater)
            .setText(getString(R.string.key_add_ble_error_help))
        requireView().findViewById<TextView>(R.id.tvCalibrateLater).visibility =
            View.VISIBLE
        // Overrides the finish listener from initData, so after a failure this link opens help for
        // the current model code.
        requireView().findViewById<View>(R.id.tvCalibrateLater).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mAddQrCodeDeviceViewModel.modeCode,
                "binding_failure"
            )
        }
    }
}
