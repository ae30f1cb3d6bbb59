/*
 * Wraps RxJava timer and interval observables so that each tick reaches an IRxNext callback on the
 * Android main thread. Each start method stores its subscription in mDisposable, replacing the
 * previous reference. cancel disposes only the most recent one, so a subscription started earlier
 * keeps running once its reference is overwritten.
 */
package com.briririo.smarthome.utils

import com.vlog.ViseLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RxTimerUtil {

    /**
     * Holds the latest subscription only; it stays null until a start method subscribes.
     */
    var mDisposable: Disposable? = null

    /**
     * Emits a single 0 after the delay and then completes.
     */
    fun timer(milliseconds: Long, next: IRxNext?) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    next?.doNext(t)
                }

                // Errors are swallowed, so the callback simply stops receiving ticks.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The first tick comes one period after subscribing, and the count starts at 0.
     */
    fun interval(milliseconds: Long, next: IRxNext?) {
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun interval(delay: Long, milliseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        // The first tick comes after delay, then one every milliseconds; for example (1000, 500)
        // ticks at 1.0 s, 1.5 s, 2.0 s.
        Observable.interval(delay, milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(disposable: Disposable) {
                        mDisposable = disposable
                    }

                    override fun onNext(number: Long) {
                        next?.doNext(number)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun intervalMicro(delay: Long, microseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        // Same as interval with a delay, but in microseconds; each tick still hops to the main
        // thread.
        Observable.interval(delay, microseconds, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Does nothing when no timer was started or the last one is already disposed.
     */
    fun cancel() {
        ViseLog.setTag("websocket").i("cancel")
        if (mDisposable != null) {
            if (mDisposable!!.isDisposed == false) {
                mDisposable!!.dispose()
            }
        }
    }

    /**
     * Declared fun interface so callers can pass a lambda.
     */
    fun interface IRxNext {
        fun doNext(number: Long)
    }
}
