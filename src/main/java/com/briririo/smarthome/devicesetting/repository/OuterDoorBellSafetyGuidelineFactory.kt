/*
 * Feeds a ViewModelProvider the safety guideline view model, built on the
 * OuterDoorBellSafetyGuidelineRepository given here. Both classes live in the deviceinformation
 * package, even though this factory sits under repository.
 */
package com.briririo.smarthome.devicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.devicesetting.deviceinformation.OuterDoorBellSafetyGuidelineRepository
import com.briririo.smarthome.devicesetting.deviceinformation.OuterDoorBellSafetyGuidelineViewModel

/**
 * Builds the outdoor chime safety guideline view model.
 */
class OuterDoorBellSafetyGuidelineFactory(private val repository: OuterDoorBellSafetyGuidelineRepository) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OuterDoorBellSafetyGuidelineViewModel(repository) as T
    }
}
