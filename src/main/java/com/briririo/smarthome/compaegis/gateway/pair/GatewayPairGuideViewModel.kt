/*
 * Receives parsed Bluetooth replies and turns a lock detail reply that shows a gateway bond into
 * an isPairedSuccess event, which the guide fragment observes.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisGetResetStatusResp
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

class GatewayPairGuideViewModel : ViewModel(), OnParserListener {

    /**
     * Copied in by the guide fragment. Nothing in this class reads it.
     */
    var mDeviceModel: DeviceModel? = null

    /**
     * The shown code only ever posts true. A status other than 1 posts nothing and leaves polling
     * running.
     */
    val isPairedSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 注册监听事件
     */
    fun registerParserListener() {
        // Must be balanced by the unregister in onCleared. Otherwise the helper keeps calling a
        // cleared model.
        BleDataParserHelper.registerParserCB(this)
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")

        BleDataParserHelper.unregisterParserCB(this)
    }

    /**
     * A code of 0 means the command succeeded. Each status-1 detail reply posts again, so
     * observers can fire more than once.
     */
    override fun onParseResp(code: Int, value: Any?) {
        if (code == 0) {
            //命令回调成功
            if (value is AegisGetResetStatusResp) {
                ViseLog.i(value)
            } else if (value is AegisDetailResp) {
                ViseLog.i("查询门锁详细信息返回: $value")
                if (value.hubBindStatus == 1) {
                    //门锁与网关已经绑定上了
                    isPairedSuccess.postValue(true)
                }
            }
        } else {
            //命令回调不成功
            ViseLog.i("Command error $value")
        }
    }

}
