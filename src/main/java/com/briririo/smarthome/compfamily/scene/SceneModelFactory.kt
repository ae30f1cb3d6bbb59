/*
 * Lets ViewModelProvider build a SceneViewModel on the given SceneRepository; create ignores
 * modelClass, so only a request for SceneViewModel gets the type it expects.
 */
package com.briririo.smarthome.compfamily.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.SceneRepository

/**
 * Builds the SceneViewModel on its repository.
 */
class SceneModelFactory(private val repository: SceneRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SceneViewModel(repository) as T
    }
}
