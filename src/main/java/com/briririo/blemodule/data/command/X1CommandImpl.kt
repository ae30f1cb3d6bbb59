/*
 * Builds hex command strings for X1 and MiniBox devices by passing an opcode and an optional
 * payload to the inherited loadCommandWithParams. The three 8b builders share one opcode and
 * differ by a leading sub-command byte (01, 02, 03). Each one stores that byte in
 * BleHelper.x1CurrentCommonSubCommand, so the field holds the sub-command of whichever 8b builder
 * ran last, whether or not its frame was sent.
 */
package com.briririo.blemodule.data.command

import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.interf.X1CommandInterface
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.blemodule.utils.HexCodeUtil

class X1CommandImpl : BaseCommandImpl(), X1CommandInterface {

    override fun getX1CheckResetStatusCommand(): String {
        val command = "01"
        BleHelper.x1CurrentCommonSubCommand = command
        return loadCommandWithParams(cmd = "8b", cmdData = command)
    }

    override fun getX1SetCountryCodeCommand(countryCode: String): String {
        val command = "02"
        BleHelper.x1CurrentCommonSubCommand = command
        //设置编码，目前使用Unicode + 16位流水号（00）
        val commandWithEncodeAndSn =
            HexCodeUtil.string2Unicode(countryCode) + HexCodeUtil.stringTo16("00")
        // Layout: sub-command 02, then whatever BlueUtils.getByteOfData returns for the encoded
        // text, then the encoded text itself (the Unicode form of the country code plus stringTo16
        // of "00").
        val params = "$command" + BlueUtils.getByteOfData(commandWithEncodeAndSn) + "$commandWithEncodeAndSn"
        return loadCommandWithParams(cmd = "8b", cmdData = params)
    }

    override fun getX1ResetCommand(): String {
        val command = "03"
        BleHelper.x1CurrentCommonSubCommand = command
        return loadCommandWithParams(cmd = "8b", cmdData = command)
    }

    override fun getX1CommonAskCommand(): String {
        // Fixed 00 payload and, unlike the 8b builders, no write to x1CurrentCommonSubCommand.
        return loadCommandWithParams(cmd = "8c", cmdData = "00")
    }

    override fun getX1SetDevicePasswordCommand(password: String): String {
        return loadCommandWithParams(cmd = "8a", cmdData = password)
    }

    override fun getX1SetOperateModeCommand(operateCode: String): String {
        return loadCommandWithParams(
            cmd = "82", cmdData = operateCode
        )
    }

    override fun getX1SetDeviceWiFiSSidCommand(sSid: String): String {
        return loadCommandWithParams(cmd = "83", cmdData = sSid)
    }

    override fun getX1SetDeviceWiFiPasswordCommand(password: String): String {
        return loadCommandWithParams(cmd = "84", cmdData = password)
    }

    override fun getX1GetDeviceWiFiListCommand(): String {
        return loadCommandWithParams(cmd = "87")
    }

    override fun getX1SetBindResultToDeviceCommand(ask: String): String {
        return loadCommandWithParams(cmd = "89", cmdData = ask)
    }

    /*-------------------------------MiniBox-----------------*/


    override fun getMiniBoxSessionIdCommand(sessionId: String, env: Int): String {
        val sessionIdHexStr = BlueUtils.convertStringToHex(sessionId)

        // env.toString() yields decimal digits, not hex, before padPreFix, so env 12 gives "12",
        // not "0c".
        val envHexStr = BlueUtils.padPreFix(env.toString(), 2)

        val cmdData = sessionIdHexStr + envHexStr

        return loadCommandWithParams(cmd = "8d", cmdData = cmdData)
    }

    override fun getMiniBoxCheckResetCommand(): String {
        return loadCommandWithParams("8e")
    }

    override fun getMiniBoxResetCommand(): String {
        return loadCommandWithParams("8f")
    }

    override fun getMiniBoxSetCountryCode(countryCode: String): String {
        //设置编码，目前使用Unicode
        val command = HexCodeUtil.string2Unicode(countryCode)
        // Unlike the X1 country-code builder, this adds no serial suffix, sub-command or
        // getByteOfData value, and records nothing in BleHelper.
        return loadCommandWithParams(cmd = "e0", cmdData = command)
    }
}
