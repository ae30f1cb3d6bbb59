/*
 * Plays back one camera's recorded video: it sends play, pause and stop commands, passes received
 * frames to a decoder wrapper, and reports results to the UI through MutableLiveData fields. The
 * init block builds two business objects from one shared CommandWrapBean. LiveViewBusiness carries
 * playback, audio, snapshots and timeline queries, and RdtBusiness carries record file download.
 * playBackControl stores the requested start time in playBackRequestParam, and receiveFrameData
 * reads that state to drop frames from an earlier position after a seek. init or reInit hands the
 * view to LiveViewBusiness, and stopPlayBack, destroyPlayBack and disconnect tear the session
 * down.
 */
package com.briririo.smarthome.event.playback

import android.graphics.BitmapFactory
import android.view.TextureView
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.business.liveview.LiveViewBusiness
import com.briririo.business.liveview.TimeLineEventParser
import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackStartListener
import com.briririo.business.liveview.listener.QueryTimeLineEventListener
import com.briririo.business.rdt.RdtBusiness
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.CommandWrapBean
import com.briririo.p2p.tutk.IpCameraControllerManager
import com.briririo.p2p.tutk.IpCameraControllerWrapper
import com.briririo.p2p.tutk.callback.PauseToResumeListener
import com.briririo.p2p.tutk.callback.SurfaceReInitListener
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.event.data.RecordBean
import com.briririo.smarthome.event.playback.cloud.bean.SnapshotBean
import com.briririo.smarthome.event.playback.timeline.TimeLineEventBean
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.DateUtil
import com.briririo.utils.FileUtil
import com.vlog.ViseLog

import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import listener.DownLoadListener

/**
 * The DeviceModel's deviceId selects the decoder wrapper, and its gatewayPid, when set, adds the
 * gateway's model to the command wrapper.
 */
class CommonPlayBackViewModel(private val mDeviceModel: DeviceModel) : BaseViewModel() {

    companion object {
        /**
         * The download cancel callback posts this value in a fresh RecordBean, so observers can
         * tell a cancellation apart from a real progress value.
         */
        const val INVALID_DOWNLOAD_PROGRESS = -1
    }


    // 视频回放参数
    var playBackRequestParam: PlayBackParamBean? = null

    private var recordDownLoadJob: Job? = null

    // 渲染成功标志
    internal var renderSuccess = false

    // 快照信息
    var snapshotLiveData = MutableLiveData<SnapshotBean>()

    // 视频是否显示loading
    var showVideoLoadingLiveData = MutableLiveData<Boolean>()

    // 视频暂停/继续
    var playPauseLiveData = MutableLiveData<Byte>()

    // SeekBar发送消息
    var seekBarLiveData = MutableLiveData<Int>()

    // 录像文件下载
    var recordDownLoadLiveData = MutableLiveData<RecordBean>()

    // 时间轴事件列表信息
    var timeLineEventListLiveData =
        MutableLiveData<TimeLineEventBean<List<TimeLineEventParser.TimeLinePositionInfo>>>()

    // 音频开启状态
    var audioPlayLiveData = MutableLiveData<Boolean>()

    // 视频回放错误码发射
    var playBackFailLiveData = MutableLiveData<Int>()

    /**
     * Assigned only in the init block; every call goes through ?., so a null value turns the calls
     * into no-ops.
     */
    private var liveViewBusiness: LiveViewBusiness? = null

    private var rdtBusiness: RdtBusiness? = null

    // 视频解码控制类
    internal var mIpCameraControllerWrapper: IpCameraControllerWrapper? = null

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Both business objects receive the same CommandWrapBean, so they address the same device and
     * optional gateway.
     */
    init {
        val gatewaySerialNumber = mDeviceModel.gatewayPid

        // A null or empty gatewayPid yields a null gateway model without consulting Session;
        // otherwise the Session lookup's result, possibly null, is used.
        val gatewayDeviceModel = if (gatewaySerialNumber.isNullOrEmpty()) {
            null
        } else {
            Session.getDeviceModelByPID(gatewaySerialNumber)
        }

        val commandWrapBean = CommandWrapBean(mDeviceModel, gatewayDeviceModel)

        liveViewBusiness = LiveViewBusiness(commandWrapBean)
        rdtBusiness = RdtBusiness(commandWrapBean)

        // Fetched from IpCameraControllerManager by deviceId rather than created here; it may be
        // null, and every use in this class is null-safe.
        mIpCameraControllerWrapper = IpCameraControllerManager.getInstance()
            .getIpCameraControllerWrapperByDeviceId(mDeviceModel.deviceId)
    }

