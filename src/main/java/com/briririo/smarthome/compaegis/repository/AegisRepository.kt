/*
 * Wraps two network sources behind suspend functions so that callers can request door-lock, guest,
 * firmware, gateway and device-setting operations without blocking their own thread. Each method
 * switches to Dispatchers.IO and forwards its request map, plus pid or modelCode where given, as
 * is to AegisNetworkSource or DeviceSettingNetworkSource. It then returns that source's response
 * untouched. Nothing is cached between calls; the only shared state is the pair of sources held by
 * the single instance that getInstance creates. The repository imposes no call order, so sequences
 * such as remote-unlock pre-check, unlock and result query are left to the caller.
 */
package com.briririo.smarthome.compaegis.repository

import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.GuestN1Resp
import com.briririo.smarthome.data.GuestN2Resp
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.RemoteRandomModel
import com.briririo.smarthome.data.RemoteUnlockResp
import com.briririo.smarthome.data.SlLogListResp
import com.briririo.smarthome.data.UnLockResultModel
import com.briririo.smarthome.data.VerifyPasswordResult
import com.briririo.smarthome.manager.AegisNetworkSource
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the only instance comes from getInstance; network serves most
 * calls, while deviceNetwork serves only removeAegis, doDevNameSet and
 * setSlaveDeviceTempDisconnect.
 */
