/*
 * Sends a delete request for one device through FamilyRepository and reports the outcome as a
 * Boolean on updateFamilyDeviceDeleteRespMD. homeFamilyInfo must be set before deleteFamilyDevice
 * so the request carries a familyId.
 */
package com.briririo.smarthome.compfamily.devicelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyDeviceDetailViewModel(private val familyRepository: FamilyRepository) : BaseViewModel() {

    var homeFamilyInfo: HomeFamilyInfo? = null

    //删除设备回复
    val updateFamilyDeviceDeleteRespMD = MutableLiveData<Boolean>()

    fun deleteFamilyDevice(devicePid: String) {
        launch {
            val parmas: MutableMap<String, String> = HashMap()
            parmas["familyId"] = homeFamilyInfo?.family?.familyId ?: ""
            parmas["deviceIds"] = devicePid
            // A thrown request posts false first and then rethrows, so the observer still turns
            // off its spinner.
            val it = try {
                familyRepository.deleteFamilyDevice(parmas)
            } catch (e: Throwable) {
                updateFamilyDeviceDeleteRespMD.postValue(false)
                throw e
            }
            // A response reports true only when its success flag is set, and every other response
            // reports false.
            if (it.success) {
                updateFamilyDeviceDeleteRespMD.postValue(true)
            } else {
                updateFamilyDeviceDeleteRespMD.postValue(false)
            }
        }
    }

    /**
     * Any exception from the block is logged; a failed delete call posts false before it gets
     * here.
     */
    private fun launch(block: suspend () -> Unit): Job {
        // The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
            }

        }
    }
}
