/*
 * Collects gallery entries from local storage directories and deletes selected entries on the IO
 * dispatcher. Loading merges the per-directory lists from the storage manager into one list,
 * sorted newest first by lastModifyTime. There is no paging state, so resetStatus does nothing.
 * Deletion returns false on any exception instead of throwing it.
 */
package com.briririo.smarthome.compgallery.repsoitory

import android.content.Context
import android.os.Build
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GalleryStorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalGalleryRepository:IGalleryRepository {

    override fun resetStatus() { }

    override suspend fun loadGallery(context: Context): ArrayList<Gallery> {
        var oldGalleryStorageDirectory = ""
        var newGalleryStorageDirectory = ""
        var cachePath = ""

        // Below Android 11 (API 30) the three directories are looked up. On newer versions all
        // three keep their initial empty strings when passed to the storage manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            oldGalleryStorageDirectory = GalleryStorageManager.getOldGalleryStorageDirectory(context)
            newGalleryStorageDirectory = GalleryStorageManager.getNewGalleryStorageDirectory(context)
            cachePath = GalleryStorageManager.cachePath
        }

        val galleryListMap: MutableMap<String, ArrayList<Gallery>?> = GalleryStorageManager.getGalleryListAll(arrayOf(oldGalleryStorageDirectory, newGalleryStorageDirectory, cachePath))

        val galleryList: ArrayList<Gallery> = ArrayList()

        galleryListMap.forEach {
            // Directories with a null or empty list add nothing to the merged result.
            if (null != it.value && it.value!!.isNotEmpty()) {
                galleryList.addAll(it.value!!)
            }
        }

        if (galleryList.size > 1){
            galleryList.sortByDescending { it.lastModifyTime }
        }

        return galleryList
    }

    override suspend fun deletePhotos(deleteList: ArrayList<Gallery>): Boolean = withContext(Dispatchers.IO) {
        try {
            for (gallery in deleteList){
                GalleryStorageManager.deleteGalleryList(BaseApplication.mAppContext, deleteList)
            }
            return@withContext true
        }catch (e: Exception){
            return@withContext false
        }
    }
}
