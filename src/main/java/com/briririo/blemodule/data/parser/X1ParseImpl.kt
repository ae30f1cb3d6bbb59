/*
 * Decodes hex-string response frames from X1 and box devices into response models and passes each
 * to the listener. parse first runs isCorrect; a failing frame is reported as -80103 with a null
 * payload. Otherwise getX1Command selects a handler, and each handler sends one model with code 0.
 * Most handlers only set confirm to 0, while the WiFi-list, bind-result and reset-status handlers
 * read fields from fixed character offsets, two hex characters per byte. Command 0b also reads
 * BleHelper.x1FirmwareVersion and x1CurrentCommonSubCommand, and an unmatched command sends
 * nothing.
 */
package com.briririo.blemodule.data.parser

import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.interf.ParseInterface
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.BoxCheckResetStatusResp
import com.briririo.blemodule.model.BoxResetDeviceResp
import com.briririo.blemodule.model.BoxSetCountryCodeResp
import com.briririo.blemodule.model.X1CheckResetStatusResp
import com.briririo.blemodule.model.X1DeviceBindResultResp
import com.briririo.blemodule.model.X1ResetDeviceResp
import com.briririo.blemodule.model.X1SetCountryCodeResp
import com.briririo.blemodule.model.X1SetDevicePasswordResp
import com.briririo.blemodule.model.X1SetOperateModeResp
import com.briririo.blemodule.model.X1SetSessionIdResp
import com.briririo.blemodule.model.X1SetWiFiPasswordResp
import com.briririo.blemodule.model.X1SetWiFiSSidResp
import com.briririo.blemodule.model.X1WiFiListEndResp
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.blemodule.utils.BlueUtils
import com.vlog.ViseLog

class X1ParseImpl(private val callBack: OnParserListener) : BaseParserImpl(), ParseInterface {
    override fun parse(data: String) {
        // The listener is stored in the base-class field on every call, before the frame is
        // validated.
        mCallBack = callBack
        //1、check correct
        if (!isCorrect(data)) {
            // Nothing is dispatched after this, so a rejected frame gives exactly one error
            // callback.
            callBack.onParseResp(-80103, null)
            return
        }

        //2、check command
        when (getX1Command(data)) {
            "02" -> parseSetOperateModeResp() //Set operation mode
            "03" -> parseSetWiFiSSidResp() //Set SSID
            "04" -> parseSetWiFiPasswordResp() //Set Password
            "07" -> parseGetWiFiListResp(data) //Get WiFi list
            "08" -> parseGetWiFiListEndResp() //Get WiFi list end
            "0a" -> parseSetDevicePasswordResp() //Set device password
            "0d" -> parseSessionIdResp() //Set session id
            "06" -> parseDeviceBindResultResp(data) //Result of binding device
            "0b" -> parseCommonCommandResp(data) //Common command resp
            "0c" -> parseCommonCommandNewResp(data) //Common command resp(new)
            "0e" -> parseBoxCheckResetStatusResp(data) //Box->Check reset status
            "0f" -> parseBoxResetDeviceResp() //Box->Reset device
            "60" -> parseBoxSetCountryCodeResp() //Box->Set country code
        }
    }

    /**
     * 0b: Common command resp
     *
     * @param data data
     */
    private fun parseCommonCommandResp(data: String) {
        // This handler takes the sub command from shared BleHelper state rather than from the
        // frame, so that state must be set before the response arrives.
        ViseLog.i("Common command response, current sub command：${BleHelper.x1CurrentCommonSubCommand}")
        if (compareVersion(BleHelper.x1FirmwareVersion, "v9.1.12.48") <= 0) {
            //only for firmware up to v9.1.12.48
            when (BleHelper.x1CurrentCommonSubCommand) {
                "02" -> parseSetCountryCodeResp() //Set country code
            }
        }
    }

    /**
     * 0c: Common command resp(new)
     *
     * @param data data
     */
    private fun parseCommonCommandNewResp(data: String) {
        // The sub command is the byte at characters 8 to 10. When getSubString gives null, or the
        // code is not 01, 02 or 03, no callback is made.
        val currentSubCmd = BlueUtils.getSubString(data, 8, 10)
        currentSubCmd?.let {
            when (it) {
                "01" -> parseCheckResetResp(data) //Check reset status
                "02" -> parseSetCountryCodeResp() //Set country code
                "03" -> parseResetDeviceResp() //Reset device
            }
        }
    }

