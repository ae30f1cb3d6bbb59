/*
 * Drives one camera's live view over P2P: it turns screen actions into commands for a
 * LiveViewBusiness2 built for the device, and publishes the results through LiveData fields that
 * the UI observes. Most commands go through liveViewBusiness.launchConnect, whose callback
 * supplies the business object and a connection bean (channelId, sessionId). A listener built by
 * one of the newXxx factories is then passed along, and it receives the reply. The expected order
 * is init or reInit with the view, then startLiveView or startPlayBack. After that the camera
 * controller wrapper feeds frames into receiveFrameData. destroyLiveView or
 * destroyLiveViewActivity ends the session. Two RxTimerUtil fields act as a one-shot video-load
 * timer and a repeating health poll, and each is cancelled before it is reused.
 */
package com.briririo.smarthome.compliveview

import android.graphics.BitmapFactory
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.business.liveview.LiveViewBusiness2
import com.briririo.business.liveview.TimeLineEventParser
import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.business.liveview.listener.StopLiveViewListener
import com.briririo.common.ModelCodeUtil
import com.briririo.logsystem.helper.LogBehaviorHelper
import com.briririo.logsystem.helper.LogLiveViewHelper
import com.briririo.p2p.bean.FrameInfo
import com.briririo.p2p.setting.CommandWrapBean
import com.briririo.p2p.tutk.IpCameraControllerManager
import com.briririo.p2p.tutk.IpCameraControllerWrapper
import com.briririo.p2p.tutk.audio.AudioCloseResponseBean
import com.briririo.p2p.tutk.audio.AudioOpenResponseBean
import com.briririo.p2p.tutk.callback.SurfaceReInitListener
import com.briririo.p2p.tutk.util.VideoSupportUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean
import com.briririo.smarthome.compliveview.data.FloodLightStatusBean
import com.briririo.smarthome.compliveview.data.MediaRecordBean
import com.briririo.smarthome.compliveview.data.SirenStatusBean
import com.briririo.smarthome.compliveview.data.SnapshotBean
import com.briririo.smarthome.compliveview.data.SpotLightParamInfoBean
import com.briririo.smarthome.compliveview.data.SpotLightSwitchStatusBean
import com.briririo.smarthome.compliveview.data.TimeLineEventBean
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.smarthome.utils.DateUtil
import com.briririo.utils.FileUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.vlog.ViseLog
import java.util.LinkedHashMap
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Each instance is tied to the single DeviceModel it is created with; the business object and the
 * camera controller wrapper are both chosen from that device's ids during construction.
 */
class BaseLiveViewViewP2PModel(internal val mDeviceModel: DeviceModel) : BaseViewModel() {
    /**
     * Stays null until videoStatusChangeController or resolutionChangeController sets it. After
     * that, resolutionChangeController only overwrites it while switchResolutionLiveData holds -2.
     */
    private var intervalQueryTimeLineInitTime: Int? = null
    private val I_FRAME_TYPE = 1
    private var NO_SD_FLAG = 0
    companion object{
        /**
         * 0 是实时画面，1 是回放录像
         */
        const val REAL_TIME_VIDEO_STREAM = 0
        const val PLAY_BACK_VIDEO_STREAM = 1
        /**
         * Marks that no stream is active. destroyLiveView gives this value its own branch, which
         * disconnects only when asked to.
         */
        const val NO_VIDEO_STREAM = -1
    }
    /**
     * 0 是实时画面，1 是回放录像
     */
    var currentVideoStreamType: Int = NO_VIDEO_STREAM
    var snapshotLiveData: MutableLiveData<SnapshotBean> = MutableLiveData()
    var sirenAlarmLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var sirenAlarmOpenLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var sirenAlarmCloseLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var sirenAlarmStatusLiveData: MutableLiveData<SirenStatusBean> = MutableLiveData()
    var switchResolutionLiveData: MutableLiveData<Byte> = MutableLiveData()
    var floodLightParamsLiveData: MutableLiveData<FloodLightStatusBean> = MutableLiveData()
    var spotLightSwitchStatusLiveData: MutableLiveData<SpotLightSwitchStatusBean> =
        MutableLiveData()
    var spotLightParamsLiveData: MutableLiveData<SpotLightParamInfoBean> = MutableLiveData()
    var deviceHealthAssessmentLiveData: MutableLiveData<List<DeviceHealthAssessmentBean>> =
        MutableLiveData()

