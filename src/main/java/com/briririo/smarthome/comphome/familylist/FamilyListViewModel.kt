/*
 * Fetches the family list from HomeRepository in viewModelScope and appends an entry named after
 * the user's nickname when the list is not empty. It then stores the list in Session and notifies
 * observers through LiveData flags.
 */
package com.briririo.smarthome.comphome.familylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.comphome.repository.HomeRepository
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyListViewModel(
    private val homeRepository: HomeRepository
) : BaseViewModel() {

    val updateQueryHomeFamilyInfoMD = MutableLiveData<Boolean>()
    val showQueryFamilyListLoading = MutableLiveData<Boolean>()

    /**
     * 查询家庭列表
     */
    fun doQryFamilyList() {
        launch {
            showQueryFamilyListLoading.postValue(true)
            // A null data field makes the !! check throw. The launch wrapper then clears the
            // loading flags, and no update is posted.
            val result = homeRepository.getHomeFamilyInfo()
            // 家庭列表返回数据
            val familyList = result.data as ArrayList<HomeFamilyInfo>?
            // 增加一个添加家庭item 只要有家庭就显示
            if (familyList!!.isNotEmpty()) {
                val familyModel = FamilyModel(familyName = Session.getUserInfo()?.nickName.toString())
                val homeFamilyInfo = HomeFamilyInfo(family = familyModel)
                familyList.add(homeFamilyInfo)
            }
            // Session keeps the list, including the appended entry.
            Session.setFamilyList(familyList)
            showQueryFamilyListLoading.postValue(false)

            // This is posted only after Session is updated, so observers see the new list.
            updateQueryHomeFamilyInfoMD.postValue(true)
        }
    }

    // Runs the block in the view model scope; failures reset the loading state and are logged
    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                // Both loading flags are cleared so that a failed request does not leave either
                // loading indicator set.
                isLoadingProgress.postValue(false)
                showQueryFamilyListLoading.postValue(false)
                ViseLog.e(e)
            }
        }
    }
}
