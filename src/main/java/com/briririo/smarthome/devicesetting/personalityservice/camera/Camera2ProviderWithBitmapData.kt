/*
 * Runs a Camera2 preview and still capture, with every camera callback delivered on one background
 * HandlerThread. initTexture must come before initCamera2, because the texture view supplies both
 * the aspect ratio target and the preview surface. The camera's open callback builds a session
 * that feeds both the texture and a JPEG ImageReader, and keeps a repeating preview request on it.
 * takePicture aims one still request at the reader alone. The reader's listener copies the JPEG
 * bytes, decodes them and posts the Bitmap to the main thread. closeCamera and then
 * stopBackgroundThread undo the setup, and a later initCamera2 starts a fresh thread.
 */
package com.briririo.smarthome.devicesetting.personalityservice.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import com.vlog.ViseLog

/**
 * Camera2 preview on an AutoFitTextureView with still capture: takePicture hands the captured
 * frame, decoded to a Bitmap, to onGetBitmapInterface on the main thread. cameraId picks the lens
 * ("1" the front one, "0" the back one); a change takes effect at the next initCamera2.
 */
class Camera2ProviderWithBitmapData(private val mActivity: Activity) {

    interface OnGetBitmapInterface {
        fun getABitmap(bitmap: Bitmap?)
    }

    var cameraId: String = "1"
    var onGetBitmapInterface: OnGetBitmapInterface? = null

    private var mTextureView: AutoFitTextureView? = null
    private var mCameraDevice: CameraDevice? = null
    private var mCaptureSession: CameraCaptureSession? = null
    private var mImageReader: ImageReader? = null
    private var mPreviewSize: Size? = null
    /**
     * Created in startBackgroundThread. The ImageReader listener, openCamera, the session
     * callbacks and the capture requests all use this handler.
     */
    private var mBackgroundThread: HandlerThread? = null
    private var mBackgroundHandler: Handler? = null

    /**
     * Opens the camera as soon as the preview surface exists, at the surface's size.
     */
    val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            // The camera opens at the surface's size in pixels, so this listener must be attached
            // to the view for the camera to start.
            initCamera2(width, height)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

