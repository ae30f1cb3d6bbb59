/*
 * Gives callers a coroutine API over the user-center network calls: every method moves to
 * Dispatchers.IO, passes its request map (and, for feedback uploads, multipart parts) to
 * UserCenterNetworkSource, and returns that source's result unchanged. Results come back wrapped
 * in BaseResult, except the feedback type list, which comes as BaseTResp. One shared instance is
 * built through getInstance, and it keeps only the network reference.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CheckAuthorizeModel
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.FeedBackListTypeModel
import com.briririo.smarthome.data.UserInfo
import com.briririo.smarthome.manager.UserCenterNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * The private constructor means getInstance is the only way in, so every caller shares the network
 * source given on the first call.
 */
class UserCenterRepository private constructor(private val network: UserCenterNetworkSource) {

    suspend fun activate(requestMap: Map<String, String>): BaseResult<String> {
        // withContext suspends the caller until the network call finishes and then resumes it on
        // its own dispatcher, so a main-thread coroutine can call this without blocking. An
        // exception thrown by the network source comes back out of withContext to the caller.
        return withContext(Dispatchers.IO) {
            network.activate(requestMap)
        }
    }
    suspend fun doResendAuthCode(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.doResendAuthCode(requestMap)
        }
    }
    suspend fun signUp(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.signUp(requestMap)
        }
    }

    /**
     * This is the only call with no request map, so the network source gets no caller-supplied
     * parameters.
     */
    suspend fun countryList(): BaseResult<ArrayList<CountryInfo>> {
        return withContext(Dispatchers.IO) {
            network.countryList()
        }
    }

    suspend fun doLogout(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.doLogout(requestMap)
        }
    }

    suspend fun doChangePw(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.doChangePw(requestMap)
        }
    }

    suspend fun changeNickName(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.changeNickName(requestMap)
        }
    }

    suspend fun updateBindAccount(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.updateBindAccount(requestMap)
        }
    }

    suspend fun resetPassword(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.resetPassword(requestMap)
        }
    }

    suspend fun resetPasswordSubmit(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.resetPasswordSubmit(requestMap)
        }
    }

    suspend fun resetPasswordResendCode(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.resetPasswordResendCode(requestMap)
        }
    }
    suspend fun updateUserHeader(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.updateUserHeader(requestMap)
        }
    }

    /**
     * Unlike the String-typed results around it, this one carries a parsed UserInfo.
     */
    suspend fun readUserInfo(requestMap: Map<String, String>): BaseResult<UserInfo> {
        return withContext(Dispatchers.IO) {
            network.readUserInfo(requestMap)
        }
    }

    suspend fun verifyUserPwd(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.verifyUserPwd(requestMap)
        }
    }

    suspend fun sendVerificationUserPwd(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.sendVerificationUserPwd(requestMap)
        }
    }

    suspend fun verifyCode(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.verifyCode(requestMap)
        }
    }

    suspend fun feedbackSave(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.feedbackSave(requestMap)
        }
    }

    /**
     * The parts go first and the map second, the same order the network method takes them.
     */
    suspend fun feedbackSaveWithFile(parts: List<MultipartBody.Part>, requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.feedbackSaveWithFile(parts, requestMap)
        }
    }

    /**
     * Unlike the other calls, this returns BaseTResp.
     */
    suspend fun feedbackTypes(requestMap: Map<String, String>): BaseTResp<List<FeedBackListTypeModel>> {
        // The network method here is feedbackListType, so a search for feedbackTypes will not find
        // the network side.
        return withContext(Dispatchers.IO) {
            network.feedbackListType(requestMap)
        }
    }

    /**
     * The three authorization calls below all return CheckAuthorizeModel and differ only in which
     * network method they reach.
     */
    suspend fun checkAuthInterface(requestMap: Map<String, String>): BaseResult<CheckAuthorizeModel> {
        return withContext(Dispatchers.IO) {
            network.checkAuthInterface(requestMap)
        }
    }

    suspend fun authorizeInterface(requestMap: Map<String, String>): BaseResult<CheckAuthorizeModel> {
        return withContext(Dispatchers.IO) {
            network.authorizeInterface(requestMap)
        }
    }

    suspend fun scanAuthorizeInterface(requestMap: Map<String, String>): BaseResult<CheckAuthorizeModel> {
        return withContext(Dispatchers.IO) {
            network.scanAuthorizeInterface(requestMap)
        }
    }

    companion object {
        // For Singleton instantiation
        private var instance: UserCenterRepository? = null

        /**
         * The first check runs without the lock. Once an instance exists, the network argument is
         * ignored: if a later caller passes a different source, it still gets the repository built
         * with the first one.
         */
        fun getInstance(network: UserCenterNetworkSource) =
            instance ?: synchronized(UserCenterRepository::class.java) {
                // This second check runs inside the lock, so if two threads both saw null at the
                // first check, only the first to get the lock builds the repository, and the other
                // returns that same instance.
                instance ?: UserCenterRepository(network).also { instance = it }
            }
    }
}
