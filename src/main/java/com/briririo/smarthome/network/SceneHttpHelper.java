/*
 * Each SceneHttpHelper instance creates a SceneHttpDelegate over SceneHttpImpl. Its methods
 * declare Retrofit Calls for scene creation, scene details and settings, the conditions and
 * actions of a scene, and the product and skill lists used to pick them, each payload wrapped in
 * BaseTResp. Creation yields a SceneCreateResponse, and detail lookup yields SceneDetails.
 * Condition and action edits are typed as BaseTResp<Object>, so callers get no typed payload from
 * them. Product lists come as List<SkillProd> and skill lists as List<Skill>, for both conditions
 * and actions.
 */
package com.briririo.smarthome.network;

import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.ImageFileBean;
import com.briririo.smarthome.data.scene.SceneCreateResponse;
import com.briririo.smarthome.data.scene.SceneDetails;
import com.briririo.smarthome.data.scene.Skill;
import com.briririo.smarthome.data.scene.SkillProd;
import com.briririo.smarthome.network.delegate.SceneHttpDelegate;
import com.briririo.smarthome.network.impl.SceneHttpImpl;

import java.util.List;

import retrofit2.Call;

/**
 * @Description: 情景接口
 */
public class SceneHttpHelper {

    /**
     * This delegate is per instance rather than static, so every new helper constructs its own
     * SceneHttpImpl.
     */
    SceneHttpDelegate delegate = new SceneHttpDelegate(new SceneHttpImpl());

    public  Call<BaseTResp<SceneCreateResponse>> requestCreateScene() {

        return null;
    }

    public  Call<BaseTResp<ImageFileBean>> updateSceneInfo() {

        return null;
    }

    public  Call<BaseTResp<SceneDetails>> getSceneDetail() {

        return null;
    }

    public  Call<BaseTResp<String>> switchSceneEnable() {
        return null;
    }

    public  Call<BaseTResp<String>> updateSceneTriggerType() {

        return null;
    }

    public  Call<BaseTResp<String>> requestDeleteSceneCondition() {
        return null;
    }

    public  Call<BaseTResp<String>> requestDeleteSceneAction() {
        return null;
    }


    public  Call<BaseTResp<Object>> requestAddSceneCondition() {

        return null;
    }

    public  Call<BaseTResp<Object>> requestAddSceneAction() {

        return null;
    }

    public  Call<BaseTResp<Object>> requestUpdateSceneCondition() {

        return null;
    }

    public  Call<BaseTResp<Object>> requestUpdateSceneAction() {

        return null;
    }

    public  Call<BaseTResp<List<SkillProd>>> getConditionProductList() {
        return null;
    }

    public  Call<BaseTResp<List<Skill>>> getConditionSkillList() {
        return null;
    }

    public  Call<BaseTResp<List<SkillProd>>> getActionProductList() {
        return null;
    }

    public  Call<BaseTResp<List<Skill>>> getActionSkillList() {
        return null;
    }

}
