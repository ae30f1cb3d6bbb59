/*
 * Runs three store-authorization requests for a screen and publishes each answer on its own
 * LiveData. Each public method first registers the stored user's oauthUrl under the
 * "store_authorize_domain" key. It then builds a string form map that starts with the saved token
 * and runs the matching repository call through the private launch wrapper. That wrapper turns a
 * thrown error into a "-1" result posted to the same LiveData, so an observer gets either the
 * server's result or a failure result.
 */
package com.briririo.smarthome.comphome.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.UserCenterRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.CheckAuthorizeModel
import com.briririo.smarthome.data.UserInfoResult
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BriririoStoreViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    //验证权限
    var checkAuthInterfaceMD = MutableLiveData<BaseResult<CheckAuthorizeModel>>()

    fun checkAuthInterface(model: AuthorizeParamsModel) {
        //在调用请求前，首先动态配置具体域名
        val userInfo = MKDataUtil.getUserInfo(UserInfoResult::class.java)
        // With no stored user info, this call registers no domain; a user whose oauthUrl is null
        // registers an empty string.
        userInfo?.let {
            UrlConfig.addDomainUrl("store_authorize_domain", it.oauthUrl ?: "")
        }

        val fieldMap = HashMap<String, String>()
        // A missing token is sent as an empty string rather than left out, because the map holds
        // only non-null strings.
        fieldMap["token"] = MKDataUtil.getToken() ?: ""
        fieldMap["appid"] = model.appid
        fieldMap["redirect_uri"] = model.redirect_uri
        fieldMap["response_type"] = model.response_type
        fieldMap["scope"] = model.scope
        fieldMap["state"] = model.state
        // Here the action is fixed to "check"; authorizeInterface sends the same fields but takes
        // the action from its caller.
        fieldMap["action"] = "check"
        fieldMap["uuid"] = model.uuid
        // postValue may be called from any thread, so the result reaches observers asynchronously
        // after the request finishes.
        launch(checkAuthInterfaceMD) {
            val result = repository.checkAuthInterface(fieldMap)
            ViseLog.i("商场检查权限接口返回")
            checkAuthInterfaceMD.postValue(result)
        }
    }

    //权限结果
    var authorizeInterfaceMD = MutableLiveData<BaseResult<CheckAuthorizeModel>>()

    fun authorizeInterface(model: AuthorizeParamsModel, action: String) {
        //在调用请求前，首先动态配置具体域名
        val userInfo = MKDataUtil.getUserInfo(UserInfoResult::class.java)
        userInfo?.let {
            UrlConfig.addDomainUrl("store_authorize_domain", it.oauthUrl ?: "")
        }

        val fieldMap = HashMap<String, String>()
        fieldMap["token"] = MKDataUtil.getToken() ?: ""
        fieldMap["appid"] = model.appid
        fieldMap["redirect_uri"] = model.redirect_uri
        fieldMap["response_type"] = model.response_type
        fieldMap["scope"] = model.scope
        fieldMap["state"] = model.state
        fieldMap["action"] = action
        fieldMap["uuid"] = model.uuid
        launch(authorizeInterfaceMD) {
            val result = repository.authorizeInterface(fieldMap)
            ViseLog.i("商场受权接口返回")
            authorizeInterfaceMD.postValue(result)
        }
    }

    //权限结果
    var scanAuthorizeInterfaceMD = MutableLiveData<BaseResult<CheckAuthorizeModel>>()

    /**
     * Sends only the token, state and uuid, with none of the appid, redirect_uri, response_type or
     * scope fields.
     */
    fun scanAuthorizeInterface(state: String, uuid: String) {
        //在调用请求前，首先动态配置具体域名
        val userInfo = MKDataUtil.getUserInfo(UserInfoResult::class.java)
        userInfo?.let {
            UrlConfig.addDomainUrl("store_authorize_domain", it.oauthUrl ?: "")
        }

        val fieldMap = HashMap<String, String>()
        fieldMap["token"] = MKDataUtil.getToken() ?: ""
        fieldMap["state"] = state
        fieldMap["uuid"] = uuid
        launch(scanAuthorizeInterfaceMD) {
            val result = repository.scanAuthorizeInterface(fieldMap)
            ViseLog.i("扫描受权接口返回")
            scanAuthorizeInterfaceMD.postValue(result)
        }
    }

    /**
     * Catches every Throwable, CancellationException included; a failed request is logged and
     * posts a failure result with the network error text to resultMD, so the screen stops waiting.
     */
    private fun launch(resultMD: MutableLiveData<BaseResult<CheckAuthorizeModel>>, block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e.toString())
                // Every failure gives code "-1", the network-error text and an empty
                // CheckAuthorizeModel, whatever the real cause.
                resultMD.postValue(BaseResult("-1", BaseApplication.mAppContext.getString(R.string.key_common_error_network), CheckAuthorizeModel()))
            }
        }
    }
}
