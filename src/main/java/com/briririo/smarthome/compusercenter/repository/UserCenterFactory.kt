/*
 * Hands ViewModelProvider a UserCenterViewModel holding the given UserCenterRepository; the
 * requested modelClass is not checked, so each create builds this one type.
 */
package com.briririo.smarthome.compusercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel

class UserCenterFactory(private val repository: UserCenterRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserCenterViewModel(repository) as T
    }
}
