/*
 * A data layer for scenes, families and devices that passes each request to a SceneNetworkSource.
 * Every suspend method moves to Dispatchers.IO and hands the caller's request map to the matching
 * network call. It returns that call's result without caching, checking or transforming it. The
 * companion object keeps one shared repository, and the network source passed on the first
 * getInstance call is the one every later caller gets. Because the methods suspend, they must be
 * called from a coroutine, and any exception thrown by the network call reaches the caller.
 */
package com.briririo.smarthome.compfamily.repository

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
import com.briririo.smarthome.manager.SceneNetworkSource

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the only way to get a repository is through getInstance, which
 * stores the network source for every method below.
 */
class SceneRepository private constructor(private val network: SceneNetworkSource) {

    //--------------------------------------场景-start----------------------------------------------------------------

    /**
     * 删除场景
     */
    suspend fun requestDeleteScene(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            // withContext suspends the caller while the network call runs on the IO pool, then
            // resumes on the caller's original dispatcher with the same BaseTResp the source
            // produced.
            network.requestDeleteScene(requestMap)
        }

    /**
     * 获取场景详细信息
     */
    suspend fun requestSceneDetail(requestMap: MutableMap<String, String>): BaseTResp<SceneDetails> =
        withContext(Dispatchers.IO) {
            // The request map is passed through as given; this class adds no keys, so the caller
            // must supply every parameter the endpoint needs.
            network.getSceneDetail(requestMap)
        }

    /**
     * 获取系统默认图片列表
     */
    suspend fun requestSystemDefaultBgList(requestMap: MutableMap<String, String>): BaseTResp<List<RandomImgBean>> =
        withContext(Dispatchers.IO) {
            network.requestSystemDefaultBgList(requestMap)
        }

    /**
     * 随机获取系统默认背景图
     */
    suspend fun requestSystemDefaultBgRandom(requestMap: MutableMap<String, String>): BaseTResp<RandomImgBean> =
        withContext(Dispatchers.IO) {
            network.requestSystemDefaultBgRandom(requestMap)
        }

    /**
     * UpdateSceneInfo
     */
    suspend fun updateSceneInfo(requestMap: MutableMap<String, String>): BaseTResp<ImageFileBean> =
        withContext(Dispatchers.IO) {
            // Returns an ImageFileBean payload rather than a plain string, so the result carries
            // image data from the update in addition to the status.
            network.updateSceneInfo(requestMap)
        }

    /**
     * UpdateSceneTriggerType
     */
    suspend fun updateSceneTriggerType(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.updateSceneTriggerType(requestMap)
        }

    //--------------------------------------场景-end----------------------------------------------------------------

    //--------------------------------------场景 条件-start----------------------------------------------------------------

    /**
     * 添加场景条件
     */
    suspend fun requestAddSceneCondition(requestMap: MutableMap<String, String>): BaseTResp<Any> =
        withContext(Dispatchers.IO) {
            // The payload type is Any, so callers that need the returned data must cast it
            // themselves; the repository does not interpret it.
            network.requestAddSceneCondition(requestMap)
        }

    /**
     * 修改场景条件
     */
    suspend fun requestUpdateSceneCondition(requestMap: MutableMap<String, String>): BaseTResp<Any> =
        withContext(Dispatchers.IO) {
            network.requestUpdateSceneCondition(requestMap)
        }

    /**
     * 删除场景条件
     */
    suspend fun requestDeleteSceneCondition(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.requestDeleteSceneCondition(requestMap)
        }
    //--------------------------------------场景 条件-end----------------------------------------------------------------

    //--------------------------------------场景 动作-start----------------------------------------------------------------

    /**
     * 添加场景动作
     */
    suspend fun requestAddSceneAction(requestMap: MutableMap<String, String>): BaseTResp<Any> =
        withContext(Dispatchers.IO) {
            network.requestAddSceneAction(requestMap)
        }

    /**
     * 修改场景动作
     */
    suspend fun requestUpdateSceneAction(requestMap: MutableMap<String, String>): BaseTResp<Any> =
        withContext(Dispatchers.IO) {
            network.requestUpdateSceneAction(requestMap)
        }

    /**
     * 删除场景动作
     */
    suspend fun requestDeleteSceneAction(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.requestDeleteSceneAction(requestMap)
        }

    /**
     * 获取条件产品列表
     */
    suspend fun getConditionProductList(requestMap: MutableMap<String, String>): BaseTResp<List<SkillProd>> =
        withContext(Dispatchers.IO) {
            // The product lists for conditions and actions come from separate network calls, even
            // though both return the same SkillProd type.
            network.getConditionProductList(requestMap)
        }

