/*
 * Holds the state of a scene being built and talks to the scene repository for the data needed to
 * build it. Each request method builds a parameter map, calls the repository in a coroutine and
 * posts the result or the server message to LiveData. While picking, the UI sets the current skill
 * and product fields, then adds conditions and actions, which are stamped with those values.
 * requestCreateScene packs the name, trigger type, background and both lists into one JSON package
 * and sends it.
 */
package com.briririo.smarthome.compfamily.scene.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.SceneRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.business.skill.bean.Action
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.business.skill.bean.Condition
import com.briririo.smarthome.data.scene.ConditionInfo
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.scene.SceneCreateDetails
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.api.lab.storage.gson.GsonUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every coroutine here goes through the private launch wrapper below, so thrown errors are logged
 * and flagged rather than crashing the app.
 */
class SceneCreateViewModel constructor(private val repository: SceneRepository) :
    BaseViewModel() {


    //当前添加的条件skill
    var currentConditionSkill: Skill? = null

    //当前添加的条件产品
    var currentConditionProd: SkillProd? = null

    //当前添加的条件
    var currentConditionInfo: ConditionInfo? = null

    //当前添加的动作skill
    var currentActionSkill: Skill? = null

    //当前添加的动作产品
    var currentActionProd: SkillProd? = null

    //当前添加的动作
    var currentActionInfo: ActionInfo? = null

    //当前场景
    var currentScene: Scene? = null

    //当前所在家ID
    var currentFamilyId:String = ""

    //场景名称
    var sceneNameMD = MutableLiveData<String>()

    //当前添加的条件信息
    var conditionInfoList: java.util.ArrayList<ConditionInfo> = arrayListOf()
    /**
     * Each post sends the same mutable conditionInfoList instance, so observers see later edits to
     * it too.
     */
    var conditionInfoListMD = MutableLiveData<java.util.ArrayList<ConditionInfo>>()

    //当前添加的动作信息
    var actionInfoList: java.util.ArrayList<ActionInfo> = arrayListOf()
    /**
     * Like conditionInfoListMD, each post sends the same actionInfoList instance.
     */
    var actionInfoListMD = MutableLiveData<java.util.ArrayList<ActionInfo>>()

    //条件产品信息返回结果
    var conditionProdListMD = MutableLiveData<List<SkillProd>>()

    //动作产品信息返回结果
    var actionProdListMD = MutableLiveData<List<SkillProd>>()

    //派发SKILL LIST
    var isDispenseSkillMD = MutableLiveData<Boolean>()

    //条件技能信息返回结果
    var conditionSkillListMD = MutableLiveData<List<Skill>>()

    //动作技能信息返回结果
    var actionSkillListMD = MutableLiveData<List<Skill>>()

    //创建场景返回
    var createSuccessSceneIdMD = MutableLiveData<String>()

    //家里所有的设备
    var familyDeviceListMD = MutableLiveData<List<DeviceModel>>()

    //家里所有的场景
    var familySceneListMD = MutableLiveData<List<Scene>>()

    //限定的人员
    var currentMemberList = arrayListOf<FamilyMemberModel>()

    //家庭人员列表
    var familyMemberListMD = MutableLiveData<List<FamilyMemberModel>>()

    //系统默认随机背景
    var sceneRandomBackground: String = ""

    //触发类型
    var triggerTypeMD = MutableLiveData(0)


    /**
     * 查询场景中可作为条件的产品列表
     */
    fun requestConditionProductList(familyId: String, sceneFrom: Int) {
        // Runs in viewModelScope through the private wrapper, so the request is cancelled when the
        // ViewModel is cleared.
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneFrom"] = sceneFrom.toString()

            val response = repository.getConditionProductList(map)
            // A code of 0 counts as success; any other code sends the server msg to the shared
            // error LiveData instead.
            if (response.code == 0) {
                // 返回数据成功
                conditionProdListMD.postValue(response.data)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * 查询场景中智能设备的可执行技能,传了devicePid就是仅查单个设备的可执行技能
     */
    fun requestConditionSkillList(
        familyId: String,
        prodId: String,
        sceneFrom: Int,
        devicePid: String? = null
    ) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["prodId"] = prodId
            map["sceneFrom"] = sceneFrom.toString()
            // devicePid is only added when given, so a null value asks for the skills of the whole
            // product.
            devicePid?.let {
                map["devicePid"] = it
            }
            val response = repository.getConditionSkillList(map)
            if (response.code == 0) {
                // 返回数据成功
                conditionSkillListMD.postValue(response.data)
                // The flag is set after the skill list is posted, so an observer of it can read
                // the list that was just set.
                isDispenseSkillMD.postValue(true)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * 查询场景中智能设备分类列表
     */
    fun requestActionProductList(familyId: String, sceneFrom: Int) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            map["sceneFrom"] = sceneFrom.toString()

            val response = repository.getActionProductList(map)
            if (response.code == 0) {
                // 返回数据成功
                actionProdListMD.postValue(response.data)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * 查询场景中智能设备的可执行技能,传了devicePid就是仅查单个设备的可执行技能
     */
    fun requestActionSkillList(
        familyId: String,
        prodId: String?,
        sceneFrom: Int,
        devicePid: String?
    ) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            // The map only holds non-null strings, so a null prodId is sent as an empty string.
            map["prodId"] = if (prodId == null) "" else prodId
            map["sceneFrom"] = sceneFrom.toString()
            devicePid?.let {
                map["devicePid"] = it
            }
            val response = repository.getActionSkillList(map)
            if (response.code == 0) {
                // 返回数据成功
                actionSkillListMD.postValue(response.data)
                // Only code 0 is handled here, so a failed call posts nothing to either LiveData.
                isDispenseSkillMD.postValue(true)

            }
        }
    }

    /**
     * Unlike the other requests, this one sends no token and judges the result with the success
     * extension rather than the code.
     */
    fun getDeviceListByIdentifier(familyId: String, identifier: String) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["familyId"] = familyId
            map["identifier"] = identifier
            val response = repository.getDeviceListByIdentifier(map)
            if (response.success) {
                // 返回数据成功
                familyDeviceListMD.postValue(response.data)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }


    /**
     * 拼装当前本地的 condition info
     */
    fun addLocalConditionInfo(condition: Condition) {
        // The new entry takes whatever currentConditionSkill and currentConditionProd hold now, so
        // the UI must set them before calling this; either one may be null.
        val conditionInfo = ConditionInfo()
        conditionInfo.apply {
            skill = currentConditionSkill
            product = currentConditionProd
            condition.run {
                this@apply.condition = this
            }
        }
        // The list is not checked for duplicates, so adding the same condition twice gives two
        // entries.
        conditionInfoList.add(conditionInfo)
        conditionInfoListMD.postValue(conditionInfoList)
    }

    /**
     * 删除condionInfo
     */
    fun removeLocalConditionInfo(conditionInfo: ConditionInfo) {
        // Removes the first element equal to the argument; if none matches, the list stays the
        // same but is still posted.
        conditionInfoList.remove(conditionInfo)
        conditionInfoListMD.postValue(conditionInfoList)
    }


    /**
     * 拼装当前本地的 action info
     */
    fun addLocalActionInfo(action: Action) {
        // As with conditions, the current action skill and product must be set before this call,
        // or null values are stored.
        val actionInfo = ActionInfo()
        actionInfo.apply {
            skill = currentActionSkill
            product = currentActionProd
            action.run {
                this@apply.action = this
            }
        }
        actionInfoList.add(actionInfo)
        actionInfoListMD.postValue(actionInfoList)
    }

    fun removeLocalActionInfo(actionInfo: ActionInfo) {
        // Removes the first equal element, and the list is posted again even when nothing was
        // removed.
        actionInfoList.remove(actionInfo)
        actionInfoListMD.postValue(actionInfoList)
    }

    /**
     * 获取家庭人员列表
     */
    fun requestFamilyMemberList(familyId: String) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId

            val response = repository.getFamilyUserList(map)
            if (response.code == 0) {
                // 返回数据成功
                familyMemberListMD.postValue(response.data)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * 获取家庭全部设备列表
     */
    fun requestFamilyDeviceList(familyId: String) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId

            val response = repository.getFamilyDeviceList(map)
            if (response.code == 0) {
                // 返回数据成功
                familyDeviceListMD.postValue(response.data)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }


    /**
     * 获取家庭的场景列表
     */
    fun requestFamilySceneList(familyId: String) {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId

            val response = repository.getFamilySceneList(map)
            if (response.code == 0) {
                // 返回数据成功
                familySceneListMD.postValue(response.data)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * 创建场景
     */
    fun requestCreateScene(familyId: String) {
        // The package is built on the calling thread from the lists as they are now; only sending
        // it runs in the coroutine.
        val scenePkg = SceneCreateDetails()
        val scene: Scene = Scene().apply {
            enable = 1
            // triggerTypeMD starts at 0, so this is 0 unless the UI changed it.
            sceneTriggerType = triggerTypeMD.value
            sceneType = 0
            sceneFrom = 0
            sceneName = sceneNameMD.value.toString()
            sceneBackground = sceneRandomBackground
            // 仅有一个手动执行条件时为手动场景
            if (conditionInfoList.size == 1 && conditionInfoList[0].skill?.identifier == "uniManual") {
                sceneType = 1
            } else {
                sceneType = 0
            }
        }
        scenePkg.scene = scene

        //处理conditions
        for (conditionInfo in conditionInfoList) {
            // The condition object in the list is changed in place, so its skillId and prodId are
            // overwritten with those of the stored skill and product, or set to null when those
            // are null.
            conditionInfo.condition?.skillId = conditionInfo.skill?.skillId
            conditionInfo.condition?.prodId = conditionInfo.product?.prodId
            // A null condition throws here, before the coroutine starts, so the wrapper's catch
            // does not handle it.
            scenePkg.conditions.add(conditionInfo.condition!!)
        }

        //处理actions
        for (actionInfo in actionInfoList) {
            actionInfo.action?.skillId = actionInfo.skill?.skillId
            actionInfo.action?.prodId = actionInfo.product?.prodId
            scenePkg.actions.add(actionInfo.action!!)
        }
        this.launch {
            val map: HashMap<String, String> = hashMapOf()
            map["token"] = Session.getCurrentUserToken()
            map["familyId"] = familyId
            // The whole package is sent as a single JSON string under the scenePkg key.
            val gsonString = GsonUtil.gson().toJson(scenePkg)
            map["scenePkg"] = gsonString

            val response = repository.requestCreateScene(map)
            if (response.code == 0) {
                // 返回数据成功
                val sceneId = response.data.sceneId
                createSuccessSceneIdMD.postValue(sceneId)
            } else {
                updateNetworkDataErrorMD.postValue(response.msg)
            }
        }
    }

    fun requestRandomSceneBackground() {
        this.launch {
            val map = hashMapOf<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["keyWord"] = "scene"
            val response = repository.requestSystemDefaultBgRandom(map)
            if (response.success) {
                // The path is stored in a plain field, not LiveData. requestCreateScene reads it,
                // so a scene created before this returns keeps the field's current value, which
                // starts empty.
                sceneRandomBackground = response.data.imgPath
            }
        }
    }


    /**
     * Wraps every request: any Throwable from the block is logged and isNetworkError is set to
     * true, so failures that throw go there. A non-zero response code goes to
     * updateNetworkDataErrorMD instead.
     */
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            ViseLog.e(t)
            isNetworkError.postValue(true)
        }
    }
}
