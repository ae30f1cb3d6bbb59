/*
 * Loads one family's member list through FamilyRepository and reports the outcome on
 * updateFamilyMemberListRespMD. The caller sets homeFamilyInfo before calling
 * queryFamilyMemberList. On success, the list is filtered to members whose state is 1 and stored
 * in memberList before true is posted. Any failure posts false and leaves memberList as it was. A
 * failure is either a response code other than "0" or a throwable caught by the private launch
 * wrapper.
 */
package com.briririo.smarthome.compfamily.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.launch

class FamilyMemberListViewModel(private val familyRepository: FamilyRepository): BaseViewModel() {
    var memberList: List<FamilyMemberModel>? = null
    var homeFamilyInfo: HomeFamilyInfo? = null

    val updateFamilyMemberListRespMD = MutableLiveData<Boolean>()

    // 查询家庭成员列表
    fun queryFamilyMemberList(){
        launch {
            val familyListReq = HashMap<String, String>()
            familyListReq["familyId"] = homeFamilyInfo?.family?.familyId ?: ""
            val queryFamilyListResp =
                familyRepository.requestFamilyMemberList(familyListReq)
            if (queryFamilyListResp.code == "0") {
                // 成功
                val familyMemberList: MutableList<FamilyMemberModel> = ArrayList()
                val familyMemberListFormNet =
                    queryFamilyListResp.data as List<FamilyMemberModel>?
                // 是否存在
                familyMemberListFormNet?.forEach { familyMember ->
                    // 只保留state为1的成员
                    if (1 == familyMember.state){
                        familyMemberList.add(familyMember)
                    }
                }

                // memberList is assigned before postValue, so an observer that reacts to true
                // reads the new list. A null data field gives an empty list here, not null.
                memberList = familyMemberList
                updateFamilyMemberListRespMD.postValue(true)
            } else {
                updateFamilyMemberListRespMD.postValue(false)
            }
        }
    }

    /**
     * 通主线程perform一段代码块
     */
    private fun launch(block:suspend () -> Unit) = viewModelScope.launch {
        // Any throwable, including a failed request or a bad cast, is logged and false is posted,
        // so observers are told the query failed.
        try {
            block()
        }catch (e: Throwable){
            ViseLog.e(e)
            updateFamilyMemberListRespMD.postValue(false)
        }
    }
}
