/*
 * Keeps one in-memory list of Gallery items and publishes it through LiveData. loadGallery fetches
 * from the repository inside viewModelScope and sets the loading flag around the work. deletePhoto
 * and removePhoto shrink the same list and post it again. Every post sends the mGalleryList
 * instance itself, not a copy.
 */
package com.briririo.smarthome.compgallery

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compgallery.repsoitory.IGalleryRepository
import com.briririo.smarthome.utils.Gallery
import com.vlog.ViseLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class GalleryHomeViewModel constructor(private val galleryRepository: IGalleryRepository) :
    BaseViewModel() {
    val mGalleryList = ArrayList<Gallery>()
    var mGallerySectionListMD:MutableLiveData<ArrayList<Gallery>> = MutableLiveData()

    fun resetStatus() {
        galleryRepository.resetStatus()
    }
    fun loadGallery(context: Context) {
        launch {
            isLoadingProgress().postValue(true)
            // If the repository returns null, nothing is added or posted, but the loading flag is
            // still cleared.
            galleryRepository.loadGallery(context)?.run {
                // This appends rather than replaces, so a second load adds to whatever earlier
                // loads left in the list.
                mGalleryList.addAll(this)
                mGallerySectionListMD.postValue(mGalleryList)
            }
            isLoadingProgress().postValue(false)
        }
    }

    /**
     * Any Throwable from the block is logged and swallowed; if loadGallery fails midway the
     * loading flag is reset to false.
     */
    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (error: Throwable) {
                ViseLog.e(error)
                isLoadingProgress().postValue(false)
            }
        }
    }

    /**
     * This returns the repository's result; on false the local list and LiveData stay unchanged.
     */
    suspend fun deletePhoto(deleteList: ArrayList<Gallery>):Boolean {
        val deleteResult = galleryRepository.deletePhotos(deleteList)
        if(deleteResult) {
            // Items are removed only after the repository reports success, and matching uses
            // Gallery equality.
            mGalleryList.removeAll(deleteList)
            mGallerySectionListMD.postValue(mGalleryList)
        }
        return deleteResult
    }

    /**
     * This drops items from the shown list without asking the repository to delete anything.
     */
    fun removePhoto(deleteList: ArrayList<Gallery>) {
        mGalleryList.removeAll(deleteList)
        mGallerySectionListMD.postValue(mGalleryList)
    }

}
