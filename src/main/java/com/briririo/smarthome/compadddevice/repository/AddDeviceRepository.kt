/*
 * Wraps the device-adding network calls so that each one runs on the IO dispatcher and hands its
 * response back unchanged to a suspending caller. Every method follows the same pattern: switch to
 * Dispatchers.IO, call the matching AddDeviceNetworkSource method with the given arguments, and
 * return its result. A single shared instance is created on demand through getInstance, and every
 * call goes through the network source it was first given.
 */
package com.briririo.smarthome.compadddevice.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.KeypadCheckBindStatusBean
import com.briririo.smarthome.data.ProductDictModel
import com.briririo.smarthome.data.SLFKAndOFKModel
import com.briririo.smarthome.data.SlIsBindModel
import com.briririo.smarthome.manager.AddDeviceNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances can only be obtained through getInstance.
 */
class AddDeviceRepository private constructor(private val network: AddDeviceNetworkSource){


    /**
     * 查询离线秘钥
     */
    suspend fun queryLockOfflineKey(parameterMap:HashMap<String,String>): BaseTResp<String> {
        // withContext suspends the caller while the request runs on the IO thread pool, then
        // resumes it with the response, so callers may call from the main thread; any exception
        // thrown by the network source propagates to the caller.
        return withContext(Dispatchers.IO){
            network.queryLockOfflineKey(parameterMap)
        }
    }

    /**
     * 进入搜索子设备模式
     */
    suspend fun sendSlaveSearchToGateway(parameterMap:HashMap<String,String>): BaseTResp<String>{
        return withContext(Dispatchers.IO){
            network.sendSlaveSearchToGateway(parameterMap)
        }
    }

    /**
     * 查询设备信息
     */
    suspend fun queryDeviceInfo(parameterMap:HashMap<String,String>): BaseTResp<DeviceModel>{
        return withContext(Dispatchers.IO){
            network.queryDeviceInfo(parameterMap)
        }
    }

    /**
     * 添加设备到家庭
     */
    suspend fun addDeviceToFamily(parameterMap:Map<String,String>): BaseResult<String>{
        // Unlike its neighbours, this accepts a read-only Map and returns BaseResult rather than
        // BaseTResp.
        return withContext(Dispatchers.IO){
            network.addDeviceToFamily(parameterMap)
        }
    }

    /**
     * 查询门铃设备信息
     */
    suspend fun queryDoorbellDeviceInfo(parameterMap:HashMap<String,String>): BaseTResp<DeviceRemoteStausModel>{
        return withContext(Dispatchers.IO){
            network.queryDoorbellDeviceInfo(parameterMap)
        }
    }

    /**
     * 键盘查询绑定状态
     */
    suspend fun checkBindStatus(parameterMap:HashMap<String,String>): BaseTResp<KeypadCheckBindStatusBean>{
        return withContext(Dispatchers.IO){
            network.checkBindStatus(parameterMap)
        }
    }



    suspend fun getProductList(apVersion:String,gatewayType:String,parentModelCode:String?): BaseTResp<List<ProductDictModel>>{
        return withContext(Dispatchers.IO){
            // parentModelCode may be null and is forwarded as is.
            network.getProductList(apVersion, gatewayType, parentModelCode)
        }
    }

    suspend fun getApplyBindSession(parameterMap:HashMap<String,String>): BaseTResp<String>{
        return withContext(Dispatchers.IO){
            network.getApplyBindSession(parameterMap)
        }
    }

    suspend fun getApplyBindResult(parameterMap:HashMap<String,String>): BaseTResp<DeviceModel>{
        return withContext(Dispatchers.IO){
            network.getApplyBindResult(parameterMap)
        }
    }
    /**
     * 更新设备的型号名称
     */
    suspend fun setDeviceModelName(pid:String,parameterMap:HashMap<String,String>): BaseTResp<String>{
        return withContext(Dispatchers.IO){
            network.setDeviceModelName(pid, parameterMap)
        }
    }

    /**
     * 查询锁是否绑定过
     */
    suspend fun queryIsLockBind(macAddress:String):BaseTResp<SlIsBindModel>{
        return  withContext(Dispatchers.IO){
            network.queryLockIsBind(macAddress)
        }
    }

    /**
     * 获取固件密钥和离线密钥
     */
    suspend fun getFirmwareKeyAndOfflineKey(parameterMap:HashMap<String,String>):BaseTResp<SLFKAndOFKModel>{
        return withContext(Dispatchers.IO){
            network.getFirmwareKeyAndOfflineKey(parameterMap)
        }
    }

    /**
     * 绑定设备
     */
    suspend fun doBindDevice(parameterMap:HashMap<String,String>): BaseTResp<DeviceModel> {
        return withContext(Dispatchers.IO){
            network.doBindDevice(parameterMap)
        }
    }

    companion object {
        /**
         * Stays uninitialized until the first getInstance call.
         */
        private lateinit var instance: AddDeviceRepository

        // 防止同一时间多次创建
        fun getInstance(network: AddDeviceNetworkSource): AddDeviceRepository {
            // Fast path: once the instance exists, later calls skip the lock.
            if (!::instance.isInitialized) {
                synchronized(AddDeviceRepository::class.java) {
                    // Checked again under the lock so that two threads passing the first check at
                    // once create only one repository.
                    if (!::instance.isInitialized) {
                        instance = AddDeviceRepository(network)
                    }
                }
            }
            // Later calls return the first instance and ignore their own network argument, so a
            // different source passed afterwards is never used.
            return instance
        }
    }
}