    // 初始化视频参数
    fun init(textureView: TextureView, viewContainer: ViewGroup) {
        // The decode mode is set on the wrapper before LiveViewBusiness receives the view and its
        // container.
        mIpCameraControllerWrapper?.setDecodeMode(false)
        liveViewBusiness?.initVideoParams(textureView, viewContainer)
    }

    fun reInit(
        textureView: TextureView?,
        viewContainer: ViewGroup,
        listener: SurfaceReInitListener
    ) {
        // The TextureView may be null here; it and the listener are passed through to
        // LiveViewBusiness unchanged.
        liveViewBusiness?.reInitVideoParams(textureView, viewContainer, listener)
    }

    fun pauseToResumeP2PController(enableDisconnect: Boolean, listener: PauseToResumeListener) {
        liveViewBusiness?.pauseToResumeP2PController(enableDisconnect, listener)
    }

    // 视频回放控制
    fun playBackControl(
        playBackControlParam: Byte,
        requestParam: PlayBackParamBean,
        statusBlock: (() -> Unit)? = null
    ) {
        // Inside run, this is the previously stored request. For the same eventPid, its
        // currentTempPlayBackStartTime becomes the new request's lastTempPlayBackStartTime,
        // keeping the position frames were last accepted at. A different event clears
        // lastTempPlayBackStartTime, so receiveFrameData treats the next frame as a first
        // playback.
        playBackRequestParam?.run {
            if (eventPid == requestParam.eventPid) {
                playBackRequestParam = requestParam
                if (currentTempPlayBackStartTime != null) {
                    val updateLastTempPlayBackTime = currentTempPlayBackStartTime!!
                    playBackRequestParam?.lastTempPlayBackStartTime = updateLastTempPlayBackTime
                }
            } else {
                playBackRequestParam = requestParam
                playBackRequestParam?.lastTempPlayBackStartTime = null
            }
        } ?: run {
            playBackRequestParam = requestParam
        }
        // The target start is playbackStartTime plus postTime, or null when no start time is
        // given. For example, start 1000 and postTime 5 store 1005 as
        // currentTempPlayBackStartTime, and receiveFrameData compares frame timestamps against
        // that value.
        playBackRequestParam?.currentTempPlayBackStartTime =
            playBackRequestParam?.playbackStartTime
        playBackRequestParam?.playbackStartTime?.apply {
            playBackRequestParam?.run {
                val updateCurrentTempPlayBackTime = this@apply + postTime
                playBackRequestParam?.currentTempPlayBackStartTime =
                    updateCurrentTempPlayBackTime
                ViseLog.i("update CurrentPlayBackTime: ${playBackRequestParam?.currentTempPlayBackStartTime}")
            }
        }


        // statusBlock runs inside the launchConnect block, just before the command is sent.
        // playbackStartTime, alarmType and duration must be non-null, or the !! operators throw.
        liveViewBusiness?.launchConnect { business, session ->
            statusBlock?.invoke()
            business.playBackControl(
                session.channelId,
                playBackControlParam,
                requestParam.playbackStartTime!!,
                requestParam.alarmType!!,
                requestParam.duration!!,
                requestParam.postTime,
                object : CommonLiveOrPlaybackStartListener {

                    override fun videoStatusChange(isLiveStream: Boolean, frameTimestamp: Int) {
                    }

                    override fun onPlayBackStatus(status: Short, result: Short) {
                        ViseLog.i("onPlayBackStatus, result: ${result}, status: $status")
                        // result and status are cut to a signed byte before matching, so a Short
                        // of 255 matches -1 just like -1 itself. Result values not listed here are
                        // ignored.
                        when (result.toByte().toInt()) {
                            0 -> {
                                // Per the log messages, status 2 is start, 3 pause, 1 stop and 4
                                // end of playback. The same byte is posted to playPauseLiveData,
                                // and other statuses post nothing.
                                when (status.toByte().toInt()) {
                                    2 -> {
                                        playPauseLiveData.postValue(2.toByte())
                                        ViseLog.i("start playback success")
                                    }
                                    3 -> {
                                        playPauseLiveData.postValue(3.toByte())
                                        ViseLog.i("pause playback success")
                                    }
                                    1 -> {
                                        playPauseLiveData.postValue(1.toByte())
                                        ViseLog.i("stop playback success")
                                    }
                                    4 -> {
                                        playPauseLiveData.postValue(4.toByte())
                                        ViseLog.i("playback play end")
                                    }
                                }
                            }
                            -1 -> {
                                // A -1 result is reported only for the start status, and its full
                                // Short value is posted, not the byte.
                                if (status.toByte().toInt() == 2) {
                                    playBackFailLiveData.postValue(result.toInt())
                                    ViseLog.i("start playback fail, result: $result, status: $status")
                                }
                            }
                            // Results 1, 2 and 3 are posted whatever the status. The log texts
                            // name them as no SD card, record not found and station memory out.
                            1 -> {
                                playBackFailLiveData.postValue(result.toInt())
                                ViseLog.i("not exit SD: $result")
                            }
                            2 -> {
                                playBackFailLiveData.postValue(result.toInt())
                                ViseLog.i("record not find: $result")
                            }
                            3 -> {
                                playBackFailLiveData.postValue(result.toInt())
                                ViseLog.i("station memory out: $result")
                            }
                        }
                    }

                    override fun onFrameInfo(
                        status: Int, videoBuffer: ByteArray, bufferSize: Int, frameType: Byte,
                        resolution: Byte, frameTimestamp: Int, rawOffset: Int, liveFlag: Byte,
                        codecId: Short
                    ) {
                        // Every frame goes through receiveFrameData, where the seek filtering
                        // happens.
                        receiveFrameData(
                            status, videoBuffer, bufferSize, frameType, resolution, frameTimestamp,
                            rawOffset, liveFlag, codecId
                        )
                    }

                    override fun videoResolutionChange(resolution: Byte, frameTimestamp: Int) {
                        ViseLog.i("video resolution change: $resolution")
                        // Loading is hidden on a resolution change only after at least one frame
                        // has been written successfully.
                        if (renderSuccess) {
                            showVideoLoadingLiveData.postValue(false)
                        }
                    }

                    override fun timeZoneChange(bean: TimeZoneNotifyBean?) {
                    }

                    override fun bitRateStatus(bitRate: Long?) {
                    }

                    override fun audioStatus(type: Short?) {
                    }

                    override fun cameraLensStatus(status: Short?) {
                    }

                    override fun fail(errorCode: Int) {
                        // A failure to send the command goes to the same LiveData as the device's
                        // playback results, so observers get both kinds of error code from one
                        // source.
                        playBackFailLiveData.postValue(errorCode)
                        ViseLog.i("send playback command fail: $errorCode")
                    }

                    override fun onLoad() {
                    }
                })
        }
    }