        // Returning true lets the TextureView release its SurfaceTexture. The camera itself is not
        // closed here, so that is left to closeCamera.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
    }

    /**
     * A null view makes createCameraPreviewSession return early, so no preview session is built.
     */
    fun initTexture(textureView: AutoFitTextureView?) {
        mTextureView = textureView
    }

    /**
     * Opens cameraId and starts its preview on the texture view; the still size is the largest
     * JPEG size the camera offers, the preview size the one closest to its aspect that fits
     * width x height.
     */
    @SuppressLint("MissingPermission")
    fun initCamera2(width: Int, height: Int) {
        // The thread comes first so that mBackgroundHandler exists before the reader listener and
        // openCamera are given it.
        startBackgroundThread()
        val manager = mActivity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // An unknown cameraId throws IllegalArgumentException here, which is caught below and
            // only logged.
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // Sizes are compared by area as a Long so the product cannot overflow Int. The view's
            // own size is the fallback when the camera lists no JPEG sizes.
            val largest = map?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width.toLong() * it.height }
                ?: Size(width, height)
            // With maxImages set to 2, at most two frames can be held at once. Each frame is
            // closed right after its bytes are copied so the reader never runs out.
            mImageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 2).apply {
                setOnImageAvailableListener({ reader ->
                    val image = reader.acquireNextImage() ?: return@setOnImageAvailableListener
                    // A JPEG image has a single plane, and that plane's buffer holds the whole
                    // compressed file.
                    val buffer = image.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    image.close()
                    // decodeByteArray yields null for undecodable bytes, and that null is passed
                    // to the callback as is.
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    mActivity.runOnUiThread { onGetBitmapInterface?.getABitmap(bitmap) }
                }, mBackgroundHandler)
            }
            // The preview size is the largest by area whose two sides both fit within the longer
            // side of the view. The aspect ratio is not compared. For example, a 1080 by 1920 view
            // allows up to 1920, so 1920x1080 qualifies and 2560x1440 does not.
            mPreviewSize = map?.getOutputSizes(SurfaceTexture::class.java)
                ?.filter { it.width <= maxOf(width, height) && it.height <= maxOf(width, height) }
                ?.maxByOrNull { it.width.toLong() * it.height }
                ?: Size(width, height)
            // Width and height are swapped, so a 1920x1080 preview makes the view keep 1080:1920.
            mPreviewSize?.let { mTextureView?.setAspectRatio(it.height, it.width) }
            // The outcome arrives at mStateCallback on the background thread. A missing camera
            // permission surfaces as the SecurityException caught below.
            manager.openCamera(cameraId, mStateCallback, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            ViseLog.e(e)
        } catch (e: IllegalArgumentException) {
            ViseLog.e(e)
        } catch (e: SecurityException) {
            ViseLog.e(e)
        }
    }

    private val mStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            mCameraDevice = cameraDevice
            // The session needs mCameraDevice, so the device is stored before the session is
            // built.
            createCameraPreviewSession()
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            cameraDevice.close()
            // Clearing the field makes takePicture and a late onConfigured do nothing.
            mCameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            ViseLog.e("camera $cameraId error $error")
            cameraDevice.close()
            mCameraDevice = null
        }
    }

    private fun createCameraPreviewSession() {
        val device = mCameraDevice ?: return
        // If the SurfaceTexture does not exist yet, no session is built and the camera stays open
        // without a preview.
        val texture = mTextureView?.surfaceTexture ?: return
        // This sets the buffer size the camera renders into, which is separate from the view's
        // measured size.
        mPreviewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
        val surface = Surface(texture)
        try {
            val previewRequest = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            previewRequest.addTarget(surface)
            // A request may target only surfaces that belong to its session, so the reader's
            // surface is registered now so that takePicture can use it later.
            val targets = listOfNotNull(surface, mImageReader?.surface)
            device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // If the camera closed while the session was being configured, the session is
                    // dropped and never stored.
                    if (mCameraDevice == null) return
                    mCaptureSession = session
                    try {
                        previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        // The repeating request keeps frames flowing to the texture until the
                        // session or the camera is closed.
                        session.setRepeatingRequest(previewRequest.build(), null, mBackgroundHandler)
                    } catch (e: CameraAccessException) {
                        ViseLog.e(e)
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    ViseLog.e("camera $cameraId preview configuration failed")
                }
            }, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            ViseLog.e(e)
        }
    }

    /**
     * Captures one still frame; the result arrives through onGetBitmapInterface. Nothing happens
     * while no camera is open.
     */
    fun takePicture() {
        // All three must be set, which is the case only after onConfigured has run. Otherwise the
        // call returns silently.
        val device = mCameraDevice ?: return
        val session = mCaptureSession ?: return
        val reader = mImageReader ?: return
        try {
            val captureBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            // Only the reader's surface is targeted, so this frame goes to the image listener and
            // not to the preview.
            captureBuilder.addTarget(reader.surface)
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            // No capture callback is given. The result shows up only through the ImageReader
            // listener.
            session.capture(captureBuilder.build(), null, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            ViseLog.e(e)
        }
    }

    fun closeCamera() {
        // The session is closed before the device, and the reader is closed last. The background
        // thread keeps running until stopBackgroundThread is called.
        mCaptureSession?.close()
        mCaptureSession = null
        mCameraDevice?.close()
        mCameraDevice = null
        mImageReader?.close()
        mImageReader = null
    }

    private fun startBackgroundThread() {
        // A repeated initCamera2 reuses the running thread instead of starting a second one.
        if (mBackgroundThread != null) return
        mBackgroundThread = HandlerThread("CameraBackground").also {
            it.start()
            mBackgroundHandler = Handler(it.looper)
        }
    }

    fun stopBackgroundThread() {
        // quitSafely lets the messages that are already due finish, and join then waits for the
        // thread to end. An interrupt is only logged.
        mBackgroundThread?.quitSafely()
        try {
            mBackgroundThread?.join()
        } catch (e: InterruptedException) {
            ViseLog.e(e)
        }
        // With both fields cleared, the next startBackgroundThread creates a new thread.
        mBackgroundThread = null
        mBackgroundHandler = null
    }
}
