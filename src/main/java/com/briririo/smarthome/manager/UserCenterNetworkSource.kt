package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CheckAuthorizeModel
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.FeedBackListTypeModel
import com.briririo.smarthome.data.UserInfo
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.UserCenterService
import okhttp3.MultipartBody

/**
 * Singleton network source that forwards each user-center call to the Retrofit-style service and
 * suspends on the result through the base class await.
 */
class UserCenterNetworkSource private constructor() : BaseNetworkSource() {

    /**
     * Created once per instance; since getInstance keeps one instance, every caller shares this
     * service object.
     */
    private var mUserCenterService: UserCenterService = ServiceCreator.create(UserCenterService::class.java)

    companion object {

        // Not volatile, so the double-checked lock below relies on the synchronized block for
        // visibility on the second check.
        private var network: UserCenterNetworkSource? = null
        fun getInstance(): UserCenterNetworkSource {
            // First check skips locking once the instance exists; the second check inside the lock
            // stops two threads racing in here from creating two instances.
            if (network == null) {
                synchronized(UserCenterNetworkSource::class.java) {
                    if (network == null) {
                        network = UserCenterNetworkSource()
                    }
                }
            }
            // Never null here, because both branches above leave network assigned.
            return network!!
        }
    }

    /**
     * Each request map is passed through unchanged; keys and values are whatever the service
     * method expects.
     */
    suspend fun activate(requestMap: MutableMap<String, String>): BaseResult<String> {
        return  mUserCenterService.activate(requestMap).await()
    }

    suspend fun doResendAuthCode(requestMap: MutableMap<String, String>): BaseResult<String> {
        return  mUserCenterService.doResendAuthCode(requestMap).await()
    }

    suspend fun signUp(requestMap: MutableMap<String, String>): BaseResult<String> {
        return  mUserCenterService.signUp(requestMap).await()
    }

    suspend fun countryList(): BaseResult<ArrayList<CountryInfo>> {
        return mUserCenterService.countryList().await()
    }

    suspend fun doLogout(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.doLogout(requestMap).await()
    }

    suspend fun doChangePw(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.doChangePw(requestMap).await()
    }

    suspend fun changeNickName(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.changeNickName(requestMap).await()
    }

    suspend fun updateBindAccount(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.updateBindAccount(requestMap).await()
    }

    suspend fun resetPassword(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.resetPassword(requestMap).await()
    }

    suspend fun resetPasswordSubmit(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.resetPasswordSubmit(requestMap).await()
    }

    suspend fun checkResetAuthCode(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.checkResetAuthCode(requestMap).await()
    }

    suspend fun resetPasswordResendCode(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.resetPasswordResendCode(requestMap).await()
    }

    suspend fun updateUserHeader(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.updateUserHeader(requestMap).await()
    }

    suspend fun readUserInfo(requestMap: MutableMap<String, String>): BaseResult<UserInfo> {
        return mUserCenterService.readUserInfo(requestMap).await()
    }

    suspend fun verifyUserPwd(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.verifyUserPwd(requestMap).await()
    }

    suspend fun sendVerificationUserPwd(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.sendVerificationUserPwd(requestMap).await()
    }

    suspend fun verifyCode(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.verifyCode(requestMap).await()
    }

    suspend fun feedbackSave(requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.feedbackSave(requestMap).await()
    }

    /**
     * The file parts and the form map go out together in one multipart request.
     */
    suspend fun feedbackSaveWithFile(parts: List<MultipartBody.Part>,requestMap: MutableMap<String, String>): BaseResult<String> {
        return mUserCenterService.feedbackSaveWithFile(parts, requestMap).await()
    }

    /**
     * Unlike the others, this returns BaseTResp and calls feedbackListAllType, so callers read a
     * different wrapper type.
     */
    suspend fun feedbackListType(requestMap: MutableMap<String, String>): BaseTResp<List<FeedBackListTypeModel>> {
        return mUserCenterService.feedbackListAllType(requestMap).await()
    }

    /**
     * The three authorize calls share CheckAuthorizeModel as their result type.
     */
    suspend fun checkAuthInterface(requestMap: MutableMap<String, String>): BaseResult<CheckAuthorizeModel> {
        return mUserCenterService.checkAuthInterface(requestMap).await()
    }

    suspend fun authorizeInterface(requestMap: MutableMap<String, String>): BaseResult<CheckAuthorizeModel> {
        return mUserCenterService.authorizeInterface(requestMap).await()
    }

    suspend fun scanAuthorizeInterface(requestMap: MutableMap<String, String>): BaseResult<CheckAuthorizeModel> {
        return mUserCenterService.scanAuthorizeInterface(requestMap).await()
    }

}
