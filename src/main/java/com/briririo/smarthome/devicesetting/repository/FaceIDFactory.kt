/*
 * Creates a new FaceIDViewModel for each request, using its no-argument constructor.
 */
package com.briririo.smarthome.devicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.devicesetting.personalityservice.FaceIDViewModel

/**
 * Builds the face ID view model.
 */
class FaceIDFactory :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FaceIDViewModel() as T
    }
}
