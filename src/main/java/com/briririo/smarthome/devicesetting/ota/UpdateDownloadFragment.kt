/*
 * Runs a device firmware update screen in three timed phases: download, flashing and a version
 * check, then opens the complete screen with true or false. initData finds the device model,
 * builds the view model, reads the target firmware and its timeout, starts download polling and
 * registers the observers. Each LiveData observer handles one view model result, posts null to
 * mark it handled, and either moves to the next phase or navigates to failure. The three
 * RxTimerUtil timers are each cancelled before they start again and all are cancelled in
 * onDestroyView.
 */
package com.briririo.smarthome.devicesetting.ota

import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.logsystem.helper.LogIPCOtaHelper
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP
import com.briririo.p2p.setting.enums.OTA_DOWNLOAD_STATUS_ENUM
import com.briririo.p2p.setting.enums.OTA_UPGRAGE_STATUS_ENUM
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reaches a result only by navigating to the upgrade complete destination. True means the device
 * reports the target version or OTA status 255; false covers download, flashing, timeout or
 * version failures.
 */
class UpdateDownloadFragment : BaseFragment() {

    lateinit var mDeviceModel: DeviceModel
    var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    companion object {
        /**
         * 等待固件更新的秒数，可被服务器下发的 upgradeTimeout 覆盖
         */
        var UPDATETOTALTIME: Int = 2 * 60

        // 检测是否在线，最多检测8次
        private val ONLINETOTALTIME: Int = 8

        // 下载数据无进展时的最大计时次数
        private val DOWNLOAD_NO_DATA_TIMEOUT: Int = 60
    }

    /**
     * Download timer ticks since the last percent gain; the progress observer sets it back to 0
     * only when the percent grows.
     */
    private var downLoadTimeProgress = 0
    /**
     * Holds the target version used by checkVersionResp; if the argument is missing the target is
     * an empty string, which always gives the failure result.
     */
    private var mFirmwareInfo: FirmwareUpdateResp? = null// 升级过来的版本

    /**
     * Created on first use; polls download progress every 2 seconds.
     */
    private val downLoadTimer: RxTimerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * Counts flashing seconds, one tick per second.
     */
    val updateTimer: RxTimerUtil by lazy {
        RxTimerUtil()
    }
    /**
     * Polls the server for device info every 15 seconds after flashing.
     */
    val checkOnlineTimer: RxTimerUtil by lazy {
        RxTimerUtil()
    }
    /**
     * Highest download percent seen so far; it only grows, and at 100 polling stops and each tick
     * asks the device to start flashing.
     */
    var mDownLoadSize: Int = 0

    override fun layoutId(): Int {
        return R.layout.fragment_update_download
    }

    override fun initData() {
        // The activity's pid must resolve to a device here, because mDeviceModel is lateinit and
        // the factory below reads it; an unknown or missing pid throws at that read.
        var deviceId = (activity as? DeviceOtaUpdateActivity)?.pid
        if (deviceId != null) {
            val deviceModel = Session.getDeviceModelByPID(deviceId)
            if (deviceModel != null) {
                mDeviceModel = deviceModel
            }
        }



        val factory = DeviceSettingTUTKFactory(mDeviceModel)
        mTUTKViewModel = ViewModelProvider(this, factory).get(DeviceSettingTUTKViewModel::class.java)

        // apply runs even when the argument is absent, so mFirmwareInfo may become null, while the
        // timeout changes only when productmodel is present.
        arguments?.getParcelable<FirmwareUpdateResp>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_VERSION")
                .apply {
                    mFirmwareInfo = this
                    this?.data?.productmodel?.let {
                        ViseLog.i("upgradeTimeout = ${it.upgradeTimeout}")
                        UPDATETOTALTIME = it.upgradeTimeout
                    }
                }


        LogIPCOtaHelper.getInstance().subIPCOtaStartDownload(mDeviceModel.deviceId, mutableMapOf<String, String>())

        // During download the bar counts percent (0 to 100). The progress observer switches it to
        // seconds once flashing starts.
        view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.max = 100
        // The first request is sent before observe() registers; LiveData hands a waiting value to
        // an observer when it starts observing, so an early reply is still received.
        getDownLoadProgress()

        observe()


    }

