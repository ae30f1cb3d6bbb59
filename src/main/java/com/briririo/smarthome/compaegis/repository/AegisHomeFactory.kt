/*
 * Supplies the home view model with both the Aegis repository and the device-setting repository.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.repository.DeviceSettingRepository

@Suppress("UNCHECKED_CAST")
class AegisHomeFactory(
  private val repository: AegisRepository,
  private val deviceRepository: DeviceSettingRepository
) : ViewModelProvider.NewInstanceFactory() {

  /**
   * Ignores modelClass and always returns an AegisHomeViewModel. Because the cast is unchecked,
   * asking for another class fails only where the caller uses the result.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return AegisHomeViewModel(repository, deviceRepository) as T
  }
}
