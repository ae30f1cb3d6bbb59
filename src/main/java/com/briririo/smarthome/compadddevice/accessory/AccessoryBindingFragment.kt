/*
 * Finishes adding an accessory to a gateway: it reads the model code, accessory id and name from
 * the activity-scoped AddAccessoryViewModel and the gateway from the activity intent, starts
 * bindAccessory, then reacts to the LiveData of AccessoryBindingViewModel. A successful result
 * registers the device in Session, posts an EvDeviceStatus and shows a rename form whose button
 * calls setDeviceName. The following deviceModelName emission closes the activity, first opening
 * the preset page for gateways with PTZ support. Any failure shows a retry screen, and both retry
 * and back go through restartBinding. Observers are registered before the bind request is started.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_binding_device.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Covers the deprecated single-argument getParcelableExtra used in initData.
 */
@Suppress("DEPRECATION")
class AccessoryBindingFragment : BaseFragment() {
    override fun layoutId() = R.layout.fragment_binding_device

    private var mAddAccessoryViewModel: AddAccessoryViewModel? = null
    private var mGateWayModel: DeviceModel? = null
    /**
     * Created only when the intent carries a gateway model; otherwise it stays null and every TUTK
     * call below is skipped by the safe calls.
     */
    private var mAddAccessoryTUTKViewModel: AddAccessoryTUTKViewModel? = null
    private var mBindDeviceModel: DeviceModel? = null
    /**
     * Set by both result screens, so after any result onBackPressed restarts binding instead of
     * the default back handling.
     */
    private var showFailureView = false

    /**
     * 成功添加后跳转预置位页面时置为false
     */
    private var mIsNeedDisconnect = true

