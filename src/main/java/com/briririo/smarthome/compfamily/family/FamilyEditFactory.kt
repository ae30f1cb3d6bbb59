/*
 * Creates FamilyEditViewModel instances on the one FamilyRepository given to this factory.
 */
package com.briririo.smarthome.compfamily.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyEditViewModel on its repository.
 */
class FamilyEditFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Builds a new FamilyEditViewModel on each call regardless of modelClass; the cast is not
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyEditViewModel(repository) as T
    }
}
