/*
 * Declares an empty view model that inherits everything from BleViewModel.
 */
package com.briririo.smarthome.compaegis.home

import com.briririo.smarthome.base.BleViewModel

class AegisHomeFragmentViewModel : BleViewModel() {
}
