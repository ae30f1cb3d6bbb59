/*
 * Creates FamilyDetailViewModel on the FamilyRepository this factory was constructed with.
 */
package com.briririo.smarthome.compfamily.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyDetailViewModel on its repository.
 */
class FamilyDetailFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass plays no part; the cast to T is unchecked, so any mismatch surfaces where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyDetailViewModel(repository) as T
    }
}
