/*
 * Splits a coroutine Continuation's single resumeWith into two callbacks: a success value goes to
 * resume and a failure goes to resumeWithException. Subclasses must still supply the context.
 */
package com.briririo.p2p.tutk

import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * continuation基类，将结果分发给抽象方法resume和resumeWithException，由调用者自己实现
 */
abstract class BaseContinuation<T> : Continuation<T> {

    /**
     * getOrThrow cannot throw here, because the failure case is ruled out just before it.
     */
    override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        when (exception == null) {
            true -> {
                resume(result.getOrThrow())
            }
            else -> {
                resumeWithException(exception)
            }
        }
    }

    /**
     * @description 子类重写此方法
     * @param value 泛型参数
     */
    abstract fun resume(value: T)

    /**
     * @description 子类重写此方法
     */
    abstract fun resumeWithException(exception: Throwable)
}
