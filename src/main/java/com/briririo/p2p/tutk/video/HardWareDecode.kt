/*
 * Decodes H.264 or H.265 frames with Android MediaCodec and renders them directly onto the Surface
 * of a TextureView. setTextureView registers this object as the view's listener.
 * onSurfaceTextureAvailable builds the Surface and raises isSurfaceReady. onFrameInfo then builds
 * the codec lazily from the first frame and passes every frame through decodeEncoderData, which
 * queues one input buffer and releases one output buffer per attempt. If initialisation fails, a
 * callback asks the caller to switch to software decoding. The codec and surfaces are torn down on
 * surface destruction or on the first frame after quitting, and snapshots copy the view's bitmap
 * once a frame has been rendered.
 */
package com.briririo.p2p.tutk.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import com.briririo.logsystem.helper.LogHardCodecHelper
import com.briririo.p2p.tutk.base.BaseVideoDecode
import com.briririo.p2p.tutk.callback.SnapshotCallBack
import com.briririo.p2p.tutk.util.VideoSupportUtil
import com.vlog.ViseLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Works both as a decoder through the base class contract and as a listener for its own
 * TextureView, so the surface lifecycle decides when frames are decoded.
 */
class HardWareDecode : BaseVideoDecode, TextureView.SurfaceTextureListener {

    private var mediaCodec: MediaCodec? = null
    private var mediaFormat: MediaFormat? = null
    /**
     * Keeps the texture handed to onSurfaceTextureDestroyed. Because that callback returns false,
     * the texture survives, and onSurfaceTextureAvailable can attach it again.
     */
    private var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Becomes true after the first output buffer is rendered. It gates snapshots and the one-time
     * first-render callback, and it is cleared only by the quit path in onSurfaceTextureDestroyed.
     */
    private var renderSuccess: Boolean = false
    /**
     * Both values stay at -1 until the codec reports INFO_OUTPUT_FORMAT_CHANGED.
     */
    private var mVideoWidth = -1
    private var mVideoHeight = -1
    private var mContext: Context? = null
    /**
     * Invoked from onFrameInfo when a frame arrives after quitting while no surface is ready.
     */
    private var cancelVideoReceiveBlock: (() -> Unit)? = null
    /**
     * Invoked when initEncodec fails, to request software decoding.
     */
    private var toggleDecodeModeBlock: (() -> Unit)? = null
    /**
     * Receives the decoded width and height on each output format change. It may be null.
     */
    private var resolutionChangeBlock: ((width: Int, height: Int) -> Unit)? = null

    /**
     * Counts consecutive failed input dequeues. A success resets it, and the third miss in a row
     * flushes the codec.
     */
    private var decodeTimeoutCount: Int = 0

    private var refreshRate = 0f

    /**
     * This constructor sets no resolution callback, so format changes only update mVideoWidth and
     * mVideoHeight.
     */
    constructor(
        mContext: Context,
        block: () -> Unit,
        toggleDecodeModeBlock: (() -> Unit)
    ) {
        this.cancelVideoReceiveBlock = block
        this.toggleDecodeModeBlock = toggleDecodeModeBlock
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        this.refreshRate = windowManager.defaultDisplay.refreshRate
        this.mContext = mContext
    }

    /**
     * Maps onDecodeError to the quit-time cancel callback and onDecodeFailed to the
     * software-decoding request.
     */
    constructor(
        mContext: Context,
        onDecodeError: () -> Unit,
        onDecodeFailed: (() -> Unit),
        onResolutionChange: ((width: Int, height: Int) -> Unit)?
    ) {
        this.cancelVideoReceiveBlock = onDecodeError
        this.toggleDecodeModeBlock = onDecodeFailed
        this.resolutionChangeBlock = onResolutionChange
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        this.refreshRate = windowManager.defaultDisplay.refreshRate
        this.mContext = mContext
    }


