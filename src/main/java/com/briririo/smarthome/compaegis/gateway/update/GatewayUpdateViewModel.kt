/*
 * Monitors a gateway firmware update in three phases on a single RxTimerUtil. Phase one polls the
 * server for update progress every 3 seconds. Phase two counts seconds up to a timeout while
 * showing estimated progress. Phase three polls device info every 5 seconds until the hub version
 * matches the target version. Every phase shares mCounter, the timer and one job slot, and each
 * phase cancels the timer before it. Set firmwareUpdateResp and mDeviceModel before calling
 * startTimerSchedule(STEP_ONE).
 */
package com.briririo.smarthome.compaegis.gateway.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.eventbus.EvGatewayUpdate
import com.briririo.smarthome.eventbus.EvUpdateDeviceInfo
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 *
 * description: hub更新界面viewModel
 *
 **/
class GatewayUpdateViewModel(
    private val aegisRepository: AegisRepository,
    private val deviceRepository: DeviceSettingRepository
) : ViewModel() {

    //更新进度
    val updateProgressMD = MutableLiveData<Int>()

    //更新结果
    val updateStatusMD = MutableLiveData<Boolean>()

    //更新完成但未检测出版本号码
    val updateFinishNoSuccessMD = MutableLiveData<Boolean>()

    //更新过程中，正处于的步骤
    val updateStepsMD = MutableLiveData<Int>()

    //更新过程中，正处于的步骤
    var mStep = -1

    //蓝牙心跳计数
    private var bleHeartRateCount = 0

    //更新固件时的固件信息
    var firmwareUpdateResp: FirmwareUpdateResp? = null

    //正在升级设备的信息
    var mDeviceModel: DeviceModel? = null

    //更新过程中，查询更新进度
    var mRxQryTimerUtil: RxTimerUtil? = null

    //更新流程查询进度job
    private var checkUpdateProgressJob: Job? = null

    //更新超时，超时时间：timeOver
    private var mCounter = 0
    /**
     * Length of phase two, counted in 1-second ticks; startTimerSchedule(STEP_TWO) replaces it.
     */
    private var updateTimeOver: Int? = 20
    /**
     * Becomes true only when phase three gives up without confirming the new version.
     */
    var isTimeout = false
    /**
     * Last progress value from the server; 0 means no reading yet.
     */
    private var progressValue = 0

    companion object {
        //更新过程中的第一个步骤：检测更新进度
        const val STEP_ONE = 1

        //第二步骤：计时等待
        const val STEP_TWO = 2

        //第三步骤，检查版本号
        const val STEP_THREE = 3
    }

    /**
     * 开始定时查询升级进度或者版本号
     * 第一步：定时查询更新进度
     * 第二步：更新进度查询到100，则启动第二个定时器计时等待
     * 第三步：计时结束后检查更新后的版本号
     */
    fun startTimerSchedule(step: Int) {
        mStep = step
        updateStepsMD.postValue(step)
        // Cancelling the old timer first keeps two timers from ticking at once.
        mRxQryTimerUtil?.cancel()
        mRxQryTimerUtil = RxTimerUtil()
        if (STEP_ONE == step) {
            //第一个循环，定时查询更新进度，超时时间15秒
            progressValue = 0
            mCounter = 0
            // mCounter grows by 3 on each 3-second tick, so ticks at counter values 0, 3, …, 15
            // send six queries, and the seventh tick fails unless progress has reset the counter.
            mRxQryTimerUtil?.interval(1000 * 3L, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    sendHeartRateCmd()
                    // Failure cancels polling but leaves mStep unchanged.
                    if (mCounter > 15) {
                        mRxQryTimerUtil?.cancel()
                        updateStatusMD.postValue(false)
                    } else {
                        qryUpdateProgressReq()
                        mCounter += 3
                    }
                }
            })
        } else if (STEP_TWO == step) {
            //第二个循环，计时等待
            mCounter = 0
            // Timeout in seconds: a null value or anything below 10 becomes 20, so 8 gives 20 and
            // 60 gives 60.
            val timeOver = firmwareUpdateResp?.data?.productmodel?.upgradeTimeout
            ViseLog.i("timeOver = $timeOver")
            updateTimeOver = if (timeOver == null || timeOver < 10) 20 else timeOver
            mRxQryTimerUtil?.cancel()
            mRxQryTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    sendHeartRateCmd()
                    mCounter++
                    if (mCounter > updateTimeOver!!) {
                        startCheckUpdateResult()
                    } else {
                        // Integer division caps displayed progress at 99; for example, timeout 20
                        // and counter 10 give 10*99/20 = 49.
                        updateProgressMD.postValue(mCounter * 99 / updateTimeOver!!)
                    }
                }
            })
        }
    }

    /**
     * 启动第三个循环，定时判断更新是否成功
     */
    private fun startCheckUpdateResult() {
        // This cancels the phase-two timer, which is the one that called this method.
        mRxQryTimerUtil?.cancel()
        mRxQryTimerUtil = RxTimerUtil()
        mCounter = 0
        isTimeout = false
        ViseLog.i("开始检查gateway固件是否升级成功")
        mRxQryTimerUtil?.interval(1000 * 5L, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                sendHeartRateCmd()
                // Counter values 0 to 5 send six queries 5 seconds apart. The seventh tick reports
                // through updateFinishNoSuccessMD rather than updateStatusMD, meaning the update
                // finished but its version was not confirmed.
                if (mCounter > 5) {
                    isTimeout = true
                    mRxQryTimerUtil?.cancel()
                    updateFinishNoSuccessMD.postValue(false)
                } else {
                    qryUpdateResultReq()
                    mCounter += 1
                }
            }
        })
    }

    /**
     * 查询更新进度
     */
    private fun qryUpdateProgressReq() {
        // Keeps one request in flight; cancelling a job that has already completed has no effect.
        if (checkUpdateProgressJob?.isCancelled == false) {
            checkUpdateProgressJob?.cancel()
        }
        checkUpdateProgressJob = launch {
            val params = mutableMapOf<String, String>()
            // Missing values are sent as empty strings.
            params["url"] = firmwareUpdateResp?.data?.productmodel?.url?:""
            params["deviceId"] = mDeviceModel?.hubMac?:""

            val resp = aegisRepository.doCheckGatewayUpdateProgress(params)
            resp.data?.let { respProgress ->
                if (progressValue > 0 && respProgress.toInt() > progressValue) {
                    ViseLog.e("获取到进度，超时重置")
                    mCounter = 0
                }
                progressValue = respProgress.toInt()
                updateProgressMD.postValue(progressValue)
                // Reaching 100 starts phase two, which cancels this phase's timer.
                if (respProgress.toInt() == 100) {
                    startTimerSchedule(STEP_TWO)
                }
            }
        }
    }

    /**
     * 查询更新是否成功：查询gateway固件版本
     */
    private fun qryUpdateResultReq() {
        ViseLog.i("查询固件版本")
        if (checkUpdateProgressJob?.isCancelled == false) {
            checkUpdateProgressJob?.cancel()
        }
        checkUpdateProgressJob = launch {
            val params = mutableMapOf<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""

            // A null pid throws here; the launch wrapper catches it, stops polling and posts
            // failure.
            val resp =
                deviceRepository.doQryDeviceInfo(pid = mDeviceModel?.pid!!, requestMap = params)
            val nowVersion = resp.data?.hubVersion
            val latestVersion = firmwareUpdateResp?.data?.productmodel?.version
            ViseLog.i("nowVersion = $nowVersion,latestVersion = $latestVersion")
            // A mismatch does nothing, and the next tick queries again.
            if (NormalUtil.compareVersion2(nowVersion, latestVersion) == 0) {
                // The cache is updated before success is posted, so observers of updateStatusMD
                // see the new version.
                updateVersionToCache(latestVersion)
                mRxQryTimerUtil?.cancel()
                updateStatusMD.postValue(true)
            }
        }
    }

    //更新本地缓存的版本号码
    private fun updateVersionToCache(latestVersion: String?) {
        val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
        if (deviceList != null) {
            for (dm in deviceList) {
                // The gateway entry gets hubVersion, and its child devices (gatewayPid equals this
                // pid) get deviceVersion set to the same gateway version.
                if (dm.pid == mDeviceModel?.pid) {//当前设备
                    dm.hubVersion = latestVersion
                }

                if (dm.gatewayPid == mDeviceModel?.pid) {//当前设备下面的子设备
                    dm.deviceVersion = latestVersion
                }
            }
        }

        // Session and the events are updated only when a cached list exists.
        deviceList?.let {
            ViseLog.i("重新更新值:$mDeviceModel")
            Session.updateDeviceList(it.toMutableList())
            EventBus.getDefault().post(EvGatewayUpdate(mDeviceModel?.pid ?: "").apply {
                newVersion = latestVersion
            })
            EventBus.getDefault().post(EvUpdateDeviceInfo(DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier))
        }
    }

    //发送一条心跳
    private fun sendHeartRateCmd() {
        // Only every 30th call sends a heartbeat; with 1- to 5-second ticks this is every 30 to
        // 150 seconds.
        bleHeartRateCount++
        if (bleHeartRateCount < 30) return
        bleHeartRateCount = 0
        // The counter resets even when no connection exists, so a skipped heartbeat waits another
        // 30 calls.
        if (BleConnectHelper.getInstance().isConnected()) {
            ViseLog.e("发送心跳数据")
            val cmd = BleCommandHelper.getAegisSetRoleCommand()
            BleConnectHelper.getInstance().write(cmd)
        }
    }

    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ViseLog.e(e.toString())
                mRxQryTimerUtil?.cancel()
                updateStatusMD.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The timer does not belong to viewModelScope, so it must be stopped here; coroutines stop
        // with the scope.
        mRxQryTimerUtil?.cancel()
    }

}
