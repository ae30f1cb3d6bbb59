/*
 * Lets ViewModelProvider build a HomeShareViewModel on the given HomeRepository. Each create call
 * makes a new instance, returned through an unchecked cast.
 */
package com.briririo.smarthome.comphome.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.comphome.repository.HomeRepository

/**
 * Builds the HomeShareViewModel on its repository.
 */
class HomeShareModelFactory(private val repository: HomeRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeShareViewModel(repository) as T
    }
}
