/*
 * Decodes response frames, given as strings, into typed response objects and hands each one to an
 * OnParserListener. parse checks a frame with the inherited isCorrect, reads its command tag with
 * getSlCommand and sends it to one private parser per tag. Each parser cuts fields at fixed
 * character offsets with BlueUtils.getSubString, converts them (mostly with BlueUtils.parseInt)
 * and calls onParseResp with code 0. Variable-length payloads (lock logs, fingerprint lists, Wi-Fi
 * names) are sized from a length field read at NUM_6..NUM_8. Hub pass-through frames are unwrapped
 * and fed back into parse, so one input can produce two callbacks.
 */
package com.briririo.blemodule.data.parser

import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.interf.ParseInterface
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisAddFbIdResp
import com.briririo.blemodule.model.AegisCalibrateResult
import com.briririo.blemodule.model.AegisCancelFbScanResp
import com.briririo.blemodule.model.AegisDeleteFbIdResp
import com.briririo.blemodule.model.AegisDeleteLogResp
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisEditFbIdResp
import com.briririo.blemodule.model.AegisFbScanPercentResp
import com.briririo.blemodule.model.AegisFingerUpResp
import com.briririo.blemodule.model.AegisFirmwareUpdateResp
import com.briririo.blemodule.model.AegisGetFbIdListResp
import com.briririo.blemodule.model.AegisGetFbMacResp
import com.briririo.blemodule.model.AegisGetLockStatusResp
import com.briririo.blemodule.model.AegisGetLogResp
import com.briririo.blemodule.model.AegisGetParamsResp
import com.briririo.blemodule.model.AegisGetRandomR1Resp
import com.briririo.blemodule.model.AegisGetResetStatusResp
import com.briririo.blemodule.model.AegisIsAutoLockResp
import com.briririo.blemodule.model.AegisLocalLockResp
import com.briririo.blemodule.model.AegisLocalUnLockResp
import com.briririo.blemodule.model.AegisLockStatusAutoResp
import com.briririo.blemodule.model.AegisSetAutoLockResp
import com.briririo.blemodule.model.AegisSetBindDataResp
import com.briririo.blemodule.model.AegisSetBindResultResp
import com.briririo.blemodule.model.AegisSetFbBindOrUnBindResp
import com.briririo.blemodule.model.AegisSetGuestTUidAndSN1Resp
import com.briririo.blemodule.model.AegisSetHitThresholdResp
import com.briririo.blemodule.model.AegisSetParamsResp
import com.briririo.blemodule.model.AegisSetRoleResp
import com.briririo.blemodule.model.AegisSetTUidAndSN1Resp
import com.briririo.blemodule.model.AegisSyncTimeResp
import com.briririo.blemodule.model.AegisTestMotorResp
import com.briririo.blemodule.model.AegisUnPairGatewayResp
import com.briririo.blemodule.model.AppToHubDataResp
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.model.HubGetWiFiListEndResp
import com.briririo.blemodule.model.HubGetWiFiListResp
import com.briririo.blemodule.model.HubGetWiFiSSidResp
import com.briririo.blemodule.model.HubSetAutoUpdateResp
import com.briririo.blemodule.model.HubSetCountryCodeResp
import com.briririo.blemodule.model.HubSetWiFiPasswordResp
import com.briririo.blemodule.model.HubSetWiFiResultResp
import com.briririo.blemodule.model.HubSetWiFiSSIDResp
import com.briririo.blemodule.model.HubToAppDataResp
import com.briririo.blemodule.model.KeyPadBindResp
import com.briririo.blemodule.model.KeypadDetailResp
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.utils.SBH
import com.vlog.ViseLog

import java.util.ArrayList

/**
 * 解析数据
 */
class SLParseImpl(callBack: OnParserListener) : BaseParserImpl(), ParseInterface {
    /**
     * Listener that receives every result, including the -80103 failure report; the same instance
     * is copied into the inherited mCallBack at the start of each parse call.
     */
    private val callBack: OnParserListener = callBack

