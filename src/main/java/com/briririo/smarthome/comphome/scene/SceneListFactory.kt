/*
 * Lets ViewModelProvider build a SceneFragmentViewModel on the given SceneRepository. Each create
 * call makes a new instance, returned through an unchecked cast.
 */
package com.briririo.smarthome.comphome.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.comphome.repository.SceneRepository

/**
 * Builds the SceneFragmentViewModel on its repository.
 */
class SceneListFactory(private val repository: SceneRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SceneFragmentViewModel(repository) as T
    }
}
