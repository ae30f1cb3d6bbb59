package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.scene.SceneCreateResponse
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.network.api.SceneService
import retrofit2.Call

/**
 * Implements SceneService by forwarding every call unchanged to the wrapped instance, so it can
 * stand wherever SceneService is expected. Each method returns the delegate's Call without
 * enqueueing or executing it; the caller owns running and cancelling it.
 */
class SceneHttpDelegate constructor(
        private val delegate: SceneService
) : SceneService {

    /**
     * The same map object is passed through, so any change the caller makes before the Call runs
     * may reach the request; nothing here copies or validates it.
     */
    override fun getActionProductList(requestParams: MutableMap<String, String>): Call<BaseTResp<List<SkillProd>>> {
        return delegate.getActionProductList(requestParams)
    }

    override fun getActionSkillList(requestParams: MutableMap<String, String>): Call<BaseTResp<List<Skill>>> {
        return delegate.getActionSkillList(requestParams)
    }

    override fun getConditionProductList(requestParams: MutableMap<String, String>): Call<BaseTResp<List<SkillProd>>> {
        return delegate.getConditionProductList(requestParams)
    }

    override fun getConditionSkillList(requestParams: MutableMap<String, String>): Call<BaseTResp<List<Skill>>> {
        return delegate.getConditionSkillList(requestParams)
    }

    override fun getSceneDetail(requestParams: MutableMap<String, String>): Call<BaseTResp<SceneDetails>> {
        return delegate.getSceneDetail(requestParams)
    }

    /**
     * Add, update and delete methods all return unstarted Calls; nothing is sent until the caller
     * executes or enqueues the result.
     */
    override fun requestAddSceneAction(requestParams: MutableMap<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestAddSceneAction(requestParams)
    }

    override fun requestAddSceneCondition(requestParams: MutableMap<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestAddSceneCondition(requestParams)
    }

    /**
     * The create response type differs from the other writes, which return Any or String, so
     * callers read the new scene's data only from this call.
     */
    override fun requestCreateScene(requestParams: MutableMap<String, String>): Call<BaseTResp<SceneCreateResponse>> {
        return delegate.requestCreateScene(requestParams)
    }

    override fun requestDeleteSceneAction(requestParams: MutableMap<String, String>): Call<BaseTResp<String>> {
        return delegate.requestDeleteSceneAction(requestParams)
    }

    override fun requestDeleteSceneCondition(requestParams: MutableMap<String, String>): Call<BaseTResp<String>> {
        return delegate.requestDeleteSceneCondition(requestParams)
    }

    override fun requestUpdateSceneAction(requestParams: MutableMap<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestUpdateSceneAction(requestParams)
    }

    override fun requestUpdateSceneCondition(requestParams: MutableMap<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestUpdateSceneCondition(requestParams)
    }

    override fun switchSceneEnable(requestParams: MutableMap<String, String>): Call<BaseTResp<String>> {
        return delegate.switchSceneEnable(requestParams)
    }

    /**
     * Returns ImageFileBean rather than String, unlike the other scene updates.
     */
    override fun updateSceneInfo(requestParams: MutableMap<String, String>): Call<BaseTResp<ImageFileBean>> {
        return delegate.updateSceneInfo(requestParams)
    }

    override fun updateSceneTriggerType(requestParams: MutableMap<String, String>): Call<BaseTResp<String>> {
        return delegate.updateSceneTriggerType(requestParams)
    }
}
