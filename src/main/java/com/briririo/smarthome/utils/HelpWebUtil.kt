/*
 * Turns a help-page key, a model code and the app language into the address of a dark-themed help
 * HTML page on the static resource host, then opens it in WebViewActivity. The PAGE_ and similar
 * string constants are the keys callers pass as page. The brand part of the file name is fixed to
 * CORP_BRIRIRIO, and HELP_PAGE_FLAG and PLATFORM_ANDROID supply the folder and the ending. When
 * the host is empty, nothing is opened.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.briririo.api.lab.net.UrlConfig
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.WebViewActivity
import com.briririo.smarthome.common.AppUtil
import com.vlog.ViseLog

object HelpWebUtil {
    /**
     * AI检测
     */
    const val PAGE_AI_DETECTION_FACE = "ai_detection_face"           //人脸检测
    const val PAGE_AI_DETECTION_HUMAN = "ai_detection_human"           //人形检测
    const val PAGE_AI_DETECTION_PARCEL = "ai_detection_parcel"           //包裹检测


    /**
     * 镇守指纹
     */
    const val PAGE_ANTI_HIJACK_FINGERPRINT = "anti_hijacking_fingerprint"          //镇守指纹


    /**
     * 自动人形追踪
     */
    const val PAGE_AUTO_TRACKING = "auto_tracking"          //自动人形追踪

    /**
     * 自动开锁
     */
    const val PAGE_AUTO_UNLOCK = "auto_unlock"          //自动开锁

    /**
     * 二维码扫描
     */
    const val PAGE_QRCODE_SCANNING = "qrcode_scanning"          //二维码扫描


    /**
     * 多区域移动侦测
     */
    const val PAGE_AREA_MOTION_DETECTION = "area_motion_detection"          //多区域移动侦测

    /**
     * 自动调整侦测
     */
    const val PAGE_AUTO_ADJUST_MOTION_DETECTION = "auto_adjust_motion_detection"          //自动调整侦测

    /**
     * 移动侦测
     */
    const val PAGE_MOTION_DETECTION = "motion_detect"          //移动侦测

    /**
     * 场景一键联动
     */
    const val PAGE_SCENE_GUID = "scene_guide"          //场景一键联动


    /**
     * 指纹电子钥匙
     */
    const val PAGE_KEYPAD_AVAILABLE_OPERATIONS = "keypad_available_operations"          //指纹电子钥匙可用操作指南

    /**
     * 指纹电子钥匙
     */
    const val PAGE_KEYPAD_HOMEKEYD_OPERATIONS = "keypad_homekey"          //门禁开门设置


    /**
     * 提醒页面
     */
    const val PAGE_BINDING_FAILURE = "binding_failure"              //绑定失败？
    const val PAGE_ENABLE_MOBILE_BLUETOOTH = "enable_mobile_bluetooth"          //如何在手机或app中打开蓝牙？
    const val PAGE_DEVICE_INIT = "device_init"                //设备初始化状态
    const val PAGE_USAGE_GUIDE = "usage_guide"                //使用指南
    const val PAGE_WIFI_CONFIGURATION = "wifi_configuration"                //使用用户Wi-Fi 配置App
    const val PAGE_VIDEO_FAILURE = "video_play_failure"                //视频播放失败
    const val PAGE_FACE_ID_PROTOCOL_CLOUD = "face_id_protocol_cloud"                //人的脸部识别功能（“面部识别”）授权
    const val PAGE_SEARCH_DEVICE_FAILURE = "search_device_failure"                //收索设备不成功?
    const val PAGE_MOUNT_GUIDE = "mount_guide"                    //浅灰面板安装指南
    const val AEGIS_FULL_MOUNT_GUIDE = "aegis_full_mount_guide"    //Aegis全格式面板安装指南
    const val EVERVIEW_FULL_MOUNT_GUIDE = "everview_full_mount_guide"    //everview全格式面板安装指南
    const val PAGE_INSTALL_BATTERY = "battery_plug_guide"                //安装电池
    const val DEVICE_CALIBRATE_FAILURE = "device_calibrate_failure"                //设备校正失败
    /**
     * Has the same value as PAGE_INSTALL_BATTERY, so both keys open the same page.
     */
    const val PAGE_BATTERY_PLUG_GUIDE = "battery_plug_guide"                //电池安装指南
    const val BATTERY_USE_GUIDE = "battery_use_guide"                //电池使用指南
    const val PAIRING_GUIDE = "pairing_guide"                //配对指南

    /**
     * 品牌
     */
    private const val CORP_BRIRIRIO = "Briririo"
    const val CORP_OWLET = "Owlet"
    const val CORP_SMART_PLUS = "Smart-plus"
    /**
     * 规定所有的帮助页面文件名的前缀一致
     */
    private const val HELP_PAGE_FLAG = "help-pages-v2/"

    /**
     * android 平台
     */
    private const val PLATFORM_ANDROID = "android.html"

    /**
     * 默认的机型
     */
    const val DEFAULT_CODE = "default"

    /**
     * 启动帮助页面
     * @param context 上下文
     * @param page 需要跳转到的帮助页面的名称
     */
    fun startHelpWebPage(
        context: Context,
        modelCode: String,
        page: String,
        pageTitle: String? = null,
    ) {
        var url = LoginUtils.getStaticResHost(context).toString()
        // With no static host there is nothing to load, so the method returns without starting any
        // activity.
        if (TextUtils.isEmpty(url)) return
        // The folder is appended right after the host text, and no separator is added here.
        url += HELP_PAGE_FLAG
        // The file name is page_Briririo_lang_model_android.html. An empty modelCode becomes
        // "default". For example, "usage_guide", "en" and an empty model give
        // "usage_guide_Briririo_en_default_android.html".
        url += "${page}_${CORP_BRIRIRIO}_${AppUtil.getLang(UrlConfig.mApplication)}_${if (TextUtils.isEmpty(modelCode)) DEFAULT_CODE else modelCode}_${PLATFORM_ANDROID}"
        // The current time in milliseconds makes each URL distinct, so an earlier copy of the page
        // is not reused from a cache; theme=dark reaches the page as a query parameter.
        url += "?theme=dark&timestamp="+System.currentTimeMillis()
        ViseLog.i("启动帮助Web页面，Url：$url")
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        // The go-back flag is set straight on the intent, while the URL and the title go into the
        // bundle; putExtras merges both into the same extras.
        intent.putExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK", true)
        bundle.putString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
        // A null or empty pageTitle falls back to the string resource key_add_ble_error_help as
        // the title.
        if (pageTitle != null && !TextUtils.isEmpty(pageTitle)) {
            bundle.putString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", pageTitle)
        } else {
            bundle.putString(
                "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                context.getString(R.string.key_add_ble_error_help)
            )
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
