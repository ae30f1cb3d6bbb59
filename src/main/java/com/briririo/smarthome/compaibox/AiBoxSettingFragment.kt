/*
 * Drives the settings screen for one AI box device: it hides both status panels, shows a loading
 * indicator and asks the activity-shared AiBoxMainViewModel to load the device by pid. When that
 * model arrives, a fragment-scoped AiBoxSettingTUTKViewModel is built from it, and its online
 * LiveData decides whether the online or offline panel is shown. Deletion, the homepage switch and
 * firmware update checks go through the shared view model and report back through LiveData
 * observed here. The fragment registers with EventBus in onCreate and unregisters in onDestroy. It
 * posts EvDeviceStatus with status 1 after a deletion and status 2 after a homepage change, and
 * any EvDeviceStatus it receives, including its own, reloads the device model.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compaibox.R
import com.briririo.smarthome.compaibox.databinding.FragmentAiBoxSettingBinding
import com.briririo.smarthome.compaibox.factory.AiBoxTUTKFactory
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiBoxSettingFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that requests this class
     * with the same provider shares one instance and its pid.
     */
    private val mAiBoxMainViewModel: AiBoxMainViewModel by lazy {
        ViewModelProvider(requireActivity(), AiBoxInjector.getDeviceSettingFactory()).get(
            AiBoxMainViewModel::class.java)
    }
    
    /**
     * Stays null until deviceModelMD emits a non-null model, so every ?. call on it before then
     * does nothing.
     */
    private var mTUTKViewModel: AiBoxSettingTUTKViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_ai_box_setting
    }

    override fun initData() {

        // Both panels stay hidden, with loading shown, until the online LiveData reports a status.
        view?.findViewById<LinearLayout>(R.id.llDeviceOffline)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.llDeviceOnline)?.visibility = View.GONE

        showProgressLoading()

        // Requires the host to be AiBoxMainActivity; any other host makes this cast throw
        // ClassCastException.
        mAiBoxMainViewModel.pid = (requireActivity() as AiBoxMainActivity).pid
        mAiBoxMainViewModel.getDeviceModelByPID()
        observe()
        handleClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }


    private fun observe() {

        // A value of 1 checks the switch and any other value unchecks it. The same value is then
        // written into the cached Session device list for the matching pid before the change is
        // broadcast.
        mAiBoxMainViewModel.homepageShowMD.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<CustomSettingItem>(R.id.CSIFrontPageDisplays).mSwitchBtn?.setChecked(it == 1, false)
            val currentDevice = mAiBoxMainViewModel.deviceModelMD.value
            val allDevices = Session.getAllDevices()
            if (currentDevice != null) {
                allDevices?.let { devices ->
                    devices.forEach { deviceModel ->
                        if (deviceModel.pid == currentDevice.pid) {
                            deviceModel.homepage = it
                        }
                    }
                    Session.updateDeviceList(devices)
                }
                updateLocalShowHomeStatus(currentDevice)
            }
        })
        mAiBoxMainViewModel.deviceModelMD.observe(viewLifecycleOwner, Observer {
            
            if (mBaseBinding is FragmentAiBoxSettingBinding) {
                (mBaseBinding as FragmentAiBoxSettingBinding).deviceModelMD = it
            }
            if (it != null) {
                // ViewModelProvider returns the existing instance for this fragment after the
                // first call, so the factory and the model passed to it are used only on the first
                // non-null emission.
                mTUTKViewModel = ViewModelProvider(
                    this,
                    AiBoxTUTKFactory(it)
                ).get(AiBoxSettingTUTKViewModel::class.java)
                mTUTKViewModel?.deviceSettingCommander?.baseP2pModel?.deviceOnLineLiveData?.observe(
                    viewLifecycleOwner,
                    Observer {
                        ViseLog.i("deviceOnLineLiveData")
                        // The raw status is shown in parentheses, for example -3 becomes "(-3)".
                        view?.findViewById<TextView>(R.id.tvErrorCode)?.text = "(${it})"
                        // Zero or any positive status counts as online, so 0 shows the online
                        // panel and -1 shows the offline panel.
                        if (it >= 0) {
                            showOnlineView()
                        } else {
                            showOfflineView()
                        }
                    })
                mTUTKViewModel?.disconnect {}
            }
        })
        mAiBoxMainViewModel.deleteDeviceMD.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Resetting to null consumes the result once; the null emission this produces is
                // skipped by the check above.
                mAiBoxMainViewModel.deleteDeviceMD.postValue(null)
                closeProgressLoading()
                if (it.success) {
                    // 删除设备后，通知主页面，本地刷新设备列表
                    val evDeviceStatus = EvDeviceStatus()
                    // Status 1 marks a deletion, in contrast to status 2 posted by
                    // updateLocalShowHomeStatus for a homepage change.
                    evDeviceStatus.status = 1
                    evDeviceStatus.deviceModel = mAiBoxMainViewModel.deviceModelMD.value
                    EventBus.getDefault().post(evDeviceStatus)

                    // Only when the activity was started with this extra set to true is the home
                    // activity opened before this activity finishes.
                    if ( activity?.intent?.extras?.getBoolean(
                            "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TO_DEVICE_SETTING") == true) {
                        ARouter.getInstance().build(
                            "/home/activity"
                        ).navigation()
                    }
                    activity?.finish()
                } else {
                    showTopToastError(it.msg)
                }
            }
        })

        // This observer is tied to the fragment lifecycle rather than the view lifecycle, so it
        // uses view?. in case no view exists. Any non-null result shows the tip icon with empty
        // text.
        mAiBoxMainViewModel.checkFrameworkUpdateMD.observe(this) {
            if (it != null) {
                view?.findViewById<CustomSettingItem>(R.id.csiAiBoxFirmwareUpdate)?.setRightTextUpdateTips(
                    "",
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_device_offline_tips
                    )
                )
            }
        }
    }

    /**
     * Delivered on the main thread for every EvDeviceStatus posted, including the ones this
     * fragment posts itself, and each delivery reloads the device model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceModifySubscribe(evDeviceStatus: EvDeviceStatus) {
        mAiBoxMainViewModel.getDeviceModelByPID()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Disconnects the TUTK view model when the fragment is destroyed, with an empty callback.
        mTUTKViewModel?.disconnect {}
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.CSIAiBoxBindDevice).setSafeOnClickListener {
            // Opens the same destination as the AI setting item, but passes 2 where that item
            // passes 1.
            findNavController().navigate(AiBoxSettingFragmentDirections.aiBoxSettingFragmentToAiBoxChildDeviceFragment(mAiBoxMainViewModel.pid, 2))
        }
        requireView().findViewById<View>(R.id.btnDeviceSettingDelete).setSafeOnClickListener {
            showDeleteDialog()
        }
        requireView().findViewById<View>(R.id.csiAiBoxSiren).setSafeOnClickListener {
            ARouter.getInstance().build(
                "/device_siren_setting/activity"
            ).withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAiBoxMainViewModel.pid
            ).navigation()
        }
        requireView().findViewById<View>(R.id.CSIAiBoxName).setSafeOnClickListener {
            ARouter.getInstance().build(
                "/device_setting/activity"
            ).withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAiBoxMainViewModel.pid
            ).navigation()
        }
        requireView().findViewById<View>(R.id.csiAiBoxWiFi).setSafeOnClickListener {
            ARouter.getInstance().build(
                "/device_wifi_net_config/activity"
            ).withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAiBoxMainViewModel.pid
            ).navigation()

        }
        requireView().findViewById<View>(R.id.csiAiBoxSDCard).setSafeOnClickListener {

            findNavController().navigate(
                AiBoxSettingFragmentDirections.actionAiBoxSettingFragmentToAiBoxStorageManagerFragment()
            )
        }
        requireView().findViewById<CustomSettingItem>(R.id.CSIFrontPageDisplays).mSwitchBtn?.setOnCheckedChangeListener { _, isChecked ->
            val deviceModel = mAiBoxMainViewModel.deviceModelMD.value
            if (deviceModel != null) {
                // Writes 1 or 0 into the current model before sending it, so the !! on the next
                // line cannot fail.
                deviceModel.homepage = if (isChecked) 1 else 0
                mAiBoxMainViewModel.updateDeviceShowStatus(mAiBoxMainViewModel.pid, deviceModel.homepage!!)
            }
        }
        requireView().findViewById<CustomSettingItem>(R.id.CSIAiBoxAiSetting).setOnClickListener {
            // Ignores taps until the device model has loaded.
            if (mAiBoxMainViewModel.deviceModelMD.value == null) {
                return@setOnClickListener
            }
            findNavController().navigate(AiBoxSettingFragmentDirections.aiBoxSettingFragmentToAiBoxChildDeviceFragment(mAiBoxMainViewModel.pid, 1))
        }
        requireView().findViewById<CustomSettingItem>(R.id.csiAiBoxFirmwareUpdate).setOnClickListener {
            val deviceModel = mAiBoxMainViewModel.deviceModelMD.value
            if (deviceModel != null) {
                ARouter.getInstance()
                    .build("/device_setting_ota/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", deviceModel.pid)
                    .withParcelable(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",
                        mAiBoxMainViewModel.checkFrameworkUpdateMD.value as Parcelable?
                    )
                    .navigation()
            }
        }
    }

    private fun checkOnline() {
        // Returns early when there is no online panel or it is already visible. Otherwise it shows
        // loading and asks the TUTK view model for the update status.
        if (view?.findViewById<ConstraintLayout>(R.id.llDeviceOnline) == null || view?.findViewById<ConstraintLayout>(
                R.id.llDeviceOnline
            )?.visibility == View.VISIBLE
        ) {
            return
        }
        showProgressLoading()
        mTUTKViewModel?.checkDeviceUpDateStatus()
    }

    private fun showOfflineView() {
        closeProgressLoading()
        view?.findViewById<LinearLayout>(R.id.llDeviceOffline)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.llDeviceOnline)?.visibility = View.GONE
        // The listeners are set again on every switch to offline. Connect reloads the device
        // model, which starts the online check over.
        requireView().findViewById<View>(R.id.tvDeleteDevice).setSafeOnClickListener {
            showDeleteDialog()
        }
        requireView().findViewById<View>(R.id.tvConnect).setSafeOnClickListener {
            mAiBoxMainViewModel.getDeviceModelByPID()
        }
    }

    private fun showOnlineView() {
        closeProgressLoading()
        view?.findViewById<ConstraintLayout>(R.id.llDeviceOnline)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.llDeviceOffline)?.visibility = View.GONE
        // Every switch to online calls doQryDevInfoAndCheckUpdate on the shared view model.
        mAiBoxMainViewModel.doQryDevInfoAndCheckUpdate()
    }

    private fun showDeleteDialog() {
        // The model is read once, when the dialog opens, and the confirm handler uses that value.
        val deviceModel: DeviceModel? =  mAiBoxMainViewModel.deviceModelMD.value
        if (deviceModel== null) {
            return
        }
        DialogUtils.showOkCancelDialog(requireContext(),
            getString(R.string.key_ipcSettings_delete_device_tip),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                }

                override fun rightButton() {
                    // Sends the unbind with the Bluetooth address, or an empty string if it is
                    // null, and then requests deletion by pid. The loading shown here is closed by
                    // the deleteDeviceMD observer.
                    mTUTKViewModel?.unbindDevice(deviceModel?.btAddress ?: "")
                    showProgressLoading()
                    mAiBoxMainViewModel.deleteDevice(deviceModel?.pid ?: "")
                }
            })
    }

    /**
     * Status 2 tells subscribers that the homepage display flag of this device changed.
     */
    private fun updateLocalShowHomeStatus(deviceModel: DeviceModel) {
        val evDeviceStatus = EvDeviceStatus()
        evDeviceStatus.status = 2
        evDeviceStatus.deviceModel = deviceModel
        EventBus.getDefault().post(evDeviceStatus)
    }
}
