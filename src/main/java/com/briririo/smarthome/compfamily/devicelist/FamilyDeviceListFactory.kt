/*
 * Creates FamilyDeviceListViewModel around the one repository this factory holds.
 */
package com.briririo.smarthome.compfamily.devicelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyDeviceListViewModel on its repository.
 */
class FamilyDeviceListFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read, so every call yields a FamilyDeviceListViewModel, and the
     * unchecked cast passes even for other requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyDeviceListViewModel(repository) as T
    }
}
