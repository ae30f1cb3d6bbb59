/*
 * Hands the ViewModel framework an AiBoxMainViewModel built on the repository given to this
 * factory.
 */
package com.briririo.smarthome.compaibox.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaibox.AiBoxMainViewModel
import com.briririo.smarthome.compaibox.AiBoxRespository

@Suppress("UNCHECKED_CAST")
class AiBoxViewModelFactory(
    private val repository: AiBoxRespository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass, so every request yields an AiBoxMainViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AiBoxMainViewModel(repository) as T
    }
}
