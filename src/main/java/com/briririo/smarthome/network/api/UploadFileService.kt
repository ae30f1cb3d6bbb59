/*
 * Declares the file and face endpoints: multipart uploads of files and face images, face
 * validation and saving, face renaming, deletion and listing, adding a user face to a device, and
 * push-info registration. The multipart methods add each prebuilt MultipartBody.Part to the body
 * as it is, while their string map goes into the URL query rather than the body. The other face
 * calls are form-encoded POST, and every call carries the user_domain tag.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface UploadFileService {

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/file/upload")
    fun upLoadFile(
        @Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String?>
    ): Call<BaseResult<ImageFileBean>>

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/uploadFace")
    fun upLoadFaceData(
        @Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String?>
    ): Call<BaseResult<UploadFaceModel>>

    /**
     * This method and the two below share argument and response types and differ only in path, so
     * swapping one for another still compiles.
     */
    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/validAndUploadFace")
    fun validAndUploadFace(
        @Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>>

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/validAndUploadSaveFace")
    fun validAndUploadSaveFace(
        @Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>>

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/validAndUploadSaveFaceToUser")
    fun validAndUploadSaveFaceToUser(
        @Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/updateFaceNameByFid")
    fun updateFaceNameByFid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/deleteFaceCollectionByFid")
    fun deleteFaceCollectionByFid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * Posts to deleteFaceByFidFromUser, a path that differs from the method name.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/deleteFaceByFidFromUser")
    fun deleteFaceCollectionByFidFromUser(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/listValidFaceCollectionsByLid")
    fun listValidFaceCollectionsByLid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceDataBean>>>

    /**
     * Posts to listUserFace. Like listValidFaceCollectionsByLid, it yields a FaceDataBean list,
     * while listFacesByFid below yields FaceTypeDataBean.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/listUserFace")
    fun getUserFaceCollectionsByLid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceDataBean>>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/listFacesByFid")
    fun listFacesByFid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceTypeDataBean>>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/addUserFaceToDevice")
    fun addUserFaceToDevice(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/aiCloud/saveMultiFaces")
    fun saveMultiFaces(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * Neither multipart nor form-encoded: the map goes into the URL query and the sign argument
     * becomes the sign request header, so the POST carries no form body. The reply data is typed
     * Any.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/userApp/configUserAppInfo")
    fun uploadPushInfo(@QueryMap parameter: Map<String, String?>, @Header("sign") sign: String) : Call<BaseResult<Any>>
}
