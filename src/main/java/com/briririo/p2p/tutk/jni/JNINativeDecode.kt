/*
 * Declares the Kotlin side of a native media library, whose external functions receive channel
 * data, decode video onto a Surface, mux recordings into a file and convert audio between PCM, AAC
 * and G711. The native init and start calls return Long values, and later calls take those values
 * back, so each init must run before its writes and its close or stop. The on-prefixed methods
 * pass record progress and resolution changes to listeners kept in two nullable fields.
 */
package com.briririo.p2p.tutk.jni

import android.view.Surface
import com.briririo.p2p.tutk.callback.AudioEncoderCallBack
import com.briririo.p2p.tutk.callback.RecordTimeTickListener
import com.briririo.p2p.tutk.callback.ResolutionChangeListener
import com.briririo.p2p.tutk.callback.SnapshotCallBack

class JNINativeDecode {
    /**
     * Null until setOnResolutionChange is called, and onResolutionChange skips the call while it
     * is null.
     */
    private var resolutionChangeListener: ResolutionChangeListener? = null
    //录制回调时间
    private var recordStateListener: RecordTimeTickListener? = null

    /**
     * Replaces any earlier listener, and passing null stops onTimeTick from reporting.
     */
    fun setRecordStateListener(listener: RecordTimeTickListener?) {
        recordStateListener = listener
    }

    fun setOnResolutionChange(listener: ResolutionChangeListener?) {
        resolutionChangeListener = listener
    }

    //当录制的库发生错误时的上层回调
    fun onRecordError(errorCode: Int, msgError: String) {
        return
    }

    /**
     * Forwards the time unchanged, and nothing happens when no listener is set.
     */
    fun onTimeTick(time: Int) {
        //处理录制进度
        recordStateListener?.apply {
            recordStateListener?.timeTick(time)
        }
    }

    // 分辨率回调
    fun onResolutionChange(width: Int, height: Int) {
        resolutionChangeListener?.onResolutionChange(width, height)
    }

    external fun recvFrameData2(mChannelId: Int)

    external fun recvAudioData(mChannelId: Int)

    /**
     * Returns a Long, and the display, pause, stop, write and snapshot calls below each take a
     * Long player argument.
     */
    external fun startVideoDecode(mAvCodecId: Int, mYuvFmt: Int, mIsRender: Boolean): Long

    external fun setNativeDisplaySurface(mSurface: Surface?, mplayer: Long)

    external fun pauseVideoDecode(mPlayer: Long)

    external fun stopVideoDecode(mPlayer: Long)

    external fun writeVideoBuffer(mBuffer: ByteArray?, mType: Int, mLen: Int, mTimeStamp: Int, mPlayer: Long)
    external fun writeVideoEncoderBuffer(mBuffer: ByteArray?, mType: Int, mLen: Int, mTimeStamp: Int, mPlayer: Long)
    external fun writeAudioEncoderBuffer(mBuffer: ByteArray?, mType: Int, mLen: Int, mTimeStamp: Int, mPlayer: Long)

    //初始化录制视频
    external fun initMediaMux(
        mFilePath: String?,
        mWidth: Int,
        mHeight: Int,
        videoEncoderType: Int,
        audioType: Int,
        frameRate: Int,
        sampleRate: Int,
        bitRate: Int
    ): Long

    /**
     * Carries both a frame type and a stream type with each buffer, and releaseMuxBuffer takes the
     * Long that initMediaMux or initMediaMux2 returns.
     */
    external fun writeMuxBuffer(mBuffer: ByteArray?, frameType: Int, mStreamType: Int, mLen: Int, mTimeStamp: Int, mPlayer: Long)
    external fun releaseMuxBuffer(mPlayer: Long)
    external fun initMediaMux2(
        mFilePath: String?,
        mWidth: Int,
        mHeight: Int,
        videoEncoderType: Int,
        audioType: Int,
        frameRate: Int,
        sampleRate: Int,
        bitRate: Int,
        spsByteArray: ByteArray?
    ): Long

    /**
     * fun: 初始化aac编码器
     * param: [mAvCodecId] [sample_rate] [channels] [bit_rate]
     * return: 编码器指针
     * */
    external fun initAAcEncoder(mAvCodecId: Int, sample_rate: Int, channels: Int, bit_rate: Int): Long
    /**
     * Returns nothing, so converted output reaches the caller only through mAudioCallBack, and
     * aacEncoder is the pointer that initAAcEncoder returns.
     */
    external fun pcmToAAC(mPcm: ByteArray?, mLen: Int, mAudioCallBack: AudioEncoderCallBack?, aacEncoder: Long)
    external fun closeAAcEncoder(aacEncoder: Long)

    /***
     *fun: 初始化acc解码器
     *param: [mAvCodecId] [sample_rate] [channels] [bit_rate]
     *return:解码器指针
     **/
    external fun initAAcDecoder(mAvCodecId: Int, sample_rate: Int, channels: Int, bit_rate: Int): Long
    /**
     * Unlike the other buffer calls, the length here is a Long, and denoising is switched on or
     * off per call by isEnableDenoise.
     */
    external fun accToPCM(mAcc: ByteArray?, mLen: Long, mAudioCallBack: AudioEncoderCallBack?, accDecoder: Long, isEnableDenoise: Boolean)
    external fun closeAAcDecoder(accDecoder: Long)

    /**
     * G711 编解码
     */
    external fun pcmToG711u(mPcm: ByteArray?, mLen: Int, mAudioCallBack: AudioEncoderCallBack?)
    /**
     * Neither G711 call takes an encoder or decoder pointer, so unlike AAC there is no init or
     * close step around them.
     */
    external fun g711ToPCM(mG711u: ByteArray?, mLen: Int, mAudioCallBack: AudioEncoderCallBack?)

    /**
     * 获取预览的缩略图
     *
     * @param fileName 保存缩略图的路径
     */
    external fun getSnapshot(mCallBack: SnapshotCallBack?, mPlayer: Long, fileName: String?)

    /**
     * 初始化降噪
     */
    external fun CancelNoiseInit(frame_size: Int, sample_rate: Int)

    /**
     * 降噪预处理
     */
    external fun CancelNoisePreprocess(inbuffer: ByteArray?)

    /**
     * 去除初始化降噪
     */
    external fun CancelNoiseDestroy()
}
