/*
 * Lets ViewModelProvider build a BriririoStoreViewModel on the given UserCenterRepository. Each
 * create call makes a new instance, returned through an unchecked cast.
 */
package com.briririo.smarthome.comphome.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.comphome.store.BriririoStoreViewModel

/**
 * Builds the BriririoStoreViewModel on its repository.
 */
class UserCenterFactory(private val repository: UserCenterRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BriririoStoreViewModel(repository) as T
    }
}
