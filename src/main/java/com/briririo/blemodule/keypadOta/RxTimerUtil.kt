/*
 * Wraps RxJava timers so that each tick runs an IRxNext callback on the Android main thread. Every
 * start method saves its subscription into the shared mDisposable field. That means cancel() stops
 * only the timer started most recently, and any earlier timer that was not cancelled keeps
 * running. Errors and completion are ignored silently.
 */
package com.briririo.blemodule.keypadOta

import com.vlog.ViseLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RxTimerUtil{

    /**
     * Holds the subscription of the most recently started timer; each start method replaces it in
     * onSubscribe.
     */
    var mDisposable: Disposable? = null
    /**
     * milliseconds后执行next
     *
     * @param milliseconds 延时
     * @param next         执行
     */
    fun timer(milliseconds: Long, next: IRxNext?) {
        // Emits a single 0L after the delay and then completes, so the callback runs once.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(number: Long) {
                    // With a null callback the timer still runs but does nothing when it fires.
                    if (next != null) {
                        next.doNext(number)
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 每隔milliseconds毫秒输出一次递增的数字
     * @param milliseconds 间隔
     * @param next         执行
     */
    fun interval(milliseconds: Long, next: IRxNext?) {
        // Emits 0, 1, 2, and so on, with the first value after one full period; it runs until
        // cancel() is called.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    if (next != null) {
                        next.doNext(number)
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 例如:5秒后开始以1秒的间隔一直输出数字
     * @param delay        延时
     * @param milliseconds 间隔多少
     * @param next         执行
     */
    fun interval(delay: Long, milliseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        // The first tick comes after delay, then one every period; for example, delay 5000 and
        // period 1000 give 0 at 5 s, 1 at 6 s and 2 at 7 s.
        Observable.interval(delay, milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    if (next != null) {
                        next.doNext(number)
                    }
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
        // Skips the call when no timer has started yet or the latest one is already disposed, so
        // calling cancel() twice is harmless.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    /**
     * Receives the tick count that the timer emits, starting from 0.
     */
    interface IRxNext {
        fun doNext(number: Long)
    }
}
