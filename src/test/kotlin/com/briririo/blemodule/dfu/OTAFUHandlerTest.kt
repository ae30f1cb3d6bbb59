/*
 * Drives the firmware-update handler through a whole session against a one-row file, answering
 * each packet it sends. The callback records every packet sent and every progress, done and error
 * event. The test reads the command byte of the last packet to check which step the handler is at.
 * The handler moves one step only when a complete successful answer arrives, so the calls must
 * follow the same order as the handler's steps. The other tests check that a split answer is
 * joined, and that a chip mismatch or a failure status stops the update.
 */
package com.briririo.blemodule.dfu

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The lock's firmware update: one packet out, the bootloader's answer in, until the file is
 * written, verified and the bootloader left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OTAFUHandlerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val sent = mutableListOf<ByteArray>()
    private val events = mutableListOf<String>()
    private val callBack = object : OTAFirmwareWrite_v1.FirmwareWriteCallBack {
        override fun onOtaSendMessage(message: ByteArray?) {
            // The handler is expected never to send null here; the `!!` makes a null fail the test
            // at once.
            sent.add(message!!)
        }

        override fun onOtaProgress(fileLineNos: Float, totalLines: Float) {
            events.add("progress $fileLineNos/$totalLines")
        }

        override fun onOtaDone() {
            events.add("done")
        }

        override fun onOtaError(error: String?) {
            events.add("error $error")
        }
    }

    private fun handler(): OTAFUHandler_v1 {
        // silicon id 1E9602AA rev 00; one row: array 00, row 0001, 4 bytes, row checksum 10
        val file = folder.newFile("lock.cyacd")
        file.writeText("1E9602AA0000\n:0000010004AABBCCDD10\n")
        // Each call writes a new file into the temporary folder, so every test gets its own
        // handler and file.
        return OTAFUHandler_v1(RuntimeEnvironment.getApplication(), file, callBack)
    }

    /**
     * Wraps the given bytes in a bootloader answer with status SUCCESS.
     */
    private fun answer(vararg data: Int) =
        OTAFirmwareWrite_v1.createPacket(OTAFirmwareWrite_v1.SUCCESS, ByteArray(data.size) { data[it].toByte() })

    /**
     * Byte 1 of the packet is read as the command code, masked to 0..255 so a code above 0x7f is
     * not negative.
     */
    private fun lastCommand() = sent.last()[1].toInt() and 0xff

    @Test
    fun writesVerifiesAndLeavesTheBootloader() {
        val handler = handler()
        handler.prepareFileWrite()
        assertEquals(OTAFirmwareWrite_v1.ENTER_BOOTLOADER, lastCommand())
        // The first four bytes are the file's silicon id 1E9602AA in reverse byte order; the
        // handler must accept them before asking for the flash size.
        handler.onReceiveFormBle(answer(0xAA, 0x02, 0x96, 0x1E, 0x00, 0x01, 0x00, 0x00))
        assertEquals(OTAFirmwareWrite_v1.GET_FLASH_SIZE, lastCommand())
        handler.onReceiveFormBle(answer(0x00, 0x00, 0xFF, 0x00))
        assertEquals(OTAFirmwareWrite_v1.PROGRAM_ROW, lastCommand())
        // The program-row answer carries no data, yet it still moves the handler on to verify that
        // row.
        handler.onReceiveFormBle(answer())
        assertEquals(OTAFirmwareWrite_v1.VERIFY_ROW, lastCommand())
        // 0x10 + array 0 + row 01 00 + length 04 00
        handler.onReceiveFormBle(answer(0x15))
        assertEquals(OTAFirmwareWrite_v1.VERIFY_CHECKSUM, lastCommand())
        // The checksum answer 0x01 is taken as a pass, so the handler leaves the bootloader.
        handler.onReceiveFormBle(answer(0x01))
        assertEquals(OTAFirmwareWrite_v1.EXIT_BOOTLOADER, lastCommand())
        handler.onReceiveFormBle(answer())
        // Progress is reported per row, so one row of one gives 1.0/1.0, and done follows the exit
        // answer.
        assertEquals(listOf("progress 1.0/1.0", "done"), events)
    }

    @Test
    fun answerSplitOverNotificationsIsJoined() {
        val handler = handler()
        handler.prepareFileWrite()
        val enter = answer(0xAA, 0x02, 0x96, 0x1E, 0x00, 0x01, 0x00, 0x00)
        // Five bytes are not a whole answer, so the handler keeps them and sends nothing more;
        // `sent` still holds only the enter-bootloader packet.
        handler.onReceiveFormBle(enter.copyOfRange(0, 5))
        assertEquals(1, sent.size)
        handler.onReceiveFormBle(enter.copyOfRange(5, enter.size))
        assertEquals(OTAFirmwareWrite_v1.GET_FLASH_SIZE, lastCommand())
    }

    @Test
    fun fileForAnotherChipStopsTheUpdate() {
        val handler = handler()
        handler.prepareFileWrite()
        // Reversed, these bytes give 44332211, which differs from the file's id, so no flash-size
        // request follows and only an error is reported.
        handler.onReceiveFormBle(answer(0x11, 0x22, 0x33, 0x44, 0x00, 0x01, 0x00, 0x00))
        assertEquals(1, sent.size)
        assertTrue(events.single().startsWith("error"))
    }

    @Test
    fun bootloaderErrorStatusStopsTheUpdate() {
        val handler = handler()
        handler.prepareFileWrite()
        // A status other than SUCCESS with no data is enough to report an error and end the
        // session.
        handler.onReceiveFormBle(OTAFirmwareWrite_v1.createPacket(0x0A, ByteArray(0)))
        assertTrue(events.single().startsWith("error"))
    }
}
