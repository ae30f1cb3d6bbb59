/*
 * Sends a family member invitation from a background coroutine and posts the server result to a
 * LiveData for the UI to observe. The invite goes to the family in homeFamilyId, which starts as
 * the session's current family and can be replaced before calling inviteMembers.
 */
package com.briririo.smarthome.compfamily.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyMemberInviteViewModel(private val familyRepository: FamilyRepository) : BaseViewModel() {

    /**
     * 目标家庭Id
     */
    var homeFamilyId: String? = Session.getCurrentFamilyId()

    // 单个家庭详情
    var homeFamilyInfo: HomeFamilyInfo? = null

    /**
     * Receives the result of inviteMembers; postValue lets the coroutine publish it from any
     * thread.
     */
    val updateFamilyMemberDeleteRespMD = MutableLiveData<BaseResult<String>>()

    /**
     * 邀请家庭成员
     */
    fun inviteMembers(emails: String, mode: String) {
        launch {
            val params = HashMap<String, String>()
            params["familyId"] = homeFamilyId ?: ""
            params["mode"] = mode
            params["contact"] = emails
            // If this request throws, the wrapper below logs the error and nothing is posted, so
            // observers get no value for that attempt.
            val baseResult = familyRepository.inviteFamilyMembers(params)
            updateFamilyMemberDeleteRespMD.postValue(baseResult)
        }
    }

    /**
     * 启动协程并捕获异常写入日志
     */
    private fun launch(block: suspend () -> Unit): Job {
        // Every coroutine started here is cancelled with the view model, and any Throwable raised
        // in the block is logged rather than crashing the app.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
            }
        }
    }

}
