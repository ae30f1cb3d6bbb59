/*
 * Base activity for Bluetooth Low Energy screens. It starts BleService, binds to it while the
 * screen is resumed and unbinds on pause. It asks the user to enable Bluetooth, with a permission
 * step on Android 12. It runs a location-permission flow whose outcome is posted to mBleViewModel.
 * While resumed, a one-second timer sends a periodic command to model "010601" devices. onResume
 * schedules the bind and the timer 150 ms late, and onPause cancels both, so the two must stay
 * paired.
 */
package com.briririo.smarthome.base

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.connect.BleService
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.permission.runWithPermissions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsOptions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

/**
 * 涉及蓝牙界面的基类封装
 */
abstract class BaseBleDataBindingActivity : BaseDataBindingActivity() {

    /**
     * Set only by mConnection once the service connects, and cleared on disconnect, so it is null
     * until the bind completes.
     */
    var mServiceBinder: BleService.BleIBinder? = null
    /**
     * Left false, the service keeps running after this activity is destroyed; a subclass sets true
     * to stop it in onDestroy.
     */
    protected var stopServiceWhenFinished: Boolean = false
    /**
     * Supplied by subclasses; while null, permission results are dropped and the timer does
     * nothing.
     */
    protected var mBleViewModel: BleViewModel? = null

    /**
     * Read only by the refuse dialog's cancel button.
     */
    protected var isFinishWhenLocationRefuse: Boolean = false //位置定位被拒后是否关闭界面
    /**
     * onPause clears every pending callback on this main-thread handler, including the delayed
     * resume work.
     */
    val HANDLER = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set true here and in the delayed resume block, and set false in onPause, so it follows
        // whether a BLE screen is in front.
        ConstantValue.IsNeedStopAutoUnlockService = true
        doStartService()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationPermisionDialog?.dismiss()

