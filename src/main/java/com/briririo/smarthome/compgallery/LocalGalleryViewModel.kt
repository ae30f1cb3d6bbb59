/*
 * A subclass of GalleryHomeViewModel with no added behaviour, which gives ViewModelProvider a
 * separate class to look up.
 */
package com.briririo.smarthome.compgallery

import com.briririo.smarthome.compgallery.repsoitory.IGalleryRepository

class LocalGalleryViewModel constructor(private val galleryRepository: IGalleryRepository) :
    GalleryHomeViewModel(galleryRepository) {

}
