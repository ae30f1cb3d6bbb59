/*
 * Drives a multi-step smart lock calibration over Bluetooth, with each step shown as a fragment in
 * a navigation graph. The view model posts a step number to cmdStep. The activity then checks
 * permission and connection, arms a timeout and, for some steps, sends a calibrate command. The
 * device's reply arrives as a code on bleResultData, which cancels the timeout and either advances
 * the graph or, for the last code, records success. Every failure path (timeout, disconnect, wrong
 * page or a reported error) writes a reason into errorMsgMap and goes through gotoFailedPage,
 * which logs the failure and shows the failure fragment.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.logsystem.helper.LogCalibrateHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

class AutoLockCalibrateActivity : BaseBleActivity() {


    private lateinit var mNavController: NavController

    /**
     * Last step number received on cmdStep, used in the progress log text; it stays -1 until the
     * first step arrives.
     */
    private var mStep = -1  // 默认 -1

    /**
     * Set only by the ARouter injector when the intent carries the extra. initDataBeforeView reads
     * it, which throws UninitializedPropertyAccessException if it was never set.
     */
    lateinit var macAddress: String

    /**
     * Same rule as macAddress: it must be injected before initDataBeforeView looks up the device
     * model with it.
     */
    lateinit var deviceModelPid: String

    private var mTimerCounter = 0

    private var rxAllTimerUtil: RxTimerUtil? = null

    /**
     * Per-command timeout created by startTimer. It is cancelled when any bleResultData code
     * arrives, on failure and in onDestroy.
     */
    private var rxTimerUtil: RxTimerUtil? = null

    /**
     * Shared failure details sent with the failure log. The "msg" key holds the latest reason and
     * is overwritten before each gotoFailedPage call; "ver" is added inside gotoFailedPage.
     */
    private val errorMsgMap = HashMap<String, String>()

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor. The lazy
     * delegate creates it on first access, scoped to this activity.
     */
    private val mViewModel: AutoLockCalibrateViewModel by lazy() {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            AutoLockCalibrateViewModel::class.java
        )
    }

    private val bleActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills macAddress and deviceModelPid from the intent extras through the generated
        // injector class.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_autolock_calibrate)

        // Permission is rechecked on every step in observe, so this only asks up front.
        if (!BleHelper.checkBlePermission(this)) {
            doBlePermissionRequest()
        }
    }

    override fun initDataBeforeView() {
        // Both base-class view model references point at this one instance.
        mBaseViewModel = mViewModel
        mBleViewModel = mViewModel

        // The device model may be null; later logging then falls back to empty strings for
        // btAddress and deviceVersion.
        mViewModel.mDeviceModel = Session.getDeviceModelByPID(deviceModelPid)
        mViewModel.macAddress = macAddress
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostAutoLockCalibrateContainer)
        // The nav controller must exist before initTitle adds its destination listener and before
        // the observers read currentDestination.
        mViewModel.initializeRegister()

        initTitle()

        observe()
    }
    private fun initTitle() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.smart_lock_calibration_navi_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Runs on every navigation: the toolbar is forced visible and its icon reset. Only
        // kitBindFragment changes the title.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.setVisibility(View.VISIBLE)
            commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
            if (destination.id == R.id.kitBindFragment) {
                toolbarTitle?.text = getString(R.string.key_add_kit_search_navi_title)
            } else if (destination.id == R.id.autoCalibrate1Fragment) {

            }
        }
    }


    private fun observe() {
        // Steps follow protocol order. Steps 1, 2 and 6 only log. Steps 3, 4, 5, 7 and 8 send
        // calibrate commands 1, 2, 3, 5 and 6, whose replies arrive on bleResultData.
        mViewModel.cmdStep.observe(this) {

            // 收到指令步骤后，检查蓝牙权限，蓝牙连接状态
            if (!BleHelper.checkBlePermission(this)) {
                doBlePermissionRequest()
                errorMsgMap["msg"] = "\u6821\u51c6\u65f6\u53d1\u73b0\u6ca1\u6709\u84dd\u7259\u6743\u9650"
                gotoFailedPage()
                return@observe
            }

            // A disconnect mid-calibration cancels the command timer first, so it cannot fire a
            // second failure. It then offers a reconnect dialog and shows the failure page.
            if (!BleConnectHelper.getInstance().isConnected()) {
                rxTimerUtil?.cancel()
                showBleNotConnectDialog()
                errorMsgMap["msg"] = "\u6821\u51c6\u65f6\u53d1\u73b0\u84dd\u7259\u5df2\u65ad\u5f00\u8fde\u63a5"
                gotoFailedPage()
                return@observe
            }

            // Armed for every step that passes the checks, including the log-only steps. Those
            // steps also fail unless a reply or the next step cancels or restarts the timer.
            startTimer()

            mStep = it
            mTimerCounter = 0

            // 按照协议进行发送顺序
            if (it == 1){
                ViseLog.i("\u5373\u5c06\u53d1\u9001\u6821\u51c6\u521d\u59cb\u5316\u547d\u4ee4\uff1a $it")
                // Step 1 records the start of calibration in the calibration log, keyed by the
                // device's Bluetooth address.
                LogCalibrateHelper.getInstance().subAutoUnLockCalibrateStart(mViewModel.mDeviceModel?.btAddress?:"", hashMapOf())

            } else if (it == 2) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u5173\u95e8\u547d\u4ee4\uff1a $it")
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u5173\u95e8\u547d\u4ee4")

            } else if (it == 3) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u4e0a\u9501\u547d\u4ee4\uff1a $it")
                showProgressLoading()
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u4e0a\u9501\u547d\u4ee4")
                showProgressLoading()
                mViewModel.sendCalibrateCommand(1)

            } else if (it == 4) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u5f00\u9501\u820c\u547d\u4ee4\uff1a $it")
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u5f00\u9501\u820c\u547d\u4ee4")
                showProgressLoading()
                mViewModel.sendCalibrateCommand(2)

            } else if (it == 5) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u5f00\u95e8\u547d\u4ee4\uff1a $it")
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u5f00\u95e8\u547d\u4ee4")
                showProgressLoading()
                mViewModel.sendCalibrateCommand(3)

            } else if (it == 6) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u5173\u95e8\u547d\u4ee4\uff1a $it")
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u5173\u95e8\u547d\u4ee4")

            } else if (it == 7) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u4e0a\u9501\u547d\u4ee4\uff1a $it")
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u4e0a\u9501\u547d\u4ee4")
                showProgressLoading()
                mViewModel.sendCalibrateCommand(5)

            } else if (it == 8) {

                ViseLog.i("\u5373\u5c06\u53d1\u9001\u4e0a\u9501\u547d\u4ee4\uff1a $it")
                mViewModel.subCalibrateDoingLogs("\u95e8\u9501\u6821\u51c6\u7b2c $mStep \u6b65\uff0c\u5373\u5c06\u53d1\u9001\u4e0a\u9501\u547d\u4ee4")
                showProgressLoading()
                mViewModel.sendCalibrateCommand(6)
            }
        }

        // Each reply code is accepted only on the fragment whose step sent that command. For
        // example, code 2 is valid only on autoCalibrate4Fragment and moves to
        // autoCalibrate5Fragment. A reply on any other page counts as a skipped step and fails.
        mViewModel.bleResultData.observe(this) {
            ViseLog.i("bleResultData")
            closeProgressLoading()
            // Any reply stops the per-command timeout, even a code with no branch below, such as
            // 4.
            rxTimerUtil?.cancel()
            mTimerCounter = 0

            if (it == 1) {

                // 跨页面判断
                val currentDestination = mNavController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.autoCalibrate3Fragment) {
                    ViseLog.e("\u8de8\u9875\u9762\u8d77\u8df3\uff1a $it")
                    errorMsgMap["msg"] = "\u8de8\u9875\u9762\u8d77\u8df3Step\uff1aCMD_STEP1_START_CALIBRATE"
                    gotoFailedPage()
                    return@observe
                }

                mNavController.navigate(R.id.action_AutoCalibrate3Fragment_to_autoCalibrate4Fragment)

            } else if (it == 2) {

                // 跨页面判断
                val currentDestination = mNavController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.autoCalibrate4Fragment) {
                    ViseLog.e("\u8de8\u9875\u9762\u8d77\u8df3\uff1a $it")
                    errorMsgMap["msg"] = "\u8de8\u9875\u9762\u8d77\u8df3Step\uff1aCMD_STEP1_START_CALIBRATE"
                    gotoFailedPage()
                    return@observe
                }

                mNavController.navigate(R.id.action_autoCalibrate4Fragment_to_autoCalibrate5Fragment)

            } else if (it == 3) {

                // 跨页面判断
                val currentDestination = mNavController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.autoCalibrate5Fragment) {
                    ViseLog.e("\u8de8\u9875\u9762\u8d77\u8df3\uff1a $it")
                    errorMsgMap["msg"] = "\u8de8\u9875\u9762\u8d77\u8df3Step\uff1aCMD_STEP1_START_CALIBRATE"
                    gotoFailedPage()
                    return@observe
                }

                mNavController.navigate(R.id.action_AutoCalibrate5Fragment_to_autoCalibrate6Fragment)
            } else if (it == 5) {

                // 跨页面判断
                val currentDestination = mNavController.currentDestination
                // Code 5 answers command 5 from step 7, so it is checked against
                // autoCalibrate7Fragment. It then posts step 8, which sends command 6 from the
                // same page; that command's reply is code 6 below.
                if (currentDestination == null || currentDestination.id != R.id.autoCalibrate7Fragment) {
                    ViseLog.e("\u8de8\u9875\u9762\u8d77\u8df3\uff1a $it")
                    errorMsgMap["msg"] = "\u8de8\u9875\u9762\u8d77\u8df3Step\uff1aCMD_STEP1_START_CALIBRATE"
                    gotoFailedPage()
                    return@observe
                }

                // 进入第 8 步，发送上锁命令
                mViewModel.cmdStep.postValue(8)

            } else if (it == 6) {

                // 跨页面判断
                val currentDestination = mNavController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.autoCalibrate7Fragment) {
                    ViseLog.e("\u8de8\u9875\u9762\u8d77\u8df3\uff1a $it")
                    errorMsgMap["msg"] = "\u8de8\u9875\u9762\u8d77\u8df3Step\uff1aCMD_STEP1_START_CALIBRATE"
                    gotoFailedPage()
                    return@observe
                }

                // Success is declared only when code 6 arrives while autoCalibrate7Fragment is
                // showing.
                rxAllTimerUtil?.cancel()

                LogCalibrateHelper.getInstance().subAutoUnLockCalibrateSuccess(mViewModel.mDeviceModel?.btAddress?:"", hashMapOf())

                mNavController.navigate(R.id.action_autoCalibrate7Fragment_to_autoCalibrateSuccessFragment)

            }
        }

        // Only false is acted on; a true value is ignored here.
        mViewModel.isCalibrateSuccess.observe(this) {
            if (!it) {
                ViseLog.i("\u6821\u51c6\u5931\u8d25")
                showCalibrateErrorDialog()
                errorMsgMap["msg"] = "\u95e8\u9501\u6821\u51c6\u5931\u8d25\uff1a${mViewModel.calibrateFailedMsg}"
                // Cleared after it is copied, so a later failure does not repeat this message.
                mViewModel.calibrateFailedMsg = ""
                gotoFailedPage()
            }
        }

        mViewModel.bleEnableRequestMD.observe(this) {
            startBleEnable()
        }

        // The connection is skipped when the service binder is not yet bound, and the request is
        // not retried here.
        mViewModel.startConnectDeviceMD.observe(this) {
            ViseLog.i("\u8fde\u63a5\u9501\u8bbe\u5907 " + it.bleDevice.macAddress)

            if (mServiceBinder == null) {
                ViseLog.i("\u670d\u52a1\u672a\u7ed1\u5b9a")
                return@observe
            }

            mServiceBinder?.connect(it.bleDevice.macAddress)
        }

        mViewModel.updateBleLocationPermissionRequestMD.observe(this) { request ->
            if (!request) {
                return@observe
            }
            // Resetting to false before asking means a redelivered latest value hits the early
            // return instead of asking again.
            mViewModel.updateBleLocationPermissionRequestMD.postValue(false)
            doBlePermissionRequest()
        }

        mViewModel.isBleNotConnectDialogMD.observe(this) {

            // Bluetooth being off takes priority: the activity requests enabling it instead of
            // offering a reconnect.
            if (!BleHelper.isBleEnable()) {
                mViewModel.bleEnableRequestMD.postValue(true)
                return@observe
            }

            if (!BleConnectHelper.getInstance().isConnected()){
               showBleNotConnectDialog()
            }
        }

        // Only error codes 1 and 2 are handled, and both show the search-timeout dialog.
        mViewModel.errorStatus.observe(this){ error ->
            if(error == 1 || error == 2){
                mViewModel.isLoadingProgress.postValue(false)
                showBleSearchTimeoutDialog()
            }
        }
        mViewModel.updateStopServiceMD.observe(this){
            stopServiceWhenFinished = it
        }

        mViewModel.updateBleDataReadyMD.observe(this){
             closeProgressLoading()
        }
    }

    private fun showCalibrateErrorDialog() {

        // Starts as the generic failure title. Codes 12, 13, 18 and 19 replace it with a specific
        // message, and any other code keeps the default.
        var errorMsg = "${getString(R.string.smart_lock_calibration_failure_title)}"
        val errorCode = mViewModel.errorCode

        val okBtn = getString(R.string.key_common_ok)

        when (errorCode) {
            12 -> {
                errorMsg = getString(R.string.key_aegis_calibrate_door_status_error)
            }
            13 -> {
                errorMsg = getString(R.string.key_aegis_calibrate_lock_install_error)
            }
            18 -> {
                errorMsg = getString(R.string.key_aegis_calibrate_door_open_error)
            }
            19 -> {
                errorMsg = getString(R.string.key_aegis_calibrate_lock_busy)
            }
        }

        DialogUtils.showOkDialog(this, errorMsg, okBtn)

    }

    /**
     * 在发送命令之后，开启定时器，在一定的时间后，没有收到回调，校准失败
     */
    private fun startTimer() {
        ViseLog.i("\u5f00\u542f\u547d\u4ee4\u53d1\u9001\u5b9a\u65f6\u5668")
        rxTimerUtil?.cancel()
        rxTimerUtil = RxTimerUtil()
        // If doNext runs before a reply cancels this timer, the step counts as timed out and the
        // failure page is shown.
        rxTimerUtil?.timer(8000, object : RxTimerUtil.IRxNext{
            override fun doNext(number: Long) {
                closeProgressLoading()
                errorMsgMap["msg"] = "\u95e8\u9501\u6821\u51c6\u5931\u8d25\uff1a\u547d\u4ee4\u53d1\u9001\u8d85\u65f6"
                gotoFailedPage()
            }
        })
    }

    /**
     * Every call cancels the timers and logs the failure, but navigation happens only when not
     * already on autoCalibrateFailFragment. So several failure causes in one step log more than
     * once yet show a single failure page.
     */
    private fun gotoFailedPage() {
        ViseLog.i("gotoFailedPage")
        rxTimerUtil?.cancel()
        rxAllTimerUtil?.cancel()
        closeProgressLoading()
        mTimerCounter = 0
        // Added on each call, so every failure log carries the version alongside the latest msg.
        errorMsgMap["ver"] = mViewModel.mDeviceModel?.deviceVersion?:""

        LogCalibrateHelper.getInstance().subAutoUnLockCalibrateFailed(mViewModel.mDeviceModel?.btAddress?:"", errorMsgMap)

        val currentDestination = mNavController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.autoCalibrateFailFragment){
            ViseLog.i("\u5df2\u7ecf\u5728\u5931\u8d25\u7ed3\u679c\u9875\uff0c\u4e0d\u8fdb\u884c\u8df3\u8f6c\u4e86")
            return
        }
        mNavController.navigate(R.id.autoCalibrateFailFragment)
    }

    /**
     * Cancelling here stops timer callbacks from navigating after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxAllTimerUtil?.cancel()
        rxTimerUtil?.cancel()

    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * Back on the failure page restarts calibration at autoCalibrate1Fragment. On any other page
     * it finishes the activity and abandons a calibration in progress.
     */
    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        if (currentId != R.id.autoCalibrateFailFragment) {
            finish()
        } else {
            mNavController.navigate(R.id.action_autoCalibrateFailFragment_to_autoCalibrate1Fragment)
        }
    }
    private fun showBleNotConnectDialog(){
        val title = getString(R.string.key_aegisSetting_ble_not_connect)
        val leftText = getString(R.string.key_common_cancel)
        val rightText = getString(R.string.key_aegisSetting_ble_not_connect_btn)
        DialogUtils.showOkCancelDialog(this@AutoLockCalibrateActivity,title, leftText, rightText, object :OnDialogOkCancelListener{
            override fun leftButton() {

            }

            // Reconnect starts a search for the injected MAC address; the left button's callback
            // does nothing.
            override fun rightButton() {
                showProgressLoading()
                mViewModel.startSearch(macAddress)
            }

        })
    }

    private fun showBleSearchTimeoutDialog(){
        val title = getString(R.string.key_aegis_home_error_tips_scan_not_found)
        val okBtn = getString(R.string.key_common_ok)
        DialogUtils.showOkDialog(this@AutoLockCalibrateActivity,title,okBtn)
    }
}
