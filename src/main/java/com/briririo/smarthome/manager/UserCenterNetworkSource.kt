/*
 * Exposes user-account, feedback and authorization requests as suspend functions: each one
 * forwards its arguments to the matching UserCenterService method and returns whatever the
 * inherited await gives back for that call, typed as BaseResult or BaseTResp. The service is built
 * once by ServiceCreator when the object is constructed. The constructor is private, so callers go
 * through getInstance and share one instance and one service. Apart from that service, the class
 * keeps no state, and its methods need no particular call order.
 */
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

class UserCenterNetworkSource private constructor() : BaseNetworkSource() {

    /**
     * Created together with the instance, so every wrapper below uses this one service object.
     */
    private var mUserCenterService: UserCenterService = ServiceCreator.create(UserCenterService::class.java)

    companion object {

        // Stays null until the first getInstance call; in this code it is only ever set to a
        // non-null instance.
        private var network: UserCenterNetworkSource? = null
        fun getInstance(): UserCenterNetworkSource {
            // The outer check skips the lock once the instance exists. The inner check, made under
            // the class lock, means two threads that both saw null still create only one instance.
            if (network == null) {
                synchronized(UserCenterNetworkSource::class.java) {
                    if (network == null) {
                        network = UserCenterNetworkSource()
                    }
                }
            }
            // The check above has just assigned network to a non-null value, so the non-null
            // assertion cannot see null on this path.
            return network!!
        }
    }

    suspend fun activate(requestMap: Map<String, String>): BaseResult<String> {
        // Each wrapper hands the request map to the service as it is and adds no keys of its own,
        // so callers must put in every field the endpoint needs.
        return  await(mUserCenterService.activate(requestMap))
    }

    suspend fun doResendAuthCode(requestMap: Map<String, String>): BaseResult<String> {
        return  await(mUserCenterService.doResendAuthCode(requestMap))
    }

    suspend fun signUp(requestMap: Map<String, String>): BaseResult<String> {
        return  await(mUserCenterService.signUp(requestMap))
    }

    /**
     * This is the only wrapper that takes no arguments; the country list is requested without a
     * map.
     */
    suspend fun countryList(): BaseResult<ArrayList<CountryInfo>> {
        return await(mUserCenterService.countryList())
    }

    suspend fun doLogout(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.doLogout(requestMap))
    }

    suspend fun doChangePw(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.doChangePw(requestMap))
    }

    suspend fun changeNickName(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.changeNickName(requestMap))
    }

    suspend fun updateBindAccount(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.updateBindAccount(requestMap))
    }

    suspend fun resetPassword(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.resetPassword(requestMap))
    }

    suspend fun resetPasswordSubmit(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.resetPasswordSubmit(requestMap))
    }

    suspend fun checkResetAuthCode(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.checkResetAuthCode(requestMap))
    }

    suspend fun resetPasswordResendCode(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.resetPasswordResendCode(requestMap))
    }

    suspend fun updateUserHeader(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.updateUserHeader(requestMap))
    }

    suspend fun readUserInfo(requestMap: Map<String, String>): BaseResult<UserInfo> {
        return await(mUserCenterService.readUserInfo(requestMap))
    }

    suspend fun verifyUserPwd(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.verifyUserPwd(requestMap))
    }

    suspend fun sendVerificationUserPwd(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.sendVerificationUserPwd(requestMap))
    }

    suspend fun verifyCode(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.verifyCode(requestMap))
    }

    suspend fun feedbackSave(requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.feedbackSave(requestMap))
    }

    /**
     * The multipart parts and the plain fields go out in one call, and the parts keep the order of
     * the caller's list.
     */
    suspend fun feedbackSaveWithFile(parts: List<MultipartBody.Part>,requestMap: Map<String, String>): BaseResult<String> {
        return await(mUserCenterService.feedbackSaveWithFile(parts, requestMap))
    }

    /**
     * This wrapper's name differs from the service method it calls (feedbackListAllType), and it
     * returns BaseTResp rather than BaseResult.
     */
    suspend fun feedbackListType(requestMap: Map<String, String>): BaseTResp<List<FeedBackListTypeModel>> {
        return await(mUserCenterService.feedbackListAllType(requestMap))
    }

    /**
     * The three authorization wrappers share the CheckAuthorizeModel result type but call separate
     * service methods.
     */
    suspend fun checkAuthInterface(requestMap: Map<String, String>): BaseResult<CheckAuthorizeModel> {
        return await(mUserCenterService.checkAuthInterface(requestMap))
    }

    suspend fun authorizeInterface(requestMap: Map<String, String>): BaseResult<CheckAuthorizeModel> {
        return await(mUserCenterService.authorizeInterface(requestMap))
    }

    suspend fun scanAuthorizeInterface(requestMap: Map<String, String>): BaseResult<CheckAuthorizeModel> {
        return await(mUserCenterService.scanAuthorizeInterface(requestMap))
    }

}