    /**
     * 获取动作产品列表
     */
    suspend fun getActionProductList(requestMap: MutableMap<String, String>): BaseTResp<List<SkillProd>> =
        withContext(Dispatchers.IO) {
            network.getActionProductList(requestMap)
        }

    /**
     * Gets the condition skills as a list of Skill by forwarding the map to the network call of
     * the same name on the IO dispatcher.
     */
    suspend fun getConditionSkillList(requestMap: MutableMap<String, String>): BaseTResp<List<Skill>> =
        withContext(Dispatchers.IO) {
            network.getConditionSkillList(requestMap)
        }

    /**
     * Gets the action skills by the same forwarding path as the condition skills, through a
     * separate network call.
     */
    suspend fun getActionSkillList(requestMap: MutableMap<String, String>): BaseTResp<List<Skill>> =
        withContext(Dispatchers.IO) {
            network.getActionSkillList(requestMap)
        }

    //--------------------------------------场景 动作-end----------------------------------------------------------------

    /**
     * 新建场景
     */
    suspend fun requestCreateScene(requestMap: MutableMap<String, String>): BaseTResp<SceneCreateResponse> =
        withContext(Dispatchers.IO) {
            network.requestCreateScene(requestMap)
        }

    /**
     * 获取家庭成员列表
     */
    suspend fun getFamilyUserList(requestMap: MutableMap<String, String>): BaseTResp<List<FamilyMemberModel>> =
        withContext(Dispatchers.IO) {
            network.getFamilyUserList(requestMap)
        }

    /**
     * 获取家庭设备列表
     */
    suspend fun getFamilyDeviceList(requestMap: MutableMap<String, String>): BaseTResp<List<DeviceModel>> =
        withContext(Dispatchers.IO) {
            network.getFamilyDeviceList(requestMap)
        }

    /**
     * 设备列表形式-刷新列表
     */
    suspend fun getDeviceListForAddFamily(requestMap: MutableMap<String, String>): BaseTResp<List<DeviceModel>> =
        withContext(Dispatchers.IO) {
            network.getDeviceListForAddFamily(requestMap)
        }

    /**
     * 获取家庭情景列表
     */
    suspend fun getFamilySceneList(requestMap: MutableMap<String, String>): BaseTResp<List<Scene>> =
        withContext(Dispatchers.IO) {
            network.getFamilySceneList(requestMap)
        }

    /**
     * 执行手动场景
     */
    suspend fun requestExecuteScene(requestMap: MutableMap<String, String>): BaseResult<SceneInfoModel> =
        withContext(Dispatchers.IO) {
            // Execution returns a BaseResult rather than a BaseTResp, so the caller reads it
            // through a different wrapper type than most other methods here.
            network.requestExecuteScene(requestMap)
        }

    /**
     * 检查执行手动场景任务的状态
     */
    suspend fun checkExecuteSceneStatus(requestMap: MutableMap<String, String>): BaseResult<SceneExecuteCheckData?> =
        withContext(Dispatchers.IO) {
            // The data inside the result is nullable, so callers must handle a status response
            // that carries no SceneExecuteCheckData.
            network.checkExecuteSceneStatus(requestMap)
        }

    /**
     * 启动停止定时场景
     */
    suspend fun switchSceneEnable(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.switchSceneEnable(requestMap)
        }

    /**
     * 更新家庭
     */
    suspend fun requestUpdateFamily(requestMap: MutableMap<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            // Although it lives in the scene repository, this updates a family and returns the
            // response as a BaseResult of String.
            network.requestUpdateFamily(requestMap)
        }

    /**
     * Takes a HashMap rather than a MutableMap.
     */
    suspend fun getDeviceListByIdentifier(parameterMap: HashMap<String, String>): BaseTResp<List<DeviceModel>> =
        withContext(Dispatchers.IO) {
            // The parameter is typed as HashMap rather than MutableMap, so callers must pass a
            // HashMap or one of its subclasses.
            network.getDeviceListByIdentifier(parameterMap)
        }

    companion object {
        /**
         * Stays null until the first getInstance call, then holds the single repository for the
         * life of the process.
         */
        private var instance: SceneRepository? = null
        /**
         * The network argument matters only on the first call. If the first call passes source A
         * and a later call passes B, both callers get the repository built on A.
         */
        fun getInstance(network: SceneNetworkSource) =
            instance ?: synchronized(SceneRepository::class.java) {
                // Checks the instance again inside the lock, so a thread that waited while another
                // thread built the repository reuses that one instead of creating a second.
                instance ?: SceneRepository(network).also { instance = it }
            }
    }
}
