/*
 * Base activity for BLE screens that manages the BleService lifetime: it starts the service in
 * onCreate, and on each resume it starts the service again, binds to it and starts a timer after a
 * 150 ms delay. On pause it cancels the timer, unbinds and clears pending handler work. Three
 * activity-result launchers are chained on Android 12+: a granted connect permission leads to the
 * enable-Bluetooth intent, and a successful enable leads to the scan permission request. Below
 * Android 12, location permission goes through runWithPermissions, and the outcome is posted to
 * mBleViewModel's updateBleLocationPermissionResp. ConstantValue.IsNeedStopAutoUnlockService is
 * set true on create and resume and false on pause.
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

abstract class BaseBleActivity : BaseActivity() {

    /**
     * Starts out null; every use is a safe call, so no permission result is posted and no
     * heartbeat is sent until a subclass assigns it.
     */
    protected var mBleViewModel: BleViewModel? = null
    private var mLocationPermisionDialog: MaterialDialog? = null
    /**
     * When true, the Cancel button of the location refusal dialog finishes this activity.
     */
    protected var isFinishWhenLocationRefuse = false
    private var rxAllTimerUtil: RxTimerUtil? = null
    /**
     * Main-looper handler; onPause removes all its callbacks, so a resume's delayed bind that has
     * not yet run is dropped.
     */
    val HANDLER = Handler(Looper.getMainLooper())
    /**
     * Counts one-second ticks for the heartbeat model; it is reset to 0 on each startAllTimer, so
     * after every resume the first heartbeat goes out on the very first tick.
     */
    private var mTimerCounter = 0

    /** ActivityResultContracts注册时候都要放在onCreate初始化之前，其他的注册放到activity/fragment创建之前就可以。*/
    private val bleActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Result of the enable-Bluetooth request; the adapter state is checked again rather
            // than trusting RESULT_OK. The lambda reads requestBluetoothScan only when it is
            // invoked, after every property has been initialized.
            Activity.RESULT_OK -> {
                if (BleHelper.isBleEnable()) {
                    ViseLog.e("蓝牙已打开")
                    //Android12以上，需要单独申请BLE_SCAN权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestBluetoothScan.launch(Manifest.permission.BLUETOOTH_SCAN)
                    }
                } else {
                    ViseLog.e("蓝牙未打开")
                }
            }
            // A cancelled enable request is ignored, and no retry is made.
            Activity.RESULT_CANCELED -> {}
        }
    }

    /** 权限申请，注册权限申请回调 */
    private val requestBluetoothConnect =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                ViseLog.i("蓝牙Connect权限开启成功")
                // With connect permission granted, Bluetooth is enabled first if it is off;
                // bleActivityLauncher's callback then asks for the scan permission.
                if (!BleHelper.isBleEnable()) {
                    bleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    ViseLog.i("检查到蓝牙已开启，申请蓝牙扫描权限")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestBluetoothScan.launch(Manifest.permission.BLUETOOTH_SCAN)
                    }
                }
            } else {
                // A denial is only logged; nothing is posted to the view model.
                ViseLog.e("Android12中未获取此权限Connect，则无法打开蓝牙。")
            }
        }

    /** 权限申请，注册权限申请回调 */
    private val requestBluetoothScan =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The scan permission outcome is only logged, so subclasses are not notified
                // either way.
                ViseLog.i("蓝牙扫描权限获取成功，可以开始执行扫描")
            } else {
                ViseLog.e("Android12中未获取此权限，则无法扫描蓝牙。")
            }
        }

    /**
     * Called from onCreate and again on every delayed resume; startService on a running service
     * delivers another start command rather than creating a new instance.
     */
    protected open fun doStartService() {
        startService(Intent(this, BleService::class.java))
    }

    /**
     * Runs only from onDestroy, and only when stopServiceWhenFinished is true.
     */
    protected open fun doStopService() {
        stopService(Intent(this, BleService::class.java))
    }

    /** 页面销毁时是否停止蓝牙后台服务 */
    protected var stopServiceWhenFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConstantValue.IsNeedStopAutoUnlockService = true

        //在 onCreate 中启动蓝牙后台服务，stopServiceWhenFinished 为 true 时在 onDestroy 中停止
        doStartService()
    }

    override fun onDestroy() {
        super.onDestroy()

        //避免内存泄漏
        mLocationPermisionDialog?.dismiss()

        // Defaults to false, so the service keeps running after this activity is destroyed unless
        // a subclass opts in.
        if (stopServiceWhenFinished) {
            doStopService()
        }
    }


    override fun onResume() {
        super.onResume()
        /*
        * 该Service将会与Activity的生命周期绑定，所以可以在生命周期绑定阶段做Service绑定，
        */
        val mRunnable = Runnable {
            // Starting the service before binding keeps it alive independently of the binding that
            // onPause removes.
            doStartService()
            doBind()

            startAllTimer()
            ConstantValue.IsNeedStopAutoUnlockService = true
        }
        // If onPause arrives within these 150 ms, removeCallbacksAndMessages drops the runnable,
        // so no bind or timer starts while paused.
        HANDLER.postDelayed(mRunnable, 150)
        // Logs the value before the delayed runnable has run.
        ViseLog.i("===>onResume IsNeedStopAutoUnlockService:${ConstantValue.IsNeedStopAutoUnlockService}")
    }


    override fun onPause() {
        super.onPause()
        // The timer is cancelled before unbinding so that no heartbeat write is attempted while
        // paused.
        rxAllTimerUtil?.cancel()
        doUnbind()

        //清除待处理任务
        HANDLER.removeCallbacksAndMessages(null)

        // Cleared on every pause and set again only by the delayed resume runnable.
        ConstantValue.IsNeedStopAutoUnlockService = false
        ViseLog.i("===>onPause IsNeedStopAutoUnlockService:${ConstantValue.IsNeedStopAutoUnlockService}")

    }


    var mServiceBinder:BleService.BleIBinder? = null
    /**
     * Set only after bindService returns true; it guards unbindService, which throws
     * IllegalArgumentException for a connection that is not bound.
     */
    private var mShouldUnbind = false
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            ViseLog.i("onServiceConnected")
            // The cast requires the service's binder to be a BleService.BleIBinder; otherwise a
            // ClassCastException is thrown here.
            mServiceBinder = service as BleService.BleIBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            ViseLog.i("onServiceConnected")
            // The unbind flag is reset together with the binder, so a later doUnbind skips
            // unbindService.
            mServiceBinder = null
            mShouldUnbind = false
        }
    }

    /**
     * 蓝牙绑定服务
     * BIND_AUTO_CREATE：若服务未启动则自动创建
     */
    open fun doBind(){
        val bindIntent = Intent(this, BleService::class.java)
        val result = bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE)
        // Only a successful bind arms doUnbind; a false result leaves mShouldUnbind unchanged.
        if (result) mShouldUnbind = true
        else ViseLog.i("doBind: bind failed，RxBleService has already bind")
    }

    /*
     * 解绑服务
     *
     * */
    protected open fun doUnbind(){
        /**
         * 注意只有绑定了才能解绑
         */
        if (mShouldUnbind && mServiceBinder != null) {
            // Both the flag and a connected binder are required, so unbinding happens only after
            // onServiceConnected has delivered the binder.
            unbindService(mConnection)
            mShouldUnbind = false
        }
    }


    /** 启动蓝牙，分安卓12以上/以下两种处理 */
    protected fun startBleEnable() {
        // On Android 12+, Bluetooth is enabled directly if BLUETOOTH_CONNECT is held; otherwise
        // the permission is requested, and its callback launches the enable intent. Older versions
        // launch the enable intent directly.
        if (BleHelper.isAndroid12) {
            ViseLog.i("Android12 方式开启蓝牙Ble申请")
            //Android12及以上的情况，过程在注册回调中处理
            if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                bleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                requestBluetoothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }

        } else {
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).apply {
                bleActivityLauncher.launch(this)
            }
        }
    }

    /** 申请蓝牙扫描权限 */
    protected fun enableBleScan() {
        // BLUETOOTH_SCAN is a runtime permission only from API 31, so below that this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothScan.launch(Manifest.permission.BLUETOOTH_SCAN)
        }
    }

    /** 申请蓝牙连接权限 */
    protected fun enableBleConnect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
        }
    }

    //判断是否拥有权限
    private fun hasPermission(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    //开启定位权限后通知ViewModel
    private fun blePermissionAllowed() {
        ViseLog.i("权限允许")
        // Posts true; each denial callback posts false to the same LiveData, so observers receive
        // the outcome as a boolean.
        mBleViewModel?.updateBleLocationPermissionResp?.postValue(true)
    }

    /**蓝牙权限申请：Android12及以上申请BLUETOOTH_CONNECT，以下申请定位权限*/
    protected fun doBlePermissionRequest() {
        // The Android 12+ branch goes through the connect/enable/scan launchers and posts nothing
        // to updateBleLocationPermissionResp.
        if (BleHelper.isAndroid12) {
            enableBleConnect()
        } else {
            // Q and above request fine location, M through P request coarse location; below M
            // neither branch runs, and nothing is requested or posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                methodRequiresPermissionsQ(locationPermissionsOption)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                methodRequiresPermissionsM(locationPermissionsOption)
            }
        }
    }

    /**
     * Although declared after doBlePermissionRequest, this is initialized at construction, before
     * any call can use it.
     */
    private val locationPermissionsOption = QuickPermissionsOptions(
        rationaleMethod = { req -> rationaleCallback(req) },
        permanentDeniedMethod = { req -> permissionsPermanentlyDenied(req) },
        deniedMethod = { req -> whenPermAreDenied(req) }
    )

    /**
     * blePermissionAllowed is passed as the granted action to runWithPermissions.
     */
    private fun methodRequiresPermissionsM(quickPermissionsOptions: QuickPermissionsOptions) =
        runWithPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            options = quickPermissionsOptions
        ) {
            blePermissionAllowed()
        }

    private fun methodRequiresPermissionsQ(quickPermissionsOptions: QuickPermissionsOptions) =
        runWithPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            options = quickPermissionsOptions
        ) {
            blePermissionAllowed()
        }

    /**
     * Rationale and permanent denial both post false and show the refusal dialog.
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
     * Partial denial posts false but shows no dialog.
     */
    private fun whenPermAreDenied(req: QuickPermissionsRequest) {
        ViseLog.i("这里是多个权限的情况，如果允许不部分，拒绝一部分，就会提示")
        /**
         * This occurs when multiple permissions are being requested a simultaneously
         * they are classified as either accepted or denied.
         */
        mBleViewModel?.updateBleLocationPermissionResp?.postValue(false)
    }

    private fun showRefuseDialog(req: QuickPermissionsRequest) {
        // Prevents stacking a second refusal dialog over one that is already visible.
        if (mLocationPermisionDialog?.isShowing == true) return

        // The right button opens app settings through req; the left button finishes the activity
        // only when isFinishWhenLocationRefuse is set.
        mLocationPermisionDialog = DialogUtils.showOkCancelDialog(this,
            getString(R.string.key_add_ble_location_permission_content),
            getString(R.string.key_common_cancel),
            getString(R.string.key_add_ble_location_permission_setting),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    req.openAppSettings()
                }

                override fun leftButton() {
                    if (isFinishWhenLocationRefuse) finish()
                }
            })
    }


    private fun startAllTimer() {
        ViseLog.i("开启定时器")
        mTimerCounter = 0
        /*
        * 额外计时器，用于处理设备心跳维持等功能
        * */
        rxAllTimerUtil?.cancel()
        // The previous timer is cancelled just above, so repeated resumes never leave more than
        // one interval running.
        rxAllTimerUtil = RxTimerUtil()

        // Ticks every 1000 ms; each model code other than the one matched below does nothing on a
        // tick.
        rxAllTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mBleViewModel?.let { viewModel ->
                    when (viewModel.modelCode) {
                        "010601" -> {
                            // In update mode the tick returns before incrementing, so the
                            // heartbeat schedule pauses and then resumes from the same count.
                            if (viewModel.isUpdateMode) return
                            // The counter starts at 0, so heartbeats fire at counts 0, 15 and 30,
                            // which is once per 15 one-second ticks.
                            if (mTimerCounter % 15 == 0) {
                                // Nothing is written while disconnected, but the counter still
                                // advances, so a skipped beat is not retried on the next tick.
                                if (BleConnectHelper.getInstance().isConnected()) {
                                    ViseLog.i("门锁心跳维持定时器：$mTimerCounter")
                                    /**
                                     * 发送维持心跳指令，每15秒一次
                                     */
                                    val aegisSetRoleCommand = BleCommandHelper.getAegisSetRoleCommand()
                                    BleConnectHelper.getInstance().write(aegisSetRoleCommand)
                                }
                            }
                            mTimerCounter += 1
                        }
                        else -> { }
                    }
                }
            }
        })
    }
}
