/*
 * Turns a log call into a stored LogFileBean. commitLogs adds the app version, package name, OS,
 * device model and current network details, then inserts the row through AppDatabase's logs DAO on
 * the IO dispatcher. The other methods read or clear that data through the same DAO: a LiveData
 * count, a Cursor over the rows and a suspending deleteAll. Only commitLogs checks the framework's
 * application for null.
 */
package com.briririo.logsystem.impl

import android.database.Cursor
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.LiveData

import com.briririo.base.userdata.BriririoFramework
import com.briririo.logsystem.bean.LogFileBean
import com.briririo.logsystem.db.AppDatabase
import com.briririo.logsystem.interf.LogBusinessInterface
import com.briririo.smarthome.common.AppUtil
import com.briririo.utils.CpNetEnum
import com.briririo.utils.CpNetUtil
import com.vlog.ViseLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * commitLogs launches in this MainScope-backed scope, and Dispatchers.IO overrides its main-thread
 * dispatcher for the insert.
 */
class LogBusinessImpl : LogBusinessInterface, CoroutineScope by MainScope() {

    override fun commitLogs(
        resType: Int,
        resCode: String,
        cmd: String,
        cmdTo: String,
        cmdFrom: String,
        cmdType: String,
        occurTime: Long,
        spendTime: Long,
        resMsg: String?,
        cmdToVersion: String?,
        cmdPara: String?,
        relationId: String?
    ) {
        // With no application there is no context for package info, network state or the database,
        // so the entry is dropped and an error is logged.
        if (BriririoFramework.getInstance().mApplication == null) {
            ViseLog.e("Please initialize the Briririo framework")
            return
        }
        val application = BriririoFramework.getInstance().mApplication
        val packageInfo = AppUtil.getPackageInfo(application)
        val versionName: String
        val identify: String
        if (packageInfo != null) {
            versionName = packageInfo.versionName
            identify = packageInfo.packageName
        } else {
            versionName = ""
            identify = ""

        }

        var rssi = -1
        var carrier = ""
        var wifiSSid = ""

        // If a network query throws, the error is logged and the defaults are kept (rssi -1, empty
        // carrier and SSID), so the entry is still saved.
        try {
            val netType = CpNetUtil.getInstance().getNetType(BriririoFramework.getInstance().mApplication)

            // carrier holds the enum name only on Wi-Fi, and stays empty for other network types.
            if (netType == CpNetEnum.TYPE_WIFI) {
                carrier = netType.name
            }

            wifiSSid = CpNetUtil.getInstance().getCurrentNetworkSSID(BriririoFramework.getInstance().mApplication)

            val rssiS = CpNetUtil.getInstance().getCurrentNetworkRssi(BriririoFramework.getInstance().mApplication)
            // The RSSI comes back as text. A non-numeric value such as "n/a" fails toInt and
            // leaves rssi at -1, and the SSID already read is kept.
            try {
                rssi = rssiS.toInt()
            } catch (ex: Exception) {
                ViseLog.e("no rssi value")
            }

        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }

        val logFileBean = LogFileBean(
            resType = resType,
            resCode = resCode,
            cmd = cmd,
            cmdTo = cmdTo,
            cmdFrom = cmdFrom,
            cmdType = cmdType,
            occurTime = occurTime,
            spendTime = spendTime
        )
        // For example, "Android 13(API33)" when AppUtil reports version name 13 and code 33.
        logFileBean.platformVersion = "Android ${AppUtil.getOSVersionName()}(API${AppUtil.getOSVersionCode()})"
        logFileBean.carrier = carrier
        // The Wi-Fi SSID is stored in the operator field.
        logFileBean.operator = if (TextUtils.isEmpty(wifiSSid)) "" else wifiSSid
        logFileBean.identity = identify
        logFileBean.cmdToVersion = cmdToVersion
        logFileBean.cmdPara = cmdPara
        logFileBean.resMsg = resMsg
        logFileBean.version = versionName
        logFileBean.mobileModelType = Build.BRAND + " " + Build.MODEL//mobile mode and type
        logFileBean.relationId = relationId
        logFileBean.rssi = rssi

        // The insert runs off the calling thread, so commitLogs returns before the row is written
        // and a count read at once may not include it.
        launch(Dispatchers.IO) {

            ViseLog.i("保存日志：$logFileBean")

            AppDatabase.getInstance(BriririoFramework.getInstance().mApplication).getLogsDao().insert(logFileBean)
        }
    }

    override fun getAllCountsSync(): LiveData<Int> {
        val application = BriririoFramework.getInstance().mApplication
        return AppDatabase.getInstance(application).getLogsDao().getAllCountsSync()
    }

    /**
     * Must be called from a coroutine. It does not switch dispatcher itself, so the thread depends
     * on the caller and the DAO.
     */
    override suspend fun deleteAll() {
        val application = BriririoFramework.getInstance().mApplication
        AppDatabase.getInstance(application).getLogsDao().deleteAll()
    }

    /**
     * The caller receives the DAO's Cursor directly and is responsible for closing it.
     */
    override fun queryAllByCursor(): Cursor {
        val application = BriririoFramework.getInstance().mApplication
        return AppDatabase.getInstance(application).getLogsDao().getDataByCursor()
    }


}
