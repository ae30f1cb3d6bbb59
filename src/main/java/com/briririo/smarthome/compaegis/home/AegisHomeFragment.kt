/*
 * Drives the smart lock home screen. A circular progress ring doubles as the lock button, and the
 * screen shows lock and door status text, battery level, and Bluetooth and Wi-Fi icons. All device
 * state lives in an activity-scoped AegisHomeViewModel; observe() subscribes to its LiveData
 * fields and redraws, while taps go back to that view model as remote, guest or owner lock tasks.
 * When Bluetooth is not connected, a tap stores a pending task in currentExecuteTask, starts a
 * search, and runs the task once updateBleDataReadyMD reports true. Two timers guard the UI: one
 * turns the initial loading view into an unknown state, the other ends a spinning lock operation
 * as a failure; updateLockStatusView cancels both.
 */
package com.briririo.smarthome.compaegis.home

import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.logsystem.helper.LogAegisHomeHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.networkmonitor.NetworkMonitorManager
import com.briririo.smarthome.base.wiget.networkmonitor.enums.NetworkState
import com.briririo.smarthome.base.wiget.networkmonitor.interfaces.NetworkMonitor
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.utils.DeviceOnlineUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.IconUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.CpNetEnum
import com.briririo.utils.CpNetUtil
import com.briririo.utils.HandlerUtil
import com.polidea.rxandroidble2.RxBleConnection
import com.vlog.ViseLog

import kotlinx.android.synthetic.main.fragment_aegis_home.*

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @Description 首页
 */
class AegisHomeFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity through requireActivity(), so other fragments of that
     * activity share the instance; assigned in initData and read by nearly every method below.
     */
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel
    /**
     * Started by updateLockDefaultView; its callback only runs if no lock status arrives first,
     * because updateLockStatusView, showUnLockFailDialog and onDestroyView all cancel it.
     */
    private var initLoadingTimer: RxTimerUtil? = null
    /**
     * Guards one lock or unlock attempt; startProgressSpin replaces it on each tap, and a status
     * update, a failure or view destruction cancels it before its timeout callback can run.
     */
    private var unlockProgressTimer: RxTimerUtil? = null

    /**
     * Values for currentExecuteTask; -1 means nothing is pending, and doExecuteBleConnectedTask
     * ignores every other value.
     */
    companion object {
        //当前首页开锁车锁直接执行
        private const val EXECUTE_BLE_CONNECTED_TASK_OWNER = 1
        //当期首页开锁车锁且是临时密码请求tokenId之后
        private const val EXECUTE_BLE_CONNECTED_TASK_GUEST = 2
    }

    //连接后当期要执行的任务
    private var currentExecuteTask = -1
    private var currentDoorStatus = 1

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.aegisHomeFragmentFactory)
            .get(AegisHomeFragmentViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_aegis_home

    /**
     * Registration is paired with the unregister call in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册网络广播
        NetworkMonitorManager.getInstance().register(this)
    }

    override fun onResume() {
        super.onResume()
        ViseLog.i("===== onResume() ======")
        // Only the no-network case is handled here, because updateWiFiAndBleIcon at the end of
        // onResume repeats this check and covers both cases.
        when (CpNetUtil.getInstance().getNetType(requireContext())) {
            CpNetEnum.TYPE_NONE -> updateWiFiIcon(NetworkState.NONE)
            else -> {}
        }

        // Remote state is refreshed each time the screen returns to the foreground, not only on
        // first creation.
        mAegisHomeViewModel.checkAegisFirmwareUpdate()
        mAegisHomeViewModel.resumeLockRemoteStatus()

        //如果蓝牙开启，且未连接，去连接
        if (BleHelper.isBleEnable() && !BleConnectHelper.getInstance().isConnected()) {
            if (BleHelper.checkBlePermission(requireContext())) {
                mAegisHomeViewModel.startSearch(mAegisHomeViewModel.mDeviceModel?.btAddress ?: "")
            }
        }

        updateWiFiAndBleIcon()
    }

    /**
     * Both timers and HandlerUtil's runnables are cleared here so no delayed callback reaches the
     * destroyed views. Any exception from unregister is swallowed, so teardown always completes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unlockProgressTimer?.cancel()
        initLoadingTimer?.cancel()
        HandlerUtil.removeAllRunnable()
        try {                // 注销广播
            NetworkMonitorManager.getInstance().unregister(this)
        } catch (e: Exception) {
        }
    }

    /**
     * The view model is fetched before anything else, because initCircleProgress's click handlers,
     * updateLockDefaultView and observe all read it. The default loading view is drawn before
     * observers are attached, so real status replaces it rather than the reverse.
     */
    override fun initData() {
        mAegisHomeViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.aegisHomeFactory
        ).get(AegisHomeViewModel::class.java)

        //初始化环形进度条及当前空状态
        initCircleProgress()
        //初始化各种状态数据
        updateLockDefaultView()

        observe()
    }

    //初始化环形进度条的样式
    private fun initCircleProgress() {
        //计算总共圆环大小等数据
        val outMetrics = Point()
        // getRealSize returns the full display size including system bars. The ring is a square
        // 8/12 of that width, for example 720 x 720 px on a 1080 px wide screen.
        requireActivity().windowManager.defaultDisplay.getRealSize(outMetrics)
        val screenWidth = outMetrics.x
        var layoutParams = cpAegisHomeProgress.layoutParams
        layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width =
            screenWidth * 8 / 12//圆环宽度为屏幕宽度的 8/12
        layoutParams.height = layoutParams.width
        cpAegisHomeProgress.layoutParams = layoutParams
        cpAegisHomeProgress.setFillCircleColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_foreground_color
            )
        )
        //设置背景圆环颜色
        cpAegisHomeProgress.barColor =
            ContextCompat.getColor(requireContext(), R.color.app_background_color)
        //设置转圈圆环颜色
        cpAegisHomeProgress.spinnerStrokeCap = Paint.Cap.ROUND
        cpAegisHomeProgress.setSpinBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.aegis_home_circle_progress_end
            ),
            ContextCompat.getColor(requireContext(), R.color.app_foreground_color)
        )
        // Sets the moving arc to 270 units of the ring while spin() is active.
        cpAegisHomeProgress.spinningBarLength = 270f

        //设置点击开关锁事件
        cpAegisHomeProgress.onClick {
            doOpenLockProcess()
        }
        ivAegisHomeLockStatusIcon.onClick {
            //点击了开关锁图片
            doOpenLockProcess()
        }
    }

    private fun observe() {
        val owner: LifecycleOwner = this
        with(mAegisHomeViewModel) {
            // A true value triggers a full redraw: battery, Wi-Fi icon, lock status and a
            // calibration check. False is ignored.
            updateAegisStatusInfoMD.observe(owner) { isRefresh: Boolean ->
                if (isRefresh) {
                    updateBatteryStatusView(mAegisHomeViewModel.mBattery)
                    when (CpNetUtil.getInstance().getNetType(requireContext())) {
                        CpNetEnum.TYPE_NONE -> updateWiFiIcon(NetworkState.NONE)
                        else -> updateWiFiIcon(NetworkState.WIFI)
                    }
                    updateLockStatusView()
                    updateCalibrateView()
                }
            }

            // A detail response only redraws the lock status, leaving battery and icons as they
            // are.
            updateAegisDetailRespMD.observe(owner) { isRefresh: Boolean ->
                if (isRefresh) {
                    updateLockStatusView()
                }
            }

            // The value is reset to null before the message is shown. LiveData redelivers its last
            // value to a new observer, so without the reset the same error would reappear on
            // return to this screen. The null emission is filtered out by let.
            updateAegisLockUnlockFailureMD.observe(owner) {
                it?.let {
                    updateAegisLockUnlockFailureMD.postValue(null)
                    showUnLockFailDialog(it)
                }
            }
            updateBleConnectStatusMD.observe(owner) {
                updateWiFiAndBleIcon()
            }
            // The emitted value is ignored. A search starts only if Bluetooth is on and not yet
            // connected.
            updateBleLocationPermissionResp.observe(owner) {
                if (BleHelper.isBleEnable() && !BleConnectHelper.getInstance().isConnected()) {
                    mAegisHomeViewModel.startSearch(mAegisHomeViewModel.mDeviceModel?.btAddress!!)
                }
            }

            // When hidden or on false, the callback returns without clearing currentExecuteTask,
            // so the pending task survives until the next true value arrives while visible.
            updateBleDataReadyMD.observe(owner) {
                if (isHidden) {
                    return@observe
                }

                if (!it) {
                    return@observe
                }

                //收到蓝牙连接数据后，执行之前的任务
                doExecuteBleConnectedTask()
            }
            // Codes 20 and 8 switch to the same device-test look as DOOR_LOCK_UNKNOWN in
            // updateLockStatusView. Unlike that method, this does not stop the spinner or cancel
            // timers. Any other code changes nothing.
            updateBleDataErrorMD.observe(owner) {
                when (it) {
                    20,
                    8 -> {
                        //未校准或异常
                        ivAegisHomeLockStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.mipmap.ic_smartlock_aegis_touch
                            )
                        )
                        tvAegisHomeTapStatusText.text =
                            getString(R.string.key_aegis_home_device_test)
                        tvAegisHomeTapStatusText.visibility = View.VISIBLE
                        cpAegisHomeProgress.setFillCircleColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_foreground_color
                            )
                        )

                        tvAegisHomeLockStatus.text =
                            getString(R.string.key_aegis_home_device_unkown_state)
                        tvAegisHomeLockStatus.visibility = View.VISIBLE

                        ivAegisHomeErrorDescription.visibility = View.VISIBLE
                        ivAegisHomeErrorDescription.text =
                            getString(R.string.key_aegis_home_troubleshooting_title)//故障排除
                        ivAegisHomeErrorDescription.setSafeOnClickListener {
                            //故障排除列表
                            findNavController().navigate(R.id.action_aegisHomeFragment_to_abnormalFragment)
                        }
                    }
                }
            }
            // Posting false consumes the event, so a redelivered value after re-observing does not
            // show the toast again.
            updateAegisUnLockTimeoutMD.observe(owner) { isUnLock ->
                //开锁超时
                if (isUnLock) {
                    //解锁失败重置，不再走该逻辑
                    updateAegisUnLockTimeoutMD.postValue(false)
                    showTimeoutError()
                }
            }

            // Only CONNECTING and DISCONNECTED are handled here. The connected icon comes from
            // updateBleConnectStatusMD through updateWiFiAndBleIcon.
            updateBleConnectingStatusMD.observe(owner) {
                if (RxBleConnection.RxBleConnectionState.CONNECTING === it) {
                    showConnectingAnim()
                } else if (RxBleConnection.RxBleConnectionState.DISCONNECTED === it) {
                    ivAegisHomeBlueIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.mipmap.ic_smartlock_gateway_notpaired_bluetooth
                        )
                    )
                    // Tapping the disconnected icon only asks to enable Bluetooth when the adapter
                    // is off; when it is on, the tap does nothing.
                    ivAegisHomeBlueIcon.setOnClickListener {
                        if (!BleHelper.isBleEnable()) {
                            mAegisHomeViewModel.bleEnableRequestMD.postValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The checks run in a fixed order. First, the remote path applies when the device is remote,
     * Bluetooth is not connected and the lock is online. Next, a Bluetooth availability check
     * runs. Finally, the task runs directly if connected, or is deferred until connection. For
     * example, a remote device whose lock is offline falls through to the Bluetooth path.
     */
    private fun doOpenLockProcess() {
        if (mAegisHomeViewModel.isRemote && !BleConnectHelper.getInstance().isConnected()) {
            // During a remote unlock, a Bluetooth search still starts in the background when
            // possible, but no pending task is set, so that connection runs nothing afterwards.
            if (DeviceOnlineUtil.isSmartLockOnline(mAegisHomeViewModel.mDeviceModel)) {
                ViseLog.i("执行远程开锁")
                startProgressSpin()
                mAegisHomeViewModel.doRemoteUnlockTask()
                //开启搜索蓝牙
                if (BleHelper.isBleEnable() && BleHelper.checkBlePermission(requireContext())) {
                    mAegisHomeViewModel.startSearch(mAegisHomeViewModel.mDeviceModel?.btAddress!!)
                }
                return
            }
        }

        // On Android 12 only the adapter state is checked here, reported as false on
        // updateBleConnectPermissionMD. Older versions check permission first and then the
        // adapter, through isBleEnableRequest.
        if (BleHelper.isAndroid12) {
            if (!BleHelper.isBleEnable()) {
                mAegisHomeViewModel.updateBleConnectPermissionMD.postValue(false)
                return
            }
        } else {
            //检测蓝牙的申请
            if (!isBleEnableRequest()) {
                return
            }
        }

        //注意先连接蓝牙，再执行其他任务
        if (!BleConnectHelper.getInstance().isConnected()) {
            // The task is chosen from isGuest at tap time and stored before the search starts, so
            // doExecuteBleConnectedTask can run it when connection data is ready.
            ViseLog.i("蓝牙未连接，先执行蓝牙连接")
            //如果当前是使用临时密码，先执行请求TOKEN ID接口
            currentExecuteTask =
                if (mAegisHomeViewModel.isGuest) EXECUTE_BLE_CONNECTED_TASK_GUEST else EXECUTE_BLE_CONNECTED_TASK_OWNER
            //为准备过程开始转圈
            startProgressSpin()
            mAegisHomeViewModel.startSearch(
                mAegisHomeViewModel.mDeviceModel?.btAddress!!
            )
        } else {
            // The guest path needs a phone network. Without one, it shows a dialog and returns
            // before spinning, so the taps stay enabled.
            if (mAegisHomeViewModel.isGuest) {
                if (!CpNetUtil.isNetworkConnected(requireContext())) {
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_common_network_error),
                        getString(R.string.key_common_ok)
                    )
                    return
                }
                //为请求tokenId过程开始转圈
                startProgressSpin()
                ViseLog.i("蓝牙已连接，执行正常开锁、关锁任务")
                mAegisHomeViewModel.doGuestUnLockTask()
            } else {
                //为执行开关锁过程开始转圈
                startProgressSpin()
                ViseLog.i("蓝牙已连接，执行正常开锁、关锁任务")
                mAegisHomeViewModel.doOwnerUnLockTask()
            }
        }
    }

    /**
     * 设备开关锁过程中需要转圈 超时进行提示 并重置设备状态
     */
    private fun startProgressSpin(isRemote: Boolean? = false) {
        // Spinning and disabling taps happen immediately; any earlier timer is cancelled before
        // the new one is created, so only one timeout is pending. On timeout, the failure is
        // logged with the current lock status and the device id ("" with no model), the remote
        // unlock is cancelled, the UI is reset without a message, and a toast chosen by lock
        // status is shown.
        cpAegisHomeProgress.spin()
        updateLockEnable(false)
        unlockProgressTimer?.cancel()
        unlockProgressTimer = RxTimerUtil().apply {
            timer(18000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    ViseLog.e("开锁或关锁操作超时")
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["msg"] = "本地开/关锁超时"
                    LogAegisHomeHelper.getInstance().subAegisHomeStartUnlockFailed(
                        mAegisHomeViewModel.getLockStatus(),
                        mAegisHomeViewModel.mDeviceModel?.deviceId ?: "", map
                    )
                    mAegisHomeViewModel.cancelRemoteUnlock()
                    showUnLockFailDialog()
                    showTimeoutError()
                }
            })
        }
    }

    /**
     * currentExecuteTask is reset to -1 after any run, so one ready event executes the pending
     * task at most once.
     */
    private fun doExecuteBleConnectedTask() {
        ViseLog.i("蓝牙蓝牙连接后执行任务 : $currentExecuteTask")
        when (currentExecuteTask) {
            //已使用密码，连接蓝牙-->请求异步数据,之后连接蓝牙-->开锁
            EXECUTE_BLE_CONNECTED_TASK_GUEST -> mAegisHomeViewModel.doGuestUnLockTask()
            EXECUTE_BLE_CONNECTED_TASK_OWNER -> mAegisHomeViewModel.doOwnerUnLockTask()
        }
        currentExecuteTask = -1
    }

    /**
     * Starts in a loading state: taps are disabled, battery is hidden via -1, and the status text
     * is preset but invisible. If the timer fires before any status arrives, the fill, icon and
     * hint switch to an unknown/not-connected look, and taps are enabled so the user can start a
     * connection.
     */
    private fun updateLockDefaultView() {
        updateLockEnable(false)
        updateBatteryStatusView(-1)
        updateWiFiAndBleIcon()

        tvAegisHomeLockStatus.visibility = View.INVISIBLE
        tvAegisHomeLockStatus.text = getString(R.string.key_aegis_home_device_unkown_state)
        ivAegisHomeLockStatusIcon.visibility = View.VISIBLE
        ivAegisHomeLockStatusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_aegis_lock_loading
            )
        )
        tvAegisHomeTapStatusText.text = getString(R.string.key_aegis_home_not_connect_yet)
        tvAegisHomeTapStatusText.visibility = View.GONE

        //重置延时器
        initLoadingTimer?.cancel()
        initLoadingTimer = RxTimerUtil().apply {
            timer(10000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    cpAegisHomeProgress.setFillCircleColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.aegis_home_unknown_status_color
                        )
                    )
                    cpAegisHomeProgress.invalidate()
                    ivAegisHomeLockStatusIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.mipmap.ic_smartlock_aegis_unknow
                        )
                    )
                    tvAegisHomeTapStatusText.text =
                        getString(R.string.key_aegis_home_not_connect_yet)
                    tvAegisHomeTapStatusText.visibility = View.VISIBLE
                    updateLockEnable(true)
                }
            })
        }
    }

    /**
     * Timers are cancelled and spinning stops first, so a late timeout cannot overwrite the status
     * drawn here. The lock status then picks the icon, hint and fill, and the door status
     * afterwards can override the fill.
     */
    private fun updateLockStatusView() {
        unlockProgressTimer?.cancel()
        initLoadingTimer?.cancel()
        //停止转圈
        cpAegisHomeProgress.stopSpinning()
        //隐藏提示
        ivAegisHomeErrorDescription.visibility = View.GONE

        // These stay empty when the status matches no branch; for example, an unmatched lock
        // status with a closed door yields "closed | " in the label.
        var lockStatusBySingle = ""
        var doorStatusBySingle = ""

        when (mAegisHomeViewModel.getLockStatus()) {
            AegisHomeViewModel.DOOR_UNLOCKED -> {
                ivAegisHomeLockStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.ic_smartlock_aegis_open
                    )
                )
                tvAegisHomeTapStatusText.text = getString(R.string.key_aegis_home_tap_to_locked)
                tvAegisHomeTapStatusText.visibility = View.VISIBLE
                if (mAegisHomeViewModel.mDoorStatus == AegisHomeViewModel.DOOR_CLOSED) {
                    cpAegisHomeProgress.setFillCircleColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.aegis_home_close_unlock_fill
                        )
                    )
                } else if (mAegisHomeViewModel.mDoorStatus == AegisHomeViewModel.DOOR_OPENED) {
                    cpAegisHomeProgress.setFillCircleColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.aegis_home_open_unlock_fill
                        )
                    )
                }
                lockStatusBySingle = getString(R.string.key_aegis_home_door_unlocked)
            }
            AegisHomeViewModel.DOOR_LOCKED -> {
                ivAegisHomeLockStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.ic_smartlock_aegis_close
                    )
                )
                tvAegisHomeTapStatusText.text = getString(R.string.key_aegis_home_tap_to_unlock)
                tvAegisHomeTapStatusText.visibility = View.VISIBLE
                if (mAegisHomeViewModel.mDoorStatus == AegisHomeViewModel.DOOR_CLOSED) {
                    cpAegisHomeProgress.setFillCircleColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.aegis_home_close_lock_fill
                        )
                    )
                } else if (mAegisHomeViewModel.mDoorStatus == AegisHomeViewModel.DOOR_OPENED) {
                    cpAegisHomeProgress.setFillCircleColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.aegis_home_open_unlock_fill
                        )
                    )
                }
                lockStatusBySingle = getString(R.string.key_aegis_home_door_locked)
            }
            AegisHomeViewModel.DOOR_LOCK_UNKNOWN -> {
                //异常状态，不显示开锁菜单功能，显示提示问题
                ivAegisHomeLockStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.ic_smartlock_aegis_touch
                    )
                )
                tvAegisHomeTapStatusText.text = getString(R.string.key_aegis_home_device_test)
                tvAegisHomeTapStatusText.visibility = View.VISIBLE
                cpAegisHomeProgress.setFillCircleColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.app_foreground_color
                    )
                )

                lockStatusBySingle = getString(R.string.key_aegis_home_device_unkown_state)
                ivAegisHomeErrorDescription.visibility = View.VISIBLE
                ivAegisHomeErrorDescription.text =
                    getString(R.string.key_aegis_home_troubleshooting_title)//故障排除
                ivAegisHomeErrorDescription.setSafeOnClickListener {
                    //故障排除列表
                    findNavController().navigate(R.id.action_aegisHomeFragment_to_abnormalFragment)
                }
            }
        }
        // An open door always forces the open fill color, whatever the lock branch chose. For
        // example, DOOR_LOCKED with DOOR_OPENED shows the open fill and the text "open | locked".
        // Any other door value leaves the fill as chosen above.
        when (mAegisHomeViewModel.mDoorStatus) {
            AegisHomeViewModel.DOOR_OPENED -> {
                cpAegisHomeProgress.setFillCircleColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.aegis_home_open_unlock_fill
                    )
                )
                doorStatusBySingle = getString(R.string.key_aegis_home_door_open)
            }
            AegisHomeViewModel.DOOR_CLOSED -> {
                doorStatusBySingle = getString(R.string.key_aegis_home_door_close)
            }
        }

        ViseLog.i("门锁状态：$doorStatusBySingle, $lockStatusBySingle (${mAegisHomeViewModel.getLockStatus()})")
        // With a known door status, the label joins both parts with " | ". Otherwise only the lock
        // text is shown.
        if (!TextUtils.isEmpty(doorStatusBySingle)) {
            tvAegisHomeLockStatus.text = "$doorStatusBySingle | $lockStatusBySingle"
        } else {
            tvAegisHomeLockStatus.text = lockStatusBySingle
        }
        tvAegisHomeLockStatus.visibility = View.VISIBLE
        // Re-enabling goes through updateLockEnable, so taps return only after its delay.
        updateLockEnable(true)
        cpAegisHomeProgress.invalidate()
    }

    //设备校准状态
    private fun updateCalibrateView() {
        // Any value other than DOOR_CALIBRATE_SUCCESS asks the view model to show the calibration
        // dialog. This is posted again on every full status refresh.
        if (mAegisHomeViewModel.mCalibrateStatus != AegisHomeViewModel.DOOR_CALIBRATE_SUCCESS) {
            mAegisHomeViewModel.updateShowCalibrateDialogMD.postValue(true)
        }
    }

    /**
     * A negative level hides both battery views. From 0 to 20, the low-battery tip shows the
     * percent; above 20, the tip is hidden. For example, 15 shows "15%" in the tip and 15 plus the
     * unit in the battery text. If no icon matches, only the battery text is hidden and the tip
     * stays as set.
     */
    private fun updateBatteryStatusView(batteryLeft: Int) {
        if (batteryLeft < 0) {
            llAegisLowBatteryTips.visibility = View.INVISIBLE
            tvAegisHomeBattery.visibility = View.INVISIBLE
            return
        }

        if (batteryLeft <= 20) {
            llAegisLowBatteryTips.visibility = View.VISIBLE
            tvAegisHomeLowBattery.text = "$batteryLeft%"
        } else {
            llAegisLowBatteryTips.visibility = View.INVISIBLE
        }

        val drawable = IconUtil.getBatteryIcon(batteryLeft)?.let {
            ContextCompat.getDrawable(requireContext(), it)
        } ?: kotlin.run {
            tvAegisHomeBattery.visibility = View.GONE
            return
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // nothing is visible.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvAegisHomeBattery.setCompoundDrawables(drawable, null, null, null)
        tvAegisHomeBattery.visibility = View.VISIBLE
        tvAegisHomeBattery.text =
                "$batteryLeft${getString(R.string.key_common_unit_percent)}"
    }

    /**
     * Disabling is immediate and first calls HandlerUtil.removeAllRunnable. Enabling is posted
     * with a 1000 delay, so repeated taps cannot start a second operation right after a status
     * update.
     */
    private fun updateLockEnable(isEnable: Boolean) {
        if (isEnable) { //1s内不再允许开锁操作
            HandlerUtil.runOnUiThreadDelay({
                cpAegisHomeProgress.isClickable = isEnable
                ivAegisHomeLockStatusIcon.isClickable = isEnable
            }, 1000)
        } else {
            HandlerUtil.removeAllRunnable()
            cpAegisHomeProgress.isClickable = isEnable
            ivAegisHomeLockStatusIcon.isClickable = isEnable
        }
    }

    /**
     * Despite the name, no dialog is shown. The method clears the pending task and both timers,
     * stops spinning and re-enables taps. msgError becomes a top toast only when non-empty, so a
     * null call is just a reset.
     */
    private fun showUnLockFailDialog(msgError: String? = null) {
        currentExecuteTask = -1
        unlockProgressTimer?.cancel()
        initLoadingTimer?.cancel()
        updateLockEnable(true)
        cpAegisHomeProgress.stopSpinning()
        updateLockEnable(true)
        if (TextUtils.isEmpty(msgError)) {
            return
        }
        msgError?.let {
            showTopToastError(it)
        }
    }

    //权限检测
    private fun isBleEnableRequest(): Boolean {
        // Permission is checked before the adapter. Each failure posts one request to the view
        // model and returns false; true is returned only when both pass.
        if (!BleHelper.checkBlePermission(requireContext())) {
            ViseLog.e("蓝牙权限开启请求")
            mAegisHomeViewModel.updateBleLocationPermissionRequestMD.postValue(true)
            return false
        }
        if (!BleHelper.isBleEnable()) {
            ViseLog.e("蓝牙Ble开启请求")
            mAegisHomeViewModel.bleEnableRequestMD.postValue(true)
            return false
        }
        return true
    }

    /**
     * If the lock still reports locked, the unlock attempt is treated as failed. Any other status,
     * including unknown, is reported as a failed lock.
     */
    private fun showTimeoutError() {
        if (mAegisHomeViewModel.getLockStatus() == AegisHomeViewModel.DOOR_LOCKED) {
            showTopToastError(getString(R.string.key_aegis_home_error_tips_unlock_failed))
        } else {//默认加锁失败
            showTopToastError(getString(R.string.key_aegis_home_error_tips_lock_failed))
        }
    }

    /**
     *  蓝牙连接中 ...
     */
    private fun showConnectingAnim() {
        // The click listener is removed while connecting, and the animation starts only if the
        // loaded drawable is an AnimationDrawable.
        ivAegisHomeBlueIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_anim_ble_connecting
            )
        )
        ivAegisHomeBlueIcon.setOnClickListener(null)
        if (ivAegisHomeBlueIcon.drawable is AnimationDrawable) {
            (ivAegisHomeBlueIcon.drawable as AnimationDrawable).start()
        }
    }

    /**
     * Redraws both icons from live state: the Bluetooth icon from BleConnectHelper's connection,
     * and the Wi-Fi icon from the phone's network type.
     */
    private fun updateWiFiAndBleIcon() {
        //蓝牙图标
        if(BleConnectHelper.getInstance().isConnected()){
            ivAegisHomeBlueIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.mipmap.ic_smartlock_bluetooth_connect
                )
            )
            ivAegisHomeBlueIcon.setOnClickListener(null)
        }else{
            ivAegisHomeBlueIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.mipmap.ic_smartlock_gateway_notpaired_bluetooth
                )
            )
            // Same behavior as the DISCONNECTED branch in observe: the tap only requests enabling
            // Bluetooth when it is off.
            ivAegisHomeBlueIcon.setOnClickListener {
                if (!BleHelper.isBleEnable()) {
                    mAegisHomeViewModel.bleEnableRequestMD.postValue(true)
                }
            }
        }

        //wifi状态
        when (CpNetUtil.getInstance().getNetType(requireContext())) {
            CpNetEnum.TYPE_NONE -> {
                updateWiFiIcon(NetworkState.NONE)
            }
            else -> {
                updateWiFiIcon(NetworkState.WIFI)
            }
        }
    }

    /**
     * Network changes only redraw the Wi-Fi icon; the lock status and Bluetooth icon stay
     * unchanged.
     */
    @NetworkMonitor
    fun onNetWorkStateChange(networkState: NetworkState) {
        ViseLog.i("onNetWorkStateChange  networkState = $networkState")
        updateWiFiIcon(networkState)
    }

    /**
     * WiFi图标
     */
    private fun updateWiFiIcon(networkState: NetworkState?) {
        // When the device should show online state, the icon follows the lock's online state, and
        // a tap shows the offline tip whenever onlineFlag is not 1, including a null model.
        // checkNetwork can then override the icon. Otherwise, a not-paired icon is shown and every
        // tap shows the no-device tip.
        if(DeviceOnlineUtil.isDeviceOnlineShow(mAegisHomeViewModel.mDeviceModel)){
            val aegisDeviceIcon = if (DeviceOnlineUtil.isSmartLockOnline(mAegisHomeViewModel.mDeviceModel)) {
                R.mipmap.ic_smartlock_normal_wifi
            } else {
                R.mipmap.ic_smartlock_aegis_offline_wifi
            }
            ivAegisHomeWiFiIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), aegisDeviceIcon)
            )
            //提示门锁离线
            ivAegisHomeWiFiIcon.setOnClickListener {
                if (mAegisHomeViewModel.mDeviceModel?.onlineFlag != 1) {
                    showUnLockFailDialog(getString(R.string.key_aegis_home_wifi_device_offline_tip))
                }
            }
            //检测手机网络是否可用
            checkNetwork(networkState)
        } else {
            ivAegisHomeWiFiIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_smartlock_gateway_notpaired_wifi)
            )
            //提示没有绑定密码锁设备
            ivAegisHomeWiFiIcon.setOnClickListener {
                showUnLockFailDialog(getString(R.string.key_aegis_home_wifi_no_device_tip))
            }
        }
    }

    private fun checkNetwork(networkState: NetworkState?) {
        // A null state counts as no network. The icon is overridden only in that case, so an
        // online lock still shows the not-paired icon when the phone itself is offline.
        if (networkState == null || networkState == NetworkState.NONE) {
            ivAegisHomeWiFiIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_smartlock_gateway_notpaired_wifi)
            )
        }
    }
}
