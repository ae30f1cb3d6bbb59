package com.briririo.smarthome.comphome

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * The phone's gallery as the system picker hands its pictures over: content://test.photos/<name>,
 * each with its display name and size, read as a stream. Register it with
 * Robolectric.setupContentProvider(PhotosProvider::class.java, PhotosProvider.AUTHORITY).
 */
class PhotosProvider : ContentProvider() {

    companion object {
        const val AUTHORITY = "test.photos"

        /** A small picture in the gallery under [name]; returns its content URI. */
        fun add(context: android.content.Context, name: String, bytes: ByteArray): Uri {
            val dir = File(context.cacheDir, "gallery").apply { mkdirs() }
            // Writing a name that already exists overwrites that file.
            File(dir, name).writeBytes(bytes)
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }

    /**
     * Only the URI's last path segment picks the file; a URI without one maps to the gallery
     * folder itself.
     */
    private fun file(uri: Uri) = File(File(context!!.cacheDir, "gallery"), uri.lastPathSegment ?: "")

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? {
        val file = file(uri)
        // An unknown name gives a null cursor rather than an empty one.
        if (!file.exists()) return null
        // The default columns are used only when the caller passes no projection.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME)
        return MatrixCursor(columns).apply {
            // One value per requested column, in the same order: the size columns get the file
            // length (512 for door.png), the MIME column gets "image/png", and any other column
            // gets the file name.
            addRow(columns.map {
                when (it) {
                    OpenableColumns.SIZE, MediaStore.MediaColumns.SIZE -> file.length()
                    MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                    else -> file.name
                }
            })
        }
    }

    /**
     * The mode is ignored; the file is always opened read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
