/*
 * Declares Retrofit calls for families: creating, reading, updating and deleting them, managing
 * members and devices, setting or clearing the default, and listing, deleting and executing
 * scenes. Each returns an unexecuted Call; reads go out as GET query maps and writes as
 * url-encoded form posts, all tagged Domain-Name: user_domain. Replies use two wrappers,
 * BaseResult and BaseTResp, chosen per method, so callers must unwrap whichever one the signature
 * names.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SceneExecuteCheckData
import com.briririo.smarthome.data.SceneInfoModel
import com.briririo.smarthome.data.family.FamilyDetailModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.scene.SceneDetails

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FamilyService {

    /**
     * Sends no query or form values at all; getHomeFamilyInfo is the only other call without
     * parameters.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/family/getList")
    fun getFamilyList(): Call<BaseResult<List<FamilyModel>>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/create")
    fun requestCreateFamily(@FieldMap requestParams: Map<String, String>): Call<BaseResult<FamilyModel>>

    @Headers("Domain-Name: user_domain")
    @GET("api/family/info")
    fun requestFamilyInfo(@QueryMap requestParams: Map<String, String>): Call<BaseResult<FamilyDetailModel>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/update")
    fun requestUpdateFamily(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/delete")
    fun requestDeleteFamily(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    /**
     * Uses the same path as getFamilyUserList, but this one decodes into BaseResult and the other
     * into BaseTResp, so swapping the two changes how callers must unwrap the reply.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/family/getFamilyMemberList")
    fun requestFamilyMemberList(@QueryMap requestParams: Map<String, String>): Call<BaseResult<List<FamilyMemberModel>>>

    @Headers("Domain-Name: user_domain")
    @GET("api/family/getDeviceListForAdd")
    fun getDeviceListForAddFamily(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/inviteMember")
    fun inviteFamilyMembers(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/removeMember")
    fun deleteFamilyMember(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    /**
     * Adding and removing devices both post only a form map, so the family and device identifiers
     * go in that map; neither call returns the updated list, which getFamilyDeviceList has to
     * fetch.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/addDevices")
    fun addDeviceToFamily(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    @GET("api/family/getFamilyDeviceList")
    @Headers("Domain-Name: user_domain")
    fun getFamilyDeviceList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/removeDevices")
    fun deleteFamilyDevice(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/checkInvite")
    fun checkFamilyInvite(@FieldMap requestParams: Map<String, String>): Call<BaseResult<String>>

    @GET("api/family/home")
    @Headers("Domain-Name: user_domain")
    fun getHomeFamilyInfo(): Call<BaseTResp<List<HomeFamilyInfo>>>

    /**
     * Sends a single named form field whose value is url-encoded, so a value containing & goes out
     * as %26 and cannot split the field.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/setDefault")
    fun setDefaultFamily(@Field("familyId") familyId: String): Call<BaseResult<String>>

    /**
     * Clears the default with a token field rather than a familyId, so this request does not name
     * the family at all.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/cancelDefault")
    fun setCancelDefaultFamily(@Field("token") token: String): Call<BaseResult<String>>


    /**
     * getFamilySceneList and getFamilySceneListAndDetail take the same kind of query map but
     * decode into Scene and SceneDetails lists respectively.
     */
    @GET("api/family/getSceneList")
    @Headers("Domain-Name: user_domain")
    fun getFamilySceneList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<Scene>>>

    @GET("api/family/getSceneListAndDetail")
    @Headers("Domain-Name: user_domain")
    fun getFamilySceneListAndDetail(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<SceneDetails>>>

    /**
     * Only a String payload in BaseTResp comes back, so a refreshed scene list needs another
     * getFamilySceneList call.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/delScene")
    fun requestDeleteScene(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    @GET("api/family/getDeviceListByIdentifier")
    @Headers("Domain-Name: user_domain")
    fun getDeviceListByIdentifier(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>>

    @GET("api/family/getFamilyMemberList")
    @Headers("Domain-Name: user_domain")
    fun getFamilyUserList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<FamilyMemberModel>>>

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/executeScene")
    fun requestExecuteScene(@FieldMap requestParams: Map<String, String>): Call<BaseResult<SceneInfoModel>>

    /**
     * The nullable type argument lets the wrapped data be null after decoding, so callers must
     * check it before use.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/family/checkExecuteStatus")
    fun checkExecuteSceneStatus(@FieldMap requestParams: Map<String, String>): Call<BaseResult<SceneExecuteCheckData?>>

}
