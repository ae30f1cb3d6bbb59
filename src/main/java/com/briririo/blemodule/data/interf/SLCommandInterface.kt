package com.briririo.blemodule.data.interf

/**
 * Lock command builders. Most take encryptedData that the caller has already encrypted and only
 * wrap it into a frame.
 */
interface SLCommandInterface {
    /**
     * Login Command
     * @param encryptSN1 String
     * @return String
     */
    fun setAegisUserUidAndSN1Command(tinyUid: String, encryptSN1: String, isGuest: Boolean = false): String

    /**
     * @param bindData String
     * @return String
     */
    fun getAegisSetBindDataCommand(bindData: String): String

    /**
     * result is passed on as a string, so the caller formats it.
     */
    fun getAegisSetBindResultCommand(result: String): String

    /**
     * user lock command
     * @return String
     */
    fun getAegisLocalLockCommand(encryptedData: String): String

    /**
     * user unlock command
     * @param encryptedData String
     * @return String
     */
    fun getAegisLocalUnLockCommand(encryptedData: String): String

    /**
     * 自动锁开关命令
     * @param encryptedData String
     * @return String
     */
    fun getAegisSetAutoLockCommand(encryptedData: String): String

    /**
     * 自动锁开关命令,未加密
     * @param isEnable Boolean
     * @return String
     */
    fun getAegisSetAutoLockCommandNoEncrypt(isEnable: Boolean): String
    /**
     * Takes no arguments, so the frame carries no encrypted payload.
     */
    fun getAegisGetLockStatusCommand(): String
    /**
     * step is already formatted by the caller.
     */
    fun getAegisCalibrateCommand(step: String): String

    // 网关重置
    fun getAegisUnPairGatewayCommand(encryptCommandData: String): String

    /**
     * 设置参数
     * @param property String
     * @param content String
     * @return String
     */
    fun getAegisSetParams(property: String, content: String): String

    /**
     * 测试电机
     */
    fun getAegisTestMotorCommand(encryptedData: String): String

    /**
     * 获取参数
     * @param property String
     * @return String
     */
    fun getAegisGetParams(property: String): String

    /**
     * lock log command
     * @param encryptedData String
     * @param startTime Long
     * @param endTime Long
     * @return String
     */
    fun getAegisGetLockLogsCommand(
        encryptedData: String,
        startTime: Long,
        endTime: Long
    ): String

    /**
     * delete lock log command
     * @param encryptedData String
     * @param startTime Long
     * @param endTime Long
     * @return String
     */
    fun getAegisDeleteLockLogsCommand(
        encryptedData: String,
        startTime: Long,
        endTime: Long
    ): String

    /**
     * 同步时间
     * @param timeHex String
     * @return String
     */
    fun getAegisSyncTimeCommand(timeHex: String): String

    /**
     * 获取lock信息
     * @return String
     */
    fun getAegisDetailCommand(): String

    /**
     * 开始指纹扫描
     * @param encryptedData String
     * @return String
     */
    fun getAegisAddNewFbIdCommand(encryptedData: String): String
    /**
     * Like the add command, the payload is encrypted beforehand.
     */
    fun getAegisEditFbIdCommand(encryptedData: String): String
    /**
     * The fingerprint id is inside encryptedData, not passed as a separate argument.
     */
    fun getAegisDeleteFbIdCommand(encryptedData: String): String

    /**
     * Has no payload and stops a scan that is running.
     */
    fun getAegisCancelFbScanningCommand(): String

    /**
     * Asks the device how far the current fingerprint scan has got.
     */
    fun getAegisFbScanConfirmPercentAskCommand(): String

    /**
     * 获取指纹id列表
     * @return String
     */
    fun getAegisGetFbIdListCommand(): String

    /**
     * 获取指纹mac地址
     * @return String
     */
    fun getAegisGetFbMacAddressCommand(): String

    /**
     * The bind, edit-bind and unbind commands all take pre-encrypted payloads.
     */
    fun getAegisSetFbBindFIDCommand(encryptedData: String): String
    fun getAegisSetFbEditBindFIDCommand(encryptedData: String): String
    fun getAegisSetFbUnBindFIDCommand(encryptedData: String): String

    /**
     * 获取随机数R1
     * @return String
     */
    fun getAegisGetRandomR1Command(): String

    /**
     * 获取keypad版本
     * @return String
     */
    fun getKeypadVersionCommand(): String

    /**
     * 获取auto-lock状态
     * @return String
     */
    fun getAegisQryIsAutoLockCommand(): String
    /**
     * Nullable return: callers must handle the case where no command is built. The same applies to
     * the other hub methods that return String?.
     */
    fun getSetHubSSIDCommand(macAddress: String?, sSid: String): String?

    /**
     * 绑定KeyPad
     * @param offlineKey String
     * @param macAddress String
     * @param timeStamp Long
     * @return String
     */
    fun getKeyPadBindCommand(offlineKey: String?, macAddress: String?, timeStamp: Long): String

    /**
     * 获取hub信息
     * @param macAddress String
     * @return String
     */
    fun getHubInformationCommand(macAddress: String?): String
    /**
     * The password goes in as given and is not encrypted by this method.
     */
    fun getSetHubPasswordCommand(macAddress: String?, password: String): String?
    fun getHubWiFiListCommand(macAddress: String?): String

    /**
     * role is passed as a string.
     */
    fun setAegisRoleCommand(role: String):String

    /**
     * Nullable like the other hub commands.
     */
    fun askHubToAppRespCommand(macAddress: String?): String?
    fun askHubWiFiListEndCommand(macAddress: String?): String?
    fun getHubCountryCodeCommand(macAddress: String?, countryCode: String): String?
    fun getHubSetAutoUpdateCommand(macAddress: String?, isAutoUpdate: Boolean): String?
    fun getHubSSidCommand(macAddress: String?): String?
    fun getAegisSetHitThresholdCommand(encryptedData: String): String?

    /**
     * 判断复位情况
     * @return String
     */
    fun getAegisCheckResetStatusCommand(): String
    /**
     * The firmware update request payload is encrypted by the caller.
     */
    fun getAegisFirmwareUpdateCommand(encryptedData: String): String
}
