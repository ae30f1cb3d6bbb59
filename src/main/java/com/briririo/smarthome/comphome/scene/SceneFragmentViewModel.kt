/*
 * Drives the scene screen by calling SceneRepository inside launchNet or launchNet2 blocks and
 * reporting results through LiveData. A scene toggle posts a SwitchSetStatus with the list
 * position, server code and requested state. A detail query stores its data in mSceneDetails
 * before posting true. The family query posts its list only when the code is 0.
 */
package com.briririo.smarthome.comphome.scene

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.comphome.repository.SceneRepository
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.scene.SceneDetails
import com.vlog.ViseLog

class SceneFragmentViewModel(val sceneListFactory: SceneRepository) : BaseViewModel() {

    var mSceneDetails: SceneDetails? = null

    val updateSceneDetailRespMD = MutableLiveData<Boolean>()

    val familySceneListAndDetailLiveData = MutableLiveData<List<SceneDetails>>()

    val updateSceneSwitchSuccessMD = MutableLiveData<SwitchSetStatus>()

    //设置场景状态
    fun requestSceneSwitch(scene: Scene?, status: Int, position: Int) {
        // A null scene sends empty familyId and sceneId; the server code is posted as is, so
        // observers judge success from status.
        launchNet(block = {
            val map = HashMap<String, String>()
            map["familyId"] = scene?.familyId ?: ""
            map["sceneId"] = scene?.sceneId ?: ""
            map["enable"] = status.toString()

            val sceneSwitches = sceneListFactory.switchSceneEnable(map)
            val result = SwitchSetStatus()
            result.position = position
            result.status = sceneSwitches.code
            result.enable = status
            updateSceneSwitchSuccessMD.postValue(result)
        })
    }

    fun querySceneDetail(familyId: String, sceneId: String) {
        launchNet(block = {
            val map = HashMap<String, String>()
            map["familyId"] = familyId
            map["sceneId"] = sceneId

            val baseTResp = sceneListFactory.requestSceneDetail(map)
            ViseLog.i("场景查询返回：${baseTResp}")

            if (baseTResp.code == 0) {
                // Set before posting true, because observers read this field then; on failure it
                // keeps its previous value.
                mSceneDetails = baseTResp.data

                updateSceneDetailRespMD.postValue(true)
            } else updateSceneDetailRespMD.postValue(false)
        })
    }

    fun getFamilySceneListAndDetail(familyId: String) {
        launchNet2({
            val map = HashMap<String, String>()
            map["familyId"] = familyId

            val baseTResp = sceneListFactory.getFamilySceneListAndDetail(map)

            // On a non-zero code nothing is posted, so observers keep the last list.
            if (baseTResp.code == 0) {
                familySceneListAndDetailLiveData.postValue(baseTResp.data)
            }
        })
    }
}
