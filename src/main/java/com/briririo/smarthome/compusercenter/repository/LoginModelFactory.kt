/*
 * Lets ViewModelProvider build a LoginViewModel around the given LoginRepository; create ignores
 * modelClass and returns that type every time.
 */
package com.briririo.smarthome.compusercenter.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compusercenter.login.LoginViewModel

class LoginModelFactory(private val repository: LoginRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(repository) as T
    }
}
