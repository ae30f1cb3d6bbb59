/*
 * Renames a device. initData finds the device model by PID in Session, using the pid of a hosting
 * DeviceSettingActivity or the navigation argument under AccessorySettingActivity, and fills the
 * name field. The button sends the edited name through the shared view model. The observer handles
 * the reply: on success it updates the session, posts refresh and status events and leaves the
 * screen; on failure it shows the message. handleClick and observe are registered at the end of
 * initData, after the model lookup.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.accessory.AccessorySettingActivity
import com.briririo.smarthome.devicesetting.bean.RefreshIPCSettingEvent
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceNameBinding
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceNameFragment : BaseFragment() {
    private var binding: FragmentDeviceNameBinding? = null
    /**
     * Created on first use with the factory from InjectorUtil and scoped to this fragment, so the
     * request in handleClick and the LiveData read in observe use the same instance.
     */
    private val mViewModel: DeviceSettingViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getDeviceSettingFactory()
        ).get(DeviceSettingViewModel::class.java)
    }
    /**
     * Set only when a PID resolves to a Session model, so callers check isInitialized before
     * reading it.
     */
    private lateinit var mDeviceModel: DeviceModel

    override fun layoutId(): Int = R.layout.fragment_device_name

    /**
     * When both activities fail to yield a model, mDeviceModel stays uninitialized and the name
     * field is left empty.
     */
    override fun initData() {
        binding = mBaseBinding as FragmentDeviceNameBinding

        (activity as? DeviceSettingActivity)?.let {
            it.pid?.let { pid ->
                val deviceModel = Session.getDeviceModelByPID(pid)
                if (deviceModel != null) {
                    mDeviceModel = deviceModel
                }
            }
        }
        if (activity is AccessorySettingActivity) {
            // navArgs reads the fragment's arguments bundle through
            // DeviceNameFragmentArgs.fromBundle when args is first accessed.
            val args: DeviceNameFragmentArgs by navArgs()
            args.devicePID?.let { pid ->
                val deviceModel = Session.getDeviceModelByPID(pid)
                if (deviceModel != null) {
                    mDeviceModel = deviceModel
                }
            }
        }
        if (::mDeviceModel.isInitialized) {
            binding?.ciDevName?.etCommonItem?.setText(mDeviceModel.deviceName)
        }
        handleClick()
        observe()
        view?.findViewById<View>(R.id.llDeviceName)!!.let {
            hidSoftInput(it)
        }
    }

    private fun handleClick() {
        binding?.btnSetDevName?.onClick {
            val name = binding?.ciDevName?.etCommonItem?.text?.toString()?.trim()
            // The check uses the trimmed text, so a blank entry such as "  " shows the tip, while
            // the request below sends the field text as typed.
            if (TextUtils.isEmpty(name)) {
                showTopToastError(getString(R.string.key_ipcSettings_device_name_set_tips))
            } else if (::mDeviceModel.isInitialized) {
                showProgressLoading()
                mViewModel.doDevNameSet(
                    mDeviceModel.pid,
                    binding?.ciDevName?.etCommonItem?.text.toString()
                )
            }

        }
    }

    private fun observe() {
        mViewModel.doDevNameSetMD.observe(viewLifecycleOwner) {
            it?.let {
                // Clearing the value stops the same result from being handled again, for example
                // when a new view re-observes and LiveData redelivers its last value; the null
                // then fails the it?.let check.
                mViewModel.doDevNameSetMD.postValue(null)
                closeProgressLoading()
                if (it.success) {
                    EventBus.getDefault().post(RefreshIPCSettingEvent())
                    Session.updateDeviceNameToSession(
                        mDeviceModel.pid,
                        binding?.ciDevName?.etCommonItem?.text.toString()
                    )
                    val evDeviceStatus = EvDeviceStatus()
                    evDeviceStatus.status = 2
                    // The event carries the fragment's own model object, so setting its deviceName
                    // below also changes mDeviceModel.
                    evDeviceStatus.deviceModel = mDeviceModel
                    evDeviceStatus.deviceModel?.let {model->
                        model.deviceName = binding?.ciDevName?.etCommonItem?.text.toString()
                    }
                    EventBus.getDefault().post(evDeviceStatus)

                    val activity = requireActivity()
                    // Inside DeviceSettingActivity the screen is a navigation destination, so it
                    // pops back; any other host activity is finished instead.
                    if (activity is DeviceSettingActivity) {
                        findNavController().navigateUp()
                    } else {
                        activity.finish()
                    }
                } else {
                    // On failure the screen stays open with the typed name, so the user can retry.
                    showTopToast(it.msg)
                }
            }


        }
    }

}
