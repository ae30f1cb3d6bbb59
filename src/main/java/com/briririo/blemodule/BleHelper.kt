/*
 * Keeps process-wide Bluetooth LE state: the Application and an RxAndroidBle client, both set by
 * init, plus mutable version and sub-command strings with defaults. init must run first, because
 * hasPermission, isBleEnable and the Android 12 path of checkBlePermission read the lateinit
 * application and throw before it is set. checkBlePermission chooses which runtime permissions to
 * require by Android version. isBleEnable asks the system BluetoothManager whether the adapter is
 * on.
 */
package com.briririo.blemodule

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient

object BleHelper {
    var currentDeviceType = 0
    lateinit var application: Application

    lateinit var rxBleClient: RxBleClient

    var isBleLogEnable = true

    @JvmStatic
    fun init(application: Application, isLogout: Boolean) {
        BleHelper.application = application
        // updateLogOptions is static, so the level chosen here applies library-wide, not only to
        // this client.
        rxBleClient = RxBleClient.create(application)
        // Logging is verbose only when isLogout is set, otherwise disabled
        RxBleClient.updateLogOptions(
            LogOptions.Builder()
                .setLogLevel(if (isLogout) LogConstants.VERBOSE else LogConstants.NONE)
                .setMacAddressLogSetting(LogConstants.MAC_ADDRESS_FULL)
                .setUuidsLogSetting(LogConstants.UUIDS_FULL)
                .setShouldLogAttributeValues(true)
                .build()
        )

    }


    var x1FirmwareVersion = "v9.1.12.48"

    var x1CurrentCommonSubCommand = "01"

    @get:Deprecated("Do not Use")
    val isAndroid12AutoUnlock: Boolean
        get() = false

    /**
     * S is API level 31, so this is true on Android 12 and later.
     */
    val isAndroid12: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun hasPermission(permission: String): Boolean {
        return application.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun checkBlePermission(context: Context): Boolean {
        return if (isAndroid12) {
            // This is true only when both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted, and
            // missing either gives false.
            !(!hasPermission("android.permission.BLUETOOTH_CONNECT") || !hasPermission("android.permission.BLUETOOTH_SCAN"))
        } else {
            // Below Android 12, API 29 to 30 (above P, which is 28) requires fine location and API
            // 28 and lower requires coarse location; for example, API 30 without fine location
            // returns false.
            !(Build.VERSION.SDK_INT > Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
        }
    }

    @JvmStatic
    fun isBleEnable(): Boolean {
        val bluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A null adapter, as on a device without Bluetooth, yields false instead of throwing.
        return bluetoothManager.adapter?.isEnabled ?: false
    }
}
