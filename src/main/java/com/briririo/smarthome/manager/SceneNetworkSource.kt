/*
 * Wraps scene, family and material web endpoints as suspend calls for coroutine callers. One
 * shared instance, made lazily by getInstance, holds three service proxies that ServiceCreator
 * builds when that instance is created. Each method hands its parameter map unchanged to the
 * matching service method and awaits the reply, so keys and values must already be in the form the
 * endpoint expects. Most replies come back as BaseTResp, but scene execution, its status check and
 * the family update use BaseResult, so callers unwrap the two envelopes differently.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.api.RequestMangerImpl
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.SceneExecuteCheckData
import com.briririo.smarthome.data.SceneInfoModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.RandomImgBean
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.scene.SceneCreateResponse
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.FamilyService
import com.briririo.smarthome.network.api.MaterialService
import com.briririo.smarthome.network.api.SceneService

/**
 * The private constructor leaves getInstance as the only way to get an instance from outside, so
 * callers share whatever instance it holds.
 */
class SceneNetworkSource private constructor() : BaseNetworkSource(), RequestMangerImpl {

    /**
     * Proxy for family endpoints: scene deletion, execution and its status check, family member,
     * device and scene lists, and the family update go through it, not through sceneService.
     */
    private var familyService: FamilyService =
        ServiceCreator.create(FamilyService::class.java)

    /**
     * Proxy for scene editing: details, info and trigger updates, conditions, actions, product and
     * skill lists, creation and enable switching.
     */
    private var sceneService: SceneService =
        ServiceCreator.create(SceneService::class.java)

    /**
     * Used only by the two system background image calls.
     */
    private var materialService: MaterialService =
        ServiceCreator.create(MaterialService::class.java)

    companion object {

        // Null until the first getInstance call, then holds the shared instance.
        private var network: SceneNetworkSource? = null

        fun getInstance(): SceneNetworkSource {
            // Fast path: once the instance exists, callers return it without taking the lock.
            if (network == null) {
                // Locking on the class object lets only one thread at a time run the check and
                // creation below.
                synchronized(SceneNetworkSource::class.java) {
                    // Second check under the lock, so a thread that waited here reuses the
                    // instance another thread just made.
                    if (network == null) network = SceneNetworkSource()
                }
            }
            // Non-null here, because the branch above assigns network whenever it was null.
            return network!!
        }
    }

    /*** 删除场景 */
    suspend fun requestDeleteScene(parameterMap: Map<String, String>): BaseTResp<String> {
        // Although it acts on a scene, deletion goes through familyService.
        return familyService.requestDeleteScene(parameterMap).await()
    }

    /***
     * 加载场景详细信息
     */
    suspend fun getSceneDetail(parameterMap: Map<String, String>): BaseTResp<SceneDetails> {
        return sceneService.getSceneDetail(parameterMap).await()
    }

    /**
     *  获取系统默认背景图列表
     */
    suspend fun requestSystemDefaultBgList(parameterMap: Map<String, String>): BaseTResp<List<RandomImgBean>> {
        // Returns a list of RandomImgBean, while requestSystemDefaultBgRandom below returns a
        // single one of the same type.
        return materialService.getSystemDefaultBgList(parameterMap).await()
    }

    /**
     *  获取系统默认背景图随机
     */
    suspend fun requestSystemDefaultBgRandom(parameterMap: Map<String, String>): BaseTResp<RandomImgBean> {
        return materialService.getSystemDefaultBgRandom(parameterMap).await()
    }

    /**
     * 更新场景信息接口
     * 场景名称图标图片更新
     */
    suspend fun updateSceneInfo(parameterMap: Map<String, String?>): BaseTResp<ImageFileBean> {
        // The only map here whose values may be null, so callers can put null entries in it
        // without filtering them first; the reply carries an ImageFileBean.
        return sceneService.updateSceneInfo(parameterMap).await()
    }

    /**
     * 更新场景触发方式
     */
    suspend fun updateSceneTriggerType(parameterMap: Map<String, String>): BaseTResp<String> {
        return sceneService.updateSceneTriggerType(parameterMap).await()
    }

    /***
     *  新增场景条件
     */
    suspend fun requestAddSceneCondition(parameterMap: Map<String, String>): BaseTResp<Any> {
        // Adds and updates of conditions and actions return BaseTResp<Any>, so callers must cast
        // the data themselves; the deletes return BaseTResp<String>.
        return sceneService.requestAddSceneCondition(parameterMap).await()
    }

    /***
     *  更新场景条件
     */
    suspend fun requestUpdateSceneCondition(parameterMap: Map<String, String>): BaseTResp<Any> {
        return sceneService.requestUpdateSceneCondition(parameterMap).await()
    }

