/*
 * Wraps an UploadFileService and implements the same interface. Every call is handed to the
 * wrapped instance with its arguments unchanged and in the same order, and that instance's Call is
 * returned untouched. The Retrofit annotations give each endpoint one of three request shapes:
 * multipart parts with query parameters, a form-encoded field map for the face-collection
 * operations, or query parameters plus a header. Nothing is started here. Whoever receives a Call
 * must execute or enqueue it, and a Retrofit Call can run only once.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.api.UploadFileService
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

/**
 * Every method here carries the same Domain-Name value, user_domain. Apart from the wrapped
 * service, the class holds no state.
 */
class UploadFileDelegate(private val service :UploadFileService) : UploadFileService {
    @Headers("Domain-Name: user_domain")
    @POST("api/file/upload")
    @Multipart
    override fun upLoadFile(
        @Part parts: List<MultipartBody.Part>,
        @QueryMap parameter: Map<String, String?>
    ): Call<BaseResult<ImageFileBean>> {
        // As annotated, the parts form the multipart body in list order, and the map becomes URL
        // query parameters. Retrofit rejects a null map value when it builds the request, even
        // though the type allows String?.
        return service.upLoadFile(parts,parameter)
    }

    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/uploadFace")
    @Multipart
    override fun upLoadFaceData(
        @Part parts: List<MultipartBody.Part>,
        @QueryMap parameter: Map<String, String?>
    ): Call<BaseResult<UploadFaceModel>> {
        return service.upLoadFaceData(parts,parameter)
    }

    @Headers("Domain-Name: user_domain")
    @POST("api/userApp/configUserAppInfo")
    override fun uploadPushInfo(
        @QueryMap parameter: Map<String, String?>,
        @Header("sign") sign: String
    ): Call<BaseResult<Any>> {
        // This POST is neither multipart nor form-encoded, so everything travels as query
        // parameters plus the sign header. The sign is passed second, as the interface declares.
        return service.uploadPushInfo(parameter,sign)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/listValidFaceCollectionsByLid")
    override fun listValidFaceCollectionsByLid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceDataBean>>> {
        // The field map is form-encoded into the POST body. The non-null Map<String, String> type
        // keeps null values out of calls made from Kotlin.
        return service.listValidFaceCollectionsByLid(parameter)
    }


    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/listUserFace")
    override fun getUserFaceCollectionsByLid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceDataBean>>> {
        return service.getUserFaceCollectionsByLid(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/addUserFaceToDevice")
    override fun addUserFaceToDevice(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.addUserFaceToDevice(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/deleteFaceCollectionByFid")
    override fun deleteFaceCollectionByFid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>> {
        // This has the same field-map shape as deleteFaceCollectionByFidFromUser; the two differ
        // only in the endpoint path they post to.
        return service.deleteFaceCollectionByFid(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/deleteFaceByFidFromUser")
    override fun deleteFaceCollectionByFidFromUser(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.deleteFaceCollectionByFidFromUser(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/updateFaceNameByFid")
    override fun updateFaceNameByFid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.updateFaceNameByFid(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/listFacesByFid")
    override fun listFacesByFid(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceTypeDataBean>>> {
        // This is the only form-encoded call here that returns FaceTypeDataBean items rather than
        // FaceDataBean or a String.
        return service.listFacesByFid(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/aiCloud/saveMultiFaces")
    override fun saveMultiFaces(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.saveMultiFaces(parameter)
    }

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/validAndUploadFace")
    override fun validAndUploadFace(@Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String?>): Call<BaseTResp<ValidAndUploadFaceBean>> {
        // This method and the two that follow share one shape: multipart parts, a nullable query
        // map and a ValidAndUploadFaceBean result. Only their paths differ.
        return service.validAndUploadFace(parts,parameter)
    }

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/validAndUploadSaveFace")
    override fun validAndUploadSaveFace(
        @Part parts: List<MultipartBody.Part>,
        @QueryMap parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>> {
        return service.validAndUploadSaveFace(parts, parameter)
    }

    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/aiCloud/validAndUploadSaveFaceToUser")
    override fun validAndUploadSaveFaceToUser(
        @Part parts: List<MultipartBody.Part>,
        @QueryMap parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>> {
        return service.validAndUploadSaveFaceToUser(parts, parameter)
    }
}
