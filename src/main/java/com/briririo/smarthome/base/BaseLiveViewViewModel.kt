/*
 * Runs the live preview of one camera device. The constructor builds a LiveViewBusiness2 from the
 * device, plus its gateway model when one is set, and looks up the device's camera controller
 * wrapper by id. After init, startLiveView connects, arms a 20 s load timeout and passes each
 * frame through receiveFrameData into the controller's decoder. lastPostedResolution is written by
 * startLiveView, the switchResolution callbacks and frame handling, and it holds back frames until
 * an I-frame arrives at a new resolution. Rotation requests record currentRotateStatus, so PTZ
 * status replies are posted only when they match the last requested direction.
 */
package com.briririo.smarthome.base

import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.briririo.business.liveview.LiveViewBusiness2
import com.briririo.business.liveview.bean.PtzStatusBean
import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackListener
import com.briririo.business.liveview.listener.PtzStatusListener
import com.briririo.business.liveview.listener.StopLiveViewListener
import com.briririo.business.liveview.listener.SwitchResolutionListener
import com.briririo.logsystem.helper.LogLiveViewHelper
import com.briririo.p2p.bean.FrameInfo
import com.briririo.p2p.setting.CommandWrapBean
import com.briririo.p2p.tutk.IpCameraControllerManager
import com.briririo.p2p.tutk.IpCameraControllerWrapper
import com.briririo.p2p.tutk.callback.SurfaceReInitListener
import com.briririo.smarthome.Session
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.launch

/**
 * 实时预览基类
 */
class BaseLiveViewViewModel(private val mDeviceModel: DeviceModel) : BaseViewModel() {

    /**
     * Created by loadVideoDataTimer and set back to null by cancelLoadVideoDataTimer, so null
     * means no load timeout is pending.
     */
    var loadVideoDataRxTimer: RxTimerUtil? = null
    /**
     * Read each time startLiveView sends its start command, so setEnableLowPower only affects
     * starts made after it is called.
     */
    private var enableLowPower = true
    /**
     * Direction group of the last rotate request: 1 for modes 1 and 8, 2 for modes 2 and 9, 10 for
     * modes 10 and 12, 11 for modes 11 and 13, 0 for mode 0. Any other mode leaves it unchanged.
     */
    var currentRotateStatus: Byte = 1
    /**
     * Reset to INVALID_RESOLUTION in audioStatus whenever the device model has an owner tinyuid.
     */
    var currentResolution: Byte = INVALID_RESOLUTION

    // I帧类型
    private val I_FRAME_TYPE = 1
    /**
     * Receives either a real stream resolution or one of the markers INVALID_RESOLUTION and
     * HIDE_RESOLUTION_LIST.
     */
    var switchResolutionLiveData: MutableLiveData<Byte> = MutableLiveData()
    var showVideoLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var privacyStatusLiveData = MutableLiveData<Byte>()
    var ptzStatusLiveData = MutableLiveData<Byte>()
    /**
     * Mirrors the last value posted to switchResolutionLiveData. postValue delivers later, so the
     * LiveData value can lag behind. Frame callbacks compare against this field, which is written
     * from several callbacks, hence volatile.
     */
    @Volatile
    private var lastPostedResolution: Byte? = null
    private var liveViewBusiness: LiveViewBusiness2? = null
    private var mIpCameraControllerWrapper: IpCameraControllerWrapper? = null

    init {
        // The gateway model is looked up only when gatewayPid is non-null and non-empty; otherwise
        // null goes into CommandWrapBean.
        val complexGatewayDeviceModel = mDeviceModel.gatewayPid?.let {
            if (it.isNotEmpty()) {
                Session.getDeviceModelByPID(it)
            } else {
                null
            }
        }
        val commandWrap = CommandWrapBean(mDeviceModel, complexGatewayDeviceModel)
        liveViewBusiness = LiveViewBusiness2(commandWrap)
        // Null when the manager holds no wrapper for this device id; frame writes and quitDecode
        // then do nothing.
        mIpCameraControllerWrapper = IpCameraControllerManager.getInstance()
            .getIpCameraControllerWrapperByDeviceId(mDeviceModel.deviceId)
    }

    /**
     * 初始化变量参数
     */
    fun init(textureView: TextureView, viewContainer: ViewGroup) {
        liveViewBusiness?.initVideoParams(textureView, viewContainer)
    }

