/*
 * Implements the lock service interface by passing each call and its arguments unchanged to the
 * wrapped AegisService, then returning the Retrofit Call it gives back. Nothing is sent or awaited
 * here: the caller executes or enqueues the Call, which can run only once. The methods share no
 * state beyond the wrapped service and enforce no order between calls, so any required sequence is
 * up to the caller.
 */
package com.briririo.smarthome.network.delegate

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
 * Holds the wrapped service as its only field; every override reads it, and nothing changes it
 * after construction.
 */
class SmartLockDelegate constructor(
        private val delegate: AegisService
) :AegisService {

    /**
     * Unlike the rest, this response is FirmwareUpdateResp itself rather than a BaseTResp wrapper.
     * modelCode goes as a separate argument ahead of the map.
     */
    override fun checkFirmwaresUpdate(modelCode: String, parameter: Map<String, String>): Call<FirmwareUpdateResp> {
        return delegate.checkFirmwaresUpdate( modelCode,  parameter)
    }

    override fun deleteUnlockLog(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.deleteUnlockLog( parameter)
    }

    /**
     * The body carries an Int. Repeated checks need a new Call from each invocation, or a clone,
     * since one Call can run only once.
     */
    override fun doCheckGatewayUpdateProgress(parameter: Map<String, String>): Call<BaseTResp<Int>> {
        return delegate.doCheckGatewayUpdateProgress( parameter)
    }

    override fun doCheckVerifyCodeReq(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.doCheckVerifyCodeReq( parameter)
    }

    override fun doGetRemoteUnLockResult(parameter: Map<String, String>): Call<BaseTResp<UnLockResultModel>> {
        return delegate.doGetRemoteUnLockResult( parameter)
    }

    override fun doGetVerifyCodeReq(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.doGetVerifyCodeReq( parameter)
    }

    override fun doGuestN1Req(parameter: Map<String, String>): Call<BaseTResp<GuestN1Resp>> {
        return delegate.doGuestN1Req( parameter)
    }

    override fun doGuestN2Req(parameter: Map<String, String>): Call<BaseTResp<GuestN2Resp>> {
        return delegate.doGuestN2Req( parameter)
    }

    override fun doPasswordCheckReq(parameter: Map<String, String>): Call<BaseTResp<VerifyPasswordResult>> {
        return delegate.doPasswordCheckReq( parameter)
    }

    /**
     * Forwards exactly like the other methods. No value from doRemoteUnLockBefore is read or added
     * here, so the caller must put whatever it needs into the map.
     */
    override fun doRemoteUnLock(parameter: Map<String, String>): Call<BaseTResp<RemoteUnlockResp>> {
        return delegate.doRemoteUnLock( parameter)
    }

    override fun doRemoteUnLockBefore(parameter: Map<String, String>): Call<BaseTResp<RemoteRandomModel>> {
        return delegate.doRemoteUnLockBefore( parameter)
    }

    override fun doStartGatewayUpdate(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.doStartGatewayUpdate( parameter)
    }

    override fun doUnPairGateway(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.doUnPairGateway( parameter)
    }

    override fun getActionValue(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.getActionValue( parameter)
    }

    override fun getAegisOfflineKey(parameter: Map<String, String>): Call<BaseTResp<OfflineKeyModel>> {
        return delegate.getAegisOfflineKey( parameter)
    }

    override fun getAegisRemoteInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>> {
        return delegate.getAegisRemoteInfo( parameter)
    }

    /**
     * Returns a list of binding models, while qryIsBindLock below returns a single one, so callers
     * must handle the two shapes differently.
     */
    override fun qryIsBindDoorbell(parameter: Map<String, String>): Call<BaseTResp<List<AegisBindDbModel>>> {
        return delegate.qryIsBindDoorbell( parameter)
    }

    override fun qryIsBindLock(parameter: Map<String, String>): Call<BaseTResp<AegisBindDbModel>> {
        return delegate.qryIsBindLock( parameter)
    }

    override fun queryDeviceLocation(parameter: Map<String, String>): Call<BaseTResp<AegisLocationModel>> {
        return delegate.queryDeviceLocation( parameter)
    }

    override fun queryUnlockLog(parameter: Map<String, String>): Call<BaseTResp<SlLogListResp>> {
        return delegate.queryUnlockLog( parameter)
    }

    override fun saveActionValue(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.saveActionValue( parameter)
    }

    override fun saveDeviceLocation(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.saveDeviceLocation( parameter)
    }

    /**
     * pid travels as its own argument next to the map and is forwarded in the same order.
     */
    override fun updateDeviceShowStatus(pid: String, parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.updateDeviceShowStatus(pid, parameter)
    }

    override fun updateFirmwareVersion(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.updateFirmwareVersion( parameter)
    }

    override fun uploadAegisLogs(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.uploadAegisLogs( parameter)
    }
}
