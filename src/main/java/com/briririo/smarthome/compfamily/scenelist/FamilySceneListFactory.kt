/*
 * Lets ViewModelProvider build a FamilySceneListViewModel on the given SceneRepository; create
 * ignores modelClass and returns that type for every request, cast unchecked to T.
 */
package com.briririo.smarthome.compfamily.scenelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.SceneRepository

/**
 * Builds the FamilySceneListViewModel on its repository.
 */
class FamilySceneListFactory(private val repository: SceneRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilySceneListViewModel(repository) as T
    }
}