    // 视频截屏
    fun videoSnapShot(isBackSnapshot: Boolean): Boolean? {
        // Background snapshots go to a fixed file per device, named after the gateway's deviceId
        // when there is one. User snapshots get a cache file named from the current time.
        val path = if (isBackSnapshot) {
            GalleryStorageManager.snapShootPath +
                    (mDeviceModel.gatewayDeviceId ?: mDeviceModel.deviceId) + ".jpg"
        } else {
            GalleryStorageManager.cachePath + NormalUtil.paserFileTimeName(
                DateUtil.getYmdhms(System.currentTimeMillis()) + ".jpg"
            )
        }
        val result = liveViewBusiness?.videoScreenshot(path)
        // A background snapshot returns the screenshot result right away and leaves the file in
        // place. The bitmap and gallery handling below runs only for user snapshots.
        if (isBackSnapshot) {
            return result
        }
        // 以下的截屏主动操作才走的历史快照图展示逻辑
        val bitmap = BitmapFactory.decodeFile(path)
        // An existing SnapshotBean is updated in place, so fields set by an earlier snapshot stay
        // unless they are overwritten below.
        val snapshotBean =
            if (snapshotLiveData.value == null) SnapshotBean() else snapshotLiveData.value
        snapshotBean?.bitmap = bitmap
        snapshotBean?.snapShotPath = path
        // The gallery save runs only when the file decodes. Its callback replaces snapShotPath
        // with the saved location, and the cache path set above stays when decoding fails.
        bitmap?.let {
            val uri = GalleryStorageManager.saveBitmap(
                BaseApplication.mAppContext, it
            ) { path -> snapshotBean?.snapShotPath = path }
            snapshotBean?.uri = uri
        }
        // The cache file is deleted whether or not decoding or saving worked. The bitmap and the
        // gallery copy are what observers keep.
        FileUtil.deleteFile(path)
        // setValue is synchronous and, per LiveData's rules, must run on the main thread.
        snapshotLiveData.value = snapshotBean
        return result
    }

