/*
 * Answers per-model capability questions for the app. Each function takes a cloud model code
 * string, sometimes with a firmware version, and returns a flag, a number or a default value by
 * matching the code against fixed literal sets. Version-gated answers call
 * NormalUtil.compareVersion with thresholds held in Version, whose debug-dependent values are
 * picked from isDebug when Version is first accessed. Camera.isX1Device is reused by Add, Function
 * and Setting, so changing its three codes shifts many answers at once. The same code sets repeat
 * across many functions, so adding a model usually means editing every matching list.
 */
package com.briririo.common

import android.text.TextUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.utils.StringUtils
import java.util.Locale

/**
 * @description:云平台设备型号码
 */
object ModelCodeUtil {

    /**
     * Holds firmware thresholds passed to NormalUtil.compareVersion. The var entries are read on
     * every call, so reassigning one at runtime changes all later answers that use it.
     */
    object Version {

        const val VERSION_COST_DOWN_205X = "2.0.5.0"

        const val VERSION_X1_SIREN = "10.3.1.0"   //X1报警器支持版本

        const val VERSION_XC_G_SIREN_3065 = "3.0.6.5"  //XC-G报警器支持版本

        const val VERSION_XC_B_SIREN_3065 = "3.0.6.5"  //XC-B报警器支持版本

        const val VERSION_RING_BELL_LAMP_STATUS = "2.0.8.1" //门铃指示灯状态支持版本

        const val VERSION_AEGIS_GET_PARAMS = "2.1.3.9" //aegis 获取参数支持版本

        const val VERSION_EX_PRO_PZT_GO_TO_END_TIPS_SUPPORT_VERSION = "3.0.6.0" //PTZ GOTO END 提示支持版本

        const val VERSION_DOORBELL_480P_CMD_SUPPORT_VERSION = "3.0.3.14" //DOORBELL_480P usr define cmd

        const val VERSION_AEGIS_GET_PARAMS_2 = "2.1.10.0" //aegis 获取参数支持版本

        //x1 账号检测视频流最小支持的版本
        var DEVICE_NEW_X1_CHECK_VIDEO_STREAM_MINVERSION = "10.0.0.9"
        //降本系列 账号检测视频流最小支持的版本
        var DEVICE_NEW_COSTDOWN_SERIES_CHECK_VIDEO_STREAM_MINVERSION = "2.0.0.9"

        /**
         * Kotlin initializes this nested object on its first access, so isDebug must be set before
         * any Version member is read. Changing isDebug afterwards leaves this value and the two
         * below unchanged.
         */
        var DEVICE_CAMERA_SWITCH_LASTVERSION = if (isDebug) "9.1.6.22" else "9.1.6.23"

        /**
         * Used as the second gate for the X1 codes in isNeedSendGetCameraSwitchStatusCommand,
         * after DEVICE_CAMERA_SWITCH_LASTVERSION has passed.
         */
        var DEVICE_NEED_CAMERA_SWITCH_LASTVERSION = if (isDebug) "9.1.9.10" else "9.1.9.11"

        /**
         * Like the two values above, this one is fixed once, when Version is first accessed.
         */
        var DEVICE_NEW_NOTIFICATION_MINVERSION = if (isDebug) "1.0.2.1" else "1.0.2.2"//主动通知功能最小支持版本

        var DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_SIREN_SETTING_MINVERSION =
            "2.0.4.9"

        /**
         * Read by Function.isPlayBackQueryTimeLineList, where a passing comparison turns the
         * answer to false for codes that reach its else branch.
         */
        var DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_PLAYBACK_QUERY_TIMELINE =
            "3.0.5.0"//XC 3.0.5.0 回放查询取消TimeLine
    }

    /**
     * Predicates for the device-adding flow. Each compares against literals, so null gives false
     * because no literal equals null.
     */
    object Add {
        /**
         * True for the three Camera.isX1Device codes plus 011002.
         */
        fun supportX1AddProcess(deviceModelCode: String?): Boolean = Camera.isX1Device(deviceModelCode) || "011002" == deviceModelCode

        /**
         * Overlaps supportBle. Both accept the X1 codes, 010601 and 010409, but only this one
         * accepts 0103X1 and only supportBle accepts 011002.
         */
        fun supportBleHelpPage(deviceModelCode: String?): Boolean =
            Camera.isX1Device(deviceModelCode)
                    || "010601" == deviceModelCode
                    || "0103X1" == deviceModelCode
                    || "010409" == deviceModelCode

        /**
         * Same five codes as Function.isChildDevice and Camera.isAccessoryDevice, and
         * supportPoliceSiren returns false for exactly these. A new code of this kind belongs in
         * all four lists.
         */
        fun supportSubDeviceOfSub1G(deviceModelCode: String?): Boolean =
            deviceModelCode == "010401"
                    || deviceModelCode == "0160401"
                    || deviceModelCode == "010402"
                    || deviceModelCode == "0160402"
                    || deviceModelCode == "010408"

        fun supportSubDeviceOfAiBox(deviceModelCode: String?): Boolean =
            deviceModelCode == "010901"
                    || deviceModelCode == "011101"
                    || deviceModelCode == "011102"

        /**
         * 0103X1 is compared as a plain literal and is not one of the three codes
         * Camera.isX1Device accepts, so X1 models get false here.
         */
        fun supportQrCode(deviceModelCode: String?): Boolean =
            deviceModelCode == "0103X1"
                    || deviceModelCode == "0103CC"
                    || deviceModelCode == "0103XC"
                    || deviceModelCode == "010501"
                    || deviceModelCode == "010801"
                    || deviceModelCode == "010891"
                    || deviceModelCode == "0108EX"
                    || deviceModelCode == "010802"
                    || deviceModelCode == "0109EX"

        fun supportBle(deviceModelCode: String?): Boolean =
            Camera.isX1Device(deviceModelCode)
                    || deviceModelCode == "010601"
                    || deviceModelCode == "010409"
                    || deviceModelCode == "011002"
    }

