/*
 * Edits, deletes or leaves the family held in homeFamilyInfo by calling FamilyRepository, copies
 * each successful change into the family list cached in Session, and reports the outcome as a
 * Boolean on one of two LiveData fields. Each public method runs through launch and wraps its
 * repository call in answerOf, so a thrown failure posts false and ends the coroutine. A response
 * whose success flag is false also posts false. deleteFamily and quitFamily both post to
 * updateDeleteFamilyRespMD, so an observer cannot tell which of them answered.
 */
package com.briririo.smarthome.compfamily.family

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyEditViewModel(private val familyRepository: FamilyRepository) : BaseViewModel() {
    /**
     * Must be set before any request; while it or its family is null, every request sends an empty
     * familyId.
     */
    var homeFamilyInfo: HomeFamilyInfo? = null
    val updateFamilyInfoRespMD = MutableLiveData<Boolean>()
    val updateDeleteFamilyRespMD = MutableLiveData<Boolean>()

    fun updateFamilyInfo(familyNickName: String? = null, familyPicId: String? = null) {
        launch {
            val map = mutableMapOf<String, String>()
            // For example, if homeFamilyInfo is set but its family is null, the map gets
            // "familyId" -> "".
            map["familyId"] = if (homeFamilyInfo != null) homeFamilyInfo?.family?.familyId ?: ""
            else ""
            // A null or empty name leaves the familyName key out of the request entirely.
            familyNickName?.let {
                if (!TextUtils.isEmpty(familyNickName)) {
                    map["familyName"] = familyNickName
                }
            }
            familyPicId?.let {
                if (!TextUtils.isEmpty(familyPicId)) {
                    map["familyPicture"] = familyPicId
                }
            }
            // If the call threw, answerOf has already posted false, so this returns without
            // posting again.
            val resp = answerOf(updateFamilyInfoRespMD) { familyRepository.requestUpdateFamily(map) } ?: return@launch
            ViseLog.i("更新家庭信息返回：$resp")
            if (resp.success) {
                familyNickName?.let {
                    if (!TextUtils.isEmpty(familyNickName)) {
                        // The local copy changes only after the server reports success.
                        homeFamilyInfo?.family?.familyName = familyNickName
                    }
                }
                familyPicId?.let {
                    homeFamilyInfo?.family?.familyPicture = familyPicId
                }
                // Matching entries in the cached list are found by familyId and changed in place.
                val familyList = Session.getFamilyList()
                familyList?.let {
                    it.forEach { info ->
                        if (info.family?.familyId == homeFamilyInfo?.family?.familyId) {
                            familyNickName?.let {
                                if (!TextUtils.isEmpty(familyNickName)) {
                                    info.family?.familyName = familyNickName
                                }
                            }
                            familyPicId?.let {
                                info.family?.familyPicture = familyPicId
                            }
                        }
                    }
                }
                // Writes back whatever getFamilyList returned, including null when there was no
                // cached list.
                Session.setFamilyList(familyList)
                updateFamilyInfoRespMD.postValue(true)
            } else {
                updateFamilyInfoRespMD.postValue(false)
            }
        }
    }

    fun deleteFamily() {
        launch {
            val map = mutableMapOf<String, String>()
            // Builds the same familyId as updateFamilyInfo, with the same empty-string fallback.
            map["familyId"] = if (homeFamilyInfo != null) homeFamilyInfo?.family?.familyId ?: ""
            else ""
            val resp = answerOf(updateDeleteFamilyRespMD) { familyRepository.requestDeleteFamily(map) } ?: return@launch
            if (resp.success) {
                // Works on a copy, removes every entry with the deleted familyId, then stores the
                // copy. With no cached list nothing is stored, but true is still posted.
                Session.getFamilyList()?.toMutableList()?.let {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.family?.familyId == homeFamilyInfo?.family?.familyId) iterator.remove()
                    }
                    Session.setFamilyList(it)
                }
                updateDeleteFamilyRespMD.postValue(true)
            } else {
                updateDeleteFamilyRespMD.postValue(false)
            }
        }
    }

    // Runs the block in viewModelScope and logs any failure instead of propagating it.
    private fun launch(block: suspend () -> Unit): Job {
        // Running in viewModelScope cancels the work when the ViewModel is cleared.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                // A failure of a repository call is reported by its caller; any other failure
                // is only logged here.
                ViseLog.e(e)
            }
        }
    }

    // The call's answer, or null once its thrown failure is logged and posted to [failed] as false.
    private suspend fun <T> answerOf(failed: MutableLiveData<Boolean>, call: suspend () -> T): T? {
        return try {
            call()
        } catch (e: Exception) {
            ViseLog.e(e)
            failed.postValue(false)
            null
        }
    }

    fun quitFamily(userId: String) {
        launch {
            val map = mutableMapOf<String, String>()
            map["familyId"] = if (homeFamilyInfo != null) homeFamilyInfo?.family?.familyId ?: ""
            else ""
            // Names the member to remove, alongside the family id.
            map["familyUserId"] = userId
            val resp = answerOf(updateDeleteFamilyRespMD) { familyRepository.deleteFamilyMember(map) } ?: return@launch
            if (resp.success) {
                // On success the whole family entry is dropped from the cached list, not just the
                // member identified by userId.
                Session.getFamilyList()?.toMutableList()?.let {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.family?.familyId == homeFamilyInfo?.family?.familyId) iterator.remove()
                    }
                    Session.setFamilyList(it)
                }
                updateDeleteFamilyRespMD.postValue(true)
            } else {
                updateDeleteFamilyRespMD.postValue(false)
            }
        }
    }
}
