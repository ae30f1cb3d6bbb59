/*
 * Holds the browsing screen's state and deletes items, reporting the result through
 * deleteGalleryResultMD. deleteCloudPhoto chooses its route from the first item only. An http path
 * sends every file name in one network request, and any other path deletes from local storage.
 * Observers receive the deleted list on success or null on failure.
 */
package com.briririo.smarthome.compgallery.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.success
import com.briririo.smarthome.network.EventCenterHttpHelper
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GalleryStorageManager

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 大图浏览模式的ViewModel
 */
class GalleryBrowserViewModel : BaseViewModel() {

    var current = 0

    /**
     * Must be assigned before it is first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryList: ArrayList<Gallery>

    /**
     * Set with postValue, so it can be updated off the main thread.
     */
    val deleteGalleryResultMD = MutableLiveData<ArrayList<Gallery>>()

    /**
     * 删除图片，包含本地图片以及云端图片
     */
    fun deleteCloudPhoto(deleteList: ArrayList<Gallery>) {
        viewModelScope.launch {
            // Only the first entry decides the route, so a mixed list is handled entirely one way.
            // An empty list throws IndexOutOfBoundsException.
            if (deleteList[0].path != null && deleteList[0].path!!.startsWith("http")) {
                val stringBuilder = StringBuilder()
                for (gallery in deleteList) {
                    stringBuilder.append(gallery.fileName).append(",")
                }
                // Drops the trailing comma, so names a and b give "a,b".
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
                val rawParams = HashMap<String, String>()
                rawParams["token"] = MKDataUtil.getToken() ?: ""
                rawParams["pids"] = stringBuilder.toString()
                val resultCall = EventCenterHttpHelper().deletePhotosById(rawParams)
                // enqueue returns at once, so the coroutine finishes before the response arrives.
                resultCall.enqueue(object : Callback<BaseResult<String>> {
                    override fun onResponse(
                        call: Call<BaseResult<String>>,
                        response: Response<BaseResult<String>>
                    ) {
                        // Only a successful HTTP response whose body reports success marks the
                        // list as deleted; anything else is posted as a failed delete.
                        if (response.isSuccessful && response.body()?.success == true) {
                            deleteGalleryResultMD.postValue(deleteList)
                        } else {
                            deleteGalleryResultMD.postValue(null)
                        }
                    }

                    override fun onFailure(call: Call<BaseResult<String>>, t: Throwable) {
                        // Network or parsing failures report null, the same as a rejected request.
                        deleteGalleryResultMD.postValue(null)
                    }

                })
            } else {
                //删除本地
                GalleryStorageManager.deleteGalleryList(
                    BaseApplication.mAppContext,
                    deleteList
                )
                // Local deletion always reports the whole list, with no failure check.
                deleteGalleryResultMD.postValue(deleteList)
            }
        }
    }

}
