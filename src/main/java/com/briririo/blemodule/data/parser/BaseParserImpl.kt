/*
 * Validates hex-encoded device frames and decodes firmware-update replies for parser subclasses.
 * isCorrect first rejects frames shorter than the minimum length, then reads the command code at
 * offsets 4 to 6. Codes 70 to 73 are decoded into Fw*Resp objects and passed to
 * mCallBack.onParseResp with type 0, and they skip the checksum. Any other code is accepted only
 * if the one-byte sum check passes. Offsets are string character positions, two characters per
 * byte, as the byte-size notes on each field show.
 */
package com.briririo.blemodule.data.parser

import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.FwFileDataResp
import com.briririo.blemodule.model.FwFileInfoResp
import com.briririo.blemodule.model.FwFileStatusResp
import com.briririo.blemodule.model.FwStartUpdateResp
import com.briririo.blemodule.utils.BlueUtils

/**
 * 数据解析基类
 */
abstract class BaseParserImpl {
    protected val HEAD_TAG_LENGTH = 2
    protected val END_TAG_LENGTH = 2
    protected val CRC_16_LENGTH = 4
    /**
     * This is compared with String.length, so it is 2+2+4 = 8 characters: the head tag, the end
     * tag and the checksum field. Any shorter frame fails isCorrect before any offset is read.
     */
    protected val MIN_DATA_BYTE_LENGTH = HEAD_TAG_LENGTH + END_TAG_LENGTH + CRC_16_LENGTH
    protected val LOG_LEN = 24

    // 解析结果回调
    protected var mCallBack: OnParserListener? = null
    /**
     * This reads the same slice as getX1Command, so both return the same code for one frame.
     */
    protected fun getSlCommand(allData: String): String {
        return BlueUtils.getSubString(allData, 4, 6)
    }

    /**
     * 获取命令命令码 x1 用
     *
     * @param allData 数据
     * @return 返回命令码
     */
    protected fun getX1Command(allData: String): String {
        return BlueUtils.getSubString(allData, 4, 6)
    }

    /**
     * 获取命令码用于keyPad设备
     *
     * @param allData 数据
     * @return 返回命令码
     */
    protected fun getKeyPadCommand(allData: String): String {
        // Keypad frames carry their command code further in, at offsets 24 to 26.
        return BlueUtils.getSubString(allData, 24, 26)
    }

    /**
     * Besides validating, this has a side effect: for codes 70 to 73 it fires the decoded response
     * to mCallBack and returns true. Calling it twice on one frame therefore reports that response
     * twice.
     */
    protected fun isCorrect(data: String): Boolean {
        // 校验完整性
        if (data.length < MIN_DATA_BYTE_LENGTH) {
            return false
        }
        // 校验命令
        val checkStatus: Boolean
        val sn1CodeIds = getX1Command(data)
        // Both helpers read offsets 4 to 6, so this test is just "code is 70, 71, 72 or 73".
        if (getX1Command(data) == "70" || getSlCommand(data) == "71" || getSlCommand(data) == "72" || getSlCommand(
                data
            ) == "73"
        ) {
            // Firmware-update replies are accepted without the sum check.
            parseFwUpdateResp(sn1CodeIds, data)
            checkStatus = true
        } else {
            checkStatus = isSumCheck(data)
        }
        return checkStatus
    }


    /**
     * Take a 14-character frame as an example. params is offsets 2 to 8 and the checksum field is
     * offsets 8 to 12. That leaves the 2 head characters before and the last 2 end characters
     * after.
     */
    private fun isSumCheck(mAllStr: String): Boolean {
        val params = BlueUtils.getSubString(
            mAllStr,
            HEAD_TAG_LENGTH,
            mAllStr.length - CRC_16_LENGTH - END_TAG_LENGTH
        )
        val sumV = BlueUtils.getSubString(
            mAllStr,
            mAllStr.length - HEAD_TAG_LENGTH - CRC_16_LENGTH,
            mAllStr.length - HEAD_TAG_LENGTH
        )
        return checkSumVerify(params, sumV)
    }

