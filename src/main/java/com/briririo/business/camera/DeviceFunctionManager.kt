/*
 * Answers per-feature capability questions for camera devices from a model code string and, for
 * some features, a firmware version string. Each method is a stateless lookup. Most return a
 * Boolean from a fixed set of model codes, a few defer to NormalUtil.compareVersion against a
 * ConstantValue minimum, and some return a numeric scheme, frame rate or PTZ step. Many methods
 * check for null or empty input first and return false or a default, so callers can pass raw
 * fields. The same model-code groups recur across methods, so adding a model means editing every
 * list it belongs in.
 */
package com.briririo.business.camera

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.utils.NormalUtil

/**
 * Holds no fields, so each answer depends only on the arguments of that call.
 */
object DeviceFunctionManager {

    /**
     * 判断当前设备是否支持功能增强新接口
     *
     * @param deviceModelCode
     * @return
     */
    fun isSupportCheckStreaming(deviceModelCode: String?, deviceVersion: String?): Boolean {
        // Both values must be non-empty, so an empty version yields false even for the low-power
        // codes below that otherwise need no version.
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        return when {
            // The X1 test is checked first, so a code it accepts follows the X1 version rule even
            // if that code also appears in the list below.
            ModelCodeUtil.Camera.isX1Device(deviceModelCode) -> {
                //小恒按版本判断
                NormalUtil.compareVersion(
                        deviceVersion,
                        ConstantValue.DEVICE_NEW_X1_CHECK_VIDEO_STREAM_MINVERSION
                )
            }
            // These four codes return true for any non-empty version; for example ("010801",
            // "1.0") gives true without a version comparison.
            deviceModelCode == "010801"
                    || deviceModelCode == "010891"
                    || deviceModelCode == "010802"
                    || deviceModelCode == "011001"
            -> {
                //低功耗系列直接支持
                true
            }
            else -> {
                //COSTDOWN系列按版本判断
                NormalUtil.compareVersion(
                        deviceVersion,
                        ConstantValue.DEVICE_NEW_COSTDOWN_SERIES_CHECK_VIDEO_STREAM_MINVERSION
                )
            }
        }
    }

    /**
     * 判断当前设备是否支持摄像头切换
     */
    fun isSupportCameraSwitch(deviceModelCode: String?, deviceVersion: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        // 010501 is rejected before the when, so it never reaches the else branch that would
        // return true.
        if (deviceModelCode == "010501") {
            return false
        }
        val isSupport: Boolean
        // Only 010320, 010392 and 010395 depend on the version compared with
        // DEVICE_CAMERA_SWITCH_LASTVERSION; any other non-empty code with a non-empty version is
        // supported.
        when (deviceModelCode) {
            "010320", "010392", "010395" -> {
                isSupport = NormalUtil.compareVersion(
                        deviceVersion,
                        ConstantValue.DEVICE_CAMERA_SWITCH_LASTVERSION
                )
            }
            else -> {
                isSupport = true
            }
        }
        return isSupport
    }

    //是否需要切换摄像头
    fun isNeedCameraSwitch(deviceModelCode: String?, deviceVersion: String?) =
            deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty() || !NormalUtil.compareVersion(
                    deviceVersion, ConstantValue.DEVICE_NEED_CAMERA_SWITCH_LASTVERSION
            )

    //是否支持警笛闪光灯控制
    fun isSupportSirenController(deviceModelCode: String?, deviceVersion: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        // This is the same five-code set used by isSupportSpotLight and isSupportHealthAssessment;
        // the version must be non-empty but is not otherwise read.
        when (deviceModelCode) {
            "010801", "010802", "010891", "011101", "011102" -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    //是否支持人脸录像功能
    fun isSupportFaceRecord(deviceModelCode: String?, deviceVersion: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        // Only 010501 matches; because this when has no else, every other code falls through to
        // the false below.
        when (deviceModelCode) {
            "010501" -> return true
        }
        return false
    }

    //是否支持留言功能
    fun isSupportMessage(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) {
            return false
        }
        // isSupportMessage, isSupportReplyVoice, isSupportFloodLight and isSupportLock all return
        // true only for 010501 and take no version.
        return when (deviceModelCode) {
            "010501" -> true
            else -> false
        }
    }

    //是否支持语音回复
    fun isSupportReplyVoice(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) {
            return false
        }
        return when (deviceModelCode) {
            "010501" -> true
            else -> false
        }
    }

