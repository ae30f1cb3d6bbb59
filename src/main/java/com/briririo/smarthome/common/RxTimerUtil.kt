/*
 * Runs one-shot and repeating RxJava timers and hands each tick number to an IRxNext callback on
 * the Android main thread. Every start method subscribes an observer that stores its Disposable in
 * the shared mDisposable. Starting a new timer therefore replaces the handle of the previous one,
 * and cancel stops only the subscription started last. Errors and completion are ignored, and
 * ticks arrive only while that subscription is not disposed.
 */
package com.briririo.smarthome.common

import com.vlog.ViseLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RxTimerUtil {
    /**
     * 延时
     *
     * @param milliseconds 毫秒
     * @param next         事件
     */
    fun timer(milliseconds: Long, next: IRxNext?) {
        // Emits a single 0 after the delay and then completes, so doNext runs at most once; with a
        // null next the timer still fires but nothing is called.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * @param milliseconds 毫秒
     * @param next         事件
     */
    fun interval(milliseconds: Long, next: IRxNext?) {
        // The first tick comes after one full period: interval(1000, next) calls doNext with 0 at
        // 1 s, 1 at 2 s and 2 at 3 s, until cancel.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()) //所执行的线程
            .subscribe(object : Observer<Long> {
                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 每隔milliseconds毫秒
     *
     * @param milliseconds 毫秒
     * @param next
     */
    fun interval(delay: Long, milliseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        // The initial delay and the period are separate: delay 500 and period 1000 give ticks 0, 1
        // and 2 at 500, 1500 and 2500 ms.
        Observable.interval(delay, milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
    }

    fun intervalMicro(delay: Long, microseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        // Works like the delayed interval, but both delay and period are counted in microseconds,
        // and each tick still passes through the main thread before doNext runs.
        Observable.interval(delay, microseconds, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 取消订阅
     */
    fun cancel() {
        ViseLog.setTag("websocket").i("cancel")
        // Does nothing when no timer was started or the last one is already disposed.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }

    var mDisposable: Disposable? = null

    /**
     * Because it is a fun interface, callers can pass a Kotlin lambda as the callback.
     */
    fun interface IRxNext {
        fun doNext(number: Long)
    }
}
