/*
 * Builds relative query strings for the dark-themed changelog page: one for the app (versionType
 * 2, fixed model 010320) and one for firmware (versionType 1, the caller's model code). The
 * language comes from BaseApplication.mAppContext. The passed context only decides, by its package
 * name, whether the crop parameter is appended.
 */
package com.briririo.smarthome.utils

import android.content.Context
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.common.AppUtil

object ChangeLogUtils {
    /**
     * Only the package "com.briririo.smarthome" adds the crop parameter; the timestamp is in seconds
     * and makes each URL distinct.
     */
    fun getAppDescUrl(context: Context)=
        if ((context.packageName == "com.briririo.smarthome")) {
            "changelog.html?productName=BriririoCam-PT&modelName=010320&versionType=2&lang=" + AppUtil.getLang(
                BaseApplication.mAppContext
            ) + "&theme=dark" + "&crop=Briririo" + "&timestamp=" + System.currentTimeMillis() / 1000
        } else {
            "changelog.html?productName=BriririoCam-PT&modelName=010320&versionType=2&lang=" + AppUtil.getLang(
                BaseApplication.mAppContext
            ) + "&theme=dark" + "&timestamp=" + System.currentTimeMillis() / 1000
        }


    /**
     * Example: modelCode "A1" in that package gives
     * changelog.html?productName=BriririoCam-PT&modelName=A1&versionType=1&lang=…&theme=dark&crop=Briririo&timestamp=<seconds>.
     */
    fun getFirmwareDescUrl(context: Context,modelCode:String?)=
    if ((context.packageName == "com.briririo.smarthome")) {
        "changelog.html?productName=BriririoCam-PT&modelName=" + modelCode  + "&versionType=1&lang=" + AppUtil.getLang(
            BaseApplication.mAppContext
        ) + "&theme=dark" + "&crop=Briririo" + "&timestamp=" + System.currentTimeMillis() / 1000
    } else {
        "changelog.html?productName=BriririoCam-PT&modelName=" + modelCode  + "&versionType=1&lang=" + AppUtil.getLang(
            BaseApplication.mAppContext
        ) + "&theme=dark" + "&timestamp=" + System.currentTimeMillis() / 1000
    }


}
