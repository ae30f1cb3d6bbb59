/*
 * Shows the screen after a successful gateway bind and sends the user onward. initData sets the
 * title, description and icon, then asks the activity-scoped GatewayAddViewModel to add the device
 * to a family if needed. The main button looks up the newly bound gateway in the Session device
 * list and opens the firmware-check destination with it. The secondary link posts
 * EvFinishAfterSuccess and finishes the activity. updateHubToCache copies the MAC and version from
 * the view model's hub details into the cached device list.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_add_gateway_success.*
import org.greenrobot.eventbus.EventBus

class AddGatewaySuccessFragment : BaseFragment() {

    private lateinit var mAddGatewayViewModel: GatewayAddViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_success
    }

    override fun initData() {
        showPairSuccessView()
    }

    private fun showPairSuccessView() {
        // Scoped to requireActivity(), so every fragment of the hosting activity gets this same
        // instance along with its mDeviceModel and hubDetailResp.
        mAddGatewayViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(GatewayAddViewModel::class.java)

        tvPairResultDescTitle.setTitleText(getString(R.string.key_aegis_hub_bind_success_title))
        tvPairResultDescTitle.setDesc01(getString(R.string.key_aegis_hub_bind_success_subtitle))
        ivPairResultStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link))

        mAddGatewayViewModel.addDeviceToFamilyIfNeeded()
        btnHubConfigWifi.text = getString(R.string.key_common_complete)
        btnHubConfigWifi.setOnClickListener {
            //在跳转到检测页面之前，再从缓存中获取一次该Gateway
            //最后在这里找出来之后，跳转到检查是否需要升级

            val addedGateway =  Session.getAllDevices()?.findLast {
                // findLast returns the last cached device whose gatewayPid matches the view
                // model's pid; if nothing matches or the list is null, the destination receives
                // null.
                it.gatewayPid == mAddGatewayViewModel.mDeviceModel?.pid
            }
            ViseLog.i("即将跳转去检查更新的Gateway信息：${addedGateway}")

            // Guards against a second tap after navigation has already left this screen, where
            // navigate would throw because the action can't be found from the new destination.
            if (findNavController().currentDestination?.id == R.id.addGatewaySuccessFragment) {
                val direction = AddGatewaySuccessFragmentDirections.actionAddGatewaySuccessFragmentToCheckFirmwareUpdateFragment(addedGateway)
                findNavController().navigate(direction)
            }
        }

        tvHubPairLater.setOnClickListener {
            //完成，结束当前页面
            EventBus.getDefault().post(EvFinishAfterSuccess())
            // Finishing the activity closes the whole add flow, not only this fragment.
            requireActivity().finish()
        }
    }



    /**
     * 修改完成，保存Gateway到缓存
     */
    private fun updateHubToCache() {
        val array: Array<DeviceModel>? =
            MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
        array?.let {
            for (model in it) {
                if(model.pid == mAddGatewayViewModel.mDeviceModel?.pid) {
                    model.hubMac = mAddGatewayViewModel.hubDetailResp?.macAddress
                    model.hubVersion = "${mAddGatewayViewModel.hubDetailResp?.ver01}." +
                            "${mAddGatewayViewModel.hubDetailResp?.ver02}." +
                            "${mAddGatewayViewModel.hubDetailResp?.ver03}." +
                            "${mAddGatewayViewModel.hubDetailResp?.ver04}"
                    break
                }
            }
        }

        array?.let {
            ViseLog.i("重新更新值")
            // The whole list is written back even when no pid matched.
            Session.updateDeviceList(it.toMutableList())
        }
    }
}
