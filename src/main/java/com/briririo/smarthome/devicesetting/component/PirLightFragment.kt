/*
 * Fragment that shows and changes a PIR floodlight's automatic mode and LED state. initData finds
 * the DeviceModel through the host activity's pid, builds the view model with it, starts a query
 * and subscribes observers. It then wires the switch and LED button to set requests, each showing
 * a loading indicator. Each observer closes the indicator, and the query and LED observers update
 * the switch and LED background. isLightOn is the shared local LED state: the button sends its
 * opposite, and the LED observer flips it only on success. Handled query and LED results are
 * cleared by posting null, and the let blocks ignore that null.
 */
package com.briririo.smarthome.devicesetting.component

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentPirLightBinding
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

class PirLightFragment : BaseFragment() {
    private var binding : FragmentPirLightBinding? = null
    private lateinit var mDeviceModel : DeviceModel
    private var mTUTKViewModel : DeviceSettingTUTKViewModel? = null
    /**
     * Defaults to on until a query answers, so a tap before then requests off.
     */
    private var isLightOn : Boolean = true

    override fun layoutId() = R.layout.fragment_pir_light

    override fun initData() {
        binding = mBaseBinding as FragmentPirLightBinding?
        (activity as? DeviceSettingActivity)?.pid?.let {pid ->
            Session.getDeviceModelByPID(pid)?.let {
                mDeviceModel = it
            }
        }
        // Without a model the fragment returns before the view model, observers and click handlers
        // are created, so the controls do nothing.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }

        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel)).get(DeviceSettingTUTKViewModel::class.java)
        // The query can start before observe() because LiveData hands its latest value to an
        // observer once that observer becomes active.
        mTUTKViewModel?.queryFloodLightAutoData()
        observe()

        binding?.CSIAutomaticLight?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            showProgressLoading()
            mTUTKViewModel?.setFloodLightAutoData(isChecked)
        }

        binding?.ivPirLedSwitch?.onClick {
            showProgressLoading()
            // isLightOn itself is not changed here; it flips only when the LED observer sees a
            // successful result.
            mTUTKViewModel?.setFloodLightLedOpenOrClose(!isLightOn)
        }
    }

    private fun observe() {
        mTUTKViewModel?.setFloodLightAutoDataMD?.observe(viewLifecycleOwner, Observer {
            // Closes the indicator for any result, whether or not it succeeded.
            closeProgressLoading()
        })

        mTUTKViewModel?.queryFloodLightAutoDataMD?.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            it?.let { data ->
                val pirExit = data.exist.value.toShort().toByte()
                val pirEnabled = data.enable.value.toShort().toByte()
                val ledState = data.isOn.value.toShort().toByte()
                // If the exist flag is not 1, nothing is updated, but the result is still cleared
                // below.
                if (pirExit == 1.toByte()) {
                    if (pirEnabled == 1.toByte()) {
                        binding?.CSIAutomaticLight?.mSwitchBtn?.setChecked(true, false)
                    } else if (pirEnabled == 0.toByte()) {
                        binding?.CSIAutomaticLight?.mSwitchBtn?.setChecked(false, false)
                    }

                    if (ledState == 1.toByte()) {
                        isLightOn = true
                        binding?.ivPirLedSwitch?.setBackgroundResource(R.drawable.bg_pir_light_on_shape)
                    } else if (ledState == 0.toByte()) {
                        isLightOn = false
                        binding?.ivPirLedSwitch?.setBackgroundResource(R.drawable.bg_pir_light_off_shape)
                    }
                }
                // Clearing the value means a recreated view does not replay an old query result.
                // postValue applies it asynchronously.
                mTUTKViewModel?.queryFloodLightAutoDataMD?.postValue(null)
            }
        }) 

        mTUTKViewModel?.setFloodLightLedOpenOrCloseMD?.observe(viewLifecycleOwner, Observer { 
            it?.let {
                closeProgressLoading()
                mTUTKViewModel?.setFloodLightLedOpenOrCloseMD?.postValue(null)

                // On failure only the indicator closes; isLightOn and the background stay as they
                // were.
                if (it.success()) {
                    // The state flips locally instead of being read from the device. For example,
                    // isLightOn true sends false; on success it becomes false and the off shape is
                    // shown.
                    isLightOn = !isLightOn
                    if (isLightOn) {
                        binding?.ivPirLedSwitch?.setBackgroundResource(R.drawable.bg_pir_light_on_shape)
                    } else {
                        binding?.ivPirLedSwitch?.setBackgroundResource(R.drawable.bg_pir_light_off_shape)
                    }
                }
            }

        }) 
    }
}