    private fun observe() {
        // 获取设备下载进度数据
        mTUTKViewModel?.getDownLoadProgressMD?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // postValue is asynchronous, so the null arrives as a later call; the null check
                // above lets that call pass with no effect.
                mTUTKViewModel?.getDownLoadProgressMD?.postValue(null)
                var otaStatus = it.otaStatus.value.toInt()
                // Only working and complete count as progress; any other status stops the download
                // timer and leads to failure.
                if (otaStatus == OTA_DOWNLOAD_STATUS_ENUM.OTA_STATUS_DOWNLOAD_WORKING.value || otaStatus == OTA_DOWNLOAD_STATUS_ENUM.OTA_STATUS_DOWNLOAD_COMPLETE.value) {
                    ViseLog.i("getDownLoadProgressMD = $it")
                    val downLoadPercent = it.progress.value.toInt()
                    // A reply with the same or a lower percent leaves the idle counter running, so
                    // a stalled download still times out.
                    if (mDownLoadSize < downLoadPercent) {// 避免重复刷新界面
                        mDownLoadSize = downLoadPercent
                        ViseLog.i("mDownLoadSize = $mDownLoadSize")
                        downLoadTimeProgress = 0
                    }
                } else {
                    downLoadTimer.cancel()
                    val extrasMap = mutableMapOf<String, String>()
                    extrasMap.put("msg", "下载失败，otaStatus状态是：" + otaStatus)
                    LogIPCOtaHelper.getInstance().subIPCOtaStartDownloadFailed(mDeviceModel.deviceId, extrasMap)
                    // 跳转到升级失败的页面
                    findNavController().navigate(
                            UpdateDownloadFragmentDirections
                                    .actionUpdateDownloadFragmentToUpgradeCompleteFragment(false))
                }

            }
        })

        // 监听开始升级的状态
        mTUTKViewModel?.startUpdateModeMD?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                mTUTKViewModel?.startUpdateModeMD?.postValue(null)
                ViseLog.i("startUpdateModeMD = $it")
                // The enum value is turned into a Short to match the type of the status field
                // before comparing.
                if (it.status.value == OTA_UPGRAGE_STATUS_ENUM.OTA_STATUS_UPDATE_WORKING.value.toShort()) {
                    // 更新固件中
                    downLoadTimer.cancel()
                    LogIPCOtaHelper.getInstance()
                            .subIPCOtaStart(mDeviceModel.deviceId, mutableMapOf<String, String>())
                    view?.findViewById<TitleTextView>(R.id.titleTextView)?.setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrading))
                    view?.findViewById<TitleTextView>(R.id.titleTextView)?.setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_desc))
                    view?.findViewById<ImageView>(R.id.ivOTAUpdate)?.setImageResource(R.mipmap.ic_setting_device_ota_update)
                    // From here the bar counts seconds, not percent: with the default 120,
                    // progress 60 means one minute of flashing has passed.
                    view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.max = UPDATETOTALTIME
                    view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.progress = 0
                    startUpdateDevice()

                } else {
                    // 更新失败了
                    var statusMsg = when (it.status.value) {
                        // Verify and write failures get the package check message; every other
                        // status gets the general update failure message.
                        OTA_UPGRAGE_STATUS_ENUM.OTA_STATUS_VERIFY_FAIL.value.toShort(), OTA_UPGRAGE_STATUS_ENUM.OTA_STATUS_WRITE_FAIL.value.toShort() -> {
                            "固件包校验失败"
                        }
                        else -> {
                            "固件更新失败"
                        }
                    }
                    val extrasMap = mutableMapOf<String, String>()
                    extrasMap.put("msg", "固件更新失败，状态码：(" + it.status.value + ") " + statusMsg)

                    LogIPCOtaHelper.getInstance().subIPCOtaDoing(extrasMap)
                    // 跳转到升级失败的页面
                    findNavController().navigate(
                            UpdateDownloadFragmentDirections
                                    .actionUpdateDownloadFragmentToUpgradeCompleteFragment(false))
                }

            }
        })

        // 检测升级完毕后的版本号
        mTUTKViewModel?.checkDeviceUpDateMD?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mTUTKViewModel?.checkDeviceUpDateMD?.postValue(null)
                ViseLog.i("--mTUTKViewModel.checkDeviceUpDateMD--")
                // 结束定时器
                checkOnlineTimer.cancel()
                // The online timer is cancelled first so that no more server queries start once a
                // version reply has arrived.
                checkVersionResp(it!!)
            }
        })
    }

    /**
     * Takes the device reply, normalises its firmware version with NormalUtil.getNewVersion and
     * compares it with the target version from mFirmwareInfo. On success it saves the version to
     * the device model and the session list, then navigates with true.
     */
    private fun checkVersionResp(appDeviceInfoResp: APP_DEVICE_INFO_RESP) {
        val updateVersionStr = appDeviceInfoResp.firmwareVersion.value

        val currentVersion = mFirmwareInfo?.data?.productmodel?.version
                ?: ""

        ViseLog.i("Update finished. currentVersion : $currentVersion updateVersionStr : $updateVersionStr")
        // A null from getNewVersion becomes an empty string, which sends the check to the failure
        // branch.
        var finalVersionStr = NormalUtil.getNewVersion(updateVersionStr) ?: ""
        ViseLog.i("finalVersionStr : $finalVersionStr")
        ViseLog.i("appDeviceInfoResp:$appDeviceInfoResp")
        // OTA状态为255时直接视为升级成功
        if (appDeviceInfoResp.otaStatus.value.toInt() == 255) {
            mDeviceModel.deviceVersion = finalVersionStr
            updateLocalShowHomeStatus()
            LogIPCOtaHelper.getInstance().subIPCOtaSuccess(mDeviceModel.deviceId, mutableMapOf<String, String>())
            // 跳转到升级完成的页面
            findNavController().navigate(
                    UpdateDownloadFragmentDirections
                            .actionUpdateDownloadFragmentToUpgradeCompleteFragment(true))
            return
        }

        // 版本号为空或与目标版本不一致，说明升级失败了
        if (TextUtils.isEmpty(finalVersionStr) || TextUtils.isEmpty(currentVersion)
                || NormalUtil.compareVersion2(finalVersionStr, currentVersion) != 0) {
            // 升级失败
            val nextFragment = findNavController().currentDestination
            // Navigates only while this fragment is still the current destination, because the
            // action is defined from it and another path may already have left the screen.
            if (nextFragment?.id == R.id.updateDownloadFragment) {
                val newMap = mutableMapOf<String, String>()
                newMap.put("msg", "升级完成，但版本号没升上去 updateVersionStr : "
                        + finalVersionStr + "， currentVersion ：" + currentVersion
                        + ", appDeviceInfoResp:" + appDeviceInfoResp)
                LogIPCOtaHelper.getInstance().subIPCOtaFailed(mDeviceModel.deviceId, newMap)
                // 跳转到升级失败的页面
                findNavController().navigate(
                        UpdateDownloadFragmentDirections
                                .actionUpdateDownloadFragmentToUpgradeCompleteFragment(false))
            } else {
                ViseLog.i("===updateDownloadFragment===")
            }
        } else {
            //说明升级成功了
            mDeviceModel.deviceVersion = finalVersionStr
            updateLocalShowHomeStatus()
            LogIPCOtaHelper.getInstance().subIPCOtaSuccess(mDeviceModel.deviceId, mutableMapOf<String, String>())
            // 跳转到升级完成的页面
            findNavController().navigate(
                    UpdateDownloadFragmentDirections
                            .actionUpdateDownloadFragmentToUpgradeCompleteFragment(true))


        }
    }

    /**
     * 调用tutk获取升级进度
     */
    private fun getDownLoadProgress() {
        // Cancelling first keeps repeated calls from stacking two polling timers.
        downLoadTimer.cancel()
        if (mDownLoadSize < 100) {
            // Sends one request at once instead of waiting for the first 2-second tick.
            mTUTKViewModel?.getDownLoadProgress()
        }

        downLoadTimer.interval(2 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                downLoadTimeProgress++
                // 更新进度条的逻辑
                refreshDownLoadProgress(mDownLoadSize)
                ViseLog.i("这是第 $downLoadTimeProgress 次计时")

                //  继续请求下个进度，只要小于100就继续调，标签的计时器做超时时间
                if (mDownLoadSize < 100) {
                    // Stops polling at 100 but the timer keeps ticking, so the idle counter and
                    // the start-flashing request go on until the timer is cancelled.
                    mTUTKViewModel?.getDownLoadProgress()
                }
            }
        })
    }

    /**
     *  下载界面的进度百分比
     *  @param progress int
     */
    private fun refreshDownLoadProgress(progress: Int) {
        ViseLog.i("--------- DownLoadPercent------------------ progress = $progress")

        refreshDownLoadProgressUi(progress)
        // Runs on every tick at 100 percent, so the success log and startUpdateMode repeat until
        // the startUpdateModeMD observer cancels the download timer.
        if (progress >= 100) {
            val extrasMap = mutableMapOf<String, String>()
            LogIPCOtaHelper.getInstance().subIPCOtaStartDownloadSuccess(mDeviceModel.deviceId, extrasMap)
            // 下载完毕后，打开升级模式
            mTUTKViewModel?.startUpdateMode()
        }

        // 下载没反应，超时了，跳转到下载失败的界面
        if (downLoadTimeProgress > DOWNLOAD_NO_DATA_TIMEOUT) {
            downLoadTimer.cancel()
            val extrasMap = mutableMapOf<String, String>()
            extrasMap.put("msg", "下载超时")
            LogIPCOtaHelper.getInstance().subIPCOtaStartDownloadFailed(mDeviceModel.deviceId, extrasMap)
            // 跳转到下载超时的界面
            findNavController().navigate(
                    UpdateDownloadFragmentDirections
                            .actionUpdateDownloadFragmentToUpgradeCompleteFragment(false))
        }

    }

    /**
     * 更新固件中，每秒刷新一次进度，超过等待时间后开始检查在线状态
     */
    private fun startUpdateDevice() {
        ViseLog.i("--startUpdateDevice--")
        updateTimer.cancel()

        // A local counter held by the closure, so each call starts counting from 0.
        var updateTime = 0
        updateTimer.interval(1 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                updateTime++

                // 超过等待时间，结束定时器，检查在线状况
                if (updateTime > UPDATETOTALTIME) {
                    updateTimer.cancel()
                    updateTime = 0
                    ViseLog.i("等待更新时间结束，开始进入检查在线状态")
                    startCheckOnLine()

                } else {
                    ViseLog.i("-----------updateTime------  updateTime = $updateTime")
                    refreshUpdateProgressUi(updateTime)
                }

            }

        })
    }


    /**
     * 定时器时间一到，开始检查在线
     */
    fun startCheckOnLine() {
        ViseLog.i("--startCheckOnLine--")
        checkOnlineTimer.cancel()
        // Drops the current device session before polling the server; the empty lambda ignores the
        // result.
        mTUTKViewModel?.disconnect {}

        var checkOnlineTime = 0
        checkOnlineTimer.interval(15 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.i("checkOnlineTime = $checkOnlineTime")
                checkOnlineTime++
                DeviceSettingHttpHelper.queryDeviceInfo(mDeviceModel.deviceId)
                        .enqueue(object : Callback<BaseTResp<DeviceRemoteStausModel>> {
                            override fun onResponse(call: Call<BaseTResp<DeviceRemoteStausModel>>, response: Response<BaseTResp<DeviceRemoteStausModel>>) {
                                if (response.body() != null) {
                                    // The server-reported version goes to the view model; its
                                    // result arrives through the checkDeviceUpDateMD observer,
                                    // which cancels this timer.
                                    mTUTKViewModel?.checkDeviceUpDateStatus(response.body()!!.data.version)
                                }

                                // 检查次数超过上限，还是没返回升级状况的话，就只能给用户提示，出现了异常了
                                if (checkOnlineTime > ONLINETOTALTIME) {
                                    checkOnlineTimer.cancel()
                                    val extrasMap = mutableMapOf<String, String>()
                                    extrasMap.put("msg", "检查设备信息超时，没连上设备")
                                    LogIPCOtaHelper.getInstance().subIPCOtaFailed(mDeviceModel.deviceId, extrasMap)
                                    // 跳转到升级失败的页面
                                    findNavController().navigate(
                                            UpdateDownloadFragmentDirections
                                                    .actionUpdateDownloadFragmentToUpgradeCompleteFragment(false))
                                }
                            }

                            override fun onFailure(call: Call<BaseTResp<DeviceRemoteStausModel>>, t: Throwable) {
                                // Even when the network request fails, the device check is still
                                // asked for, just without a server version.
                                mTUTKViewModel?.checkDeviceUpDateStatus()
                                // 检查次数超过上限，还是没返回升级状况的话，就只能给用户提示，出现了异常了
                                if (checkOnlineTime > ONLINETOTALTIME) {
                                    checkOnlineTimer.cancel()
                                    val extrasMap = mutableMapOf<String, String>()
                                    extrasMap.put("msg", "检查设备信息超时，没连上设备")
                                    LogIPCOtaHelper.getInstance().subIPCOtaFailed(mDeviceModel.deviceId, extrasMap)
                                    // 跳转到升级失败的页面
                                    findNavController().navigate(
                                            UpdateDownloadFragmentDirections
                                                    .actionUpdateDownloadFragmentToUpgradeCompleteFragment(false))
                                }
                            }
                        })
            }
        })
    }

    /**
     * 刷新UI
     */
    private fun refreshDownLoadProgressUi(updatePercent: Int) {
        // Same bar as the flashing phase; here the value is a download percent from 0 to 100.
        view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.progress = updatePercent
    }

    /**
     * Here the value is elapsed flashing seconds, against the max set to UPDATETOTALTIME.
     */
    fun refreshUpdateProgressUi(updatePercent: Int) {
        view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.progress = updatePercent
    }

    /**
     * Copies the new version onto every session entry with the same pid and writes the whole list
     * back; nothing happens if the session has no list.
     */
    private fun updateLocalShowHomeStatus() {
        //升级完成把内存的设备列表修改一下
        var deviceList = Session.getAllDevices()
        if (deviceList != null) {
            for (i in deviceList.indices) {
                if (deviceList[i].pid == mDeviceModel.pid) {
                    deviceList[i].deviceVersion = mDeviceModel.deviceVersion
                }
            }
            Session.updateDeviceList(deviceList)
        }
    }


    /**
     * All three timers are cancelled so that no tick touches the view or the nav controller after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        checkOnlineTimer.cancel()
        updateTimer.cancel()
        downLoadTimer.cancel()
    }


}
