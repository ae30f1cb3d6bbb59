/*
 * Handles the boot broadcast by scanning the devices stored in Session and starting the
 * auto-unlock router service if one of them needs it, then opens SplashActivity. As a side effect,
 * the scan replaces each scanned device's saved password with its decrypted value.
 */
package com.briririo.smarthome.compsplash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.common.ConstantValue
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog

class BootCompletedReceiver : BroadcastReceiver() {

    private val ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_BOOT_COMPLETED) {
            ViseLog.i("Briririo App is started")

            if (isNeedStartAutoServer()) {//是否需要开启自动开门服务
                ConstantValue.IsNeedStopAutoUnlockService = false
                val autoService =
                    ARouter.getInstance().build("/aegis_service/autounlock")
                        .navigation() as RouterService
                autoService.startService(null)
            }

            val intent = Intent(context, SplashActivity::class.java)
            // A receiver's context is not an activity, so NEW_TASK is required; with a null
            // context nothing is launched.
            intent.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context?.apply { startActivity(intent) }
        }
    }

    /**
     * Returns true at the first device with model code 010601 whose auto-unlock is on for its pid,
     * so later devices are not decrypted. A null or empty list gives false.
     */
    private fun isNeedStartAutoServer(): Boolean {

        Session.getAllDevices()?.forEach {
            if (it.modelCode.equals("010310")) {
                // This only ends this lambda call, so it skips to the next device, like continue.
                return@forEach
            }
            //已保存的设备密码是密文，需要解密
            if (!TextUtils.isEmpty(it.devicePassword)) {
                // Overwrites the session object's ciphertext in place; an empty result is only
                // logged.
                it.devicePassword = AesUtil.decryptWithIVHexStr(
                    it.devicePassword,
                    EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext),
                    EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext),
                    true
                )
                if (TextUtils.isEmpty(it.devicePassword)) {
                    ViseLog.e("Device password decrypt failure : ${it.deviceName}")
                }
            }
            if ("010601".equals(it.modelCode)) {
                if (MKAutoUnLockUtil.getIsAutoUnLockOpen(it.pid)) {
                    return true
                }
            }
        }

        return false
    }
}
