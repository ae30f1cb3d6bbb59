/*
 * Shares state across the network configuration screen: its request object and the device being
 * configured.
 */
package com.briririo.smarthome.devicesetting.network

import androidx.lifecycle.ViewModel

import com.briririo.smarthome.data.DeviceModel

class HSNetworkConfigViewModel : ViewModel() {
    /**
     * 网络配置请求数据
     */
    val networkConfigRequest : NetworkConfigRequest = NetworkConfigRequest()
    /**
     * 设备数据
     */
    var mDeviceModel: DeviceModel ?= null
}