    /***
     *  删除场景条件
     */
    suspend fun requestDeleteSceneCondition(parameterMap: Map<String, String>): BaseTResp<String> {
        return sceneService.requestDeleteSceneCondition(parameterMap).await()
    }

    /***
     *  新增动作
     */
    suspend fun requestAddSceneAction(parameterMap: Map<String, String>): BaseTResp<Any> {
        return sceneService.requestAddSceneAction(parameterMap).await()
    }

    /***
     *  更新动作
     */
    suspend fun requestUpdateSceneAction(parameterMap: Map<String, String>): BaseTResp<Any> {
        return sceneService.requestUpdateSceneAction(parameterMap).await()
    }

    /***
     *  删除动作
     */
    suspend fun requestDeleteSceneAction(parameterMap: Map<String, String>): BaseTResp<String> {
        return sceneService.requestDeleteSceneAction(parameterMap).await()
    }


    /*** 获取条件商品列表 */
    suspend fun getConditionProductList(parameterMap: Map<String, String>): BaseTResp<List<SkillProd>> {
        // Condition and action product lists share the SkillProd type and their skill lists share
        // Skill; only the service method differs.
        return sceneService.getConditionProductList(parameterMap).await()
    }

    /*** 获取条件功能列表 */
    suspend fun getConditionSkillList(parameterMap: Map<String, String>): BaseTResp<List<Skill>> {
        return sceneService.getConditionSkillList(parameterMap).await()
    }

    /*** 获取动作商品列表 */
    suspend fun getActionProductList(parameterMap: Map<String, String>): BaseTResp<List<SkillProd>> {
        return sceneService.getActionProductList(parameterMap).await()
    }

    /*** 获取动作功能列表 */
    suspend fun getActionSkillList(parameterMap: Map<String, String>): BaseTResp<List<Skill>> {
        return sceneService.getActionSkillList(parameterMap).await()
    }

    /*** 创建场景 */
    suspend fun requestCreateScene(parameterMap: Map<String, String>): BaseTResp<SceneCreateResponse> {
        return sceneService.requestCreateScene(parameterMap).await()
    }

    /*** 获取家庭用户列表 */
    suspend fun getFamilyUserList(parameterMap: Map<String, String>): BaseTResp<List<FamilyMemberModel>> {
        return familyService.getFamilyUserList(parameterMap).await()
    }

    /*** 根据设备分类获取设备列表 */
    suspend fun getFamilyDeviceList(parameterMap: Map<String, String>): BaseTResp<List<DeviceModel>> {
        return familyService.getFamilyDeviceList(parameterMap).await()
    }

    /*** 获取创建家庭添加设备列表 */
    suspend fun getDeviceListForAddFamily(parameterMap: Map<String, String>): BaseTResp<List<DeviceModel>> {
        return familyService.getDeviceListForAddFamily(parameterMap).await()
    }

    /*** 获取家庭场景列表 */
    suspend fun getFamilySceneList(parameterMap: Map<String, String>): BaseTResp<List<Scene>> {
        return familyService.getFamilySceneList(parameterMap).await()
    }

    /*** 执行场景 */
    suspend fun requestExecuteScene(parameterMap: Map<String, String>): BaseResult<SceneInfoModel> {
        // Returns BaseResult rather than BaseTResp, carrying a SceneInfoModel.
        return familyService.requestExecuteScene(parameterMap).await()
    }

    /*** 执行场景结果检测 */
    suspend fun checkExecuteSceneStatus(parameterMap: Map<String, String>): BaseResult<SceneExecuteCheckData?> {
        // The data type is nullable, so a reply may carry no SceneExecuteCheckData and callers
        // must handle null.
        return familyService.checkExecuteSceneStatus(parameterMap).await()
    }

    /*** 启用禁用场景 */
    suspend fun switchSceneEnable(parameterMap: Map<String, String>): BaseTResp<String> {
        return sceneService.switchSceneEnable(parameterMap).await()
    }

    /*** 更新家庭信息 */
    suspend fun requestUpdateFamily(parameterMap: Map<String, String>): BaseResult<String> {
        // Also uses BaseResult, unlike the BaseTResp calls around it.
        return familyService.requestUpdateFamily(parameterMap).await()
    }

    /*** 获取家庭场景列表及详情 */
    suspend fun getFamilyListAndDetail(parameterMap: Map<String, String>): BaseTResp<List<SceneDetails>> {
        // Delegates to getFamilySceneListAndDetail on familyService, so the Kotlin name here
        // differs from the service method's.
        return familyService.getFamilySceneListAndDetail(parameterMap).await()
    }

    suspend fun getDeviceListByIdentifier(parameterMap: Map<String, String>): BaseTResp<List<DeviceModel>> {
        // Returns a DeviceModel list, the same type as the two family device list calls above.
        return familyService.getDeviceListByIdentifier(parameterMap).await()
    }

    override fun cancel() {
    }
}
