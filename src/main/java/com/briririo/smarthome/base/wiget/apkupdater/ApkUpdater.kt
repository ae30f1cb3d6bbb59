/*
 * init stores the application context and the FileProvider authority in the companion, where every
 * instance shares them, and the Builder creates an updater with an optional callback. check
 * compares versions and shows a dialog on the top activity. Confirming downloads on a background
 * thread, verifies the digest with UpdateHelper, then posts back to the main thread to start the
 * installer and report through the callback.
 */
package com.briririo.smarthome.base.wiget.apkupdater

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.briririo.smarthome.ActivityStackManager
import com.briririo.smarthome.base.wiget.apkupdater.callback.CompleteUpdateCallback
import com.briririo.smarthome.base.wiget.apkupdater.exception.UninitializedException
import com.vlog.ViseLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Offers a newer package to the user, downloads it, checks its signature and hands it to the
 * system installer. init must run once (in the Application) before a check.
 */
class ApkUpdater private constructor(private val callback: CompleteUpdateCallback?) {

    companion object {
        private var appContext: Context? = null
        private var fileProviderAuthority: String? = null

        @JvmStatic
        fun init(context: Context, fileProviderAuthority: String) {
            // The application context is kept instead of the caller's, since it lives in a static
            // field.
            appContext = context.applicationContext
            this.fileProviderAuthority = fileProviderAuthority
        }
    }

    class Builder {
        private var callback: CompleteUpdateCallback? = null

        fun setCallback(callback: CompleteUpdateCallback): Builder {
            this.callback = callback
            return this
        }

        fun create(): ApkUpdater = ApkUpdater(callback)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var dialog: AlertDialog? = null
    private var md5FailedCount = 0

    val isDialogShowing: Boolean
        get() = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun check(info: UpdateInfoImpl) {
        val context = appContext ?: throw UninitializedException()
        val curVersionName = UpdateHelper.getCurrentVersionName(context)
        // Not newer (for example 12 offered with 12 installed) or no URL: reported as onSuccess
        // with no new version, then onCompleted, with no dialog.
        if (info.versionCode <= UpdateHelper.getCurrentVersionCode(context) || info.url.isNullOrEmpty()) {
            callback?.onSuccess(false, false, curVersionName, info.isForce)
            callback?.onCompleted()
            return
        }
        // With no activity on the stack, nothing is shown and the callback is not called.
        val activity = ActivityStackManager.stackTopActivity ?: return
        val builder = AlertDialog.Builder(activity)
            .setTitle(info.title)
            .setMessage(info.updateContent)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> download(context, info, curVersionName) }
        // A forced update gets no cancel button, and because the dialog is not cancelable, back
        // and outside touches cannot close it.
        if (!info.isForce) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                callback?.onFiled(false, true, true, curVersionName, md5FailedCount, info.isForce)
                callback?.onCompleted()
            }
        }
        dialog = builder.show()
    }

    private fun download(context: Context, info: UpdateInfoImpl, curVersionName: String) {
        Thread {
            // One file per offered version, such as update_13.apk, which a repeat download
            // overwrites; the internal cache is used when external storage is unavailable.
            val apk = File(context.externalCacheDir ?: context.cacheDir, "update_${info.versionCode}.apk")
            val ok = try {
                val connection = URL(info.url).openConnection() as HttpURLConnection
                connection.inputStream.use { input -> apk.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                ViseLog.e(e)
                false
            }
            // A missing signature type or value skips the check and counts as passed.
            val signatureOk = ok && (info.signatureType == null || info.signature.isNullOrEmpty() ||
                UpdateHelper.checkSignature(apk, info.signatureType, info.signature))
            // Only a completed download with a wrong digest raises the count reported to onFiled.
            if (ok && !signatureOk) {
                md5FailedCount++
            }
            // Results go through the main handler so the callbacks and startActivity run on the
            // main thread.
            mainHandler.post {
                if (signatureOk) {
                    install(context, apk)
                    callback?.onSuccess(false, true, curVersionName, info.isForce)
                } else {
                    apk.delete()
                    callback?.onFiled(false, false, true, curVersionName, md5FailedCount, info.isForce)
                }
                callback?.onCompleted()
            }
        }.start()
    }

    private fun install(context: Context, apk: File) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, fileProviderAuthority ?: throw UninitializedException(), apk)
        // NEW_TASK is needed because the intent is started from the application context, and the
        // read grant lets the installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
