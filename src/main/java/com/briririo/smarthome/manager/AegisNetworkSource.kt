/*
 * Exposes the Aegis request service as one shared instance. Each of its suspend methods forwards a
 * parameter map to a single AegisService call and returns what the inherited await yields. The
 * calls cover device location, password and verification-code checks, unlock and guest logs,
 * offline keys, remote unlock, gateway pairing and updates, action values and log upload. Apart
 * from the service object created with the instance, no state is shared, so each method stands
 * alone. Any sequencing between steps, such as carrying one response's values into the next
 * request, is left to the caller.
 */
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

class AegisNetworkSource private constructor() : BaseNetworkSource() {

    companion object {
        private var network: AegisNetworkSource? = null

        /**
         * Uses the same double-checked creation as the other sources. The lock is taken only while
         * network is still null, and the second check inside it keeps a later thread from
         * replacing an instance that an earlier thread has just made.
         */
        fun getInstance(): AegisNetworkSource {
            if (network == null) {
                synchronized(AegisNetworkSource::class.java) {
                    if (network == null) {
                        network = AegisNetworkSource()
                    }
                }
            }

            return network!!
        }
    }

    /**
     * This service is created once with the instance, so all callers of getInstance share it.
     */
    private var aegisService = ServiceCreator.create(AegisService::class.java)

    /////////////////////////////////////////////////// 请求接口实现  ///////////////////////////////////////////////////////

    /////////////////////aegis相关服务 //////////////////////////////////////////
    suspend fun saveDeviceLocation(requestParms: Map<String, String>): BaseTResp<String> = await(
        aegisService.saveDeviceLocation(requestParms)
    )


    suspend fun queryDeviceLocation(requestParms: Map<String, String>): BaseTResp<AegisLocationModel> = await(
        aegisService.queryDeviceLocation(requestParms)
    )

    /**
     * The pid goes to the service as its own argument, while the map carries the remaining fields.
     */
    suspend fun updateDeviceShowStatus(pid: String, requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.updateDeviceShowStatus(pid, requestMap)
    )

    suspend fun doPasswordCheckReq(requestParms: Map<String, String>): BaseTResp<VerifyPasswordResult> = await(
        aegisService.doPasswordCheckReq(requestParms)
    )

    suspend fun doGetVerifyCodeReq(requestParms: Map<String, String>): BaseTResp<String> = await(
        aegisService.doGetVerifyCodeReq(requestParms)
    )

    suspend fun doCheckVerifyCodeReq(requestParms: Map<String, String>): BaseTResp<String> = await(
        aegisService.doCheckVerifyCodeReq(requestParms)
    )


    /**
     * This makes the same service call as queryUnlockLog, so a guest list comes back in the same
     * SlLogListResp shape. The two differ only in the parameters the caller puts in the map.
     */
    suspend fun queryGuestList(requestMap: Map<String, String>): BaseTResp<SlLogListResp> = await(
        aegisService.queryUnlockLog(requestMap)
    )

    ////////////////////////////////////////////////Aegis//////////////

    suspend fun queryUnlockLog(requestMap: Map<String, String>): BaseTResp<SlLogListResp> = await(
        aegisService.queryUnlockLog(requestMap)
    )

    suspend fun deleteUnlockLog(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.deleteUnlockLog(requestMap)
    )

    suspend fun updateFirmwareVersion(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.updateFirmwareVersion(requestMap)
    )

    suspend fun getAegisOfflineKey(requestMap: Map<String, String>): BaseTResp<OfflineKeyModel> = await(
        aegisService.getAegisOfflineKey(requestMap)
    )

    suspend fun getAegisRemoteInfo(requestMap: Map<String, String>): BaseTResp<DeviceRemoteStausModel> = await(
        aegisService.getAegisRemoteInfo(requestMap)
    )

    /**
     * Returns a list of bind records, whereas qryIsBindLock below returns a single record.
     */
    suspend fun qryIsBindDoorBell(requestMap: Map<String, String>): BaseTResp<List<AegisBindDbModel>> = await(
        aegisService.qryIsBindDoorbell(requestMap)
    )

    suspend fun qryIsBindLock(requestMap: Map<String, String>): BaseTResp<AegisBindDbModel> = await(
        aegisService.qryIsBindLock(requestMap)
    )

    /**
     * This is the only method here whose result is not wrapped in BaseTResp. The model code is
     * passed to the service separately from the map.
     */
    suspend fun checkFirmwaresUpdate(modelCode: String, requestMap: Map<String, String>): FirmwareUpdateResp = await(
        aegisService.checkFirmwaresUpdate(modelCode, requestMap)
    )

    suspend fun doGuestN1Req(requestMap: Map<String, String>): BaseTResp<GuestN1Resp> = await(
        aegisService.doGuestN1Req(requestMap)
    )

    suspend fun doGuestN2Req(requestMap: Map<String, String>): BaseTResp<GuestN2Resp> = await(
        aegisService.doGuestN2Req(requestMap)
    )

    /**
     * Returns a RemoteRandomModel. This class carries none of its values into doRemoteUnLock, so a
     * caller must put whatever the next step needs into that request map itself.
     */
    suspend fun doRemoteUnLockBefore(requestMap: Map<String, String>): BaseTResp<RemoteRandomModel> = await(
        aegisService.doRemoteUnLockBefore(requestMap)
    )

    suspend fun doRemoteUnLock(requestMap: Map<String, String>): BaseTResp<RemoteUnlockResp> = await(
        aegisService.doRemoteUnLock(requestMap)
    )

    suspend fun doGetRemoteUnLockResult(requestMap: Map<String, String>): BaseTResp<UnLockResultModel> = await(
        aegisService.doGetRemoteUnLockResult(requestMap)
    )

    suspend fun doUnPairGateway(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.doUnPairGateway(requestMap)
    )

    suspend fun saveActionValue(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.saveActionValue(requestMap)
    )

    suspend fun getActionValue(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.getActionValue(requestMap)
    )

    suspend fun doStartGatewayUpdate(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.doStartGatewayUpdate(requestMap)
    )

    /**
     * The progress comes back as an Int inside BaseTResp, and any repeated checking is up to the
     * caller.
     */
    suspend fun doCheckGatewayUpdateProgress(requestMap: Map<String, String>): BaseTResp<Int> = await(
        aegisService.doCheckGatewayUpdateProgress(requestMap)
    )

    suspend fun uploadAegisLogs(requestMap: Map<String, String>): BaseTResp<String> = await(
        aegisService.uploadAegisLogs(requestMap)
    )
}
