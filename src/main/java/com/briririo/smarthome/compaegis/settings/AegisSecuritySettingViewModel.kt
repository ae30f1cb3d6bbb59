/*
 * Sends query and set commands for parameter "04" over the shared BLE connection and turns the
 * parsed replies into LiveData. registerParserListener must be called before commands go out,
 * because replies reach onParseResp only through BleDataParserHelper. onCleared unregisters the
 * listener. Query replies go to updateQuerySecurityRespMD and set replies to
 * updateSetSecurityRespMD.
 */
package com.briririo.smarthome.compaegis.settings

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

class AegisSecuritySettingViewModel : BaseViewModel(), OnParserListener {
    val updateSetSecurityRespMD = MutableLiveData<Boolean>()
    val updateQuerySecurityRespMD = MutableLiveData<Boolean>()
    var mAegisVersion = ""
    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }


    // 查询
    fun querySecuritySetting() {
        //命令发送成功 等待回调
        val query = BleCommandHelper.getAegisGetParamsCommand("04")
        ViseLog.e("未关门上锁提醒:$query")
        // Nothing is returned here; the answer arrives later as an AegisGetParamsResp in
        // onParseResp.
        BleConnectHelper.getInstance().write(query)
    }

    //设置自动上锁 true 开启
    fun setSecuritySetting(isOpen: Boolean) {
        val setCommand = BleCommandHelper.getAegisSetParamsCommand(
            "04",
            if (isOpen) "01" else "00"
        )
        ViseLog.e("设置未关门上锁提醒:$setCommand")
        BleConnectHelper.getInstance().write(setCommand)
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        BleDataParserHelper.unregisterParserCB(this)
    }

    override fun onParseResp(code: Int, value: Any?) {
        // Other parsed responses from the shared parser also arrive here, so dispatch is by
        // response type.
        when (value) {
            //查询
            is AegisGetParamsResp -> {
                ViseLog.i("查询自动上锁返回(新命令): $value")
                //获取返回值
                val content = BlueUtils.getSubString(value.content, 0, 2)
                val ret = BlueUtils.parseInt(content) == 1//0关闭 1开启
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                updateQuerySecurityRespMD.postValue(ret)
            }
            //设置
            is AegisSetParamsResp -> {
                ViseLog.i("设置未关门上锁提醒(新令): $value")
                // A non-zero result is the lock refusing the write.
                updateSetSecurityRespMD.postValue(value.result == 0)
            }
            else               -> {
                ViseLog.i("Unknown Command error: $value")
            }
        }
    }
}
