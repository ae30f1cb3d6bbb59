package com.briririo.utils

import android.text.TextUtils
import android.util.Base64
import java.util.Locale
import java.util.regex.Pattern

/**
 * Version comparison and Base64 decoding shared by the libraries.
 */
object NormalUtil {

    /**
     * Keeps only the text after the last "v", so "V1.2" becomes "1.2"; null or empty gives "".
     */
    @JvmStatic
    fun getNewVersion(ver: String?): String? {
        if (ver == null || TextUtils.isEmpty(ver)) {
            return ""
        }
        var version = ver.lowercase(Locale.getDefault())
        if (version.lastIndexOf("v") >= 0) {
            version = version.substring(version.lastIndexOf("v") + 1, version.length)
        }
        return version
    }

    /**
     * @return true when newVersion is greater than oldVersion
     */
    @JvmStatic
    fun compareVersion(newVersion: String?, oldVersion: String?): Boolean {
        return compareVersion2(
            newVersion?.lowercase(Locale.getDefault()),
            oldVersion?.lowercase(Locale.getDefault())
        ) == 1
    }

    /**
     * Compares the numbers between the dots after the last "v": 1 when version1V is greater, 0
     * when equal ("1.0.3.0" equals "1.0.3"), -1 when smaller or either is empty.
     */
    @JvmStatic
    fun compareVersion2(version1V: String?, version2V: String?): Int {
        if (TextUtils.isEmpty(version1V) || TextUtils.isEmpty(version2V)) {
            return -1
        }
        val version1 = version1V!!.lowercase(Locale.getDefault()).substringAfterLast("v")
        val version2 = version2V!!.lowercase(Locale.getDefault()).substringAfterLast("v")
        if (version1 == version2) {
            return 0
        }
        val array1 = version1.trim().split(".")
        val array2 = version2.trim().split(".")
        val min = array1.size.coerceAtMost(array2.size)
        var diff = 0
        var idx = 0
        // A segment like "3beta" is compared by its digits; without digits the text is compared.
        while (idx < min) {
            diff = try {
                try {
                    array1[idx].toInt() - array2[idx].toInt()
                } catch (e: NumberFormatException) {
                    keepDigital(array1[idx]).toInt() - keepDigital(array2[idx]).toInt()
                }
            } catch (e: NumberFormatException) {
                array1[idx].compareTo(array2[idx])
            }
            if (diff != 0) {
                break
            }
            ++idx
        }
        if (diff == 0) {
            val longer = if (array1.size > min) array1 else array2
            val result = if (array1.size > min) 1 else -1
            while (idx < longer.size) {
                if (longer[idx].isNotBlank()) {
                    try {
                        if (longer[idx].toInt() > 0) {
                            return result
                        }
                    } catch (e: NumberFormatException) {
                        return result
                    }
                }
                ++idx
            }
            return 0
        }
        return if (diff > 0) 1 else -1
    }

    private fun keepDigital(oldString: String): String {
        val sb = StringBuilder()
        val matcher = Pattern.compile("\\d").matcher(oldString)
        while (matcher.find()) {
            sb.append(matcher.group())
        }
        return sb.toString()
    }

    /**
     * Null for null or malformed input.
     */
    @JvmStatic
    fun getFromBASE64(s: String?): ByteArray? {
        if (s == null) return null
        return try {
            Base64.decode(s, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }
}
