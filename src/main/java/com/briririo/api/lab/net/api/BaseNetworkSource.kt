/*
 * Turns Retrofit's callback-style Call into a suspend function for subclasses: await enqueues the
 * call, suspends, and resumes with the body or throws.
 */
package com.briririo.api.lab.net.api

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseNetworkSource {
    /**
     * A Retrofit Call can be enqueued only once, so each await needs a fresh Call.
     */
    protected suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine {
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors end up here
                    // as a RuntimeException rather than in onFailure.
                    if (body != null) {
                        it.resume(body)
                    } else {
                        it.resumeWithException(RuntimeException("response body is null"))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    it.resumeWithException(t)
                }
            })
        }
    }
}
