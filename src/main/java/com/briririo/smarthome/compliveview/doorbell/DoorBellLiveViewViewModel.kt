/*
 * Drives a doorbell camera's live-view screen. It builds a LiveViewBusiness from the device and,
 * when there is one, its gateway's id and password, and it looks up the IpCameraControllerWrapper
 * for the same device id. UI actions are forwarded through launchConnect or the device-setting
 * commander: snapshot, siren, resolution switching, two-way audio, recording and lock unlock.
 * Their results come back through listener builders and are published on the MutableLiveData
 * fields. Incoming frames go to the wrapper for decoding, while one MediaRecordBean in
 * recordLiveData carries the recording state, whose recordStatus moves the muxer from setup to
 * writing to saving or discarding.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.graphics.BitmapFactory
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.business.liveview.LiveViewBusiness
import com.briririo.common.ModelCodeUtil
import com.briririo.logsystem.helper.LogBehaviorHelper
import com.briririo.logsystem.helper.LogLiveViewHelper
import com.briririo.p2p.tutk.IpCameraControllerManager
import com.briririo.p2p.tutk.IpCameraControllerWrapper
import com.briririo.p2p.tutk.audio.AudioCloseResponseBean
import com.briririo.p2p.tutk.audio.AudioOpenResponseBean
import com.briririo.p2p.tutk.util.VideoSupportUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compliveview.data.LockStatusBean
import com.briririo.smarthome.compliveview.data.MediaRecordBean
import com.briririo.smarthome.compliveview.data.RemoteUnLockResultBean
import com.briririo.smarthome.compliveview.data.SirenStatusBean
import com.briririo.smarthome.compliveview.data.SnapshotBean
import com.briririo.smarthome.compliveview.repository.DoorbellLiveViewRepository
import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.smarthome.utils.DateUtil
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one device's live-view state for its screen; the device model and repository are fixed at
 * construction and every network or P2P call below is keyed by them.
 */