    /**
     * 0c/01-resp: Check reset status resp
     */
    private fun parseCheckResetResp(data: String) {
        // The byte at characters 10 to 12 decides the flag: 0 sets isReset to true, and any other
        // value sets it to false.
        val isReseting = BlueUtils.parseInt(BlueUtils.getSubString(data, 10, 12)) == 0
        val res = X1CheckResetStatusResp().apply {
            confirm = 0
            isReset = isReseting
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 0c/02-resp: Set country code resp
     */
    private fun parseSetCountryCodeResp() {
        // Both the legacy 0b path and the 0c/02 path report through this same model.
        val res = X1SetCountryCodeResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 0c/03-resp: Reset device resp
     */
    private fun parseResetDeviceResp() {
        val res = X1ResetDeviceResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 0a: Set device password resp
     */
    private fun parseSetDevicePasswordResp() {
        val res = X1SetDevicePasswordResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 02: Set operate mode resp
     */
    private fun parseSetOperateModeResp() {
        val res = X1SetOperateModeResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 07: Get WiFi list resp
     *
     * @param data data
     */
    private fun parseGetWiFiListResp(data: String) {
        // The length byte at characters 6 to 8 counts the signal byte plus the name bytes. The
        // name therefore spans sSIdLength - 1 bytes from character 10. For example, a length of 5
        // gives characters 10 to 18, which is a 4-byte name.
        val sSIdLength = BlueUtils.parseInt(BlueUtils.getSubString(data, 6, 8))
        val sSIdSignal = BlueUtils.parseInt(BlueUtils.getSubString(data, 8, 10))
        val sSIdName = BlueUtils.convertHexToString(
            BlueUtils.getSubString(
                data, 10, 10 + 2 * (sSIdLength - 1)
            )
        )

        // The frame supplies only the signal and the name, so connectStatus, mode and encType are
        // fixed at 0.
        val res = X1WiFiListResp().apply {
            confirm = 0
            signal = sSIdSignal
            sSid = sSIdName
            connectStatus = 0
            mode = 0
            encType = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 08: Get WiFi list end resp
     */
    private fun parseGetWiFiListEndResp() {
        val res = X1WiFiListEndResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 03: Set WiFi sSid resp
     */
    private fun parseSetWiFiSSidResp() {
        val res = X1SetWiFiSSidResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 04: Set WiFi password resp
     */
    private fun parseSetWiFiPasswordResp() {
        val res = X1SetWiFiPasswordResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 0d: Set SessionId resp
     */
    private fun parseSessionIdResp() {
        val res = X1SetSessionIdResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 0e: check reset status resp
     */
    private fun parseBoxCheckResetStatusResp(data: String) {
        // This uses the same rule as the 0c/01 handler: a 0 byte at characters 10 to 12 means
        // isReset is true. The result goes into the box model instead.
        val isReseting = BlueUtils.parseInt(BlueUtils.getSubString(data, 10, 12)) == 0
        val res = BoxCheckResetStatusResp().apply {
            confirm = 0
            isReset = isReseting
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 0f: Reset device resp
     */
    private fun parseBoxResetDeviceResp() {
        val res = BoxResetDeviceResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 60: set country code resp
     */
    private fun parseBoxSetCountryCodeResp() {
        val res = BoxSetCountryCodeResp().apply {
            confirm = 0
        }
        callBack.onParseResp(0, res)
    }

    /**
     * 06: Result of binding device
     *
     * @param data data
     */
    private fun parseDeviceBindResultResp(data: String) {
        //msdk+r+len(2bytes)+apptype+cmd+sn+confirm+result+user_len+pwd_len+uid_len+user+pwd+uid
        val result = BlueUtils.parseInt(BlueUtils.getSubString(data, 8, 10))
        // The three length bytes at characters 10 to 16 are laid out back to back, followed by the
        // fields they describe. For example, userLen 3, pwdLen 2 and uidLen 4 give user at
        // characters 16 to 22, password at 22 to 26 and uid at 26 to 34.
        val userLen = BlueUtils.parseInt(BlueUtils.getSubString(data, 10, 12))
        val pwdLen = BlueUtils.parseInt(BlueUtils.getSubString(data, 12, 14))
        val uidLen = BlueUtils.parseInt(BlueUtils.getSubString(data, 14, 16))
        val user = BlueUtils.convertHexToString(BlueUtils.getSubString(data, 16, 16 + 2 * userLen))
        val pwd = BlueUtils.convertHexToString(BlueUtils.getSubString(data, 16 + 2 * userLen, 16 + 2 * userLen + 2 * pwdLen))
        val uid = BlueUtils.convertHexToString(
            BlueUtils.getSubString(
                data, 16 + 2 * userLen + 2 * pwdLen, 16 + 2 * userLen + 2 * pwdLen + 2 * uidLen
            )
        )
        // Local values shadow the model's properties of the same names, so this. is needed to
        // assign them.
        val res = X1DeviceBindResultResp().apply {
            confirm = 0
            this.result = result
            this.user = user
            password = pwd
            this.uid = uid
        }
        callBack.onParseResp(0, res)
    }

    private fun compareVersion(a: String, b: String): Int {
        val pa = Regex("\\d+").findAll(a).map { it.value.toInt() }.toList()
        val pb = Regex("\\d+").findAll(b).map { it.value.toInt() }.toList()
        for (i in 0 until maxOf(pa.size, pb.size)) {
            // A part missing from the shorter list counts as 0, so "9.1" equals "9.1.0". The first
            // differing part decides the sign of the result.
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

}
