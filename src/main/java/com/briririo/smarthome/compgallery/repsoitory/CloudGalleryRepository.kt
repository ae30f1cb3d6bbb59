/*
 * Pages through cloud snapshots from a network source, 30 per page, and turns each snapshot into a
 * photo Gallery entry. It also deletes cloud photos by sending their names as one comma-joined
 * list. The current page, the total page count and a loading flag live in the instance, so
 * resetStatus must be called before loading again from page one. A null result means no page was
 * added: a load was already running, the last page was passed, or the request failed.
 */
package com.briririo.smarthome.compgallery.repsoitory

import android.content.Context
import com.briririo.smarthome.data.success
import com.briririo.smarthome.manager.CloudGalleryNetworkSource
import com.briririo.smarthome.utils.Gallery

class CloudGalleryRepository: IGalleryRepository {

    private var mLoading = false
    private val mNetworkSource = CloudGalleryNetworkSource()
    private val mPageSize = 30
    private var mPageCurrent = 1
    private var mTotalPageCount = Int.MAX_VALUE

    override fun resetStatus() {
        mLoading = false
        mPageCurrent = 1
    }

    override suspend fun loadGallery(context: Context): ArrayList<Gallery>? {
        // The total starts at Int.MAX_VALUE, so the page limit never blocks the first request.
        // After a response with pageCount 3, the call for page 4 returns null.
        if (mPageCurrent > mTotalPageCount || mLoading)
            return null

        mLoading = true

        val result = mNetworkSource.getIpcSnapshots(mPageSize, mPageCurrent)

        mLoading = false

        if (result.success){
            val data = result.data
            data?.apply {
                mTotalPageCount = this.pageCount
                mPageCurrent++

                val galleryList = ArrayList<Gallery>(this.data.size)

                this.data.forEach {
                    galleryList.add(
                        Gallery(
                            Gallery.FileType.photo,
                            it.smallPath,
                            it.filePath,
                            null,
                            it.pid
                        )
                    )
                }

                return galleryList
            }
            return null
        }
        return null
    }

    override suspend fun deletePhotos(deleteList: ArrayList<Gallery>): Boolean{
        val str = StringBuilder()
        deleteList.forEach {
            str.append(it.fileName).append(",")
        }
        // Drops the trailing comma, so entries a and b become "a,b". The list must be non-empty,
        // because deleting from an empty builder throws.
        str.deleteCharAt(str.lastIndex)
        val result = mNetworkSource.deletePhoto(str.toString())
        return result.success
    }
}
