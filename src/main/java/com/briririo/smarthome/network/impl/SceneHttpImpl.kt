/*
 * Forwards every scene operation of SceneService, such as reading details, editing conditions and
 * actions, listing products and skills, creating a scene and switching it on or off, to a service
 * proxy obtained from BriririoHttp. The class implements the same interface it wraps, so callers
 * can hold a SceneService without knowing where the proxy comes from. No method changes its
 * argument or inspects the result. Each method returns the delegate's retrofit2.Call as is, so
 * nothing is sent until the caller executes or enqueues that Call. The class keeps no state beyond
 * the one proxy.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.scene.SceneCreateResponse
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.network.api.SceneService

import retrofit2.Call

class SceneHttpImpl : SceneService {

    /**
     * Created once per instance when the object is constructed; each SceneHttpImpl therefore holds
     * its own proxy from BriririoHttp's shared instance.
     */
    private val mService: SceneService =
        BriririoHttp.getInstance().create(SceneService::class.java)

    /**
     * Passes the parameter map through untouched, so any required keys are checked only further
     * down by the delegate or the server, not here.
     */
    override fun getSceneDetail(requestParams: Map<String, String>): Call<BaseTResp<SceneDetails>> {
        return mService.getSceneDetail(requestParams)
    }

    /**
     * Unlike the other methods in this class, this one accepts a map whose values may be null and
     * hands those nulls on unchanged. Its result payload is typed as ImageFileBean rather than as
     * scene data.
     */
    override fun updateSceneInfo(requestParams: Map<String, String?>): Call<BaseTResp<ImageFileBean>> {
        return mService.updateSceneInfo(requestParams)
    }

    override fun updateSceneTriggerType(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.updateSceneTriggerType(requestParams)
    }

    /**
     * The add and update calls type their payload as Any, so a caller must cast it or ignore it,
     * while the delete calls expect a String payload.
     */
    override fun requestAddSceneCondition(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return mService.requestAddSceneCondition(requestParams)
    }

    override fun requestUpdateSceneCondition(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return mService.requestUpdateSceneCondition(requestParams)
    }

    override fun requestDeleteSceneCondition(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestDeleteSceneCondition(requestParams)
    }

    override fun requestAddSceneAction(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return mService.requestAddSceneAction(requestParams)
    }

    override fun requestUpdateSceneAction(requestParams: Map<String, String>): Call<BaseTResp<Any>> {
        return mService.requestUpdateSceneAction(requestParams)
    }

    override fun requestDeleteSceneAction(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestDeleteSceneAction(requestParams)
    }

    override fun getConditionProductList(requestParams: Map<String, String>): Call<BaseTResp<List<SkillProd>>> {
        return mService.getConditionProductList(requestParams)
    }

    override fun getActionProductList(requestParams: Map<String, String>): Call<BaseTResp<List<SkillProd>>> {
        return mService.getActionProductList(requestParams)
    }

    override fun getConditionSkillList(requestParams: Map<String, String>): Call<BaseTResp<List<Skill>>> {
        return mService.getConditionSkillList(requestParams)
    }

    override fun getActionSkillList(requestParams: Map<String, String>): Call<BaseTResp<List<Skill>>> {
        return mService.getActionSkillList(requestParams)
    }

    override fun requestCreateScene(requestParams: Map<String, String>): Call<BaseTResp<SceneCreateResponse>> {
        return mService.requestCreateScene(requestParams)
    }

    override fun switchSceneEnable(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.switchSceneEnable(requestParams)
    }
}
