/*
 * Exercises AreaEditViewModel's conversion between the editor's shapes and the detection-area
 * structures, with no app running. parseAreaRectsReq turns AreaPointBean rectangles into a request
 * holding the switch, count, frame size and whole-number corners. parseAreaRectsResp reads an
 * answer, and its results become readable once the main looper has run: updateQryAreaDataMD holds
 * the switch state and mShapes the shapes. The area and deviceAnswer helpers build answers in the
 * FW wrapper types.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.fw.basictype.FWInt
import com.briririo.fw.basictype.FWString
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_DETECTION_AREA_RESP
import com.briririo.p2p.setting.bean.DETECTION_AREA_POINT
import com.briririo.smarthome.devicesetting.bean.AreaPointBean
import com.briririo.smarthome.devicesetting.eventdetect.AreaEditViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The activity-zone encoding the zone editor rests on: areas go to the camera in its frame's
 * coordinates with their names and the region switch, and the camera's areas come back scaled to
 * the 1920 x 1080 drawing pane, dropping the ones the editor cannot show. A rule of the view model
 * alone: the plain platform application is enough.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AreaZoneEncodingTest {

    /**
     * One rectangle in the camera frame's coordinates, start and end corners, with its name
     * wrapped in FWString.
     */
    private fun area(sx: Int, sy: Int, ex: Int, ey: Int, name: String) = DETECTION_AREA_POINT().apply {
        s32X = FWInt(sx); s32Y = FWInt(sy); e32X = FWInt(ex); e32Y = FWInt(ey); this.name = FWString(name, 16)
    }

    /**
     * count is taken from the number of areas passed, so it always matches detectionPoint. width
     * and height are the frame's largest coordinates, 639 and 359 in these tests.
     */
    private fun deviceAnswer(switch: Int, width: Long, height: Long, vararg areas: DETECTION_AREA_POINT) =
        APP_DETECTION_AREA_RESP().apply {
            regionswitch = FWUnsignedChar(switch.toShort())
            count = FWUnsignedChar(areas.size.toShort())
            this.width = FWUnsignedInt(width)
            this.height = FWUnsignedInt(height)
            detectionPoint = arrayOf(*areas)
        }

    @Test
    fun areasGoToTheCameraWithTheirNamesAndSwitchOnRegionDetection() {
        val viewModel = AreaEditViewModel()
        // e32X of 300.6 checks the conversion to integers: 300 is sent, so the fraction is
        // dropped, not rounded up to 301.
        val door = AreaPointBean().apply { name = "Door"; s32X = 10f; s32Y = 200f; e32X = 300.6f; e32Y = 350f }

        val request = viewModel.parseAreaRectsReq(listOf(door))

        // regionswitch and count are unsigned-char wrappers read back as Short, hence the toShort
        // comparisons.
        assertEquals(1.toShort(), request.regionswitch.value)
        assertEquals(1.toShort(), request.count.value)
        // the camera's frame, until the camera reports its own: 640 x 360, counted from 0
        assertEquals(639L, request.width.value)
        assertEquals(359L, request.height.value)
        val sent = request.detectionPoint[0]
        // Apart from dropping fractions, the corners are sent as given; no scaling happens on the
        // way out.
        assertEquals(listOf(10, 200, 300, 350), listOf(sent.s32X.value, sent.s32Y.value, sent.e32X.value, sent.e32Y.value))
        assertEquals("Door", sent.name.value)
    }

    @Test
    fun noAreaSwitchesRegionDetectionOff() {
        val request = AreaEditViewModel().parseAreaRectsReq(emptyList())

        assertEquals(0.toShort(), request.regionswitch.value)
        assertEquals(0.toShort(), request.count.value)
    }

    @Test
    fun cameraAreasAreScaledToThePaneAndTooSmallOnesDropped() {
        val viewModel = AreaEditViewModel()

        viewModel.parseAreaRectsResp(deviceAnswer(1, 639, 359,
            area(100, 150, 400, 300, "Yard"),
            // 20 x 20 in the camera's frame: 60 x 60 on the pane, under the 100-pixel minimum
            area(500, 200, 520, 220, "Tiny")))
        // The view model's results are read only after the main looper has run its pending tasks.
        ShadowLooper.idleMainLooper()

        assertEquals(true, viewModel.updateQryAreaDataMD.value)
        assertEquals(1, viewModel.mShapes.size)
        val yard = viewModel.mShapes[0]
        assertEquals("Yard", yard.name)
        // 1920 * 100 / 639 and 1080 * 150 / 359, in whole pixels
        assertEquals(listOf(300f, 451f, 1201f, 902f), listOf(yard.s32X, yard.s32Y, yard.e32X, yard.e32Y))
    }

    @Test
    fun anAreaJustAboveTheUpperThirdIsSnappedToIt() {
        val viewModel = AreaEditViewModel()

        // top edge at 1080 * 119 / 359 = 357 pixels, three short of the upper third (360): the area moves down by 3
        viewModel.parseAreaRectsResp(deviceAnswer(1, 639, 359, area(100, 119, 400, 300, "Porch")))
        ShadowLooper.idleMainLooper()

        val porch = viewModel.mShapes.single()
        // The bottom edge, 1080 * 300 / 359 = 902, moves by the same 3 to 905, so the area keeps
        // its height.
        assertEquals(360f, porch.s32Y)
        assertEquals(905f, porch.e32Y)
    }

    @Test
    fun regionDetectionOffShowsNoArea() {
        val viewModel = AreaEditViewModel()

        viewModel.parseAreaRectsResp(deviceAnswer(0, 639, 359, area(100, 150, 400, 300, "Yard")))
        ShadowLooper.idleMainLooper()

        // Switch 0 drops the areas even though one is present, and the LiveData reports false.
        assertEquals(false, viewModel.updateQryAreaDataMD.value)
        assertEquals(0, viewModel.mShapes.size)
    }
}
