/*
 * Keeps every row in memory by id, tagged with the kind taken from its URI. Each row's bytes live
 * in a cache-dir file named after its id. insert assigns ids and fills defaults. query, delete and
 * getType all filter rows through matching, and openFile maps a row URI to its file.
 */
package com.briririo.smarthome.compgallery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The phone's media store (authority "media"), which the system runs and Robolectric does not:
 * images and videos of the external volume, each a row (id, name, MIME type, relative path,
 * modification time in seconds) and a file. Rows are inserted, listed by MIME type, opened and
 * deleted by name or id, as MediaStoreUtils uses them. Register it with
 * Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).
 */
class MediaStoreProvider : ContentProvider() {

    /**
     * Insertion order is kept, so queries list rows in the order inserted. The sort argument is
     * not applied.
     */
    private val rows = LinkedHashMap<Long, ContentValues>()
    /**
     * Ids start at 1 and are never reused within one instance, even after a delete.
     */
    private var nextId = 1L

    /** "images" or "video", from content://media/<volume>/<kind>/media[/id]. */
    private fun kind(uri: Uri) = uri.pathSegments[1]

    /**
     * The folder is created on demand. Insert writes no file; one appears when the row is first
     * opened for writing.
     */
    private fun file(id: Long) = File(File(context!!.cacheDir, "media").apply { mkdirs() }, id.toString())

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the caller's values before adding the kind, id and defaults.
        val row = ContentValues(values)
        row.put("kind", kind(uri))
        // The store keeps a relative path as a folder, ending with a separator.
        row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)?.let { if (!it.endsWith("/")) row.put(MediaStore.MediaColumns.RELATIVE_PATH, "$it/") }
        // Defaults the modification time to now, in seconds.
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        val id = nextId++
        row.put(MediaStore.MediaColumns._ID, id)
        rows[id] = row
        // The returned URI is the table URI plus the id, which openFile and matching parse back.
        return ContentUris.withAppendedId(uri, id)
    }

    /** The rows of [uri]'s kind (or its one row) that match a "column=?" selection. */
    private fun matching(uri: Uri, selection: String?, args: Array<out String>?): List<ContentValues> {
        // For ".../images/media" the last segment is not a number, so every row of the kind
        // matches. For ".../images/media/3" only id 3 matches.
        val id = uri.lastPathSegment?.toLongOrNull()
        // The selection's text before '=' is taken as the column and compared with the first
        // argument. Example: "_display_name = ?" with ["a.jpg"] matches rows named a.jpg.
        return rows.values.filter { row ->
            row.getAsString("kind") == kind(uri) && (id == null || row.getAsLong(MediaStore.MediaColumns._ID) == id) &&
                (selection == null || row.getAsString(selection.substringBefore('=').trim()) == args!![0])
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // With no projection, rows come back as id and display name.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
        return MatrixCursor(columns).apply { matching(uri, selection, args).forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val gone = matching(uri, selection, args)
        // Each deleted row's file goes with it.
        gone.forEach { row -> row.getAsLong(MediaStore.MediaColumns._ID).let { rows.remove(it); file(it).delete() } }
        return gone.size
    }

    /**
     * The mode string, such as "r" or "w", is turned into open flags for the id's file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))

    /**
     * The MIME type of the first matching row, or null when none match.
     */
    override fun getType(uri: Uri): String? = matching(uri, null, null).firstOrNull()?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    /**
     * Updates change nothing and report no rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
