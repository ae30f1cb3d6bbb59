/*
 * Lets ViewModelProvider build a FamilyListViewModel on the given HomeRepository. Each create call
 * makes a new instance, returned through an unchecked cast.
 */
package com.briririo.smarthome.comphome.familylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.comphome.repository.HomeRepository

/**
 * Builds the FamilyListViewModel on its repository.
 */
class FamilyListFactory(private val repository: HomeRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyListViewModel(repository) as T
    }
}
