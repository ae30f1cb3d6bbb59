/*
 * Collects helpers used across the app: length and content checks for passwords and names,
 * version-string parsing and comparison, byte and string formatting, random token generation,
 * lock-password encryption, weekday labels and a bitmap save that ends in the gallery.
 * compareVersion builds on compareVersion2, which falls back on keepDigital, and saveBitmap uses
 * paserFileTimeName to turn a timestamp into a file name. The only field is the constant alphabet
 * for random strings. Every other member works from its arguments or from application-wide objects
 * such as Session and BaseApplication.
 */
package com.briririo.smarthome.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.R
import com.vlog.ViseLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.StringCharacterIterator
import java.util.Locale
import java.security.SecureRandom
import java.util.regex.Pattern
import kotlin.math.abs

object NormalUtil {
    /**
     * Alphabet of 62 symbols, digits and then lower-case and upper-case letters, from which
     * getRandomNumbersAndLetters draws.
     */
    private const val NUMBERS_AND_LETTERS =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * True for 8 to 20 characters inclusive; the content is not checked, and an empty string
     * fails.
     */
    fun checkPwdCharaters(passwd: String): Boolean {
        return !TextUtils.isEmpty(passwd) && passwd.length >= 8 && passwd.length <= 20
    }


    /**
     * Requires the same 8-to-20 length and rejects strings made only of ASCII letters or only of
     * digits, so "abcd1234" passes while "abcdefgh" and "12345678" fail; any other mix, including
     * symbols, passes.
     */
    fun isAllNumberOrChar(passwd: String): Boolean {
        return !TextUtils.isEmpty(passwd) && passwd.length >= 8 && passwd.length <= 20 && !isChar(passwd) && !isNumeric(
            passwd
        )
    }

    /**
     * True when every char is a digit by Character.isDigit, which also accepts non-ASCII digits;
     * an empty string yields true, but the caller has already ruled that out.
     */
    private fun isNumeric(str: String): Boolean {
        val result = str.toCharArray()
        for (i in result.indices) {
            if (!Character.isDigit(result[i])) {
                return false
            }
        }
        return true
    }

     /**
     * 判断是否是英文字母
     */
    private fun isChar(strData: String): Boolean {
        val chars: CharArray = strData.toCharArray()
        var index = 0
        while (index < chars.size) {
            // Only ASCII a-z and A-Z count, so any accented letter makes the result false.
            if ((chars[index] !in 'a'..'z') && (chars[index] !in 'A'..'Z')) {
                return false
            }
            index++
        }
        return true
    }

    /***
     * 打印数据包
     */
    fun printBuffer(data: ByteArray?, len: Int) {
        // Logs nothing unless data exists and holds at least len bytes; bytes print as signed
        // values, each followed by a comma, so bytes 0x01 and 0xFF with len 2 log "[1,-1,]".
        if (null != data && data.isNotEmpty() && data.size >= len) {
            val buffer = StringBuilder()
            buffer.append("[")
            if (len > 0) {
                for (i in 0 until len) {
                    buffer.append(data[i]).append(",")
                }
            }
            buffer.append("]")
            ViseLog.i(buffer.toString())
        }
    }

    /**
     * Lower-cases the input and keeps only what follows the last 'v', so "V1.2.3" becomes "1.2.3";
     * null or empty gives "", and input without a 'v' comes back only lower-cased.
     */
    fun getNewVersion(ver: String?): String? {
        var ver = ver
        if (ver == null || TextUtils.isEmpty(ver)) {
            return ""
        }
        ver = ver.lowercase(Locale.getDefault())
        if (ver.lastIndexOf("v") >= 0) {
            ver = ver.substring(ver.lastIndexOf("v") + 1, ver.length)
        }
        return ver
    }

    /**
     * 比较两个版本号
     *
     * @param newVersion 版本号1
     * @param oldVersion 版本号2
     * @return true -> newVersion > oldVersion
     */
    fun compareVersion(newVersion: String?, oldVersion: String?): Boolean {
        var newVersion = newVersion
        var oldVersion = oldVersion
        newVersion = newVersion?.lowercase(Locale.getDefault())
        oldVersion = oldVersion?.lowercase(Locale.getDefault())
        // Only a strict "greater" result counts, so equal versions and any empty input both give
        // false.
        return compareVersion2(newVersion, oldVersion) == 1
    }

