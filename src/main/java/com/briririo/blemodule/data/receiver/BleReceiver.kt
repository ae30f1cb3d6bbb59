/*
 * Routes incoming broadcasts by their action string. Text pushed from the lock goes into the
 * shared BleDataReaderHelper buffer. Readiness, connection state, connection errors and OTA byte
 * replies go to the OnConnectListener passed in at construction.
 */
package com.briririo.blemodule.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.briririo.blemodule.data.BleDataReaderHelper
import com.briririo.blemodule.listener.OnConnectListener
import com.polidea.rxandroidble2.RxBleConnection
import com.vlog.ViseLog

/**
 *@Description:
 *    蓝牙接收器，接收业务方需要的一系列消息并将其分发给业务方对应的接口
 **/
class BleReceiver(private val callBack: OnConnectListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when (action) {
            "com.briririo.action.ble.data.change" -> {//门锁推送消息到APP端
                val parsedString = intent.getStringExtra("action.extra.ble.data")
                BleDataReaderHelper.add(parsedString)
            }
            "com.briririo.action.ble.data.ready" -> {//门锁初始化(notify)就绪
                callBack.onDataReady()
            }
            "com.briririo.action.ble.connect.status" -> {
                // The extra must be present and be of this type, because the cast is to a non-null
                // type.
                val status: RxBleConnection.RxBleConnectionState =
                    intent.getSerializableExtra("action.extra.ble.status") as RxBleConnection.RxBleConnectionState
                callBack.onConnectionStateChange(status)
            }
            "com.briririo.action.ble.connect.error" -> {
                // Whatever is stored under this key must be a Throwable for the cast below to
                // succeed.
                val error = intent.getSerializableExtra("action.extra.ble.error")
                callBack.onConnectError(error as Throwable)
            }
            "com.briririo.action.ble.data.change.ota" -> {//处理门锁OTA的回应
                val otaResp = intent.getByteArrayExtra("action.extra.ble.data")
                // A missing OTA payload is only logged, and the listener is not called.
                if (null != otaResp) {
                    // true marks this data as OTA traffic, which separates it from the ordinary
                    // data path above.
                    callBack.onDataChange(otaResp, true)
                } else {
                    ViseLog.e("OTA onDataChange data null")
                }
            }
        }
    }
}
