/*
 * Receives base64 data URLs from page script and decodes each one into a temporary file under
 * GalleryStorageManager.cachePath. It hands that file to the gallery saver and then deletes the
 * temporary copy. A payload is treated as video when it contains the mp4 data-URL prefix, and the
 * resulting Uri is reported through the optional OnConvertFinishListener. Every other payload is
 * treated as an image and produces no callback. The listener must be set before script calls in,
 * or the video Uri is not delivered.
 */
package com.briririo.smarthome.event.playback.cloud

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface

import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.DateUtil
import com.briririo.utils.FileUtil
import com.vlog.ViseLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class JavaScriptInterface(private val context: Context) {

    interface OnConvertFinishListener {
        fun onConvertFinish(mUri: Uri)
    }

    private var mConvertListener: OnConvertFinishListener? = null

    /**
     * 不能混淆的方法，因为JS调用这个Android方法时，如果这个方法被混淆成别个了，JS那边就找不到了。
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun getBase64FromBlobData(base64Data: String) {
        // This method is exposed to the web page's script, and an IOException from writing the
        // file propagates out of this call.
        convertBase64StringToPdfAndStoreIt(base64Data)
    }

    @Throws(IOException::class)
    private fun convertBase64StringToPdfAndStoreIt(base64Data: String) {
        var path = ""
        var file: File? = null
        val data: ByteArray
        // The prefix test picks both the file extension and the prefix that is stripped before
        // decoding. The same test is repeated below to pick the save path.
        if (base64Data.contains("data:video/mp4;base64,")) {
            path = GalleryStorageManager.cachePath + NormalUtil.paserFileTimeName(DateUtil.getYmdhms(System.currentTimeMillis()) + ".mp4")
            file = File(path)
            data = Base64.decode(base64Data.replaceFirst("^data:video/mp4;base64,".toRegex(), ""), Base64.DEFAULT)
        } else {
            path = GalleryStorageManager.cachePath + NormalUtil.paserFileTimeName(DateUtil.getYmdhms(System.currentTimeMillis()) + ".jpg")
            file = File(path)
            data = Base64.decode(base64Data.replaceFirst("^data:image/png;base64,".toRegex(), ""), Base64.DEFAULT)
        }
        ViseLog.i("path = ${file.absolutePath}")
        val fos = FileOutputStream(file, false)
        fos.write(data)
        fos.flush()
        fos.close()

        if (base64Data.contains("data:video/mp4;base64,")) {
            // Only the video branch reports a Uri to the listener, and image saves give no
            // callback.
            val mUri = GalleryStorageManager.saveVideoMp4File(BaseApplication.mAppContext, file, null) {}
            if (mConvertListener != null) {
                mConvertListener!!.onConvertFinish(mUri)
            }
        } else {
            GalleryStorageManager.saveBitmapFile(BaseApplication.mAppContext, file)
        }
        // This runs only after saving succeeds. If writing or saving throws, the cached file is
        // left behind.
        FileUtil.deleteFile(path)
    }

    fun setOnConvertFinishListener(listener: OnConvertFinishListener?) {
        mConvertListener = listener
    }
}