    /**
     * 初始化变量参数 有listener回调方式
     */
    fun reInit(
        textureView: TextureView?,
        viewContainer: ViewGroup,
        listener: SurfaceReInitListener
    ) {
        liveViewBusiness?.reInitVideoParams(textureView, viewContainer, listener);
    }

    /**
     * 设置是否启用低功耗
     */
    fun setEnableLowPower(enableLowPower: Boolean) {
        this.enableLowPower = enableLowPower
    }

    /**
     * 开启实时预览
     */
    fun startLiveView(
        statusBlock: (() -> Unit)? = null,
        failureBlock: ((Int) -> Unit)? = null,
        successBlock: ((Byte?) -> Unit)? = null
    ) {
        // Takes up the value a caller set before starting (-1 waits for the next I-frame).
        lastPostedResolution = switchResolutionLiveData.value
        // The start command is sent inside launchConnect, and the timer is armed before it, so a
        // session that never yields a frame reports failure after 20 s.
        liveViewBusiness?.launchConnect { business, bean ->

            loadVideoDataTimer(failureBlock)

            business.startLiveView(
                bean.channelId,
                enableLowPower,
                object : CommonLiveOrPlaybackListener {
                    override fun onLoad() {
                        statusBlock?.invoke()
                    }

                    // The short audio status type is narrowed to a byte for successBlock, e.g. 1
                    // becomes 1.
                    override fun audioStatus(type: Short?) {
                        if (mDeviceModel.ownerTinyuid != null) {
                            currentResolution = INVALID_RESOLUTION
                        }
                        successBlock?.invoke(type?.toByte())
                    }

                    override fun cameraLensStatus(status: Short?) {
                        // Both sides are compared as bytes widened to Int, and a value is posted
                        // only on change, so repeated identical lens reports do not notify
                        // observers again.
                        if (privacyStatusLiveData.value?.toInt() != status?.toByte()?.toInt()) {
                            privacyStatusLiveData.postValue(status?.toByte())
                        }
                    }

                    override fun onFrameInfo(frameInfo: FrameInfo?) {
                        if (frameInfo == null) {
                            return
                        }
                        // The first non-null frame cancels the timeout; later frames find the
                        // timer already null.
                        cancelLoadVideoDataTimer()
                        receiveFrameData(frameInfo)
                    }

                    override fun fail(errorCode: Int) {
                        failureBlock?.invoke(errorCode)
                    }

                    override fun bitRateStatus(bitRate: Long?) {

                    }

                    override fun onPlayBackStatus(status: Short?, result: Short?) {

                    }

                    override fun timeZoneChange(bean: TimeZoneNotifyBean?) {

                    }

                    override fun videoResolutionChange(resolution: Byte, frameTimestamp: Int) {


                    }

                    override fun videoStatusChange(isLiveStream: Boolean, frameTimestamp: Int) {


                    }

                })
        }
    }

    /**
     * 停止实时预览
     */
    fun stopLiveView(block: suspend () -> Unit) {
        ViseLog.i("send stop live view command")
        // Cancelled first so the load timeout cannot report a failure while the session is being
        // stopped.
        cancelLoadVideoDataTimer()
        liveViewBusiness?.stopLiveView(object : StopLiveViewListener {
            // The caller's block runs on success and on failure alike, so teardown always
            // continues.
            override fun success() {
                launch {
                    block.invoke()
                }

            }

            override fun fail(errorCode: Int) {
                launch {
                    block.invoke()
                }
                ViseLog.i("stop LiveView fail:" + errorCode)
            }
        })
    }

    /**
     * 修改分辨率
     */
    fun switchResolution(resolution: Byte) {
        liveViewBusiness?.launchConnect { business, bean ->
            business.switchResolution(resolution, object : SwitchResolutionListener {
                override fun success(resolution: Byte) {
                    // Updated before posting, so a frame that arrives before delivery is compared
                    // with the new resolution and is not posted again.
                    lastPostedResolution = resolution
                    switchResolutionLiveData.postValue(resolution)
                }

                override fun fail(errorCode: Int) {
                    // Posts -4. The next frame's resolution then differs, so frames are dropped
                    // until an I-frame arrives, and that I-frame posts the real resolution again.
                    lastPostedResolution = HIDE_RESOLUTION_LIST
                    switchResolutionLiveData.postValue(HIDE_RESOLUTION_LIST)
                }
            })
        }
    }

