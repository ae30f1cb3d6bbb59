/*
 * Keeps the selected family's state and loads its details from FamilyRepository. Callers set
 * homeFamilyInfo first, because queryFamilyInfo takes the family id from it. The fetched
 * FamilyDetailModel is stored, and its scenes are split into the system and custom lists. The
 * outcome is posted to updateFamilyInfoRespMD as true or false.
 */
package com.briririo.smarthome.compfamily.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.family.FamilyDetailModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.success
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyViewModel(private val familyRepository: FamilyRepository) : BaseViewModel() {

    var homeFamilyInfo: HomeFamilyInfo? = null //跟当前家庭相关的信息

    var sFamilyDetailModel: FamilyDetailModel? = null //当前家庭的详细信息

    var sSystemSceneList: MutableList<Scene>? = null //系统场景列表
    var sCustomSceneList: MutableList<Scene>? = null //用户自定义场景列表
    var currentSceneType: String? = null

    var updateHomeFamilyInfoMD: MutableLiveData<Boolean> =
        MutableLiveData() //家庭信息已更新
    val updateFamilyInfoRespMD: MutableLiveData<Boolean> =
        MutableLiveData() //获取家庭信息的结果

    /**
     * 获取family info
     */
    fun queryFamilyInfo() {
        // If the repository call throws, the wrapper only logs the error, and nothing is posted to
        // updateFamilyInfoRespMD.
        launch {
            val param = HashMap<String, String>()
            // With no homeFamilyInfo or family, the request goes out with an empty familyId.
            param["familyId"] = homeFamilyInfo?.family?.familyId ?: ""
            val result = familyRepository.requestFamilyInfo(param)
            if (result.success) {
                val familyDetailModel = result.data as FamilyDetailModel?
                sFamilyDetailModel = familyDetailModel
                val sceneList = familyDetailModel?.sceneList
                filterScene(sceneList)
                updateFamilyInfoRespMD.postValue(true)
            } else {
                updateFamilyInfoRespMD.postValue(false)
            }
        }
    }

    /**
     * 筛选scene列表，包括用户自定义场景列表，系统场景列表
     */
    private fun filterScene(sceneList: MutableList<Scene>?) {
        // Both lists are created once, then cleared and refilled on every call, so anyone holding
        // them sees the new contents. A sceneFrom of 1 goes to the system list and 0 to the custom
        // list, and any other value is dropped. For example, values [1, 0, 2] give one system
        // scene and one custom scene. A null sceneList leaves both lists empty.
        if (null == sCustomSceneList) {
            sCustomSceneList = ArrayList()
        }
        if (null == sSystemSceneList) {
            sSystemSceneList = ArrayList()
        }
        sSystemSceneList?.clear()
        sCustomSceneList?.clear()
        sceneList?.let {
            for (scene in sceneList) {
                val sceneFrom = scene.sceneFrom
                if (sceneFrom == 1) {
                    sSystemSceneList?.add(scene)
                } else if (sceneFrom == 0) {
                    sCustomSceneList?.add(scene)
                }
            }
        }
    }

    /**
     * Runs the block in viewModelScope, so it is cancelled together with the ViewModel. Any
     * Throwable is logged instead of propagating.
     */
    private fun launch(catchBlock: (suspend () -> Unit)): Job {
        return viewModelScope.launch {
            try {
                catchBlock()
            } catch (e: Throwable) {
                ViseLog.e(e)
            }
        }
    }
}
