/*
 * Declares the picker's view model; initMediaConfig has an empty body.
 */
package com.briririo.smarthome.comphome.feedback.picker

import com.briririo.smarthome.base.BaseViewModel

class MediaPickerViewModel: BaseViewModel() {

    fun initMediaConfig() {

    }
}
