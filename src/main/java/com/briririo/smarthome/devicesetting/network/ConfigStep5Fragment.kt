/*
 * Runs the Wi-Fi setup and shows its progress and its outcome. When the view is created, it shows
 * the connecting state, starts a timed progress in ConfigStep5Request and calls startSearch on the
 * shared networkConfigRequest with the device's Bluetooth address. When mWiFiSetFinishedRespMD
 * reports a result, the progress runs to its end and the page switches to a success or failure
 * title, text, image and button label. The finish button then either closes the activity on
 * success or goes back so the user can try again. The timer is cancelled when the view is
 * destroyed.
 */
package com.briririo.smarthome.devicesetting.network

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseDataBindingFragment
import com.briririo.smarthome.devicesetting.R
import com.kunminx.architecture.ui.page.DataBindingConfig

/*
连网动画&完成
 */
class ConfigStep5Fragment : BaseDataBindingFragment(){
    private lateinit var mState: ConfigStep5ViewModel
    private lateinit var mActivityState: HSNetworkConfigViewModel

    override fun initViewModel() {
        mState = getFragmentScopeViewModel(ConfigStep5ViewModel::class.java)
        mActivityState = getActivityScopeViewModel(HSNetworkConfigViewModel::class.java)

        observe()
    }

    private fun observe(){
        // Each progress tick is copied into the bound state, so the slow timer and the finishing
        // timer drive the same progress value.
        mState.configStep5Request.mProgressLiveData.observe(this){ progress ->
            //进度更新
            mState.progress.postValue(progress)
        }

        // Success and failure both reveal the finish section; only the texts, the image and the
        // button label differ.
        mActivityState.networkConfigRequest.mWiFiSetFinishedRespMD.observe(this){ isSuccess ->
            mState.configStep5Request.finishedProgress()
            mState.isFinishedShow.postValue(View.VISIBLE)
            if (isSuccess){
                //成功
                mState.finishedButtonText.postValue(getString(R.string.key_common_complete))
                mState.title.postValue(getString(R.string.key_ipcSettings_wifi_config_success_title))
                mState.titleDesc.postValue(getString(R.string.key_ipcSettings_wifi_config_success_content))
                mState.bleAnimDrawable.postValue(
                    AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_add_devices_network_success)
                )

            }else{
                //失败
                mState.finishedButtonText.postValue(getString(R.string.key_add_ble_error_retry))
                mState.title.postValue(getString(R.string.key_ipcSettings_wifi_config_fail_title))
                mState.titleDesc.postValue(getString(R.string.key_ipcSettings_wifi_config_fail_content))
                mState.bleAnimDrawable.postValue(
                    AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_add_devices_network_fail)
                )
            }
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_network_config_step5, BR.vm, mState)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The connecting state and the progress are set up before startSearch is called. If
        // mDeviceModel is null, an empty address is passed.
        showWiFiConnectingAnim()
        //开始配网
        mActivityState.networkConfigRequest.startSearch(mActivityState.mDeviceModel?.btAddress ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops whichever timer is running, so no progress is posted after the view is gone.
        mState.configStep5Request.cancelProgress()
    }

    /**
     * 展示wifi正在连接的动画
     */
    private fun showWiFiConnectingAnim(){
        mState.title.postValue(getString(R.string.key_ipcSettings_wifi_configuring_network))
        mState.titleDesc.postValue(getString(R.string.key_ipcSettings_wifi_wiat_for_configuration))
        mState.isFinishedShow.postValue(View.GONE)
        mState.bleAnimDrawable.postValue(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_add_device_gateway_scan))
        mState.configStep5Request.startProgress()
    }



    inner class ClickProxy{
        fun finished(){
            //配网成功则关闭页面，否则返回上一页重试
            if (mActivityState.networkConfigRequest.mWiFiSetFinishedRespMD.value == true){
                requireActivity().finish()
            }else{
                findNavController().navigateUp()
            }
        }
    }
}
