/*
 * Creates an AegisRemoveVerifyCodeViewModel over the given repository for any requested class;
 * because the cast is unchecked, asking for another class is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.settings.AegisRemoveVerifyCodeViewModel

@Suppress("UNCHECKED_CAST")
class AegisVerifyCodeInputFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisRemoveVerifyCodeViewModel(repository) as T
    }
}
