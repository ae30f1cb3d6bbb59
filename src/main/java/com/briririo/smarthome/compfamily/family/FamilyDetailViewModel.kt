/*
 * Holds the selected family's HomeFamilyInfo and FamilyDetailModel, which FamilyDetailFragment
 * writes and reads.
 */
package com.briririo.smarthome.compfamily.family

import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.family.FamilyDetailModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 描述：当前选中的家庭信息
 */
class FamilyDetailViewModel(
    private val familyRepository: FamilyRepository
) : BaseViewModel() {

    /**
     * Runs block in viewModelScope and logs any Throwable instead of passing it on, so a failure
     * ends only that job.
     */
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e)
        }
    }

    /**
     * 当前选中的家庭信息
     */
    var homeFamilyInfo: HomeFamilyInfo? = null

    /**
     * Stays null until the fragment copies it from FamilyViewModel. The card click handlers do not
     * navigate while it is null.
     */
    var familyDetailModel: FamilyDetailModel? = null
}