    // 录像文件下载
    fun downLoadRecord(requestParam: PlayBackParamBean) {
        // The temporary .mp4 file name is built from the time the block runs. The download goes
        // over RdtBusiness using the session's sessionId, not the channelId used for playback.
        rdtBusiness?.launchConnect { business, session ->
            val path = GalleryStorageManager.cachePath + NormalUtil.paserFileTimeName(
                DateUtil.getYmdhms(System.currentTimeMillis()) + ".mp4"
            )
            // playbackStartTime, duration and alarmType must be non-null, or the !! operators
            // throw before the download starts.
            business.recordDownLoad(session.sessionId, requestParam.playbackStartTime!!,
                requestParam.duration?.toLong()!!,
                requestParam.alarmType?.toShort()!!, path, object : DownLoadListener {
                    override fun downLoadSuccess() {
                        var recordFilePath: String? = null
                        // The temporary file is copied to the gallery and then deleted. The
                        // callback's path and the returned uri are written into the bean already
                        // held by the LiveData and reposted.
                        val saveUri = GalleryStorageManager.saveVideoMp4File(
                            BaseApplication.mAppContext,
                            File(path), null
                        ) { path -> recordFilePath = path }
                        FileUtil.deleteFile(path)
                        recordDownLoadLiveData.value?.uri = saveUri
                        recordDownLoadLiveData.value?.recordPath = recordFilePath
                        recordDownLoadLiveData.postValue(recordDownLoadLiveData.value)
                        ViseLog.i("录像文件下载成功!保存路径 : $saveUri")
                    }

                    override fun downLoadProgress(progress: Int) {
                        // The first progress report creates a RecordBean. Later reports update the
                        // current bean's progress and repost the same object.
                        if (recordDownLoadLiveData.value == null) {
                            val recordBean = RecordBean()
                            recordBean.progress = progress
                            recordDownLoadLiveData.postValue(recordBean)
                        } else {
                            recordDownLoadLiveData.value?.progress = progress
                            recordDownLoadLiveData.postValue(recordDownLoadLiveData.value)
                        }
                    }

                    override fun downLoadFail() {
                        // A failure posts null, so observers must handle a null RecordBean.
                        recordDownLoadLiveData.postValue(null)
                    }

                    override fun cancel() {
                        // A fresh bean is posted instead of the current one, so progress from the
                        // cancelled download does not carry over.
                        val record = RecordBean()
                        record.progress = INVALID_DOWNLOAD_PROGRESS
                        recordDownLoadLiveData.postValue(record)
                    }

                })
        }
    }

    fun cancelRecordDownLoad() {
        // This only asks RdtBusiness to stop; any result comes back through the DownLoadListener
        // of downLoadRecord.
        rdtBusiness?.stopDownLoad()
    }

