/*
 * Declares the Retrofit endpoints for account work: the country list, login and verification
 * codes, registration and activation, password reset, feedback, profile edits, logout and
 * authorization checks. Each method only builds a Call, so nothing is sent until the caller runs
 * execute or enqueue on it, and each Call can run once. Every method sets a Domain-Name header to
 * default_domain, user_domain or store_authorize_domain, and that value splits the endpoints into
 * three groups; all the api/global paths carry default_domain. Form endpoints send the caller's
 * map as form fields, so the caller must supply every key the server expects.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CheckAuthorizeModel
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.FeedBackListTypeModel
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.data.UserInfo
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import java.util.ArrayList

interface UserCenterService {

    /**
     * Declared as POST with no body parameter, so Retrofit sends an empty request body; the
     * country list comes back wrapped in BaseResult.
     */
    @Headers("Domain-Name: default_domain")
    @POST("api/global/ctryList")
    fun countryList(): Call<BaseResult<ArrayList<CountryInfo>>>

    /**
     * Each map entry becomes one form field. Retrofit rejects a null key or value with
     * IllegalArgumentException when it builds the request, but the Kotlin String types already
     * exclude nulls here.
     */
    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/login")
    fun login(@FieldMap maps: Map<String, String>): Call<BaseResult<LoginResult>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/resendVerifyCode")
    fun getLoginVerifyCode(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/applyRegister")
    fun signUp(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/checkRegister")
    fun activate(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/resendAuthcode")
    fun doResendAuthCode(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/checkResetAuthCode")
    fun checkResetAuthCode(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/applyResetPassword")
    fun resetPassword(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/resendAuthcodeForReset")
    fun resetPasswordResendCode(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    @Headers("Domain-Name: default_domain")
    @FormUrlEncoded
    @POST("api/global/user/checkResetPassword")
    fun resetPasswordSubmit(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    /**
     * Uses the same path as feedbackSaveWithFile below, but as a plain form post with no
     * attachments.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/feedback/save")
    fun feedbackSave(@FieldMap parameter:Map<String,String>): Call<BaseResult<String>>

    /**
     * In this multipart variant each Part in the list goes into the body. The parameter map goes
     * into the URL query string, not into form fields.
     */
    @Headers("Domain-Name: user_domain")
    @Multipart
    @POST("api/feedback/save")
    fun feedbackSaveWithFile(@Part parts: List<MultipartBody.Part>, @QueryMap parameter:Map<String,String>): Call<BaseResult<String>>

    /**
     * The only method in this interface whose result is wrapped in BaseTResp rather than
     * BaseResult. As a GET, its map becomes the query string.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/feedback/listAllType")
    fun feedbackListAllType(@QueryMap parameter:Map<String,String>): Call<BaseTResp<List<FeedBackListTypeModel>>>

    /**
     * From here to updateBindAccount every call carries user_domain instead of default_domain.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/logout")
    fun doLogout(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/updateNickname")
    fun changeNickName(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/updateAvatar")
    fun updateUserHeader(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    /**
     * Sent as a form POST even though it reads data; the profile comes back as UserInfo.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/info")
    fun readUserInfo(@FieldMap parameter: Map<String, String>): Call<BaseResult<UserInfo>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/verifyUserPwd")
    fun verifyUserPwd(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/sendVerificationCode")
    fun sendVerificationUserPwd(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/verifyCode")
    fun verifyCode(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/updatePassword")
    fun doChangePw(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/user/updateBindAccount")
    fun updateBindAccount(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    /**
     * The three connect paths all share store_authorize_domain and all return CheckAuthorizeModel.
     */
    @Headers("Domain-Name: store_authorize_domain")
    @FormUrlEncoded
    @POST("connect/oauth2/authorize")
    fun authorizeInterface(@FieldMap parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>>

    @Headers("Domain-Name: store_authorize_domain")
    @FormUrlEncoded
    @POST("connect/oauth2/checkAuthorizeInfo")
    fun checkAuthInterface(@FieldMap parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>>

    @Headers("Domain-Name: store_authorize_domain")
    @FormUrlEncoded
    @POST("connect/confirm")
    fun scanAuthorizeInterface(@FieldMap parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>>
}