    /**
     * Created on first use by loadVideoDataTimer and set back to null by cancelLoadVideoDataTimer,
     * so every start gets a fresh timer.
     */
    var loadVideoDataRxTimer: RxTimerUtil? = null
    /**
     * Managed in the same way by loadMDBDataTimer and cancelLoadMDBDataTimer.
     */
    var loadmDbDataRxTimer: RxTimerUtil? = null
    //健康评定计数
    var mDbCounter = 0
    var openVoiceIntercomLiveData: MutableLiveData<AudioOpenResponseBean> = MutableLiveData()
    var closeVoiceIntercomLiveData: MutableLiveData<AudioCloseResponseBean> = MutableLiveData()
    /**
     * Nullable on purpose: with hardware decoding, resolutionChangeController posts false only
     * once this already holds a value.
     */
    var showVideoLoadingLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Holds the last charge flag posted as an Int. receiveFrameData compares each frame's flag
     * with it, so an observer is notified only when charging changes.
     */
    var updateChargeStatusLingLiveData: UnPeekLiveData<Int> = UnPeekLiveData()

    //时间轴
    var timeLineEventListLiveData: MutableLiveData<TimeLineEventBean<MutableList<TimeLineEventParser.TimeLinePositionInfo>>> =
        MutableLiveData()
    var sdLiveData = MutableLiveData<Boolean>()
    var timeZoneLiveData: MutableLiveData<TimeZoneNotifyBean> = MutableLiveData()
    /**
     * Holds the last frame timestamp published for the timeline. A null here makes
     * receiveFrameData publish the next positive timestamp.
     */
    var videoFrameLiveData: MutableLiveData<Int?> = MutableLiveData()
    var intervalQueryTimeLineLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var recordLiveData = MutableLiveData<MediaRecordBean>()
    var playBackLiveData = MutableLiveData<Byte>()
    var ptzStatusLiveData = MutableLiveData<Byte>()
    private var liveViewBusiness: LiveViewBusiness2? = null
    private val timeLineEventParser by lazy {
        newTimeLineEventParser()
    }
    /**
     * Written by rotateLeftOrRight, which folds several rotation modes into 0, 1, 2, 10 or 11.
     */
    internal var currentRotateStatus: Int = 1
    /**
     * Refreshed from frame data only when the charge flag changes, not on every frame.
     */
    var currentBattery: Int = 100
    var privacyStatusLiveData = MutableLiveData<Byte>()
    var bitRateLiveData = MutableLiveData<Long>()
    var bitRateRxTimer = RxTimerUtil()
    /**
     * -1 means no resolution has been reported yet, so the first value from
     * resolutionChangeController is also posted to switchResolutionLiveData.
     */
    internal var currentResolution: Byte = -1
    /**
     * A label worked out from the decoded frame height in updateResolution.
     */
    var currentAutoResolution: String = ""
    var isDebugable = false

    internal var mIpCameraControllerWrapper: IpCameraControllerWrapper? = null

    /**
     * A gateway model is looked up only when gatewayPid is non-empty; otherwise CommandWrapBean
     * gets a null gateway. The controller wrapper is fetched once by deviceId, and it stays null
     * here if the manager has none for this device.
     */
    init {
        val mCurrentLoginData: UserInfoResult? = Session.getUserInfo()
        isDebugable = MKSettingUtil.isDebugAble(mCurrentLoginData?.uid)
        //这里判断是否有网关,先从Session中获取
        var mGatewayDeviceModel: DeviceModel? = null
        var pid = mDeviceModel.gatewayPid
        if (!pid.isNullOrEmpty()) {
            mGatewayDeviceModel = Session.getDeviceModelByPID(pid)
        }
        val bean=CommandWrapBean(mDeviceModel,mGatewayDeviceModel)
        liveViewBusiness = LiveViewBusiness2(bean)

        mIpCameraControllerWrapper =
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(
                mDeviceModel.deviceId
            )
    }


