/*
 * Reloads the home family list and stores it in Session, then posts true to
 * updateQueryHomeFamilyInfoMD. The network call runs on Dispatchers.IO through getHomeFamilyInfo,
 * and the list is handled after withContext returns.
 */
package com.briririo.smarthome.compfamily.addfamily

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.manager.HomeNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @ClassName FamilyAddViewModel
 */
class FamilyAddViewModel : BaseViewModel() {
    val updateQueryHomeFamilyInfoMD = MutableLiveData<Boolean>()

    fun doQryFamilyList() {
        launch {
            val homeFamily: BaseTResp<List<HomeFamilyInfo>> =
                getHomeFamilyInfo()
            // Cast to ArrayList so the personal entry can be appended; a response without data
            // leaves the stored list as it was.
            val homeFamilyList: ArrayList<HomeFamilyInfo> =
                homeFamily.data as ArrayList<HomeFamilyInfo>? ?: return@launch
            //添加个人模式，必须放到数组最后
            if (homeFamilyList.size > 0) {
                // Only reached for a non-empty list. With two families the stored list has three
                // entries, and the last one carries the user's nickname. An empty list is stored
                // empty with no personal entry. Without user info the nickname becomes the text
                // "null".
                val familyModel =
                    FamilyModel(0, null, Session.getUserInfo()?.nickName.toString(), null, null, null, 0, 0, 0)
                val personalFamilyInfo = HomeFamilyInfo(0, null, null, familyModel)
                homeFamilyList.add(personalFamilyInfo)
            }
            Session.setFamilyList(homeFamilyList)
            updateQueryHomeFamilyInfoMD.postValue(true)
        }
    }

    private suspend fun getHomeFamilyInfo(): BaseTResp<List<HomeFamilyInfo>> {
        return withContext(Dispatchers.IO) {
            HomeNetworkSource.getInstance().getHomeFamilyInfo()
        }
    }
}
