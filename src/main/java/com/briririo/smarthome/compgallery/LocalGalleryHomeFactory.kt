/*
 * Lets ViewModelProvider build a LocalGalleryViewModel on the given IGalleryRepository; create
 * ignores modelClass, so only that class gets the expected type.
 */
package com.briririo.smarthome.compgallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compgallery.repsoitory.IGalleryRepository

class LocalGalleryHomeFactory(private val galleryRepository: IGalleryRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LocalGalleryViewModel(galleryRepository) as T
    }
}
