/*
 * Shows and changes whether a device takes firmware updates automatically or manually. initData
 * finds the device from the host activity's pid, builds the view model through a factory, starts a
 * query, then wires clicks and observers. Query and set results come back through two LiveData
 * fields. Each observer acts only on a non-null value and posts null back, so a handled result is
 * not acted on again. A tap moves the switch at once, before the device answers.
 */
package com.briririo.smarthome.devicesetting.ota

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceSettingUpdateSettingBinding
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @Description: 自动升级/手动升级 - 设置页 - 界面
 */
class UpdateSettingFragment : BaseFragment() {
    /**自动升级 状态常量*/
    private val AUTO_UPDATE: Int = 0x01
    /**手动升级 状态常量*/
    private var MANUAL_UPDATE: Int = 0x00

    /**
     * Cast from the base class binding in initData, so every access goes through safe calls.
     */
    private var binding: FragmentDeviceSettingUpdateSettingBinding? = null

    private lateinit var mDeviceModel: DeviceModel

    private var mTUTKViewModel : DeviceSettingTUTKViewModel? = null

    override fun layoutId() = R.layout.fragment_device_setting_update_setting

    override fun initData() {
        binding = mBaseBinding as FragmentDeviceSettingUpdateSettingBinding?
        (activity as? DeviceOtaUpdateActivity)?.let { page->
            page.pid?.let { pid->
                Session.getDeviceModelByPID(pid)?.let {
                    mDeviceModel = it
                }
            }
        }
        // Null leaves the switch in neither state until the queried mode arrives in observe.
        binding?.isSwitchOn = null
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on //开
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select //开
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off //关
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select //关

        // Without a device, the view model, the query, the clicks and the observers are all
        // skipped.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化");
            return
        }

        //通过工厂模式 获取 mTUTKViewModel
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel)).get(DeviceSettingTUTKViewModel::class.java)


        //查询自动升级/手动升级
        showProgressLoading()
        // Loading stays shown until queryAutoUpdateMD delivers a non-null result.
        mTUTKViewModel?.queryAutoUpdate()

        handleClick()
        observe()
    }

    /**
     * 观察回调
     */
    private fun observe() {
        /**查询自动升级/手动升级*/
        mTUTKViewModel?.queryAutoUpdateMD?.observe(viewLifecycleOwner, Observer {
            // Mode value 0x01 turns the switch on (auto). 0x00 or any other value shows it off
            // (manual).
            if(it != null){
                closeProgressLoading()
                // Posting null means a value replayed to a new observer, such as after the view is
                // recreated, falls into the null branch.
                mTUTKViewModel?.queryAutoUpdateMD?.postValue(null)

                //true - 自动升级、 false - 手动升级
                binding?.isSwitchOn = it.otaUpdateMode.value.toShort().toInt() == AUTO_UPDATE
            }
        })
        /**设置自动升级/手动升级 */
        mTUTKViewModel?.setAutoUpdateMD?.observe(viewLifecycleOwner, Observer { result->
            if(result != null){
                closeProgressLoading()
                mTUTKViewModel?.setAutoUpdateMD?.postValue(null)

                //设置OTA升级自动/手动 - 错误 提示
                if (!result.success()) {
                    // Only a failure is reported, and the switch keeps the state it was given at
                    // tap time.
                    showTopToastError(BaseApplication.mAppContext.getString(R.string.key_ipcSettings_ota_update_setting_fail_tip))
                }
            }
        })
    }

    private fun handleClick() {
        //开
        binding?.mcvOtaUpdateTurnOn?.onClick {
            // Set before the request, so the switch shows the chosen mode while the device is
            // still answering.
            binding?.isSwitchOn = true

            showProgressLoading()
            //设置OTA升级自动
            mTUTKViewModel?.setAutoUpdate(AUTO_UPDATE.toByte())
        }

        //关
        binding?.mcvOtaUpdateTurnOff?.onClick {
            binding?.isSwitchOn = false
            showProgressLoading()
            //设置OTA升级手动
            mTUTKViewModel?.setAutoUpdate(MANUAL_UPDATE.toByte())
        }
    }
}