    /**
     * Scoped to the host activity, so isBinding, selectType and deviceModelPid live as long as the
     * activity rather than this fragment.
     */
    private val mAddAccessoryBindViewModel: AccessoryBindingViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddAccessoryFactory())[AccessoryBindingViewModel::class.java]
    }

    override fun initData() {
        mAddAccessoryViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AddAccessoryViewModel::class.java]
        mGateWayModel = activity?.intent?.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL")
        mGateWayModel?.let {
            mAddAccessoryTUTKViewModel =
                ViewModelProvider(requireActivity(), AddAccessoryTUTKFactory(it))[AddAccessoryTUTKViewModel::class.java]
        }
        initObserve()
        // Each missing value falls back to an empty string, and any empty one (for example no
        // gateway in the intent gives an empty deviceId) goes straight to the failure screen with
        // no request sent.
        val modelCode = mAddAccessoryViewModel?.mModelCode ?: ""
        val accessoryID = mAddAccessoryViewModel?.accessoryID ?: ""
        val deviceId = mGateWayModel?.deviceId ?: ""
        val deviceName = mAddAccessoryViewModel?.mDeviceName ?: ""
        if (modelCode.isNotEmpty() && accessoryID.isNotEmpty() && deviceId.isNotEmpty() && deviceName.isNotEmpty()) {
            // Reset to false by showBindSuccess or showBindFailure.
            mAddAccessoryBindViewModel.isBinding = true
            showBindingAnimationUI()
            mAddAccessoryBindViewModel.bindAccessory(
                modelCode, accessoryID,
                deviceId, deviceName
            )
        } else {
            showBindFailure()
        }
        hidSoftInput(clBindResult)
    }

    private fun initObserve() {
        mAddAccessoryBindViewModel.result.observe(viewLifecycleOwner) {
            // A hidden fragment ignores the result, and that value is not cleared.
            if (isHidden) return@observe
            it?.let {
                // Clears the value so a later re-observe does not replay the success; the null
                // arrives asynchronously and is skipped by it?.let.
                mAddAccessoryBindViewModel.result.postValue(null)// 清空内容
                // Only code 0 counts as success; every other code shows the failure screen.
                if (it.code == 0) {
                    mBindDeviceModel = it.data
                    mBindDeviceModel?.let { deviceModel ->
                        deviceModel.onlineFlag = 1//成功添加后不需要再次检查在线状态，直接设置online
                        //子设备需要添加到session
                        deviceModel.type = 0
                        // The same instance is added, then mutated to type 2 and added again when
                        // familyId is set, so afterwards it holds type 2 in that case.
                        Session.addDeviceToSession(deviceModel)
                        //副设备需要添加到session
                        if (!TextUtils.isEmpty(deviceModel.familyId)) {
                            deviceModel.type = 2
                            Session.addDeviceToSession(deviceModel)
                        }
                        //通知界面刷新列表
                        val evDeviceStatus = EvDeviceStatus()
                        evDeviceStatus.status = 0
                        evDeviceStatus.deviceModel = deviceModel
                        EventBus.getDefault().post(evDeviceStatus)
                    }
                    showBindSuccess()
                    // Listening is stopped before the accessory list refresh is requested.
                    mAddAccessoryTUTKViewModel?.exitAccessoryListening()//成功后停止监听
                    mAddAccessoryTUTKViewModel?.notifyUpdateAccessory()//刷新子设备列表
                } else {
                    showBindFailure()
                }
            }
        }
        // The emitted value is ignored; any emission ends the flow and finishes the activity.
        mAddAccessoryBindViewModel.deviceModelName.observe(viewLifecycleOwner) {
            val gateWayModel = mGateWayModel
            if (gateWayModel != null && ModelCodeUtil.Function.supportPtzFunction(gateWayModel.modelCode)) {//支持设置预置位的跳转至预置位管理页面
                mIsNeedDisconnect = false
                ViseLog.e("跳转到预置位")
                // mBindDeviceModel?.pid is null here if the bind result carried no data.
                ARouter.getInstance().build("/sub_device_preset_position_settings/activity").withString(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                    mBindDeviceModel?.pid
                ).navigation()
            }
            //成功后通知关闭添加子设备页面
            EventBus.getDefault().post(EvFinishAfterSuccess())
            activity?.finish()
        }
        // Only a false value triggers the failure screen; true is ignored.
        mAddAccessoryBindViewModel.bindingFailure.observe(viewLifecycleOwner) {
            if (!it) {
                showBindFailure()
            }
        }
        mAddAccessoryBindViewModel.setNameFailure.observe(viewLifecycleOwner) {
            if (!it) {
                showBindFailure()
            }
        }
    }

    private fun showBindingAnimationUI() {
        // The hard cast below needs this drawable to be an AnimationDrawable, otherwise it throws
        // ClassCastException.
        ivBindingPic.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_add_device_bind))
        (ivBindingPic.drawable as AnimationDrawable).start()
    }

    /**
     * 添加成功
     */
    private fun showBindSuccess() {
        showFailureView = true
        mAddAccessoryBindViewModel.isBinding = false
        titleTextView.setTitleText(getString(R.string.key_add_common_result_successfully_title))
        titleTextView.setDesc01(getString(R.string.key_add_common_result_successfully_subtitle))
        (ivBindingPic.drawable as AnimationDrawable).stop()
        ivBindingPic.setImageResource(R.mipmap.ic_add_devices_ble_binding_result_successful)
        ViseLog.e(mBindDeviceModel?.deviceName)
        ciDevName.etCommonItem?.setText(mBindDeviceModel?.deviceName)
        tvDevNameTitle.visibility = View.VISIBLE
        ciDevName.visibility = View.VISIBLE
        btFinish.visibility = View.VISIBLE
        // With no gateway model the button keeps its text from the layout.
        mGateWayModel?.let {
            if (ModelCodeUtil.Function.supportPtzFunction(it.modelCode)) {
                btFinish.text = getString(R.string.key_common_ok)
            } else {
                btFinish.text = getString(R.string.key_add_commom_result_button_complete)
            }
        }
        btFinish.setSafeOnClickListener {
            // The name is trimmed, so whitespace-only input is rejected as empty; a null pid sends
            // nothing.
            val name = ciDevName?.etCommonItem?.text.toString().trim()//设备名称
            if (TextUtils.isEmpty(name)) {
                showTopToast(getString(R.string.key_ipcSettings_device_name_set_tips))
                return@setSafeOnClickListener
            }
            mBindDeviceModel?.pid?.let {
                mAddAccessoryBindViewModel.setDeviceName(it, name)
            }
        }
    }

    /**
     * 添加失败
     */
    private fun showBindFailure() {
        // Reached both from initData with no request sent and after a failed request.
        showFailureView = true
        mAddAccessoryBindViewModel.isBinding = false
        titleTextView.setTitleText(getString(R.string.key_add_common_result_failure_title))
        titleTextView.setDesc01(getString(R.string.key_add_commom_result_failure_subtitle))
        (ivBindingPic.drawable as? AnimationDrawable)?.stop()
        ivBindingPic.setImageResource(R.mipmap.ic_add_devices_ble_binding_result_fail)
        btFinish.text = getString(R.string.key_add_ble_error_retry)
        btFinish.visibility = View.VISIBLE
        // The disconnect callback is empty, so restartBinding runs without waiting for the
        // disconnect to finish.
        btFinish.setSafeOnClickListener {
            // 失败的情况，就把tutk断掉 用于重新绑定操作
            //断开舞台连接(TUTK)
            mAddAccessoryTUTKViewModel?.disconnect {}
            //重新添加
            restartBinding()
        }
        // The help page is keyed by the model code and the fixed "binding_failure" topic; an empty
        // code is passed as is.
        tvHelp.visibility = View.VISIBLE
        tvHelp.setSafeOnClickListener {
            val modelCode = mAddAccessoryViewModel?.mModelCode ?: ""
            HelpWebUtil.startHelpWebPage(requireContext(), modelCode, "binding_failure")
        }
    }

    /**
     * Returning true consumes the back press once a result screen is showing.
     */
    override fun onBackPressed(): Boolean {
        ViseLog.i("onBackPressed")
        if (showFailureView) {
            restartBinding()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Same disconnect as the retry button, exposed so the host can trigger it.
     */
    public fun disconnect() {
        ViseLog.i("disConnect")
        // 失败的情况，就把tutk断掉 用于重新绑定操作
        //断开舞台连接(TUTK)
        mAddAccessoryTUTKViewModel?.disconnect {}
    }

    /**
     * 重新添加
     */
    public fun restartBinding() {
        // Runs in GlobalScope, so it is not cancelled with the fragment; EvFinishAfterSuccess is
        // posted from a background thread.
        GlobalScope.launch(Dispatchers.Default) {
            //通知关闭添加子设备页面
            EventBus.getDefault().post(EvFinishAfterSuccess())
            // The 50 ms wait separates the event post from the navigation that follows.
            delay(50)
            withContext(Dispatchers.Main) {
                // Reopens the add-devices flow with the selectType and deviceModelPid kept in the
                // activity-scoped view model.
                ARouter.getInstance().build("/add_devices/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", mAddAccessoryBindViewModel.selectType)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAddAccessoryBindViewModel.deviceModelPid)
                    .navigation()
                // If the activity is already gone after the delay, the safe call makes this a
                // no-op.
                activity?.finish()
            }
        }
    }
}
