/*
 * Builds an AegisHomeFragmentViewModel with no arguments, whatever class is asked for; since the
 * cast is unchecked, a mismatched request is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.home.AegisHomeFragmentViewModel

@Suppress("UNCHECKED_CAST")
class AegisHomeFragmentFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisHomeFragmentViewModel() as T
    }
}