        if (stopServiceWhenFinished) {
            doStopService()
        }
    }

    protected open fun doStartService() {
        // On Android 12 this path never calls startService. It only asks to enable Bluetooth,
        // first requesting BLUETOOTH_CONNECT if it is missing, and requestBluetoothConnect then
        // continues the flow.
        if (BleHelper.isAndroid12) {
            ViseLog.i("Android12 方式开启蓝牙Ble申请")
            if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                bleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                requestBluetoothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            startService(Intent(this@BaseBleDataBindingActivity, BleService::class.java))
        }
    }

    private fun hasPermission(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    protected open fun doStopService() {

        stopService(Intent(this@BaseBleDataBindingActivity, BleService::class.java))
    }

    override fun onResume() {
        super.onResume()
        // If onPause runs within these 150 ms, removeCallbacksAndMessages drops this block, so no
        // bind or timer is left behind.
        HANDLER.postDelayed({
            // Before Android 12 the service is started again on every resume; startService on a
            // running service only delivers another start command.
            if (!BleHelper.isAndroid12) {
                doStartService()
            }
            doBind()
            startAllTimer()
            ConstantValue.IsNeedStopAutoUnlockService = true
        }, 150L)
        ViseLog.i("===>onResume IsNeedStopAutoUnlockService:${ConstantValue.IsNeedStopAutoUnlockService}")
    }

    override fun onPause() {
        super.onPause()

        //干掉定时器
        rxAllTimerUtil?.cancel()

        doUnbind()

        // Discards the delayed resume block if it has not run yet.
        HANDLER.removeCallbacksAndMessages(null) //清空消息队列

        ConstantValue.IsNeedStopAutoUnlockService = false
        ViseLog.i("===>onPause IsNeedStopAutoUnlockService:${ConstantValue.IsNeedStopAutoUnlockService}")

    }

    /**
     * Property initializer, so it is registered during construction, before the activity starts,
     * as the Activity Result API requires. Only a RESULT_OK result is logged.
     */
    private val bleActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                ViseLog.e(
                    if (BleHelper.isBleEnable()) {
                        "蓝牙已打开"
                    } else {
                        "蓝牙未打开"
                    }
                )
            }
        }

    val requestBluetoothConnect: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Continues the Android 12 flow once the permission is granted; a refusal only logs.
            bleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            ViseLog.e("Android12中未获取此权限，则无法打开蓝牙。")
        }
    }

    /**
     * True only between a successful bindService and the matching unbindService or disconnect.
     */
    private var mShouldUnbind = false
    /**
     * 绑定服务
     */
    open fun doBind() {
        // BIND_AUTO_CREATE creates BleService if it is not running.
        if (bindService(Intent(this, BleService::class.java), mConnection, Context.BIND_AUTO_CREATE)) {
            mShouldUnbind = true
        } else {
            ViseLog.i("doBind: bind failed，RxBleService has already bind")
        }
    }

    /**
     * 解绑服务
     */
    protected open fun doUnbind() {
        // Unbinds only after onServiceConnected has delivered a binder. If paused before that,
        // mShouldUnbind stays true.
        if (mShouldUnbind) {
            if (mServiceBinder != null) {
                unbindService(mConnection)
                mShouldUnbind = false
            }
        }
    }

    /**
     * 打开手机蓝牙
     */
    protected fun startBleEnable() {

        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        bleActivityLauncher.launch(intent)
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            ViseLog.i("onServiceConnected")
            // The cast throws if the service returns a binder of another type.
            mServiceBinder = iBinder as BleService.BleIBinder

        }

        override fun onServiceDisconnected(name: ComponentName) {
            ViseLog.i("onServiceConnected")
            mServiceBinder = null
            // Stops doUnbind from calling unbindService after the connection is lost.
            mShouldUnbind = false

        }
    }

    private fun blePermissionAllowed() {
        ViseLog.i("权限允许")
        mBleViewModel?.updateBleLocationPermissionResp?.postValue(true)
    }

    protected fun doBlePermissionRequest() {
        // Q and above ask for fine location, M through P for coarse. Below M nothing is requested
        // and no result is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            methodRequiresPermissionsQ(locationPermissionsOption)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            methodRequiresPermissionsM(locationPermissionsOption)
        }
    }

    private fun methodRequiresPermissionsM(quickPermissionsOptions: QuickPermissionsOptions) =
        runWithPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            options = quickPermissionsOptions
        ) { blePermissionAllowed() }

    private fun methodRequiresPermissionsQ(quickPermissionsOptions: QuickPermissionsOptions) =
        runWithPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            options = quickPermissionsOptions
        ) { blePermissionAllowed() }


    /**
     * Posts false and offers the settings dialog.
     */
    private fun rationaleCallback(req: QuickPermissionsRequest) {
        ViseLog.i("正常拒绝后的回调")
        mBleViewModel?.updateBleLocationPermissionResp?.postValue(false)
        showRefuseDialog(req)

    }

    private fun permissionsPermanentlyDenied(req: QuickPermissionsRequest) {
        ViseLog.i("拒绝且不再提示回调")
        mBleViewModel?.updateBleLocationPermissionResp?.postValue(false)
        showRefuseDialog(req)
    }

    /**
     * Posts false without showing the dialog.
     */
    private fun whenPermAreDenied(req: QuickPermissionsRequest) {
        ViseLog.i("这里是多个权限的情况，如果允许不部分，拒绝一部分，就会提示")
        mBleViewModel?.updateBleLocationPermissionResp?.postValue(false)
    }

    private fun showRefuseDialog(req: QuickPermissionsRequest) {
        // Keeps repeated denials from stacking dialogs.
        if (mLocationPermisionDialog?.isShowing == true) return
        var tip = getString(R.string.key_add_ble_location_permission_content)
        val cancelStr = getString(R.string.key_common_cancel)
        val rightStr = getString(R.string.key_add_ble_location_permission_setting)

        mLocationPermisionDialog = DialogUtils.showOkCancelDialog(this, tip, cancelStr, rightStr, object : OnDialogOkCancelListener {
            // Opens this app's settings page so the user can grant the permission manually.
            override fun rightButton() {
                req.openAppSettings()
            }

            override fun leftButton() {
                // Cancel closes the screen only when the subclass set isFinishWhenLocationRefuse.
                if (isFinishWhenLocationRefuse) {
                    finish()
                }
            }
        })

    }

    /**
     * Routes each denial kind to the handlers above; only the rationale and permanent-denial cases
     * show the dialog.
     */
    private val locationPermissionsOption = QuickPermissionsOptions(
        rationaleMethod = { req -> rationaleCallback(req) },
        permanentDeniedMethod = { req -> permissionsPermanentlyDenied(req) },
        deniedMethod = { req -> whenPermAreDenied(req) })

    private var mLocationPermisionDialog: MaterialDialog? = null

    private var rxAllTimerUtil: RxTimerUtil? = null
    private var mTimerCounter = 0

    private fun startAllTimer() {
        ViseLog.i("开启定时器")
        mTimerCounter = 0

        // Each resume would otherwise add another running timer.
        rxAllTimerUtil?.cancel()
        rxAllTimerUtil = RxTimerUtil().apply {
            interval(1000) { number ->
                if (mBleViewModel == null) return@interval

                when (mBleViewModel!!.modelCode) {
                    "010601" -> {
                        // During update mode the tick returns before the counter increments, so
                        // the heartbeat cadence pauses.
                        if (mBleViewModel?.isUpdateMode == true) {
                            return@interval
                        }

                        // Ticks arrive every 1000 ms and the counter starts at 0. The command is
                        // written on counts 0, 15, 30 and so on, about every 15 seconds, and only
                        // if connected. Other model codes never touch the counter.
                        if (mTimerCounter % 15 == 0) {
                            if (BleConnectHelper.getInstance().isConnected()) {
                                ViseLog.i("门锁心跳维持定时器：$mTimerCounter")
                                val command = BleCommandHelper.getAegisSetRoleCommand()
                                BleConnectHelper.getInstance().write(command)
                            }
                        }

                        mTimerCounter++

                    }
                }
            }
        }
    }


}
