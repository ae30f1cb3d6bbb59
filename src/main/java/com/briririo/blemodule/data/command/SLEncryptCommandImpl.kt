/*
 * Builds the encrypted payloads for a set of lock commands sent over BLE. Every session command
 * first calls getSessionKey, which returns the lock key IV and a signing key. The signing key
 * joins SN1, a padding string from EncryptUtil and SN2; SN2 is first decrypted with the offline
 * key unless the command is a guest one. The caller then AES-CBC encrypts a command template from
 * EncryptUtil with that key and IV, appends any plain hex arguments, and hands the hex string to
 * BleCommandHelper for framing. getAegisSetUserUidAndSN1Command is the exception: it uses the
 * offline key directly to encrypt SN1.
 */
package com.briririo.blemodule.data.command

import android.content.Context

import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.interf.SLEncryptCommandInterface
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.encrypt.EncryptUtil
import com.briririo.utils.HexUtil
import com.vlog.ViseLog

/**
 * Declares no fields: each method recomputes the session key from its own arguments. Calls can
 * therefore come in any order, as long as the caller has SN1, the encrypted SN2 and the offline
 * key.
 */
class SLEncryptCommandImpl : BaseCommandImpl(), SLEncryptCommandInterface {

    /**
     * Returns the command carrying tinyUid and SN1. For guests SN1 goes out as given; otherwise it
     * is replaced by its AES-CBC ciphertext in hex.
     */
    override fun getAegisSetUserUidAndSN1Command(
        context: Context,
        tinyUid: String,
        offlineKey: String,
        sN1String: String,
        isGuest: Boolean
    ): String? {
        //填写user_uid和sn1
        //非访客时 sn1 需要加密：加密key使用 offline key，加密iv使用 lock key iv，加密算法AESCBC
        //需要使用HexUtil.decodeHex 将sn1字符转换bytearray
        var newSnStr: String = sN1String
        if (!isGuest) {
            // The offline key and SN1 are both hex text, so they are decoded to raw bytes rather
            // than used as characters.
            val keyByteArray = HexUtil.decodeHex(offlineKey.toCharArray())
            val snByteArray = HexUtil.decodeHex(sN1String.toCharArray())
            //加密iv
            val ivString = EncryptUtil.getInstance().getAegisLockKeyIV(context)
            // Unlike the key, the IV is used as the UTF-8 bytes of the string itself and is not
            // hex-decoded. getSessionKey follows the same convention.
            val ivByteArray = ivString.toByteArray()
            //加密
            newSnStr = AesCbcUtil.encryptWithIvHexStr(snByteArray,keyByteArray,ivByteArray,false)
        }

        return BleCommandHelper.getSendTinyUidAndSn1Command(tinyUid, newSnStr, isGuest)
    }

    /**
     * Builds the read-logs command. The fixed template is encrypted with the session key, and
     * startTime and endTime are handed to BleCommandHelper separately, outside the ciphertext.
     */
    override fun getAegisGetLogsCommand(
        context: Context,
        startTime: Long,
        endTime: Long,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String? {
        // first is the lock key IV, which is empty if none was stored. second is the signing key,
        // which is empty if derivation failed.
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        // The template string from EncryptUtil is encrypted as its UTF-8 bytes, while the signing
        // key is hex-decoded.
        val lockInfoString = EncryptUtil.getInstance().getAegisLogsCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            // signIv is never null here, because getSessionKey returns a non-null pair, so the
            // safe call always runs.
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        // result holds only the encrypted template; the time range is added by BleCommandHelper.
        return BleCommandHelper.getAegisGetLockLogsCommand(result, startTime, endTime)
    }

    /**
     * Same flow as the read-logs command, using the delete template from EncryptUtil and the same
     * separate time range.
     */
    override fun getAegisDeleteLogsCommand(
        context: Context,
        startTime: Long,
        endTime: Long,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisDeleteLogsCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisDeleteLockLogsCommand(result, startTime, endTime)
    }

    /**
     * Encrypts the bind template with the session key. This command takes no extra arguments.
     */
    override fun getAegisSetFBBindCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisFbBindCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisSetFbBindCommand(result)
    }