    /**
     * compareVersion2 这个取版本号就麻烦了，分别获取两个版本在'.'之间的数字
     *
     * @return version1V>version2V: return 1; version1V=version2V: return 0;
     * version1V<version2V: return -1
     */
    @JvmStatic
    fun compareVersion2(version1V: String?, version2V: String?): Int {
        // An empty side counts as lower, so even two empty strings give -1 rather than 0.
        if (TextUtils.isEmpty(version1V) || TextUtils.isEmpty(version2V)) {
            return -1
        }
        var version1 = version1V!!.lowercase(Locale.getDefault())
        var version2 = version2V!!.lowercase(Locale.getDefault())

        // substringAfterLast keeps the whole string when there is no 'v', so "v2.1" and "2.1"
        // compare as equal.
        version1 = version1.substringAfterLast("v")
        version2 = version2.substringAfterLast("v")

        if (version1 == version2) {
            return 0
        }
        // Segments are compared pairwise only up to the shorter list, and the first pair that
        // differs decides the result.
        val array1 = version1.trim().split(".")
        val array2 = version2.trim().split(".")
        val min = array1.size.coerceAtMost(array2.size)
        var diff = 0
        var idx = 0
        while (idx < min) {
            try {
                // Each segment is tried first as a plain integer, then as its digits only, then by
                // string comparison: "2a" vs "10b" fails toInt, keepDigital gives 2 and 10, so
                // diff is -8; "beta" vs "rc" has no digits, toInt of "" fails, and compareTo
                // decides.
                try {
                    diff = array1[idx].toInt() - array2[idx].toInt()
                } catch (e: NumberFormatException) {
                    diff = keepDigital(array1[idx]).toInt() - keepDigital(array2[idx]).toInt()
                }
            } catch (e: NumberFormatException) {
                diff = array1[idx].compareTo(array2[idx])
            }
            if (diff != 0) {
                break
            }
            ++idx
        }
        //考虑以下情况，1.0.3.0和1.0.3
        if (diff == 0) {
            if (array1.size > min) {
                while (idx < array1.size) {
                    if (!array1[idx].isBlank()) {
                        try {
                            if (array1[idx].toInt() > 0) {
                                return 1
                            }
                        } catch (e: NumberFormatException) {
                            return 1
                        }
                    }
                    ++idx
                }
            } else {
                // Also reached when both lists have the same length; then the loop does not run
                // and the result is 0, so "1.01" vs "1.1" counts as equal.
                while (idx < array2.size) {
                    if (!array2[idx].isBlank()) {
                        try {
                            if (array2[idx].toInt() > 0) {
                                return -1
                            }
                        } catch (e: NumberFormatException) {
                            return -1
                        }
                    }
                    ++idx
                }
            }
            return 0
        }
        return if (diff > 0) 1 else -1
    }

    /**
     * Concatenates every decimal digit in order and drops everything else, so "r12b3" gives "123"
     * and a string without digits gives "".
     */
    fun keepDigital(oldString: String): String {
        val sb = StringBuffer()
        val matcher = Pattern.compile("\\d").matcher(oldString)
        while (matcher.find()) {
            sb.append(matcher.group())
        }
        return sb.toString()
    }

    //byte[]转String，遇到0结束
    fun byteToString(bytes: ByteArray): String {
        val sb = StringBuilder()
        var j = 0
        // Stops at the first zero byte or at the end of the array; each byte becomes one char
        // without charset decoding, so only ASCII bytes map to their usual characters.
        while (j <= bytes.size - 1 && bytes[j].toInt() != 0) {
            sb.append(bytes[j].toChar())
            j++
        }
        return sb.toString()
    }

    /**
     * Replaces spaces and colons with hyphens so a timestamp can serve as a file name, e.g. "a
     * b:c" becomes "a-b-c"; empty input returns "".
     */
    fun paserFileTimeName(timeName: String): String {
        if (TextUtils.isEmpty(timeName)) {
            return ""
        }
        val name = timeName.replace(" ", "-")
        return name.replace(":", "-")
    }

