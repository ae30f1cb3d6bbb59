/*
 * Lets ViewModelProvider build a SceneCreateViewModel on the given SceneRepository; create ignores
 * modelClass, so only a request for SceneCreateViewModel gets the type it expects.
 */
package com.briririo.smarthome.compfamily.scene.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.SceneRepository

/**
 * Builds the SceneCreateViewModel on its repository.
 */
class SceneCreateModelFactory(private val repository: SceneRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SceneCreateViewModel(repository) as T
    }
}
