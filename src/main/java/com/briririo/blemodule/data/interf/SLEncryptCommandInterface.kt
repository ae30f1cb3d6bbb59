package com.briririo.blemodule.data.interf

import android.content.Context

/**
 * Builders that do the encryption themselves from sN1String, encryptSN2 and offlineKey, unlike
 * SLCommandInterface, which takes ready encrypted data.
 */
interface SLEncryptCommandInterface {
    //Safe Lock use

    /**
     * user lock command
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @return String
     */
    fun getAegisLocalLockCommand(
        context: Context,
        sN1String: String, encryptSN2: String, offlineKey: String, isGuestCommand: Boolean
    ): String?

    /**
     * user unlock command
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @return String
     */
    fun getAegisLocalUnLockCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        autoUnLockTime: Long,
        isGuestCommand: Boolean
    ): String?

    /**
     * get lock logs command
     * @param context Context
     * @param startTime Long
     * @param endTime Long
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @return String
     */
    fun getAegisGetLogsCommand(
        context: Context,
        startTime: Long, endTime: Long, sN1String: String,
        encryptSN2: String, offlineKey: String
    ): String?

    // 网关重置
    fun getAegisUnPairGatewayCommand(
        context: Context,
        mSN1String: String, encryptSN2: String, mOfflineKey: String
    ): String?

    /**
     * delete lock logs command
     * @param context Context
     * @param startTime Long
     * @param endTime Long
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @return String
     */
    fun getAegisDeleteLogsCommand(
        context: Context,
        startTime: Long, endTime: Long, sN1String: String,
        encryptSN2: String, offlineKey: String
    ): String?

    /**
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @return String
     */
    fun getAegisSetFBBindCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String?

    /**
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @param isEnable Boolean
     * @return String
     */
    fun getAegisSetAutoLockCommand(
        context: Context, sN1String: String,
        encryptSN2: String, offlineKey: String, isEnable: Boolean
    ): String?

    /**
     * lock 设置hit阈值
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @param hitValue Int
     * @return String
     */
    fun getAegisSetHitThresholdValueCommand(
        context: Context, sN1String: String,
        encryptSN2: String, offlineKey: String, hitValue: Int
    ): String?

    /**
     * lock解绑
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @return String
     */
    fun getAegisSetFBUnBindCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String?

    /**
     * 删除指纹id
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @param fbId Int
     * @return String
     */
    fun getAegisDeleteFbIdCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        fbId: Int
    ): String?

    /**
     * 添加指纹
     * @param context Context
     * @param sN1String String
     * @param encryptSN2 String
     * @param offlineKey String
     * @param type Int
     * @return String
     */
    fun getAegisAddNewFbIdCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        type: Int
    ): String?

    /**
     * fbId picks the existing fingerprint and type sets its new kind.
     */
    fun getAegisEditFbIdCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        fbId: Int,
        type: Int
    ): String?

    /**
     * Uses only the session keys and sends no extra data.
     */
    fun getAegisTestMotorCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String?
    /**
     * newFirmwareVersion is added to the encrypted payload.
     */
    fun getAegisFirmwareUpdateCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        newFirmwareVersion: String
    ): String?


    /**
     * 创建tinyUID和SN命令
     * @param context Context
     * @param tinyUid String
     * @param offlineKey String
     * @param sN1String String
     * @return command
     */
    fun getAegisSetUserUidAndSN1Command(context: Context, tinyUid: String, offlineKey: String, sN1String: String, isGuest: Boolean = false): String?

}
