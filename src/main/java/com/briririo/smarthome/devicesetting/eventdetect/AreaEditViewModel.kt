/*
 * Converts motion-detection rectangles between the device's coordinate space and the on-screen
 * canvas. parseAreaRectsResp scales each rectangle to screen pixels with scaleX/scaleY, drops ones
 * that are empty, off-screen or too small, fills mShapes and mTempShapes, and reports the outcome
 * through updateQryAreaDataMD. parseAreaRectsReq packs rectangles back into a request, and
 * zoomX/zoomY are the clamped inverse of the scale functions. All four conversions share
 * ORIGIN_WIDTH/ORIGIN_HEIGHT, which a response can overwrite, and mScreenWidth/mScreenHeight,
 * which must hold the canvas size before any parsing.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import androidx.lifecycle.MutableLiveData

import com.briririo.fw.basictype.FWInt
import com.briririo.fw.basictype.FWString
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_DETECTION_AREA_RESP
import com.briririo.p2p.setting.bean.DETECTION_AREA_POINT
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.bean.AreaPointBean
import com.vlog.ViseLog
import kotlin.math.abs

class AreaEditViewModel : BaseViewModel() {

    var mDeviceModel: DeviceModel? = null

    /**
     * Device frame size, defaulting to 639 x 359 and replaced by any positive width or height a
     * response reports.
     */
    private var ORIGIN_WIDTH = 640 - 1
    private var ORIGIN_HEIGHT = 360 - 1

    /**
     * Both lists receive the same AreaPointBean instances during parsing, so editing a bean
     * through one list also changes it in the other.
     */
    var mShapes: MutableList<AreaPointBean> = ArrayList()
    var mTempShapes: MutableList<AreaPointBean> = ArrayList()

    /**
     * Posts false when the device has region detection switched off and true once rectangles were
     * parsed, even if none survived.
     */
    var updateQryAreaDataMD = MutableLiveData<Boolean>()
    /**
     * Posts true when a rectangle starts above one third of the screen height and cannot be
     * snapped to it.
     */
    var updateErrorAreaDataMD = MutableLiveData<Boolean>()

    var mScreenWidth: Int = 1920
    var mScreenHeight: Int = 1080

    var isQuerySuccess = false

    companion object {

        //区域最大个数
        const val AREA_MAX_COUNT = 3

        private const val DATA_MIN_LENGTH = 32

        private const val AREA_SIZE = 40
    }

    fun parseAreaRectsResp(bean: APP_DETECTION_AREA_RESP) {

        val enable = bean.regionswitch.value

        // The count limits how many detectionPoint entries are read; a filtered-out entry still
        // uses up one of them.
        val areaCount = bean.count.value.toInt()

        if (bean.width.value > 0) {
            ORIGIN_WIDTH = bean.width.value.toInt()
            ViseLog.i("设备返回 width : $ORIGIN_WIDTH")
        }
        if (bean.height.value > 0) {
            ORIGIN_HEIGHT = bean.height.value.toInt()
            ViseLog.i("设备返回 height : $ORIGIN_HEIGHT")
        }

        mShapes.clear()
        mTempShapes.clear()

        // 先判断是否启用区域检测
        if (enable == 0.toShort()) {
            updateQryAreaDataMD.postValue(false)
            return
        }

        if (areaCount <= 0) {
            mShapes.clear()
            mTempShapes.clear()
            updateQryAreaDataMD.postValue(true)
            return
        }

        var count = 0
        for (area: DETECTION_AREA_POINT in bean.detectionPoint) {
            ++count
            if (count > areaCount) {
                break
            }

            val areaPoint = AreaPointBean()
            // Treats a rectangle as empty when both X values are zero or either one is negative.
            if ((area.s32X.value == 0 && area.e32X.value == 0) || (area.s32X.value < 0) || (area.e32X.value < 0)) {
                ViseLog.e("为空，过滤掉")
                continue
            }
            if ((area.s32Y.value == 0 && area.e32Y.value == 0) || (area.s32Y.value < 0) || (area.e32Y.value < 0)) {
                ViseLog.e("为空，过滤掉")
                continue
            }
            areaPoint.s32X = scaleX(area.s32X.value)
            areaPoint.s32Y = scaleY(area.s32Y.value)

            areaPoint.e32X = scaleX(area.e32X.value)
            areaPoint.e32Y = scaleY(area.e32Y.value)

            if (areaPoint.s32X < 0 || areaPoint.s32X > mScreenWidth) {
                ViseLog.e("太大，不展示")
                continue
            }

            if (areaPoint.e32X < 0 || areaPoint.e32X > mScreenWidth) {
                ViseLog.e("太大，不展示")
                continue
            }

            if (areaPoint.s32Y < 0 || areaPoint.s32Y > mScreenHeight) {
                ViseLog.e("太大，不展示")
                continue
            }

            // Rule that rectangles sit below the top third: with a 1080 px screen the line is at
            // 360, so a start at 357 snaps to 360 and the end moves down 3 px, clamped to 1080. A
            // larger gap only raises the error flag; the rectangle is not skipped here.
            if (areaPoint.s32Y < mScreenHeight / 3 || areaPoint.e32Y < mScreenHeight / 3) {
                if (abs(areaPoint.s32Y - mScreenHeight / 3.0f) <= 5) {
                    //当区域 y 坐标离 1/3 不超过 5 像素时，对齐到 1/3 处
                    val offset = abs(areaPoint.s32Y - mScreenHeight / 3.0f)
                    areaPoint.s32Y = mScreenHeight / 3.0f
                    areaPoint.e32Y += offset
                    if (areaPoint.e32Y > mScreenHeight) {
                        areaPoint.e32Y = mScreenHeight.toFloat()
                    }
                } else {
                    updateErrorAreaDataMD.postValue(true)
                }
            }

            if (areaPoint.e32Y < 0 || areaPoint.e32Y > mScreenHeight) {
                ViseLog.e("太大，不展示")
                continue
            }

            // AREA_SIZE * 2.5 gives a 100 screen-pixel minimum for both width and height.
            if (abs(areaPoint.e32X - areaPoint.s32X) < AREA_SIZE * 2.5) {
                ViseLog.e("太小，不展示")
                continue
            }

            if (abs(areaPoint.e32Y - areaPoint.s32Y) < AREA_SIZE * 2.5) {
                ViseLog.e("太小，不展示")
                continue
            }

            areaPoint.name = area.name.value
            ViseLog.i("接收到矩形(共$areaCount 个)：$areaPoint")

            mShapes.add(areaPoint)
            mTempShapes.add(areaPoint)
        }

        updateQryAreaDataMD.postValue(true)
    }

    /**
     * Coordinates are written truncated to Int with no scaling, and the current ORIGIN size is
     * sent back as width and height.
     */
    fun parseAreaRectsReq(points: List<AreaPointBean>): APP_DETECTION_AREA_RESP {

        val bean = APP_DETECTION_AREA_RESP()
        bean.count = FWUnsignedChar(points.size.toShort())

        bean.width = FWUnsignedInt(ORIGIN_WIDTH.toLong())
        bean.height = FWUnsignedInt(ORIGIN_HEIGHT.toLong())

        val areaList = arrayOfNulls<DETECTION_AREA_POINT>(points.size)
        var i = 0
        for (region: AreaPointBean in points) {
            val area = DETECTION_AREA_POINT()
            area.s32X = FWInt(region.s32X.toInt())
            area.s32Y = FWInt(region.s32Y.toInt())

            area.e32X = FWInt(region.e32X.toInt())
            area.e32Y = FWInt(region.e32Y.toInt())

            area.name = FWString(region.name, 16)

            areaList[i++] = area
        }

        // An empty list turns region detection off, which parseAreaRectsResp reads back as
        // disabled.
        bean.regionswitch = if (points.isEmpty()) FWUnsignedChar(0) else FWUnsignedChar(1)
        bean.detectionPoint = areaList
        return bean
    }

    /**
     * The multiply and divide run in Int before the conversion, so the result is truncated: 1920 *
     * 320 / 639 gives 961.0, not 961.5.
     */
    fun scaleX(x: Int): Float {
        return (mScreenWidth * x / ORIGIN_WIDTH).toFloat()
    }

    /**
     * Float arithmetic, clamped to 0..ORIGIN_WIDTH: with a 1920 px screen and 639 origin, 960 maps
     * to 319.5.
     */
    fun zoomX(x: Float): Float {
        var point = ORIGIN_WIDTH * x / mScreenWidth
        if (point > ORIGIN_WIDTH) {
            point = ORIGIN_WIDTH.toFloat()
        }
        if (point < 0) {
            point = 0f
        }
        return point
    }

    fun scaleY(y: Int): Float {
        return (mScreenHeight * y / ORIGIN_HEIGHT).toFloat()
    }

    fun zoomY(y: Float): Float {
        var point = ORIGIN_HEIGHT * y / mScreenHeight
        if (point > ORIGIN_HEIGHT) {
            point = ORIGIN_HEIGHT.toFloat()
        }
        if (point < 0) {
            point = 0f
        }
        return point
    }
}
