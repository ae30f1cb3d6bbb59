/*
 * Supplies ViewModelProvider with a FeedBackViewModel built from the user-center and upload
 * repositories. The create method ignores modelClass and casts without checking, so use this
 * factory only for FeedBackViewModel.
 */
package com.briririo.smarthome.comphome.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.comphome.repository.UserCenterRepository

class FeedbackFactory(
    private val repository: UserCenterRepository,
    private val fileUploadRep: UploadFileRepository
) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedBackViewModel(repository, fileUploadRep) as T
    }

}
