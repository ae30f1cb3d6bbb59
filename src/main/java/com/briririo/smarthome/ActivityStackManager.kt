/*
 * Tracks every Activity the Application creates after init, holding weak references ordered newest
 * first. init registers a lifecycle callback once. That callback puts each created activity at
 * index 0 and removes it again when it is destroyed. The getters read this shared list: the top
 * entry is the latest-created activity still listed, decided by creation order and not by which
 * activity is resumed. init must run before getApplicationContext.
 */
package com.briririo.smarthome

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.briririo.smarthome.base.wiget.apkupdater.exception.IllegalCallException
import com.briririo.smarthome.base.wiget.apkupdater.exception.UninitializedException
import com.vlog.ViseLog
import java.lang.ref.WeakReference

/**
 * Activity栈管理器
 */
object ActivityStackManager {
    /**
     * 保存Application的Context对象
     */
    private var application: Context? = null
    /**
     * Entries leave only through onActivityDestroyed, so a reference cleared by the collector can
     * stay in the list and still counts toward size and isEmpty.
     */
    private val activityStack: MutableList<WeakReference<Activity>> = ArrayList()

    /**
     * 获取StackManager保存的Application的Context对象
     * @return Context 返回Application的Context
     * @throws UninitializedException
     */
    @Throws(UninitializedException::class)
    internal fun getApplicationContext(): Context {
        // Non-null only after init; any earlier call throws UninitializedException.
        if (application != null) {
            return application!!
        }
        throw UninitializedException()
    }

    /**
     * 初始化StackManager
     * @param context Context
     */
    internal fun init(context: Context) {
        // Only the first call stores the context and registers callbacks, so they are never
        // registered twice. Later calls only log. The cast requires the application context to be
        // an Application.
        if (application == null) {
            application = context.applicationContext
            (getApplicationContext() as Application).registerActivityLifecycleCallbacks(
                ApplicationActivityLifecycleCallbacks()
            )
        } else {
            ViseLog.e("ActivityStackManager has been initialize")
        }
    }

    /**
     * 获取最顶层的Activity
     * @return Activity 获取最顶层Activity
     */
    val stackTopActivity: Activity?
        get() = if (activityStack.isEmpty()) {
            // Index 0 is the most recently created activity still listed. The getter returns null
            // when the list is empty or when that reference has been cleared.
            null
        } else activityStack[0].get()

    /**
     * 获取最顶层的Activity，为空时抛出异常
     * @return Activity 获取最顶层Activity
     */
    fun requireStackTopActivity(): Activity {
        // Reads the same entry as stackTopActivity but throws instead of returning null.
        return activityStack.firstOrNull()?.get() ?: throw IllegalCallException("No Activity is currently started！")
    }

    /**
     * 获取所有的Activity
     * @return List<Activity> 返回所有的Activity
     */
    val allActivity: List<Activity>
        get() {
            val activityList: MutableList<Activity> = ArrayList()
            for (mActivityWeakReference in activityStack) {
                // Cleared references are skipped, so the result can be shorter than size().
                val activity = mActivityWeakReference.get() ?: continue
                activityList.add(activity)
            }
            return activityList
        }

    /**
     * 判断Activity栈是否为空
     * @return boolean Activity栈是否为空
     */
    val isEmpty: Boolean
        get() = activityStack.isEmpty()

    /**
     * 返回Activity栈的大小
     * @return int Activity栈的大小
     */
    fun size(): Int {
        // Counts references, including cleared ones.
        return activityStack.size
    }

    /**
     * Application的Activity生命周期监听类
     */
    private class ApplicationActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        //创建时调用
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only activities created after init reach this callback, so earlier ones are never
            // listed.
            ViseLog.setTag("LifeCycle")
                .i("=====> " + activity.javaClass.simpleName + " " + activity.hashCode() + " 加入活动栈 <======")
            //将创建的Activity加入栈顶
            activityStack.add(0, WeakReference(activity))
        }

        //资源释放完成
        override fun onActivityDestroyed(activity: Activity) {
            //将销毁的Activity移除集合
            val iterator = activityStack.iterator()
            // The scan does not stop at the first match, so every reference to the destroyed
            // activity is removed.
            while (iterator.hasNext()) {
                val activityReference = iterator.next()
                if (activityReference.get() == activity) {
                    iterator.remove()
                    ViseLog.setTag("LifeCycle")
                        .i("=====> " + activity.javaClass.simpleName + " " + activity.hashCode() + " 移除出活动栈 <======")
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

}
