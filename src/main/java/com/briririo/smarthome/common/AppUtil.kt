/*
 * Static helpers that read this app's package record through PackageManager, the current locale
 * from resources, and Build fields for OS text. Version name, version code and the user agent all
 * go through getPackageInfo, so an unreadable package gives "" or 0 instead of an exception. The
 * other helpers keep no shared state: each call either checks text or draws new random values.
 */
package com.briririo.smarthome.common

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.vlog.ViseLog
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.regex.Pattern

/**
 * Facts about the app and the phone that requests and pages send along: version, language,
 * package, an app-unique id; plus small text checks.
 */
object AppUtil {
    /**
     * 62 characters; each output character is picked by a uniform random index into them.
     */
    private const val RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val EMAIL_PATTERN =
        Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            ViseLog.e(e)
            null
        }
    }

    /**
     * The app's version name, "" when it cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return getPackageInfo(context)?.versionName ?: ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        // getLongVersionCode puts versionCodeMajor in the high 32 bits; toInt keeps the low 32,
        // the plain versionCode.
        val info = getPackageInfo(context) ?: return 0
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    /**
     * True when the installed APK is a debuggable build.
     */
    @JvmStatic
    fun isApkInDebug(context: Context): Boolean {
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * The app's current language as language_COUNTRY, e.g. "en_US", "es_ES"; just the language
     * when the locale names no country.
     */
    @JvmStatic
    fun getLang(context: Context): String {
        val configuration = context.resources.configuration
        // From Android N the locale is a list whose first entry is the top preference; older
        // releases expose one deprecated field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
        return if (locale.country.isEmpty()) locale.language else "${locale.language}_${locale.country}"
    }

    @JvmStatic
    fun isEmail(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return EMAIL_PATTERN.matcher(text).matches()
    }

    /**
     * length random letters and digits.
     */
    @JvmStatic
    fun getRandomString(length: Int): String {
        // A length of 0 gives ""; a negative length makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        val random = Random()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(RANDOM_CHARS[random.nextInt(RANDOM_CHARS.length)])
        }
        return sb.toString()
    }

    /**
     * A new random id for this app install: 32 hex digits, no "-".
     */
    @JvmStatic
    fun getIMEI(): String {
        // A 36-character UUID minus its four hyphens leaves 32; each call draws a new UUID, so the
        // value stays the same only if the caller stores it.
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * Whether the app holds the fine location permission that BLE scanning needs.
     */
    @JvmStatic
    fun checkBlePermission(context: Context): Boolean {
        // Only ACCESS_FINE_LOCATION is tested.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun getOSVersionName(): String {
        return Build.VERSION.RELEASE
    }

    @JvmStatic
    fun getOSVersionCode(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * "packageName/versionName (Android release; brand model)".
     */
    @JvmStatic
    fun getUserAgent(context: Context, packageName: String): String {
        return "$packageName/${getVersionName(context)} (Android ${Build.VERSION.RELEASE}; ${Build.BRAND} ${Build.MODEL})"
    }
}
