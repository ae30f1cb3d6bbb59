/*
 * Abstract base for video decoders that receive frames through the VideoFrameInfoCallBack
 * onFrameInfo callback and render them into a Surface tied to a TextureView. Subclasses implement
 * start, stop, pause and snapshot. The shared stream fields (codec id, size, bit rate, frame rate,
 * key frame interval) stay null until something sets them. The isQuitVideoDecode and
 * isSurfaceReady flags are the state that subclasses share.
 */
package com.briririo.p2p.tutk.base

import android.view.Surface
import android.view.TextureView
import com.briririo.p2p.tutk.callback.SnapshotCallBack
import com.briririo.p2p.tutk.callback.VideoFrameInfoCallBack

/**
 *    Desc    : 视频解码基类
 */
abstract class BaseVideoDecode : VideoFrameInfoCallBack {

    /**
     * Each subclass supplies its own handling of the TextureView, while mTextureView and mSurface
     * hold the display targets.
     */
    abstract fun setTextureView(textureView: TextureView?)

    /**
     * 启动解码
     */
    abstract fun initEncodec(): Boolean

    /**
     * 停止解码
     */
    abstract fun stopEncodec()

    /**
     * 暂停解码
     */
    abstract fun pauseEncodec()

    /**
     * 视频抓拍
     */
    abstract fun snapshotEncdec(snapShotPath: String, snapshotCallBack: SnapshotCallBack?)

    /**
     * 视频码流Id
     */
    var avCodecId: Int? = null

    /**
     * 视频宽度
     */
    var videoWidth: Int? = null

    /**
     * 视频高度
     */
    var videoHeight: Int? = null

    /**
     * 视频码率
     */
    var bitRate: Int? = null

    /**
     * 视频帧率
     */
    var frameRate: Int? = null

    /**
     * 视频关键帧间隔
     */
    var iFrameInterVal: Int? = null

    /**
     * 视频码流格式
     */
    var yuvFmt: Int = 2

    /**
     * 视频显示控件
     */
    var mTextureView: TextureView? = null

    /**
     * 使用该对象解码
     */
    var mSurface: Surface? = null

    /**
     * 是否停止解码
     */
    var isQuitVideoDecode = false

    /**
     * mSurface是否就绪
     */
    var isSurfaceReady = false
}