    /**
     * Feature checks for streaming, audio, playback and hardware. Many return false on null or
     * empty input. isNeedSendGetCameraSwitchStatusCommand, supportPTZGOTOENDShowTips, the audio
     * getters and the exclusion-style checks fall back to a non-false default instead.
     */
    object Function {
        /**
         * 初始设备名称
         *
         * 绑定后，为了方便用户识别，会生成[EV-XXXX]的默认名称
         *
         * @param modelCode 设备型号码
         * @return 默认名称
         */
        fun getDefaultName(modelCode: String?): String {
            // Only 011101 gets a generated name, EV- plus four random characters uppercased with
            // Locale.ROOT, so the case mapping does not depend on the device locale. Every other
            // code, null included, gets the empty string.
            return if ("011101" == modelCode) {
                "EV-" + StringUtils.getRandomNumbersAndLetters(4).uppercase(Locale.ROOT)
            } else ""
        }

        /**
         * app预览界面宽高比例
         *
         * @param modelCode 设备型号码
         *
         * @return 预览界面宽高比例
         */
        @JvmStatic
        fun getAspectRatio(modelCode: String?): Float {
            // 011101 gives 4/3, about 1.333. Every other code, null included, gives 16/9, about
            // 1.778.
            return if ("011101" == modelCode) 4.0f / 3.0f else 16.0f / 9.0f
        }

        /**
         * Matches the same five codes as Add.supportSubDeviceOfSub1G and Camera.isAccessoryDevice.
         * Null falls to else and gives false.
         */
        fun isChildDevice(modelCode: String?): Boolean {
            return when (modelCode) {
                "0160401",
                "0160402",
                "010401",
                "010402",
                "010408" -> {
                    true
                }

                else -> false
            }
        }

        /**
         * Every branch, the else included, returns false, so the result is false for every input
         * and the listed codes make no difference.
         */
        fun deviceSettingPageSupportOffMode(modelCode: String): Boolean {
            when (modelCode) {
                "0160401" -> {
                    return false
                }

                "0160402" -> {
                    return false
                }

                "010401" -> {
                    return false
                }

                "010402" -> {
                    return false
                }

                "010408" -> {
                    return false
                }

                "010601" -> {
                    return false
                }

                "010602" -> {
                    return false
                }

                else -> return false
            }
        }

        /**
         * 云端平台是否是支持tcp连接warning,error 进行查询
         *
         */
        fun isSupportCheckStreaming(deviceModelCode: String?, deviceVersion: String?): Boolean {
            // If either value is null or empty the result is false, before any version comparison
            // runs.
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            val isX1Device = Camera.isX1Device(deviceModelCode)
            // There are three outcomes. X1 codes depend on the X1 threshold, the nine listed codes
            // pass with no version check, and any other code depends on the cost-down threshold.
            // For example, 011101 with any non-empty version gives true, while 010320 gets
            // whatever compareVersion returns against DEVICE_NEW_X1_CHECK_VIDEO_STREAM_MINVERSION.
            val isSupport = if (isX1Device) {
                NormalUtil.compareVersion(deviceVersion, Version.DEVICE_NEW_X1_CHECK_VIDEO_STREAM_MINVERSION)
            } else {
                if (deviceModelCode == "010801"
                    || deviceModelCode == "010891"
                    || deviceModelCode == "010802"
                    || deviceModelCode == "011001"
                    || deviceModelCode == "011002"
                    || deviceModelCode == "011101"
                    || deviceModelCode == "011102"
                    || deviceModelCode == "010501"
                    || deviceModelCode == "010901"
                ) {
                    true
                } else {
                    NormalUtil.compareVersion(deviceVersion, Version.DEVICE_NEW_COSTDOWN_SERIES_CHECK_VIDEO_STREAM_MINVERSION)
                }
            }
            return isSupport
        }

        fun isSupportCameraSwitch(deviceModelCode: String?, deviceVersion: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            // X1 codes depend on DEVICE_CAMERA_SWITCH_LASTVERSION, and 010501 and 010901 are
            // always false. Every other non-empty code is true with no version check.
            when (deviceModelCode) {
                "010320",
                "010392",
                "010395" -> {
                    return NormalUtil.compareVersion(deviceVersion, Version.DEVICE_CAMERA_SWITCH_LASTVERSION)
                }
                "010501", "010901" -> {
                    return false
                }
                else -> {
                    return true
                }
            }
        }

        fun isNeedSendGetCameraSwitchStatusCommand(deviceModelCode: String?, deviceVersion: String?): Boolean {
            // Unlike the neighbouring checks, missing input defaults to true, so the status
            // command is still sent when the model or version is unknown.
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) {
                return true
            }
            when (deviceModelCode) {
                "010501",
                "010801",
                "010802",
                "010891",
                "010901",
                "011101",
                "011102" -> {
                    // These seven codes never get the command, whatever their version.
                    return false
                }
                "010320",
                "010392",
                "010395" -> {
                    // For X1 codes the result is true only when this comparison passes and the one
                    // against DEVICE_NEED_CAMERA_SWITCH_LASTVERSION fails. If this first
                    // comparison fails, the method returns false without running the second.
                    if (NormalUtil.compareVersion(deviceVersion, Version.DEVICE_CAMERA_SWITCH_LASTVERSION)) {
                        return !NormalUtil.compareVersion(deviceVersion, Version.DEVICE_NEED_CAMERA_SWITCH_LASTVERSION)
                    }
                    return false
                }
                else -> {
                    return true
                }
            }
        }

