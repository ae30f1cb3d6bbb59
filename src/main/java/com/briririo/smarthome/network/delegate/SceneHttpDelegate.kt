/*
 * Implements the scene service interface by passing each call and its parameter map straight to
 * the wrapped SceneService, then returning that service's Retrofit Call untouched. Nothing is sent
 * here: the caller must execute or enqueue the returned Call. A Retrofit Call can run only once,
 * so a retry needs a clone or a fresh call. Parameters are neither checked nor changed, so any
 * checks or extra fields belong to the caller or the wrapped service.
 */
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
 * Its only state is the wrapped service, which is never reassigned. Because it is itself a
 * SceneService, it can stand wherever that interface is expected.
 */
class SceneHttpDelegate constructor(
        private val delegate: SceneService
) : SceneService {

    override fun getActionProductList(requestParams: Map<String, String>): Call<BaseTResp<List<SkillProd>>> {
        return delegate.getActionProductList(requestParams)
    }

    override fun getActionSkillList(requestParams: Map<String, String>): Call<BaseTResp<List<Skill>>> {
        return delegate.getActionSkillList(requestParams)
    }

    override fun getConditionProductList(requestParams: Map<String, String>): Call<BaseTResp<List<SkillProd>>> {
        return delegate.getConditionProductList(requestParams)
    }

    override fun getConditionSkillList(requestParams: Map<String, String>): Call<BaseTResp<List<Skill>>> {
        return delegate.getConditionSkillList(requestParams)
    }

    override fun getSceneDetail(requestParams: Map<String, String>): Call<BaseTResp<SceneDetails>> {
        return delegate.getSceneDetail(requestParams)
    }

    override fun requestAddSceneAction(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestAddSceneAction(requestParams)
    }

    override fun requestAddSceneCondition(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestAddSceneCondition(requestParams)
    }

    override fun requestCreateScene(requestParams: Map<String, String>): Call<BaseTResp<SceneCreateResponse>> {
        return delegate.requestCreateScene(requestParams)
    }

    /**
     * The delete calls, like switchSceneEnable and updateSceneTriggerType, declare a String body,
     * while the add and update calls declare Any. Callers must read each result with the type of
     * the method they called.
     */
    override fun requestDeleteSceneAction(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.requestDeleteSceneAction(requestParams)
    }

    override fun requestDeleteSceneCondition(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.requestDeleteSceneCondition(requestParams)
    }

    override fun requestUpdateSceneAction(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestUpdateSceneAction(requestParams)
    }

    override fun requestUpdateSceneCondition(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return delegate.requestUpdateSceneCondition(requestParams)
    }

    override fun switchSceneEnable(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.switchSceneEnable(requestParams)
    }

    /**
     * Unlike the other methods here, this map allows null values, and they reach the wrapped
     * service unchanged. The response body type is ImageFileBean.
     */
    override fun updateSceneInfo(requestParams: Map<String, String?>): Call<BaseTResp<ImageFileBean>> {
        return delegate.updateSceneInfo(requestParams)
    }

    override fun updateSceneTriggerType(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.updateSceneTriggerType(requestParams)
    }
}
