/*
 * Wraps the AegisService calls for the smart lock behind that same interface, passing each one to
 * a proxy built once from BriririoHttp when the object is constructed. The calls cover device
 * location and display status, password and verification-code checks, unlock logs, firmware and
 * gateway updates, offline keys, doorbell and lock binding, guest requests and remote unlocking.
 * Each method forwards its arguments unchanged and returns the delegate's retrofit2.Call without
 * executing it, so execution, threading and error handling stay with the caller. The only state
 * shared between calls is the proxy, so this class imposes no order on them.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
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
import com.briririo.smarthome.network.api.AegisService

import retrofit2.Call

/**
 *      desc   : aegis智能门锁相关接口
 */
class SmartLockHttpImpl : AegisService {

    /**
     * Created per instance, so two SmartLockHttpImpl objects each obtain their own proxy from the
     * shared BriririoHttp instance.
     */
    private val mService: AegisService =
        BriririoHttp.getInstance().create(AegisService::class.java)

    override fun saveDeviceLocation(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.saveDeviceLocation(parameter)
    }

    override fun queryDeviceLocation(parameter: Map<String, String>): Call<BaseTResp<AegisLocationModel>> {
        return mService.queryDeviceLocation(parameter)
    }

    /**
     * The pid is passed as a separate argument beside the map, and both go to the delegate in the
     * same order.
     */
    override fun updateDeviceShowStatus(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return mService.updateDeviceShowStatus(pid, parameter)
    }

    override fun doPasswordCheckReq(parameter: Map<String, String>): Call<BaseTResp<VerifyPasswordResult>> {
        return mService.doPasswordCheckReq(parameter)
    }

    override fun doGetVerifyCodeReq(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.doGetVerifyCodeReq(parameter)
    }

    override fun doCheckVerifyCodeReq(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.doCheckVerifyCodeReq(parameter)
    }

    override fun queryUnlockLog(parameter: Map<String, String>): Call<BaseTResp<SlLogListResp>> {
        return mService.queryUnlockLog(parameter)
    }

    override fun deleteUnlockLog(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.deleteUnlockLog(parameter)
    }

    override fun updateFirmwareVersion(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.updateFirmwareVersion(parameter)
    }

    override fun getAegisOfflineKey(parameter: Map<String, String>): Call<BaseTResp<OfflineKeyModel>> {
        return mService.getAegisOfflineKey(parameter)
    }

    override fun getAegisRemoteInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>> {
        return mService.getAegisRemoteInfo(parameter)
    }

    /**
     * The doorbell binding query returns a list of AegisBindDbModel, while the lock query below
     * returns a single one, so callers must handle the two shapes differently.
     */
    override fun qryIsBindDoorbell(parameter: Map<String, String>): Call<BaseTResp<List<AegisBindDbModel>>> {
        return mService.qryIsBindDoorbell(parameter)
    }

    override fun qryIsBindLock(parameter: Map<String, String>): Call<BaseTResp<AegisBindDbModel>> {
        return mService.qryIsBindLock(parameter)
    }

    /**
     * Unlike the other methods, this result is not wrapped in BaseTResp, so a caller reads
     * FirmwareUpdateResp directly instead of unwrapping an envelope.
     */
    override fun checkFirmwaresUpdate(
        modelCode: String,
        parameter: Map<String, String>
    ): Call<FirmwareUpdateResp> {
        return mService.checkFirmwaresUpdate(modelCode, parameter)
    }

    override fun doGuestN1Req(parameter: Map<String, String>): Call<BaseTResp<GuestN1Resp>> {
        return mService.doGuestN1Req(parameter)
    }

    override fun doGuestN2Req(parameter: Map<String, String>): Call<BaseTResp<GuestN2Resp>> {
        return mService.doGuestN2Req(parameter)
    }

    /**
     * The three remote-unlock calls are separate requests, each with its own result model. Nothing
     * here links the RemoteRandomModel returned by this call to the later calls, so any sequencing
     * belongs to the caller.
     */
    override fun doRemoteUnLockBefore(parameter: Map<String, String>): Call<BaseTResp<RemoteRandomModel>> {
        return mService.doRemoteUnLockBefore(parameter)
    }

    override fun doRemoteUnLock(parameter: Map<String, String>): Call<BaseTResp<RemoteUnlockResp>> {
        return mService.doRemoteUnLock(parameter)
    }

    override fun doGetRemoteUnLockResult(parameter: Map<String, String>): Call<BaseTResp<UnLockResultModel>> {
        return mService.doGetRemoteUnLockResult(parameter)
    }

    override fun doUnPairGateway(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.doUnPairGateway(parameter)
    }

    override fun saveActionValue(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.saveActionValue(parameter)
    }

    override fun getActionValue(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.getActionValue(parameter)
    }

    override fun doStartGatewayUpdate(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.doStartGatewayUpdate(parameter)
    }

    /**
     * The progress comes back as an Int inside BaseTResp. If it must be polled, the caller has to
     * request a new Call each time, since a retrofit2.Call can be executed only once.
     */
    override fun doCheckGatewayUpdateProgress(parameter: Map<String, String>): Call<BaseTResp<Int>> {
        return mService.doCheckGatewayUpdateProgress(parameter)
    }

    override fun uploadAegisLogs(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.uploadAegisLogs(parameter)
    }
}
