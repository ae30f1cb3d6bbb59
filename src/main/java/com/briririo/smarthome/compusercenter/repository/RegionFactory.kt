/*
 * Supplies ViewModelProvider with a SelectCountryModel wrapping the given RegionRepository;
 * modelClass is not consulted, so every create call yields that model.
 */
package com.briririo.smarthome.compusercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compusercenter.region.SelectCountryModel

class RegionFactory(private val repository: RegionRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectCountryModel(repository) as T
    }
}
