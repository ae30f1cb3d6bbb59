/*
 * Holds state for the family member screens and has no logic of its own: a creator id, a member
 * list, family info, a fromLive flag and a Boolean LiveData. The LiveData is created once in init
 * for callers to observe or post to.
 */
package com.briririo.smarthome.compfamily.member

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.HomeFamilyInfo

class FamilyMemberViewModel(): BaseViewModel() {
    var sCreatorId: String? = null // 创建者id
    var sMemberList: List<FamilyMemberModel>? = null
    var homeFamilyInfo: HomeFamilyInfo? = null

    var updateHomeFamilyInfoMD: MutableLiveData<Boolean>
    var fromLive: Boolean = false


    init {
        updateHomeFamilyInfoMD = MutableLiveData<Boolean>()
    }
}
