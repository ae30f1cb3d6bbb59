/*
 * Builds view model factories and gives each home-screen factory a new repository: local storage
 * for the local gallery and the network source for the cloud gallery. Each call creates fresh
 * objects, so factories never share paging state.
 */
package com.briririo.smarthome.compgallery.repsoitory

import com.briririo.smarthome.compgallery.CloudGalleryHomeFactory
import com.briririo.smarthome.compgallery.LocalGalleryHomeFactory
import com.briririo.smarthome.compgallery.detail.GalleryBrowserFactory
import com.briririo.smarthome.compgallery.detail.GalleryMonthListFactory

object InjectorUtil {

    fun getLocalGalleryFactory(): LocalGalleryHomeFactory{
        return LocalGalleryHomeFactory(LocalGalleryRepository())
    }

    fun getCloudGalleryFactory(): CloudGalleryHomeFactory{
        return CloudGalleryHomeFactory(CloudGalleryRepository())
    }

    fun getGalleryMonthListFactory(): GalleryMonthListFactory{
        return GalleryMonthListFactory()
    }

    fun getGalleryBrowserFactory(): GalleryBrowserFactory{
        return GalleryBrowserFactory()
    }
}
