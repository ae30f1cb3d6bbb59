package com.briririo.smarthome.compsplash

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.repository.SplashRepository
import com.vlog.ViseLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel(private val repository: SplashRepository) : BaseViewModel() {

    var isUpdate: MutableLiveData<Boolean?> = MutableLiveData()

    var updateCountryInfoRespMD: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Both country requests store their Job here, so starting one drops the handle of the other
     * and only the latest can be cancelled.
     */
    private var countryInfoJop: Job? = null

    fun isTabletShowTips(): Boolean {
        return MKDataUtil.isShowTabletTips()
    }

    fun setTabletShowTips(isShowTips: Boolean) {
        MKDataUtil.putShowTabletTips(isShowTips)
    }

    fun getCountryInfo(mCountryName: String) {
        countryInfoJop = launch {
            val result = repository.getCountryInfo(mCountryName)
            ViseLog.i("请求国家信息网络返回 : $result")
            MKDataUtil.putGlobalInfo(result.data)
            updateCountryInfoRespMD.postValue(true)
        }
    }

    fun getCountrySiteInfo(mCountryName: String) {
        // Writes the same global info and signals the same LiveData as getCountryInfo, so
        // observers cannot tell which request finished.
        countryInfoJop = launch {
            val result = repository.getCountrySiteInfo(mCountryName)
            ViseLog.i("请求URL网络返回 : $result")
            MKDataUtil.putGlobalInfo(result.data)
            updateCountryInfoRespMD.postValue(true)
        }
    }

    fun isGoToLogin(): Boolean {
        //1.首先，判断token是不是为空，为空，就是没有登录
        if (TextUtils.isEmpty(MKDataUtil.getToken())) {
            return true
        }
        //2.之后，判断自定义的uid，以及服务器域名 svr 是不是为空，只要有一个为空，就需要重新登录；否则把 svr 设为 user_domain 的域名
        val userInfo = Session.getUserInfo()
        // The svr domain is registered only when uid and svr are both non-empty; otherwise the
        // user must log in again.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.uid) && !TextUtils.isEmpty(userInfo.svr)) {
            UrlConfig.addDomainUrl("user_domain", userInfo.svr!!)
        }else{
            return true
        }
        return false
    }

    fun cancelCountryJop() {
        countryInfoJop?.cancel()
    }

    /**
     * 自定义协程
     */
    private fun launch(block: suspend () -> Unit): Job {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; any
        // failure sets the network error flag instead of crashing.
        return viewModelScope.launch {
            //捕获异常，标记为网络错误
            try {
                block()
            } catch (e: Throwable) {
                // Set with value rather than postValue, which works because viewModelScope
                // dispatches on the main thread.
                isNetworkError.value = true
                ViseLog.e(e.toString())   //发生异常
            }
        }
    }


}
