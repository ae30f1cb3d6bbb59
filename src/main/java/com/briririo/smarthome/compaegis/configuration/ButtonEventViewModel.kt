/*
 * Keeps a lock's button-event settings (an enable type and a timeout) in step over BLE, and saves
 * or reads action values through the repository. Each setting has a confirmed field and a Tmp
 * field. The UI edits the Tmp fields, setActionFromBle sends them, and onParseResp updates both
 * from the lock's replies before posting updateActionUI. The parser listener must be registered
 * before querying or setting, or replies never reach onParseResp. onCleared removes it again.
 */
package com.briririo.smarthome.compaegis.configuration

import androidx.lifecycle.MutableLiveData

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.model.AegisGetParamsResp
import com.briririo.blemodule.model.AegisSetParamsResp
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.cache.MemoryCache
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

import okhttp3.internal.toHexString

class ButtonEventViewModel(private val repository: AegisRepository) : BleViewModel() {

    var mDeviceModel: DeviceModel? = null
    /**
     * Confirmed timeout. It changes only from a get response or an accepted set, while mTimeoutTmp
     * holds the value being edited and sent.
     */
    var mTimeout: Int = 0
    var mTimeoutTmp: Int = 0
    var mAegisVersion: String? = ""
    /**
     * Stays -1 until the first get response arrives.
     */
    var actionEnableType: Int = -1
    /**
     * Edit copy of actionEnableType. Until a get response arrives it holds
     * ConstantValue.EXECACTION_3, so a set sent before any query uses that value.
     */
    var actionEnableTypeTmp: Int = ConstantValue.EXECACTION_3.toInt()

    var saveActionValueMD = MutableLiveData<BaseTResp<String>>()
    var getActionValueMD = MutableLiveData<BaseTResp<String>>()
    var updateActionUI = MutableLiveData<Boolean>()

    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }

    fun queryActionFromBle() {
        var command = BleCommandHelper.getAegisGetParamsCommand("03")
        ViseLog.e("查询 ButtonEvent:$command")
        BleConnectHelper.getInstance().write(command)
    }

    fun setActionFromBle() {
        var enableTypeStr: String = BlueUtils.padPreFix(actionEnableTypeTmp.toString(), 1)
        // The timeout goes out as hex text after the enable type.
        var timeoutStr: String = BlueUtils.padPreFix(mTimeoutTmp.toHexString(), 2)

        var content = "$enableTypeStr$timeoutStr"
        var command = BleCommandHelper.getAegisSetParamsCommand("03", content)
        ViseLog.e("设置 ButtonEvent:$command  actionEnableTypeTmp:$actionEnableTypeTmp, " +
                " mTimeoutTmp:$mTimeoutTmp ")
        BleConnectHelper.getInstance().write(command)
    }

    /**
     * A set response carries no values, so when the lock accepts the write the confirmed fields are
     * taken from the Tmp fields that were sent.
     */
    override fun onParseResp(code: Int, data: Any?) {
        if (data is AegisGetParamsResp) {
            ViseLog.i("查询ButtonEvent返回(新命令03): $data")
            // The enable type is read from content slice 0–2 and the timeout from slice 2–6.
            actionEnableType = BlueUtils.parseInt(BlueUtils.getSubString(data.content, 0, 2))
            mTimeout = BlueUtils.parseInt(BlueUtils.getSubString(data.content, 2, 6))

            // Overwriting the Tmp fields drops unsent edits, so the next set starts from what the
            // lock reported.
            actionEnableTypeTmp = actionEnableType
            mTimeoutTmp = mTimeout
            ViseLog.i("actionEnableType : $actionEnableType,  timeout: $mTimeout")
            updateActionUI.postValue(true)
        } else if (data is AegisSetParamsResp) {
            ViseLog.i("设置ButtonEvent返回(新命令03): $data" + ", actionEnableTypeTmp:$actionEnableTypeTmp, " +
                    " mTimeoutTmp:$mTimeoutTmp ")
            // A non-zero result is the lock refusing the write, so the confirmed values stay.
            if (data.result == 0) {
                actionEnableType = actionEnableTypeTmp
                mTimeout = mTimeoutTmp
            }
            // This is posted on a refused write as well, so observers hear back either way.
            updateActionUI.postValue(true)
        } else {
            ViseLog.i("Unknown Command error: $data")
        }
    }

    fun saveActionValue(devicePid: String, actionType: String, actionValue: String) {
        var params: MutableMap<String, String> = HashMap()
        // A token is sent only when the memory cache holds "mcache_token". A null token from
        // MKDataUtil is sent as an empty string.
        if (MemoryCache.getInstance().get("mcache_token") != null) {
            val token: String? = MKDataUtil.getToken()
            params.put("token", token ?: "")
        }
        params.put("devicePid", devicePid)
        params.put("actionType", actionType)
        params.put("actionValue", actionValue)

        launchNet {
            val resp = repository.saveActionValue(params)
            ViseLog.i("请求保存设备动作配置信息接口返回")
            // postValue can be called from any thread, so the result can be delivered from inside
            // launchNet.
            saveActionValueMD.postValue(resp)
        }
    }

    fun getActionValue(devicePid: String, actionType: String) {
        var params: MutableMap<String, String> = HashMap()
        params.put("devicePid", devicePid)
        params.put("actionType", actionType)

        launchNet {
            val resp = repository.getActionValue(params)
            ViseLog.i("请求读取动作配置信息接口返回")
            getActionValueMD.postValue(resp)
        }
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        // This stops the parser helper from calling back into a cleared view model.
        BleDataParserHelper.unregisterParserCB(this)
    }
}