class DoorBellLiveViewViewModel(internal val mDeviceModel: DeviceModel,
                                internal val repository: DoorbellLiveViewRepository
) : BaseViewModel() {

    /**
     * Used for the commands that go through the device-setting channel rather than the live-view
     * business: refusing a doorbell call and fetching the remote-unlock random value.
     */
    private val deviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(mDeviceModel)

    /**
     * Frame type value that updateRecordTimeController waits for before it turns muxing on.
     */
    private val I_FRAME_TYPE = 1

    /**
     * Each field below is written by one or more methods here and observed by the screen;
     * postValue is used from callback threads and value only where the call runs on the main
     * thread.
     */
    var snapshotLiveData = MutableLiveData<SnapshotBean>()
    var sireneAlarmLiveData = MutableLiveData<Boolean>()
    var sirenAlarmOpenLiveData = MutableLiveData<Boolean>()
    var sirenAlarmCloseLiveData = MutableLiveData<Boolean>()
    var sirenAlarmStatusLiveData = MutableLiveData<SirenStatusBean>()
    var switchResolutionLiveData = MutableLiveData<Byte>()
    var openVoiceIntercomLiveData = MutableLiveData<AudioOpenResponseBean>()
    var closeVoiceIntercomLiveData = MutableLiveData<AudioCloseResponseBean>()
    var showVideoLoadingLiveData = MutableLiveData<Boolean>()
    var lockStatusLiveData = MutableLiveData<LockStatusBean>()
    var lockResultLiveData = MutableLiveData<RemoteUnLockResultBean>()
    var recordLiveData = MutableLiveData<MediaRecordBean>()
    var refuseLiveData = MutableLiveData<Boolean>()

    /**
     * Minus one means no resolution has been reported yet; resolutionChangeController publishes a
     * resolution only while this still holds minus one, then stores every later one silently.
     */
    internal var currentResolution = (-1).toByte()
    /**
     * Set from the decoded frame height in updateResolution; observers of switchResolutionLiveData
     * read it when that LiveData fires.
     */
    var currentAutoResolution = ""
    /**
     * At most one timer lives here: loadVideoDataTimer creates or reuses it, and
     * cancelLoadVideoDataTimer cancels it and sets it back to null.
     */
    var loadVideoDataRxTimer: RxTimerUtil? = null

    var liveViewBusiness: LiveViewBusiness? = null
    internal var mIpCameraControllerWrapper: IpCameraControllerWrapper? = null

    /**
     * With no gateway pid, both gateway values stay empty strings; with a gateway pid whose model
     * is not found in Session, both become null.
     */
    init {
        var gatewayPassword: String? = ""
        var gatewayDeviceId: String? = ""
        if (!mDeviceModel.gatewayPid.isNullOrEmpty()) {
            val gatewayDeviceModel =
                Session.getDeviceModelByPID(mDeviceModel.gatewayPid!!)
            gatewayDeviceId = gatewayDeviceModel?.deviceId
            gatewayPassword = gatewayDeviceModel?.devicePassword
        }
        liveViewBusiness = LiveViewBusiness(
            mDeviceModel.deviceId,
            mDeviceModel.devicePassword ,
            gatewayDeviceId,
            gatewayPassword,
            mDeviceModel.gatewayPid,
            mDeviceModel.mac,
            mDeviceModel.modelCode,
            mDeviceModel.deviceVersion,
            mDeviceModel.ownerTinyuid
        )
        // May be null if the manager has no controller for this device id, so every later use of
        // the wrapper is null-safe and then silently does nothing.
        mIpCameraControllerWrapper =
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(
                mDeviceModel.deviceId
            )
    }

    /**
     * Binds video output to the given views and routes the wrapper's width and height reports to
     * updateResolution; destroyLiveView and destroyLiveViewActivity remove that route by passing
     * null.
     */
    fun init(textureView: TextureView, viewContainer: ViewGroup) {
        liveViewBusiness?.initVideoParams(textureView,viewContainer)
        mIpCameraControllerWrapper?.setResolutionChangeListener { width, height ->
            updateResolution(width, height)
        }
    }

    /**
     * Logs the P2P start, then inside launchConnect logs the connection result with its mode and
     * message before starting the stream on the connection's channel id. The three optional blocks
     * are handed unchanged to the start listener.
     */
    fun startLiveView(
        statusBlock: (() -> Unit)? = null,
        failureBlock: ((Int) -> Unit)? = null,
        successBlock: ((Byte?) -> Unit)? = null
    ) {
        LogLiveViewHelper.getInstance().subLiveViewP2PStart(mDeviceModel.deviceId ?: "")
        liveViewBusiness?.launchConnect { business, bean ->
            val map = mutableMapOf<String, String>(
                Pair("p2pMode", bean.connectType),
                Pair("connectMsg", bean.connectMsg)
            )
            LogLiveViewHelper.getInstance()
                .subLiveViewP2PSuccess(mDeviceModel.deviceId ?: "", map)

            LogLiveViewHelper.getInstance()
                .subLiveViewLoadVideoStart(mDeviceModel.deviceId ?: "")
            business.startLiveView(
                bean.channelId,
                startLiveViewListener(
                    statusBlock,
                    this,
                    successBlock,
                    failureBlock
                )
            )
        }
    }

    /**
     * The load timer is cancelled before the stream stops, and the caller's block runs only after
     * stopLiveView has been called.
     */
    private suspend fun stopLiveView(block: suspend () -> Unit) {
        cancelLoadVideoDataTimer()
        liveViewBusiness?.stopLiveView(stopLiveViewListener())
        block()
    }

    /**
     * A background snapshot uses one fixed file per gateway (or device) id, so each new one
     * replaces the last, and only its save time is recorded. A foreground snapshot uses a
     * timestamped cache file that is decoded, copied to the gallery and deleted.
     */
    fun videoSnapShot(isBackSnapshot: Boolean): Boolean? {
        var path: String
        if (isBackSnapshot) {
            path = "${GalleryStorageManager.snapShootPath}${mDeviceModel.gatewayDeviceId
                ?: mDeviceModel.deviceId}.jpg"
        } else {
            path = "${GalleryStorageManager.cachePath}${NormalUtil.paserFileTimeName(
                "${DateUtil.getYmdhms(
                    System.currentTimeMillis()
                )}.jpg"
            )}"
        }
        // Null when there is no live-view business; this value is returned as is.
        val videoScreenshot = liveViewBusiness?.videoScreenshot(path)

        if (!isBackSnapshot) {
            val bitmap = BitmapFactory.decodeFile(path)
            // Reuses the bean already held by snapshotLiveData, so its fields are overwritten
            // rather than replaced.
            val snapShotBean = snapshotLiveData.value ?: SnapshotBean()
            snapShotBean.bitmap = bitmap
            snapShotBean.snapShotPath = path
            // A file that fails to decode leaves bitmap null and uri unchanged, but the bean is
            // still published.
            if (bitmap != null) {
                val uri = GalleryStorageManager.saveBitmap(
                    BaseApplication.mAppContext,
                    bitmap,
                    imageUriCallback(snapShotBean)
                )
                snapShotBean.uri = uri
            }
            // The cache copy is deleted whether or not the gallery save ran; the bean still holds
            // the now deleted path.
            FileUtil.deleteFile(path)
            snapshotLiveData.value = snapShotBean
        } else {
            // The key is the full snapshot path, so each gateway or device id has one stored time.
            MKDataUtil.putSnapshotSaveTime(path, System.currentTimeMillis())
        }
        return videoScreenshot
    }


    /**
     * The byte argument is 0 when the user's site is "cn" and 1 otherwise, including when no user
     * info is available.
     */
    fun openSirenAlarm() {
        liveViewBusiness?.launchConnect { business, _ ->
            business.openSirenAlarm(
                if (Session.getUserInfo()?.site == "cn") 0.toByte() else 1.toByte(),
                openAlarmListener(this)
            )
        }
    }

    /**
     * Same site rule as openSirenAlarm: 0 for "cn", 1 for anything else or missing user info.
     */
    fun closeSirenAlarm() {
        liveViewBusiness?.launchConnect { business, _ ->
            business.closeSirenAlarm(
                if (Session.getUserInfo()?.site == "cn") 0.toByte() else 1.toByte(),
                closeAlarmListener(this)
            )
        }
    }

    fun getSirenStatus() {
        liveViewBusiness?.launchConnect { business, _ ->
            business.getSirenStatus(getSirenStatusListener(this))
        }
    }


    /**
     * The behavior log is written before connecting, so it is recorded even if the connection
     * never succeeds.
     */
    fun switchResolution(resolution: Byte) {
        LogBehaviorHelper.getInstance().subBehavior("LIVE RESOLUTION", mDeviceModel.deviceId)
        liveViewBusiness?.launchConnect { business, _ ->
            business.switchResolution(resolution, switchResolutionListener(this))
        }
    }

    /**
     * Posts the stored currentResolution, not the new size, so observers are woken to re-read
     * currentAutoResolution.
     */
    private fun updateResolution(width: Int, height: Int) {
        ViseLog.i("updateResolution : $width , $height")
        currentAutoResolution = VideoSupportUtil.getResolution(height)
        switchResolutionLiveData.postValue(currentResolution)
    }

    /**
     * An error code of zero or above counts as success. On failure a close bean carrying the same
     * controlCmd is posted to closeVoiceIntercomLiveData, so observers treat the failed open like
     * a close.
     */
    fun openVoiceIntercom(controlCmd: Byte) {
        liveViewBusiness?.launchConnect { business, bean ->
            business.openVoiceIntercom(bean.channelId,bean.sessionId,controlCmd) {

                if (it?.errorCode!! >= 0) {
                    openVoiceIntercomLiveData.postValue(it)
                    ViseLog.i("open voice intercom success")
                }else{
                    val audioCloseResponseBean = AudioCloseResponseBean()
                    audioCloseResponseBean.controlCmd = controlCmd
                    closeVoiceIntercomLiveData.postValue(audioCloseResponseBean)
                    ViseLog.i("open voice intercom fail: ${it.errorCode}")
                }

            }
        }
    }

    /**
     * A null audioSendChannel is sent as -1. Only a close with a non-negative error code is
     * published; a failed close is logged and nothing is posted.
     */
    fun closeVoiceIntercom(
        controlCmd: Byte,
        audioSendChannel: Int?,
        isSendCommand: Boolean = true
    ) {
        liveViewBusiness?.launchConnect { business, bean ->
            business.closeVoiceIntercom(bean.sessionId,controlCmd, audioSendChannel?:-1, isSendCommand) {
                if (it?.errorCode!! >= 0) {
                    ViseLog.i("close voice intercom success")
                    closeVoiceIntercomLiveData.postValue(it)
                }else{
                    ViseLog.i("close voice intercom fail: ${it.errorCode}")
                }
            }
        }
    }

    /**
     * Works as a toggle keyed on whether recordLiveData holds a bean: with none, recording starts
     * into a new timestamped cache file; with one, status 4 is set and the same bean is assigned
     * again to notify observers before recording stops.
     */
    fun startRecord() {
        if (recordLiveData.value == null) {
            val filePath =
                "${GalleryStorageManager.cachePath}${NormalUtil.paserFileTimeName("${DateUtil.getYmdhms(
                    System.currentTimeMillis()
                )}.mp4")}"
            liveViewBusiness?.startRecord(recordStatusListener(filePath,this),filePath)
        } else {
            recordLiveData.value?.recordStatus = 4L
            // Assigning the same object again makes LiveData notify observers of the changed
            // status; this uses value, so it must run on the main thread.
            recordLiveData.value = recordLiveData.value
            liveViewBusiness?.stopRecord()
        }
    }


    /**
     * Frames are always handed to the wrapper, even after an error status is reported.
     */
    internal fun receiveFrameData(
        status: Int,
        videoBuffer: ByteArray,
        bufferSize: Int,
        frameType: Byte,
        resolution: Byte,
        frameTimestamp: Int,
        rawOffset: Int,
        liveFlag: Byte,
        codecId: Short
    ) {
        // For these two status codes, minus one is posted as the resolution so observers see the
        // stream's resolution as unknown.
        if (status == -20013 || status == -20014) {
            switchResolutionLiveData.postValue((-1).toByte())
            ViseLog.i("Receive frame data occur error: $status")
        }

        mIpCameraControllerWrapper?.writeFrameData(
            videoBuffer,
            bufferSize,
            liveFlag.toInt(),
            frameTimestamp,
            frameType.toInt(),
            codecId
        ) {
            // Runs from the wrapper's callback thread, hence postValue.
            showVideoLoadingLiveData.postValue(false)
        }
    }

    /**
     * Hides the loading view: with hard decoding only if the LiveData already holds a value, with
     * soft decoding always, and with no wrapper never. The first reported resolution is published
     * and later ones are only stored, e.g. 2 then 3 posts 2 and leaves currentResolution at 3.
     */
    internal fun resolutionChangeController(resolution: Byte) {
        val hardDecode = mIpCameraControllerWrapper?.isHardDecode()
        if (hardDecode == true) {
            if (showVideoLoadingLiveData.value != null) {
                showVideoLoadingLiveData.postValue(false)
            }
        } else if (hardDecode == false) {
            showVideoLoadingLiveData.postValue(false)
        }
        if (currentResolution == (-1).toByte()) {
            switchResolutionLiveData.postValue(resolution)
        }
        currentResolution = resolution
    }

    /**
     * Status 1 sets up the muxer on an IO coroutine and status 3 writes the frame; any other
     * status, or no bean at all, drops the frame.
     */
    private fun mp4Mux(
        videoBuffer: ByteArray,
        frameType: Int,
        bufferSize: Int,
        frameTimestamp: Int
    ) {
        recordLiveData.value?.let {
            when (it.recordStatus) {
                1L -> {
                    launch {
                        withContext(Dispatchers.IO) {
                            initMuxParam(it, videoBuffer, frameType, bufferSize, frameTimestamp)
                        }
                    }
                }
                3L -> {
                    updateRecordTimeController(
                        it,
                        frameTimestamp,
                        videoBuffer,
                        bufferSize,
                        frameType
                    )
                }
            }
        }
    }

    /**
     * Synchronized and rechecks status 1, so when several frames each launch setup, only the first
     * creates a muxer. The next ones see status 3 and return.
     */
    @Synchronized
    internal fun initMuxParam(
        mediaRecordBean: MediaRecordBean,
        videoBuffer: ByteArray,
        frameType: Int,
        bufferSize: Int,
        frameTimestamp: Int
    ) {
        if (mediaRecordBean.recordStatus == 1L) {
            try {
                // The mux file gets its own timestamped name, separate from the path passed to
                // startRecord.
                val filePath =
                    "${GalleryStorageManager.cachePath}${NormalUtil.paserFileTimeName("${DateUtil.getYmdhms(
                        System.currentTimeMillis()
                    )}.mp4")}"
                // The muxer is set up for 1920 by 1080, with codec id 1 when the wrapper has none;
                // the audio and frame-rate settings come from the device's model code.
                val muxId = mIpCameraControllerWrapper?.initMux(
					1920,
            		1080,
                    filePath,
                    mIpCameraControllerWrapper?.videoCodecId?:1,
                    ModelCodeUtil.Function.recordSupportAudioEncoderType(mDeviceModel.modelCode),
                    ModelCodeUtil.Function.getDeviceFrameRate(mDeviceModel.modelCode),
                    ModelCodeUtil.Function.supportAudioSampleRate(mDeviceModel.modelCode),
                    ModelCodeUtil.Function.supportAudioBitRate(mDeviceModel.modelCode)
                )
                // Only a positive id counts as success; after that the bean moves to status 3, and
                // the frame that triggered setup is passed on so it can start the recording.
                if (muxId != null && muxId > 0) {
                    recordLiveData.value?.recordStatus = 3L
                    recordLiveData.value?.meidaMuxer = muxId
                    recordLiveData.value?.filePath = filePath
                    updateRecordTimeController(
                        mediaRecordBean,
                        frameTimestamp,
                        videoBuffer,
                        bufferSize,
                        frameType
                    )
                    ViseLog.i("start record success")
                } else {
                    // A null or non-positive id marks the bean with status 2 and publishes it.
                    mediaRecordBean.recordStatus = 2L
                    recordLiveData.postValue(mediaRecordBean)
                    ViseLog.i("start record fail")
                }
            } catch (e: Exception) {
                // An exception is only logged; the bean keeps status 1, so the next frame tries
                // setup again.
                ViseLog.i(e.message)
            }
        }
    }

    /**
     * Ends a recording with one of three outcomes: status 5 after saving to the gallery, status 8
     * when it is too short, status 6 when release fails or no path was recorded. Except after a
     * failed gallery save, the cache file is deleted.
     */
    private fun stopMp4Mux() {
        recordLiveData.value?.let {
            mIpCameraControllerWrapper?.enableMux(false)
            val filePath = it.filePath
            if (mIpCameraControllerWrapper?.releaseMux() == true && filePath != null) {
                // recordTime is the frame timestamp difference from updateRecordTime; e.g. a start
                // of 1000 and a last frame of 1004 gives 4, which is not above 5, so the file is
                // discarded with status 8.
                if ((recordLiveData.value?.recordTime ?: 0) > 5) {
                    val uri = GalleryStorageManager.saveVideoMp4File(
                        BaseApplication.mAppContext,
                        File(filePath),
                        null,
                        mp4UriCallback(it)
                    )
                    it.uri = uri
                    FileUtil.deleteFile(filePath)
                    it.recordStatus = 5L
                    recordLiveData.postValue(it)
                    ViseLog.i("stop record success")

                } else {
                    it.recordStatus = 8L
                    recordLiveData.postValue(it)
                    FileUtil.deleteFile(it.filePath)
                }
            } else {
                it.recordStatus = 6L
                recordLiveData.postValue(it)
                FileUtil.deleteFile(it.filePath)
            }
        }
    }

    /**
     * Throws the recording away in every case: muxing is disabled, the muxer released, the file
     * deleted and status 7 published, whatever releaseMux returns.
     */
    fun quitMp4Mux() {
        recordLiveData.value?.let {
            mIpCameraControllerWrapper?.enableMux(false)
            mIpCameraControllerWrapper?.releaseMux()
            FileUtil.deleteFile(it.filePath)
            it.recordStatus = 7L
            recordLiveData.postValue(it)
            ViseLog.i("quit record success")
        }
    }

    /**
     * A frameTimeInMills of 0 means no start frame yet; frames are skipped until an I-frame
     * arrives. That frame's timestamp becomes the start, and muxing is enabled. An I-frame with
     * timestamp 0 leaves the start at 0, so the next I-frame is taken as the start.
     */
    private fun updateRecordTimeController(
        mediaRecordBean: MediaRecordBean,
        frameTimestamp: Int,
        videoBuffer: ByteArray,
        bufferSize: Int,
        frameType: Int
    ) {
        if (mediaRecordBean.frameTimeInMills == 0) {
            // muxing starts at the first I-frame
            if (frameType == I_FRAME_TYPE) {
                mediaRecordBean.frameTimeInMills = frameTimestamp
                mIpCameraControllerWrapper?.enableMux(true)
                updateRecordTime(mediaRecordBean, frameTimestamp, videoBuffer, bufferSize, frameType)
            }
        } else {
            updateRecordTime(mediaRecordBean, frameTimestamp, videoBuffer, bufferSize, frameType)
        }
    }

    /**
     * Elapsed time is the frame timestamp minus the start, e.g. start 5000 and frame 8200 give
     * 3200. The frame is written only while the bean held by recordLiveData still has status 3.
     */
    private fun updateRecordTime(
        mediaRecordBean: MediaRecordBean,
        frameTimestamp: Int,
        videoBuffer: ByteArray,
        bufferSize: Int,
        frameType: Int
    ) {
        mediaRecordBean.recordTime = (frameTimestamp - mediaRecordBean.frameTimeInMills)
        recordLiveData.postValue(mediaRecordBean)
        if (recordLiveData.value?.recordStatus == 3L) {
            mIpCameraControllerWrapper?.muxVideo(
                videoBuffer,
                bufferSize,
                frameTimestamp,
                frameType
            )
        }
    }

    /**
     * The resolution listener is removed first, so no size reports arrive during teardown; the
     * rest runs in viewModelScope in order: stop the audio loop, store the stop time, stop the
     * stream, then stop frame reception and the timer.
     */
    fun destroyLiveView() {
        mIpCameraControllerWrapper?.setResolutionChangeListener(null)
        viewModelScope.launch {
            val openVoiceIntercomHelp = openVoiceIntercomLiveData.value
            if (openVoiceIntercomHelp != null) {
               ViseLog.i("destroyLiveView send close VoiceIntercom controlCmd: ${openVoiceIntercomHelp.controlCmd}")
                openVoiceIntercomHelp.controlCmd?.toByte()?.let {
                }
            }
            mIpCameraControllerWrapper?.let {
                val audioEncodeType: Int = ModelCodeUtil.Function.supportAudioEncoderType(mDeviceModel.modelCode)
                // A missing connection status sends session id 0.
                it.cancelAudioRecordReceiveLoop(audioEncodeType,it.currentConnectStatus?.sessionId ?: 0)
            }
            // Keyed by the gateway device id when there is one, else the device id, the same key
            // as the background snapshot path.
            MKDataUtil.putStopLiveViewTimestamp(
                mDeviceModel.gatewayDeviceId ?: mDeviceModel.deviceId,
                System.currentTimeMillis()
            )
            stopLiveView(destroyLiveViewBlock(this@DoorBellLiveViewViewModel))
            mIpCameraControllerWrapper?.cancelReceiveFrameData()
            // stopLiveView already cancelled and nulled the timer, so this call does nothing
            // unless a timer was started in between.
            cancelLoadVideoDataTimer()
        }
    }

    /**
     * Runs at once without a coroutine: it drops the resolution listener, cancels the timer and
     * quits decoding, but does not stop the stream.
     */
    fun destroyLiveViewActivity() {
        mIpCameraControllerWrapper?.setResolutionChangeListener(null)
        cancelLoadVideoDataTimer()
        mIpCameraControllerWrapper?.quitVideoDecode()
    }

    /**
     * Sent through the device-setting commander; the result goes to the callback built for this
     * view model.
     */
    fun refuseAnswer() {
        deviceSettingCommander.launchConnect { commander, _ ->
            commander.refuseDoorBellTalk().execute(refuseAnswerCallback(this))
        }
    }

    /**
     * Stops quietly on a failed request or an empty lock pid. Otherwise it first posts a bean with
     * status 3 for that lock, then posts the status returned by queryLockStatus.
     */
    fun queryDoorBellBindLock() {
        launchNet2 {
            val pid = mDeviceModel.pid
            val resp = repository.queryDoorBellBindLock(pid)
            if (!resp.success) {
                ViseLog.i("Query Doorbell bind Lock Fail: ${resp.msg}")
                return@launchNet2
            }
            // The check reads the bound lock's pid; an empty or null value means no lock is bound.
            val doorbellPid =
                (resp.data as AegisBindDbModel).lockPid
            if (doorbellPid.isNullOrEmpty()) {
                ViseLog.i("DoorBell unbind Lock")
                return@launchNet2
            }
            val lockPid = (resp.data as AegisBindDbModel).lockPid
            lockPid?.let {
                val lockStatusBean = LockStatusBean()
                lockStatusBean.lockPid = lockPid
                lockStatusBean.lockStatus = 3
                lockStatusLiveData.postValue(lockStatusBean)
                val bean = queryLockStatus(it)
                ViseLog.i("Query Lock Status :" + bean.lockStatus)
                lockStatusLiveData.postValue(bean)
            }
        }
    }

    /**
     * Requires mDeviceModel.pid to be non-null. A status of 2 is published first and then changed
     * to 1 on the same object, so the bean stored in lockStatusLiveData reads 1 afterward too. The
     * status that results, 1 if it was 2 and otherwise unchanged, is passed on as intentLock.
     */
    fun remoteUnLock(lockPid: String) {
        launchNet {
            val bean = queryLockStatus(lockPid)
            val status = bean.lockStatus
            if (bean.lockStatus == 2) {
                lockStatusLiveData.value = bean
                bean.lockStatus = 1
            }
            getRemoteUnLockRandom(lockPid, mDeviceModel.pid!!, bean.lockStatus)
        }
    }

    /**
     * Connects over the device-setting channel and then runs the random-value task in a coroutine
     * with the lock, doorbell and intent values it was given.
     */
    private fun getRemoteUnLockRandom(lockPid: String, doorbellPid: String, intentLock: Int) {
        deviceSettingCommander.launchConnect { commander, _ ->
            launch {
                getRemoteUnLockRandomTask(this@DoorBellLiveViewViewModel, lockPid, doorbellPid, intentLock)
            }
        }
    }

    /**
     * The server's key is Base64-decoded and passed through Session.getOfflineKey before the
     * unlock attempt. Any failed request publishes a result bean with code "-99" instead.
     */
    internal fun getOfflineKey(
        randomNum: String,
        lockPid: String,
        doorbellPid: String,
        intentLock: Int
    ) {
        launchNet {
            val resp = repository.getGetOfflineKey(lockPid)
            if (resp.success) {
                val code =
                    (resp.data as OfflineKeyModel).offlineKey
                val bytes = NormalUtil.getFromBASE64(code)
                val offlineKey = Session.getOfflineKey(bytes)
                tryRemoteUnlock(randomNum, offlineKey, lockPid, doorbellPid, intentLock)
                ViseLog.i("Get offlineKey from server Success, try to remote unlock")

            } else {
                val remoteUnLockOfflineFailBean = RemoteUnLockResultBean()
                remoteUnLockOfflineFailBean.code = "-99"
                // Assigned with value, so this relies on launchNet running the block on the main
                // thread.
                lockResultLiveData.value = remoteUnLockOfflineFailBean
                ViseLog.i(
                    "Get offlineKey from server fail code: ${resp.code}, msg:${resp.msg}"
                )
            }
        }
    }

    /**
     * Runs the unlock task in a launchNet coroutine with the random value, key, intent and both
     * pids.
     */
    internal fun tryRemoteUnlock(
        randomNum: String,
        offlineKey: String,
        lockPid: String,
        doorbellPid: String,
        intentLock: Int
    ) {
        launchNet {
            tryRemoteUnlockTask(randomNum, offlineKey, intentLock,
                this@DoorBellLiveViewViewModel,
                lockPid, doorbellPid)
        }
    }

    /**
     * Always runs the status query block on the main dispatcher and returns the bean it produces.
     */
    private suspend fun queryLockStatus(lockPid: String) =
        withContext(Dispatchers.Main) {
            queryLockStatusBlock(lockPid, this@DoorBellLiveViewViewModel)
        }

    /**
     * Reuses the existing timer after cancelling it, so only one countdown runs at a time; a new
     * one starts with 10 * 1000 = 10000 as its delay and reports through the listener built from
     * failureBlock.
     */
    private fun loadVideoDataTimer(failureBlock: ((Int) -> Unit)? = null) {
        if (loadVideoDataRxTimer == null) {
            loadVideoDataRxTimer = RxTimerUtil()
        } else {
            loadVideoDataRxTimer!!.cancel()
        }
        loadVideoDataRxTimer?.timer(
            10 * 1000,
            loadVideoDataTimerListener(failureBlock, this)
        )
    }

    /**
     * Nulling the field makes the next loadVideoDataTimer call create a fresh timer.
     */
    internal fun cancelLoadVideoDataTimer() {
        loadVideoDataRxTimer?.cancel()
        loadVideoDataRxTimer = null
    }
}
