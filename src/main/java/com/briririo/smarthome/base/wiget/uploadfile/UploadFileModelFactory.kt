package com.briririo.smarthome.base.wiget.uploadfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the UploadFileViewModel on its repository.
 */
class UploadFileModelFactory(private val repository: UploadFileRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UploadFileViewModel(repository) as T
    }
}
