/*
 * Factory whose create ignores modelClass and always returns a new UploadFileViewModel built on
 * the given repository.
 */
package com.briririo.smarthome.base.wiget.uploadfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UploadFileModelFactory(private val repository: UploadFileRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UploadFileViewModel(repository) as T
    }
}
