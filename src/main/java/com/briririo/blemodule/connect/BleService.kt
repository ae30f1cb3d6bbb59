/*
 * Connects to a Bluetooth LE device by MAC address and relays the shared connection helper's
 * callbacks to the rest of the app as broadcasts. A client binds, receives a BleBinder and calls
 * connect. The service then registers itself as the listener on the BleConnectHelper singleton,
 * and each callback it receives is turned into an Intent with a fixed action string and extras.
 * When the service is destroyed, it stops the shared scan and connection helpers.
 */
package com.briririo.blemodule.connect

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import com.briririo.blemodule.data.BleDataReaderHelper
import com.briririo.blemodule.listener.OnConnectListener
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.utils.HexUtil
import com.polidea.rxandroidble2.RxBleConnection
import com.vlog.ViseLog

class BleService : Service(), OnConnectListener {

    /**
     * Each bind returns a new BleBinder, and every binder routes into this service's private
     * connect.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return BleBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ViseLog.i("=====> onStartCommand <=====")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stops scanning, disconnects and unregisters the listener, so the singleton helpers no longer
     * call back into this service.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViseLog.i("=====> onDestroy <=====")
        BleScanHelper.getInstance().dispose()
        BleConnectHelper.getInstance().disconnect()
        BleConnectHelper.getInstance().unRegisterCB()
    }

    interface BleIBinder {
        fun connect(macAddress: String)
    }

    /**
     * It is an inner class so that it can reach the enclosing service's private connect.
     */
    inner class BleBinder : Binder(), BleIBinder {
        override fun connect(macAddress: String) {
            this@BleService.connect(macAddress)
        }
    }

    private fun connect(macAddress: String) {
        var macAddress: String = macAddress
        // Empty addresses are logged and ignored.
        if (TextUtils.isEmpty(macAddress)) {
            ViseLog.i("MAC Address is empty, ble connection dismiss")
            return
        }

        // The address is normalised before it is compared with the connected device,
        // case-insensitively. A repeated request for the device that is already connected
        // therefore does nothing.
        macAddress = BlueUtils.fixMacAddress(macAddress)
        if (BleConnectHelper.getInstance().isConnected() && macAddress.equals(
                    BleConnectHelper.getInstance().macAddress(), ignoreCase = true)) {
            ViseLog.i("Device $macAddress has already connected")
            return
        }

        // Any current link is dropped first, and the new connection is posted to the main looper
        // 600 ms later rather than started in the same call.
        BleConnectHelper.getInstance().registerCB(this)
        BleConnectHelper.getInstance().disconnect()
        ViseLog.i("Start connect: $macAddress")
        Handler(Looper.getMainLooper()).postDelayed({ BleConnectHelper.getInstance().connect(macAddress) }, 600)
    }


    override fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        val intent = Intent().apply {
            action = "com.briririo.action.ble.connect.status"
            // The state is an enum, so it travels as a Serializable extra.
            putExtra("action.extra.ble.status", newState)
        }
        sendBroadcast(intent)
    }

    override fun onDataChange(data: ByteArray, isOtaWrite: Boolean) {
        val intent = Intent()
        // OTA data is broadcast as raw bytes. Other data is hex-encoded, queued in
        // BleDataReaderHelper and broadcast as a String, so receivers must read the extra
        // according to the action.
        if (isOtaWrite) {
            intent.action = "com.briririo.action.ble.data.change.ota"
            intent.putExtra("action.extra.ble.data", data)
        } else {
            val hexStr = HexUtil.encodeHexStr(data)
            BleDataReaderHelper.add(hexStr)
            intent.action = "com.briririo.action.ble.data.change"
            intent.putExtra("action.extra.ble.data", hexStr)
        }
        sendBroadcast(intent)
    }

    override fun onConnectError(throwable: Throwable) {
        // The link is torn down before the Throwable is broadcast as an extra.
        BleConnectHelper.getInstance().disconnect()

        val intent = Intent().apply {
            action = "com.briririo.action.ble.connect.error"
            putExtra("action.extra.ble.error", throwable)
        }
        sendBroadcast(intent)
    }

    override fun onDataReady() {
        val intent = Intent().apply {
            action = "com.briririo.action.ble.data.ready"
        }
        sendBroadcast(intent)
    }

    override fun onWriteSuccess(bytes: ByteArray, isOtaWrite: Boolean) {

    }

    override fun onWriteError() {
        val intent = Intent().apply {
            action = "com.briririo.action.ble.write.error"
        }
        sendBroadcast(intent)
    }

    override fun otaFailed() {
        val intent = Intent().apply {
            action = "com.briririo.action.ble.ota.ready"
        }
        sendBroadcast(intent)
    }

    override fun onConnectComplete() {
        val intent = Intent().apply {
            action = "com.briririo.action.ble.connect.complete"
        }
        sendBroadcast(intent)
    }

}