    /**
     * 获取指定长度字母和数字
     */
    fun getRandomNumbersAndLetters(length: Int): String {
        // Each position independently picks one of the 62 symbols through SecureRandom; a length
        // of 0 gives an empty string.
        val charArray = NUMBERS_AND_LETTERS.toCharArray()
        val builder = StringBuilder(length)
        val random = SecureRandom()
        for (i in 0 until length) {
            builder.append(charArray[random.nextInt(charArray.size)])
        }
        return builder.toString()
    }


    /**
     * Returns null both for null input and for text that Base64.decode rejects, so callers cannot
     * tell the two cases apart.
     */
    fun getFromBASE64(s: String?): ByteArray? {
        var b: ByteArray? = null
        if (s != null) {
            try {
                b = Base64.decode(s, Base64.DEFAULT)
            } catch (e: Exception) {
                return null
            }
        }
        return b
    }

    //锁密码加密
    fun passwordEncryption(pwd: String): String {
        // The plaintext is the UTF-8 bytes of pwd; the key is parsed from the hex string
        // Session.getMacPadKey returns at call time, and the IV is the UTF-8 bytes of the string
        // EncryptUtil supplies for the application context.
        val pSrcData = pwd.toByteArray()
        val pKeyData = AesCbcUtil.parseHexStr2Byte(Session.getMacPadKey())
        val pIvData = EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext).toByteArray()
        return AesCbcUtil.encryptWithIvHexStr(pSrcData, pKeyData, pIvData, true)
    }

    // 生成len位的hexstring
    fun randomHexString(len: Int): String? {
        try {
            val result = StringBuffer()
            val random = SecureRandom()
            var i = 0
            // A non-positive len skips the loop and returns ""; each pass adds one hex digit from
            // 0 to f, and the whole string is upper-cased at the end, so len 4 yields something
            // like "3FA0".
            if (len > 0) {
                do {
                    result.append(Integer.toHexString(random.nextInt(16)))
                    i++
                } while (i < len)
            }
            return result.toString().uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun humanReadableByteCountBin(bytes: Long): String {
        // abs(Long.MIN_VALUE) overflows and stays negative, so that value is replaced by
        // Long.MAX_VALUE.
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
        // Below 1024 the raw signed count is shown, e.g. -500 gives "-500 B".
        if (absB < 1024) {
            return "$bytes B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        // Each pass divides value by 1024 and moves the unit letter one step from K toward E; the
        // loop stops once absB no longer exceeds the shifted threshold.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // The sign is restored before formatting. The final division by 1024.0 gives one decimal
        // digit, and String.format uses the default locale, so the decimal separator may be a
        // comma.
        value *= java.lang.Long.signum(bytes).toLong()
        return String.format("%.1f %cB", value / 1024.0, ci.current())
    }

    /**
     * 将字符串逐字符转为十六进制Unicode码
     *
     * @param string 需要进行转换的字符串
     * @return 转换后的Unicode码字符串
     */
    fun string2Unicode(string: String): String {
        // Hex codes are not padded and are lower case, so widths vary: "A中" gives "414e2d".
        val unicode = StringBuffer()
        for (i in 0 until string.length) {
            // 取出每一个字符
            val c = string[i]

            // 转换为unicode
            unicode.append(Integer.toHexString(c.toInt()))
        }
        return unicode.toString()
    }

    /**
     * 字节数组转16进制
     *
     * @param b 需要进行转换的byte字节
     * @return 16进制字符串
     */
    fun bytes2HexString(b: ByteArray): String? {
        var ret = ""
        for (aB in b) {
            // Masking with 0xFF turns negative bytes into 0..255, and single digits get a leading
            // zero, so -1 gives "FF" and 10 gives "0A".
            var hex = Integer.toHexString(aB.toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            ret += hex.uppercase(Locale.getDefault())
        }
        return ret
    }


    fun getWeekDaydsStr(weekdays: Array<FWUnsignedChar?>, mContext: Context): String {
        if (weekdays.isEmpty()) {
            return ""
        }
        val buffer = StringBuilder()
        // Index 0 is Sunday through index 6 Saturday. Only a value of exactly 1 counts as on, and
        // null entries and indices above 6 are skipped. Each day that is on adds its label plus ",
        // ", so a non-empty result ends with that separator.
        for (position in weekdays.indices) {
            if (weekdays[position] != null && weekdays[position]?.value != null) {
                val isOn: Boolean =
                    weekdays[position]?.value?.toInt() == 1
                when (position) {
                    0 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_sun) + ", ") else buffer.append(
                        ""
                    )

                    1 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_mon) + ", ") else buffer.append(
                        ""
                    )

                    2 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_tue) + ", ") else buffer.append(
                        ""
                    )

                    3 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_wed) + ", ") else buffer.append(
                        ""
                    )

                    4 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_thu) + ", ") else buffer.append(
                        ""
                    )

                    5 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_fir) + ", ") else buffer.append(
                        ""
                    )

                    6 -> if (isOn) buffer.append(mContext.getString(R.string.key_ipcSettings_recording_schedule_week_sat) + ", ") else buffer.append(
                        ""
                    )

                    else -> {}
                }
            }
        }
        return buffer.toString()
    }

    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo
        var version: String
        // "--" is kept when the package manager cannot find the app's own package.
        version = "--"
        try {
            packageInfo = packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            version = packageInfo.versionName
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return version
    }

    /**
     * 验证人脸名称是否合法
     * @param name 人脸名称字符串
     * @return true:名称合法 false:名称非法
     */
    fun checkFaceNameCharaters(name: String?): Boolean {
        // Face names need 5 to 20 characters.
        return !name.isNullOrEmpty() && name.length >= 5 && name.length <= 20
    }
    /**
     * 验证指纹名称是否合法
     * @param name 指纹名称字符串
     * @return true:名称合法 false:名称非法
     */
    fun checkFPNameCharaters(name: String?): Boolean {
        // Null or empty fails, so the effective range is 1 to 20 characters.
        return !name.isNullOrEmpty() && name.length >= 0 && name.length <= 20
    }
    fun checkSignUserNameCharacter(name: String?): Boolean {
        // Effective range is 1 to 30 characters, since null or empty fails.
        return !name.isNullOrEmpty() && name.length >= 0 && name.length <= 30
    }
    fun checkWifiPWDCharaters(pwd: String?): Boolean {
        // Wi-Fi passwords need 8 to 32 characters.
        return !pwd.isNullOrEmpty() && pwd.length >= 8 && pwd.length <= 32
    }
    fun checkTemporaryPwdCharaters(name: String?): Boolean {
        // Exactly 6 characters.
        return !name.isNullOrEmpty() && name.length >= 6 && name.length <= 6
    }
    fun checkCommonPwdCharaters(name: String?): Boolean {
        // 6 to 10 characters.
        return !name.isNullOrEmpty() && name.length >=6 && name.length <= 10
    }
    fun getMipmapToUri(resId: Int, context: Context): String {
        val resources = context.resources
        val rightUri = Uri.parse("android.resource://" +
                resources.getResourcePackageName(resId) + "/" +
                resources.getResourceTypeName(resId) + "/" +
                resources.getResourceEntryName(resId))
        return rightUri.toString()
    }
    @JvmStatic
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness
        // Assigning the attributes back applies the change; screenBrightness takes values from 0
        // to 1, and a negative value leaves the system setting in charge.
        window.attributes = lp
    }
    @Throws(FileNotFoundException::class)
    fun saveBitmap(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        try {
            // The temporary file name comes from the current time, with spaces and colons turned
            // into hyphens, and the bitmap is written as a JPEG at quality 100.
            val cacheImagePath = GalleryStorageManager.cachePath + paserFileTimeName(
                DateUtil.getYmdhms(System.currentTimeMillis()) + ".jpg"
            )
            val imagePathFile = File(cacheImagePath)
            val fos = FileOutputStream(imagePathFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            //将照片保存一份到相册
            val uri = GalleryStorageManager.saveBitmapFile(BaseApplication.mAppContext, imagePathFile)
            //删除临时文件
            com.briririo.utils.FileUtil.deleteFile(cacheImagePath)
            // The album copy is what stays; the temporary file is gone.
            return uri.toString()
        } catch (e: java.lang.Exception) {
            // Any failure, including an unwritable cache path or a failed gallery copy, is printed
            // and turns into a null result instead of an exception.
            e.printStackTrace()
        }
        return null
    }
}
