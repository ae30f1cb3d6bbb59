/*
 * Contract shared by the local and cloud gallery sources: reset paging state, load a batch of
 * entries, and delete a selection.
 */
package com.briririo.smarthome.compgallery.repsoitory

import android.content.Context
import com.briririo.smarthome.utils.Gallery

interface IGalleryRepository {

    fun resetStatus()

    suspend fun loadGallery(context: Context): ArrayList<Gallery>?

    suspend fun deletePhotos(deleteList: ArrayList<Gallery>): Boolean
}
