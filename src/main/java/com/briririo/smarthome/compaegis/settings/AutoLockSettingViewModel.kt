package com.briririo.smarthome.compaegis.settings

import androidx.lifecycle.MutableLiveData

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisGetParamsResp
import com.briririo.blemodule.model.AegisIsAutoLockResp
import com.briririo.blemodule.model.AegisSetAutoLockResp
import com.briririo.blemodule.model.AegisSetParamsResp
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseViewModel
import com.vlog.ViseLog

import okhttp3.internal.toHexString

class AutoLockSettingViewModel : BaseViewModel(), OnParserListener {

    /**
     * Carries the set result: old-format replies always post true, and new-format replies post
     * whether result is 0.
     */
    val updateSetAutoLockRespMD = MutableLiveData<Boolean>()
    val updateQueryAutoLockRespMD = MutableLiveData<AegisIsAutoLockResp>()
    val updateAutoUnlockSecondMD = MutableLiveData<Int>()
    val updateAutoUnlockDelayLockMD = MutableLiveData<Int>()

    /**
     * Must be assigned before queryAutoLock or setAutoLock, because both compare it with the
     * version threshold to choose the command format.
     */
    var mAegisVersion = ""

    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }

    fun queryAutoLock() {
        val isNewVersion = ModelCodeUtil.Setting.isOverVerVersion(mAegisVersion, "2.1.3.9")
        val cmd = if (isNewVersion) BleCommandHelper.getAegisGetParamsCommand("02")
        else BleCommandHelper.getAegisQryIsAutoLockCommand()
        ViseLog.e("查询自动上锁:" + cmd)
        BleConnectHelper.getInstance().write(cmd)
    }

    fun setAutoLock(isAutoLock:Boolean, second:Int, delayLock:Int) {
        val isNewVersion = ModelCodeUtil.Setting.isOverVerVersion(mAegisVersion, "2.1.3.9")
        val cmd = if (isNewVersion){
            var onOff = if (isAutoLock) "01" else "00"
            // Each number becomes its Int.toHexString form, passed through padPreFix with width 2.
            // For example, true, 16 and 32 give "01" + "10" + "20" = "011020".
            var second = BlueUtils.padPreFix(second.toHexString(), 2)
            var delayLock = BlueUtils.padPreFix(delayLock.toHexString(), 2)
            val content = "${onOff}${second}${delayLock}"
            BleCommandHelper.getAegisSetParamsCommand("02", content)
        }else{
            BleCommandHelper.getAegisSetAutoLockCommandNotEncrypt(isAutoLock)
        }
        ViseLog.e("设置开启自动上锁:" + cmd)
        BleConnectHelper.getInstance().write(cmd)
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        BleDataParserHelper.unregisterParserCB(this)
    }

    /**
     * Dispatches by the reply's runtime type. Both old and new query replies end in
     * updateQueryAutoLockRespMD, so observers don't depend on the lock's format.
     */
    override fun onParseResp(code: Int, resp: Any?) {
        if (resp is AegisIsAutoLockResp) {
            ViseLog.i("查询自动上锁返回(旧命令): $resp")
            updateQueryAutoLockRespMD.postValue(resp)
        } else if (resp is AegisSetAutoLockResp) {
            ViseLog.i("设置自动上锁返回(旧命令): $resp")
            updateSetAutoLockRespMD.postValue(true)
        } else if (resp is AegisGetParamsResp) {
            ViseLog.i("查询自动上锁返回(新命令): $resp")
            // content layout: on/off flag, auto-lock second, delay lock
            val isAutoLock = BlueUtils.parseInt(BlueUtils.getSubString(resp.content, 0, 2)) == 1
            // Second and delay are each read from four-character fields (chars 2–6 and 6–10),
            // while the flag takes only chars 0–2.
            val second = BlueUtils.parseInt(BlueUtils.getSubString(resp.content, 2,6))
            val delayLock = BlueUtils.parseInt(BlueUtils.getSubString(resp.content, 6,10))
            // Only isOpen is set on the repackaged bean, so the two numbers reach observers solely
            // through their own LiveData.
            val respBean = AegisIsAutoLockResp()
            respBean.isOpen = isAutoLock
            updateQueryAutoLockRespMD.postValue(respBean)
            updateAutoUnlockSecondMD.postValue(second)
            updateAutoUnlockDelayLockMD.postValue(delayLock)
        } else if (resp is AegisSetParamsResp && resp.property == 2) {
            ViseLog.i("设置自动上锁返回(新令): $resp")
            // Only the auto-lock parameter's reply counts; a non-zero result is the lock refusing it.
            updateSetAutoLockRespMD.postValue(resp.result == 0)
        } else {
            ViseLog.i("Unknown Command error: $resp")
        }
    }

}
