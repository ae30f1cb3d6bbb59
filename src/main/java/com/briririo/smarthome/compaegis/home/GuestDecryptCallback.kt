/*
 * Handles a guest N2 ciphertext from the BLE layer. Inside a view model coroutine it sends the
 * token, device pid and ciphertext to the server. It then uses the returned plaintext to build the
 * lock command chosen by mLockStatus, so mDeviceModel and the ciphertext must be non-null by then.
 */
package com.briririo.smarthome.compaegis.home

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.data.interf.IGuestDecryptData
import com.briririo.smarthome.data.GuestN2Resp
import com.vlog.ViseLog

/**
 * 描述 访客N2加密回调
 */
internal class GuestDecryptCallback (val model: AegisHomeViewModel) : IGuestDecryptData {

    override fun decrypt(n2EncryptString: String?) {
        model.launch {
            val params = mutableMapOf<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["devicePid"] = model.mDeviceModel?.pid!!
            params["ciphertext"] = n2EncryptString!!
            // 获取服务器明文菜发送给门锁
            val resultModel = model.aegisRepository.doGuestN2Req(params)
            val n2Response = resultModel.data as GuestN2Resp?
            ViseLog.i("Guest N2 from server: ${n2Response?.plaintext}")
            //获取明文成功后判断指令，分发不同的指令动作
            when(model.mLockStatus){
                0->{
                    //本地关锁
                    model.aegisEncryptCommandHelper?.guestLocalLockCommand(n2Response?.plaintext!!)
                }
                1->{
                    //本地开锁
                    model.aegisEncryptCommandHelper?.guestLocalUnLockCommand(n2Response?.plaintext!!)
                }
                2->{
                    //测试电机
                    model.aegisEncryptCommandHelper?.testMotorCommand()
                }
            }
        }
    }
}
