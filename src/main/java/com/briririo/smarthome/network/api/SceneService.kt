/*
 * Declares the scene-editing endpoints: condition and action products and skills, scene creation,
 * adding, updating and removing conditions and actions, trigger type changes, details, info
 * updates and the on/off switch. Reads are GET with @QueryMap, and writes are form-encoded POST
 * with @FieldMap, all tagged user_domain. Condition and action methods come in parallel pairs with
 * matching argument and response types, so a change to one side usually needs the same change on
 * the other.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.scene.SceneCreateResponse
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SceneService {

    /**
     * Condition and action lists use separate paths but the same Skill and SkillProd models, so a
     * change to either model affects both sides.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/family/getProdConditionSkillList")
    fun getConditionSkillList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<Skill>>>

    @Headers("Domain-Name: user_domain")
    @GET("api/family/getProdActionSkillList")
    fun getActionSkillList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<Skill>>>

    @Headers("Domain-Name: user_domain")
    @GET("api/family/getConditionProdList")
    fun getConditionProductList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<SkillProd>>>

    @Headers("Domain-Name: user_domain")
    @GET("api/family/getActionProdList")
    fun getActionProductList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<SkillProd>>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/addScene")
    fun requestCreateScene(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<SceneCreateResponse>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/changeSceneTriggerType")
    fun updateSceneTriggerType(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    /**
     * The add and update calls for conditions and actions parse their data as Any, so callers get
     * whatever the converter produced and must check its type before use; the remove calls return
     * String instead.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/addSceneCondition")
    fun requestAddSceneCondition(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<Any>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/updSceneCondition")
    fun requestUpdateSceneCondition(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<Any>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/addSceneAction")
    fun requestAddSceneAction(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<Any>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/updSceneAction")
    fun requestUpdateSceneAction(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<Any>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/removeSceneAction")
    fun requestDeleteSceneAction(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/removeSceneCondition")
    fun requestDeleteSceneCondition(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @GET("api/family/getScene")
    fun getSceneDetail(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<SceneDetails>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/updScene")
    fun updateSceneInfo(@FieldMap requestParams: Map<String, String?>): Call<BaseTResp<ImageFileBean>>

    /**
     * Toggles the scene's enabled state; the String reply carries no scene data back.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/switchScene")
    fun switchSceneEnable(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>
}
