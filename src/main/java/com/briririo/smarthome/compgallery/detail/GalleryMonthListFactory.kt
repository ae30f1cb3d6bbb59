/*
 * Hands ViewModelProvider a new argument-free GalleryMonthListViewModel, whatever class is asked
 * for.
 */
package com.briririo.smarthome.compgallery.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GalleryMonthListFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GalleryMonthListViewModel() as T
    }
}
