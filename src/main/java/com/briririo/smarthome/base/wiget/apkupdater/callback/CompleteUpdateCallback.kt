/*
 * ApkUpdater always passes false as isAutoCheck. onFiled with isCanceled true means the user
 * declined the dialog, and false means the download or digest check failed.
 */
package com.briririo.smarthome.base.wiget.apkupdater.callback

/**
 * Result of one ApkUpdater check: onSuccess or onFiled, then onCompleted.
 */
abstract class CompleteUpdateCallback {

    abstract fun onSuccess(isAutoCheck: Boolean, haveNewVersion: Boolean, curVersionName: String, isForceUpdate: Boolean)

    abstract fun onFiled(
        isAutoCheck: Boolean,
        isCanceled: Boolean,
        haveNewVersion: Boolean,
        curVersionName: String,
        checkMD5failedCount: Int,
        isForceUpdate: Boolean
    )

    abstract fun onCompleted()
}
