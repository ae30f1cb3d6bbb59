/*
 * Wraps a UserCenterService and implements it by forwarding every call, with unchanged arguments,
 * to the wrapped instance and returning that instance's Call without executing it. The annotations
 * sort endpoints by Domain-Name value. The api/global paths for login, registration, country list,
 * code resends and password reset use default_domain. The api/user and api/feedback paths use
 * user_domain, and the connect paths use store_authorize_domain. Most calls send a form-encoded
 * field map, but countryList takes no input, feedbackListAllType is a GET with query parameters,
 * and feedbackSaveWithFile is multipart.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CheckAuthorizeModel
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.FeedBackListTypeModel
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.data.UserInfo
import com.briririo.smarthome.network.api.UserCenterService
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

class UserCenterDelegate(private val service: UserCenterService) : UserCenterService {
    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/login")
    override fun login(@FieldMap maps: Map<String, String>): Call<BaseResult<LoginResult>> {
         // Login carries default_domain while doLogout carries user_domain, so the two requests
         // name different domain keys.
         return service.login(maps)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/logout")
    override fun doLogout(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         return service.doLogout(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/applyRegister")
    override fun signUp(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        // signUp posts to applyRegister and activate posts to checkRegister; both only forward
        // their field map.
        return service.signUp(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/checkRegister")
    override fun activate(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         return service.activate(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/info")
    override fun readUserInfo(@FieldMap parameter: Map<String, String>): Call<BaseResult<UserInfo>> {
         return service.readUserInfo(parameter)
    }

    @Headers("Domain-Name: default_domain")
    @POST("api/global/ctryList")
    override fun countryList(): Call<BaseResult<java.util.ArrayList<CountryInfo>>> {
         // With no parameters, this POST sends no fields. The result type is java.util.ArrayList
         // rather than a Kotlin List, matching the interface signature.
         return service.countryList()
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/updatePassword")
    override fun doChangePw(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         return service.doChangePw(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/resendAuthcode")
    override fun doResendAuthCode(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         // This posts to resendAuthcode, while getLoginVerifyCode posts to resendVerifyCode and
         // resetPasswordResendCode to resendAuthcodeForReset. These are three separate resend
         // endpoints.
         return service.doResendAuthCode(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/updateNickname")
    override fun changeNickName(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         return service.changeNickName(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/verifyCode")
    override fun verifyCode(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         return service.verifyCode(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/updateAvatar")
    override fun updateUserHeader(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         // Despite the method name, the request goes to the updateAvatar path.
         return service.updateUserHeader(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/updateBindAccount")
    override fun updateBindAccount(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
         return service.updateBindAccount(parameter)
    }

    @GET("api/feedback/listAllType")
    @Headers("Domain-Name: user_domain")
    override fun feedbackListAllType(@QueryMap parameter: Map<String, String>): Call<BaseTResp<List<FeedBackListTypeModel>>>{
        // This is the only GET in the class, so the map is appended to the URL as query parameters
        // instead of forming a body.
        return service.feedbackListAllType(parameter)
    }

    @FormUrlEncoded
    @POST("api/feedback/save")
    @Headers("Domain-Name: user_domain")
    override fun feedbackSave(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>{
        // This method and feedbackSaveWithFile both post to api/feedback/save. Here the map is
        // form-encoded into the body. In feedbackSaveWithFile the parts make up the multipart body
        // and the map goes into the query string.
        return service.feedbackSave(parameter)
    }

    @POST("api/feedback/save")
    @Headers("Domain-Name: user_domain")
    @Multipart
    override fun feedbackSaveWithFile(@Part parts: List<MultipartBody.Part>, @QueryMap parameter: Map<String, String>): Call<BaseResult<String>>{
        // Parts are sent in list order. The map is non-null here, unlike the nullable query maps
        // of the upload endpoints.
        return service.feedbackSaveWithFile(parts,parameter);
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/resendVerifyCode")
    override fun getLoginVerifyCode(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.getLoginVerifyCode(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: store_authorize_domain")
    @POST("connect/oauth2/authorize")
    override fun authorizeInterface(@FieldMap parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>> {
        // The three connect endpoints all carry store_authorize_domain and share the
        // CheckAuthorizeModel result type, so their responses parse alike.
        return service.authorizeInterface(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: store_authorize_domain")
    @POST("connect/oauth2/checkAuthorizeInfo")
    override fun checkAuthInterface(@FieldMap parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>> {
        return service.checkAuthInterface(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: store_authorize_domain")
    @POST("connect/confirm")
    override fun scanAuthorizeInterface(@FieldMap parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>> {
        // This goes to connect/confirm, outside the oauth2 sub-path used by the two calls above.
        return service.scanAuthorizeInterface(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/applyResetPassword")
    override fun resetPassword(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.resetPassword(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/checkResetAuthCode")
    override fun checkResetAuthCode(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        // The reset-related calls post to four distinct api/global paths: applyResetPassword,
        // checkResetAuthCode, checkResetPassword and resendAuthcodeForReset.
        return service.checkResetAuthCode(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/checkResetPassword")
    override fun resetPasswordSubmit(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        // The request goes to checkResetPassword, not to a path named after submit.
        return service.resetPasswordSubmit(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: default_domain")
    @POST("api/global/user/resendAuthcodeForReset")
    override fun resetPasswordResendCode(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.resetPasswordResendCode(parameter);
    }

    @Headers("Domain-Name: user_domain")
    @POST("api/user/sendVerificationCode")
    @FormUrlEncoded
    override fun sendVerificationUserPwd(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        // This method and verifyUserPwd carry user_domain and api/user paths, unlike the
        // default_domain reset calls.
        return service.sendVerificationUserPwd(parameter)
    }

    @Headers("Domain-Name: user_domain")
    @POST("api/user/verifyUserPwd")
    @FormUrlEncoded
    override fun verifyUserPwd(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>> {
        // This method only forwards the field map; any checking of its contents happens wherever
        // the request is handled.
        return service.verifyUserPwd(parameter)
    }
}
