/*
 * Reads the installed package's version code and name, falling back to 0 and an empty name when
 * the lookup fails. It also compares a file's digest with an expected hex string.
 */
package com.briririo.smarthome.base.wiget.apkupdater

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest

object UpdateHelper {

    @JvmStatic
    fun getCurrentVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From Android P the long code is read and cut to its low 32 bits, which hold the
            // plain versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    @JvmStatic
    fun getCurrentVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * True when the file's digest equals the expected one (hex, any case).
     */
    @JvmStatic
    fun checkSignature(file: File, type: SignatureType, expected: String): Boolean {
        val digest = MessageDigest.getInstance(type.algorithm)
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, so 10 becomes 0a; the expected value is
        // trimmed and compared ignoring case.
        val hex = digest.digest().joinToString("") { "%02x".format(it) }
        return hex.equals(expected.trim(), ignoreCase = true)
    }
}
