/*
 * Holds the scene-editing state for one scene and sends each edit to SceneRepository as a flat
 * string map that carries the session token. Each request runs in the private launch wrapper on
 * viewModelScope and checks the result code. Success is reported through the feature LiveData
 * fields; failure usually goes to the inherited updateNetworkDataErrorMD. Updates and deletes of a
 * scene, condition or action also post an EvSceneStatus on the default EventBus so that other
 * subscribers can follow the change. requestSceneDetail reads currentFamilyId and currentSceneId,
 * so callers must set both before calling it.
 */
package com.briririo.smarthome.compfamily.scene

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.SceneRepository
import com.briririo.smarthome.data.family.RandomImgBean
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SceneViewModel(private val repository: SceneRepository) : BaseViewModel(){

    /**
     * requestSceneDefaultBgList sends its type argument unchanged as keyWord, so these fixed
     * strings go out exactly as written.
     */
    companion object {
        const val BG_TYPE_FAMILY = "family"
        const val BG_TYPE_SCENE = "scene"
    }

    /**
     * This is a copy of the last detail loaded by requestSceneDetail, and it stays null until that
     * request succeeds. requestChangeSceneConditionTrigger edits the object held in sceneDetailMD
     * and does not update this copy.
     */
    var currentSceneDetails : SceneDetails? = null
    /**
     * Both ids start empty, and requestSceneDetail sends them as they are, so an unset id reaches
     * the server as an empty string.
     */
    var currentFamilyId = ""
    var currentSceneId = ""

    var sceneDetailMD = MutableLiveData<SceneDetails>()
    var sceneDefaultBgListMD = MutableLiveData<List<RandomImgBean>>()
    /**
     * Two methods post to this flag: scene updates and family-picture updates. An observer cannot
     * tell which request finished. postValue also keeps only the last value when several arrive
     * before the main thread runs.
     */
    var sceneUpdateSuccessFinishMD = MutableLiveData<Boolean>()
    var sceneConditionAddSuccessMD = MutableLiveData<Boolean>()
    var sceneConditionUpdateSuccessMD = MutableLiveData<Boolean>()
    var sceneActionAddSuccessMD = MutableLiveData<Boolean>()
    var sceneActionUpdateSuccessMD = MutableLiveData<Boolean>()
    /**
     * Deleting a condition and deleting an action both post true here. The EventBus status is the
     * only thing that tells the two apart.
     */
    var sceneConditionOrActionDeleteSuccessMD = MutableLiveData<Boolean>()
    var sceneDeleteSuccessFinishMD = MutableLiveData<Boolean>()

    fun requestSceneDetail() {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = currentFamilyId
            map["sceneId"] = currentSceneId
            val result = repository.requestSceneDetail(map)
            if (result.code == 0) {
                // The cache is set before posting, so code reacting to sceneDetailMD can already
                // read currentSceneDetails.
                currentSceneDetails = result.data
                sceneDetailMD.postValue(result.data)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestSceneDefaultBgList(type: String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["keyWord"] = type
            val result = repository.requestSystemDefaultBgList(map)
            if (result.code == 0) {
                sceneDefaultBgListMD.postValue(result.data)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestUpdateScene(familyId : String ,sceneId: String,sceneName : String,sceneBackground: String) {
        launch {
            // The loading flag is cleared after the repository call on both branches. If the call
            // throws, the launch wrapper clears it instead.
            isLoadingProgress.postValue(true)
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            map["sceneName"] = sceneName
            map["sceneBackground"] = sceneBackground
            val result = repository.updateSceneInfo(map)
            isLoadingProgress.postValue(false)
            if (result.code == 0) {
                sceneUpdateSuccessFinishMD.postValue(true)
                // The event carries status 2 together with the new name, background and scene id,
                // so subscribers can apply the change without reloading.
                val evSceneStatus = EvSceneStatus()
                evSceneStatus.status = 2
                evSceneStatus.sceneName = sceneName
                evSceneStatus.sceneBg = sceneBackground
                evSceneStatus.sceneId = sceneId
                EventBus.getDefault().post(evSceneStatus)
            } else {
                // This failure posts false on the shared flag and does not use
                // updateNetworkDataErrorMD, so the server message is not shown.
                sceneUpdateSuccessFinishMD.postValue(false)
            }
        }
    }

    /**
     * This request builds its map without a token. familyPicture is added only when familyPicId is
     * non-empty. For example, familyId "f1" with familyPicId "" sends just familyId "f1".
     */
    fun requestUpdateFamilyInfo(familyId: String? ,familyPicId:String? = "") {
        launch {
            isLoadingProgress.postValue(true)
            val map = mutableMapOf<String, String>()
            map["familyId"] = familyId ?: ""
            if(!TextUtils.isEmpty(familyPicId)) map["familyPicture"] = familyPicId ?: ""
            val result = repository.requestUpdateFamily(map)
            ViseLog.i("更新家庭信息返回："+result)
            isLoadingProgress.postValue(false)
            // Unlike the other methods, this one compares the result code with the string "0".
            if (result.code == "0") {
                val familyList = Session.getFamilyList()
                familyList?.forEach {
                    // The cached family list is patched only for the matching family and only when
                    // a picture id was given. Otherwise the list is saved back unchanged.
                    if (it.family?.familyId == familyId && !familyPicId.isNullOrEmpty()) {
                        it.family?.familyPicture = familyPicId
                    }
                }
                // The whole list is written back, including when getFamilyList returned null.
                Session.setFamilyList(familyList)
                sceneUpdateSuccessFinishMD.postValue(true)
            } else {
                sceneUpdateSuccessFinishMD.postValue(false)
            }
        }
    }

    fun requestChangeSceneConditionTrigger(familyId : String,sceneId: String,triggerType : Int) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            map["triggerType"] = triggerType.toString()
            val result = repository.updateSceneTriggerType(map)
            if (result.code == 0) {
                // The current detail object is changed in place and then reposted so observers see
                // the new trigger type. If sceneDetailMD holds no value, the safe calls skip the
                // edit and null is posted.
                sceneDetailMD.value?.scene?.sceneTriggerType = triggerType
                sceneDetailMD.postValue(sceneDetailMD.value)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestDeleteScene(familyId : String,sceneId: String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            val result = repository.requestDeleteScene(map)
            if (result.code == 0) {
                // The finish flag is posted before the event, with status 1 and the scene id.
                sceneDeleteSuccessFinishMD.postValue(true)
                val evSceneStatus = EvSceneStatus()
                evSceneStatus.status = 1
                evSceneStatus.sceneId = sceneId
                EventBus.getDefault().post(evSceneStatus)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestAddSceneCondition(familyId : String,sceneId: String,conditionJson : String,type:Int) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            map["condition"] = conditionJson
            // type goes out as sceneType in decimal text. For example, 1 becomes "1".
            map["sceneType"] = type.toString()
            val result = repository.requestAddSceneCondition(map)
            if (result.code == 0) {
                sceneConditionAddSuccessMD.postValue(true)
            } else {
                ViseLog.e(result)
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestUpdateSceneCondition(familyId : String,sceneId: String,conditionId:String?,conditionJson : String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            // A null conditionId goes out as an empty string instead of leaving the key out.
            map["conditionId"] = conditionId ?: ""
            map["condition"] = conditionJson
            val result = repository.requestUpdateSceneCondition(map)
            if (result.code == 0) {
                sceneConditionUpdateSuccessMD.postValue(true)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestDeleteSceneCondition(familyId : String,sceneId: String,conditionId: String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            map["conditionId"] = conditionId
            val result = repository.requestDeleteSceneCondition(map)
            if (result.code == 0) {
                sceneConditionOrActionDeleteSuccessMD.postValue(true)
                val evSceneStatus = EvSceneStatus()
                // Subscribers receive status 5 with both the condition id and the scene id.
                evSceneStatus.status = 5
                evSceneStatus.conditionId = conditionId
                evSceneStatus.sceneId = sceneId
                EventBus.getDefault().post(evSceneStatus)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestAddSceneAction(familyId : String,sceneId: String, actionJson : String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            map["action"] = actionJson
            val result = repository.requestAddSceneAction(map)
            if (result.code == 0) {
                sceneActionAddSuccessMD.postValue(true)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestUpdateSceneAction(familyId : String,sceneId: String,actionId: String?,actionJson : String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            // This mirrors requestUpdateSceneCondition: a null actionId is sent as "".
            map["actionId"] = actionId ?: ""
            map["action"] = actionJson
            val result = repository.requestUpdateSceneAction(map)
            if (result.code == 0) {
                sceneActionUpdateSuccessMD.postValue(true)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    fun requestDeleteSceneAction(familyId : String,sceneId: String, actionId : String) {
        launch {
            val map = HashMap<String,String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            map["actionId"] = actionId
            val result = repository.requestDeleteSceneAction(map)
            if (result.code == 0) {
                sceneConditionOrActionDeleteSuccessMD.postValue(true)
                val evSceneStatus = EvSceneStatus()
                // Status 8 with the action id lets subscribers tell an action delete from the
                // condition delete above.
                evSceneStatus.status = 8
                evSceneStatus.actionId = actionId
                evSceneStatus.sceneId = sceneId
                EventBus.getDefault().post(evSceneStatus)
            } else {
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * Wraps every request so any Throwable from the repository or from map building is logged and
     * swallowed. In that case no success or error LiveData is posted; only isLoadingProgress is
     * reset to false, so a spinner does not stay up.
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            isLoadingProgress.postValue(false)
            ViseLog.e(e)
        }
    }

}
