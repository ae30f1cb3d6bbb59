/*
 * Compares a server-supplied AppUpdate with the installed version and, when it is newer, passes
 * its details to a lazily built ApkUpdater, which shows the update dialog and downloads the
 * package. The updater reports back through ApkCompleteUpdateCallback. That callback turns cancel,
 * failure and completion into one of the APP_OTA_* codes and posts it to updateAppOTAStatusMD for
 * observers. isForceUpdate and updateUpdate keep details of the last update given to checkUpdate.
 */
package com.briririo.smarthome.comphome.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.wiget.apkupdater.ApkUpdater
import com.briririo.smarthome.base.wiget.apkupdater.SignatureType
import com.briririo.smarthome.base.wiget.apkupdater.UpdateHelper
import com.briririo.smarthome.base.wiget.apkupdater.UpdateInfoImpl
import com.briririo.smarthome.base.wiget.apkupdater.callback.CompleteUpdateCallback
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

class AppUpdateViewModel : ViewModel() {

    companion object{
        const val APP_OTA_CANCEL = 1
        const val APP_OTA_DOWNLOAD_FAILED = 2
        const val APP_OTA_DOWNLOAD_FAILED_FORCE = 3
        const val APP_OTA_UPDATE_COMPLETE = 4
    }
    /**
     * Set only when an update passes the version comparison, from forceFlag == 1.
     */
    var isForceUpdate = false
    var updateUpdate: AppUpdate? = null


    /**
     * Written with postValue, so updater callbacks on any thread reach observers on the main
     * thread.
     */
    val updateAppOTAStatusMD = MutableLiveData<Int>()

    private val apkUpdater by lazy {
        ApkUpdater.Builder()
            .setCallback(ApkCompleteUpdateCallback())
            .create()
    }

    /**
     * 下载更新主程序
     *
     */
    fun checkUpdate(updateUpdate: AppUpdate) {
        // While the dialog is showing, an update whose forceFlag is 1 is ignored. Any other update
        // dismisses the dialog and is checked again.
        if(apkUpdater.isDialogShowing) {
            updateUpdate.data?.productmodel?.let {
                if(it.forceFlag == 1){
                    return
                }
            }
        }
        this.updateUpdate = updateUpdate
        apkUpdater.dismiss()
        // The !! throws NullPointerException if data, productmodel or version is null.
        val version =  updateUpdate.data?.productmodel?.version!!
        val newVersion = NormalUtil.getNewVersion(version)
        val currentVersion = NormalUtil.getNewVersion(AppUtil.getVersionName(BaseApplication.mAppContext))
        //检测新版本相关信息
        if(NormalUtil.compareVersion(newVersion,currentVersion)){
            // The installed version code plus one, for example 41 becomes 42, so the update info
            // always carries a code above the installed one.
            val apkVersionCode = UpdateHelper.getCurrentVersionCode(BaseApplication.mAppContext) + 1
            val apkUpdateInfo = UpdateInfoImpl(
                url = updateUpdate.data?.productmodel?.url,
                versionCode = apkVersionCode,
                versionName = updateUpdate.data?.productmodel?.version,
                isForce = updateUpdate.data?.productmodel?.forceFlag == 1,
                title = BaseApplication.mAppContext.getString(R.string.key_app_update_content_title),
                updateContent = updateUpdate.data?.productmodel?.description,
                signatureType = SignatureType.MD5,
                signature = updateUpdate.data?.productmodel?.checksum
            )

            isForceUpdate = updateUpdate.data?.productmodel?.forceFlag == 1
            apkUpdater.check(apkUpdateInfo)
        }else{
            ViseLog.e("当前版本最新，不需要更新")
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 完整包下载回调
     */
    private inner class ApkCompleteUpdateCallback : CompleteUpdateCallback() {
        override fun onSuccess(
            isAutoCheck: Boolean,
            haveNewVersion: Boolean,
            curVersionName: String,
            isForceUpdate: Boolean
        ) {
            // The "already latest" log is written only for a manual check that found no new
            // version.
            if (!isAutoCheck && !haveNewVersion) {
                ViseLog.i("$curVersionName 已是最新版本！")
            }
        }

        override fun onFiled(
            isAutoCheck: Boolean,
            isCanceled: Boolean,
            haveNewVersion: Boolean,
            curVersionName: String,
            checkMD5failedCount: Int,
            isForceUpdate: Boolean
        ) {
            // A cancel during an automatic check posts nothing. Other failures post the forced or
            // the normal failure code, chosen by the callback's isForceUpdate parameter, which
            // hides the view model's field of the same name.
            if (isCanceled) {
                if(!isAutoCheck){
                    updateAppOTAStatusMD.postValue(APP_OTA_CANCEL)
                    ViseLog.i("$curVersionName 更新被取消！")
                }
            } else {
                if(isForceUpdate){
                    updateAppOTAStatusMD.postValue(APP_OTA_DOWNLOAD_FAILED_FORCE)
                    ViseLog.i("您必须升级后才能继续使用！$curVersionName")
                }else{
                    updateAppOTAStatusMD.postValue(APP_OTA_DOWNLOAD_FAILED)
                    ViseLog.i("下载失败！$curVersionName")
                }
            }
        }

        override fun onCompleted() {
            // Posted once the updater signals completion, whatever the outcome.
            updateAppOTAStatusMD.postValue(APP_OTA_UPDATE_COMPLETE)
            ViseLog.i("检查完成")
        }
    }


}
