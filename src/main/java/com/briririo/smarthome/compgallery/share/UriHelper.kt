/*
 * Wraps the path in a File and asks FileProvider, under the app's provider authority, for a
 * content Uri; the file must lie in a directory the provider exposes.
 */
package com.briririo.smarthome.compgallery.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.briririo.smarthome.common.ConstantValue
import java.io.File

/**
 * Turns a gallery file into a Uri another app may read (shared through the app's FileProvider).
 */
object UriHelper {

    fun file2Uri(context: Context, path: String?): Uri {
        return FileProvider.getUriForFile(context, ConstantValue.FILE_PROVIDER_NAME, File(path ?: ""))
    }
}
