/*
 * Implements RequestMangerImpl and lays out account operations, each taking plain string arguments
 * plus a ResponseListener typed with the BaseResult it will receive. The methods return Unit, so
 * the listener is the only result channel their signatures offer. The private tag strings are
 * fixed keys, one per request kind.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.api.RequestMangerImpl
import com.briririo.smarthome.api.ResponseListener
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.CountryInfo

import java.util.ArrayList

/**
 * 登录 检查更新 管理类
 */
class UpdateManager : RequestMangerImpl {

    private val mRequestTagGlobalInfo = "tag_get_global_country_info"

    private val mRequestTagAppUpdate = "tag_check_app_update"

    private val mRequestTagActivate = "tag_do_activate"

    private val mRequestTagSendAuthCode = "tag_send_auth_code"

    private val mRequestTagSignUp = "tag_sign_up"

    private val mRequestGetCountryList = "tag_get_country_list"

    override fun cancel() {
    }

    /**
     * Logout takes a token and an appId rather than an account.
     */
    fun doLogout(token: String, appId: String, responseListener : ResponseListener<BaseResult<String>>){

    }

    fun doActivate(
        account: String,
        password: String,
        nickname: String,
        identity: String,
        authcode: String,
        responseListener : ResponseListener<BaseResult<String>>
    ){

    }

    fun doChangeNickName(account: String, identity: String, responseListener : ResponseListener<BaseResult<String>>){

    }

    fun doChangePw(
        token: String,
        password: String,
        newPassword: String,
        responseListener : ResponseListener<BaseResult<String>>
    ){

    }

    fun doResendAuthCode(account: String, identity: String, responseListener : ResponseListener<BaseResult<String>>){

    }

    /**
     * The listener expects BaseResult<ArrayList<CountryInfo>>; java.util.ArrayList is imported,
     * which on the JVM is the same class that Kotlin's ArrayList aliases.
     */
    fun getCountryList(responseListener : ResponseListener<BaseResult<ArrayList<CountryInfo>>>){

    }

    fun doSignUp(
        account: String,
        password: String,
        nickname: String,
        identity: String,
        lang: String,
        responseListener : ResponseListener<BaseResult<String>>
    ){

    }
}
