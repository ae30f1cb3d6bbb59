/*
 * Keeps the whole image in memory and answers the keypad's block requests one at a time.
 * prepareFileWrite sends the header and starts a timeout, and each uploadOtaData call sends one
 * block and restarts that timeout. onDestroy stops the timer and drops the image, after which
 * requests are ignored.
 */
package com.briririo.blemodule.keypadOta

import com.vlog.ViseLog
import java.io.File

/**
 * Writes a firmware image to the keypad over its image service (UUID_KEYPAD_DFU_SERVICE): the
 * image header (version, length, uid and reserved bytes: file bytes 4 to 16, after the two CRCs)
 * goes to the identify characteristic, then the keypad asks for each block by its index and gets
 * the index (2 bytes, little endian) followed by the 16 bytes of that block.
 */
class OTAKeypadHandler(private val file: File, private val callBack: KeypadFirmwareWriteCallBack) {

    private var image: ByteArray? = null
    private var blockCount = 0
    private var timer: RxTimerUtil? = null

    /**
     * Reads the image and sends its header; the keypad then asks for the blocks.
     */
    fun prepareFileWrite() {
        val bytes = try {
            file.readBytes()
        } catch (e: Exception) {
            callBack.onOtaError("Firmware file unreadable: ${e.message}")
            return
        }
        if (bytes.size < HEADER_END) {
            callBack.onOtaError("Firmware file too short")
            return
        }
        image = bytes
        // The count rounds up, so a 1000-byte image has 63 blocks and the last one holds 8 bytes.
        blockCount = (bytes.size + BLOCK_SIZE - 1) / BLOCK_SIZE
        ViseLog.i("keypad ota: ${bytes.size} bytes, $blockCount blocks")
        // copyOfRange excludes HEADER_END, so 12 bytes go out.
        callBack.onOtaNotifySendMessage(bytes.copyOfRange(HEADER_START, HEADER_END))
        waitForBlockRequest()
    }

    /**
     * Sends the block the keypad asked for; after the last block the update is done.
     */
    fun uploadOtaData(index: Short) {
        val bytes = image ?: return
        // The index is read as unsigned, so a request for 0xFFFF means 65535 rather than -1 and is
        // caught by the range check.
        val blockIndex = index.toInt() and 0xffff
        if (blockIndex >= blockCount) {
            onDestroy()
            callBack.onOtaError("Block $blockIndex requested, image has $blockCount")
            return
        }
        // The block is filled with 0xFF first, so in block 62 of a 1000-byte image the 8 bytes
        // past the image's end stay 0xFF.
        val block = ByteArray(2 + BLOCK_SIZE) { 0xff.toByte() }
        block[0] = blockIndex.toByte()
        block[1] = (blockIndex shr 8).toByte()
        val start = blockIndex * BLOCK_SIZE
        val end = minOf(start + BLOCK_SIZE, bytes.size)
        System.arraycopy(bytes, start, block, 2, end - start)
        callBack.onOtaSendMessage(block)
        callBack.onOtaProgress((blockIndex + 1).toFloat(), blockCount.toFloat())
        // The update counts as done as soon as the last block is sent, whatever order the earlier
        // blocks were asked for in.
        if (blockIndex == blockCount - 1) {
            onDestroy()
            callBack.onOtaDone()
        } else {
            waitForBlockRequest()
        }
    }

    /**
     * Also runs on success and on error, so a request that arrives late finds no image and
     * returns.
     */
    fun onDestroy() {
        timer?.cancel()
        timer = null
        image = null
    }

    /**
     * The keypad asks for the next block within BLOCK_TIMEOUT_MS or the update has failed.
     */
    private fun waitForBlockRequest() {
        // The previous wait is cancelled first, so only the wait after the latest request can end
        // the update.
        timer?.cancel()
        timer = RxTimerUtil().apply {
            timer(BLOCK_TIMEOUT_MS, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    onDestroy()
                    callBack.onOtaError("Keypad asked for no block")
                }
            })
        }
    }

    companion object {
        private const val BLOCK_SIZE = 16
        private const val HEADER_START = 4
        private const val HEADER_END = 16
        private const val BLOCK_TIMEOUT_MS = 10_000L
    }
}