    private fun checkSumVerify(params: String, sumV: String): Boolean {
        // Both sides are masked to their low byte. A payload sum of 0x1A3 therefore compares as
        // 0xA3, so only 8 bits of the checksum take part.
        val checkSum = BlueUtils.getSumOfData(params) and 0xff
        // Integer.valueOf with radix 16 throws NumberFormatException if the converted field is not
        // valid hex. That exception propagates out of isCorrect.
        val checkSumV = java.lang.Integer.valueOf(BlueUtils.getBigSmallChange(2, sumV), 16)
            .toInt() and 0xff
        return checkSum == checkSumV
    }

    /**
     * Codes other than these four fall through the when and do nothing.
     */
    private fun parseFwUpdateResp(code: String, strData: String) {
        when (code) {
            "70" -> parseStartUpdateResp(strData)
            "71" -> parseFileInfoRequest(strData)
            "72" -> parseFileDataRequest(strData)
            "73" -> parseFileStatusRequest(strData)
        }
    }

    private fun parseStartUpdateResp(data: String) {
        // 结果: 1字节
        val deviceStatus = BlueUtils.getSubString(data, 8, 10)
        // The status is the single byte at offsets 8 to 10.
        val status = BlueUtils.parseInt(deviceStatus)
        val resp = FwStartUpdateResp()
        // confirm is always set to 0 in all four firmware responses, and the callback type
        // argument is 0 as well.
        resp.confirm = 0
        resp.status = status
        // 回调
        if (null != mCallBack) {
            // If mCallBack is null, the response is built and then dropped.
            mCallBack!!.onParseResp(0, resp)
        }
    }

    private fun parseFileInfoRequest(data: String) {
        // 结果: 1字节
        val deviceStatus = BlueUtils.getSubString(data, 8, 10)
        // 升级方式
        val updateMode = BlueUtils.getSubString(data, 10, 12)
        // 封装数据
        val status = BlueUtils.parseInt(deviceStatus)
        // The update mode is the byte right after the status, at offsets 10 to 12.
        val mode = BlueUtils.parseInt(updateMode)
        val resp = FwFileInfoResp()
        resp.confirm = 0
        resp.status = status
        resp.updateMode = mode
        if (null != mCallBack) {
            mCallBack!!.onParseResp(0, resp)
        }
    }

    /**
     * 设备向APP请求固件数据。
     */
    private fun parseFileDataRequest(data: String) {
        // 地址: 4字节
        val preAddressHex = BlueUtils.getSubString(data, 8, 16)
        // The 4-byte address (8 hex characters at offsets 8 to 16) is held as a Long, which has
        // room for any 4-byte value such as 4294967295.
        val preAddress = BlueUtils.convertHexToLong(preAddressHex)
        // 数据长度: 2字节
        val sizeHex = BlueUtils.getSubString(data, 16, 20)
        // The requested length is 2 bytes, at offsets 16 to 20.
        val size = BlueUtils.convertHexToInteger(sizeHex)

        // 回调
        val resp = FwFileDataResp()
        resp.confirm = 0
        resp.preAddress = preAddress
        resp.size = size
        if (null != mCallBack) {
            mCallBack!!.onParseResp(0, resp)
        }
    }

    /**
     * 固件升级状态。
     */
    private fun parseFileStatusRequest(data: String) {
        // 升级结果: 1字节
        val result = BlueUtils.getSubString(data, 8, 10)
        // The update result is one byte, at offsets 8 to 10.
        val status = BlueUtils.parseInt(result)
        // 复位时间: 2字节
        val resetHex = BlueUtils.getSubString(data, 10, 14)
        // The reset time is the 2 bytes at offsets 10 to 14.
        val resetTime = BlueUtils.convertHexToInteger(resetHex)

        // 回调
        val resp = FwFileStatusResp()
        resp.confirm = 0
        resp.result = status
        resp.resetTime = resetTime
        if (null != mCallBack) {
            mCallBack!!.onParseResp(0, resp)
        }
    }
}
