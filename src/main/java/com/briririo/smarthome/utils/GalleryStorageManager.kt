/*
 * Saves photos and videos into the device album through MediaStoreUtils and reads them back,
 * grouped by folder, for a gallery screen. It chooses between direct file-system walking and
 * MediaStore queries according to the Android version. Each save method builds a timestamped name
 * prefixed with BriririoMediaTitle and passes it to MediaStoreUtils together with a temp path,
 * which is an SD-card year-month folder on legacy storage and empty otherwise. Listing produces
 * Gallery items sorted by descending fileName. Deletion sends each item to MediaStore or to plain
 * file removal, depending on whether it carries a uri.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.briririo.smarthome.BaseApplication
import com.briririo.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object GalleryStorageManager {

    /**
     * These MIME types and the title go to MediaStoreUtils both when saving and when querying, so
     * saved and listed items depend on the same values.
     */
    const val ImageMimeType = "image/jpeg"
    const val VideoMimeType = "video/mp4"
    /**
     * Also used as the file-name prefix; listing strips "Briririo-" back off the names it shows.
     */
    const val BriririoMediaTitle = "Briririo"

    /**
     * Both paths are getters, so FileUtil2 is asked again on every read and nothing is cached.
     */
    val snapShootPath: String
        get() = FileUtil2.getSnapShootDir(BaseApplication.mAppContext)

    val cachePath: String
        get() = FileUtil2.getSnapCacheDir(BaseApplication.mAppContext)

    /**
     * pathBlock receives only the bare file name, not a full path, and runs before the write, so
     * it is called even when the save later fails.
     */
    fun saveBitmap(
        context: Context,
        source: Bitmap,
        pathBlock: (String) -> Unit
    ): Uri {

        val fileName = "$BriririoMediaTitle-" + NormalUtil.paserFileTimeName(
            DateUtil.getYmdhms(
                System.currentTimeMillis()
            ) + ".jpg"
        )

        pathBlock(fileName)

        var tempPath = ""
        // Below Q, tempPath becomes <SD base>/Briririo/Camera/<year-month>/ and a temp/ subfolder
        // is created inside it. From Q on it stays empty. Unlike the two other save methods, this
        // one does not check for legacy storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            tempPath = FileUtil.getSDCardBaseDir() + "/Briririo/Camera/" + DateUtil.getCurrent(
                DateUtil.DATE_FORMAT_YEAR_MONTH
            ) + "/"
            FileUtil.getTargetFolder("${tempPath}temp/")
        }

        return MediaStoreUtils.addBitmapToAlbum(
            context, source, fileName, BriririoMediaTitle, ImageMimeType,
            tempPath, Bitmap.CompressFormat.JPEG
        )
    }

    fun saveVideoMp4File(
        context: Context,
        source: File,
        videoName: String?,
        pathBlock: (String) -> Unit
    ): Uri {

        val fileNameTemp = NormalUtil.paserFileTimeName(
            DateUtil.getYmdhms(
                System.currentTimeMillis()
            ) + ".mp4"
        )

        // A non-empty videoName is used exactly as given after the prefix, so it must already
        // carry its extension. A null or empty name falls back to the timestamp name ending in
        // .mp4.
        val fileName = if (TextUtils.isEmpty(videoName)) {
            "$BriririoMediaTitle-$fileNameTemp"
        } else {
            "$BriririoMediaTitle-$videoName"
        }

        pathBlock(fileName)

        var tempPath = ""
        val cameraSystemVersion = Build.VERSION.SDK_INT
        // Devices on Q or later that still run with legacy external storage get the same SD-card
        // folder as older devices.
        if (cameraSystemVersion < Build.VERSION_CODES.Q ||
            cameraSystemVersion >= Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy()
        ) {
            tempPath =
                FileUtil.getSDCardBaseDir() + "/Briririo/Camera/" + DateUtil.getCurrent(
                    DateUtil.DATE_FORMAT_YEAR_MONTH
                ) + "/"
            FileUtil.getTargetFolder("${tempPath}temp/")
        }

        // The FileInputStream is opened here, so a missing source throws FileNotFoundException
        // before anything reaches MediaStoreUtils.
        return MediaStoreUtils.writeInputStreamToAlbum(
            context, FileInputStream(source), tempPath, fileName,
            BriririoMediaTitle, VideoMimeType
        )
    }

    /**
     * Same naming and folder rules as the video save, but no pathBlock is called; a missing source
     * file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmapFile(
        context: Context,
        source: File
    ): Uri {

        val fileName = "$BriririoMediaTitle-" + NormalUtil.paserFileTimeName(
            DateUtil.getYmdhms(
                System.currentTimeMillis()
            ) + ".jpg"
        )

        var tempPath = ""
        val cameraSystemVersion = Build.VERSION.SDK_INT
        if (cameraSystemVersion < Build.VERSION_CODES.Q ||
            cameraSystemVersion >= Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy()
        ) {
            tempPath =
                FileUtil.getSDCardBaseDir() + "/Briririo/Camera/" + DateUtil.getCurrent(
                    DateUtil.DATE_FORMAT_YEAR_MONTH
                ) + "/"
            FileUtil.getTargetFolder("${tempPath}temp/")
        }

        // A .jpg name is written with ImageMimeType.
        return MediaStoreUtils.writeInputStreamToAlbum(
            context, FileInputStream(source), tempPath, fileName,
            BriririoMediaTitle, ImageMimeType
        )
    }

    /**
     * Keys are folder names. Below Q they come from the child entries of each pathArray root; from
     * Q on they come from the parent folder of each MediaStore path, and pathArray is ignored.
     */
    fun getGalleryListAll(pathArray: Array<String>): MutableMap<String, ArrayList<Gallery>?> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return getGalleryListBelowAndroidR(pathArray)
        }
        return getGalleryListAndroidR()
    }

    /**
     * From Q on, the whole album is queried and grouped, then the list for monthDirName is picked;
     * the result is null when no item sits in a folder of that name.
     */
    fun getGalleryListMonth(pathArray: Array<String>, monthDirName: String): ArrayList<Gallery>? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return getGalleryListMonthBelowAndroidR(pathArray)
        }
        return getGalleryListAndroidR()[monthDirName]
    }

    /**
     * 相册列表获取
     *
     */
    private fun getGalleryListBelowAndroidR(pathArray: Array<String>): MutableMap<String, ArrayList<Gallery>?> {
        // LinkedHashMap keeps folders in the order in which they are first met.
        val list = LinkedHashMap<String, ArrayList<Gallery>?>()
        pathArray.forEach { file ->
            file.let {
                val fatherFile = File(it)
                if (fatherFile.isDirectory) {
                    fatherFile.listFiles()?.forEach { file ->
                        val currentFolder =
                            file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1)
                        var itemList: ArrayList<Gallery>? = null
                        if (list.containsKey(currentFolder)) {
                            itemList = list[currentFolder]
                        } else {
                            itemList = ArrayList()
                        }
                        file.listFiles()?.forEach { fileSon ->
                            if (fileSon.absolutePath.contains("screenshot")) {
                                fileSon.listFiles()?.forEach { sonsonFile ->
                                    if (sonsonFile.isFile) {
                                        // This is a case-insensitive substring test, so "x.JPG"
                                        // counts as a photo and so does "a.jpg.bak".
                                        if (sonsonFile.absolutePath.contains(
                                                ".jpg",
                                                ignoreCase = true
                                            )
                                        ) {
                                            itemList?.add(
                                                Gallery(
                                                    Gallery.FileType.photo,
                                                    sonsonFile.absolutePath,
                                                    "",
                                                    null,
                                                    sonsonFile.name.replace("Briririo-", "")
                                                        .trim(),
                                                    fileSon.absolutePath
                                                ).apply {
                                                    lastModifyTime = sonsonFile.lastModified()
                                                }
                                            )
                                        }
                                    }
                                }
                            } else {
                                if (fileSon.absolutePath.contains(".jpg", ignoreCase = true)) {
                                    itemList?.add(
                                        Gallery(
                                            Gallery.FileType.photo,
                                            fileSon.absolutePath,
                                            "",
                                            null,
                                            fileSon.name.replace("Briririo-", "").trim(),
                                            fileSon.absolutePath
                                        ).apply { lastModifyTime = fileSon.lastModified() }
                                    )
                                } else if (fileSon.absolutePath.contains(
                                        ".mp4",
                                        ignoreCase = true
                                    )
                                ) {
                                    itemList?.add(
                                        Gallery(
                                            Gallery.FileType.video,
                                            fileSon.absolutePath,
                                            "",
                                            null,
                                            fileSon.name.replace("Briririo-", "").trim(),
                                            fileSon.absolutePath
                                        ).apply { lastModifyTime = fileSon.lastModified() }
                                    )
                                }
                            }
                        }
                        // The list is stored even when empty. Every child entry of a root,
                        // including a plain file whose listFiles gives null, becomes a key.
                        list[currentFolder] = itemList
                    }
                }
            }
        }
        return list
    }

    /**
     * Looks only at the direct children of each root, plus one level inside "screenshot" entries,
     * and merges everything into one flat list with no folder keys.
     */
    private fun getGalleryListMonthBelowAndroidR(pathArray: Array<String>): ArrayList<Gallery> {
        val list = ArrayList<Gallery>()
        pathArray.forEach { file ->
            file.let {
                val fatherFile = File(it)
                if (fatherFile.isDirectory) {
                    fatherFile.listFiles()?.forEach { file ->
                        if (file.absolutePath.contains("screenshot")) {
                            file.listFiles()?.forEach { dayFile ->
                                if (dayFile.absolutePath.endsWith(".jpg")) {
                                    list.add(
                                        Gallery(
                                            Gallery.FileType.photo,
                                            dayFile.absolutePath, null, dayFile.name.replace("Briririo-", "").trim()
                                        )
                                    )
                                }
                            }
                        } else {
                            if (file.absolutePath.contains(".jpg", ignoreCase = true)) {
                                list.add(
                                    Gallery(
                                        Gallery.FileType.photo,
                                        file.absolutePath, null,
                                        file.name.replace("Briririo-", "").trim()
                                    )
                                )


                            } else if (file.absolutePath.contains(".mp4", ignoreCase = true)) {
                                list.add(
                                    Gallery(
                                        Gallery.FileType.video,
                                        file.absolutePath,
                                        "", null,
                                        file.name.replace("Briririo-", "").trim(),
                                        file.absolutePath
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Sorts in descending string order of fileName, so "b.jpg" comes before "a.jpg".
        list.sortWith { o1, o2 -> o2.fileName.compareTo(o1.fileName) }
        return list
    }

    /**
     * Images are grouped first and videos are appended to the same folder lists; each list is then
     * re-sorted so both kinds interleave by name.
     */
    private fun getGalleryListAndroidR(): MutableMap<String, ArrayList<Gallery>?> {
        val list = LinkedHashMap<String, ArrayList<Gallery>?>()

        val imageList = MediaStoreUtils.queryAlbumImagesList(
            BaseApplication.mAppContext,
            BriririoMediaTitle, ImageMimeType
        )
        imageList.forEach { file ->
            val parentPath = file.path.substring(0, file.path.lastIndexOf("/"))
            val currentFolder = parentPath.substring(parentPath.lastIndexOf("/") + 1)
            var itemList: ArrayList<Gallery>? = null
            if (list.containsKey(currentFolder)) {
                itemList = list[currentFolder]
            } else {
                itemList = ArrayList()
            }
            itemList?.add(file)
            list[currentFolder] = itemList
        }

        val videoList = MediaStoreUtils.queryAlbumVideosList(
            BaseApplication.mAppContext,
            BriririoMediaTitle, VideoMimeType
        )
        videoList.forEach { file ->
            val parentPath = file.path.substring(0, file.path.lastIndexOf("/"))
            val currentFolder = parentPath.substring(parentPath.lastIndexOf("/") + 1)
            var itemList: ArrayList<Gallery>? = null
            if (list.containsKey(currentFolder)) {
                itemList = list[currentFolder]
            } else {
                itemList = ArrayList()
            }
            itemList?.add(file)
            list[currentFolder] = itemList
        }
        // Only existing keys are overwritten, which leaves an insertion-ordered LinkedHashMap
        // structurally unchanged while its keys are iterated.
        list.keys.forEach { folder ->
            val itemList = list[folder]
            if (itemList != null) {
                itemList.sortWith { o1, o2 -> o2.fileName.compareTo(o1.fileName) }
            }
            list[folder] = itemList
        }
        return list
    }

    /**
     * 删除
     *
     */
    fun deleteGalleryList(context: Context, deleteList: List<Gallery>): Boolean {
        // Starts false, so an empty deleteList returns false.
        var isSuccess = false
        deleteList.forEach { file ->
            isSuccess = if (file.uri != null) {
                deleteGalleryWithMediaStore(context, file)
            } else {
                FileUtil.deleteFile(file.path)
            }
        }
        return isSuccess
    }

    private fun deleteGalleryWithMediaStore(context: Context, sonsonFile: Gallery): Boolean {
        // Photos are deleted by uri and name, videos by name alone. A result above zero from
        // MediaStoreUtils counts as success.
        return if (Gallery.FileType.photo == sonsonFile.type) {
            MediaStoreUtils.deleteAlbumImages(
                context, sonsonFile.uri,
                sonsonFile.fileName
            ) > 0
        } else {
            MediaStoreUtils.deleteAlbumVideos(
                context,
                sonsonFile.fileName
            ) > 0
        }
    }

    /**
     * Resolves the DCIM directory of an available SD card root and appends the Briririo camera
     * folder.
     */
    fun getOldGalleryStorageDirectory(context: Context): String {
        return FileUtil.getAvalbleSdCardRoot(
            Environment.DIRECTORY_DCIM, context
        ) + "/Briririo/Camera/"
    }

    /**
     * Uses the same SD base directory as the legacy branches of the save methods, without the
     * year-month part.
     */
    fun getNewGalleryStorageDirectory(context: Context): String {
        return FileUtil.getSDCardBaseDir() + "/Briririo/Camera/"
    }
}
