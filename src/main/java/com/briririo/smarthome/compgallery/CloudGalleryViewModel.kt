package com.briririo.smarthome.compgallery

import com.briririo.smarthome.compgallery.repsoitory.IGalleryRepository

/**
 * Adds no behavior to GalleryHomeViewModel and keeps whatever repository it is given.
 */
class CloudGalleryViewModel(galleryRepository: IGalleryRepository) :
    GalleryHomeViewModel(galleryRepository) {

}
