/* Stand-in for Android-Image-Picker's ImagePickerUtils (com.esafirm.imagepicker, not served). */
package com.esafirm.imagepicker.helper

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import android.webkit.MimeTypeMap
import com.esafirm.imagepicker.model.Image

object ImagePickerUtils {
    /** Whether the file's extension is a video type's. */
    fun isVideoFormat(image: Image): Boolean {
        val extension = image.path.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.startsWith("video/") == true
    }

    /** The video's length as MediaStore has it, as "MM:SS" or "H:MM:SS"; empty when it is not known. */
    fun getVideoDurationLabel(context: Context, uri: Uri): String {
        val millis = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DURATION), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        } ?: return ""
        return DateUtils.formatElapsedTime(millis / 1000)
    }
}
