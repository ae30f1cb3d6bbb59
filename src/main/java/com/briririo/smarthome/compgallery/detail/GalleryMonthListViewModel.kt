/*
 * Loads the gallery entries of one month directory and publishes them through galleryMD. The work
 * runs in a coroutine in the view model scope, which asks the storage manager for the list and
 * posts it. Any exception is logged and nothing is posted.
 */
package com.briririo.smarthome.compgallery.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GalleryStorageManager
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryMonthListViewModel : BaseViewModel() {

    var galleryMD: MutableLiveData<ArrayList<Gallery>> = MutableLiveData()

    fun loadMonthGalleryFileList(pathArray: Array<String>, monthDirName: String) {
        launch {
            val galleryList = arrayListOf<Gallery>()
            val data = GalleryStorageManager.getGalleryListMonth(
                pathArray,
                monthDirName
            )
            // A null result still posts an empty list, so observers always get a value after a
            // successful run.
            if (data != null) {
                galleryList.addAll(data)
            }
            galleryMD.postValue(galleryList)
        }
    }

    // Runs the block in the view model scope and logs any failure instead of propagating it.
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e)
        }
    }
}