    override fun parse(data: String) {
        // Assigned before validation, so any inherited code that reports through mCallBack reaches
        // this same listener from the first frame onward.
        mCallBack = callBack
        // A frame that fails isCorrect is reported once, with code -80103 and a null body, and
        // none of its fields are read.
        if (!isCorrect(data)) {
            callBack.onParseResp(-80103, null)
            return
        }
        // Tags are compared as exact strings, so letter tags such as "2a" or "c2" match only in
        // lowercase. A tag not listed in the when below falls through, because there is no else
        // branch, and produces no callback at all.
        val tag = getSlCommand(data)
        when (tag) {
            "06" -> {
                //hub的版本相关信息
                parseGetHubInformationResp(data)
            }

            "07" -> {
                parseSetAutoUpdateResp(data)
            }

            "01" -> {
                parseSetCountryCodeResp(data)
            }

            "04" -> {
                parseHubWiFiListResp(data)
            }

            "05" -> {
                parseHubWiFiListEndResp(data)
            }

            "02" -> {
                parseHubSetWifiSSidResp(data)
            }

            "03" -> {
                parseHubSetWifiPasswordResp(data)
            }

            "08" -> {
                parseGetWiFiSSid(data)
            }

            "09" -> {
                parseSetHubWiFiResult(data)
            }

            "10" -> {
                // The reset check turns its four version parts into integers, while the "37"
                // detail reply keeps them as raw strings.
                parseCheckAegisResetResp(data)
            }

            "11" -> {
                parseGetRandomR1Resp(data)
            }

            "12" -> {
                parseSetBindDataResp(data)
            }

            "13" -> {
                parseSetBindResultResp(data)
            }

            "14" -> {
                parseGetLockStatusResp(data)
            }

            "15" -> {
                // Tags "15" and "16" share one parser with an identical byte layout; only the
                // boolean decides which response type the listener receives.
                parseSetUIDAndSn1Resp(data)
            }

            "16" -> {
                //访客绑定 注册WiFi模组
                parseSetUIDAndSn1Resp(data, true)
            }

            "21" -> {
                parseSetRoleResp(data)
            }

            "24" -> {
                //指纹绑定相关
                parseAddFbIdResp(data)
            }

            "25" -> {
                //指纹删除
                parseDeleteFbIdResp(data)
            }

            "27" -> {
                //手指抬起
                parseFbFingerUpResp()
            }

            "20" -> {
                parseFbScanPercentResp(data)
            }

            "28" -> {
                //获取蓝牙地址
                parseGetFbMacAddressResp(data)
            }

            "29" -> {
                //获取指纹的ID
                parseGetFbIdListResp(data)
            }

            "2a" -> {
                //指纹编辑
                parseEditFbIdResp(data)
            }

            "1a" -> {
                //删除日志
                parseDeleteLockLogResp(data)
            }

            "1b" -> {
                //指纹绑定相关
                parseSetFBBindOrUnBindResp(data)
            }

            "1c" -> {
                parseFirmwareUpdateResp(data)
            }

            "2b" -> {
                //门锁状态主动上报
                parseLockStatusAutoResp(data)
            }

            "2d" -> {//开门
                parseUnLockResp(data)
            }

            "2c" -> {//关门
                parseLockResp(data)
            }

            "19" -> {
                //获取日志
                parseGetLockLogResp(data)
            }

            "36" -> {
                //取消lock指纹扫描
                parseCancelFbScanResp(data)
            }

            "2e" -> {
                parseSetHitThresholdResp(data)
            }

            "2f" -> {
                //测试
                parseTestMotorResp(data)
            }

            "32" -> {//判断门锁自动锁门是否开启
                // The reply carries an on/off flag before its confirm byte, unlike the plain
                // single-byte acknowledgements.
                parseIsAutoLockResp(data)
            }

            "31" -> {
                //设置自动锁门
                parseSetAutolockResp(data)
            }

            "38" -> {
                //app 解除绑定hub
                parseUnPairGateway(data)
            }

            "37" -> {
                parseGetAegisDetailResp(data)
            }

            "35" -> {
                parseSyncTimeResp(data)
            }

            "33" -> {
                parseCalibrateResp(data)
            }

            "34" -> {
                // Tag "34" reuses the parser for "31", so the listener gets an
                // AegisSetAutoLockResp for both tags and cannot tell them apart by type.
                parseSetAutolockResp(data)
            }

            "39" -> {
                parseAegisSetParamsResp(data)
            }

            "3a" -> {
                parseAegisGetParamsResp(data)
            }

            "48" -> {
                // This tag is logged every time, unlike the hub pass-through log, which depends on
                // BleHelper.isBleLogEnable.
                ViseLog.i("CMD_RESPONSE_KEYPAD_SET_BIND_DATA")
                parseKeyPadBind(data)
            }

            "41" -> {
                //app透传数据给hub
                parseHubPassAppToHubResp(data)
            }

            "c2" -> {
                //hub透传数据给app
                parseHubPassHubToAppResp(data)
            }

            "49" -> {
                // Keypad的版本相关信息
                parseGetKeypadInformationResp(data)
            }
        }
    }