    // 播放声音开关
    fun openAudioPlay() {
        liveViewBusiness?.launchConnect { business, session ->
            business.openAudioPlay(session.channelId) { timesResult ->
                if (timesResult.errorCode >= 0) {
                    audioPlayLiveData.postValue(true)
                } else {
                    ViseLog.i("open audio play fail:${timesResult.errorCode}")
                }
            }
        }
    }

    fun closeAudioPlay() {
        // The false state is posted from closeAudioPlay's callback, not right after the call.
        liveViewBusiness?.closeAudioPlay {
            audioPlayLiveData.postValue(false)
        }
    }

    // 时间轴事件查询
    fun queryTimeLineEventList(
        eventStartTime: Long,
        eventEndTime: Long,
        timeZone: TimeZone,
        devCurrentTimeZone: TimeZone
    ) {

        // The outcome reaches observers only through timeLineEventListLiveData; see the note on
        // timeOutParse below.
        liveViewBusiness?.launchConnect { business, session ->
            business.queryTimeLineEventList(
                eventStartTime,
                eventEndTime,
                timeZone,
                devCurrentTimeZone,
                -1L,
                object : QueryTimeLineEventListener {
                    override fun data(
                        timeLinePositionInfoList: MutableList<TimeLineEventParser.TimeLinePositionInfo>,
                        scrollPosition: Long
                    ) {
                        val timeLineEventBean = TimeLineEventBean<List<TimeLineEventParser.TimeLinePositionInfo>>()
                        timeLineEventBean.timeLinePositionInfoList = timeLinePositionInfoList
                        // Observers distinguish outcomes by timeOutParse. A false value carries
                        // the list. A true value means a timeout, or no SD card when noSdFlag is
                        // 1.
                        timeLineEventBean.timeOutParse = false
                        timeLineEventListLiveData.postValue(timeLineEventBean)
                    }

                    override fun timeOut() {
                        // The timeout bean carries no list and is marked with timeOutParse set to
                        // true.
                        val timeLineEventBean = TimeLineEventBean<List<TimeLineEventParser.TimeLinePositionInfo>>()
                        timeLineEventBean.timeOutParse = true
                        timeLineEventListLiveData.postValue(timeLineEventBean)
                    }

                    // Query failures post nothing, so observers see no update for them.
                    override fun fail(errorCode: Int) {
                    }

                    override fun existSd(exist: Boolean) {
                        // A bean is posted only when the SD card is reported missing, with
                        // noSdFlag set to 1 so it can be told apart from a timeout.
                        if (!exist && !exist) {
                            val timeLineEventBean = TimeLineEventBean<List<TimeLineEventParser.TimeLinePositionInfo>>()
                            timeLineEventBean.timeOutParse = true
                            timeLineEventBean.noSdFlag = 1.toByte()
                            timeLineEventListLiveData.postValue(timeLineEventBean)
                        }
                    }

                }
            )
        }
    }

