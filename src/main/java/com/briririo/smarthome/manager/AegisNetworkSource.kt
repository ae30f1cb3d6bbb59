package com.briririo.smarthome.manager

import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.AegisLocationModel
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
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.AegisService
import com.briririo.smarthome.network.api.BaseNetworkSource

/**
 * Lazily created singleton, reached only through getInstance().
 */
class AegisNetworkSource private constructor() : BaseNetworkSource() {

    companion object {
        private var network: AegisNetworkSource? = null

        fun getInstance(): AegisNetworkSource {
            // Double-checked locking keeps concurrent first callers from each creating an
            // instance; the field is not volatile.
            if (network == null) {
                synchronized(AegisNetworkSource::class.java) {
                    if (network == null) {
                        network = AegisNetworkSource()
                    }
                }
            }

            // Non-null because the block above always assigns network when it was null.
            return network!!
        }
    }

    /**
     * One service proxy, created when the singleton is built and shared by every call below.
     */
    private var aegisService = ServiceCreator.create(AegisService::class.java)

    /////////////////////////////////////////////////// 请求接口实现  ///////////////////////////////////////////////////////

    /////////////////////aegis相关服务 //////////////////////////////////////////
    suspend fun saveDeviceLocation(requestParms: Map<String, String>): BaseTResp<String> = aegisService.saveDeviceLocation(requestParms).await()


    suspend fun queryDeviceLocation(requestParms: Map<String, String>): BaseTResp<AegisLocationModel> = aegisService.queryDeviceLocation(requestParms).await()

    suspend fun updateDeviceShowStatus(pid: String, requestMap: Map<String, String>): BaseTResp<String> = aegisService.updateDeviceShowStatus(pid, requestMap).await()

    suspend fun doPasswordCheckReq(requestParms: Map<String, String>): BaseTResp<VerifyPasswordResult> = aegisService.doPasswordCheckReq(requestParms).await()

    suspend fun doGetVerifyCodeReq(requestParms: Map<String, String>): BaseTResp<String> = aegisService.doGetVerifyCodeReq(requestParms).await()

    suspend fun doCheckVerifyCodeReq(requestParms: Map<String, String>): BaseTResp<String> = aegisService.doCheckVerifyCodeReq(requestParms).await()


    /**
     * Sends the same queryUnlockLog request as queryUnlockLog below; the two differ only in name
     * and depend on what the caller puts in requestMap.
     */
    suspend fun queryGuestList(requestMap: Map<String, String>): BaseTResp<SlLogListResp> = aegisService.queryUnlockLog(requestMap).await()

    ////////////////////////////////////////////////Aegis//////////////

    suspend fun queryUnlockLog(requestMap: Map<String, String>): BaseTResp<SlLogListResp> = aegisService.queryUnlockLog(requestMap).await()

    suspend fun deleteUnlockLog(requestMap: Map<String, String>): BaseTResp<String> = aegisService.deleteUnlockLog(requestMap).await()

    suspend fun updateFirmwareVersion(requestMap: Map<String, String>): BaseTResp<String> = aegisService.updateFirmwareVersion(requestMap).await()

    suspend fun getAegisOfflineKey(requestMap: Map<String, String>): BaseTResp<OfflineKeyModel> = aegisService.getAegisOfflineKey(requestMap).await()

    suspend fun getAegisRemoteInfo(requestMap: Map<String, String>): BaseTResp<DeviceRemoteStausModel> = aegisService.getAegisRemoteInfo(requestMap).await()

    /**
     * Returns a list of bindings, while qryIsBindLock returns a single model.
     */
    suspend fun qryIsBindDoorBell(requestMap: Map<String, String>): BaseTResp<List<AegisBindDbModel>> = aegisService.qryIsBindDoorbell(requestMap).await()

    suspend fun qryIsBindLock(requestMap: Map<String, String>): BaseTResp<AegisBindDbModel> = aegisService.qryIsBindLock(requestMap).await()

    /**
     * Returns FirmwareUpdateResp directly rather than wrapped in BaseTResp.
     */
    suspend fun checkFirmwaresUpdate(modelCode: String, requestMap: Map<String, String>): FirmwareUpdateResp = aegisService.checkFirmwaresUpdate(modelCode, requestMap).await()

    suspend fun doGuestN1Req(requestMap: Map<String, String>): BaseTResp<GuestN1Resp> = aegisService.doGuestN1Req(requestMap).await()

    suspend fun doGuestN2Req(requestMap: Map<String, String>): BaseTResp<GuestN2Resp> = aegisService.doGuestN2Req(requestMap).await()

    /**
     * doRemoteUnLockBefore returns a RemoteRandomModel, doRemoteUnLock returns a RemoteUnlockResp,
     * and doGetRemoteUnLockResult returns an UnLockResultModel; chaining them in that order is the
     * caller's job, since this class passes each map through unchanged.
     */
    suspend fun doRemoteUnLockBefore(requestMap: Map<String, String>): BaseTResp<RemoteRandomModel> = aegisService.doRemoteUnLockBefore(requestMap).await()

    suspend fun doRemoteUnLock(requestMap: Map<String, String>): BaseTResp<RemoteUnlockResp> = aegisService.doRemoteUnLock(requestMap).await()

    suspend fun doGetRemoteUnLockResult(requestMap: Map<String, String>): BaseTResp<UnLockResultModel> = aegisService.doGetRemoteUnLockResult(requestMap).await()

    suspend fun doUnPairGateway(requestMap: Map<String, String>): BaseTResp<String> = aegisService.doUnPairGateway(requestMap).await()

    suspend fun saveActionValue(requestMap: Map<String, String>): BaseTResp<String> = aegisService.saveActionValue(requestMap).await()

    suspend fun getActionValue(requestMap: Map<String, String>): BaseTResp<String> = aegisService.getActionValue(requestMap).await()

    suspend fun doStartGatewayUpdate(requestMap: Map<String, String>): BaseTResp<String> = aegisService.doStartGatewayUpdate(requestMap).await()

    /**
     * Progress comes back as an Int payload inside BaseTResp.
     */
    suspend fun doCheckGatewayUpdateProgress(requestMap: Map<String, String>): BaseTResp<Int> = aegisService.doCheckGatewayUpdateProgress(requestMap).await()

    suspend fun uploadAegisLogs(requestMap: Map<String, String>): BaseTResp<String> = aegisService.uploadAegisLogs(requestMap).await()
}