    /**
     * Handles a frame relayed by the hub. After the header it carries the hub MAC and then a
     * complete inner frame, which is parsed as if it had arrived directly.
     */
    private fun parseHubPassHubToAppResp(data: String) {
        if (BleHelper.isBleLogEnable) {
            ViseLog.i("parseHubPassHubToAppResp:${data}")
        }
        // The length field counts the six MAC bytes plus the inner frame. For example, a dataLen
        // of 20 leaves (20 - 6) * 2 = 28 characters of inner frame, running from NUM_20 to NUM_48.
        val dataLen =
            BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_6, NUM_8))
        // The hub MAC is 12 characters (six bytes) and is kept as a raw string.
        val hubMacAddress = BlueUtils.getSubString(data, NUM_8, NUM_20)
        val hubToAppDataResp = HubToAppDataResp()
        hubToAppDataResp.macAddress = hubMacAddress
        hubToAppDataResp.confirm = 0
        // The wrapper notice, with confirm fixed at 0, is sent before the inner frame is parsed.
        // Listeners therefore see HubToAppDataResp first and then the relayed device's own
        // response.
        callBack.onParseResp(0, hubToAppDataResp)
        val passData = BlueUtils.getSubString(data, NUM_20, NUM_20 + (dataLen - NUM_6) * NUM_2)
        // This recursive call runs isCorrect and tag dispatch again on the inner frame. If the
        // inner frame fails validation, the listener gets -80103 after it has already received the
        // wrapper notice.
        parse(passData)
    }

    /**
     * Acknowledges data the app sent through the hub: the hub MAC at NUM_8..NUM_20, then one
     * confirm byte at NUM_20..NUM_22.
     */
    private fun parseHubPassAppToHubResp(data: String) {
        ViseLog.i("App发送数据给Hub，数据返回确认数据返回确认")
        val hubMacAddress = BlueUtils.getSubString(data, NUM_8, NUM_20)
        val confirm = BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_20, NUM_22))
        val appToHubDataResp = AppToHubDataResp()
        appToHubDataResp.macAddress = hubMacAddress
        appToHubDataResp.confirm = confirm
        callBack.onParseResp(0, appToHubDataResp)
    }

    /**
     * Reads six one-byte fields, back to back from NUM_8 to NUM_20, in this order: reset status,
     * impact and four version parts. Each is converted to an int.
     */
    private fun parseCheckAegisResetResp(data: String) {
        val type = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val impact = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val ver01 = BlueUtils.getSubString(data, NUM_12, NUM_14)
        val ver02 = BlueUtils.getSubString(data, NUM_14, NUM_16)
        val ver03 = BlueUtils.getSubString(data, NUM_16, NUM_18)
        val ver04 = BlueUtils.getSubString(data, NUM_18, NUM_20)
        val aegisResetResp = AegisGetResetStatusResp()
        aegisResetResp.resetStatus = BlueUtils.parseInt(type)
        aegisResetResp.impact = BlueUtils.parseInt(impact)
        aegisResetResp.ver01 = BlueUtils.parseInt(ver01)
        aegisResetResp.ver02 = BlueUtils.parseInt(ver02)
        aegisResetResp.ver03 = BlueUtils.parseInt(ver03)
        aegisResetResp.ver04 = BlueUtils.parseInt(ver04)
        callBack.onParseResp(0, aegisResetResp)
    }

    /**
     * Full lock snapshot with a fixed layout that ends at NUM_66. A frame shorter than that leaves
     * the trailing fields to whatever getSubString returns for out-of-range offsets.
     */
    private fun parseGetAegisDetailResp(data: String) {
        val resetStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val ver01 = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val ver02 = BlueUtils.getSubString(data, NUM_12, NUM_14)
        val ver03 = BlueUtils.getSubString(data, NUM_14, NUM_16)
        val ver04 = BlueUtils.getSubString(data, NUM_16, NUM_18)
        val calibrateStatus = BlueUtils.getSubString(data, NUM_18, NUM_20)
        val electric = BlueUtils.getSubString(data, NUM_20, NUM_22)
        // The four-byte timestamp goes through getBigSmallChange with NUM_4 and then
        // convertHexToLong. The log records and the auto-report frame convert their times the same
        // way.
        val timeBigSmall = BlueUtils.getSubString(data, NUM_22, NUM_30)
        val result = BlueUtils.getBigSmallChange(NUM_4, timeBigSmall)
        val resultTime = BlueUtils.convertHexToLong(result)
        val impact = BlueUtils.getSubString(data, NUM_30, NUM_32)
        val autoLockStatus = BlueUtils.getSubString(data, NUM_32, NUM_34) //自动上锁
        val lockStatus = BlueUtils.getSubString(data, NUM_34, NUM_36) //锁状态
        val doorStatus = BlueUtils.getSubString(data, NUM_36, NUM_38) //门状态
        val alarmStatus = BlueUtils.getSubString(data, NUM_38, NUM_40) //告警信息
        val hubBindStatus = BlueUtils.getSubString(data, NUM_40, NUM_42) //hub绑定状态
        val hubConnectStatus = BlueUtils.getSubString(data, NUM_42, NUM_44) //hub连接状态
        val fpConnectStatus = BlueUtils.getSubString(data, NUM_44, NUM_46) //指纹 连接状态
        // The lock id is the 12-character span NUM_46..NUM_58 and is passed on without conversion.
        val lockId = BlueUtils.getSubString(data, NUM_46, NUM_58)
        val confirmStatus = BlueUtils.getSubString(data, NUM_58, NUM_60)
        val isAutoLockEnable = BlueUtils.getSubString(data, NUM_60, NUM_62) //自动上锁 是否开启
        val timeoutValue = BlueUtils.getSubString(data, NUM_62, NUM_66) //自动上锁 超时时间
        val aegisResetResp = AegisDetailResp()
        aegisResetResp.resetStatus = BlueUtils.parseInt(resetStatus)
        // Version parts are stored as the raw two-character strings here, not as integers.
        aegisResetResp.ver01 = ver01
        aegisResetResp.ver02 = ver02
        aegisResetResp.ver03 = ver03
        aegisResetResp.ver04 = ver04
        aegisResetResp.calibrateStatus = BlueUtils.parseInt(calibrateStatus)
        aegisResetResp.electric = BlueUtils.parseInt(electric)
        aegisResetResp.timestamp = resultTime
        aegisResetResp.impact = BlueUtils.parseInt(impact)
        aegisResetResp.autoLockStatus = BlueUtils.parseInt(autoLockStatus)
        aegisResetResp.lockStatus = BlueUtils.parseInt(lockStatus)
        aegisResetResp.doorStatus = BlueUtils.parseInt(doorStatus)
        aegisResetResp.alarmStatus = BlueUtils.parseInt(alarmStatus)
        aegisResetResp.hubBindStatus = BlueUtils.parseInt(hubBindStatus)
        aegisResetResp.hubConnectStatus = BlueUtils.parseInt(hubConnectStatus)
        aegisResetResp.fpConnectStatus = BlueUtils.parseInt(fpConnectStatus)
        aegisResetResp.lockId = lockId
        aegisResetResp.confirm = BlueUtils.parseInt(confirmStatus)
        // Only the exact value 0x01 enables the timeout auto-lock; for example 0x02 or 0x00 both
        // give false.
        aegisResetResp.enableTimeoutAutoLock = BlueUtils.parseInt(isAutoLockEnable) == 0X01
        // The timeout spans two bytes (NUM_62..NUM_66) and is parsed as one number, not byte by
        // byte.
        aegisResetResp.timeoutValue = BlueUtils.parseInt(timeoutValue)
        callBack.onParseResp(0, aegisResetResp)
    }


    /**
     * The listener receives confirm 0 for this reply, whatever byte sits at NUM_8..NUM_10.
     */
    private fun parseSetCountryCodeResp(data: String) {
        val confirm1 = BlueUtils.getSubString(data, NUM_8, NUM_10)
        BlueUtils.parseInt(confirm1)
        val hubSetCountryCodeResp = HubSetCountryCodeResp()
        hubSetCountryCodeResp.confirm = 0
        callBack.onParseResp(0, hubSetCountryCodeResp)
    }

    /**
     * Each "04" frame carries one network: a signal byte followed by the SSID bytes. The "05"
     * frame is parsed separately as the end notice.
     */
    private fun parseHubWiFiListResp(data: String) {
        // The length counts the signal byte plus the name bytes, so the name takes (length - 1) *
        // NUM_2 characters. For example, a length of 6 gives a 10-character name from NUM_10 to
        // NUM_20.
        val wiFiListLength =
            BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_6, NUM_8))
        val signalStrengthStr = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val signalStrength = BlueUtils.parseInt(signalStrengthStr)
        val wifiNameHexStr = BlueUtils.getSubString(data, NUM_10, NUM_10 + (wiFiListLength - 1) * NUM_2)
        // The name bytes are decoded as UTF-8, so SSIDs with non-ASCII characters come through as
        // text.
        val wifiName = SBH.hexUTF82String(wifiNameHexStr)
        val hubGetWiFiListResp = HubGetWiFiListResp()
        hubGetWiFiListResp.sSid = wifiName
        hubGetWiFiListResp.signal = signalStrength
        callBack.onParseResp(0, hubGetWiFiListResp)
    }

    /**
     * The end-of-list notice reads no fields from the frame; the listener gets confirm 0.
     */
    private fun parseHubWiFiListEndResp(data: String) {
        val hubGetWiFiListEndResp = HubGetWiFiListEndResp()
        hubGetWiFiListEndResp.confirm = 0
        callBack.onParseResp(0, hubGetWiFiListEndResp)
    }

    /**
     * The SSID-set reply is reported with confirm fixed at 0.
     */
    private fun parseHubSetWifiSSidResp(data: String) {
        val confirm1 = BlueUtils.getSubString(data, NUM_8, NUM_10)
        BlueUtils.parseInt(confirm1)
        val hubSetWiFiSSIDResp = HubSetWiFiSSIDResp()
        hubSetWiFiSSIDResp.confirm = 0
        callBack.onParseResp(0, hubSetWiFiSSIDResp)
    }

    /**
     * The password-set reply is handled like the SSID-set reply, and confirm is fixed at 0.
     */
    private fun parseHubSetWifiPasswordResp(data: String) {
        val confirm1 = BlueUtils.getSubString(data, NUM_8, NUM_10)
        BlueUtils.parseInt(confirm1)
        val hubSetWiFiPasswordResp = HubSetWiFiPasswordResp()
        hubSetWiFiPasswordResp.confirm = 0
        callBack.onParseResp(0, hubSetWiFiPasswordResp)
    }

    /**
     * Hub info layout: four one-byte version parts, a two-byte country code, a six-byte MAC, then
     * a status byte and an auto-update byte ending at NUM_36.
     */
    private fun parseGetHubInformationResp(data: String) {
        val ver01 = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val ver02 = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val ver03 = BlueUtils.getSubString(data, NUM_12, NUM_14)
        val ver04 = BlueUtils.getSubString(data, NUM_14, NUM_16)
        val countryCode = BlueUtils.getSubString(data, NUM_16, NUM_20)
        val macAddress = BlueUtils.getSubString(data, NUM_20, NUM_32)
        val hubStatus = BlueUtils.getSubString(data, NUM_32, NUM_34) //图标显示 成功失败 + 绑定状态
        val autoUpdate = BlueUtils.getSubString(data, NUM_34, NUM_36) //自动升级
        val hubDetailResp = HubDetailResp()
        hubDetailResp.ver01 = BlueUtils.parseInt(ver01)
        hubDetailResp.ver02 = BlueUtils.parseInt(ver02)
        hubDetailResp.ver03 = BlueUtils.parseInt(ver03)
        hubDetailResp.ver04 = BlueUtils.parseInt(ver04)
        // The country code's four characters are turned into text by convertHexToString rather
        // than parsed as a number.
        hubDetailResp.countryCode = BlueUtils.convertHexToString(countryCode)
        hubDetailResp.macAddress = macAddress
        hubDetailResp.hubStatus = BlueUtils.parseInt(hubStatus)
        // Auto-update counts as on only when the byte parses to exactly 1.
        val autoUpdateStatus = BlueUtils.parseInt(autoUpdate) == 1
        hubDetailResp.isAutoUpdate = autoUpdateStatus
        callBack.onParseResp(0, hubDetailResp)
    }

    /**
     * Keypad info: versions sit at NUM_8..NUM_16, the span NUM_16..NUM_22 is not read, and parsing
     * resumes with the reset byte at NUM_22.
     */
    private fun parseGetKeypadInformationResp(data: String) {
        val ver01 = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val ver02 = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val ver03 = BlueUtils.getSubString(data, NUM_12, NUM_14)
        val ver04 = BlueUtils.getSubString(data, NUM_14, NUM_16)
        val resetStatus = BlueUtils.getSubString(data, NUM_22, NUM_24)
        val battery = BlueUtils.getSubString(data, NUM_24, NUM_26)
        val aegisMac = BlueUtils.getSubString(data, NUM_26, NUM_38)
        val keypadMac = BlueUtils.getSubString(data, NUM_38, NUM_50)
        val keypadDetailResult = KeypadDetailResp()
        keypadDetailResult.ver01 = BlueUtils.parseInt(ver01)
        keypadDetailResult.ver02 = BlueUtils.parseInt(ver02)
        keypadDetailResult.ver03 = BlueUtils.parseInt(ver03)
        keypadDetailResult.ver04 = BlueUtils.parseInt(ver04)
        keypadDetailResult.resetStatus = BlueUtils.parseInt(resetStatus)
        // Battery is kept as the raw two-character string, unlike the integer battery in the lock
        // replies.
        keypadDetailResult.battery = battery
        // Two MACs follow each other: the lock's address at NUM_26..NUM_38, then the keypad's own
        // at NUM_38..NUM_50.
        keypadDetailResult.aegisAddress = aegisMac
        keypadDetailResult.macAddress = keypadMac
        callBack.onParseResp(0, keypadDetailResult)
    }

    /**
     * Aegis和Aegis Guest走的是同一条流程，用bool值区分返回类型
     */
    private fun parseSetUIDAndSn1Resp(data: String, isGuest: Boolean = false) {
        // sn2 is the 32-character span NUM_8..NUM_40; the confirm byte follows it directly.
        val sn2 = BlueUtils.getSubString(data, NUM_8, NUM_40)
        val confirmStatus = BlueUtils.getSubString(data, NUM_40, NUM_42)
        if (isGuest) {
            val aegisGuestSetTUidAndResp = AegisSetGuestTUidAndSN1Resp()
            aegisGuestSetTUidAndResp.sn2 = sn2
            aegisGuestSetTUidAndResp.confirm = BlueUtils.parseInt(confirmStatus)
            callBack.onParseResp(0, aegisGuestSetTUidAndResp)
        } else {
            val aegisSetTUidAndResp = AegisSetTUidAndSN1Resp()
            aegisSetTUidAndResp.sn2 = sn2
            aegisSetTUidAndResp.confirm = BlueUtils.parseInt(confirmStatus)
            callBack.onParseResp(0, aegisSetTUidAndResp)
        }
    }

    /**
     * The byte at NUM_8 is the role reported back; confirm is fixed at 0 instead of being read.
     */
    private fun parseSetRoleResp(data: String) {
        ViseLog.i("parseSetRoleResp")
        val roleStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisSetRoleResp = AegisSetRoleResp()
        aegisSetRoleResp.confirm = 0
        aegisSetRoleResp.role = BlueUtils.parseInt(roleStatus)
        callBack.onParseResp(0, aegisSetRoleResp)
    }

    private fun parseGetRandomR1Resp(data: String) {
        // R1 is the six-byte span NUM_8..NUM_20; the confirm byte comes right after it.
        val randomR1Str = BlueUtils.getSubString(data, NUM_8, NUM_20)
        val confirmStatus = BlueUtils.getSubString(data, NUM_20, NUM_22)
        val aegisGetRandomR1Resp = AegisGetRandomR1Resp()
        // Uppercased so callers always get the same letter case, however the frame spells its hex
        // letters.
        aegisGetRandomR1Resp.r1 = randomR1Str.uppercase()
        aegisGetRandomR1Resp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisGetRandomR1Resp)
    }

    private fun parseSetBindDataResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisSetBindDataResp = AegisSetBindDataResp()
        aegisSetBindDataResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisSetBindDataResp)
    }

    private fun parseSetBindResultResp(data: String) {
        // A six-byte MAC comes first and the confirm byte follows at NUM_20..NUM_22.
        val macAddress = BlueUtils.getSubString(data, NUM_8, NUM_20)
        val confirmStatus = BlueUtils.getSubString(data, NUM_20, NUM_22)
        val aegisSetBindResultResp = AegisSetBindResultResp()
        aegisSetBindResultResp.macAddress = macAddress
        aegisSetBindResultResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisSetBindResultResp)
    }

    /**
     * Lock status layout: lock, battery, fingerprint link, door, calibration and confirm, one byte
     * each, from NUM_8 to NUM_20.
     */
    private fun parseGetLockStatusResp(data: String) {
        val lockStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        var battery = BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_10, NUM_12))
        val fpConnect = BlueUtils.getSubString(data, NUM_12, NUM_14)
        val doorStatus = BlueUtils.getSubString(data, NUM_14, NUM_16)
        val calibrateStatus = BlueUtils.getSubString(data, NUM_16, NUM_18)
        val confirmStatus = BlueUtils.getSubString(data, NUM_18, NUM_20)
        val slLockStatusResp = AegisGetLockStatusResp()
        slLockStatusResp.lockStatus = BlueUtils.parseInt(lockStatus)
        // Battery is clamped to 0..100. For example, a parsed 120 becomes 100 and a negative value
        // becomes 0.
        if (battery < 0) {
            battery = 0
        } else if (battery > 100) {
            battery = 100
        }
        slLockStatusResp.battery = battery
        // The fingerprint link counts as connected only when the byte parses to exactly 1.
        slLockStatusResp.isFbConnect = BlueUtils.parseInt(fpConnect) == 1
        slLockStatusResp.doorStatus = BlueUtils.parseInt(doorStatus)
        // The calibration status is kept as the raw string, not converted to an int.
        slLockStatusResp.calibrateStatus = calibrateStatus
        slLockStatusResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, slLockStatusResp)
    }

    /**
     * Log frame: a length byte, then length * NUM_2 characters of records, then a progress byte
     * (per) and a confirm byte.
     */
    private fun parseGetLockLogResp(data: String) {
        // For example, a length of 12 gives 24 record characters at NUM_8..NUM_32, per at
        // NUM_32..NUM_34 and confirm at NUM_34..NUM_36.
        val dataLength = BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_6, NUM_8)) * NUM_2
        val lockLog = BlueUtils.getSubString(data, NUM_8, NUM_8 + dataLength)
        val per = BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_8 + dataLength, NUM_8 + dataLength + NUM_2))
        val confirm = BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_8 + dataLength + NUM_2, NUM_8 + dataLength + NUM_4))
        val slLogModels = ArrayList<AegisGetLogResp.LogModel>()
        // getLogs adds the records to slLogModels in place, in frame order.
        getLogs(slLogModels, lockLog)
        val slGetLockLogResp = AegisGetLogResp()
        slGetLockLogResp.per = per
        slGetLockLogResp.slLogModels = slLogModels
        slGetLockLogResp.confirm = confirm
        callBack.onParseResp(0, slGetLockLogResp)
    }

    /**
     * Recursive splitter. Each call takes one LOG_LEN-character record off the front and recurses
     * on the rest, so the recursion depth equals the number of records in the frame.
     */
    private fun getLogs(slLogModels: ArrayList<AegisGetLogResp.LogModel>, lockLog: String) {
        var allLog = lockLog
        if (allLog.isNotEmpty()) {
            // An empty string ends the recursion, and so does a trailing piece shorter than
            // LOG_LEN; that piece produces no record.
            if (allLog.length < LOG_LEN) {
                return
            }
            val oneLog = BlueUtils.getSubString(allLog, 0, LOG_LEN)
            ViseLog.i("==每帧日志： $oneLog ==")
            val slLogModel = AegisGetLogResp.LogModel()
            // Record layout: action type at 0..2, a 12-character uid at 2..14, fid at 14..16 and a
            // four-byte time at 16..24.
            val type = BlueUtils.getSubString(oneLog, 0, 2)

            val uid = BlueUtils.getSubString(oneLog, 2, 14)
            // The short uid drops the first four characters of the 12-character uid and keeps the
            // last eight.
            val tiyUid = BlueUtils.getSubString(uid, 4, uid.length)

            val fid = BlueUtils.getSubString(oneLog, 14, 16)
            val time = BlueUtils.getSubString(oneLog, 16, 24)
            val bigSmallChange = BlueUtils.getBigSmallChange(4, time)
            val convertHexToInteger = BlueUtils.convertHexToLong(bigSmallChange)
            slLogModel.fid = BlueUtils.parseInt(fid)
            slLogModel.timestamp = convertHexToInteger
            slLogModel.tinyuid = tiyUid
            slLogModel.actType = BlueUtils.parseInt(type)
            slLogModels.add(slLogModel)
            // Whatever follows the first LOG_LEN characters becomes the input of the next call.
            allLog = BlueUtils.getSubString(allLog, LOG_LEN, allLog.length)
            getLogs(slLogModels, allLog)
        }
    }

    /**
     * One-byte acknowledgement: the byte at NUM_8..NUM_10 becomes confirm. The following ack
     * parsers use the same layout.
     */
    private fun parseDeleteLockLogResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisDeleteLogResp = AegisDeleteLogResp()
        aegisDeleteLogResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisDeleteLogResp)
    }

    private fun parseSetFBBindOrUnBindResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisFbBindOrUnbindResp = AegisSetFbBindOrUnBindResp()
        aegisFbBindOrUnbindResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisFbBindOrUnbindResp)
    }

    /**
     * The firmware-update reply carries only its confirm byte.
     */
    private fun parseFirmwareUpdateResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisFirmwareUpdateResp = AegisFirmwareUpdateResp()
        aegisFirmwareUpdateResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisFirmwareUpdateResp)
    }

    /**
     * The calibration reply puts the step number before the confirm byte, so step is at NUM_8 and
     * confirm at NUM_10.
     */
    private fun parseCalibrateResp(data: String) {
        val cmdSep = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val confirmStatus = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val aegisCalibrateResult = AegisCalibrateResult()
        aegisCalibrateResult.cmdStep = BlueUtils.parseInt(cmdSep)
        aegisCalibrateResult.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisCalibrateResult)
    }

    /**
     * The scan progress byte comes before the fingerprint id; both are one byte.
     */
    private fun parseFbScanPercentResp(data: String) {
        val percent = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val fid = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val aegisGetFBPercentResp = AegisFbScanPercentResp()
        aegisGetFBPercentResp.fid = BlueUtils.parseInt(fid)
        aegisGetFBPercentResp.percent = BlueUtils.parseInt(percent)
        callBack.onParseResp(0, aegisGetFBPercentResp)
    }

    private fun parseAddFbIdResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisAddFbIdResp = AegisAddFbIdResp()
        aegisAddFbIdResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisAddFbIdResp)
    }

    private fun parseDeleteFbIdResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisDeleteFbIdResp = AegisDeleteFbIdResp()
        aegisDeleteFbIdResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisDeleteFbIdResp)
    }

    /**
     * Takes no data: the tag alone signals the finger-up event, and confirm is fixed at 0.
     */
    private fun parseFbFingerUpResp() {
        val aegisFingerUpResp = AegisFingerUpResp()
        aegisFingerUpResp.confirm = 0
        callBack.onParseResp(0, aegisFingerUpResp)
    }

    private fun parseGetFbMacAddressResp(data: String) {
        //fp中获取fp mac地址
        val macAddress = BlueUtils.getSubString(data, NUM_8, NUM_20)
        // The confirm byte follows the six-byte reader MAC at NUM_20..NUM_22.
        val confirmStatus = BlueUtils.getSubString(data, NUM_20, NUM_22)
        val aegisGetFbMacResp = AegisGetFbMacResp()
        aegisGetFbMacResp.macAddress = macAddress
        aegisGetFbMacResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisGetFbMacResp)
    }

    /**
     * Uses the same framing as the log reply: a length byte, length * NUM_2 characters of entries,
     * then one confirm byte.
     */
    private fun parseGetFbIdListResp(data: String) {
        val fbTypeList = ArrayList<AegisGetFbIdListResp.FbIDModel>()
        val indexLength = NUM_8
        // For example, a length of 4 gives 8 entry characters at NUM_8..NUM_16 and puts confirm at
        // NUM_16..NUM_18.
        val dataLength = BlueUtils.parseInt(BlueUtils.getSubString(data, NUM_6, indexLength)) * NUM_2
        val fbTypeStr = BlueUtils.getSubString(
            data,
            indexLength,
            indexLength + dataLength
        )
        val confirm =
            BlueUtils.parseInt(BlueUtils.getSubString(data, indexLength + dataLength, indexLength + dataLength + NUM_2))
        getFbIdList(fbTypeList, fbTypeStr)
        val aegisFBIDListResp = AegisGetFbIdListResp()
        aegisFBIDListResp.confirm = confirm
        aegisFBIDListResp.fbIdList = fbTypeList
        callBack.onParseResp(0, aegisFBIDListResp)
    }

    /**
     * 递归方法 获取指纹类型
     */
    private fun getFbIdList(fbTypeList: ArrayList<AegisGetFbIdListResp.FbIDModel>, fbTypeStr: String) {
        // Each entry is four characters: an id byte and then a status byte. For example, "0301"
        // yields fbId parsed from "03" and fbType parsed from "01".
        var fbType = fbTypeStr
        if (fbType.isNotEmpty()) {
            // A leftover shorter than NUM_4 characters is dropped and ends the recursion.
            if (fbType.length < NUM_4) return
            val fbId = BlueUtils.parseInt(BlueUtils.getSubString(fbType, 0, NUM_2))
            val status = BlueUtils.parseInt(BlueUtils.getSubString(fbType, NUM_2, NUM_4))
            val slFBTypeModel = AegisGetFbIdListResp.FbIDModel()
            slFBTypeModel.fbId = fbId
            slFBTypeModel.fbType = status
            fbTypeList.add(slFBTypeModel)
            // The remainder after the first entry is passed to the next call, so entries are added
            // in frame order.
            fbType = BlueUtils.getSubString(fbType, NUM_4, fbType.length)
            getFbIdList(fbTypeList, fbType)
        }
    }

    private fun parseEditFbIdResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisEditFbIdResp = AegisEditFbIdResp()
        aegisEditFbIdResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisEditFbIdResp)
    }

    /**
     * 模组主动上报的数据，包括开锁、上锁
     */
    private fun parseLockStatusAutoResp(dataContent: String) {
        // Unsolicited lock report: lock, door, battery and unlock-type bytes, a six-byte lock MAC,
        // a 12-character uid, a fingerprint id, a four-byte time and an alarm byte ending at
        // NUM_52.
        val data = dataContent
        val lockStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val doorStatus = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val battery = BlueUtils.getSubString(data, NUM_12, NUM_14)
        val unLockType = BlueUtils.getSubString(data, NUM_14, NUM_16)
        val mac = BlueUtils.getSubString(data, NUM_16, NUM_28)
        val uid = BlueUtils.getSubString(data, NUM_28, NUM_40)
        // The user id keeps only the last eight uid characters, the same cut as the log records.
        val tinyUid = BlueUtils.getSubString(uid, 4, uid.length)
        val fbId = BlueUtils.getSubString(data, NUM_40, NUM_42)
        val time = BlueUtils.getSubString(data, NUM_42, NUM_50)
        val bigSmallChange = BlueUtils.getBigSmallChange(NUM_4, time)
        var convertHexToInteger = BlueUtils.convertHexToLong(bigSmallChange)
        // A time that converts to zero or less is replaced by the phone's current time in epoch
        // seconds.
        if (convertHexToInteger <= 0L) {
            convertHexToInteger = System.currentTimeMillis() / 1000
        }
        val hasError = BlueUtils.getSubString(data, NUM_50, NUM_52)

        val slLockStatusAutoResp = AegisLockStatusAutoResp()
        slLockStatusAutoResp.alarmTips = BlueUtils.parseInt(hasError)
        slLockStatusAutoResp.lockStatus = BlueUtils.parseInt(lockStatus)
        slLockStatusAutoResp.doorStatus = BlueUtils.parseInt(doorStatus)
        slLockStatusAutoResp.battery = BlueUtils.parseInt(battery)
        slLockStatusAutoResp.unlockType = BlueUtils.parseInt(unLockType)
        slLockStatusAutoResp.lockId = mac
        slLockStatusAutoResp.userId = tinyUid
        slLockStatusAutoResp.fbId = BlueUtils.parseInt(fbId)
        slLockStatusAutoResp.time = convertHexToInteger
        // Confirm is fixed at 0 because this report is not read from any field.
        slLockStatusAutoResp.confirm = 0
        callBack.onParseResp(0, slLockStatusAutoResp)
    }

    /**
     * The unlock reply carries only its confirm byte at NUM_8..NUM_10.
     */
    private fun parseUnLockResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisLocalUnlockResp = AegisLocalUnLockResp()
        aegisLocalUnlockResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisLocalUnlockResp)
    }

    private fun parseLockResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisLocalLockResp = AegisLocalLockResp()
        aegisLocalLockResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisLocalLockResp)
    }

    /**
     * The hit-threshold reply carries only its confirm byte.
     */
    private fun parseSetHitThresholdResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisSetHitThresholdResp = AegisSetHitThresholdResp()
        aegisSetHitThresholdResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisSetHitThresholdResp)
    }

    private fun parseTestMotorResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisTestMotorResp = AegisTestMotorResp()
        aegisTestMotorResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisTestMotorResp)
    }

    /**
     * The open flag is at NUM_8 and confirm at NUM_10; isOpen is true only when the flag parses to
     * exactly 1.
     */
    private fun parseIsAutoLockResp(data: String) {
        val openStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val confirmStatus = BlueUtils.getSubString(data, NUM_10, NUM_12)
        val aegisIsAutoLockResp = AegisIsAutoLockResp()
        aegisIsAutoLockResp.confirm = BlueUtils.parseInt(confirmStatus)
        aegisIsAutoLockResp.isOpen = BlueUtils.parseInt(openStatus) == 1
        callBack.onParseResp(0, aegisIsAutoLockResp)
    }

    /**
     * Shared by tags "31" and "34"; it reads only the confirm byte.
     */
    private fun parseSetAutolockResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisSetAutoLockResp = AegisSetAutoLockResp()
        aegisSetAutoLockResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisSetAutoLockResp)
    }

    /**
     * The time-sync reply carries only its confirm byte.
     */
    private fun parseSyncTimeResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisSyncTimeResp = AegisSyncTimeResp()
        aegisSyncTimeResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisSyncTimeResp)
    }

    private fun parseCancelFbScanResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisCancelFbScanResp = AegisCancelFbScanResp()
        aegisCancelFbScanResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisCancelFbScanResp)
    }

    /**
     * Although it is reached from a hub tag, the reply is a single confirm byte in the same
     * position as the lock acknowledgements.
     */
    private fun parseSetAutoUpdateResp(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisSetAutoUpdateResp = HubSetAutoUpdateResp()
        aegisSetAutoUpdateResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisSetAutoUpdateResp)
    }

    private fun parseUnPairGateway(data: String) {
        val confirmStatus = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val aegisUnPairGatewayResp = AegisUnPairGatewayResp()
        aegisUnPairGatewayResp.confirm = BlueUtils.parseInt(confirmStatus)
        callBack.onParseResp(0, aegisUnPairGatewayResp)
    }

    /**
     * The Wi-Fi result byte becomes result, and confirm is fixed at 0.
     */
    private fun parseSetHubWiFiResult(data: String) {
        val result = BlueUtils.getSubString(data, NUM_8, NUM_10)
        val hubSetWiFiResultResp = HubSetWiFiResultResp()
        hubSetWiFiResultResp.confirm = 0
        hubSetWiFiResultResp.result = BlueUtils.parseInt(result)
        callBack.onParseResp(0, hubSetWiFiResultResp)
    }

    /**
     * The SSID length is in bytes. For example, a length of 4 gives the 8 characters
     * NUM_8..NUM_16, which are then decoded as UTF-8.
     */
    private fun parseGetWiFiSSid(data: String) {
        val length = BlueUtils.getSubString(data, NUM_6, NUM_8)
        //ssid数据
        val ssid = BlueUtils.getSubString(data, NUM_8, NUM_8 + BlueUtils.parseInt(length) * NUM_2)
        val hubGetWiFiSSidResp = HubGetWiFiSSidResp()
        hubGetWiFiSSidResp.confirm = 0
        hubGetWiFiSSidResp.sSid = SBH.hexUTF82String(ssid)
        callBack.onParseResp(0, hubGetWiFiSSidResp)
    }

    /**
     * The bind outcome is read into result from NUM_8..NUM_10, and confirm is fixed at 0.
     */
    private fun parseKeyPadBind(data: String) {
        val keyPadBindResp = KeyPadBindResp()
        keyPadBindResp.confirm = 0
        val bindResult = BlueUtils.getSubString(data, NUM_8, NUM_10)
        keyPadBindResp.result = BlueUtils.parseInt(bindResult)
        callBack.onParseResp(0, keyPadBindResp)
    }

    /**
     * Parameter reply: a property byte, a 32-character content block kept raw, then a result byte
     * at NUM_42..NUM_44.
     */
    private fun parseAegisGetParamsResp(data: String) {
        val slGetParamsResp = AegisGetParamsResp()
        slGetParamsResp.confirm = 0
        val property = BlueUtils.getSubString(data, NUM_8, NUM_10)
        slGetParamsResp.property = BlueUtils.parseInt(property)
        val content = BlueUtils.getSubString(data, NUM_10, NUM_42)
        slGetParamsResp.content = content
        val result = BlueUtils.getSubString(data, NUM_42, NUM_44)
        slGetParamsResp.result = BlueUtils.parseInt(result)
        callBack.onParseResp(0, slGetParamsResp)
    }

    /**
     * Same layout as the get-params reply; only the response type the listener receives differs.
     */
    private fun parseAegisSetParamsResp(data: String) {
        val slSetParamResp = AegisSetParamsResp()
        slSetParamResp.confirm = 0
        val property = BlueUtils.getSubString(data, NUM_8, NUM_10)
        slSetParamResp.property = BlueUtils.parseInt(property)
        val content = BlueUtils.getSubString(data, NUM_10, NUM_42)
        slSetParamResp.content = content
        val result = BlueUtils.getSubString(data, NUM_42, NUM_44)
        slSetParamResp.result = BlueUtils.parseInt(result)
        callBack.onParseResp(0, slSetParamResp)
    }
}
