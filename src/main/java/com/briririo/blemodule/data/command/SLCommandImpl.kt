/*
 * Builds hex command strings for hub, lock and keypad devices by choosing an opcode for each
 * operation and handing it, with an optional payload, to the inherited loadCommandWithParams. Hub
 * commands are built in two layers. An inner frame with encrypt = true holds the hub opcode (81 to
 * 88) and its data, and is passed as the second argument of an outer c1 call along with the hub's
 * MAC address. Lock and keypad commands are single calls, most taking a payload the caller has
 * already encrypted. A few methods assemble their payloads here from raw values: the log, UID,
 * parameter and keypad-bind builders.
 */
package com.briririo.blemodule.data.command

import com.briririo.blemodule.data.interf.SLCommandInterface
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.utils.SBH
import com.vlog.ViseLog

class SLCommandImpl : BaseCommandImpl(), SLCommandInterface {

    override fun getAegisDetailCommand(): String {
        return loadCommandWithParams("b7")
    }

    override fun getHubCountryCodeCommand(macAddress: String?, countryCode: String): String {
        // Appends six zero hex digits after the country code, so "86" becomes "86000000"; the code
        // itself is inserted unchanged, with no hex conversion.
        val countryCodeCmd = "$countryCode" + "000000"
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "81", cmdData = countryCodeCmd, encrypt = true),
            macAddress
        )
    }

    override fun getHubSetAutoUpdateCommand(macAddress: String?, isAutoUpdate: Boolean): String {
        // Ten hex digits (five bytes): the first byte is 01 to enable or 00 to disable, and the
        // rest are zero.
        val command = if (isAutoUpdate) "0100000000" else "0000000000"
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "87", cmdData = command, encrypt = true),
            macAddress
        )
    }

    override fun getHubWiFiListCommand(macAddress: String?): String {
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "84", encrypt = true),
            macAddress
        )
    }

    /**
     * Identical to getHubWiFiListCommand except for opcode 85 instead of 84.
     */
    override fun askHubWiFiListEndCommand(macAddress: String?): String {
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "85", encrypt = true),
            macAddress
        )
    }

    override fun getSetHubSSIDCommand(macAddress: String?, sSid: String): String {
        // The SSID is hex-encoded through SBH.string2HexUTF8, while the password setter below uses
        // BlueUtils.convertStringToHex, so changing one helper leaves the other command
        // unaffected.
        val sSidHexData = SBH.string2HexUTF8(sSid)
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "82", cmdData = sSidHexData, encrypt = true),
            macAddress
        )
    }

    override fun getSetHubPasswordCommand(macAddress: String?, password: String): String {
        val pwdHexData = BlueUtils.convertStringToHex(password)
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "83", cmdData = pwdHexData, encrypt = true),
            macAddress
        )
    }


    override fun getHubInformationCommand(macAddress: String?): String {
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "86", encrypt = true),
            macAddress
        )
    }

    /**
     * Opcode 88 with no payload, wrapped in c1 like the other hub queries.
     */
    override fun getHubSSidCommand(macAddress: String?): String {
        return loadCommandWithParams(
            "c1",
            loadCommandWithParams(cmd = "88", encrypt = true),
            macAddress
        )
    }

    override fun askHubToAppRespCommand(macAddress: String?): String {
        // Unlike the hub builders above, this is not nested in a c1 frame and not flagged for
        // encryption: 42, 00 and the MAC go into a single call.
        return loadCommandWithParams("42", "00", macAddress)
    }

    /* -----------------灵锁--------- */


    override fun getAegisGetLockLogsCommand(
        encryptedData: String, startTime: Long, endTime: Long
    ): String {
        // Long.toHexString gives lowercase hex without leading zeros, e.g. 1700000000 becomes
        // "6553f100", which padPreFix then brings to the required width; a negative value gives 16
        // hex digits from two's complement.
        val paddingStartTime =
            BlueUtils.padPreFix(java.lang.Long.toHexString(startTime), 4) //标准格式长度4字节
        val paddingEndTime =
            BlueUtils.padPreFix(java.lang.Long.toHexString(endTime), 4) //标准格式长度4字节
        // Payload order is encrypted data, then start time, then end time, with no separators or
        // length fields.
        val params = "$encryptedData$paddingStartTime$paddingEndTime"
        return loadCommandWithParams(cmd = "99", cmdData = params)
    }

    /**
     * Same payload layout as the log query above, sent under opcode 9a instead of 99.
     */
    override fun getAegisDeleteLockLogsCommand(
        encryptedData: String, startTime: Long, endTime: Long
    ): String {
        val paddingStartTime =
            BlueUtils.padPreFix(java.lang.Long.toHexString(startTime), 4) //标准格式长度4字节
        val paddingEndTime =
            BlueUtils.padPreFix(java.lang.Long.toHexString(endTime), 4) //标准格式长度4字节
        val params = "$encryptedData$paddingStartTime$paddingEndTime"
        return loadCommandWithParams(cmd = "9a", cmdData = params)
    }

    override fun setAegisUserUidAndSN1Command(
        tinyUid: String, encryptSn1: String, isGuest: Boolean
    ): String {
        // The literal FFFF is followed by tinyUid and encryptSn1, joined with no length fields, so
        // the width of each part depends only on what the caller passes.
        val randomData =
            "FFFF" + tinyUid + encryptSn1
        // Guest and non-guest requests carry the same payload and differ only in opcode: 96 for
        // guests, 95 otherwise.
        return if (isGuest) {
            loadCommandWithParams(cmd = "96", cmdData = randomData)
        } else {
            loadCommandWithParams(cmd = "95", cmdData = randomData)
        }
    }

    override fun setAegisRoleCommand(role: String): String {
        return loadCommandWithParams(cmd = "a1", cmdData = role)
    }

    override fun getAegisCheckResetStatusCommand(): String {
        return loadCommandWithParams(cmd = "90")
    }

    override fun getAegisGetRandomR1Command(): String {
        return loadCommandWithParams(cmd = "91")
    }

    override fun getAegisSetBindDataCommand(bindData: String): String {
        return loadCommandWithParams(cmd = "92", cmdData = bindData)
    }

    override fun getAegisSetBindResultCommand(result: String): String {
        return loadCommandWithParams(cmd = "93", cmdData = result)
    }

    override fun getAegisGetLockStatusCommand(): String {
        return loadCommandWithParams(cmd = "94")
    }

    override fun getAegisSetFbBindFIDCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "9b", cmdData = encryptedData)
    }

    /**
     * Builds the same frame as the bind method (opcode 9b), so encryptedData is the only input
     * that varies between them.
     */
    override fun getAegisSetFbUnBindFIDCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "9b", cmdData = encryptedData)
    }

    /**
     * Also opcode 9b, like the bind and unbind builders; only the caller's encryptedData differs.
     */
    override fun getAegisSetFbEditBindFIDCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "9b", cmdData = encryptedData)
    }

    override fun getAegisFirmwareUpdateCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "9c", cmdData = encryptedData)
    }

    override fun getAegisCalibrateCommand(step: String): String {
        return loadCommandWithParams("b3", step)
    }

    override fun getAegisFbScanConfirmPercentAskCommand(): String {
        return loadCommandWithParams("a0")
    }

    override fun getAegisAddNewFbIdCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "a4", cmdData = encryptedData)
    }

    override fun getAegisDeleteFbIdCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "a5", cmdData = encryptedData)
    }

    override fun getAegisEditFbIdCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "aa", cmdData = encryptedData)
    }

    override fun getAegisGetFbMacAddressCommand(): String {
        return loadCommandWithParams(cmd = "a8")
    }

    override fun getAegisGetFbIdListCommand(): String {
        return loadCommandWithParams(cmd = "a9")
    }

    override fun getAegisLocalLockCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "ac", cmdData = encryptedData)
    }

    override fun getAegisLocalUnLockCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "ad", cmdData = encryptedData)
    }

    override fun getAegisSetHitThresholdCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "ae", cmdData = encryptedData)
    }

    override fun getAegisTestMotorCommand(encryptedData: String): String {
        return loadCommandWithParams(cmd = "af", cmdData = encryptedData)
    }

    override fun getAegisQryIsAutoLockCommand(): String {
        return loadCommandWithParams("b2")
    }

    override fun getAegisSetAutoLockCommand(encryptedData: String): String {
        return loadCommandWithParams("b4", encryptedData)
    }

    /**
     * Plain flag variant: 01 enables and 00 disables, sent as b1, whereas the b4 setter above
     * takes caller-encrypted data.
     */
    override fun getAegisSetAutoLockCommandNoEncrypt(isEnable: Boolean): String {
        val isEnableStr = if (isEnable) "01" else "00"
        return loadCommandWithParams("b1", isEnableStr)
    }

    override fun getAegisSyncTimeCommand(timeHex: String): String {
        return loadCommandWithParams("b5", timeHex)
    }

    override fun getAegisCancelFbScanningCommand(): String {
        return loadCommandWithParams("b6")
    }

    override fun getAegisUnPairGatewayCommand(encryptCommandData: String): String {
        return loadCommandWithParams("b8", encryptCommandData)
    }

    override fun getAegisSetParams(property: String, content: String): String {
        // Padding is computed from content with 16 as the second argument and is appended after
        // content; property goes first and is not padded.
        val paddingSuffix = BlueUtils.getPaddingAppend(content, 16)
        val params = property + content + paddingSuffix
        return loadCommandWithParams(cmd = "b9", cmdData = params)
    }

    override fun getAegisGetParams(property: String): String {
        return loadCommandWithParams(cmd = "ba", cmdData = property)
    }

    /* -----------------灵眼--------- */


    override fun getKeyPadBindCommand(
        offlineKey: String?, macAddress: String?, timeStamp: Long
    ): String {
        // Removing the colons turns a colon-separated MAC into 12 hex digits; a null address
        // leaves mac null.
        val mac = macAddress?.replace(":", "")  //获取实体蓝牙mac
        val unix = BlueUtils.padPreFix(java.lang.Long.toHexString(timeStamp), 2) //标准格式长度2字节

        // Order is offlineKey, MAC, timestamp, then 16 zero hex digits; a null offlineKey or mac
        // is written into the string as the text "null" by Kotlin string templates.
        val params = "${offlineKey}$mac$unix" + "0000000000000000"  //数据不足16字节，需补齐

        // The c8 suffix is added after encryption, so it sits outside the encrypted part, and c8
        // also appears again as the cmd.
        val encryptParams = BlueUtils.encrypt(params, 200) + "c8"  //加密并拼接cmd

        // Only the encrypted form is logged, never the plaintext params holding offlineKey.
        ViseLog.i("encryptParams = $encryptParams")

        return loadCommandWithParams(cmd = "c8", cmdData = encryptParams) //构造指令并返回
    }

    override fun getKeypadVersionCommand(): String {
        return loadCommandWithParams("c9")
    }
}
