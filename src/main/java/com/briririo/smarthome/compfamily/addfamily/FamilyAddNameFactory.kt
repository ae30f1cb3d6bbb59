/*
 * Lets ViewModelProvider create a FamilyAddNameViewModel that uses the repository given to this
 * factory.
 */
package com.briririo.smarthome.compfamily.addfamily

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyAddNameViewModel on its repository.
 */
class FamilyAddNameFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyAddNameViewModel(repository) as T
    }
}