    /**
     * 云台左右旋转
     */
    fun rotateLeftOrRight(mode: Byte, stepNum: Byte) {
        liveViewBusiness?.launchConnect { business, bean ->
            // 记录当前旋转方向
            when (mode) {
                (1).toByte() -> currentRotateStatus = 1
                (8).toByte() -> currentRotateStatus = 1
                (2).toByte() -> currentRotateStatus = 2
                (9).toByte() -> currentRotateStatus = 2
                (0).toByte() -> currentRotateStatus = 0
                (10).toByte() -> currentRotateStatus = 10
                (11).toByte() -> currentRotateStatus = 11
                ((12).toByte()) -> currentRotateStatus = 10
                ((13).toByte()) -> currentRotateStatus = 11
            }
            business?.rotateLeftOrRight(mode, object : PtzStatusListener {
                override fun success(ptzStatusRespBean: PtzStatusBean?) {
                    // Posted only when the reply matches the group: status 1 with group 1 posts 1,
                    // 2 with 2 posts 2, 9 with 10 posts 9, and 10 with 11 posts 10. All other
                    // pairs are ignored.
                    val ptzStatus = ptzStatusRespBean?.statusCmd!!
                    if (ptzStatus == 1.toByte() && currentRotateStatus == 1.toByte()) {
                        ptzStatusLiveData.postValue(1)
                    } else if (ptzStatus == 2.toByte() && currentRotateStatus == 2.toByte()) {
                        ptzStatusLiveData.postValue(2)
                    } else if (ptzStatus == 9.toByte() && currentRotateStatus == 10.toByte()) {
                        ptzStatusLiveData.postValue(9)
                    } else if (ptzStatus == 10.toByte() && currentRotateStatus == 11.toByte()) {
                        ptzStatusLiveData.postValue(10)
                    }
                }

                override fun fail(errorCode: Int) {

                }
            })
        }
    }

    /**
     * 云台旋转状态回调
     */
    fun onPTZStatusListener() {
        // Registers two status listeners with the same matching rules as rotateLeftOrRight, so
        // reports from either source reach ptzStatusLiveData.
        liveViewBusiness?.launchConnect { business, bean ->
            business?.onPTZStatusListener(object : PtzStatusListener {
                override fun success(ptzStatusRespBean: PtzStatusBean) {
                    val ptzStatus = ptzStatusRespBean.statusCmd
                    if (ptzStatus == 1.toByte() && currentRotateStatus == 1.toByte()) {
                        ptzStatusLiveData.postValue(1)
                    } else if (ptzStatus == 2.toByte() && currentRotateStatus == 2.toByte()) {
                        ptzStatusLiveData.postValue(2)
                    } else if (ptzStatus == 9.toByte() && currentRotateStatus == 10.toByte()) {
                        ptzStatusLiveData.postValue(9)
                    } else if (ptzStatus == 10.toByte() && currentRotateStatus == 11.toByte()) {
                        ptzStatusLiveData.postValue(10)
                    }
                }

                override fun fail(errorCode: Int) {

                }
            })

            business?.onPTZStatusListener2(object : PtzStatusListener {
                override fun success(ptzStatusRespBean: PtzStatusBean) {
                    val ptzStatus = ptzStatusRespBean.statusCmd
                    if (ptzStatus == 1.toByte() && currentRotateStatus == 1.toByte()) {
                        ptzStatusLiveData.postValue(1)
                    } else if (ptzStatus == 2.toByte() && currentRotateStatus == 2.toByte()) {
                        ptzStatusLiveData.postValue(2)
                    } else if (ptzStatus == 9.toByte() && currentRotateStatus == 10.toByte()) {
                        ptzStatusLiveData.postValue(9)
                    } else if (ptzStatus == 10.toByte() && currentRotateStatus == 11.toByte()) {
                        ptzStatusLiveData.postValue(10)
                    }
                }

                override fun fail(errorCode: Int) {}
            })

        }
    }

