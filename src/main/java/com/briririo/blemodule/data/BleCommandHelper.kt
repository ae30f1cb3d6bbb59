/*
 * Builds the BLE command strings for Aegis locks, keypads, hubs, X1 devices and MiniBox devices,
 * handing each request to one of three command delegates: SL, X1 or firmware update. Each public
 * method first calls its matching check method, which creates the delegate on first use and keeps
 * it in a private field, and then reads that field with a safe call. Those three fields are the
 * only shared state, and nothing in this object clears them. Some methods format their arguments
 * before the delegate sees them: they hex-encode timestamps or text, or encrypt the offline key.
 */
package com.briririo.blemodule.data

import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.command.FwCommandImpl
import com.briririo.blemodule.data.command.SLCommandImpl
import com.briririo.blemodule.data.command.X1CommandImpl
import com.briririo.blemodule.data.delegate.FwUpdateParserDelegate
import com.briririo.blemodule.data.delegate.SLCommandDelegate
import com.briririo.blemodule.data.delegate.X1CommandDelegate
import com.briririo.blemodule.data.interf.FwUpdateCommandInterface
import com.briririo.blemodule.data.interf.SLCommandInterface
import com.briririo.blemodule.data.interf.X1CommandInterface
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.encrypt.EncryptUtil
import com.vlog.ViseLog

import kotlin.jvm.JvmStatic

/**
 * 蓝牙指令帮助类
 *
 */
object BleCommandHelper {

    /**
     * 指令对象（SL 指令集合）
     */
    private var slCommandDelegate: SLCommandDelegate? = null

    /**
     * 指令对象（X1 指令集合 ）
     */
    private var x1CommandDelegate: X1CommandDelegate? = null

    /**
     * 指令对象（FW 指令集合）
     */
    private var fwUpdateParserDelegate: FwUpdateParserDelegate? = null

    /**
     * 设置 Aegis 的蓝牙角色。(Binding)
     *
     */
    @JvmStatic
    fun getAegisSetRoleCommand(): String? {
        // The check must run before the safe call below. Without it, slCommandDelegate could still
        // be null on the first request, and the method would return null instead of a command.
        checkSlCommandNull()
        // "01" selects the Aegis role. getKeyPadSetRoleCommand calls the same delegate method with
        // "02", so the role code is the only difference between the two commands.
        return slCommandDelegate?.setAegisRoleCommand("01")
    }

    /**
     * 获取随机数 R1。（Binding）
     *
     */
    @JvmStatic
    fun getAegisRandomR1Command(): String? {
        checkSlCommandNull()
        // Takes no arguments, so the delegate alone decides the payload of the R1 request.
        return slCommandDelegate?.getAegisGetRandomR1Command()
    }

    /**
     * 设置绑定数据信息。（Binding）
     *
     */
    @JvmStatic
    fun getAegisSetBindDataCommand(r1Str: String, userId: String, firmwareKeyHex: String, offlineKeyHex: String): String? {
        checkSlCommandNull()
        // The offline key arrives as hex text and is turned into raw bytes, because the cipher
        // call below works on bytes.
        val offlineKeyBytes = BlueUtils.hexStringToBytes(offlineKeyHex)
        // The key and the IV come from EncryptUtil using BleHelper.application, so that
        // application must be set before this method runs.
        val aegisLockKey = EncryptUtil.getInstance().getAegisLockKey(BleHelper.application);
        // With no argument, Kotlin's toByteArray() encodes in UTF-8, so the key's characters
        // themselves become the key bytes. They are not read as hex.
        val lockKeyBytes = aegisLockKey.toByteArray()
        // 获取向量
        val aegisLockKeyIV = EncryptUtil.getInstance().getAegisLockKeyIV(BleHelper.application);
        val lockKeyIvBytes = aegisLockKeyIV.toByteArray();
        // Only the offline key is encrypted. R1, the user ID and the firmware key go into the
        // payload exactly as the caller gives them.
        val offlineKeyEnc = AesCbcUtil.encryptStrWithNoPadding(offlineKeyBytes, lockKeyBytes, lockKeyIvBytes)
        // The parts are joined with no separators or length fields, and a fixed "FFFF" sits
        // between R1 and the user ID. The receiver can only split them by position, so a change in
        // the length of any part shifts every part after it.
        val bindData = "${r1Str}FFFF${userId}${firmwareKeyHex}${offlineKeyEnc}"
        return slCommandDelegate?.getAegisSetBindDataCommand(bindData)
    }

