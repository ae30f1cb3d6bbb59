/* Part of the Android-Image-Picker stand-in (com.esafirm.imagepicker, not served): finding images in MediaStore. */
package com.esafirm.imagepicker.features

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.esafirm.imagepicker.model.Image

internal object MediaStoreImages {
    private val FILES = MediaStore.Files.getContentUri("external")
    private val COLUMNS = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)

    fun mimeTypes(config: ImagePickerConfig): Array<String> = when {
        config.isOnlyVideo -> arrayOf("video/*")
        config.isIncludeVideo -> arrayOf("image/*", "video/*")
        else -> arrayOf("image/*")
    }

    /** The device's pictures (and videos, as the config says), newest first. */
    fun gallery(context: Context, config: ImagePickerConfig): List<Image> {
        val types = ArrayList<String>()
        if (!config.isOnlyVideo) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
        if (config.isOnlyVideo || config.isIncludeVideo) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
        val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + types.joinToString(",") { "?" } + ")"
        return query(context, FILES, selection, types.toTypedArray(), MediaStore.MediaColumns.DATE_ADDED + " DESC")
    }

    /**
     * The image behind a uri the system's picker returned. A MediaStore item (directly, or as a media or
     * downloads document) gets its id, name and path; anything else keeps its own uri, id 0 and the uri as path.
     */
    fun image(context: Context, uri: Uri): Image? {
        val mediaId = when {
            uri.authority == MediaStore.AUTHORITY -> ContentUris.parseId(uri)
            uri.authority in MEDIA_DOCUMENTS && DocumentsContract.isDocumentUri(context, uri) ->
                DocumentsContract.getDocumentId(uri).substringAfter(':').toLongOrNull() ?: -1
            else -> -1
        }
        if (mediaId >= 0) {
            return query(context, ContentUris.withAppendedId(FILES, mediaId), null, null, null).firstOrNull()
        }
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return null
        return Image(0, name, uri.toString(), uri)
    }

    /** A new MediaStore entry for the camera to write a photo to; null when it cannot be made. */
    fun newPhoto(context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /** The photo the camera wrote to uri, or nothing (the entry removed) when it took none. */
    fun photo(context: Context, uri: Uri?, taken: Boolean): List<Image> {
        if (uri == null) return emptyList()
        if (!taken) {
            context.contentResolver.delete(uri, null, null)
            return emptyList()
        }
        return query(context, uri, null, null, null)
    }

    private fun query(context: Context, uri: Uri, selection: String?, args: Array<String>?, order: String?): List<Image> {
        val images = ArrayList<Image>()
        context.contentResolver.query(uri, COLUMNS, selection, args, order)?.use {
            while (it.moveToNext()) {
                images.add(Image(it.getLong(0), it.getString(1) ?: "", it.getString(2) ?: ""))
            }
        }
        return images
    }

    private val MEDIA_DOCUMENTS = setOf<String?>("com.android.providers.media.documents", "com.android.providers.downloads.documents")
}
