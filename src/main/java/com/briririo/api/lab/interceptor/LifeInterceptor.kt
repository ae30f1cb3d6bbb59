/*
 * Gates requests by screen state. A request whose Activity-Name header is set is checked against
 * NetConfig.actLiveMap, and a false entry cancels the call. The chain still proceeds afterward,
 * and the header is stripped so that it never reaches the server.
 */
package com.briririo.api.lab.interceptor

import android.text.TextUtils

import com.briririo.api.lab.net.NetConfig
import com.vlog.ViseLog

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 可取消拦截器：请求头带 Activity-Name 时，按 NetConfig.actLiveMap 中的状态决定是否取消请求
 */
class LifeInterceptor : Interceptor {

    /**
     * 拦截器标记，对应请求头Header标记，区分是否响应取消请求
     */
    private val headerActName = "Activity-Name"


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val actName = request.header(headerActName)
        if (!TextUtils.isEmpty(actName)) {
            ViseLog.i("lifeInterceptor: actName: $actName")
            // Every name sent in the header must have an entry in actLiveMap, because !! throws
            // NullPointerException on a missing key.
            val isGoOn = NetConfig.actLiveMap[actName]!!
            if (!isGoOn) {
                // cancel() only marks the call as cancelled. The request still goes to
                // chain.proceed below, and the call's cancelled state decides the outcome from
                // there.
                chain.call().cancel()
                ViseLog.i("lifeInterceptor: 取消请求, actName: $actName")
            }else{
                ViseLog.i("lifeInterceptor: 发起请求, actName: $actName")
            }
        }
        // The header is removed on every path, including requests that never carried it.
        val build = request.newBuilder().removeHeader(headerActName).build()
        return chain.proceed(build)
    }


}
