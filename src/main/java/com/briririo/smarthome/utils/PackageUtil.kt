/*
 * Read-only facts about the running build: package name, version code, and the channel baked into
 * BuildConfig. The channel checks compare that build-time string with fixed names, so they give
 * the same answer for the whole life of the install.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.BuildConfig

/**
 * The installed app's package, version and distribution channel (the flavor's channel: "google"
 * for the Play store build, the app's own channel for builds updated from its own OTA server).
 */
object PackageUtil {

    private const val GOOGLE_CHANNEL = "google"
    private const val BRIRIRIO_OTA_CHANNEL = "briririo"

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    /** The installed version code, 0 when the package cannot be read. */
    @JvmStatic
    fun getVersionInt(): Int {
        // Uses the application context, so callers need not pass one.
        val context = BaseApplication.mAppContext
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From Android P, longVersionCode is read and narrowed to Int, which keeps only its
            // low 32 bits. Older versions have only versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * Fixed at build time by the flavor, so it never changes while the app runs.
     */
    @JvmStatic
    fun getChannel(context: Context): String = BuildConfig.FLAVOR_CHANNEL

    /**
     * Exact, case-sensitive comparison with "google".
     */
    @JvmStatic
    fun isGoogleChannel(context: Context): Boolean = getChannel(context) == GOOGLE_CHANNEL

    /**
     * Exact, case-sensitive comparison with "briririo".
     */
    @JvmStatic
    fun isBriririoOTAChannel(context: Context): Boolean = getChannel(context) == BRIRIRIO_OTA_CHANNEL
}
