/*
 * Keeps the family chosen for the device list screen, which the fragment sets, and offers a
 * coroutine helper tied to viewModelScope that logs any thrown error instead of passing it on.
 */
package com.briririo.smarthome.compfamily.devicelist

import androidx.lifecycle.viewModelScope

import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyDeviceListViewModel(private val familyRepository: FamilyRepository) : BaseViewModel() {
    var homeFamilyInfo: HomeFamilyInfo? = null

    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e)
        }
    }
}
