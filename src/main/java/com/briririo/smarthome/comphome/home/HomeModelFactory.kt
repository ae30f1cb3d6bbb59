/*
 * Lets ViewModelProvider build a HomeViewModel on the given HomeRepository. Each create call makes
 * a new instance, returned through an unchecked cast.
 */
package com.briririo.smarthome.comphome.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.comphome.repository.HomeRepository

/**
 * Builds the HomeViewModel on its repository.
 */
class HomeModelFactory(private val repository: HomeRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(repository) as T
    }
}
