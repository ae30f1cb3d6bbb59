/*
 * Creates ExecuteSceneViewModel instances that all share the SceneRepository passed to this
 * factory.
 */
package com.briririo.smarthome.compfamily.execute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.SceneRepository

/**
 * Builds the ExecuteSceneViewModel on its repository.
 */
class FamilyExecuteSceneFactory(private val repository: SceneRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns ExecuteSceneViewModel whatever modelClass asks for; the erased cast cannot check it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExecuteSceneViewModel(repository) as T
    }
}