    /**
     * Mirrors the bind command, using the unbind template.
     */
    override fun getAegisSetFBUnBindCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisFbUnBindCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisSetFbUnBindCommand(result)
    }

    /**
     * Encrypts the firmware-update template, then appends the target version in plain hex after
     * the ciphertext.
     */
    override fun getAegisFirmwareUpdateCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        newFirmwareVersion: String
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisFirmwareUpdateCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        //版本号按 "." 拆分，每段补齐到 1 个字节后拼接
        val versionStrBuf = StringBuffer()
        // Each dotted part must be a decimal integer. toInt throws NumberFormatException on
        // anything else, and since this runs outside the try, the exception reaches the caller.
        // For example "1.2.10" gives 1, 2 and 10, hex "1", "2" and "a", each padded to one byte as
        // "01", "02" and "0a", so "01020a" is appended.
        val versionArr = newFirmwareVersion.split(".")
        for (str in versionArr) {
            versionStrBuf.append(BlueUtils.padPreFix(Integer.toHexString(str.toInt()), 1))
        }

        // The version bytes are joined to the hex ciphertext, so they sit unencrypted after it.
        return BleCommandHelper.getAegisFirmwareUpdateCommand(result + versionStrBuf)
    }

    /**
     * Encrypts the add-entry template and appends type as one plain hex byte; for example, type 3
     * becomes "03".
     */
    override fun getAegisAddNewFbIdCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        type: Int
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisAddFbIdCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisAddNewFbIdCommand(result + BlueUtils.padPreFix(Integer.toHexString(type), 1))
    }

    /**
     * Same as adding an entry, except the appended byte is fbId.
     */
    override fun getAegisDeleteFbIdCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        fbId: Int
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisDeleteFbIdCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisDeleteFbIdCommand(result + BlueUtils.padPreFix(Integer.toHexString(fbId), 1))
    }

    /**
     * Appends fbId and then type, one byte each. With fbId 5 and type 2 the suffix is "0502".
     */
    override fun getAegisEditFbIdCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        fbId: Int,
        type: Int
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisEditFbIdCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisEditFbIdCommand(
            result + BlueUtils.padPreFix(Integer.toHexString(fbId), 1) + BlueUtils.padPreFix(Integer.toHexString(type), 1)
        )
    }

    /**
     * Builds the local lock command. isGuestCommand is forwarded to getSessionKey, so guests sign
     * with the SN2 value as received instead of decrypting it.
     */
    override fun getAegisLocalLockCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        isGuestCommand: Boolean
    ): String? {
        var result = ""
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String, isGuestCommand)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisLocalLockCommand(context)

        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisLocalLockCommand(result)
    }

    /**
     * Builds the local unlock payload differently from the other commands. The template bytes are
     * followed by a 3-byte relock flag and a 4-byte time, and the whole byte array is encrypted at
     * once instead of hex being appended afterwards.
     */
    override fun getAegisLocalUnLockCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        autoUnLockTime: Long,
        isGuestCommand: Boolean
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String, isGuestCommand)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        // Guests and owners get different templates from EncryptUtil, and the key derivation above
        // switches on the same flag.
        val lockInfoString: String = if (isGuestCommand) {
            EncryptUtil.getInstance().getAegisGuestLocalUnLockCommand(context)
        } else {
            EncryptUtil.getInstance().getAegisOwnerLocalUnLockCommand(context)
        }

        val input = lockInfoString.toByteArray()

        var time:Long = autoUnLockTime
        var isReatLock = "000000"
        // A positive autoUnLockTime sets the flag to 000001 and is sent as the time. Zero or a
        // negative value sets 000000 and sends the current Unix time in seconds instead.
        if (time > 0) {
            isReatLock = "000001"
        } else {
            //当前时间
            time = System.currentTimeMillis() / 1000
        }

        //是否自动重锁
        var isReatLockBa = BlueUtils.hexStringToBytes(isReatLock)
        //将十进制，转换位16进制，并转成ByteArray，并且补全0 到4个字节
        var timestrTmp = java.lang.Long.toHexString(time)
        // Pads the hex to four bytes. For example, 30 becomes "1e", then "0000001e", giving the
        // bytes 00 00 00 1e.
        var timestr = BlueUtils.padPreFix(timestrTmp, 4)
        var auToLockTime = BlueUtils.hexStringToBytes(timestr)

        // Order matters: the template comes first, then the flag, then the time, and all of them
        // are joined before encryption.
        var cmd = input + isReatLockBa + auToLockTime

        var result = ""
        try {
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            // signIv comes from the non-null first element of the pair, so the !! here does not
            // throw.
            val signIvBytes: ByteArray = signIv!!.toByteArray()

            // Uses the no-padding encrypt call on the raw byte array, so the template plus seven
            // bytes is encrypted as is. A failure is logged and leaves result empty.
            result = AesCbcUtil.encryptStrWithNoPadding(cmd, signKeyBytes, signIvBytes)
        } catch (e: java.lang.Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisLocalUnLockCommand(result)
    }

    /**
     * Encrypts the threshold template and appends hitValue as one plain hex byte; for example, 20
     * becomes "14".
     */
    override fun getAegisSetHitThresholdValueCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        hitValue: Int
    ): String? {
        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisHitThresholdCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray = signIv.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisSetHitThreshCommand(
            result + BlueUtils.padPreFix(Integer.toHexString(hitValue), 1)
        )
    }

    /**
     * Encrypts the motor test template with the session key. No arguments are appended.
     */
    override fun getAegisTestMotorCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String? {

        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisTestMotorCommand(context)
        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisTestMotorCommand(result)
    }

    /**
     * isEnable only selects which template is encrypted; nothing else is appended.
     */
    override fun getAegisSetAutoLockCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String,
        isEnable: Boolean
    ): String? {

        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String? = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString: String = if (isEnable) {
            EncryptUtil.getInstance().getAegisEnableAutoLockCommand(context)
        } else {
            EncryptUtil.getInstance().getAegisDisableAutoLockCommand(context)
        }

        var result = ""
        try {
            val lockInfoBytes = lockInfoString.toByteArray()
            val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
            val signIvBytes: ByteArray? = signIv?.toByteArray()
            result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)
        } catch (e: Exception) {
            ViseLog.e("加密失败：${e.message}")
        }

        return BleCommandHelper.getAegisSetAutoLockCommand(result)
    }

    /**
     * Encrypts the unpair template like the other commands, but without a try block. Any exception
     * from hex decoding or encryption reaches the caller instead of yielding an empty payload.
     */
    override fun getAegisUnPairGatewayCommand(
        context: Context,
        sN1String: String,
        encryptSN2: String,
        offlineKey: String
    ): String? {

        val sessionKey = getSessionKey(offlineKey, context, encryptSN2, sN1String)
        var signIv: String = sessionKey.first
        val signKey: String = sessionKey.second
        val lockInfoString = EncryptUtil.getInstance().getAegisUnPairGatewayCommand(context)
        val lockInfoBytes = lockInfoString.toByteArray()
        val signKeyBytes = HexUtil.decodeHex(signKey.toCharArray())
        val signIvBytes: ByteArray = signIv.toByteArray()
        val result = AesCbcUtil.encryptWithIvHexStr(lockInfoBytes,signKeyBytes,signIvBytes,false)

        return BleCommandHelper.getAegisUnPairGatewayCommand(result)
    }

    /**
     * Derives the IV and signing key shared by every session command. Guests pass SN2 to be used
     * directly, while owners pass SN2 encrypted and this method decrypts it first.
     */
    private fun getSessionKey(
        offlineKey: String,
        context: Context,
        encryptSN2: String,
        sN1String: String,
        isGuest: Boolean = false
    ): Pair<String, String> {
        //session key：SN1 拼接 session key padding 再拼接 SN2，组成完整的签名key
        //非访客时 SN2 需先用 offline key 和 lock key iv 进行 AES CBC 解密
        var signIv = EncryptUtil.getInstance().getAegisLockKeyIV(context)
        // A missing stored IV becomes an empty string, so the returned pair always holds non-null
        // values.
        if (signIv == null) {
            signIv = ""
        }
        try {
            var signKey: String = ""

            // For guests, encryptSN2 is joined as is, with no decryption.
            if (isGuest) {
                //签名key
                signKey = sN1String + EncryptUtil.getInstance().getAegisSessionKeyPadding(context) + encryptSN2
            } else {
                // Owner SN2 is decrypted with the hex-decoded offline key and the IV string's
                // bytes. These are the same key and IV that getAegisSetUserUidAndSN1Command uses
                // to encrypt SN1.
                val keyByteArray = HexUtil.decodeHex(offlineKey.toCharArray())
                // If decryption returns null, SN2 is treated as empty, and the key is built from
                // SN1 and the padding alone. A null padding is likewise treated as empty in this
                // branch.
                val ivByteArray = signIv.toByteArray()

                //解密SN2
                val sn2str = AesCbcUtil.decryptWithIVHexStr(encryptSN2,keyByteArray,ivByteArray,false)?: ""

                //签名key
                signKey = sN1String + (EncryptUtil.getInstance().getAegisSessionKeyPadding(context)?: "") + sn2str
            }

            // The IV is returned as text, and callers convert it with toByteArray just as this
            // method does.
            return Pair(signIv, signKey)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
            // On any exception the signing key is empty while the IV is kept. Callers still go on
            // to encrypt with that empty key.
            return Pair(signIv, "")
        }
    }


}
