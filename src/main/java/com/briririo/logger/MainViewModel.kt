package com.briririo.logger

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import com.briririo.api.lab.storage.MKDataUtil

class MainViewModel : BaseObservableViewModel(){

    // Always reads the persisted flag; the setter persists it and notifies observers
    @field:Bindable
    var loggerEnable: Boolean = false
    get() = MKDataUtil.getLogViewEnable()
    set(value) {
        // Persist before posting so observers reacting to the new value read the same flag back.
        MKDataUtil.setLogViewEnable(value)
        loggerEnableMD.postValue(value)
        field = value
    }

    /**
     * Seeded through the getter, so the initial value is the persisted flag rather than the
     * backing field's false.
     */
    val loggerEnableMD = MutableLiveData<Boolean>(loggerEnable)
}
