/*
 * Accepts incoming Bluetooth message text and feeds it to a lazily created reader delegate, which
 * reports back through the OnReaderListener methods with completed messages or read errors.
 * Completed messages are routed to BleDataParserHelper by the current device type, and errors go
 * straight to its error path.
 */
package com.briririo.blemodule.data

import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.delegate.DataReaderDelegate
import com.briririo.blemodule.data.reader.DataReaderImpl
import com.briririo.blemodule.listener.OnReaderListener
import com.vlog.ViseLog

object BleDataReaderHelper : OnReaderListener {

    private var readerDelegate: DataReaderDelegate? = null

    fun add(message: String?) {
        // The delegate is created even when the message is then rejected as null or empty.
        checkReaderNull()
        if (message.isNullOrEmpty()) {
            ViseLog.e("Bluetooth message cannot be empty")
            return
        }
        readerDelegate?.add(message)
    }

    @Synchronized
    private fun checkReaderNull() {
        if (readerDelegate == null) {
            readerDelegate = DataReaderDelegate(DataReaderImpl(this))
        }
    }

    override fun onDataComplete(message: String) {
        // 按当前设备类型选择解析器
        when(BleHelper.currentDeviceType) {
            0 -> {
                BleDataParserHelper.parseX1Data(message)
            }
            1 -> {
                BleDataParserHelper.parseSLData(message)
            }
            2 -> {
                ViseLog.i("COMMAND_TYPE_KEYPAD")
                BleDataParserHelper.parseSLData(message)
            }
            3 -> {
                BleDataParserHelper.parseX1Data(message)
            }
        }
    }

    override fun onDataError(errorCode: Int, message: String) {
        BleDataParserHelper.dataReadingError(errorCode, message)
    }
}
