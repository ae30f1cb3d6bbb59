/*
 * Builds lock, hub and firmware commands as hex strings and feeds frames to the parser, checking
 * the byte sum both ways. Every result the parser reports goes through the listener into `results`
 * as a (code, value) pair. The tests assert on that list: a code of 0 with a response object means
 * the frame was taken, and -80103 with a null value means it was rejected. The worked frames show
 * how the content length, data length and swapped two-byte sum are derived.
 */
package com.briririo.blemodule.data

import android.app.Application
import com.briririo.blemodule.data.command.FwCommandImpl
import com.briririo.blemodule.data.command.SLCommandImpl
import com.briririo.blemodule.data.parser.SLParseImpl
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisIsAutoLockResp
import com.briririo.blemodule.model.FwStartUpdateResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Frames as the lock, hub and keypad take them: head 5b (7b for the inner frame the hub passes
 * on), content length, command, data length, [mac], data, byte sum (2 bytes, byte order swapped),
 * tail 5d (7d); and the parser's check of the frames it gets back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BleFrameTest {

    private val results = mutableListOf<Pair<Int, Any?>>()
    /**
     * JUnit makes a new instance of the class per test, so each test starts with an empty
     * `results` and its own parser.
     */
    private val parser = SLParseImpl(object : OnParserListener {
        override fun onParseResp(code: Int, value: Any?) {
            results.add(code to value)
        }
    })

    @Test
    fun commandWithoutDataCarriesZeroLengthAndSwappedSum() {
        // 02 + b7 + 00 = 0x00b9, written b9 00
        assertEquals("5b02b700b9005d", SLCommandImpl().getAegisDetailCommand())
    }

    @Test
    fun hubCommandWrapsInnerFrameAfterTheMac() {
        // Data length 0d is 13 bytes: the 6 MAC bytes plus the 7-byte inner frame. Content length
        // 0f adds the command and data-length bytes. The inner sum is 02 + 84 + 00 = 86, and the
        // outer sum over 0f through 7d is 0x07dc, written dc 07.
        assertEquals(
            "5b0fc10dAABBCCDDEEFF" + "7b02840086007d" + "dc075d",
            SLCommandImpl().getHubWiFiListCommand("AA:BB:CC:DD:EE:FF")
        )
    }

    @Test
    fun firmwareStartCommandWritesVersionPartsAsBytes() {
        // "1.2.15" -> 01 02 15 padded to 4 bytes, size 4096 -> 00001000
        assertEquals(
            "5b0df00b" + "010601" + "00010215" + "00001000" + "38015d",
            FwCommandImpl().getStartFwUpdateCommand("010601", "1.2.15", 4096)
        )
    }

    @Test
    fun commandBuiltHerePassesTheParsersSumCheck() {
        parser.parse(SLCommandImpl().getAegisDetailCommand())
        assertTrue(results.none { it.first == -80103 })
    }

    @Test
    fun parsesAutoLockState() {
        // Length 04, command 32, data length 02, data 01 00. The sum 04 + 32 + 02 + 01 + 00 is
        // 0x39, written 39 00, so the frame is taken with code 0.
        parser.parse("5b043202010039005d")
        val resp = results.single().second as AegisIsAutoLockResp
        assertEquals(0, results.single().first)
        assertTrue(resp.isOpen)
        assertEquals(0, resp.confirm)
    }

    @Test
    fun wrongSumIsReportedOnceWithoutBody() {
        // This is the frame above with its sum off by one (3a). Only the error code is reported,
        // once, and no response object is built.
        parser.parse("5b04320201003a005d")
        assertEquals(listOf(-80103 to null), results)
    }

    @Test
    fun frameShorterThanHeadTailAndSumIsRejected() {
        // Three bytes cannot hold a head, a tail and a two-byte sum, so the parser rejects the
        // frame before reading any fields.
        parser.parse("5b0232")
        assertEquals(-80103, results.single().first)
        assertNull(results.single().second)
    }

    @Test
    fun shortDetailFrameGivesZeroFieldsInsteadOfFailing() {
        // tag 37 with one data byte: the fields past the frame's end read as 0
        parser.parse("5b033701003b005d")
        // Its sum 03 + 37 + 01 + 00 = 0x3b is right, so the frame is taken even though its data is
        // too short.
        val resp = results.single { it.second is AegisDetailResp }.second as AegisDetailResp
        assertEquals(0L, resp.timestamp)
    }

    @Test
    fun firmwareUpdateResponseSkipsTheSumCheck() {
        // The sum field is 0000, not 03 + 70 + 01 + 02 = 0x76. The frame is still parsed and no
        // -80103 is reported, so this command bypasses the check.
        parser.parse("5b037001020000005d")
        val resp = results.first { it.second is FwStartUpdateResp }.second as FwStartUpdateResp
        assertEquals(2, resp.status)
        assertTrue(results.none { it.first == -80103 })
    }
}
