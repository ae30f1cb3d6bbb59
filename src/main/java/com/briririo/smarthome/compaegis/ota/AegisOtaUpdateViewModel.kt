/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.briririo.smarthome.compaegis.ota

import com.briririo.smarthome.base.BaseViewModel

class AegisOtaUpdateViewModel : BaseViewModel() {
}
