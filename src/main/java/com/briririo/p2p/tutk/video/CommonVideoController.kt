/*
 * Mounts a texture view into a container, picks a hardware or software video decoder for it, and
 * runs a background loop that pulls frames from a TUTK AV channel and hands each frame with its
 * parsed header to a caller callback. init or reInit must run before frames are decoded; they set
 * enCodec and hardCodeSupport, which both decoder failure callbacks change later. The receive loop
 * is one shared loopJob: each start first cancels and joins the previous loop, and decoder errors
 * cancel it through the main scope.
 */
package com.briririo.p2p.tutk.video

import android.content.Context
import android.graphics.Bitmap
import android.view.TextureView
import android.view.ViewGroup
import com.briririo.common.EncodecParam
import com.briririo.fw.basictype.FWString
import com.briririo.p2p.bean.FrameInfo
import com.briririo.p2p.tutk.base.BaseVideoDecode
import com.briririo.p2p.tutk.callback.ResolutionChangeListener
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.briririo.p2p.tutk.util.VideoSupportUtil
import com.briririo.utils.Packet
import com.tutk.IOTC.AVAPIs
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CommonVideoController(
    private val context: Context,
    private val jniNativeDecode: JNINativeDecode?) : CoroutineScope by MainScope() {

     /**
      * Current decoder. A hardware decoder replaces itself with a software one from its
      * onDecodeFailed callback, so this reference can change under callers.
      */
     var enCodec: BaseVideoDecode? = null
    // 是否支持硬解
    private var hardCodeSupport: Boolean = VideoSupportUtil.isSupportHardCodec()
    // 循环读取视频数据
    private var  loopJob: Job? = null
    /**
     * Stored for the hardware decoder's onResolutionChange callback; the software path gets the
     * same listener through jniNativeDecode.
     */
    private var mResolutionChangeListener : ResolutionChangeListener? = null


    /**
     * 当前视频宽
     */
    var maxVideoWidth: Int = 0

    /**
     * 当前视频高
     */
    var maxVideoHeight: Int = 0

    /**
     * 挂载视图并创建解码器
     */
    fun init(textureView: TextureView?, viewContainer: ViewGroup, block: (() -> Unit)?) {

        // A missing view is replaced by a new CTextureView, which is added to the container before
        // any decoder exists.
        var currentView = textureView ?: CTextureView(context)
        viewContainer.addView(currentView)
        // 如果支持硬解，先硬解播放
        if (hardCodeSupport) {

            // The decoder's error callback launches on the main scope because
            // cancelVideoLoopReceiver suspends; on failure the same view is reused by a software
            // decoder, and block runs only in that fallback case.
            enCodec = HardWareDecode(context,
                onDecodeError = {

                    launch { cancelVideoLoopReceiver() }
                }, onDecodeFailed = {
                    ViseLog.i("Switch to soft decode")
                    enCodec = SoftWareDecode(context,jniNativeDecode, onDecodeError = {

                        launch { cancelVideoLoopReceiver() }
                    })
                    hardCodeSupport = false
                    enCodec?.setTextureView(currentView)
                    enCodec?.yuvFmt = 2
                    (enCodec as? SoftWareDecode)?.textureAvailableController()
                    block?.invoke()
                }, onResolutionChange = { width: Int, height: Int ->
                  mResolutionChangeListener?.onResolutionChange(width, height)
                }
            )
        } else if (!hardCodeSupport) {
            // Software path: no fallback and no resolution callback here; resolution changes come
            // from jniNativeDecode.
            enCodec = SoftWareDecode(context,jniNativeDecode, onDecodeError = {
                launch { cancelVideoLoopReceiver() }
            })
        }
        // Reads hardCodeSupport again, so the size is copied only when the decoder built above is
        // still a hardware one.
        if (hardCodeSupport) {
            enCodec?.videoWidth = maxVideoWidth
            enCodec?.videoHeight = maxVideoHeight
        }
        enCodec?.setTextureView(currentView)
        enCodec?.yuvFmt = 2
    }

    fun reInit(
        textureView: TextureView?,
        viewContainer: ViewGroup,
        block: ((currentView: TextureView?) -> Unit)?
    ) {
        // Stays null when the existing decoder is still running; the early return below then skips
        // rebuilding.
        var currentView: TextureView? = null
        // An active decoder (isQuitVideoDecode false) is kept: the caller gets the original
        // textureView back and nothing is rebuilt or re-added.
        if (enCodec != null) {
            if (enCodec?.isQuitVideoDecode == true) {
                ViseLog.i("enCodec is change, reInit again")
                viewContainer.removeAllViews()
                currentView = textureView ?: CTextureView(context)
                block?.invoke(currentView)
            } else {
                block?.invoke(textureView)
                ViseLog.i("Video not quit, no need to resume textureView")
                return
            }
        }
        // Covers the case where no decoder exists yet, which otherwise looks the same as the quit
        // case: container cleared, new view made, caller told which view is used.
        if (currentView == null) {
            ViseLog.i("enCodec is null, reInit again")
            viewContainer.removeAllViews()
            currentView = textureView ?: CTextureView(context)
            block?.invoke(currentView)
        }
        viewContainer.addView(currentView)

        // 如果支持硬解，先硬解播放
        if (hardCodeSupport) {

            enCodec = HardWareDecode(context,
                onDecodeError = {

                    launch { cancelVideoLoopReceiver() }
                }, onDecodeFailed = {
                    enCodec = SoftWareDecode(context,jniNativeDecode, onDecodeError = {

                        launch { cancelVideoLoopReceiver() }

                    })
                    hardCodeSupport = false
                    enCodec?.setTextureView(currentView!!)
                    enCodec?.yuvFmt = 2
                    (enCodec as? SoftWareDecode)?.textureAvailableController()
                }, onResolutionChange = { width: Int, height: Int ->
                  mResolutionChangeListener?.onResolutionChange(width, height)
                }
            )
        } else if (!hardCodeSupport) {
            enCodec = SoftWareDecode(context,jniNativeDecode, onDecodeError = {
                launch { cancelVideoLoopReceiver() }
            })
        }
        if (hardCodeSupport) {
            enCodec?.videoWidth = maxVideoWidth
            enCodec?.videoHeight = maxVideoHeight
        }
        enCodec?.setTextureView(currentView!!)
        enCodec?.yuvFmt = 2
        // Clearing the quit flag makes the next reInit take the keep-existing branch until the
        // decoder quits again.
        enCodec?.isQuitVideoDecode = false

    }

    /**
     * 如果需要在不初始化实例的时候通过 setDecodeMode 方法注册硬解码状态的修改，请在 init 或 reInit 方法前调用 setDecodeMode 方法
     * @param hardCodeSupport Boolean
     */
    fun setDecodeMode(hardCodeSupport: Boolean){
        // Only decoders built afterwards are affected; the current enCodec is not replaced.
        this.hardCodeSupport = hardCodeSupport

    }

    fun setResolutionChangeListener(listener : ResolutionChangeListener?){

        // Registered in both places so the listener fires whether software or hardware decoding is
        // active.
        jniNativeDecode?.setOnResolutionChange(listener)
        mResolutionChangeListener = listener
    }

    /**
     * Null when there is no decoder or view; otherwise the current frame as shown on the
     * TextureView.
     */
    fun snapshot(): Bitmap? {
        return enCodec?.mTextureView?.bitmap
    }

    /**
     * Returns once the new loop is launched, not when it ends; block receives the raw header
     * fields, with status as the receive return code.
     */
    suspend fun loopReceiveFrameData(
        channelId: Int, isSupportCheckStreaming: Boolean, deviceUUid: String?,
        ownerTinyUid: String?, cancelBlock: (() -> Unit)?,
        block: ((frameStatus: Int,
                 frameData: ByteArray,
                 frameSize: Int,
                 frameType: Byte,
                 resolution: Byte,
                 frameTimestamp: Int,
                 timeZone: Int,
                 liveFlag: Byte,
                 codecId: Short) -> Unit)?,
        failureBlock: ((errorCode: Int) -> Unit)?
    ) {
        // Joining the old loop before starting a new one keeps a single reader on the channel and
        // on the shared frame buffer.
        cancelVideoLoopReceiver()
        cancelBlock?.invoke()
        ViseLog.i("new loop Receive FrameData Start")
        this.loopReceive(isSupportCheckStreaming, channelId, failureBlock, ownerTinyUid, deviceUUid,block, null)

    }

    /**
     * Same as loopReceiveFrameData but delivers a FrameInfo, which also carries battery, charge,
     * online count and camera index.
     */
    suspend fun loopReceiveFrameData2(channelId: Int, isSupportCheckStreaming: Boolean, deviceUUid: String?,
                                     ownerTinyUid: String?, cancelBlock: (() -> Unit)?,
                                     block: ((frameInfo : FrameInfo) -> Unit)?,
                                     failureBlock: ((errorCode: Int) -> Unit)?) {
        cancelVideoLoopReceiver()
        cancelBlock?.invoke()
        ViseLog.i("new loop Receive FrameData Start 2")
        this.loopReceive(isSupportCheckStreaming, channelId, failureBlock, ownerTinyUid, deviceUUid,null, block)
    }

    /**
     * Runs on Dispatchers.IO, so both callbacks are invoked off the main thread; block takes
     * precedence when both are non-null.
     */
    private fun loopReceive(
        isSupportCheckStreaming: Boolean,
        channelId: Int,
        failureBlock: ((errorCode: Int) -> Unit)?,
        ownerTinyUid: String?,
        deviceUUid: String?,
        block: ((frameStatus: Int, frameData: ByteArray, frameSize: Int, frameType: Byte, resolution: Byte, frameTimestamp: Int,
                 timeZone: Int, liveFlag: Byte, codecId: Short) -> Unit)?,
        blockNew: ((frameInfo : FrameInfo) -> Unit)?) {
        loopJob = launch(Dispatchers.IO) {
            // One-element arrays act as out-parameters filled by avRecvFrameData2; all buffers are
            // allocated once and reused every iteration.
            val outFrmIndex = intArrayOf(0)
            val frameBuff = ByteArray(600000)
            val outBufSize = IntArray(1)
            val outFrmSize = IntArray(1)
            val outFrmInfoSize = IntArray(1)
            val tempBuffer = ByteArray(4)

            val frameInfo = ByteArray(EncodecParam.FRAME_INFO_SIZE_NEW)
            val FRAME_INFO_SIZE = EncodecParam.FRAME_INFO_SIZE_NEW
            ViseLog.i("loopReceiveFrameData isSupportCheckStreaming : " + isSupportCheckStreaming + ", FRAME_INFO_SIZE : 64")

            while (this.isActive) {
                // The same frameBuff is passed to block on every iteration, so its data is
                // overwritten by the next receive.
                val rs = AVAPIs.avRecvFrameData2(channelId, frameBuff, frameBuff.size, outBufSize, outFrmSize, frameInfo, FRAME_INFO_SIZE, outFrmInfoSize, outFrmIndex)

                // Per the comment below, no frame is ready: wait 10 ms and poll again, with no
                // callback.
                if (rs == -20012) {
                    // 暂无数据，稍后重试
                    delay(10L)
                    continue
                } else if (rs == -20014) {
                    ViseLog.e("Error Lost video frame number: " + outFrmIndex[0])
                } else if (rs == -20013) {
                    ViseLog.e("Error incomplete frame number: " + outFrmIndex[0])
                } else if (rs == -20015) {
                    ViseLog.e("AV_ER_SESSION_CLOSE_BY_REMOTE")
                    if (null != failureBlock) {
                        failureBlock.invoke(rs)
                    }
                    break
                } else if (rs == -20016) {
                    ViseLog.e("AV_ER_REMOTE_TIMEOUT_DISCONNECT")
                    if (null != failureBlock) {
                        failureBlock.invoke(rs)
                    }
                    break
                } else if (rs == -20010) {
                    ViseLog.e("Session cant be used anymore")
                    break
                } else if (rs == -20000) {

                    ViseLog.e("Arguments are incorrect")
                    break
                } else if (rs < 0) {
                    ViseLog.e("Receive video data error :" + rs)
                }
                var liveFlag: Byte = 0
                var frameType: Byte = 0
                var resolution: Byte = 0
                var codeId: Short = 0
                var batteryPercentage = 0
                var chargeSign = 0
                var videoUID = ""
                var videoUser = ""
                var onlineNum: Byte = 0
                var camIndex: Byte = 0
                var time: Int = 0
                var zone: Int = 0
                // In streaming-check mode the header is fully parsed and frames are dropped (with
                // a 100 ms pause) unless both the device UID and the owner match.
                if (isSupportCheckStreaming) {
                    if (ownerTinyUid.isNullOrEmpty()) {
                        ViseLog.i("receive video ownerTinyUid is null or empty")
                        delay(100L)
                        continue
                    }

                    // Header layout: bytes 0-1 codec id little-endian, 2 frame type, 3 camera
                    // index, 4-7 timestamp, 8-11 time zone, 12 online count, 13 resolution, 14
                    // live flag, 15 battery, 16-39 UID, 40-55 user, 56 charge flag.
                    System.arraycopy(frameInfo, 0, tempBuffer, 0, 2)
                    codeId = Packet.byteArrayToShort_Little(tempBuffer, 0)
                    frameType = frameInfo[2]
                    camIndex = frameInfo[3]
                    System.arraycopy(frameInfo, 4 , tempBuffer, 0, 4)
                    time = Packet.byteArrayToInt_Little(tempBuffer)
                    System.arraycopy(frameInfo, 8, tempBuffer, 0, 4)
                    zone = Packet.byteArrayToInt_Little(tempBuffer, 0)
                    onlineNum = frameInfo[12]
                    resolution = frameInfo[13]
                    liveFlag = frameInfo[14]
                    // Byte to Int keeps the sign, so a header byte of 0x5A gives 90 but 0xC8 gives
                    // -56.
                    batteryPercentage = frameInfo[15].toInt()
                    val uidBuffer = ByteArray(24)
                    System.arraycopy(frameInfo, 16 , uidBuffer, 0, 24)
                    videoUID = FWString.getStringValue(uidBuffer)
                    val userBuffer = ByteArray(16)
                    System.arraycopy(frameInfo, 40, userBuffer, 0, 16)
                    videoUser = FWString.getStringValue(userBuffer)
                    chargeSign = frameInfo[56].toInt()
                    // Note that both checks run after the frame was already received, so a
                    // mismatching frame is discarded, not retried.
                    if (videoUID != deviceUUid) {
                        ViseLog.i("receive video uuid is not equal the current device, " + "receive video uuid: " + videoUID + " current device uuid: " + deviceUUid)
                        delay(100L)
                        continue
                    }

                    if (videoUser != ownerTinyUid) {
                        ViseLog.i("receive video ownerUid is not equal the current device, " + "receive video ownerUid: " + videoUser + " current device uuid: " + ownerTinyUid)
                        delay(100L)
                        continue
                    }
                } else {
                    // Only the shared fields are read; the header is not checked against the
                    // device or owner.
                    System.arraycopy(frameInfo, 0, tempBuffer, 0, 2)
                    codeId = Packet.byteArrayToShort_Little(tempBuffer, 0)
                    frameType = frameInfo[2]
                    resolution = frameInfo[13]
                    System.arraycopy(frameInfo, 4, tempBuffer, 0, 4)
                    time = Packet.byteArrayToInt_Little(tempBuffer)
                    System.arraycopy(frameInfo, 8, tempBuffer, 0, 4)
                    zone = Packet.byteArrayToInt_Little(tempBuffer, 0)
                    liveFlag = frameInfo[14]
                    // 不校验推流时这些字段不可用
                    batteryPercentage = -1
                    chargeSign = -1
                    onlineNum = -1
                    camIndex = -1
                }
                // block is delivered the receive status and buffer size directly; blockNew gets
                // the same values plus the streaming-check fields in a new FrameInfo per frame.
                if (block != null) {
                    block.invoke(rs, frameBuff, outBufSize[0], frameType, resolution, time, zone,
                        liveFlag, codeId)
                } else blockNew?.invoke(FrameInfo().also {
                    it.status = rs
                    it.dataBuffer = frameBuff
                    it.frameSize = outBufSize[0]
                    it.codecId = codeId
                    it.frameType = frameType
                    it.resolution = resolution
                    it.frameTimestamp = time
                    it.timeZone = zone
                    it.liveFlag = liveFlag
                    it.battery = batteryPercentage.toByte()
                    it.chargeFlag = chargeSign.toByte()
                    it.onlineNum = onlineNum
                    it.camIndex = camIndex
                })

            }
            ViseLog.i("quit loop receive frame data")
        }
    }


    /**
     * Only a software decoder is paused; with a hardware decoder this does nothing.
     */
    fun clearLocalVideoBuffer() {
        (enCodec as? SoftWareDecode)?.pauseEncodec()
        if (enCodec is HardWareDecode) {
        }
    }

    /**
     * Cancellation is cooperative, so the join completes once the current avRecvFrameData2 call
     * returns and the loop reaches isActive or a delay; a null loopJob returns at once.
     */
    suspend fun cancelVideoLoopReceiver() {
        loopJob?.cancelAndJoin()
        ViseLog.i("ReceiveFrameData data cancel success")
    }

    /**
     * Has an effect only when the decoder's view is a CTextureView.
     */
    fun reInitTextureScale() {

        val mTextureView = enCodec?.mTextureView as? CTextureView
            mTextureView?.setInitScale()
    }
}
