/*
 * Lets a data binding layout listen to a ViewModel: the layout adds and removes callbacks, and
 * subclasses call notifyPropertyChanged with a BR field id, or notifyChange, after changing a
 * bound value.
 */
package com.briririo.logger

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * A ViewModel that a data binding layout observes; callbacks are kept in a registry created on
 * first use.
 */
open class BaseObservableViewModel : ViewModel(), Observable {
    /**
     * Kotlin's lazy is synchronized by default, so the registry is made once even if callbacks
     * arrive from several threads.
     */
    private val propertyChangeRegistry: PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.remove(callback)
    }

    fun notifyChange() {
        // Field id 0 means all properties changed, per data binding convention.
        propertyChangeRegistry.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null)
    }
}
