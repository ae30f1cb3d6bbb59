/*
 * Feeds encoded video frames into a native software decoder that draws onto the Surface of a
 * TextureView. The first frame fixes the codec id and starts the native decoder through
 * initEncodec. Later frames are written only while isSurfaceReady is set. The TextureView
 * callbacks create the Surface or reattach a kept SurfaceTexture, bind it to the native player
 * handle, and clear readiness on destruction. The player handle mPlayer, mSurface, mSurfaceTexture
 * and isSurfaceReady are shared by the frame path and the texture callbacks, so the two may run in
 * either order.
 */
package com.briririo.p2p.tutk.video

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import com.briririo.p2p.tutk.base.BaseVideoDecode
import com.briririo.p2p.tutk.callback.SnapshotCallBack
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.vlog.ViseLog

/**
 * onDecodeError is kept as cancelVideoReceiveBlock and runs when a frame carries an unmapped codec
 * id, or when frames arrive while quitting with no ready surface.
 */
class SoftWareDecode(private val mContext: Context, private val jniNativeDecode: JNINativeDecode?, onDecodeError: () -> Unit) :
    BaseVideoDecode(), TextureView.SurfaceTextureListener {

    /**
     * Native player handle from startVideoDecode and passed to every later native call; 0 means
     * the decoder has not been started, which textureAvailableController checks before binding a
     * surface.
     */
    private var mPlayer: Long = 0
    /**
     * Texture kept from onSurfaceTextureDestroyed so a later TextureView can be given the same
     * one; released and cleared only on the quit paths.
     */
    private var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Set after the first frame is written, so the callback given to onFrameInfo fires only once.
     */
    private var renderSuccess = false
    private var cancelVideoReceiveBlock: () -> Unit = onDecodeError
    private var refreshRate: Float

    init {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        refreshRate = wm.defaultDisplay.refreshRate
    }

    /**
     * avCodecId must already be set by onFrameInfo, otherwise the !! throws. mSurface may still be
     * null here; textureAvailableController then binds it later, because mPlayer is non-zero by
     * that time. Returns false with no native decoder, leaving mPlayer at 0.
     */
    override fun initEncodec(): Boolean {
        jniNativeDecode ?: return false
        mPlayer = jniNativeDecode.startVideoDecode(avCodecId!!, yuvFmt, true)
        jniNativeDecode.setNativeDisplaySurface(mSurface, mPlayer)
        return true
    }

    override fun pauseEncodec() {
        jniNativeDecode?.pauseVideoDecode(mPlayer)
    }

    override fun stopEncodec() {
        if (jniNativeDecode != null) {
            jniNativeDecode.stopVideoDecode(mPlayer)
            ViseLog.i("SoftWareDecode: stopVideoDecode Success")
        }
    }

    override fun snapshotEncdec(snapShotPath: String, snapshotCallBack: SnapshotCallBack?) {
        jniNativeDecode?.getSnapshot(snapshotCallBack,mPlayer,snapShotPath)
    }

    override fun setTextureView(textureView: TextureView?) {
        this.mTextureView = textureView
        // Registering this object routes texture availability and destruction into
        // textureAvailableController and onSurfaceTextureDestroyed.
        this.mTextureView?.surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        textureAvailableController()
        ViseLog.i("SoftWareDecode: onSurfaceTextureAvailable() method invoke $width : $height")
    }

    /**
     * On the first availability a Surface is built from the view's texture and bound if the
     * decoder already runs. If a Surface already exists, the texture kept on destroy is handed to
     * the new view instead, so the native side keeps drawing to the same Surface. Either way
     * frames may then be written.
     */
    fun textureAvailableController() {
        if (mSurface == null) {
            mSurface = Surface(mTextureView!!.surfaceTexture)
            if (mPlayer != 0L) {
                jniNativeDecode?.setNativeDisplaySurface(mSurface, mPlayer)
            }
        } else {
            if (mSurfaceTexture != null) {
                mTextureView?.setSurfaceTexture(mSurfaceTexture!!)
            }
        }
        isSurfaceReady = true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        ViseLog.i("SoftWareDecode: onSurfaceTextureSizeChanged() method invoke $width : $height")
    }

    /**
     * Returning false tells the TextureView not to release the texture, so it can be kept for
     * reattachment. Only when isQuitVideoDecode is set are the decoder stopped and the texture and
     * surface released here. Clearing isSurfaceReady makes onFrameInfo drop frames.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mSurfaceTexture = surface

        if (isQuitVideoDecode) {
            stopEncodec()
            mSurfaceTexture!!.release()
            // Relies on textureAvailableController having created mSurface earlier for this
            // object.
            mSurface!!.release()
            mSurface = null
            mSurfaceTexture = null
            ViseLog.i("release SurfaceView")
        }
        mTextureView = null
        ViseLog.i("release mTextureView")
        ViseLog.i("SoftWareDecode: onSurfaceTextureDestroyed() method invoke")
        isSurfaceReady = false
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onFrameInfo(
        data: ByteArray,
        len: Int,
        liveFlag: Int,
        frameTimestamp: Int,
        frameType: Int,
        codecId: Short,
        block: (() -> Unit)?
    ) {
        // The codec id is resolved once, from the first frame. Stream ids 78 and 80 map to decoder
        // ids 0 and 1; any other id leaves it unset and is reported as a decode error.
        if (avCodecId == null) {
            // 将码流的编码类型映射为解码器的编码类型
            when (codecId) {
                78.toShort() -> {
                    avCodecId = 0
                }
                80.toShort() -> {
                    avCodecId = 1
                }
                else -> {
                    // avCodecId stays null here, so every later frame with an unmapped id calls
                    // the error callback again and the decoder is never started.
                    cancelVideoReceiveBlock.invoke()
                    return
                }
            }
            initEncodec()
        }
        // Without a ready surface, frames are not written to the decoder and are dropped with an
        // error log.
        if (isSurfaceReady) {
            jniNativeDecode?.let {
                it.writeVideoBuffer(data, frameType, len, frameTimestamp, mPlayer)
                // block runs for the first frame handed to the native decoder only.
                if (!renderSuccess) {
                    block?.invoke()
                }
                renderSuccess = true
            }
        } else {
            if (!isSurfaceReady) {
                // While quitting, the receive loop is cancelled on each such frame. If a texture
                // was kept on destroy, the decoder is stopped and the texture and surface are
                // released, matching the quit path in onSurfaceTextureDestroyed.
                if (isQuitVideoDecode) {
                    cancelVideoReceiveBlock.invoke()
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

    private fun adjustAspectRatio(
        videoWidth: Int,
        videoHeight: Int,
        previewWidth: Int,
        previewHeight: Int,
    ) {
        val viewWidth: Int = videoWidth
        val viewHeight: Int = videoHeight
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()) // View原始大小
        var targetWidth = previewWidth.toFloat() // 容器大小
        var targetHeight = previewHeight.toFloat()
        val tempAspectRatio = targetWidth / targetHeight // 容器宽高比
        val tempHeight0: Float
        var tempWidth: Float
        var tempHeight: Float

        // 容器宽度>=View原始宽度时取View原始宽度，否则为0
        if (previewWidth >= viewWidth) {
            tempWidth = viewWidth.toFloat()
        } else {
            tempWidth = 0f
        }
        // 容器高度>=View原始高度时取View原始高度，否则为0
        if (previewHeight >= viewHeight) {
            tempHeight = viewHeight.toFloat()
        } else {
            tempHeight = 0f
        }
        if (tempHeight > 0f && tempWidth <= 0f) {
            tempWidth *= tempAspectRatio
        }

        if (tempWidth > 0f && previewHeight <= 0) {
            tempHeight = tempWidth / tempAspectRatio
        }
        if (tempWidth > 0f || tempHeight > 0f) { // 宽或高有效时以其作为目标大小
            targetWidth = tempWidth
            targetHeight = tempHeight
        }

        val matrix = Matrix()
        // 设置矩阵变形填充
        matrix.setRectToRect(viewRect, RectF(0f, 0f, targetWidth, targetHeight), Matrix.ScaleToFit.FILL)
        // 居中
        matrix.preTranslate((viewWidth - targetWidth) / 2, (viewHeight - targetHeight) / 2)
        mTextureView!!.setTransform(matrix)
    }
}