    // 接受视频帧渲染
    internal fun receiveFrameData(
        status: Int, videoBuffer: ByteArray?, bufferSize: Int, frameType: Byte,
        resolution: Byte, frameTimestamp: Int, rawOffset: Int, liveFlag: Byte, codecId: Short
    ) {
        // These two status codes are only logged; the frame is still processed below.
        if ((status == -20013) || (status == -20014)) {
            ViseLog.i("Receive frame data occur error: $status")
        }
        // Frames with a positive timestamp move the seek bar and may be filtered. Other frames are
        // written without filtering or a seek bar update.
        if (frameTimestamp > 0) {
            // Equal values mean the requested position has been reached, or both are null, so
            // frames pass straight through.
            if (playBackRequestParam?.currentTempPlayBackStartTime == playBackRequestParam?.lastTempPlayBackStartTime) {
                mIpCameraControllerWrapper?.writeFrameData(
                    videoBuffer, bufferSize,
                    liveFlag.toInt(), frameTimestamp, frameType.toInt(), codecId
                ) {
                    renderSuccess = true
                    showVideoLoadingLiveData.postValue(false)
                }
                seekBarLiveData.postValue(frameTimestamp)
            } else {
                ViseLog.i("CurrentPlayBackTime is not equal LastPlayBackTime(${playBackRequestParam?.currentTempPlayBackStartTime}: ${playBackRequestParam?.lastTempPlayBackStartTime})")
                playBackRequestParam?.currentTempPlayBackStartTime?.apply {
                    playBackRequestParam?.run {
                        // On a first playback there is no earlier position, so the first frame is
                        // accepted and the current target becomes the last accepted one.
                        if (lastTempPlayBackStartTime == null) {
                            ViseLog.i("first playback do not check currentPlayBackTime and frameTimestamp")
                            playBackRequestParam?.lastTempPlayBackStartTime = this@apply
                        } else {
                            // A frame is accepted only inside [target, target + 2). With target
                            // 1005, a leftover frame at 990 or 1007 is dropped, and a frame at
                            // 1005 or 1006 is accepted. It sets lastTempPlayBackStartTime to 1005,
                            // so later frames pass the equality check above.
                            if (frameTimestamp.toLong() < this@apply || frameTimestamp - this@apply >= 2) {
                                return
                            }
                            playBackRequestParam?.lastTempPlayBackStartTime = this@apply
                        }
                    }
                }
                mIpCameraControllerWrapper?.writeFrameData(
                    videoBuffer,
                    bufferSize,
                    liveFlag.toInt(),
                    frameTimestamp,
                    frameType.toInt(),
                    codecId
                ) {
                    renderSuccess = true
                    showVideoLoadingLiveData.postValue(false)
                }
                seekBarLiveData.postValue(frameTimestamp)
            }
        } else {
            // A frame without a positive timestamp is rendered, but the seek bar is not updated.
            mIpCameraControllerWrapper?.writeFrameData(
                videoBuffer, bufferSize,
                liveFlag.toInt(), frameTimestamp, frameType.toInt(), codecId
            ) {
                renderSuccess = true
                showVideoLoadingLiveData.postValue(false)
            }
        }
    }

    // 停止视频回放
    fun stopPlayBack(block: (() -> Unit)? = null) {
        // Frame reception is cancelled before audio closes and playback stops. The controller
        // wrapper is disconnected only after the stop callback, which runs block first.
        viewModelScope.launch {
            mIpCameraControllerWrapper?.cancelReceiveFrameData()
            closeAudioPlay()
            liveViewBusiness?.stopPlayBack {
                block?.invoke()
                mIpCameraControllerWrapper?.disconnect()
            }
        }
    }

    /**
     * Unlike stopPlayBack, this runs on the caller's thread, keeps frame reception going and does
     * not disconnect the controller wrapper.
     */
    fun stopPlayBack2(block: (() -> Unit)?) {
        closeAudioPlay()
        liveViewBusiness?.stopPlayBack {
            block?.invoke()
        }
    }

    // 销毁视频回放
    fun destroyPlayBack() {
        // This only quits decoding on the wrapper; the business objects and connection are left as
        // they are.
        mIpCameraControllerWrapper?.quitVideoDecode()
    }

    fun removeAllPlayBackCommand() {
        // The command type to clear depends on whether the model code and device version support
        // the streaming check.
        val commandType = if (
            ModelCodeUtil.Function.isSupportCheckStreaming(
                mDeviceModel.modelCode, mDeviceModel.deviceVersion
            )
        ) {
            45194
        } else {
            45089
        }
        // The same command type is cleared from both the requested and the requesting command
        // queues.
        mIpCameraControllerWrapper?.removeAllRequestedQueueCommand(commandType)
        mIpCameraControllerWrapper?.removeAllRequestingQueueCommand(commandType)
    }

    fun disconnect(block: (() -> Unit)? = null) {
        liveViewBusiness?.disconnect(block)
    }

    // 设备是否在线观察
    fun getDeviceOnLineViewMode(): MutableLiveData<Int>? {
        // Returns the LiveData held by LiveViewBusiness, or null when that business object is
        // null.
        return liveViewBusiness?.offlineLiveViewData
    }


    fun destroyLiveView() {
        liveViewBusiness?.destroyLiveView()
    }

}