    //支持探照灯
    fun isSupportSpotLight(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) return false
        return when (deviceModelCode) {
            "010801", "010802", "010891",
            "011101", "011102" -> true
            else -> false
        }
    }

    //支持泛光灯
    fun isSupportFloodLight(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) return false
        return when (deviceModelCode) {
            "010501" -> true
            else -> false
        }
    }

    //是否支持锁
    fun isSupportLock(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) return false
        return when (deviceModelCode) {
            "010501" -> true
            else -> false
        }
    }

    //是否支持Ai设置
    fun isSupportAiSetting(deviceModelCode: String?, deviceVersion: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        // Unlike the siren and spotlight set, this list includes 010501 and leaves out 010891.
        return when (deviceModelCode) {
            "010501", "010801", "010802", "011101", "011102" -> true
            else -> false
        }
    }

    //是否支持健康评估功能
    fun isSupportHealthAssessment(deviceModelCode: String?, deviceVersion: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        return when (deviceModelCode) {
            "010801", "010802", "010891", "011101", "011102" -> true
            else -> false
        }
    }

    //是否支持时间轴
    fun isSupportTimeLine(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) {
            return false
        }
        // The six excluded codes are the set isOutdoorDevice accepts; every other non-empty code,
        // even an unknown one, reports a timeline.
        return when (deviceModelCode) {
            "010501" -> false
            "010801" -> false
            "011101" -> false
            "010891" -> false
            "010802" -> false
            "011102" -> false
            else -> true
        }
    }

    // 直播支持的编码格式方案
    // 1 H264+G711A
    // 2 H265+G711A
    // 3 H265+OPUS
    fun supportAudioEncoderType(deviceModelCode: String?): Int {
        if (deviceModelCode.isNullOrEmpty()) {
            // Null or empty input falls back to scheme 1 here, whereas the recording method below
            // falls back to scheme 3.
            return 1
        }
        // Scheme 3 is never returned here. For example, "011001" gets 1 for live streaming but 2
        // for recording, because only the recording list contains it.
        return when (deviceModelCode) {
            "010501",  //门铃
            "010801",  //低功耗第二代
            "010802",
            "010891",  //低功耗第二代——境外
            "011101",
            "011102" -> {
                2
            }
            else -> 1
        }
    }

    // 录像支持的编码格式方案
    // 1 H264+G711A
    // 2 H265+G711A
    // 3 H265+OPUS
    fun recordSupportAudioEncoderType(deviceModelCode: String?): Int {
        if (deviceModelCode.isNullOrEmpty()) {
            return 3
        }
        // This is the live-stream list plus 011001; any other non-empty code gets 3, the same as
        // null.
        return when (deviceModelCode) {
            "010501",  //门铃
            "011001",
            "010801",  //低功耗第二代
            "010802",
            "010891",  //低功耗第二代——境外
            "011101",
            "011102" -> {
                2
            }
            else -> 3
        }
    }

    // 是否支持云台功能
    fun supportPtzFunction(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) {
            return false
        }
        // Works by exclusion, so any unlisted code, including an unknown one, reports PTZ support.
        // 010802 and 011102 are not excluded here and also pass supportAllDirectionPtzFunction.
        return deviceModelCode != "010324" &&   //小恒呼吸灯
            deviceModelCode != "010325" &&   //小恒呼吸灯
            deviceModelCode != "010501" &&  //门铃B6-2
            deviceModelCode != "010801" &&
            deviceModelCode != "010891" &&
            deviceModelCode != "011101"
    }

    fun supportAllDirectionPtzFunction(deviceModelCode: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty()) {
            return false
        }
        return deviceModelCode == "010802"
            ||deviceModelCode == "011102"
    }

    //是否支持全双工音频传输功能,支持广角功能
    fun supportFullDuplex(modelCode: String?): Boolean {
        // There is no null guard: a null code goes straight to isX1Device and otherwise matches
        // none of the literals.
        return ModelCodeUtil.Camera.isX1Device(modelCode) || modelCode == "010328" ||    //越影摄像头
            modelCode == "010327" ||    //越影系列旧视频链上的产品
            modelCode == "010332" || modelCode == "010331" || modelCode == "010501" || modelCode == "011101" || modelCode == "011102"
    }

    fun supportHdResolution(modelCode: String?): Boolean {
        // Null and unknown codes count as HD-capable. The two excluded codes are exactly those
        // that pass support2kResolution, so no code gets true from both methods.
        return modelCode != "010802"
            && modelCode != "011102"
    }

    fun supportSdResolution(modelCode: String?): Boolean {
        return ModelCodeUtil.Camera.isX1Device(modelCode) || modelCode == "010501"
    }

    fun support2kResolution(modelCode: String?): Boolean {
        return modelCode == "010802"
            || modelCode == "011102"
    }

    fun supportTsResolution(modelCode: String?): Boolean {
        // Returns true for every input, including null.
        return true
    }

    /**
     * 是否支持报警音选择控制
     */
    fun supportPoliceSiren(modelCode: String?): Boolean {
        // This is another exclusion list, so null and unknown codes get siren selection.
        return modelCode != "010401" && modelCode != "0160401"   //小恒爆闪报警器 c1
            && modelCode != "010402" && modelCode != "0160402"   //小恒爆闪报警器 c1
            && modelCode != "010408"
    }

    /**
     * Takes a non-null code. isQueryTimeLineList excludes exactly these six codes, so for any code
     * it returns the opposite of this method.
     */
    fun isOutdoorDevice(deviceModelCode: String) =
        deviceModelCode == "010501" || deviceModelCode == "010801" || deviceModelCode == "010891" ||
            deviceModelCode == "011101" || deviceModelCode == "010802" ||
            deviceModelCode == "011102"

    fun isQueryTimeLineList(deviceModelCode: String) =
        deviceModelCode != "010501" && deviceModelCode != "010801" && deviceModelCode != "010891" &&
            deviceModelCode != "011101" && deviceModelCode != "010802" &&
            deviceModelCode != "011102"

    /**
     * 回放是否查询时间轴列表
     * 其它型号按DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_PLAYBACK_QUERY_TIMELINE版本判断
     */
    fun isPlayBackQueryTimeLineList(deviceModelCode: String?, deviceVersion: String?): Boolean {
        if (deviceModelCode.isNullOrEmpty() || deviceVersion.isNullOrEmpty()) {
            return false
        }
        // The six codes accepted by isOutdoorDevice return false here before the version is read.
        when (deviceModelCode){
            "010501","010801","010802","010891","011101","011102" ->{
                return false
            }
        }
        // 010320, 010392 and 010395 always query the list. Any other code queries only when
        // compareVersion against the playback-timeline constant returns false, the negation of the
        // pattern the supports-checks above use.
        return when (deviceModelCode) {
            "010320","010392","010395" -> true
            else -> !NormalUtil.compareVersion(
                    deviceVersion,
                    ConstantValue.DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_PLAYBACK_QUERY_TIMELINE
            )
        }
    }

    fun supportRecordDownLoad(deviceModelCode: String?): Boolean {
        // Matches supportNewPlyBackCmd except that 010891 is not included here.
        return deviceModelCode == "010501" || deviceModelCode == "010801" ||
            deviceModelCode == "011101" || deviceModelCode == "010802" ||
            deviceModelCode == "011102"
    }

    fun supportNewPlyBackCmd(deviceModelCode: String?): Boolean {
        return deviceModelCode == "010501" || deviceModelCode == "010801" ||
            deviceModelCode == "010891" || deviceModelCode == "011101" || deviceModelCode == "010802" ||
            deviceModelCode == "011102"
    }

    fun supportBatteryPower(deviceModelCode: String?): Boolean {
        return deviceModelCode == "011101" ||deviceModelCode == "011102"
    }

    fun supportAutoTrack(deviceModelCode: String?): Boolean {
        return deviceModelCode == "010802"|| deviceModelCode == "011102"
    }

    /**
     * 是否支持绑定配件
     */
    fun supportBindAccessory(modeCode: String?): Boolean {
        return ModelCodeUtil.Camera.isX1Device(modeCode) || modeCode == "010326" || modeCode == "010330" || modeCode == "010802" || modeCode == "011102"
    }

    /**
     * 是否仅支持云存储
     */
    fun onlySupportCloudStorage(modeCode: String?): Boolean {
        // These four codes are the ones isSupportAllTimeVideo rejects, minus 010891.
        return modeCode == "010801" || modeCode == "010802" || modeCode == "011101" || modeCode == "011102"
    }

    /**
     * 是否支持全天录像
     */
    fun isSupportAllTimeVideo(deviceModelCode: String?): Boolean {
        return deviceModelCode != "010801" && deviceModelCode != "010891" && deviceModelCode != "010802" &&
                deviceModelCode != "011101" && deviceModelCode != "011102"
    }

    //010501这款机型的帧率是13，其它是15
    fun getDeviceFrameRate(deviceModelCode: String?): Int {
        // Null and unknown codes get 15.
        val frameRate = when (deviceModelCode) {
            "010501" -> 13
            else -> 15
        }
        return frameRate
    }

    fun getDevicePtzStepNumber(deviceModelCode: String, mode: Byte): Byte {
        // For the five listed codes, modes 10 to 13 give 100 and any other mode gives 10; every
        // other code gets 8 regardless of mode. For example, ("010802", 12) gives 100, ("010802",
        // 5) gives 10 and ("010320", 12) gives 8. The when yields an Int that toByte converts, and
        // all three values fit in a Byte.
        return when (deviceModelCode) {
            "010801","010802","010891","011101","011102" ->
                if (mode == 12.toByte() || mode == 13.toByte()
                    || mode == 10.toByte() || mode == 11.toByte()
                )
                    100
                else
                    10
            else -> 8
        }.toByte()
    }
}