class AegisRepository private constructor(
    private val network: AegisNetworkSource,
    private val deviceNetwork:DeviceSettingNetworkSource
) {
    /**
     * 保存门锁位置信息
     */
    suspend fun saveDeviceLocation(requestMap: Map<String, String>): BaseTResp<String> {
        // withContext suspends the caller until the network call finishes on the IO pool and then
        // returns its value; an exception thrown by the source is not caught here and reaches the
        // caller. The same pattern repeats in every method below.
        return withContext(Dispatchers.IO) {
            network.saveDeviceLocation(requestMap)
        }
    }
    /**
     * 查询门锁位置信息
     */
    suspend fun queryDeviceLocation(requestMap: Map<String, String>): BaseTResp<AegisLocationModel> {
        return withContext(Dispatchers.IO) {
            network.queryDeviceLocation(requestMap)
        }
    }

    /**
     * 查询访客记录
     */
    suspend fun queryGuestList(requestMap: Map<String, String>): BaseTResp<SlLogListResp> {
        return withContext(Dispatchers.IO) {
            network.queryGuestList(requestMap)
        }
    }
    /**
     * 查询门锁日志
     */
    suspend fun queryUnlockLog(requestMap: Map<String, String>): BaseTResp<SlLogListResp> {
        return withContext(Dispatchers.IO) {
            network.queryUnlockLog(requestMap)
        }
    }

    /**
     * 删除门锁日志
     */
    suspend fun deleteUnlockLog(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.deleteUnlockLog(requestMap)
        }
    }

    /**
     * 传递固件版本信息
     */
    suspend fun updateFirmwareVersion(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.updateFirmwareVersion(requestMap)
        }
    }

    /**
     * 传递门锁隐藏状态信息
     */
    suspend fun updateDeviceShowStatus(pid:String,requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            // pid is handed to the source as its own argument, not inside requestMap.
            network.updateDeviceShowStatus(pid,requestMap)
        }
    }

    /**
     * 验证APP访问密码
     */
    suspend fun doPasswordCheckReq(requestMap: Map<String, String>): BaseTResp<VerifyPasswordResult> {
        return withContext(Dispatchers.IO) {
            network.doPasswordCheckReq(requestMap)
        }
    }

    /**
     * 获取验证码
     */
    suspend fun doGetVerifyCodeReq(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.doGetVerifyCodeReq(requestMap)
        }
    }

    /**
     * 校验验证码
     */
    suspend fun doCheckVerifyCodeReq(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.doCheckVerifyCodeReq(requestMap)
        }
    }

    /**
     * 获取离线钥匙
     */
    suspend fun getAegisOfflineKey(requestMap: Map<String, String>): BaseTResp<OfflineKeyModel> {
        return withContext(Dispatchers.IO) {
            network.getAegisOfflineKey(requestMap)
        }
    }
    /**
     * 获取设备远程开锁信息
     */
    suspend fun getAegisRemoteInfo(requestMap: Map<String, String>): BaseTResp<DeviceRemoteStausModel> {
        return withContext(Dispatchers.IO) {
            network.getAegisRemoteInfo(requestMap)
        }
    }
    /**
     * 查询是否绑定门铃
     */
    suspend fun qryIsBindDoorBell(requestMap: Map<String, String>): BaseTResp<List<AegisBindDbModel>> {
        return withContext(Dispatchers.IO) {
            network.qryIsBindDoorBell(requestMap)
        }
    }

    /**
     * 检测升级
     */
    suspend fun checkFirmwaresUpdate(modelCode:String,requestMap: Map<String, String>):FirmwareUpdateResp{
        // Returns FirmwareUpdateResp directly rather than wrapped in BaseTResp, unlike most
        // methods here.
        return withContext(Dispatchers.IO) {
            network.checkFirmwaresUpdate(modelCode,requestMap)
        }
    }

    /**
     * Forwards requestMap as is and returns the source's response; no state links this call with
     * doGuestN2Req, so any pairing of the two is up to the caller.
     */
    suspend fun doGuestN1Req(requestMap: Map<String, String>): BaseTResp<GuestN1Resp> {
        return withContext(Dispatchers.IO) {
            network.doGuestN1Req(requestMap)
        }
    }

    suspend fun doGuestN2Req(requestMap: Map<String, String>): BaseTResp<GuestN2Resp> {
        return withContext(Dispatchers.IO) {
            network.doGuestN2Req(requestMap)
        }
    }

    /**
     * 远程开锁前预校验
     */
    suspend fun doRemoteUnLockBefore(requestMap: Map<String, String>): BaseTResp<RemoteRandomModel> {
        // First of the remote-unlock calls, together with doRemoteUnLock and
        // doGetRemoteUnLockResult; nothing here carries the returned RemoteRandomModel forward, so
        // any value the later steps need has to be put into their maps by the caller.
        return withContext(Dispatchers.IO) {
            network.doRemoteUnLockBefore (requestMap)
        }
    }
    /**
     * 远程开锁
     */
    suspend fun doRemoteUnLock(requestMap: Map<String, String>): BaseTResp<RemoteUnlockResp> {
        return withContext(Dispatchers.IO) {
            network.doRemoteUnLock (requestMap)
        }
    }

    /**
     * 获取远程开锁结果
     */
    suspend fun doGetRemoteUnLockResult(requestMap: Map<String, String>): BaseTResp<UnLockResultModel> {
        // Makes one query per call; repeating it until the unlock finishes, with any delay or
        // retry limit, is left to the caller.
        return withContext(Dispatchers.IO) {
            network.doGetRemoteUnLockResult (requestMap)
        }
    }

    /**
     * 解绑网关
     */
    suspend fun doUnPairGateway(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.doUnPairGateway(requestMap)
        }
    }

    /**
     * 开始升级
     */
    suspend fun doStartGatewayUpdate(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.doStartGatewayUpdate(requestMap)
        }
    }

    /**
     * 检测升级进度
     */
    suspend fun doCheckGatewayUpdateProgress(requestMap: Map<String, String>): BaseTResp<Int> {
        // Returns the progress as an Int inside BaseTResp and queries once per call; polling after
        // doStartGatewayUpdate belongs to the caller.
        return withContext(Dispatchers.IO) {
            network.doCheckGatewayUpdateProgress(requestMap)
        }
    }

    /**
     * 保存交互值
     */
    suspend fun saveActionValue(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.saveActionValue(requestMap)
        }
    }

    /**
     * 获取交互值
     */
    suspend fun getActionValue(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.getActionValue(requestMap)
        }
    }

    /**
     * 检测固件更新
     */
    suspend fun checkAegisUpdate(modelCode:String,requestMap: Map<String, String>): FirmwareUpdateResp {
        return withContext(Dispatchers.IO) {
            // Reaches the same network.checkFirmwaresUpdate method as checkFirmwaresUpdate above,
            // with the same two arguments.
            network.checkFirmwaresUpdate(modelCode,requestMap)
        }
    }
    /**
     * 上传日志
     */
    suspend fun uploadAegisLogs(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.uploadAegisLogs(requestMap)
        }
    }

    /**
     * 删除设备
     */
    suspend fun removeAegis(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            // Device deletion goes through deviceNetwork.deleteDevice rather than the lock source.
            deviceNetwork.deleteDevice(requestMap)
        }
    }

    /**
     *设置名字
     */
    suspend fun doDevNameSet(pid:String,requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            deviceNetwork.doDevNameSet(pid,requestMap)
        }
    }

    /**
     * Unlike the other methods, this one takes a MutableMap and returns BaseResult instead of
     * BaseTResp. The map is passed by reference, so a source that edits it also changes the
     * caller's map.
     */
    suspend fun setSlaveDeviceTempDisconnect(requestMap: MutableMap<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO){
            deviceNetwork.setSlaveDeviceTempDisconnect(requestMap)
        }
    }

    companion object{
        /**
         * Holds the shared repository and stays null until the first getInstance call.
         */
        private var instance:AegisRepository?=null

        fun getInstance(network: AegisNetworkSource,deviceNetwork:DeviceSettingNetworkSource): AegisRepository {
           // The unlocked check skips synchronization once the instance exists. The second check
           // inside the lock stops two threads that both saw null from each building a repository.
           // Arguments to any later call are ignored, so the sources passed first stay in use for
           // as long as the instance lives.
           if (instance == null){
               synchronized(AegisRepository::class.java){
                   if (instance == null){
                       instance = AegisRepository(network,deviceNetwork)
                   }
               }
           }
            // Reached only after an earlier call or the block above has assigned instance.
            return instance!!
        }
    }
}
