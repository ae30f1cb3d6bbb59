/*
 * Reads and writes five lock sound settings over BLE, with tempValues as the shared state.
 * querySoundParams writes a get command, and onParseResp copies the reply into tempValues and
 * posts updateQueryParamsRespMD. setSoundParams encodes tempValues in the same order into a set
 * command, and its reply posts updateSetAutoLockRespMD. registerParserListener must be called
 * first so replies reach onParseResp, and onCleared removes that registration.
 */
package com.briririo.smarthome.compaegis.sound

import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisGetParamsResp
import com.briririo.blemodule.model.AegisSetParamsResp
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.smarthome.base.BaseViewModel
import com.vlog.ViseLog
import okhttp3.internal.toHexString

class AegisSoundViewModel : BaseViewModel(),OnParserListener {

    /**
     * Both flags are only ever posted true, each on its matching reply type, and nothing posts
     * false.
     */
    val updateSetAutoLockRespMD: MutableLiveData<Boolean> = MutableLiveData()
    val updateQueryParamsRespMD: MutableLiveData<Boolean> = MutableLiveData()

    var mAegisVersion = ""

    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }

    fun querySoundParams() {
        var commond = BleCommandHelper.getAegisGetParamsCommand("01")
        ViseLog.e("查询铃声开关:" + commond)
        BleConnectHelper.getInstance().write(commond)
    }

    // Sound parameters in the order they are sent to the lock, one byte each
    val tempValues: Array<Int> by lazy {
        arrayOf(0, 0, 0, 0, 255) }

    /**
     * Reads tempValues when called, in index order 0 to 4, which matches the slices onParseResp
     * fills, so a queried value goes back to the same position.
     */
    fun setSoundParams() {

        val 开关机开关 = BlueUtils.padPreFix(tempValues[0].toHexString(), 1)
        val 门铃音量 = BlueUtils.padPreFix(tempValues[1].toHexString(), 1)
        val 低电量音开关 = BlueUtils.padPreFix(tempValues[2].toHexString(), 1)
        val 锁门提醒音开关 = BlueUtils.padPreFix(tempValues[3].toHexString(), 1)
        val 日夜间模式 = BlueUtils.padPreFix(tempValues[4].toHexString(), 1)

        val content = 开关机开关 + 门铃音量 + 低电量音开关 + 锁门提醒音开关 + 日夜间模式

        var commond = BleCommandHelper.getAegisSetParamsCommand("01", content)
        ViseLog.e("设置门锁声音:" + commond)
        BleConnectHelper.getInstance().write(commond)
    }


    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        BleDataParserHelper.unregisterParserCB(this)
    }

    /**
     * code is ignored; a reply is recognised by its class, and any other value is only logged.
     */
    override fun onParseResp(code: Int, value: Any?) {
        if (value is AegisGetParamsResp) {
            ViseLog.i("查询自动上锁返回(新命令): $value")
            var value = value as AegisGetParamsResp
            // Each value comes from a two-character slice of content: [0,2), [2,4), [4,6), [6,8)
            // and [8,10), so the five values use the first ten characters.
            tempValues[0] =  BlueUtils.parseInt(BlueUtils.getSubString(value.content, 0, 2))
            tempValues[1] =  BlueUtils.parseInt(BlueUtils.getSubString(value.content, 2, 4))
            tempValues[2] =  BlueUtils.parseInt(BlueUtils.getSubString(value.content, 4, 6))
            tempValues[3] =  BlueUtils.parseInt(BlueUtils.getSubString(value.content, 6, 8))
            tempValues[4] =  BlueUtils.parseInt(BlueUtils.getSubString(value.content, 8, 10))

            updateQueryParamsRespMD.postValue(true)

        } else if (value is AegisSetParamsResp) {
            ViseLog.i("设置自动上锁返回(新令): " + value)
            updateSetAutoLockRespMD.postValue(true)
        } else {
            ViseLog.i("Unknown Command error: $value")
        }
    }

}
