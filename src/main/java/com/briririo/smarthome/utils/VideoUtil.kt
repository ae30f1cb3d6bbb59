/*
 * Sizes a video FrameLayout by rewriting its layout params from a screen dimension and the aspect
 * ratio that ModelCodeUtil returns for a model code. The first overload takes a height from the
 * caller. The other two read the real display size, normalize it so width is the short side and
 * height the long side, then choose width and height by orientation. isOutSize == false keeps the
 * ratio; any other value, including null, stretches to the screen. The two Activity overloads also
 * set the keep-screen-on flag on the window.
 */
package com.briririo.smarthome.utils

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.briririo.common.ModelCodeUtil
import com.vlog.ViseLog

import kotlin.math.roundToInt

object VideoUtil {

    /**
     * 设置横竖屏、全屏、非全屏下的屏幕尺寸
     */
    fun reInitFrameLayout(
        modeCode: String?,
        mScreenHeight: Int,
        layout: FrameLayout?,
        isOutSize: Boolean? = false
    ) {
        // When layout is null, params is null and every following assignment is skipped by the
        // safe calls.
        val params = layout?.layoutParams
        // Only when isOutSize is exactly false and modeCode equals "011101" is width derived from
        // the ratio, e.g. height 1080 with ratio 1.5 gives 1620; otherwise width is MATCH_PARENT.
        val width: Int
        // 设置layout的宽高
        width = if (isOutSize == false && modeCode == "011101")
            (mScreenHeight * (ModelCodeUtil.Function.getAspectRatio(modeCode))).roundToInt()
        else
            ViewGroup.LayoutParams.MATCH_PARENT
        params?.width = width
        params?.height = mScreenHeight
        ViseLog.i("width: $width, height: $mScreenHeight, isOutSize: $isOutSize")
        // Assigning the params back to the view makes it take the new size.
        layout?.layoutParams = params
    }

    fun reInitFrameLayout(
        activity: Activity,
        modeCode: String?,
        layout: FrameLayout?,
        isOutSize: Boolean? = false
    ) {
        // The flag stays on the window until it is cleared, so the screen stays on while this
        // activity is visible.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val display = Point()
        activity.windowManager.defaultDisplay.getRealSize(display)
        val mScreenWidth: Int
        val mScreenHeight: Int
        // Swapping by size makes the result independent of the current rotation, e.g. a 2400x1080
        // display gives width 1080 and height 2400.
        if (display.x > display.y) {
            mScreenWidth = display.y
            mScreenHeight = display.x
        } else {
            mScreenWidth = display.x
            mScreenHeight = display.y
        }

        ViseLog.i("mScreenWidth: $mScreenWidth, mScreenHeight: $mScreenHeight, isOutSize: $isOutSize")
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(modeCode)
        val deviceWidth: Int
        val deviceHeight: Int
        // In portrait the width fills the parent and the height follows the short side, e.g. 1080
        // / 1.5 = 720; when isOutSize is not false the height is the long side.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 设置layout的宽高
            deviceWidth = ViewGroup.LayoutParams.MATCH_PARENT
            deviceHeight =
                if (isOutSize == false) (mScreenWidth / aspectRatio).roundToInt() else mScreenHeight
        } else {
            // In landscape the height is the short side and the width follows it, e.g. 1080 * 1.5
            // = 1620, or MATCH_PARENT when isOutSize is not false.
            deviceHeight = mScreenWidth
            deviceWidth =
                if (isOutSize == false) (deviceHeight * aspectRatio).roundToInt() else ViewGroup.LayoutParams.MATCH_PARENT
        }

        val params = layout?.layoutParams
        // 设置layout的宽高
        params?.width = deviceWidth
        params?.height = deviceHeight
        ViseLog.i("width: $deviceWidth, height: $deviceHeight, isOutSize: $isOutSize")
        layout?.layoutParams = params
    }

    fun reInitFrameLayout(
        activity: Activity,
        modeCode: String?,
        layout: FrameLayout?,
        currentOrientation: Int?,
        isOutSize: Boolean? = false
    ) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val display = Point()

        activity.windowManager.defaultDisplay.getRealSize(display)
        val mScreenWidth: Int
        val mScreenHeight: Int
        if (display.x > display.y) {
            mScreenWidth = display.y
            mScreenHeight = display.x
        } else {
            mScreenWidth = display.x
            mScreenHeight = display.y
        }

        ViseLog.i("mScreenWidth: $mScreenWidth, mScreenHeight: $mScreenHeight, isOutSize: $isOutSize")
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(modeCode)

        val deviceWidth: Int
        val deviceHeight: Int

        // Orientation comes from the caller, and null or any value other than
        // SCREEN_ORIENTATION_PORTRAIT takes the landscape branch: width = short side * ratio, e.g.
        // 1080 * 1.5 = 1620, or the long side when isOutSize is not false.
        if (currentOrientation != SCREEN_ORIENTATION_PORTRAIT) {
            deviceWidth =
                if (isOutSize == false) (mScreenWidth * aspectRatio).roundToInt() else mScreenHeight
            deviceHeight = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // In portrait the width is the short side and the height is width / ratio, e.g. 1080 /
            // 1.5 = 720.
            deviceWidth = mScreenWidth
            deviceHeight =
                if (isOutSize == false) (deviceWidth / aspectRatio).roundToInt() else mScreenHeight
        }

        val params = layout?.layoutParams
        // 设置layout的宽高
        params?.width = deviceWidth
        params?.height = deviceHeight
        ViseLog.i("width: $deviceWidth, height: $deviceHeight, isOutSize: $isOutSize")
        layout?.layoutParams = params
    }
}
