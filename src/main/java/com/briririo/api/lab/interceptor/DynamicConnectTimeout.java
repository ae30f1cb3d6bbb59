/*
 * Gives requests whose URL contains "api/feedback/save" five-minute connect, read and write
 * timeouts. Every other request proceeds with the client's configured timeouts.
 */
package com.briririo.api.lab.interceptor;

import com.vlog.ViseLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态网络超时时间拦截器
 */
public class DynamicConnectTimeout implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().toString().contains("api/feedback/save")) {// 根据url区分，其余使用默认全局配置时间
            ViseLog.i("文件上传，重新设置读写时间");
            // 5 * 60 is 300 seconds. The adjusted chain applies only to this proceed call.
            return chain.withConnectTimeout(5 * 60, TimeUnit.SECONDS).
                    withReadTimeout(5 * 60, TimeUnit.SECONDS).
                    withWriteTimeout(5 * 60, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }
}
