/*
 * Hands ViewModelProvider an EventCenterMainViewModel built on the given repository and ignores
 * modelClass; the unchecked cast holds only when that class is the one requested.
 */
package com.briririo.smarthome.event.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.event.EventCenterMainViewModel

class EventCenterFactory(private val repository: EventCenterRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventCenterMainViewModel(repository) as T
    }
}