        //报警控制
        fun isSupportSirenController(deviceModelCode: String?, deviceVersion: String?): Boolean {
            // The version must be non-empty but is otherwise ignored, so only the model code
            // decides. These five codes match isSupportSpotLight and isSupportHealthAssessment.
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            when (deviceModelCode) {
                "010801",
                "010802",
                "010891",
                "011101",
                "011102" -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        }

        //摄像头：人脸识别
        fun isSupportFaceRecord(deviceModelCode: String?, deviceVersion: String?): Boolean {
            // Accepts 010501, 010801, 010802, 010901 and 011101 but not 011102, while
            // Setting.isSupportFaceID and the top-level supportFaceId also accept 011102.
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            when (deviceModelCode) {
                "010501",
                "010801",
                "010802",
                "010901",
                "011101" -> return true
                else -> return false
            }
        }

        /**
         * isSupportMessage, isSupportReplyVoice, isSupportFloodLight and isSupportLock all give
         * true only for 010501 and 010901, the two codes Camera.isSentryDevice accepts.
         */
        fun isSupportMessage(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            return deviceModelCode == "010901" || deviceModelCode == "010501"
        }

        fun isSupportReplyVoice(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            return deviceModelCode == "010901" || deviceModelCode == "010501"
        }

        fun isSupportSpotLight(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            return when (deviceModelCode) {
                "010801",
                "010802",
                "010891",
                "011101",
                "011102" -> true
                else -> false
            }
        }

        fun isSupportFloodLight(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            return deviceModelCode == "010901" || deviceModelCode == "010501"
        }

        fun isSupportLock(deviceModelCode: String?): Boolean {//摄像头：锁
            if (TextUtils.isEmpty(deviceModelCode)) return false
            return deviceModelCode == "010901" || deviceModelCode == "010501"
        }

        fun isSupportAiSetting(deviceModelCode: String?, deviceVersion: String?): Boolean {//AI container
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            when (deviceModelCode) {
                "010501",
                "010801",
                "010802",
                "010901",
                "011101",
                "011102" -> return true
                else -> return false
            }
        }

        fun isSupportHealthAssessment(deviceModelCode: String?, deviceVersion: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            when (deviceModelCode) {
                "010801",
                "010802",
                "010891",
                "011101",
                "011102" -> return true
                else -> return false
            }
        }

        /**
         * The seven listed codes give false and every other non-empty code gives true, while empty
         * or null input also gives false. The same seven codes recur in isOutdoorDevice,
         * isQueryTimeLineList, isSupportAllTimeVideo and Camera.isSupportP2pDevice.
         */
        fun isSupportTimeLine(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            when (deviceModelCode) {
                "010501",
                "010801",
                "010802",
                "010891",
                "010901",
                "011101",
                "011102" -> return false
                else -> return true
            }
        }


        /**
         * The live-view encoder type is 2 for the seven listed codes and 1 for anything else,
         * empty input included.
         */
        fun supportAudioEncoderType(deviceModelCode: String?): Int { //实时视频使用
            return if (TextUtils.isEmpty(deviceModelCode)) {
                1
            } else {
                when (deviceModelCode) {
                    "010501",
                    "010801",
                    "010802",
                    "010891",
                    "010901",
                    "011101",
                    "011102" -> 2
                    else -> 1
                }
            }
        }

        /**
         * Recording uses its own table: 011001 joins the type-2 set and the fallback is 3. So
         * 011001 gets 2 here but 1 from supportAudioEncoderType.
         */
        fun recordSupportAudioEncoderType(deviceModelCode: String?): Int {
            return if (TextUtils.isEmpty(deviceModelCode)) {
                3
            } else {
                when (deviceModelCode) {
                    "010501",
                    "010801",
                    "010802",
                    "010891",
                    "010901",
                    "011001",
                    "011101",
                    "011102" -> 2
                    else -> 3
                }
            }
        }

        /**
         * Three tiers. For example, 010801 gives 48000, 011101 gives 16000 and an unlisted code
         * such as 010320 gives 8000, while empty input gives 48000 rather than the unlisted-code
         * rate.
         */
        fun supportAudioSampleRate(deviceModelCode: String?): Int {
            return if (TextUtils.isEmpty(deviceModelCode)) {
                48000
            } else {
                when (deviceModelCode) {
                    "010501",
                    "010801",
                    "010802",
                    "010891",
                    "011001" -> 48000
                    "010901",
                    "011101",
                    "011102" -> 16000
                    else -> 8000
                }
            }
        }

        /**
         * Pairs with supportAudioSampleRate. The five 48000 Hz codes get 128000 and every other
         * non-empty code gets 64000, so 011101 ends up at 16000 Hz and 64000. Empty input gets
         * 128000.
         */
        fun supportAudioBitRate(deviceModelCode: String?): Int {
            return if (TextUtils.isEmpty(deviceModelCode)) {
                128000
            } else {
                when (deviceModelCode) {
                    "010501",
                    "010801",
                    "010802",
                    "010891",
                    "011001" -> 128000
                    else -> 64000
                }
            }
        }

        //摄像头支持云台PTZ功能
        fun supportPtzFunction(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            // This is an exclusion list, so any non-empty code not listed, unknown ones included,
            // counts as having PTZ. 010802 and 011102 are absent from the list and therefore pass.
            return !(deviceModelCode in listOf(
                "010324",
                "010325",
                "010501",
                "010801",
                "010891",
                "011101",
                "010901"
            ))
        }

        //支持全向云台
        fun supportAllDirectionPtzFunction(deviceModelCode: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode)) return false
            return deviceModelCode == "010802" || deviceModelCode == "011102"
        }

        //云台转到尽头时是否显示提示
        fun supportPTZGOTOENDShowTips(deviceModelCode: String?, deviceVersion: String?): Boolean {
            // Missing input returns true before the PTZ check, which differs from
            // supportPtzFunction, where empty input gives false.
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return true
            // For example, 010501 is excluded from PTZ and returns false here whatever its
            // version.
            if (!supportPtzFunction(deviceModelCode)) return false
            // Only 010802 is version-gated. 011102 and the other PTZ codes reach the final true.
            if (deviceModelCode == "010802") {
                return NormalUtil.compareVersion(deviceVersion, Version.VERSION_EX_PRO_PZT_GO_TO_END_TIPS_SUPPORT_VERSION)
            }
            return true
        }

        //支持全双工
        fun supportFullDuplex(deviceModelCode: String?): Boolean {
            // True for the X1 codes and six more literals. Null gives false.
            return Camera.isX1Device(deviceModelCode) || "010328" == deviceModelCode
                    || "010327" == deviceModelCode
                    || "010332" == deviceModelCode
                    || "010501" == deviceModelCode
                    || "011101" == deviceModelCode
                    || "011102" == deviceModelCode
                    || "010901" == deviceModelCode
        }

        //高清
        fun supportHdResolution(deviceModelCode: String?): Boolean {
            // The resolution checks read best side by side. 010802 gets HD false, SD false, TS
            // true, 480P false and 2K true, while 010501 gets HD true, SD true, TS false, 480P
            // true and 2K false. HD and TS are exclusion checks, so null gives true for both.
            return deviceModelCode != "010802" && deviceModelCode != "011102"
        }

        //标清
        fun supportSdResolution(deviceModelCode: String?): Boolean {
            return Camera.isX1Device(deviceModelCode)
                    || "010501" == deviceModelCode
                    || "010901" == deviceModelCode
        }

        //流畅
        fun supportTsResolution(deviceModelCode: String?): Boolean {
            return deviceModelCode != "010501" && deviceModelCode != "010901"
        }

        // 480PTs
        fun support480PTsPResolution(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010501" || deviceModelCode == "010901"
        }

        //2k
        fun support2kResolution(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010802" || deviceModelCode == "011102"
        }

        /**
         * Only 010501 can give true, and only after its version passes
         * VERSION_DOORBELL_480P_CMD_SUPPORT_VERSION. 010901 gets false even though
         * support480PTsPResolution accepts it.
         */
        fun support480PTsResolutionNewCmd(deviceModelCode: String?, deviceVersion: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            return if ("010501" == deviceModelCode) {
                NormalUtil.compareVersion(deviceVersion, Version.VERSION_DOORBELL_480P_CMD_SUPPORT_VERSION)
            } else false
        }

        //支持警笛报警
        fun supportPoliceSiren(deviceModelCode: String?): Boolean {
            // The negation of the five-code set in isChildDevice, so null and any unknown code
            // give true.
            return deviceModelCode != "010401"
                    && deviceModelCode != "0160401"
                    && deviceModelCode != "010402"
                    && deviceModelCode != "0160402"
                    && deviceModelCode != "010408"
        }

        /**
         * isOutdoorDevice and supportNewPlyBackStruct accept the same seven codes, and
         * supportRecordDownLoad accepts those seven minus 010891.
         */
        fun isOutdoorDevice(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010501"
                    || deviceModelCode == "010801"
                    || deviceModelCode == "010891"
                    || deviceModelCode == "011101"
                    || deviceModelCode == "010802"
                    || deviceModelCode == "011102"
                    || deviceModelCode == "010901"
        }

        /**
         * The parameter is a non-null String, so Kotlin callers cannot pass null. The result is
         * the negation of isOutdoorDevice for every code.
         */
        fun isQueryTimeLineList(deviceModelCode: String): Boolean {
            return deviceModelCode != "010501"
                    && deviceModelCode != "010801"
                    && deviceModelCode != "010891"
                    && deviceModelCode != "011101"
                    && deviceModelCode != "010802"
                    && deviceModelCode != "011102"
                    && deviceModelCode != "010901"
        }

        //播放端查询回放时间轴TimeLine列表版本支持处理
        @JvmStatic
        fun isPlayBackQueryTimeLineList(deviceModelCode: String?, deviceVersion: String?): Boolean {
            if (TextUtils.isEmpty(deviceModelCode) || TextUtils.isEmpty(deviceVersion)) return false
            // X1 codes give true without reading the version and the seven listed codes give
            // false. Any other non-empty code depends on the comparison in the else branch.
            when (deviceModelCode) {
                // X1不做版本判断
                "010320",
                "010392",
                "010395" -> return true
                "010501",
                "010801",
                "010802",
                "010891",
                "010901",
                "011101",
                "011102" -> return false
                else -> {
                    // The comparison is inverted: passing
                    // DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_PLAYBACK_QUERY_TIMELINE gives false and
                    // failing it gives true.
                    return if (NormalUtil.compareVersion(deviceVersion, Version.DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_PLAYBACK_QUERY_TIMELINE)) {
                        false
                    } else {
                        true
                    }
                }
            }
        }

        fun supportRecordDownLoad(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010501"
                    || deviceModelCode == "010801"
                    || deviceModelCode == "011101"
                    || deviceModelCode == "010802"
                    || deviceModelCode == "011102"
                    || deviceModelCode == "010901"
        }

        fun supportNewPlyBackStruct(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010501"
                    || deviceModelCode == "010801"
                    || deviceModelCode == "010891"
                    || deviceModelCode == "011101"
                    || deviceModelCode == "010802"
                    || deviceModelCode == "011102"
                    || deviceModelCode == "010901"
        }

        //电池供电
        @JvmStatic
        fun supportBatteryPower(deviceModelCode: String?): Boolean {
            // supportBatteryPower and supportWakeUp accept the same two codes, 011101 and 011102,
            // and give equal answers for every input.
            return deviceModelCode == "011101" || deviceModelCode == "011102"
        }

        @JvmStatic
        fun supportWakeUp(deviceModelCode: String?): Boolean {
            return deviceModelCode == "011101" || deviceModelCode == "011102"
        }

        //支持停电警报
        fun supportPowerOutageAlertOld(deviceModelCode: String?): Boolean {
            // Accepts the same three codes as supportPowerOutageAlert, so the two give the same
            // answer for every input.
            return (deviceModelCode == "010891"
                    || deviceModelCode == "010801"
                    || deviceModelCode == "010802")
        }

        //支持停电警报
        fun supportPowerOutageAlert(deviceModelCode: String?): Boolean {
            return (deviceModelCode == "010891"
                    || deviceModelCode == "010801"
                    || deviceModelCode == "010802")
        }

        @JvmStatic
        fun supportAutoTrack(deviceModelCode: String?): Boolean {
            return (deviceModelCode == "010802"
                    || deviceModelCode == "011102")
        }

        /**
         * 是否支持绑定接入设备
         */
        fun supportBindAccessory(deviceModelCode: String?): Boolean {
            // X1 codes plus 010326, 010330 and 010501. Null gives false.
            return (Camera.isX1Device(deviceModelCode)
                    || deviceModelCode == "010326"
                    || deviceModelCode == "010330"
                    || deviceModelCode == "010501")
        }

        /**
         * 是否只支持云存储
         */
        fun onlySupportCloudStorage(deviceModelCode: String?): Boolean {
            // onlySupportCloudStorage and onlySupportLocalStorage use disjoint code sets, so a
            // code such as 011101 gets false from both.
            return (deviceModelCode == "010801"
                    || deviceModelCode == "010802")
        }

        /**
         * 是否只支持本地存储
         */
        fun onlySupportLocalStorage(deviceModelCode: String?): Boolean {
            return Camera.isX1Device(deviceModelCode)
        }

        /**
         * Starts from CAMERA_TYPE and changes it at most once. 010601 is tested first and becomes
         * LOCK_TYPE even when a gateway pid is given.
         */
        fun getDeviceType(deviceModelCode: String?, gateWayPid: String?): Int {
            var type = TYPE.CAMERA_TYPE
            if (deviceModelCode == "010601"
                || deviceModelCode == "010601"
            ) {
                type = TYPE.LOCK_TYPE
            } else if (!TextUtils.isEmpty(gateWayPid)
                && deviceModelCode != "010901"
                && deviceModelCode != "011101"
                || deviceModelCode == "011001"
                || deviceModelCode == "011002"
                || deviceModelCode == "010701"
            ) {
                // Kotlin binds && tighter than ||, so the condition reads: (non-empty gateWayPid
                // and the code is neither 010901 nor 011101) or the code is 011001, 011002 or
                // 010701. For example, 010901 with pid p stays CAMERA_TYPE, 010320 with pid p
                // becomes ACCESSORY_TYPE, and 011001 with an empty pid still becomes
                // ACCESSORY_TYPE.
                type = TYPE.ACCESSORY_TYPE
            }
            return type
        }

        fun isSupportAllTimeVideo(deviceModelCode: String?): Boolean {
            // The negation of the seven-code outdoor set, so null and unknown codes give true.
            return deviceModelCode != "010801"
                    && deviceModelCode != "010891"
                    && deviceModelCode != "010802"
                    && deviceModelCode != "011101"
                    && deviceModelCode != "011102"
                    && deviceModelCode != "010501"
                    && deviceModelCode != "010901"
        }

        fun getDeviceFrameRate(deviceModelCode: String?): Int {
            // Every path yields 15: the when branch assigns the same value as the initializer, so
            // any code, null included, gets 15.
            var frameRate = 15
            when (deviceModelCode) {
                "010501", "011101" -> frameRate = 15
            }
            return frameRate
        }

        fun supportRingEvent(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010501" || deviceModelCode == "010901"
        }

        /**
         *  返回值为true代表该设备在线的时候显示在线 反之显示离线或者关机
         */
        fun isDeviceOnlineShow(modelCode: String?, hubMac: String? = ""): Boolean {
            // The result depends only on modelCode. The five sub-device codes plus 010701, 011001
            // and 011002 give true, and any other code gives false.
            return when (modelCode) {
                "0160401"
                ,
                "0160402"
                ,
                "010401"
                ,
                "010402"
                ,
                "010408",
                "010701",
                "011001",
                "011002"
                -> {
                    true
                }
                else -> false
            }
        }

        /**
         * 获取事件回放最后播放时间
         */
        fun getEventPlayLastTime(modelCode: String?): Long {
            // 010501, 010891 and 011101 give 0, and every other code, null included, gives 3.
            return when (modelCode) {
                "010501", "010891", "011101" -> 0L
                else -> 3L
            }
        }


        /**
         * 根据大链接在线状态 判断是否显示该设备在线
         * 目前只支持keypad/aegis
         */
        private fun isAegisOrKeypadShowOnline(modelCode: String?, hubMac: String? = ""): Boolean {
            // Only 010409, 010601 and 010602 can give true, and only when hubMac is non-empty.
            // With the default empty hubMac the result is false.
            when (modelCode) {
                "010409", "010601", "010602" -> {
                    return !TextUtils.isEmpty(hubMac)
                }
                else -> {
                    return false
                }
            }
        }
    }

    object AI {
        /**
         * True for six codes. 010501 is not among them, though isOutdoorDevice includes it.
         */
        fun noSupportAIPackageCheck(deviceModelCode: String?): Boolean {
            return deviceModelCode == "010801"
                    || deviceModelCode == "010891"
                    || "010802" == deviceModelCode
                    || "011101" == deviceModelCode
                    || "011102" == deviceModelCode
                    || "010901" == deviceModelCode
        }
    }

    /**
     * Checks for the settings page. Most take a version argument, but only isSupportAiContainer
     * for 011101, the X1 branches of isSupportComponentContainer and isSupportSiren, and
     * isSupportRangLampStatus actually read it.
     */
    object Setting {

        @JvmStatic
        fun isSupportRecordWay(modelCode: String?, version: String?): Boolean {
            // This is false for the two sentry model codes and true for every other input.
            return "010501" != modelCode
                    && "010901" != modelCode
        }

        //摄像头支持AI云平台容器
        @JvmStatic
        fun isSupportAiContainer(modelCode: String?, version: String?): Boolean {
            when (modelCode) {
                "010310",
                "010320",
                "010330",
                "010392",
                "010395",
                "010324",
                "010325",
                "010326",
                "010327",
                "010328",
                "010329",
                "010333",
                "010334" -> return false
                "011101" -> {
                    return NormalUtil.compareVersion(version, "2.58.2.74")
                }
                else -> return true
            }
        }

        //摄像头支持AI识别
        @JvmStatic
        fun isSupportAiRecognize(modelCode: String?, version: String?): Boolean {
            // isSupportAiRecognize and isSupportAiVoiceMessages accept the same four codes, and
            // isSupportAiTest adds 010901.
            return when (modelCode) {
                "010801",
                "010802",
                "011101",
                "011102"-> true
                else -> false
            }
        }

        //摄像头支持AI人体跟踪
        @JvmStatic
        fun isSupportAutoTracking(modelCode: String?, version: String?): Boolean {
            // Same two codes as Function.supportAutoTrack.
            return ("010802" == modelCode
                    || "011102" == modelCode)
        }

        //摄像头支持AI 测试container
        @JvmStatic
        fun isSupportAiTest(modelCode: String?, version: String?): Boolean {
            return when (modelCode) {
                "010801",
                "010802",
                "010901",
                "011101",
                "011102"-> true
                else -> false
            }
        }

        //摄像头AI 语音留言
        @JvmStatic
        fun isSupportAiVoiceMessages(modelCode: String?, version: String?): Boolean {
            return when (modelCode) {
                "010801",
                "010802",
                "011101",
                "011102"-> true
                else -> false
            }
        }

        //个性化容器
        @JvmStatic
        fun isSupportPersonalStyleContainer(modelCode: String?, version: String?): Boolean {
            // isSupportAvoidance and isSupportReplyVoice accept only 010501 and 010901, which
            // isSupportFaceID also accepts, so the union equals the six isSupportFaceID codes. The
            // unqualified isSupportReplyVoice call resolves to Setting's two-argument version.
            return isSupportAvoidance(modelCode, version) || isSupportFaceID(modelCode, version)
                    || isSupportReplyVoice(modelCode, version)

        }

        //支持避让
        @JvmStatic
        fun isSupportAvoidance(modelCode: String?, version: String?): Boolean {
            return "010501" == modelCode || "010901" == modelCode
        }

        @JvmStatic
        fun isSupportFaceID(modelCode: String?, version: String?): Boolean {
            when (modelCode) {
                "010501",
                "010801",
                "010802",
                "010901",
                "011101",
                "011102"-> return true
                else -> return false
            }
        }

        //支持回复语音
        @JvmStatic
        fun isSupportReplyVoice(modelCode: String?, version: String?): Boolean {
            return "010501" == modelCode || "010901" == modelCode
        }

        //X1 大于10.3.1.0版本 支持组件化容器
        @JvmStatic
        fun isSupportComponentContainer(modelCode: String?, version: String?): Boolean {
            // X1 codes need a non-empty version that passes VERSION_X1_SIREN through
            // isOverVerVersion, so a null version gives false. The six listed codes give true for
            // any version.
            when (modelCode) {
                "010320",
                "010392",
                "010395" -> return isOverVerVersion(version, Version.VERSION_X1_SIREN)
                "010501",
                "010801",
                "010802",
                "010901",
                "011101",
                "011102"-> return true
                else -> return false
            }
        }

        @JvmStatic
        fun isSupportLedLight(modelCode: String?, version: String?): Boolean {
            return "010501" == modelCode || "010901" == modelCode
        }

        @JvmStatic
        fun isSupportFingerPrint(modelCode: String?, version: String?): Boolean {
            return "010501" == modelCode || "010901" == modelCode
        }

        @JvmStatic
        fun isSupportSpotlight(modelCode: String?, version: String?): Boolean {
            when (modelCode) {
                "010801",
                "010802",
                "010891",
                "011101",
                "011102"-> return true
                else -> return false
            }
        }

        @JvmStatic
        fun isSupportSiren(modelCode: String?, version: String?): Boolean {
            // Same X1 gating as isSupportComponentContainer. The five non-X1 codes match
            // isSupportSpotlight and isExSeriesDevices.
            when (modelCode) {
                "010320",
                "010392",
                "010395" -> return isOverVerVersion(version, Version.VERSION_X1_SIREN)
                "010801",
                "010802",
                "010891",
                "011101",
                "011102" -> return true
                else -> return false
            }
        }

        /*版本大于2.0.8.1时 支持门铃指示灯状态设置
        * */
        @JvmStatic
        fun isSupportRangLampStatus(modelCode: String?, version: String?): Boolean {
            // The model test is in parentheses and is combined with &&, so both parts must hold.
            // For example, 010901 with an empty version gives false because isOverVerVersion
            // rejects empty input.
            return (modelCode == "010501"
                    || modelCode == "010901")
                    && isOverVerVersion(version, ModelCodeUtil.Version.VERSION_RING_BELL_LAMP_STATUS)
        }

        /*支持切换镜头
        * */
        @JvmStatic
        fun isSupportSwitchLens(modelCode: String?, version: String?): Boolean {
            // As with isSupportRecordWay, this is false for the two sentry model codes.
            return ("010501" != modelCode
                    && "010901" != modelCode)
        }

        /*支持夜视
        * */
        @JvmStatic
        fun isSupportNightVision(modelCode: String?, version: String?): Boolean {
            //先列出有这功能的设备
            return "010325" == modelCode
                    || "010331" == modelCode
                    || "010501" == modelCode
                    || "010901" == modelCode
                    || Camera.isX1Device(modelCode)
                    || "010334" == modelCode
                    || "010801" == modelCode
                    || "010891" == modelCode
                    || "010802" == modelCode
                    || "011101" == modelCode
                    || "011102" == modelCode
        }

        /*支持宽动态
        * */
        @JvmStatic
        fun isSupportWideDynamic(modelCode: String?, version: String?): Boolean {
            // Wide dynamic range, the third-party service container, the LED light, the
            // fingerprint and the outer doorbell all accept exactly 010501 and 010901.
            return ("010501" == modelCode
                    || "010901" == modelCode)
        }

        /*支持第三方服务容器
        * */
        @JvmStatic
        fun isSupportThirdServiceContainer(modelCode: String?, version: String?): Boolean {
            return "010501" == modelCode
                    || "010901" == modelCode
        }

        /**
         * 是否支持传感器 事件 容器
         */
        @JvmStatic
        fun isSupportEventContainer(modelCode: String?, version: String?): Boolean {
            // Returns true for every input, as do isSupportImageAdjust, isSupportImageRotate,
            // isSupportRecordContainer and isSupportVideoContainer. isSupportVideoEncode returns
            // false for every input.
            return true
        }

        /**
         * 安装指引容器
         * 摄像头
         */
        @JvmStatic
        fun isSupportInstallGuide(modelCode: String?, version: String?): Boolean {
            when (modelCode) {
                "010801",
                "010802",
                "010891",
                "010901",
                "011101",
                "011102" -> return true
                else -> return false
            }
        }

        /**
         *   图像调节
         */
        @JvmStatic
        fun isSupportImageAdjust(modelCode: String?, version: String?): Boolean {
            return true
        }

        /**
         * 图像旋转
         */
        @JvmStatic
        fun isSupportImageRotate(modelCode: String?, version: String?): Boolean {
            return true
        }

        /**
         * 录像容器
         */
        @JvmStatic
        fun isSupportRecordContainer(modelCode: String?, version: String?): Boolean {
            return true
        }

        /*
         *  视频多码率支持处理
         */
        @JvmStatic
        fun isSupportVideoEncode(modelCode: String?, version: String?): Boolean {
            return false
        }

        @JvmStatic
        fun isSupportSdMemoryCard(modelCode: String?, version: String?): Boolean {
            // An exclusion list: the five listed codes give false, and null or any other code
            // gives true.
            when (modelCode) {
                "010801",
                "010802",
                "010891",
                "011101",
                "011102" -> return false
                else -> return true
            }
        }

        @JvmStatic
        fun isSupportSubDevices(modelCode: String?, version: String?): Boolean {
            // An explicit list that names the three X1 codes as literals instead of calling
            // Camera.isX1Device.
            when (modelCode) {
                "010320",
                "010326",
                "010330",
                "010334",
                "010392",
                "010395",
                "010501",
                "010901" -> return true
                else -> return false
            }
        }

        /*
        *支持外置门铃
        */
        @JvmStatic
        fun isSupportOuterDoorbell(modelCode: String?, version: String?): Boolean {
            return "010501" == modelCode
                    || "010901" == modelCode
        }

        @JvmStatic
        fun isOverVerVersion(version: String?, overVersion: String?): Boolean {
            // TextUtils.isEmpty already treats null as empty, but the explicit null test lets
            // Kotlin smart-cast version to String. Null or empty input gives false without calling
            // compareVersion.
            return if (version != null && !TextUtils.isEmpty(version)) {
                NormalUtil.compareVersion(version, overVersion)
            } else {
                false
            }
        }

        @JvmStatic
        fun isSupportVideoContainer(modelCode: String?, version: String?): Boolean {
            return true
        }

        @JvmStatic
        fun isExSeriesDevices(modelCode: String?): Boolean {
            // Same five codes as isSupportSpotlight.
            return (modelCode == "010801"
                    || modelCode == "010891"
                    || modelCode == "011102"
                    || modelCode == "011101"
                    || modelCode == "010802")
        }
    }


    /**
     * Model-family groupings. isX1Device here feeds Add, Function and Setting, and the gateway,
     * camera and accessory groups overlap rather than split the codes apart; for example, 011001
     * is in both isGateWayCamera and isOtherDevice.
     */
    object Camera {

        /**
         * 是否是锁
         */
        @JvmStatic
        fun isSmartLock(modelCode: String?): Boolean {
            // Accepts 010601 and 010602, while Function.getDeviceType maps only 010601 to
            // LOCK_TYPE.
            return modelCode == "010601" || modelCode == "010602"
        }

        /**
         * 是否是网关设备(大链接)型号码
         *
         *  @param modeCode
         * @return 是否是网关设备(大链接)型号码
         */
        @JvmStatic
        fun isGateWayCamera(modeCode: String?): Boolean {
            // A superset of isGateWayCameraForSub1G that adds 011001, 011002 and 010601.
            return (isX1Device(modeCode) || "010326" == modeCode || "010330" == modeCode || "010334" == modeCode || "011001" == modeCode || "011002" == modeCode || "010601" == modeCode
                    || "010501" == modeCode)
        }

        @JvmStatic
        fun isGateWayCameraForSub1G(modeCode: String?): Boolean {
            return (isX1Device(modeCode) || "010326" == modeCode || "010330" == modeCode || "010334" == modeCode || "010501" == modeCode)
        }

        /**
         * 云平台允许添加至账号的摄像头设备,不是子设备
         *
         *  @param modeCode
         * @return 是否可以添加至账号
         */
        @JvmStatic
        fun isSupportAddToFamilyDevice(modeCode: String?): Boolean {
            // isCameraDevice plus 010601, which isSmartLock also accepts.
            return (isCameraDevice(modeCode) || "010601" == modeCode)
        }

        /**
         * 是否是摄像头类设备
         * @param modeCode 设备型号码
         * @return 是否是摄像头类型设备
         */
        @JvmStatic
        fun isCameraDevice(modeCode: String?): Boolean {
            // The X1 codes plus eighteen literals. Null gives false.
            return (isX1Device(modeCode)
                    || "010324" == modeCode
                    || "010325" == modeCode
                    || "010326" == modeCode
                    || "010327" == modeCode
                    || "010328" == modeCode
                    || "010329" == modeCode
                    || "010330" == modeCode
                    || "010333" == modeCode
                    || "010332" == modeCode
                    || "010331" == modeCode
                    || "010501" == modeCode
                    || "010901" == modeCode
                    || "010801" == modeCode
                    || "010891" == modeCode
                    || "011101" == modeCode
                    || "010802" == modeCode
                    || "011102" == modeCode
                    || "010334" == modeCode)
        }

        fun isAccessoryDevice(modeCode: String?): Boolean {
            return ("0160402" == modeCode
                    || "0160401" == modeCode
                    || "010402" == modeCode
                    || "010408" == modeCode
                    || "010401" == modeCode)
        }

        /**
         * 是否是哨兵设备
         *
         * @param modeCode 设备型号码
         * @return
         */
        @JvmStatic
        fun isSentryDevice(modeCode: String?): Boolean {
            // These two codes form the sentry set used throughout Function and Setting.
            return (modeCode == "010501" || modeCode == "010901")
        }

        /**
         * 是否是 密码键盘
         *
         */
        @JvmStatic
        fun isKeyPadDevice(modeCode: String?): Boolean {
            return modeCode == "010409"
        }

        /**
         * 是否是网关设备(大链接)
         */
        @JvmStatic
        fun isGatewayDevice(modeCode: String?): Boolean {
            return modeCode == "010701"
        }

        @JvmStatic
        fun isOtherDevice(modeCode: String?): Boolean {
            // The five accessory codes plus 011002, 010409, 011001 and 010701, so it covers
            // isAccessoryDevice, isKeyPadDevice, isGatewayDevice and isStorageDevice.
            return ("0160402" == modeCode
                    || "0160401" == modeCode
                    || "010402" == modeCode
                    || "010401" == modeCode
                    || "010408" == modeCode
                    || "011002" == modeCode
                    || "010409" == modeCode
                    || "011001" == modeCode
                    || "010701" == modeCode)
        }

        /**
         * Includes 010901, which supportBatteryPower and supportWakeUp do not.
         */
        fun isLowPowerDevice(modeCode: String?): Boolean {
            return "010901" == modeCode
                    || "011101" == modeCode
                    || "011102" == modeCode
        }

        /**
         * 是否是存储设备(大链接)
         */
        fun isStorageDevice(modeCode: String?): Boolean {
            return "011001" == modeCode || "011002" == modeCode
        }

        /**
         * 是否设备支持 P2p直播连接，或者P2P录像下载
         *
         */
        @JvmStatic
        fun isSupportP2pDevice(modeCode: String?): Boolean {
            // Null gives false, but any other unlisted code, the empty string included, gives
            // true.
            if (modeCode == null) {
                return false
            }
            return if ("010501" == modeCode
                    || "010801" == modeCode
                    || "010802" == modeCode
                    || "010891" == modeCode
                    || "010901" == modeCode
                    || "011101" == modeCode
                    || "011102" == modeCode) {
                false
            } else true
        }

        /**
         * 是否支持新的P2P连接
         */
        @JvmStatic
        fun isSupportNewP2PConnect(modeCode: String?, version: String?): Boolean {
            // Null or empty input gives false.
            if (modeCode == null || TextUtils.isEmpty(modeCode)) {
                return false
            }
            if (isSupportNewP2PConnectModel(modeCode)) {
                // 010801 and 010802 pass only if compareVersion holds against 3.0.10.0. 011002
                // passes if either compareVersion holds or compareVersion2 returns 0 against
                // 3.0.0.0. Every other path, including a failed comparison, reaches the final
                // false.
                if ("010801" == modeCode || "010802" == modeCode) {
                    if (NormalUtil.compareVersion(version, "3.0.10.0")) {
                        return true;
                    }
                } else if ("011002" == modeCode && (NormalUtil.compareVersion(version, "3.0.0.0") || NormalUtil.compareVersion2(version, "3.0.0.0") == 0)) {
                    return true;
                }
            }
            return false
        }

        @JvmStatic
        fun isSupportNewP2PConnectModel(modeCode: String?): Boolean {
            // The codes let into the version checks of isSupportNewP2PConnect.
            return "010801" == modeCode || "010802" == modeCode || "011002" == modeCode
        }

        /**
         * 是否是X1设备
         */
        @JvmStatic
        fun isX1Device(modeCode: String?): Boolean {
            // Null returns false before the when, and only 010320, 010392 and 010395 give true.
            if (modeCode == null) {
                return false
            }
            when (modeCode) {
                "010320", "010392", "010395" -> return true
            }
            return false
        }

    }

    /**
     * 设备类型定义
     */
    object TYPE {
        // 摄像机
        const val CAMERA_TYPE = 3

        // 锁
        const val LOCK_TYPE = 4

        // 配件
        const val ACCESSORY_TYPE = 5
    }

    /**
     * Three distinct ints; the expired state is negative, so it cannot equal either support flag.
     */
    object Flag {
        const val NOT_SUPPORT_CLOUD_STORE_FLAG = 0
        const val SUPPORT_CLOUD_STORE_FLAG = 1
        const val CLOUD_STORE_EXPIRED = -1
    }

    /**
     * 解绑时是否需要向设备发送解绑指令
     */
    fun needSendUnbindCommandToDevice(deviceModelCode: String?): Boolean {
        // Null falls to else, so a missing or unknown code still sends the unbind command. The
        // seven listed codes skip it.
        return when (deviceModelCode) {
            "010501",
            "010801",
            "010802",
            "010891",
            "011001",
            "011002",
            "011101" -> false
            else -> true
        }
    }

    /**
     * 解绑时是否需要从服务器删除设备
     */
    fun needRemoveDeviceFromServer(deviceModelCode: String): Boolean {
        // The parameter is non-null. 010409, 010601 and 010701 stay on the server, and every other
        // code is removed.
        return when (deviceModelCode) {
            "010409", "010601", "010701" -> false
            else -> true
        }
    }

    fun supportFaceId(deviceModelCode: String?): Boolean {
        // Tests for null first and then checks six codes, giving the same answers as
        // Setting.isSupportFaceID.
        return deviceModelCode != null && (deviceModelCode == "010801"
                || "010802" == deviceModelCode
                || "011101" == deviceModelCode
                || "011102" == deviceModelCode
                || "010501" == deviceModelCode
                || "010901" == deviceModelCode)
    }

    /**
     * Read only by the debug-dependent initializers in Version, which capture it once, on
     * Version's first access.
     */
    var isDebug = false
}
