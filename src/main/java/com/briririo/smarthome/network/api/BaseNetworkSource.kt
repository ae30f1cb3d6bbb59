package com.briririo.smarthome.network.api

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseNetworkSource {
    /**
     * 挂起直到请求完成，响应体为空时以异常结束
     */
    suspend fun <T> Call<T>.await(): T & Any {
        // Suspends until Retrofit's async callback fires; a callback that never fires leaves this
        // suspended forever, and cancelling the coroutine does not cancel the call.
        return suspendCoroutine { continuation->
            enqueue(object : Callback<T>{
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // Any response with a non-null body resumes normally, including non-2xx codes.
                    if (body!=null){
                        continuation.resume(body)
                    }else{
                        // A null body (for example, an error response whose body Retrofit leaves
                        // unparsed) becomes an exception here.
                        continuation.resumeWithException(RuntimeException("response body is null"))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }

    /** The same as [Call.await], for the sources that pass the call as an argument. */
    @JvmName("awaitCall")
    suspend fun <T : Any> await(call: Call<T>): T = call.await()
}