    /**
     * Call this before streaming so the business has a surface to render into. Resolution changes
     * reported by the wrapper are sent to updateResolution.
     */
    fun init(textureView: TextureView, viewContainer: ViewGroup) {
        liveViewBusiness?.initVideoParams(textureView, viewContainer)

        mIpCameraControllerWrapper?.setResolutionChangeListener { width, height ->
            updateResolution(width, height)
        }
    }

    /**
     * Same wiring as init, but textureView may be null and the listener is told when the surface
     * has been set up again. The resolution listener is registered again because destroyLiveView
     * clears it.
     */
    fun reInit(
        textureView: TextureView?,
        viewContainer: ViewGroup,
        listener: SurfaceReInitListener
    ) {
        liveViewBusiness?.reInitVideoParams(textureView, viewContainer, listener)

        mIpCameraControllerWrapper?.setResolutionChangeListener { width, height ->
            updateResolution(width, height)
        }
    }

    /**
     * 定时请求设备健康评定状态
     */
    fun loadMDBDataTimer() {
        // Cancelling an existing timer before restarting it keeps only one poll running. With 3000
        // for both the initial delay and the period, each tick sends one getDeviceHealthAssessment
        // request.
        if (loadmDbDataRxTimer == null) {
            loadmDbDataRxTimer = RxTimerUtil()
        } else {
            loadmDbDataRxTimer?.cancel()
        }
        loadmDbDataRxTimer?.interval(
            3000,
            3000,
            object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    ViseLog.i("请求健康评定状态")
                        getDeviceHealthAssessment()
                }
            }
        )
    }

    /**
     * 获取视图控件
     */
    fun getTextureView(): TextureView? {
        return mIpCameraControllerWrapper?.textureView
    }
    /**
     * 加载视频数据定时器
     */
    internal fun loadVideoDataTimer(failureBlock: ((Int) -> Unit)? = null) {
        // An existing timer is cancelled and reused instead of stacking up. A one-shot 20000 delay
        // is scheduled, and failureBlock is handed to the task built by newLoadVideoDataRxNext.
        if (loadVideoDataRxTimer == null) {
            loadVideoDataRxTimer = RxTimerUtil()
        } else {
            loadVideoDataRxTimer?.cancel()
        }
        loadVideoDataRxTimer?.timer(20000, newLoadVideoDataRxNext(failureBlock, this))

    }

    /**
     * Setting the field to null means the next loadVideoDataTimer call builds a new RxTimerUtil.
     */
    fun cancelLoadVideoDataTimer() {
        loadVideoDataRxTimer?.cancel()
        loadVideoDataRxTimer = null
    }

    fun cancelLoadMDBDataTimer() {
        loadmDbDataRxTimer?.cancel()
        loadmDbDataRxTimer = null
    }

    /**
     * 开启直播流视频
     */
    fun startLiveView(
            statusBlock: (() -> Unit)? = null,
            failureBlock: ((Int) -> Unit)? = null,
            successBlock: ((Byte?) -> Unit)? = null
    ) {
        // The connect-success log records connectType and connectMsg in a LinkedHashMap, which
        // keeps them in insertion order. The load timer is armed before the stream request on
        // bean.channelId, and the same failureBlock goes both to the timer and to the stream
        // listener.
        LogLiveViewHelper.getInstance().subLiveViewP2PStart(mDeviceModel?.deviceId ?: "")
        liveViewBusiness?.launchConnect { business, bean ->
            val params: MutableMap<String, String> = LinkedHashMap()
            params["p2pMode"] = bean.connectType
            params["connectMsg"] = bean.connectMsg
            LogLiveViewHelper.getInstance().subLiveViewP2PSuccess(mDeviceModel.deviceId ?: "", params)
            LogLiveViewHelper.getInstance().subLiveViewLoadVideoStart(mDeviceModel.deviceId ?: "")
            loadVideoDataTimer(failureBlock)
            business.startLiveView(
                    bean.channelId,
                    newStartLiveViewListener(statusBlock, this, successBlock, failureBlock)
            )
        }
    }

    /**
     * The timer is cancelled and the stream type cleared before the asynchronous stop, so a
     * destroyLiveView that runs meanwhile takes the no-stream branch. Success and failure each
     * launch a coroutine around block, using different wrappers.
     */
    fun stopLiveView(block: suspend () -> Unit) {
        cancelLoadVideoDataTimer()
        currentVideoStreamType = NO_VIDEO_STREAM
        liveViewBusiness?.stopLiveView(object : StopLiveViewListener {
            override fun success() {
                launch(block = newStopLiveViewSuccessBlock(block))
            }

            override fun fail(errorCode: Int) {
                ViseLog.i("stop LiveView fail:$errorCode")
                launch(block = newStopLiveViewFailBlock(block))
            }
        })
    }

    /**
     * 开启回放流视频
     */
    fun startPlayBack(
            playbackStartTime: Long,
            recordType: Byte,
            duration: Int,
            postTime: Int,
            statusBlock: () -> Unit
    ) {
        // Passes all playback parameters straight through on the connection's channelId.
        // currentVideoStreamType is not changed here.
        liveViewBusiness?.launchConnect { business, bean ->
            business.startPlayBack(
                bean.channelId,
                playbackStartTime,
                recordType,
                duration,
                postTime,
                newStartPlayBackListener(statusBlock, this)
            )
        }
    }

    /**
     * 截图
     */
    fun videoSnapShot(isBackSnapshot: Boolean): Boolean? {
        // In background mode the file name is fixed per device (snapShootPath + deviceId +
        // ".jpg"), so each capture overwrites the last one and only its save time is stored.
        // Otherwise a time-stamped cache file is decoded, saved to the gallery and then deleted.
        // The returned value is whatever videoScreenshot reports, or null when no business object
        // exists.
        var bSnapshot: Boolean? = false
        var snapShotPath: String
        if (isBackSnapshot) {
            snapShotPath = GalleryStorageManager.snapShootPath
            snapShotPath += mDeviceModel.deviceId + ".jpg"
        } else {
            snapShotPath = GalleryStorageManager.cachePath
            snapShotPath += NormalUtil.paserFileTimeName(DateUtil.getYmdhms(System.currentTimeMillis()) + ".jpg")
        }
        bSnapshot = liveViewBusiness?.videoScreenshot(snapShotPath)
        if (!isBackSnapshot) {
            val bitmap = BitmapFactory.decodeFile(snapShotPath)
            // The previous SnapshotBean is reused when there is one, so its fields are overwritten
            // in place. If decoding fails, the earlier uri is left untouched.
            val snap = snapshotLiveData.value ?: SnapshotBean()
            snap?.bitmap = bitmap
            snap?.snapShotPath = snapShotPath
            if (bitmap != null) {
                val uri = GalleryStorageManager.saveBitmap(
                        BaseApplication.mAppContext, bitmap, newSaveBitmapCallback(snap)
                )
                snap?.uri = uri
            }
                // The cache file is deleted whether or not decoding succeeded, because the gallery
                // copy is the one that is kept.
                FileUtil.deleteFile(snapShotPath)

            // setValue delivers the result synchronously, so this branch has to run on the main
            // thread.
            snapshotLiveData.value = snap
        } else {
            MKDataUtil.putSnapshotSaveTime(snapShotPath, System.currentTimeMillis())
        }
        ViseLog.i("snapShotPath: $snapShotPath")
        return bSnapshot
    }

    fun openSirenAlarm() {
        // The first argument is 0 only when the user's site is "cn". A missing user info also
        // gives 1, because null is not equal to "cn".
        liveViewBusiness?.launchConnect { business, bean ->
            business.openSirenAlarm(
                    if (Session.getUserInfo()?.site != "cn") 1 else 0,
                    newOpenAlarmListener(this)
            )
        }
    }

    fun closeSirenAlarm() {
        liveViewBusiness?.launchConnect { business, bean ->
            business.closeSirenAlarm(
                    if (Session.getUserInfo()?.site != "cn") 1 else 0,
                    newCloseAlarmListener(this)
            )
        }
    }

    fun getSirenStatus() {
        liveViewBusiness?.launchConnect { business, bean ->
            business.getSirenStatus(newGetSirenStatusListener(this))
        }
    }

    fun rotateLeftOrRight(
            mode: Byte, stepNum: Byte
    ) {
        // Mapping examples: modes 1 and 8 set 1, 2 and 9 set 2, 10 and 12 set 10, and 11 and 13
        // set 11. Any mode not listed keeps the previous status. The status is updated before the
        // command is sent, whatever its result.
        liveViewBusiness?.launchConnect { business, bean ->
            when (mode) {
                1.toByte(), 8.toByte() -> currentRotateStatus = 1
                2.toByte(), 9.toByte() -> currentRotateStatus = 2
                0.toByte() -> currentRotateStatus = 0
                10.toByte() -> currentRotateStatus = 10
                11.toByte() -> currentRotateStatus = 11
                12.toByte() -> currentRotateStatus = 10
                13.toByte() -> currentRotateStatus = 11
            }
            business?.rotateLeftOrRight(mode, newRotateLeftOrRightListener(this))
        }
    }

    fun onPTZStatusListener() {
        // Registers two separate PTZ status listeners on the same connected business object.
        liveViewBusiness?.launchConnect { business, bean ->
            business.onPTZStatusListener(
                    newOnPtzStatusListener(this)
            )
            business.onPTZStatusListener2(
                    newOnPtzStatusListener2(this)
            )
        }
    }

    /**
     * 切换清晰度
     */
    fun switchResolution(resolution: Byte) {
        LogBehaviorHelper.getInstance().subBehavior("LIVE RESOLUTION", mDeviceModel?.deviceId)
        liveViewBusiness?.launchConnect { business, bean ->
            business.switchResolution(resolution, newSwitchResolutionListener(this))
        }
    }

    fun getFloodLightParams() {
        liveViewBusiness?.launchConnect { business, bean ->
            business.getFloodLightParams(newFloodLightParamsListener(this))
        }
    }

    fun setFloodLightParams(enable: Byte) {
        liveViewBusiness?.launchConnect { business, bean ->
            business.setFloodLightParams(enable, newSetFloodLightParamsListener(this, enable))
        }
    }

    fun getSpotLightParamsInfo() {
        System.currentTimeMillis()
        liveViewBusiness?.launchConnect { business, bean ->
            business.getSpotLightParamsInfo(newGetSpotLightParamsListener(this))
        }
    }

    /**
     * enableLightAdjustPopup is not sent to the device; it only goes to the listener that handles
     * the reply.
     */
    fun getSpotLightSwitchStatus(enableLightAdjustPopup: Boolean = false) {
        liveViewBusiness?.launchConnect { business, bean ->
            business.getSpotLightSwitchStatus(
                newSpotLightSwitchStatusListener(this, enableLightAdjustPopup)
            )}
    }

    fun setSpotLightSwitchStatus(status: Byte, luminance: Byte) {
        ViseLog.i("set spot light switch status: $status luminance: $luminance")
        liveViewBusiness?.launchConnect { business, bean ->
            business.setSpotLightSwitchStatus(
                status,
                luminance,
                newSetSpotLightSwitchStatusListener(this, status, luminance)
            )
        }
    }

    /**
     * 获取设备健康评定状态
     */
    fun getDeviceHealthAssessment() {
        // Called on each tick of loadMDBDataTimer as well as directly.
        liveViewBusiness?.launchConnect { business, bean ->
            business.getDeviceHealthAssessment(newGetDeviceHealthAssessmentListener(this))
        }
    }

    /**
     * 开启语音对讲
     */
    fun openVoiceIntercom(controlCmd: Byte) {
        // An errorCode of 0 or more counts as success, and the response is posted. On failure, a
        // new AudioCloseResponseBean carrying the same controlCmd is posted to
        // closeVoiceIntercomLiveData, so observers treat a failed open as a close. postValue
        // allows this callback to run on any thread.
        liveViewBusiness?.launchConnect { business, bean ->
            business.openVoiceIntercom(
                bean.channelId, bean.sessionId, controlCmd
            ) { response ->
                val isSuccess = response.errorCode >= 0
                when { isSuccess -> {
                    openVoiceIntercomLiveData.postValue(response)
                    ViseLog.i("open voice intercom success")
                }
                    !isSuccess -> {
                        // 关闭语音对讲
                        val bean = AudioCloseResponseBean()
                        bean.controlCmd = controlCmd
                        closeVoiceIntercomLiveData.postValue(bean)
                        ViseLog.i("open voice intercom fail: ${response.errorCode}")
                    }
                }
            }
        }
    }

    /**
     * 关闭语音对讲
     * @param isSendCommand 是否需要发送命令
     */
    fun closeVoiceIntercom(controlCmd: Byte, audioSendChannel: Int?, isSendCommand: Boolean = true) {
        // A null audioSendChannel is sent as -1. isSendCommand is forwarded so the caller can end
        // the session locally without sending a command; failures are only logged.
        liveViewBusiness?.launchConnect { business, bean ->
            business.closeVoiceIntercom(
                    bean.sessionId, controlCmd,  audioSendChannel?:-1, isSendCommand
            ) { response ->
                val isSuccess = response.errorCode >= 0
                when {
                    isSuccess -> {
                        ViseLog.i("close voice intercom success")
                        closeVoiceIntercomLiveData.postValue(response)
                    }
                    !isSuccess -> {
                        ViseLog.i("close voice intercom fail: ${response.errorCode}")
                    }
                }
            }
        }
    }

    fun queryTimeLineEventList(
            eventStartTime: Long,
            eventEndTime: Long,
            timeZone: TimeZone,
            devCurrentTimeZone: TimeZone,
            scrollPosition: Long
    ) {
        // scrollPosition goes both to the query and to the listener, so the reply can be matched
        // to the position that asked for it.
        liveViewBusiness?.launchConnect { business, bean ->
            business.queryTimeLineEventList(
                    eventStartTime,
                    eventEndTime,
                    timeZone,
                    devCurrentTimeZone,
                    scrollPosition,
                    newQueryTimeLineEventListener(this, scrollPosition)
            )
        }
    }

    fun queryAcrossDayTimeLineEventList(
        eventStartTime: Long,
        eventEndTime: Long,
        timeZone: TimeZone,
        devCurrentTimeZone: TimeZone,
        scrollPosition: Long
    ) {
        // Takes the same parameters as queryTimeLineEventList but calls the cross-day query, with
        // its own listener.
        liveViewBusiness?.launchConnect { business, bean ->
            business.queryAcrossDayTimeLineEventList(
                eventStartTime,
                eventEndTime,
                timeZone,
                devCurrentTimeZone,
                scrollPosition,
                newQueryAcrossDayTimeLineEventListener(this, scrollPosition)
            )
        }
    }

    /**
     * Works as a toggle. A null recordLiveData means no recording, so one is started into a
     * time-stamped mp4 in the cache path. Otherwise recordStatus is set to 4 and the same object
     * is assigned back, so observers are notified, and then the recording is stopped.
     */
    fun startRecord() {
        if(recordLiveData.value == null){
            var recordPath = GalleryStorageManager.cachePath
            recordPath += NormalUtil.paserFileTimeName(DateUtil.getYmdhms(System.currentTimeMillis()) + ".mp4")
            liveViewBusiness?.startRecord(newRecordStatusListener(recordPath, this), recordPath)
        }else{
            recordLiveData.value?.recordStatus = 4L
            recordLiveData.value = recordLiveData.value
            liveViewBusiness?.stopRecord()
        }
    }

    /**
     * Returns the business object's LiveData directly, or null when there is no business object.
     */
    fun getLowPowerLiveTimeoutMD(): MutableLiveData<Int>? {
        return liveViewBusiness?.liveTimeOutMd
    }

    fun getDeviceOnLineViewMode(): MutableLiveData<Int>? {
        return liveViewBusiness?.offlineLiveViewData
    }

    /**
     * 处理收到的视频帧数据
     */
    internal fun receiveFrameData(frameInfo: FrameInfo) {
        val status = frameInfo.status
        val frameSize = frameInfo.frameSize

        val frameType = frameInfo.frameType
        val liveFlag = frameInfo.liveFlag
        val frameTimestamp = frameInfo.frameTimestamp
        val resolution = frameInfo.resolution
        val timeZone = frameInfo.timeZone
        val codecId = frameInfo.codecId
        val buffer = frameInfo.dataBuffer
        val chargeFlag = frameInfo.chargeFlag
        val battery = frameInfo.battery

        // These two status codes post -1 as the resolution, which tells observers an error
        // happened. The frame is still processed after that.
        if (status == -20013 || status == -20014) {
            switchResolutionLiveData.postValue(-1)
            ViseLog.e("Receive frame data occur error: $status")
        }
        // For models with a timeline, the first positive timestamp is published. After that, a
        // timestamp is published only when it differs from the last one by more than 2. For
        // example, with 100 stored, 102 is skipped and 103 is posted.
        if (ModelCodeUtil.Function.isSupportTimeLine(mDeviceModel.modelCode)) {
            when {
                videoFrameLiveData.value == null -> {
                    if (frameTimestamp > 0) videoFrameLiveData.postValue(frameTimestamp)
                }
                else -> {
                    val offset = frameTimestamp - videoFrameLiveData.value!!
                    if (abs(offset) > 2 && frameTimestamp > 0) {
                        videoFrameLiveData.postValue(frameTimestamp)
                    }
                }
            }
        }

        //充电状态变化时,直接更新
        if (updateChargeStatusLingLiveData.value != chargeFlag.toInt() && ModelCodeUtil.Function.supportBatteryPower(mDeviceModel.modelCode)) {
            ViseLog.i("电池充电状态变化：chargeFlag ：$chargeFlag");
            currentBattery = battery.toInt()
            updateChargeStatusLingLiveData.postValue(chargeFlag.toInt())
        }

        // The frame is handed to the wrapper for decoding, and the loading indicator is hidden in
        // the callback that the wrapper runs.
        mIpCameraControllerWrapper?.writeFrameData(
            buffer, frameSize , liveFlag.toInt(), frameTimestamp, frameType.toInt() ,codecId
        ) {
            showVideoLoadingLiveData.postValue(false)
        }
    }

    /**
     * 视频状态独立控制逻辑
     */
    internal fun videoStatusChangeController(isLiveStream: Boolean, frameTimestamp: Int) {
        // Does nothing until a time-zone bean exists. The bean is changed in place and posted
        // again. Clearing videoFrameLiveData makes the next frame republish its timestamp for the
        // timeline.
        timeZoneLiveData.value?.let {
            //更新当前在直播流或者在回放流
            it.isLiveStream = isLiveStream
            timeZoneLiveData.postValue(it)
            showVideoLoadingLiveData.postValue(false)
            videoFrameLiveData.postValue(null)
            intervalQueryTimeLineInitTime = frameTimestamp
        }
    }

    /**
     * 分辨率变化逻辑
     */
    internal fun resolutionChangeController(resolution: Byte, frameTimestamp: Int) {
        ViseLog.i("resolutionChangeController: $resolution")
        // A null isHardDecode, meaning there is no wrapper, leaves the loading indicator as it is.
        val isHardDecode = mIpCameraControllerWrapper?.isHardDecode

        when {
            isHardDecode == true -> {
                if (showVideoLoadingLiveData.value != null)
                    showVideoLoadingLiveData.postValue(false)
            }
            isHardDecode == false -> {
                showVideoLoadingLiveData.postValue(false)
            }
        }

        // 更新视频清晰度
        if (currentResolution == (-1).toByte()) {
            switchResolutionLiveData.postValue(resolution)
        }
        currentResolution = resolution
        // Stops here once an init time exists, unless the resolution LiveData holds -2. In that
        // case the time is taken again from this frame.
        if (intervalQueryTimeLineInitTime != null //分辨率变化初始值设置
            && switchResolutionLiveData.value != (-2).toByte()
        ) {
            return
        }
        intervalQueryTimeLineInitTime = frameTimestamp
    }

    /**
     * The derived label comes from the height alone, and the value posted is the stored resolution
     * byte, not that label.
     */
    private fun updateResolution(width: Int, height: Int) {
        ViseLog.i("updateResolution : $width , $height")
        currentAutoResolution = VideoSupportUtil.getResolution(height)
        switchResolutionLiveData.postValue(currentResolution)
    }

    fun quitMp4Mux() {
        liveViewBusiness?.quitRecord()
    }

    fun reInitTextureScale() {
        liveViewBusiness?.reInitTextureScale()
    }

    /**
     * 销毁页面
     */
    fun destroyLiveView(enableDisconnect: Boolean) {
        liveViewBusiness?.stopBitRateCalcTask()
        liveViewBusiness?.cancelLiveViewTimer()
        //清除全局监听
        mIpCameraControllerWrapper?.setResolutionChangeListener(null)
        viewModelScope.launch {
            openVoiceIntercomLiveData.value?.let {
                ViseLog.i("destroyLiveView send close VoiceIntercom controlCmd: ${it.controlCmd}")
                val controlCmd = it.controlCmd
                if (null != controlCmd) {
                    val audioSendChannel = it.audioSendChannel?:-1
                    it.let {
                        val soundChannel = controlCmd
                       liveViewBusiness?.launchConnect { it, bean ->
                           if (soundChannel == 3.toByte()) {
                               it?.closeVoiceIntercom2(soundChannel, audioSendChannel, bean.sessionId, false, null)
                           } else {
                               //正常的直接关闭
                               it?.closeVoiceIntercom2(soundChannel, audioSendChannel, bean.sessionId, true, null)
                           }
                       }
                    }
                }
            }
            mIpCameraControllerWrapper?.let { controller ->
                controller.currentConnectStatus?.sessionId?.let { sessionId ->
                    mIpCameraControllerWrapper?.cancelAudioRecordReceiveLoop(
                        ModelCodeUtil.Function.supportAudioEncoderType(mDeviceModel.modelCode),
                        sessionId
                    )
                }
            }
            // Real-time and no-stream both disconnect only when enableDisconnect is true. For
            // playback, enableDisconnect is passed to the stop-playback callback instead.
            when (currentVideoStreamType) {
                REAL_TIME_VIDEO_STREAM -> {
                    if (enableDisconnect) {
                        mIpCameraControllerWrapper?.disconnect()
                    }
                }
                PLAY_BACK_VIDEO_STREAM -> {
                    liveViewBusiness?.stopPlayBack(newStopPlayBackCallback(this@BaseLiveViewViewP2PModel, enableDisconnect))
                }
                else -> {
                    if (enableDisconnect) {
                        ViseLog.i("${mDeviceModel.deviceName}  Device try to disconnect")
                        mIpCameraControllerWrapper?.disconnect()
                    }
                }
            }
            //视频回调强制置空
            mIpCameraControllerWrapper?.cancelReceiveFrameData()
        }
    }

    /**
     * The load timer is cancelled before disconnecting so it does not keep running after the
     * connection is closed.
     */
    fun disconnect(block: (()->Unit)? = null) {
        cancelLoadVideoDataTimer()
        liveViewBusiness?.disconnect(block)

    }

    /**
     * Tears down synchronously: the bit-rate timer, the load timer, the live-view timer and the
     * decoder. It does not close the intercom or look at currentVideoStreamType the way
     * destroyLiveView does.
     */
    fun destroyLiveViewActivity() {
        bitRateRxTimer.cancel()
        cancelLoadVideoDataTimer()
        liveViewBusiness?.cancelLiveViewTimer()
        mIpCameraControllerWrapper?.quitVideoDecode()
        liveViewBusiness?.destroyLiveView()
    }
}
