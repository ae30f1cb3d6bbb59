/*
 * Supplies the two navigation actions that leave the second BLE add step, each as an argument-free
 * NavDirections holding only its action ID.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class AddBleStep2FragmentDirections private constructor() {
  companion object {
    fun actionAddBleStep2FragmentToAddBleStep21Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep2Fragment_to_addBleStep21Fragment)

    fun actionAddBleStep2FragmentToAddBleStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep2Fragment_to_addBleStep3Fragment)
  }
}