    /**
     * 设置绑定结果信息。（Binding）
     *
     * @param isSuccess 是否成功
     * @param timeSecond 时间戳，
     */
    @JvmStatic
    fun getAegisSetBindResultCommand(isSuccess: Boolean, timeSecond: Long = (System.currentTimeMillis() / 1000)): String? {
        // The default timestamp is taken at call time, in whole seconds since the epoch. There is
        // no @JvmOverloads, so Java callers must pass timeSecond themselves.
        checkSlCommandNull()
        // "01" marks success and "00" failure; both branches append the same time field. The Long
        // is cut to an Int first, and Integer.toHexString then writes it as unsigned lowercase hex
        // with no leading zeros. For example, 255 becomes "ff" before padPreFix is applied with 4.
        val bindResultData: String = if (isSuccess) {
            "01" + BlueUtils.padPreFix(Integer.toHexString(timeSecond.toInt()), 4)
        } else {
            "00" + BlueUtils.padPreFix(Integer.toHexString(timeSecond.toInt()), 4)
        }
        return slCommandDelegate?.getAegisSetBindResultCommand(bindResultData)
    }

    /**
     * 获取锁状态信息。（Binding）
     *
     */
    @JvmStatic
    fun getAegisGetLockStatusCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisGetLockStatusCommand()
    }

    /**
     * 解绑流程中，向锁提出的询问指令。（UnBinding）
     *
     */
    @JvmStatic
    fun getAegisCheckResetStatusCommand(): String? {
        checkSlCommandNull()
        // Used in the unbinding flow. It takes no arguments, so the whole question sent to the
        // lock comes from the delegate.
        return slCommandDelegate?.getAegisCheckResetStatusCommand()
    }

    /**
     * 发送 Uid 和 SN1 信息。（Function001）
     *
     * @param tinyUid appUid的短ID
     * @param encryptSN1 加密后的SN1
     */
    @JvmStatic
    fun getSendTinyUidAndSn1Command(tinyUid: String, encryptSN1: String, isGuest: Boolean = false): String? {
        checkSlCommandNull()
        // isGuest defaults to false. As with the bind-result timestamp, Java callers have to pass
        // it explicitly.
        return slCommandDelegate?.setAegisUserUidAndSN1Command(tinyUid, encryptSN1, isGuest)
    }

    /**
     * 获取日志，并同步时间。（Function002）
     *
     * @param encryptCommandData 加密的指令信息
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @JvmStatic
    fun getAegisGetLockLogsCommand(encryptCommandData: String, startTime: Long, endTime: Long): String? {
        checkSlCommandNull()
        // The encrypted data and the time range go to the delegate unchanged, so any encryption of
        // the command data is the caller's job.
        return slCommandDelegate?.getAegisGetLockLogsCommand(encryptCommandData, startTime, endTime)
    }

    /**
     * 删除日志。（Function003）
     *
     * @param encryptCommandData 加密的指令信息
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @JvmStatic
    fun getAegisDeleteLockLogsCommand(encryptCommandData: String, startTime: Long, endTime: Long): String? {
        checkSlCommandNull()
        // Takes the same three arguments as getAegisGetLockLogsCommand and differs only in the
        // delegate method it calls.
        return slCommandDelegate?.getAegisDeleteLockLogsCommand(encryptCommandData, startTime, endTime)
    }

    /**
     * 设置绑定指纹。（fingerprint Function001）
     *
     * @param encryptCommandData 加密的指令信息
     */
    @JvmStatic
    fun getAegisSetFbBindCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        // The fingerprint bind and unbind methods only forward the caller's encrypted data; no
        // formatting happens here.
        return slCommandDelegate?.getAegisSetFbBindFIDCommand(encryptCommandData)
    }

    /**
     * 删除绑定指纹。（fingerprint Function002）
     *
     * @param encryptCommandData 加密的指令信息
     */
    @JvmStatic
    fun getAegisSetFbUnBindCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisSetFbUnBindFIDCommand(encryptCommandData)
    }

    /**
     * 固件升级。（FW Update Function001）
     *
     * @param encryptCommandData 加密的指令信息
     */
    @JvmStatic
    fun getAegisFirmwareUpdateCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        // This firmware command goes through the SL delegate. fwUpdateParserDelegate is used only
        // by the three FW methods near the end of this object.
        return slCommandDelegate?.getAegisFirmwareUpdateCommand(encryptCommandData)
    }

    /**
     * 指纹校准控制。（Function 004）
     *
     * @param step 校准步骤
     */
    @JvmStatic
    fun getAegisCalibrateCommand(step: Int): String? {
        checkSlCommandNull()
        // The step is written in decimal by toString(), unlike the timestamps in this object,
        // which are written in hex. A step of 3 becomes "3" and is then passed through padPreFix
        // with 1.
        val stepStr = BlueUtils.padPreFix(step.toString(), 1)
        return slCommandDelegate?.getAegisCalibrateCommand(stepStr)
    }

    /**
     * 获取指纹上传进度。（Function 005）
     *
     */
    @JvmStatic
    fun getAegisFbScanConfirmPercentAskCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisFbScanConfirmPercentAskCommand()
    }

    /**
     * 增加指纹。（Function 006）
     *
     * @param encryptCommandData 加密的指令信息
     */
    @JvmStatic
    fun getAegisAddNewFbIdCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisAddNewFbIdCommand(encryptCommandData)
    }

    /**
     * 删除指纹。（Function 007）
     *
     * @param encryptCommandData 加密的指令信息
     */
    @JvmStatic
    fun getAegisDeleteFbIdCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisDeleteFbIdCommand(encryptCommandData)
    }

    /**
     * 编辑指纹。（Function 008）
     *
     * @param encryptCommandData 加密的指令信息
     */
    @JvmStatic
    fun getAegisEditFbIdCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisEditFbIdCommand(encryptCommandData)
    }

    /**
     * 上锁。（Function 009）
     *
     * @param encryptCommandData 加密的指令信息
     *
     */
    @JvmStatic
    fun getAegisLocalLockCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        // Like the other encrypted Function commands, this only forwards the caller's data to its
        // delegate method.
        return slCommandDelegate?.getAegisLocalLockCommand(encryptCommandData)
    }

    /**
     * 解锁。（Function 010）
     *
     * @param encryptCommandData 加密的指令信息
     *
     */
    @JvmStatic
    fun getAegisLocalUnLockCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisLocalUnLockCommand(encryptCommandData)
    }

    /**
     * 获取指纹Mac地址。（Function 011）
     *
     */
    @JvmStatic
    fun getAegisGetFbMacAddressCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisGetFbMacAddressCommand()
    }

    /**
     * 信息获取。（Function 012）
     *
     */
    @JvmStatic
    fun getAegisGetFbIdListCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisGetFbIdListCommand()
    }

    /**
     * 设置敲门门限。（Function 016）
     *
     * @param encryptCommandData 加密的指令信息
     *
     */
    @JvmStatic
    fun getAegisSetHitThreshCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisSetHitThresholdCommand(encryptCommandData)
    }

    /**
     * 测试电机。（Function 018）
     *
     * @param encryptCommandData 加密的指令信息
     *
     */
    @JvmStatic
    fun getAegisTestMotorCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisTestMotorCommand(encryptCommandData)
    }

    /**
     * 查询是否开启自动锁门。（Function 019）
     *
     */
    @JvmStatic
    fun getAegisQryIsAutoLockCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisQryIsAutoLockCommand()
    }

    /**
     * 设置是否自动上锁。（Function 020）
     * @param encryptCommandData 加密的指令信息
     *
     */
    @JvmStatic
    fun getAegisSetAutoLockCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisSetAutoLockCommand(encryptCommandData)
    }

    /**
     * 设置Aegis自动上锁（无密）
     *
     */
    @JvmStatic
    fun getAegisSetAutoLockCommandNotEncrypt(isEnable: Boolean): String? {
        checkSlCommandNull()
        // Unlike getAegisSetAutoLockCommand, this takes a plain Boolean and leaves its encoding to
        // the delegate, with no encrypted data from the caller.
        return slCommandDelegate?.getAegisSetAutoLockCommandNoEncrypt(isEnable)
    }

    /**
     * 同步时间。（Function 021）
     * @param time 时间
     *
     */
    @JvmStatic
    fun getAegisSyncTimeCommand(time: Long): String? {
        checkSlCommandNull()
        // The time is formatted like the bind-result time: truncated to Int, written as unsigned
        // lowercase hex, then passed to padPreFix with 4. Values past the Int range wrap; for
        // example, 4294967296 becomes 0 and is sent as "0" before padding.
        val timeHex = BlueUtils.padPreFix(Integer.toHexString(time.toInt()), 4)
        return slCommandDelegate?.getAegisSyncTimeCommand(timeHex)
    }

    /**
     * 取消所有指纹ID录入。（Function 022）
     *
     */
    @JvmStatic
    fun getAegisCancelFbIdScanningCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisCancelFbScanningCommand()
    }

    /**
     * 获取详细信息。（Function 023）
     *
     */
    @JvmStatic
    fun getAegisDetailInfoCommand(): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisDetailCommand()
    }

    /**
     * 设置蓝牙参数。（Function 024）
     *
     * @param property 属性字段
     * @param content 属性内容
     */
    @JvmStatic
    fun getAegisSetParamsCommand(property: String, content: String): String? {
        checkSlCommandNull()
        // property and content are passed on as given, and their encoding is left to the delegate.
        return slCommandDelegate?.getAegisSetParams(property, content)
    }

    /**
     * 获取蓝牙参数。（Function 025）
     *
     * @param property 属性字段
     */
    @JvmStatic
    fun getAegisGetParamsCommand(property: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisGetParams(property)
    }

    /**
     * 取消与网关的绑定。（Function 026）
     *
     * @param encryptCommandData 加密指令信息
     */
    @JvmStatic
    fun getAegisUnPairGatewayCommand(encryptCommandData: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getAegisUnPairGatewayCommand(encryptCommandData)
    }

    /**
     * 设置HUB国家代码命令。
     *
     * @param macAddress Mac地址（中间无冒号）
     * @param countryCode 国家代码
     */
    @JvmStatic
    fun getCountryCodeCommand(macAddress: String?, countryCode: String): String? {
        checkSlCommandNull()
        // The MAC may be null and is passed on as is. The hub methods below follow the same
        // pattern, with a MAC written without colons.
        return slCommandDelegate?.getHubCountryCodeCommand(macAddress, countryCode)
    }

    /**
     * 设置HUB是否支持固件自动更新
     */
    @JvmStatic
    fun getHubSetAutoUpdateCommand(macAddress: String?, isAutoUpdate: Boolean): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getHubSetAutoUpdateCommand(macAddress, isAutoUpdate)
    }

    /**
     * 收到HUB上传的国家代码后，需回复HUB
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getHubToAppAskCommand(macAddress: String?): String? {
        checkSlCommandNull()
        // This is a reply sent after the hub reports its country code, not a request of its own.
        return slCommandDelegate?.askHubToAppRespCommand(macAddress)
    }

    /**
     * 获取WiFi列表
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getHubWiFiListCommand(macAddress: String?): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getHubWiFiListCommand(macAddress)
    }

    /**
     * 收到HUB扫描完WiFi列表后，需回复
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getWiFiListEndAskCommand(macAddress: String?): String? {
        checkSlCommandNull()
        // This is likewise a reply, sent after the hub finishes its Wi-Fi scan.
        return slCommandDelegate?.askHubWiFiListEndCommand(macAddress)
    }

    /**
     * 设置HUB需要连接的WiFi-SSID
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getSetHubSSidCommand(macAddress: String?, sSid: String): String? {
        checkSlCommandNull()
        // Unlike the X1 Wi-Fi setters, the SSID here is not hex-encoded before it is handed on.
        return slCommandDelegate?.getSetHubSSIDCommand(macAddress, sSid)
    }

    /**
     * 设置HUB需要连接的WiFi-PWD
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getSetHubPasswordCommand(macAddress: String?, password: String): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getSetHubPasswordCommand(macAddress, password)
    }

    /**
     * 获取HUB信息
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getHubInformationCommand(macAddress: String?): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getHubInformationCommand(macAddress)
    }

    /**
     * 获取设备 SSId
     *
     * @param macAddress Mac地址（中间无冒号）
     */
    @JvmStatic
    fun getHubSSidCommand(macAddress: String?): String? {
        checkSlCommandNull()
        return slCommandDelegate?.getHubSSidCommand(macAddress)
    }

    /**
     * 设备角色重置状态指令。
     *
     */
    @JvmStatic
    fun getX1CheckResetStatusCommand(): String? {
        checkX1CommandNull()
        // The X1 commands use x1CommandDelegate, which checkX1CommandNull creates separately from
        // the SL delegate.
        return x1CommandDelegate?.getX1CheckResetStatusCommand()
    }

    /**
     * 设备配网 - 设置 CountryCode （X1 指令扩展）
     *
     */
    @JvmStatic
    fun getX1SetCountryCodeCommand(countryCode: String): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getX1SetCountryCodeCommand(countryCode)
    }

    /**
     * 设备重置设备指令。
     *
     */
    @JvmStatic
    fun getX1ResetDeviceCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getX1ResetCommand()
    }

    /**
     * 通用的询问指令。
     *
     */
    @JvmStatic
    fun getX1CommonAskCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getX1CommonAskCommand()
    }

    /**
     * 设置设备密码
     *
     */
    @JvmStatic
    fun getX1SetDevicePasswordCommand(password: String): String? {
        checkX1CommandNull()
        // The password text is converted to hex before the delegate sees it, as are the X1 SSID
        // and Wi-Fi password below.
        val passwordHex = BlueUtils.convertStringToHex(password)
        return x1CommandDelegate?.getX1SetDevicePasswordCommand(passwordHex)
    }

    /**
     * 设置设备状态 - 添加设备
     *
     */
    @JvmStatic
    fun getX1SetOperateModeToAddCommand(): String? {
        checkX1CommandNull()
        // "01" selects add mode; getX1SetOperateModeToResetWifiCommand sends "02" through the same
        // delegate method.
        return x1CommandDelegate?.getX1SetOperateModeCommand("01")
    }

    /**
     * 设置设备状态 - 重置设备网络
     *
     */
    @JvmStatic
    fun getX1SetOperateModeToResetWifiCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getX1SetOperateModeCommand("02")
    }

    /**
     * 获取设备 Wi-Fi 列表
     *
     */
    @JvmStatic
    fun getX1GetDeviceWiFiListCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getX1GetDeviceWiFiListCommand()
    }

    /**
     * 设置 Wi-Fi sSid
     *
     */
    @JvmStatic
    fun getX1SetWiFiSSidCommand(sSid: String): String? {
        checkX1CommandNull()
        val sSidHex = BlueUtils.convertStringToHex(sSid)
        return x1CommandDelegate?.getX1SetDeviceWiFiSSidCommand(sSidHex)
    }

    /**
     * 设置 Wi-Fi 密码
     *
     */
    @JvmStatic
    fun getX1SetWiFiPasswordCommand(password: String): String? {
        checkX1CommandNull()
        val passwordHex = BlueUtils.convertStringToHex(password)
        return x1CommandDelegate?.getX1SetDeviceWiFiPasswordCommand(passwordHex)
    }

    /**
     * 设置设备绑定结果 - 失败
     *
     */
    @JvmStatic
    fun getX1SetBindResultFailureAskCommand(): String? {
        checkX1CommandNull()
        // For X1 the codes are the reverse of the Aegis bind result: here "01" means failure and
        // "00" means success.
        return x1CommandDelegate?.getX1SetBindResultToDeviceCommand("01")
    }

    /**
     * 设置设备绑定结果 - 成功
     *
     */
    @JvmStatic
    fun getX1SetBindResultSuccessAskCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getX1SetBindResultToDeviceCommand("00")
    }

    /**
     * 发送 SessionId
     *
     */
    @JvmStatic
    fun getMiniBoxSessionIdCommand(sessionId: String, env: Int): String? {
        checkX1CommandNull()
        // sessionId and env go to the delegate unchanged. The MiniBox commands share the X1
        // delegate.
        return x1CommandDelegate?.getMiniBoxSessionIdCommand(sessionId, env)
    }

    /**
     * 发送 查询是否重置指令
     *
     */
    @JvmStatic
    fun getMiniBoxCheckResetStatusCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getMiniBoxCheckResetCommand()
    }

    /**
     * 发送 已经重置指令
     *
     */
    @JvmStatic
    fun getMiniBoxResetCommand(): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getMiniBoxResetCommand()
    }

    /**
     * 发送 设置 CountryCode
     *
     */
    @JvmStatic
    fun getMiniBoxSetCountryCodeCommand(countryCode: String): String? {
        checkX1CommandNull()
        return x1CommandDelegate?.getMiniBoxSetCountryCode(countryCode)
    }

    /**
     * 设置 KeyPad 的蓝牙角色。(Binding)
     *
     */
    @JvmStatic
    fun getKeyPadSetRoleCommand(): String? {
        // The keypad methods log their own name before building the command. Apart from that, they
        // use the SL delegate just like the Aegis methods.
        ViseLog.i("getKeyPadSetRoleCommand")
        checkSlCommandNull()
        return slCommandDelegate?.setAegisRoleCommand("02")
    }

    /**
     * APP将离线密钥Encrypt_offlineKey、minilockBLE Mac Address、当前的时间发送给Keypad，进行蓝牙配对
     *
     */
    @JvmStatic
    fun getKeyPadBindCommand(offlineKey: String?, macAddress: String?, timeStamp: Long): String? {
        ViseLog.i("getKeyPadBindCommand")
        checkSlCommandNull()
        // offlineKey and macAddress may be null and are forwarded as is. The timestamp is also
        // passed on as a Long, with none of the hex formatting used for the Aegis times.
        return slCommandDelegate?.getKeyPadBindCommand(offlineKey, macAddress, timeStamp)
    }

    /**
     * setup mode 下的版本询问指令
     *
     */
    @JvmStatic
    fun getKeypadVersionCommand(): String? {
        ViseLog.i("getKeypadVersionCommand")
        checkSlCommandNull()
        return slCommandDelegate?.getKeypadVersionCommand()
    }

    /***
     * 启动固件升级
     *
     * 通知锁端启动固件升级。
     * @param modelCode 模组代码
     * @param version 版本号
     * @param size 版本大小
     *
     */
    @JvmStatic
    fun getStartFwUpdateCommand(modelCode: String?, version: String?, size: Long): String? {
        checkFwCommandNull()
        // The firmware transfer methods use fwUpdateParserDelegate, which checkFwCommandNull
        // creates.
        return fwUpdateParserDelegate?.getStartFwUpdateCommand(modelCode, version, size)
    }

    /***
     * 回应 UpdateFileInfo
     *
     * @param result 详情 {@link FwErrorCodeName}
     * @param modelCode 模组代码
     * @param version 版本号
     * @param size 版本大小
     *
     */
    @JvmStatic
    fun getUpdateFileInfoRespCommand(result: Int, modelCode: String?, version: String?, size: Long, checksum: Long): String? {
        checkFwCommandNull()
        // result, size and checksum are forwarded as numbers, and the delegate encodes them into
        // the reply.
        return fwUpdateParserDelegate?.getUpdateFileInfoRespCommand(result, modelCode, version, size, checksum)
    }

    /***
     * 传输固件升级包
     *
     * @param posAddress 数据包位置
     * @param packageNum 数据包序号
     * @param data 数据包的 Hex string
     *
     */
    @JvmStatic
    fun getUpdateFileDataRespCommand(posAddress: Long, packageNum: Int, data: String?): String? {
        checkFwCommandNull()
        // Each call builds one package. The caller supplies its position, sequence number and hex
        // data, so tracking progress through the file is the caller's job.
        return fwUpdateParserDelegate?.getUpdateFileDataRespCommand(posAddress, packageNum, data)
    }

    /**
     * 检查SL指令集
     */
    @Synchronized
    private fun checkSlCommandNull() {
        // The method is synchronized on the object, so concurrent first calls create only one
        // SLCommandDelegate. Once set, the field is never cleared, and the same delegate serves
        // every later call.
        if (null == slCommandDelegate) {
            slCommandDelegate = SLCommandDelegate(SLCommandImpl())
        }
    }

    /**
     * 检查X1指令集
     */
    @Synchronized
    private fun checkX1CommandNull() {
        if (null == x1CommandDelegate) {
            // This is the same lazy pattern for the X1 delegate. It is independent of the SL one,
            // so using X1 commands never creates the SL delegate.
            x1CommandDelegate = X1CommandDelegate(X1CommandImpl())
        }
    }

    /**
     * 检查FW指令集
     */
    @Synchronized
    private fun checkFwCommandNull() {
        if (null == fwUpdateParserDelegate) {
            // This is the same lazy pattern again: creation wraps a new FwCommandImpl in the
            // firmware-update delegate.
            fwUpdateParserDelegate = FwUpdateParserDelegate(FwCommandImpl())
        }
    }
}
