/*
 * Defines the concrete user-center API object by forwarding each UserCenterService call to a proxy
 * built from the shared BriririoHttp client. Callers pass in a plain string map (plus file parts
 * for feedback with attachments) and get back a Retrofit Call that has not run yet; the network
 * request only starts when the caller executes or enqueues it. The single mService proxy is the
 * only state, and every method reads it. No method copies, checks or changes its arguments or
 * results.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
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

/**
 * Thin delegate: every method forwards unchanged to a Retrofit proxy of the same interface, so
 * behaviour comes entirely from the annotations on UserCenterService and the BriririoHttp client
 * setup.
 */
class UserCenterHttpImpl : UserCenterService {

    /**
     * Created once per instance when the object is constructed; BriririoHttp must already be
     * configured by then, because the proxy is bound to whatever client and base URL it holds at
     * this point.
     */
    private val mService: UserCenterService = BriririoHttp.getInstance().create(UserCenterService::class.java)

    /**
     * The parameter map goes to the proxy as given, so key names and required fields are set by
     * the caller and the interface annotations. The same pass-through holds for every other
     * map-based method below.
     */
    override fun activate(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.activate(parameter)
    }

    override fun doResendAuthCode(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.doResendAuthCode(parameter)
    }

    /**
     * The returned Call is single-use under Retrofit rules, so retrying a sign-up needs a fresh
     * call to this method rather than re-running the same Call.
     */
    override fun signUp(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.signUp(parameter)
    }

    /**
     * This is the only method without parameters; every other method here takes at least one map.
     */
    override fun countryList(): Call<BaseResult<ArrayList<CountryInfo>>> {
        return mService.countryList()
    }

    override fun doLogout(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.doLogout(parameter)
    }

    override fun doChangePw(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.doChangePw(parameter)
    }

    override fun changeNickName(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.changeNickName(parameter)
    }

    override fun updateBindAccount(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.updateBindAccount(parameter)
    }

    override fun resetPassword(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.resetPassword(parameter)
    }

    override fun resetPasswordSubmit(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.resetPasswordSubmit(parameter)
    }

    override fun checkResetAuthCode(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.checkResetAuthCode(parameter)
    }

    override fun resetPasswordResendCode(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.resetPasswordResendCode(parameter)
    }

    /**
     * This differs from its neighbours only in that the payload type is LoginResult rather than a
     * plain string.
     */
    override fun login(maps: Map<String, String>): Call<BaseResult<LoginResult>> {
        return mService.login(maps)
    }

    override fun updateUserHeader(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.updateUserHeader(parameter)
    }

    override fun readUserInfo(parameter: Map<String, String>): Call<BaseResult<UserInfo>> {
        return mService.readUserInfo(parameter)
    }

    override fun verifyUserPwd(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.verifyUserPwd(parameter)
    }

    override fun sendVerificationUserPwd(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.sendVerificationUserPwd(parameter)
    }

    override fun verifyCode(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.verifyCode(parameter)
    }

    override fun feedbackSave(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.feedbackSave(parameter)
    }

    /**
     * The multipart parts and the string map are forwarded separately and in the same order, so
     * however they are combined into the request body is decided by the interface declaration.
     */
    override fun feedbackSaveWithFile(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String>
    ): Call<BaseResult<String>> {
        return mService.feedbackSaveWithFile(parts, parameter)
    }

    /**
     * This is the only method wrapped in BaseTResp instead of BaseResult, so callers must unwrap
     * its response differently from the rest.
     */
    override fun feedbackListAllType(parameter: Map<String, String>): Call<BaseTResp<List<FeedBackListTypeModel>>> {
        return mService.feedbackListAllType(parameter)
    }

    override fun getLoginVerifyCode(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.getLoginVerifyCode(parameter)
    }

    /**
     * The check, authorize and scan-authorize methods all share the CheckAuthorizeModel payload
     * type, so one response handler can serve all three.
     */
    override fun checkAuthInterface(parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>> {
        return mService.checkAuthInterface(parameter)
    }

    override fun authorizeInterface(parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>> {
        return mService.authorizeInterface(parameter)

    }

    override fun scanAuthorizeInterface(parameter: Map<String, String>): Call<BaseResult<CheckAuthorizeModel>> {
        return mService.scanAuthorizeInterface(parameter)
    }

}
