/*
 * Sends a request to enable or disable one scene of the current family and reports a failed switch
 * through LiveData. homeFamilyInfo must be set before requestSceneSwitch is called, or the family
 * id is sent as an empty string; a response code other than "0" posts the server message to the
 * shared network-error LiveData and true to updateSceneSwitchErrorMD.
 */
package com.briririo.smarthome.compfamily.scenelist

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.SceneRepository
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.scene.Scene

class FamilySceneListViewModel constructor(
    private val sceneListFactory: SceneRepository
) : BaseViewModel() {

    /**
     * 场景是否启用失败
     */
    val updateSceneSwitchErrorMD = MutableLiveData<Boolean>()

    var homeFamilyInfo: HomeFamilyInfo? = null


    /**
     * 切换场景开关
     */
    fun requestSceneSwitch(scene: Scene, status: Int) {
        launchNet {
            val map = HashMap<String, String>().apply {
                this["familyId"] = homeFamilyInfo?.family?.familyId ?: ""
                this["sceneId"] = scene.sceneId ?: ""
                // The status is passed through as its decimal text, so 1 becomes "1"; no range
                // check is made here.
                this["enable"] = status.toString()
            }
            val msg = sceneListFactory.switchSceneEnable(map)
            if ("0" != msg.code.toString()) {
                updateNetworkDataErrorMD.postValue(msg.msg)
                updateSceneSwitchErrorMD.postValue(true)
            }
        }
    }

}
