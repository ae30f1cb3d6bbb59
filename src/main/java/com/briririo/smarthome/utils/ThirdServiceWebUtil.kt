/*
 * Opens the third-party integration web page for a model code and scope. The URL is the static
 * resource host plus a fixed page path and query parameters. The THIRD_SERVICE_ALEXA scope goes
 * through an ARouter route, with the device attached when one is given, and every other scope
 * starts WebViewActivity directly. When the host is empty, nothing is opened.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.net.UrlConfig
import com.briririo.smarthome.base.WebViewActivity
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

object ThirdServiceWebUtil {

    const val THIRD_SERVICE_GOOGLE = "google"

    const val THIRD_SERVICE_ALEXA = "alexa"

    const val THIRD_SERVICE_IFTTT = "ifttt"

    private const val WEB_URL = "third-party-integrations/index.html"

    /**
     * 启动第三方服务web页面
     * @param context Context
     * @param modelCode String
     * @param scope String 类型
     */
    fun startThirdService(context: Context, modelCode: String, scope: String, title: String, deviceModel: DeviceModel? = null) {
        var url = "${LoginUtils.getStaticResHost(context)}"
        // An empty host is a silent no-op; nothing is logged or opened.
        if (!TextUtils.isEmpty(url)) {
            // Values are joined without URL encoding, scope appears as both scope and third, and
            // the timestamp makes each URL different.
            url += "${WEB_URL}?" +
                    "scope=$scope&" +
                    "lang=${AppUtil.getLang(UrlConfig.mApplication)}&" +
                    "timestamp=${System.currentTimeMillis()}&" +
                    "theme=dark&" +
                    "modelCode=$modelCode&" +
                    "platform=android&" +
                    "corp=Briririo&" +
                    "third=$scope"
            ViseLog.i("启动第三方服务Web页面，Url：$url")
            if (scope == THIRD_SERVICE_ALEXA) {
                ARouter.getInstance().build("/setting/alex_web/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", title)
                    .withBoolean("com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK", true).also {
                        // The device extra is added only when a device was passed; the builder is
                        // returned either way.
                        deviceModel?.let { device ->
                            it.withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", device)
                        }
                    }.navigation()
            } else {
                // The go-back flag is set on the intent directly, and URL and title go through a
                // bundle; both end up in the same intent extras.
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK", true)
                bundle.putString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
                bundle.putString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", title)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
}
