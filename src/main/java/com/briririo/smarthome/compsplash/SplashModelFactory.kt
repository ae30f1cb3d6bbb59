/*
 * Creates SplashViewModel with the given SplashRepository, whatever model class is requested; the
 * cast to T is unchecked.
 */
package com.briririo.smarthome.compsplash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.repository.SplashRepository

class SplashModelFactory(private val repository: SplashRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(repository) as T
    }
}
