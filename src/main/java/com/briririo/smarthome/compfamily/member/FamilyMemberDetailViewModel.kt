package com.briririo.smarthome.compfamily.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyMemberDetailViewModel(
    private val familyRepository: FamilyRepository
) : BaseViewModel() {

    var homeFamilyInfo: HomeFamilyInfo? = null
    val updateFamilyMemberDeleteRespMD = MutableLiveData<String>()

    fun deleteFamilyMember(userId: String) {
        // Exceptions are logged and posted to the network error LiveData, and the loading state is
        // cleared, so the caller stops waiting.
        launch {
            val paramMap = HashMap<String, String>()
            // Without a family the request is sent with an empty family id.
            paramMap["familyId"] = homeFamilyInfo?.family?.familyId ?: ""
            paramMap["familyUserId"] = userId
            val result = familyRepository.deleteFamilyMember(paramMap)
            // Only the string code "0" counts as success; anything else posts the server message.
            if (result.code == "0") {
                // Posts the deleted id so the screen can tell whether the current user removed
                // themself.
                updateFamilyMemberDeleteRespMD.postValue(userId)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    // Runs the block in viewModelScope and logs and posts any failure instead of propagating it
    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
                isLoadingProgress.postValue(false)
                updateNetworkDataErrorMD.postValue(e.message ?: e.toString())
            }
        }
    }
}
