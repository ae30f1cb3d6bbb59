/*
 * Wraps DeviceSettingNetworkSource so each of its three calls runs on Dispatchers.IO while the
 * caller suspends until the result returns; the view model calls these from launchNet blocks.
 */
package com.briririo.smarthome.compaibox

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiBoxRespository(val network: DeviceSettingNetworkSource) {
    // 删除设备
    suspend fun deleteDevice(requestMap: Map<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            // withContext不是开启一个协程，而是切换线程来执行
            network.deleteDevice(requestMap)
        }

    // 更新设备首页显示状态
    suspend fun updateDeviceShowStatus(pid: String, requestMap: Map<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.updateDeviceShowStatus(pid, requestMap)
        }

    // 检查是否有新版本
    suspend fun doQryDevInfoAndCheckUpdate(
        modelCode: String?, parameterMap: HashMap<String, String>
    ): FirmwareUpdateResp = withContext(Dispatchers.IO) {
        // A null model code is sent as an empty string instead of being passed on as null.
        network.doQryDevInfoAndCheckUpdate(modelCode ?: "", parameterMap)
    }

}
