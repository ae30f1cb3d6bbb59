/*
 * Creates FamilyViewModel with the FamilyRepository passed to this factory.
 */
package com.briririo.smarthome.compfamily.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyViewModel on its repository.
 */
class FamilyFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Each call yields a fresh FamilyViewModel; modelClass is not consulted, and the erased cast
     * does not verify it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyViewModel(repository) as T
    }
}
