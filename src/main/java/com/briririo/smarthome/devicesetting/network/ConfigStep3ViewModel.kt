/*
 * Holds the Wi-Fi form's SSID, password and input filters as LiveData for data binding.
 */
package com.briririo.smarthome.devicesetting.network

import android.text.InputFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vlog.ViseLog

class ConfigStep3ViewModel : ViewModel() {

    /**
     * Starts empty, and ConfigStep3Fragment treats an empty value as nothing selected.
     */
    val mSSid = MutableLiveData<String>("")

    val mPasswd = MutableLiveData<String>("")

    val mInputFilters = MutableLiveData<Array<InputFilter>>()

    fun onSoftKeyboard() {
        ViseLog.i("onSoftKeyboard")
    }
}