    /**
     * Returns true only after the codec is created, configured against mSurface and started. It
     * returns false when the width or height is null, when avCodecId is neither 0 nor 1, when
     * creation throws, when the device support check fails or when configure throws.
     */
    override fun initEncodec(): Boolean {
        val logMap = mutableMapOf<String, String>()
        logMap["width_height"] = "width:${videoWidth}, height:${videoHeight}"
        logMap["avCodecId"] =
            "${if (avCodecId == 1) "h265" else "h264: $avCodecId"}"
        LogHardCodecHelper.getInstance().initEnCodec(logMap)
        logMap.clear()
        videoWidth?.let { width ->
            videoHeight?.let { height ->
                when (avCodecId) {
                    0 -> {
                        try {
                            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
                            mediaFormat =
                                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
                            logMap["type"] = MediaFormat.MIMETYPE_VIDEO_AVC
                            val booleanIsHardCodec = VideoSupportUtil.isSupportHardCodec()
                            logMap["isSizeSupported"] =
                                "${if (booleanIsHardCodec.not()) "不支持硬解，即将切换软解" else "支持硬解"}"
                            if (booleanIsHardCodec.not()) {
                                LogHardCodecHelper.getInstance().createFormat(logMap)
                                ViseLog.i("current video size not support, create video/avc decoder fail, try to toggle software decoder mode")
                                return false
                            }
                        } catch (e: IOException) {
                            ViseLog.i("create video/avc decoder fail, try to toggle software decoder mode")
                            ViseLog.i(e.message)
                            LogHardCodecHelper.getInstance().createFormat(logMap)
                            return false
                        }
                    }
                    1 -> {
                        try {
                            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC)
                            mediaFormat =
                                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height)
                            logMap["type"] = MediaFormat.MIMETYPE_VIDEO_HEVC
                            val booleanIsHardCodec = VideoSupportUtil.isSupportH265HardCodec()
                            logMap["isSupportH265HardCodec"] =
                                "${if (booleanIsHardCodec.not()) "不支持硬解，即将切换软解" else "支持硬解"}"
                            if (booleanIsHardCodec.not()) {
                                LogHardCodecHelper.getInstance().createFormat(logMap)
                                ViseLog.i("current video size not support, create video/hevc decoder fail, try to toggle software decoder mode")
                                return false
                            }
                        } catch (e: IOException) {
                            LogHardCodecHelper.getInstance().createFormat(logMap)
                            ViseLog.i("create video/hevc decoder fail, try to toggle software decoder mode")
                            ViseLog.i(e.message)
                            return false
                        }
                    }
                    else -> return false
                }
                // These keys are set on the format before configure, so they take effect only
                // through this configure call and the reconfigure after a reset in
                // decodeEncoderData.
                mediaFormat?.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
                mediaFormat?.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
                try {
                    // The output goes to mSurface, so decoded frames are drawn by
                    // releaseOutputBuffer(index, true) rather than read back as bytes.
                    mediaCodec?.configure(mediaFormat, mSurface, null, 0)
                } catch (e: Exception) {
                    val error = e.message ?: ""
                    logMap["error"] = error
                    LogHardCodecHelper.getInstance().createFormat(logMap)
                    //释放硬解资源
                    stopEncodec()
                    return false
                }
                LogHardCodecHelper.getInstance().createFormat(logMap)
                mediaCodec?.start()
                return true
            }
        }
        return false
    }

    /**
     * Stops and then releases the codec. Any exception is logged and swallowed, so teardown
     * callers go on to release their surfaces, and the success message is logged in every case.
     */
    override fun stopEncodec() {
        try {
            if (mediaCodec != null) {
                mediaCodec?.stop()
                mediaCodec?.release()
            }
        } catch (e: Exception) {
            ViseLog.e(e.message)
        }
        ViseLog.i("HardWareDecode: stopVideoDecode Success")
    }

    override fun pauseEncodec() {

    }

    /**
     * Does nothing until a frame has been rendered and a view is attached. It writes the view's
     * current bitmap to the path as a JPEG at quality 100, replacing any existing file. The
     * callback gets the path only after the write finishes, and a null bitmap or an exception
     * skips the callback.
     */
    override fun snapshotEncdec(snapShotPath: String, snapshotCallBack: SnapshotCallBack?) {
        if (renderSuccess) {
            mTextureView?.let { mTextureView ->
                val bitmap = mTextureView.bitmap
                if (bitmap != null) {
                    try {
                        val file = File(snapShotPath)
                        val stream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        stream.flush()
                        stream.close()
                        snapshotCallBack?.jniCallback(snapShotPath)
                    } catch (e: Exception) {
                        ViseLog.i("HardWareDecode snapshot fail: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Replaces the current view with the given one and registers this object as its listener. A
     * null argument simply detaches the current view.
     */
    override fun setTextureView(textureView: TextureView?) {
        if (mTextureView != null) {
            if (textureView != mTextureView) {
                mTextureView = null
            }
        }
        mTextureView = textureView
        mTextureView?.surfaceTextureListener = this
    }

    /**
     * On the first attach, the view's texture is wrapped in a new Surface for codec output. On a
     * later attach, when the destroy callback kept the Surface, the saved texture is set back on
     * the view, so the running codec keeps drawing into the same Surface without being configured
     * again.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (mSurface == null) {
            val surfaceTexture = mTextureView!!.surfaceTexture
            mSurface = Surface(surfaceTexture)
        } else {
            if (mSurfaceTexture != null) {
                mTextureView?.setSurfaceTexture(mSurfaceTexture!!)
            }
        }
        // onFrameInfo decodes frames only while this flag is true.
        isSurfaceReady = true
        ViseLog.i("HardWareDecode: onSurfaceTextureAvailable() method invoke")
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        ViseLog.i("HardWareDecode: onSurfaceTextureSizeChanged() method invoke")
    }

    /**
     * When quitting, the codec, the texture and the Surface are all released. Otherwise they stay
     * alive for a later reattach. In both cases the view is dropped and the ready flag is cleared,
     * so frames that arrive meanwhile are not decoded.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mSurfaceTexture = surface
        if (isQuitVideoDecode) {
            stopEncodec()
            mSurfaceTexture!!.release()
            mSurface!!.release()
            mSurface = null
            mSurfaceTexture = null
            renderSuccess = false
            ViseLog.i("release SurfaceView")
        }
        mTextureView = null
        ViseLog.i("release mTextureView")
        ViseLog.i("HardWareDecode: onSurfaceTextureDestroyed() method invoke")
        isSurfaceReady = false
        // 返回True的时候系统自动调用release,也可以自己调用
        // 返回False的时候需要自己调用release函数
        return false
    }

    /**
     * Called for each received frame. It builds the decoder the first time a frame arrives with
     * the surface ready, then decodes while the surface is ready. Otherwise it handles the quit
     * case.
     */
    override fun onFrameInfo(
        data: ByteArray,
        len: Int,
        liveFlag: Int,
        frameTimestamp: Int,
        frameType: Int,
        codecId: Short,
        block: (() -> Unit)?
    ) {
        // The decoder is built lazily from the first frame that arrives once the surface is ready. Codec id 78 selects H.264 (avCodecId
        // 0) and 80 selects H.265 (avCodecId 1). Any other id leaves avCodecId null, so
        // initEncodec returns false and the software decoder is requested.
        if (avCodecId == null && isSurfaceReady) {
            //1.获取流的编码格式
            avCodecId = when (codecId.toInt()) {
                78 -> 0
                80 -> 1
                else -> null
            }
            //2.初始化解码器
            val isSuccess = initEncodec()
            // After the software request, this frame is dropped without decoding.
            if (isSuccess.not()) {
                //切换软解逻辑
                toggleDecodeModeBlock?.invoke()
                return
            }
        }
        if (isSurfaceReady) {
            var decodeResult: Boolean
            // Retries the same frame until decodeEncoderData reports success. Each attempt waits
            // up to 150 ms for an input buffer, and a missing codec or a reset also counts as
            // success, so the frame is then dropped.
            do {
                decodeResult = decodeEncoderData(data, len, frameTimestamp, block)
            } while (!decodeResult)
        } else {
            if (isSurfaceReady.not()) {
                // Handles a quit that happens while no surface is ready. If an earlier non-quit
                // destroy kept the texture, the codec and both surfaces are released here instead.
                if (isQuitVideoDecode) {
                    cancelVideoReceiveBlock?.invoke()
                    if (mSurfaceTexture != null) {
                        stopEncodec()
                        mSurfaceTexture!!.release()
                        mSurface?.release()
                        mSurface = null
                        mSurfaceTexture = null
                    }
                    ViseLog.i("QuitVideoDecode cancel video loop Receive")
                }
                ViseLog.e("TextureView is not ready.")
            }
        }
    }

    /**
     * 解码
     * @param videoBuf
     * @param videoBufSize
     * @param presentationTimeUs
     * @param firstRenderBlock
     * @return true-解码到这一帧结束，需要继续解码模式下一帧
     */
    private fun decodeEncoderData(
        videoBuf: ByteArray,
        videoBufSize: Int,
        presentationTimeUs: Int,
        firstRenderBlock: (() -> Unit)?
    ): Boolean {
        // Returning true with no codec ends the caller's retry loop, and the frame is discarded.
        val mediaCodec = mediaCodec ?: return true

        var hasAvailableInputBuffer = false
        try {
            // The timeout is 150000 µs, which is 150 ms.
            val inputBufferIndex = mediaCodec.dequeueInputBuffer(150000L)
            hasAvailableInputBuffer = inputBufferIndex >= 0
            if (hasAvailableInputBuffer) {
                decodeTimeoutCount = 0
                queueInputBuffer(inputBufferIndex, videoBuf, videoBufSize, presentationTimeUs)
            } else if (hasAvailableInputBuffer.not()) {
                decodeTimeoutCount++
                if (decodeTimeoutCount > 2) {
                    mediaCodec.flush()
                    decodeTimeoutCount = 0
                    ViseLog.i("清空缓冲区，释放未能解码的模块")
                }
                ViseLog.i("HardWareDecode inputBufferIndex is invalid:$inputBufferIndex")
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            ViseLog.e(Unit)
            //如果抛出了IllegalStateException异常，就调用MediaCodec.reset()方法重置编码器。当编码器重置成功后，又重新用MediaCodec.configure()方法配置编码器，并重新调用MediaCodec.start()方法启动编码器
            try {
                mediaCodec.reset()
                mediaCodec.configure(mediaFormat, mSurface, null, 0)
                mediaCodec.start()
            } catch (e: Exception) {
                ViseLog.e(e.message)
            }
            return true
        }

        // One output buffer is dequeued on each call, even when no input was queued, so decoding
        // can lag the input by a few frames.
        val outputBufferIndex = dequeueOutputBuffer()
        when (outputBufferIndex) {
            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                val outputFormat = mediaCodec.outputFormat
                // These reads take the size the decoder actually produces, which can differ from
                // the size passed to createVideoFormat.
                mVideoWidth = outputFormat.getInteger("width")
                mVideoHeight = outputFormat.getInteger("height")
                resolutionChangeBlock?.invoke(mVideoWidth, mVideoHeight)
                ViseLog.i("HardWareDecode output format change width: $mVideoWidth, height: $mVideoHeight")
            }
            MediaCodec.INFO_TRY_AGAIN_LATER -> {
                ViseLog.i("HardWareDecode dequeueOutputBuffer call timeout")
            }
            MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                ViseLog.i("HardWareDecode output buffers changed")
            }
            else -> {
                if (outputBufferIndex >= 0) {
                    try {
                        // Passing true renders the buffer to the configured Surface and hands it
                        // back to the codec in the same call.
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, true)
                    } catch (ignored: IllegalStateException) {
                    }
                    //只回调画面的第一帧
                    if (!renderSuccess) {
                        firstRenderBlock?.invoke()
                    }
                    renderSuccess = true
                }
            }
        }
        // A false result makes onFrameInfo retry the same frame. It happens only when no input
        // buffer was free.
        return hasAvailableInputBuffer
    }

    private fun queueInputBuffer(
        inputBufferIndex: Int,
        buffer: ByteArray,
        length: Int,
        presentationTimeUs: Int
    ) {
        mediaCodec?.apply {
            val inputBuffer = getInputBuffer(inputBufferIndex)
            // Only the first length bytes of buffer are copied. A frame larger than the codec's
            // input buffer is dropped and the buffer is returned empty. The timestamp is passed
            // as-is, in the caller's units, as presentation microseconds.
            val size = if (inputBuffer != null && length > inputBuffer.remaining()) 0 else length
            inputBuffer?.put(buffer, 0, size)
            // The buffer is queued at offset 0 with flags 0, so every frame is submitted as
            // ordinary data, never as codec config or end of stream.
            queueInputBuffer(
                inputBufferIndex,
                0,
                size,
                presentationTimeUs.toLong(),
                0
            )
        }
    }

    /**
     * Waits up to 150 ms and returns either the codec's buffer index or one of its INFO constants.
     * The flags are compared for equality, so a flag is logged only when it is the sole flag set.
     */
    private fun dequeueOutputBuffer(): Int {
        try {
            mediaCodec?.apply {
                val bufferInfo = MediaCodec.BufferInfo()
                val dequeueOutputBuffer = dequeueOutputBuffer(bufferInfo, 150000L)
                if ((bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) or
                    (bufferInfo.flags == MediaCodec.BUFFER_FLAG_PARTIAL_FRAME)
                ) {
                    ViseLog.i("HardWareDecode Video data is end of stream or not partial: ${bufferInfo.flags}")
                }
                return dequeueOutputBuffer
            }
        } catch (e: Exception) {
            val errorInfo = e.message
            if (errorInfo.isNullOrEmpty().not()) {
                ViseLog.i(e.message)
            }
        }
        // This value is reached when the codec is null or the dequeue throws. decodeEncoderData
        // treats it in its negative else branch, so nothing is rendered.
        return -22
    }

    /**
     * No work is done for each frame here, since rendering state is tracked in decodeEncoderData.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

}
