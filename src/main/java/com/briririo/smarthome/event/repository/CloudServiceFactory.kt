/*
 * Hands ViewModelProvider a CloudServiceViewModel built on the given repository, whatever
 * modelClass is asked for; the unchecked cast holds only when that class is the one requested.
 */
package com.briririo.smarthome.event.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.event.playback.cloud.CloudServiceViewModel

class CloudServiceFactory(private val repository: CloudServiceRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CloudServiceViewModel(repository) as T
    }
}
