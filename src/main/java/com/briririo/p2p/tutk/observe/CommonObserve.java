/*
 * Keeps one value and a list of observers, and calls each observer's onChanged with the value
 * whenever it is set. setData must run on the main thread, and it stores the value and dispatches
 * it at once. postValue may run on any thread; it stores the value at once and hands the dispatch
 * to the UI thread. observe and removeObserve also check for the main thread, so all list changes
 * happen there.
 */
package com.briririo.p2p.tutk.observe;

import android.os.Looper;

import com.briririo.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonObserve<T> {

    //当前观察的数据
    private volatile Object mData = new Object();
    //注册的监听器
    private List<Observer<? super T>> observeList;

    public CommonObserve() {
        observeList = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 添加观察者的方法,必须在主线程中调用
     *
     * @param observer 观察者
     */
    public void observe(Observer<? super T> observer) {
        assertMainThread("observe");
        // An observer already in the list is not added again, so it is called once per change.
        if (!observeList.contains(observer)) {
            observeList.add(observer);
        }
    }

    /**
     * 移除观察者，必须在主线程中调用
     *
     * @param observer 观察者
     */
    public void removeObserve(Observer<? super T> observer) {
        assertMainThread("removeObserve");
        if (observeList.contains(observer)) {
            observeList.remove(observer);
        }
    }

    /**
     * 设置数据变更，仅在主线程中调用
     *
     * @param data 新数据
     */
    public void setData(T data) {
        assertMainThread("setValue");
        mData = data;
        dispatchingValue();
    }

    /**
     * 设置数据变更，在子线程中调用
     *
     * @param data 新数据
     */
    public void postValue(T data) {
        this.mData = data;
        // The lambda reads mData when it runs, not when it is posted, so posting A and then B
        // quickly can dispatch B twice.
        HandlerUtil.runOnUiThread(() -> dispatchingValue());
    }

    private void dispatchingValue() {
        for (Observer<? super T> observer : observeList) {
            observer.onChanged((T) mData);
        }
    }

    private static void assertMainThread(String methodName) {
        // Compares thread IDs, so a call from any thread other than the main looper's thread
        // throws before anything changes.
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
            throw new IllegalStateException(
                    "Cannot invoke " + methodName + " on a background"
                            + " thread");
        }
    }

}
