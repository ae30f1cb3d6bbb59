/*
 * Creates a family on the server and reports the outcome through updateAddFamilyRespMD as true or
 * false. A successful create stores the returned id in familyId and makes it the default family
 * through the repository. If the session held no families yet, it also turns personal mode off.
 */
package com.briririo.smarthome.compfamily.addfamily

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.success
import com.vlog.ViseLog
import kotlinx.coroutines.launch

class FamilyAddNameViewModel(private val familyRepository: FamilyRepository) : BaseViewModel() {
    var familyId: String? = null
    val updateAddFamilyRespMD = MutableLiveData<Boolean>()

    /**
     * Catches every Throwable and only logs it; addFamily posts false itself when the create
     * request throws.
     */
    private fun launch(block: suspend () -> Unit) =
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
            }
        }

    /**
     * 创建家庭
     * @param nickname 家庭名称
     */
    fun addFamily(nickname: String) {
        launch {
            val params: MutableMap<String, String> = HashMap()
            params["familyName"] = nickname
            val baseData = try {
                familyRepository.requestCreateFamily(params)
            } catch (e: Throwable) {
                ViseLog.e(e)
                updateAddFamilyRespMD.postValue(false)
                return@launch
            }
            if (!baseData.success) {
                updateAddFamilyRespMD.postValue(false)
                return@launch
            } else {
                // The null check runs first, so the !! only ever sees a non-null list.
                if (Session.getFamilyList() == null || Session.getFamilyList()?.isEmpty()!!) {
                    Session.setPersonalMode(false)
                }
                familyId = baseData.data?.familyId
                // If this call throws, the surrounding launch only logs it and no result is
                // posted, so the fragment gets no value.
                familyRepository.setDefaultFamily(familyId ?: "")
                updateAddFamilyRespMD.postValue(true)
            }
        }
    }
}
