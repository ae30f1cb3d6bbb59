/*
 * Sends a hit-threshold (sensitivity) command to a BLE device and turns the parsed replies into
 * LiveData for the screen. Callers set mDeviceModel and call initOfflineKey and
 * registerParserListener before setBreakInSensitivity, because the command helper is built from
 * the offline key and tiny uid that initOfflineKey loads from Session. Replies arrive in
 * onParseResp through BleDataParserHelper. onCleared destroys the helper and unregisters the
 * listener.
 */
package com.briririo.smarthome.compaegis.break_

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisSetHitThresholdResp
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

class BreakSensorViewModel : BaseViewModel(), OnParserListener {

    var mDeviceModel: DeviceModel? = null
    private var mOfflineKey: String? = null
    private var mTinyUid: String? = null

    private var mAegisEncryptCommandHelper: AegisEncryptCommandHelper? = null

    val updateSetSensitivityRespMD = MutableLiveData<Boolean>()

    val updateQuerySensitivityRespMD = MutableLiveData<AegisDetailResp>()

    /**
     * Last sensitivity passed to setBreakInSensitivity; the set reply only posts true, so this
     * field keeps the requested value.
     */
    var mValueSet = 0



    fun registerParserListener(){
        BleDataParserHelper.registerParserCB(this)
    }

    fun initOfflineKey(){
        var userInfo = Session.getUserInfo()
        mTinyUid = userInfo?.tinyuid

        // Only a guestFlag equal to 1 counts as guest; a null device model or a null flag means
        // not a guest.
        var isGuest = (mDeviceModel?.guestFlag != null && mDeviceModel?.guestFlag == 1)

        // Guests keep the current offline key
        if (!isGuest){
            val slGenKeyInfo: SLGenKeyModel? = Session.getSLGenKeyInfo(mDeviceModel?.btAddress)
            // A missing stored key or uid clears the offline key, so setBreakInSensitivity will
            // refuse to send.
            if (slGenKeyInfo == null || null == mTinyUid) {
                mOfflineKey = null
            } else {
                // The stored offline key is Base64 text; its decoded form goes to
                // Session.getOfflineKey to get the key used for commands.
                val fromBASE64 = NormalUtil.getFromBASE64(slGenKeyInfo.offlineKey)
                mOfflineKey = Session.getOfflineKey(fromBASE64)
                ViseLog.i("====> TinyUid : $mTinyUid, mOfflineKey loaded");
            }
        }
    }

    fun setBreakInSensitivity(context : Context,progress: Int){
        if (TextUtils.isEmpty(mOfflineKey) || TextUtils.isEmpty(mTinyUid)) {
            return ViseLog.e("OfflineKey 或 TInyUid为空")
        }
        // The helper is built once and then reused, so a later key change from initOfflineKey does
        // not reach it.
        if(mAegisEncryptCommandHelper == null){
            mAegisEncryptCommandHelper = AegisEncryptCommandHelper(context, mOfflineKey!!, mTinyUid!!)
        }
        ViseLog.i("设置门锁灵敏度:${progress}")
        mValueSet = progress
        mAegisEncryptCommandHelper?.setHitThresholdCommand(progress)
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        mAegisEncryptCommandHelper?.destroy()
        BleDataParserHelper.unregisterParserCB(this)
    }

    /**
     * postValue lets replies be published from whatever thread the parser calls back on; other
     * reply types are only logged.
     */
    override fun onParseResp(code: Int, value: Any?) {
        when (value) {
            is AegisDetailResp -> {
                ViseLog.i("门锁详情返回（灵敏度）: $value")
                updateQuerySensitivityRespMD.postValue(value)
            }
            is AegisSetHitThresholdResp -> {
                ViseLog.i("设置撞击灵敏度返回: $value")
                updateSetSensitivityRespMD.postValue(true)
            }
            else -> {
                ViseLog.i("Unknown Command error: $value")
            }
        }
    }
}