    /**
     * 接收p2p返回的视频流数据
     */
    private fun receiveFrameData(frameInfo: FrameInfo) {
        val status = frameInfo.status // 帧状态
        val frameSize = frameInfo.frameSize // 视频帧大小
        val frameType = frameInfo.frameType // 视频帧类型  I帧
        val liveFlag = frameInfo.liveFlag // 视频帧是直播还是回显
        val timeStamp = frameInfo.frameTimestamp // 时间戳
        val resolution = frameInfo.resolution // 视频流分辨率
        val timeZone = frameInfo.timeZone // 时区
        val codeId = frameInfo.codecId // 视频编码器
        val rawData = frameInfo.dataBuffer // 帧数据
        val chargeFlag = frameInfo.chargeFlag // 是否充电
        val battery = frameInfo.battery // 电量

        // 帧状态为错误码时，标记分辨率无效
        if (status == -20013 || status == -20014) {
            lastPostedResolution = INVALID_RESOLUTION
            switchResolutionLiveData.postValue(INVALID_RESOLUTION)
            ViseLog.i("Receive frame data occur error: $status")
        }

        // Example: the last posted value is 3 and a P-frame arrives at resolution 1, so it is
        // dropped undecoded. The next I-frame at resolution 1 posts 1 and is written. Frames at an
        // unchanged resolution go straight to decoding.
        if (lastPostedResolution == null || lastPostedResolution != resolution) {
            if (frameType.toInt() != I_FRAME_TYPE) {
                return
            }
            lastPostedResolution = resolution
            switchResolutionLiveData.postValue(resolution)
        }

        // The completion callback hides the loading indicator each time the wrapper invokes it.
        mIpCameraControllerWrapper?.writeFrameData(
            rawData,
            frameSize,
            liveFlag.toInt(),
            timeStamp,
            frameType.toInt(),
            codeId
        ) {
            showVideoLoadingLiveData.postValue(false)
        }
    }

    /**
     * 退出解码器
     */
    fun quitDecode() {
        mIpCameraControllerWrapper?.quitVideoDecode()
    }

    /**
     * 销毁实时预览
     */
    fun destroyLiveView(block: (suspend () -> Unit)? = null) {
        ViseLog.i("--destroyLiveView invoke--")
        // Goes through stopLiveView, so block runs whether the stop command succeeds or fails.
        stopLiveView {
            block?.invoke()
        }
    }

    /**
     * 设备在线断线监听回调
     */
    val deviceOnLineViewMode: MutableLiveData<Int>?
        get() = liveViewBusiness?.offlineLiveViewData

    /**
     * 断开设备
     */
    fun disconnect(function: (() -> Unit)? = null) {
        // The optional function runs from the business layer's disconnect callback.
        liveViewBusiness?.disconnect {
            function?.invoke()
        }
    }

    //-------------------private--------------
    /**
     * 加载视频流数据超时监听
     */
    private fun loadVideoDataTimer(failureBlock: ((Int) -> Unit)? = null) {
        // An existing timer is reused after cancelling its pending countdown, so a restart never
        // leaves two timeouts running.
        if (loadVideoDataRxTimer == null) {
            loadVideoDataRxTimer = RxTimerUtil()
        } else {
            loadVideoDataRxTimer?.cancel()
        }
        // After 20000 ms it reports -860503 to failureBlock and logs a load failure for the
        // device, unless a frame or stopLiveView cancels it first.
        loadVideoDataRxTimer?.timer(
            20000L,
            object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    ViseLog.i("视频加载超时")
                    failureBlock?.invoke("-860503".toInt())
                    LogLiveViewHelper.getInstance()
                        .subLiveViewLoadVideoFailed(mDeviceModel?.deviceId ?: "")
                }
            })
    }

    private fun cancelLoadVideoDataTimer() {
        loadVideoDataRxTimer?.cancel()
        loadVideoDataRxTimer = null
    }


    /**
     * Exposes the business layer's live-timeout LiveData, or null when the business object is
     * null.
     */
    val lowPowerLiveTimeoutMD: MutableLiveData<Int>?
        get() = liveViewBusiness?.liveTimeOutMd

    fun releaseLiveView() {

    }

    companion object {
        /**
         * Posted on frame error statuses, and as a start value it makes the first frames wait for
         * an I-frame.
         */
        const val INVALID_RESOLUTION: Byte = -1 //无效的分辨率
        /**
         * Posted when a resolution switch fails.
         */
        const val HIDE_RESOLUTION_LIST: Byte = -4 //隐藏了此设备的分辨率列表
    }
}
