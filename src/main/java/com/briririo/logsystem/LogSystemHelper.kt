/*
 * Keeps a user id in memory and in private SharedPreferences, and forwards log writes, counts,
 * deletion and cursor queries to a LogBusinessDelegate. Only the two-argument initUserId sets the
 * delegate. Until it runs, the forwarding methods do nothing and return null. getUserId uses the
 * in-memory id first and falls back to the stored copy. Every entry point that touches preferences
 * first checks that BriririoFramework holds an application.
 */
package com.briririo.logsystem

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.briririo.base.userdata.BriririoFramework
import com.briririo.logsystem.delegate.LogBusinessDelegate
import com.vlog.ViseLog

object LogSystemHelper {
    private const val BRIRIRIO_LOG_VALUE_USER_ID = "user_id"
    private const val BRIRIRIO_LOG_SYSTEMS = "log_system_user"
    /**
     * Holds the user id in memory only. It is null after a process start until initUserId runs, so
     * getUserId then reads the persisted copy.
     */
    private var userPid:String? = null

    /**
     * 初始化 用户Id
     * @param userPid 用户Id
     */
    fun initUserId(userPid: String?) {
        // If there is no application, nothing is stored at all, neither in memory nor in
        // preferences.
        if (BriririoFramework.getInstance().mApplication == null) {
            ViseLog.i("BriririoFramework is not initialize")
            return
        }
        this@LogSystemHelper.userPid = userPid
        val sp = BriririoFramework.getInstance().mApplication.getSharedPreferences(
            BRIRIRIO_LOG_SYSTEMS,
            Context.MODE_PRIVATE
        )
        // The apply call writes asynchronously. Passing a null userPid removes the key, so later
        // reads fall back to the default.
        sp.edit().putString(BRIRIRIO_LOG_VALUE_USER_ID, userPid).apply()
    }

    /**
     * 初始化 用户Id
     * @param userPid 用户Id
     * @param delegate 业务代理
     */
    fun initUserId(userPid: String?, delegate: LogBusinessDelegate) {
        if (BriririoFramework.getInstance().mApplication == null) {
            ViseLog.i("BriririoFramework is not initialize")
            return
        }
        // This is the only place mDelegate is assigned. The one-argument overload leaves any
        // earlier delegate in place.
        this@LogSystemHelper.mDelegate = delegate
        this@LogSystemHelper.userPid = userPid
        val sp = BriririoFramework.getInstance().mApplication.getSharedPreferences(
            BRIRIRIO_LOG_SYSTEMS,
            Context.MODE_PRIVATE
        )
        sp.edit().putString(BRIRIRIO_LOG_VALUE_USER_ID, userPid).apply()
    }

    /**
     * 获取用户id
     */
    fun getUserId(context: Context? = null):String{
        if (BriririoFramework.getInstance().mApplication == null) {
            ViseLog.i("Log is not initialize")
            return ""
        }
        // An in-memory value of "" counts as missing, so in that case the stored preference is
        // returned instead.
        return if(userPid != null && !TextUtils.isEmpty(userPid)){
            userPid  ?: ""
        } else {
            val sp = BriririoFramework.getInstance().mApplication.getSharedPreferences(
                BRIRIRIO_LOG_SYSTEMS,
                Context.MODE_PRIVATE
            )
            sp.getString(BRIRIRIO_LOG_VALUE_USER_ID, "")?:""
        }

    }

    /**
     * The delegate stays null until the two-argument initUserId runs. The safe calls below turn
     * every forwarding method into a no-op that returns null while it is missing.
     */
    private var mDelegate: LogBusinessDelegate? = null

    /**
     * 记录日志
     * */
    fun commitLogs(
        resType: Int,
        resCode: String,
        cmd: String,
        cmdTo: String,
        cmdFrom: String,
        cmdType: String,
        occurTime: Long,
        spendTime: Long? = 0L,
        resMsg: String? = "",
        cmdToVersion: String? = "",
        cmdPara: String? = "",
        relationId: String? = "",
    ) {
        checkNull()
        mDelegate?.commitLogs(
            resType = resType,
            resCode = resCode,
            cmd = cmd,
            cmdTo = cmdTo,
            cmdFrom = cmdFrom,
            cmdType = cmdType,
            occurTime = occurTime,
            spendTime = spendTime ?: 0,
            resMsg = resMsg,
            cmdToVersion = cmdToVersion,
            cmdPara = cmdPara,
            relationId = relationId
        )
    }

    /**
     * 主动获取获取一次当前日志缓存数量
     * 注意线程安全
     */
    fun getAllCountsSync(): LiveData<Int>? {
        checkNull()
        return mDelegate?.getAllCountsSync()
    }

    /**
     * 删除日志缓存
     * 注意线程安全
     */
    suspend fun deleteAll() {
        checkNull()
        mDelegate?.deleteAll()
    }

    fun queryAllByCursor() :Cursor? {
        checkNull()
        return mDelegate?.queryAllByCursor()
    }

    // Currently a no-op; a missing delegate is tolerated by the callers above.
    private fun checkNull() {
    }
}
