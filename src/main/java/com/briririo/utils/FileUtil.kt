/*
 * Resolves where the app keeps files: the app-specific external directory when external storage is
 * mounted, else internal storage. It creates folders on demand and offers small delete, append,
 * size and version helpers. Path helpers return strings, and the folder-creating ones create only
 * what the path needs. appRoot is the single place deciding external versus internal for the app's
 * own paths.
 */
package com.briririo.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import com.vlog.ViseLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * App file paths and small file helpers. App paths live under the external files directory when
 * external storage is mounted, else under the internal files directory.
 */
object FileUtil {

    /**
     * True when external storage is mounted and writable.
     */
    @JvmStatic
    fun isAvailable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * Root of the external storage, or null when it is not mounted.
     */
    @JvmStatic
    fun getSDCardBaseDir(): String? {
        // The shared external root, not the app's own directory.
        return if (isAvailable()) Environment.getExternalStorageDirectory().absolutePath else null
    }

    /**
     * The public directory of the given type (for example Environment.DIRECTORY_DCIM) when
     * external storage is mounted, else the app's own directory of that type.
     */
    @JvmStatic
    fun getAvalbleSdCardRoot(type: String, context: Context): String? {
        return if (isAvailable()) {
            Environment.getExternalStoragePublicDirectory(type).absolutePath
        } else {
            // When external storage is unmounted, getExternalFilesDir may give null, in which case
            // the internal files directory is used.
            context.getExternalFilesDir(type)?.absolutePath ?: context.filesDir.absolutePath
        }
    }

    /**
     * Creates the folder a path needs and returns the path unchanged: a path ending in "/" is a
     * folder and is created itself, any other path is a file whose parent folder is created.
     */
    @JvmStatic
    fun getTargetFolder(path: String?): String? {
        // Null or empty input is returned as is and nothing is created.
        if (path.isNullOrEmpty()) return path
        // E.g. "/a/b/" creates /a/b, while "/a/b/c.txt" creates /a/b. A bare name like "c.txt" has
        // no parent, so nothing is created.
        val folder = if (path.endsWith("/")) File(path) else File(path).parentFile
        if (folder != null && !folder.exists()) {
            // mkdirs also creates missing parents. Its result is not checked, so a failure shows
            // only when the file is later written.
            folder.mkdirs()
        }
        return path
    }

    /**
     * Path of fileName in the app folder dir, with dir created.
     */
    @JvmStatic
    fun getTargetFolder(context: Context, dir: String, fileName: String): String {
        // dir may hold several levels, such as "logs/video", and mkdirs creates all of them.
        val folder = File(appRoot(context), dir)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(folder, fileName).absolutePath
    }

    /**
     * Path of fileName in the app folder dir; nothing is created.
     */
    @JvmStatic
    fun getAbsolutePath(context: Context, dir: String, fileName: String): String {
        return File(File(appRoot(context), dir), fileName).absolutePath
    }

    private fun appRoot(context: Context): File {
        // Even when storage is mounted, a null external directory falls back to internal, so the
        // result is never null.
        return if (isAvailable()) context.getExternalFilesDir(null) ?: context.filesDir else context.filesDir
    }

    @JvmStatic
    fun isFileExist(context: Context, path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return File(path).exists()
    }

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at the path.
     */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        // A path with nothing at it counts as success.
        if (!file.exists()) return true
        // deleteRecursively keeps going past entries it cannot delete, and returns false if
        // anything remains.
        return file.deleteRecursively()
    }

    /**
     * Appends the bytes to the file, creating it (and its folder) on first use.
     */
    @JvmStatic
    fun appendContentToFile(path: String?, content: ByteArray?) {
        if (path.isNullOrEmpty() || content == null) return
        // Creates the parent folder first, because FileOutputStream does not create folders.
        getTargetFolder(path)
        try {
            // true opens in append mode, so earlier content is kept. An I/O error is only logged,
            // and the caller is not told.
            FileOutputStream(path, true).use { it.write(content) }
        } catch (e: IOException) {
            ViseLog.e(e)
        }
    }

    /**
     * Size in bytes of a file, or of all files under a folder.
     */
    @JvmStatic
    fun calculateFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // listFiles gives null for an unreadable folder, which counts as 0. Subfolders are summed
        // recursively.
        return file.listFiles()?.sumOf { calculateFolderSize(it) } ?: 0
    }

    @JvmStatic
    fun getPackageName(context: Context): String {
        return context.packageName
    }

    @JvmStatic
    fun getVersionName(context: Context): String? {
        return try {
            // versionName may itself be null. A missing package is logged and also gives null.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ViseLog.e(e)
            null
        }
    }
}
