/*
 * Builds and parses fixed-layout binary messages exchanged with a box over the LAN. The three
 * request builders each call wrapLanHeaderByteArray for an 18-byte header, then fill a
 * zero-initialised body at fixed offsets. Responses are handled in two steps: parseResponseHead
 * decodes the 18-byte header, then parseResp takes that head and the body bytes. parseResp
 * dispatches on the command code to a per-command decoder and reports the result through a
 * callback. The command codes 0xB0AE, 0xB0AF and 0xB0B0 appear both in the request builders and in
 * the response dispatch.
 */
package com.briririo.p2p.aibox

import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.p2p.tutk.command.model.AiBoxLanBindDevicesResp
import com.briririo.p2p.tutk.command.model.AiBoxLanDevicesInitResp
import com.briririo.p2p.tutk.command.model.AiBoxLanReqHead
import com.briririo.p2p.tutk.command.model.AiBoxLanSearchDevicesResp
import com.briririo.utils.Packet
import com.vlog.ViseLog

import java.nio.ByteBuffer
import java.nio.ByteOrder

object AiBoxLanParseHelper {

    //协议头标志
    const val HEAD_TAG = 140977067

    /**
     * 协议字节
     * 0-3 标志
     * 4-7 总长度 小端序
     * 8-9 命令码 小端序
     * 10-13 命令结果
     * 14-17 时间戳 小端序UNIX时间戳
     *
     */
    private fun wrapLanHeaderByteArray(cmd: Int, bodyLength: Int): ByteArray {
        // The layout is tag at 0-3, length at 4-7, command at 8-9, result at 10-13 and timestamp
        // at 14-17. Nothing writes bytes 10-13, so the result field is zero in every request.
        val lanHeadByteArray18 = ByteArray(18)

        val intByteArray = ByteArray(4)
        // ByteBuffer.wrap always starts big-endian, so this check is true and the order is
        // switched to little-endian. asIntBuffer views take the order in force when they are
        // created, so the order must be set before any view is made.
        var intBuffer = ByteBuffer.wrap(intByteArray)
        //是不是默认小端
        if (ByteOrder.LITTLE_ENDIAN.toString() != intBuffer.order().toString()) {
            ViseLog.i("默认字节序：${intBuffer.order()}")
            intBuffer.order(ByteOrder.LITTLE_ENDIAN)
        }
        //标志
        intBuffer.asIntBuffer().put(HEAD_TAG)
        // Each asIntBuffer() call creates a fresh view at position 0, so every put overwrites the
        // same four bytes. Those bytes must be copied out before the next put.
        System.arraycopy(intBuffer.array(), 0, lanHeadByteArray18, 0, 4)
        //总长度
        intBuffer.asIntBuffer().put(bodyLength)
        // This field receives the body size without the header: the search request passes 30 - 18
        // = 12.
        System.arraycopy(intBuffer.array(), 0, lanHeadByteArray18, 4, 4)

        val byteArray = ByteArray(2)
        var shortBuffer = ByteBuffer.wrap(byteArray)
        if (ByteOrder.LITTLE_ENDIAN.toString() != shortBuffer.order().toString()) {
            ViseLog.i("默认字节序：${intBuffer.order()}")
            shortBuffer.order(ByteOrder.LITTLE_ENDIAN)
        }
        //命令码
        shortBuffer.asShortBuffer().put(cmd.toShort())
        // The command is narrowed to 16 bits, so 0xB0AE is written as 0xAE at offset 8 and 0xB0 at
        // offset 9.
        System.arraycopy(shortBuffer.array(), 0, lanHeadByteArray18, 8, 2)
        //时间戳
        val currentTimeMillis = System.currentTimeMillis()
        ViseLog.i(currentTimeMillis)
        // Milliseconds are divided down to seconds and then narrowed to Int before being written
        // little-endian.
        intBuffer.asIntBuffer().put((currentTimeMillis / 1000).toInt())
        System.arraycopy(intBuffer.array(), 0, lanHeadByteArray18, 14, 4)

        return lanHeadByteArray18
    }

    /**
     * 请求搜索 在局域网内搜索可用设备
     */
    fun searchLanBoxDevicesReq(): ByteArray {

        val cmd = 0x0000B0AE

        val formByteArrayLength = 30

        // The 12-byte body is left all zero, so the request is just the header plus padding.
        val searchLandReqByteArray = ByteArray(formByteArrayLength/*获取到的请求数据*/)
        val lanHeadByteArray18 = wrapLanHeaderByteArray(cmd, formByteArrayLength - 18/*协议字节*/)

        System.arraycopy(lanHeadByteArray18, 0, searchLandReqByteArray, 0, lanHeadByteArray18.size)
        return searchLandReqByteArray
    }

    /**
     * 请求初始化
     */
    fun initLanDeviceReq(
        countryCodeByteArray: ByteArray,
        isRelease: Int,
        sessionID: ByteArray,
        macAddress: ByteArray,
        timeout: Int
    ): ByteArray {
        val cmd = 0x0000B0AF
        // The 42-byte body holds the country code at 0, the session id at 3, isRelease at 12, the
        // MAC at 13 and the timeout at 31. Everything else stays zero.
        val formByteArrayLength = 60
        //协议body数据
        val bodyByteArray = ByteArray(formByteArrayLength - 18)
        val initLanReqByteArray = ByteArray(formByteArrayLength/*获取到的请求数据*/)
        val lanHeadByteArray18 = wrapLanHeaderByteArray(cmd, formByteArrayLength - 18/*协议字节*/)
        System.arraycopy(lanHeadByteArray18, 0, initLanReqByteArray, 0, lanHeadByteArray18.size)

        //country code
        System.arraycopy(countryCodeByteArray, 0, bodyByteArray, 0, countryCodeByteArray.size)
        //sessionId
        System.arraycopy(sessionID, 0, bodyByteArray, 3, sessionID.size)
        //是否是生产环境
        bodyByteArray[12] = isRelease.toByte()
        //mac地址
        System.arraycopy(macAddress, 0, bodyByteArray, 13, macAddress.size)
        //超时时间
        bodyByteArray[31] = timeout.toByte()

        // The body is placed directly after the 18-byte header.
        System.arraycopy(bodyByteArray, 0, initLanReqByteArray, 18, bodyByteArray.size)
        return initLanReqByteArray
    }

    /**
     * 发送绑定结果
     * result: Int = 0,长度字段占1
     * macAddressByteArray: mac地址
     */
    fun bindResultReq(
        result: Int,
        macAddressByteArray: ByteArray
    ): ByteArray {
        val cmd = 0x0000B0B0
        // The 30-byte body carries the result at byte 0 (low 8 bits only) and the MAC starting at
        // byte 1. A MAC longer than 29 bytes makes arraycopy throw.
        val formByteArrayLength = 48
        //协议body数据
        val bodyByteArray = ByteArray(formByteArrayLength - 18)
        val bindResultReqByteArray = ByteArray(formByteArrayLength/*获取到的请求数据*/)
        val lanHeadByteArray18 = wrapLanHeaderByteArray(cmd, formByteArrayLength - 18/*协议字节*/)
        System.arraycopy(lanHeadByteArray18, 0, bindResultReqByteArray, 0, lanHeadByteArray18.size)
        //结果
        bodyByteArray[0] = result.toByte()
        //mac地址
        System.arraycopy(macAddressByteArray, 0, bodyByteArray, 1, macAddressByteArray.size)
        System.arraycopy(bodyByteArray, 0, bindResultReqByteArray, 18, bodyByteArray.size)
        return bindResultReqByteArray
    }


    /**
     * 同步 解析返回数据
     * aiBoxLanReqHead : 返回的数据头
     * dataCallBack : 解析后不同的协议返回不同的结果
     */
    @Synchronized
    fun parseResp(
        aiBoxLanReqHead: AiBoxLanReqHead,
        respBodyArray: ByteArray,
        dataCallBack: (Int, Any?) -> Unit
    ) {
        // @Synchronized locks the object's monitor, so concurrent callers parse one at a time. The
        // callback runs while the lock is held, so a callback that blocks also stalls other
        // parses.
        parseBody(aiBoxLanReqHead, respBodyArray, dataCallBack)
    }

    /**
     * 解析返回的数据头
     */
    fun parseResponseHead(respArray: ByteArray): AiBoxLanReqHead {
        val aiBoxLanReqHead = AiBoxLanReqHead()
        // A respArray shorter than 18 bytes throws IndexOutOfBoundsException. Bytes past the
        // header are ignored here, and the caller passes the body separately to parseResp. The
        // fields are read at the same offsets wrapLanHeaderByteArray writes them.
        val AI_BOX_LAN_REQ_HEAD18 = ByteArray(18)
        //前18位是header
        System.arraycopy(respArray, 0, AI_BOX_LAN_REQ_HEAD18, 0, 18)
        //标记
        val responseFlag = ByteArray(4)
        System.arraycopy(AI_BOX_LAN_REQ_HEAD18, 0, responseFlag, 0, 4)
        aiBoxLanReqHead.tag = Packet.byteArrayToInt_Little(responseFlag)
        //总长度

        val responseTotalLength = ByteArray(4)
        System.arraycopy(AI_BOX_LAN_REQ_HEAD18, 4, responseTotalLength, 0, 4)
        aiBoxLanReqHead.totalLength = Packet.byteArrayToInt_Little(responseTotalLength)
        //命令码
        val responseCmd = ByteArray(2)
        System.arraycopy(AI_BOX_LAN_REQ_HEAD18, 8, responseCmd, 0, 2)
        // The command is decoded from a 2-byte slice, and parseBody matches it against the same
        // constants the request builders use.
        aiBoxLanReqHead.cmd = Packet.byteArrayToInt_Little(responseCmd)
        //返回结果
        val responseResult = ByteArray(4)
        System.arraycopy(AI_BOX_LAN_REQ_HEAD18, 10, responseResult, 0, 4)
        aiBoxLanReqHead.status = Packet.byteArrayToInt_Little(responseResult)
        //时间戳
        val timestamp = ByteArray(4)
        System.arraycopy(AI_BOX_LAN_REQ_HEAD18, 14, timestamp, 0, 4)
        aiBoxLanReqHead.timestamp = Packet.byteArrayToInt_Little(timestamp)
        return aiBoxLanReqHead
    }

    /**
     * 解析数据
     */
    private fun parseBody(
        aiBoxLanReqHead: AiBoxLanReqHead,
        respBodyArray: ByteArray,
        dataCallBack: (Int, Any?) -> Unit
    ) {
        // Each minimum length matches the last byte its decoder reads. The search decoder reads
        // through offset 172, so it needs 173 bytes, and the bind decoder reads an 18-byte MAC.
        // The init decoder applies its own check. An unknown command yields null.
        val parseBody = when (aiBoxLanReqHead.cmd) {
            (0x0000B0AE) -> {
                if (respBodyArray.size < 173) {
                    ViseLog.e("body length failure")
                    null
                } else {
                    parseLanSearchDeviceResp(respBodyArray)
                }
            }
            (0x0000B0AF) -> {
                parseDeviceInitResp(respBodyArray)
            }
            (0x0000B0B0) -> {
                if (respBodyArray.size < 18) {
                    ViseLog.e("body length failure")
                    null
                } else {
                    parseDeviceBindResp(respBodyArray)
                }
            }
            else -> {
                null
            }
        }

        ViseLog.i("parseBody: $parseBody")
        // The first argument is always 0 and the head's status is not consulted. Callers can
        // therefore tell failure only by a null second argument.
        dataCallBack.invoke(0, parseBody)
    }

    /**
     * 解析局域网搜索设备回调数据
     */
    private fun parseLanSearchDeviceResp(respBodyArray: ByteArray): Any {
        val searchDevicesResp = AiBoxLanSearchDevicesResp()

        //mac地址
        var macAddress: String? = null
        // The body layout is MAC 0-17, model code 18-24, firmware 25-89, hardware id 90-154,
        // platform 155, IP 156-171 and bind flag 172, for 173 bytes in total.
        val macAddressArray = ByteArray(18)
        System.arraycopy(respBodyArray, 0, macAddressArray, 0, 18)
        // Each string is decoded inside its own try. A field that fails is logged and left null,
        // while the remaining fields still decode.
        try {
            macAddress = IOContolRef.getStringValue(macAddressArray)
        } catch (e: Exception) {
            ViseLog.e("macAddress：${e.message}")
        }

        // 设备类型
        var modelCode: String? = null
        val modelCodeArray = ByteArray(7)
        System.arraycopy(respBodyArray, 18, modelCodeArray, 0, 7)
        try {
            modelCode = IOContolRef.getStringValue(modelCodeArray)
        } catch (e: Exception) {
            ViseLog.e("modelCode:${e.message}")
        }

        //固件版本
        var firmwareVersion: String? = null
        val firmwareVersionArray = ByteArray(65)
        System.arraycopy(respBodyArray, 25, firmwareVersionArray, 0, 65)
        try {
            firmwareVersion = IOContolRef.getStringValue(firmwareVersionArray)
        } catch (e: Exception) {
            ViseLog.e("firmwareVersion:${e.message}")
        }

        //硬件id
        var hardwareId: String? = null
        val hardwareIdArray = ByteArray(65)
        System.arraycopy(respBodyArray, 90, hardwareIdArray, 0, 65)
        try {
            hardwareId = IOContolRef.getStringValue(hardwareIdArray)
        } catch (e: Exception) {
            ViseLog.e("hardwareId:${e.message}")
        }

        //平台类型
        var platformType: Int? = null
        val platformTypeArray = ByteArray(1)
        System.arraycopy(respBodyArray, 155, platformTypeArray, 0, 1)
        try {
            // Byte.toInt sign-extends, so a raw 0xFF becomes -1 rather than 255. The same applies
            // to isBind.
            platformType = platformTypeArray[0].toInt()
        } catch (e: Exception) {
            ViseLog.e("platformType:${e.message}")
        }

        //ip地址
        var ipAddress: String? = null
        val ipAddressArray = ByteArray(16)
        System.arraycopy(respBodyArray, 156, ipAddressArray, 0, 16)
        try {
            ipAddress = IOContolRef.getStringValue(ipAddressArray)
        } catch (e: Exception) {
            ViseLog.e("ipAddress:${e.message}")
        }

        //是否绑定
        var isBind: Int? = null
        val isBindArray = ByteArray(1)
        System.arraycopy(respBodyArray, 172, isBindArray, 0, 1)
        try {
            isBind = isBindArray[0].toInt()
        } catch (e: Exception) {
            ViseLog.e("isBind:${e.message}")
        }

        searchDevicesResp.macAddress = macAddress
        searchDevicesResp.modelCode = modelCode
        searchDevicesResp.firmwareVersion = firmwareVersion
        searchDevicesResp.hardwareId = hardwareId
        searchDevicesResp.platformType = platformType
        searchDevicesResp.ipAddress = ipAddress
        searchDevicesResp.isBind = isBind
        return searchDevicesResp
    }

    /**
     * 解析初始化结果
     */
    private fun parseDeviceInitResp(respBodyArray: ByteArray): Any? {
        // Bodies under 33 bytes give null. The fields read occupy only offsets 0-21: the MAC at
        // 0-17 and the result at 18-21.
        if (respBodyArray.size < 33) {
            ViseLog.e("body length failure")
            return null
        }
        val aiBoxLanDevicesInitResp = AiBoxLanDevicesInitResp()
        //mac地址
        var macAddress: String? = null
        val macAddressArray = ByteArray(18)
        System.arraycopy(respBodyArray, 0, macAddressArray, 0, 18)
        try {
            macAddress = IOContolRef.getStringValue(macAddressArray)
        } catch (e: Exception) {
            ViseLog.e("macAddress:${e.message}")
        }

        //结果
        var result: Int? = null
        val resultArray = ByteArray(4)
        System.arraycopy(respBodyArray, 18, resultArray, 0, 4)
        // Unlike the MAC, this decode has no try/catch. Any exception it raises propagates out
        // through parseResp to the caller instead of leaving the field null.
        result = Packet.byteArrayToInt_Little(resultArray)

        aiBoxLanDevicesInitResp.macAddress = macAddress
        aiBoxLanDevicesInitResp.result = result
        return aiBoxLanDevicesInitResp
    }

    /**
     * 解析绑定结果回调数据
     */
    private fun parseDeviceBindResp(respBodyArray: ByteArray): Any {
        val deviceBindResp = AiBoxLanBindDevicesResp()
        //mac地址
        var macAddress: String? = null
        val macAddressArray = ByteArray(18)
        // parseBody guarantees at least 18 bytes, so this copy stays within the array. Any further
        // body bytes are ignored.
        System.arraycopy(respBodyArray, 0, macAddressArray, 0, 18)
        try {
            macAddress = IOContolRef.getStringValue(macAddressArray)
        } catch (e: Exception) {
            ViseLog.e("macAddress:${e.message}")
        }
        deviceBindResp.macAddress = macAddress
        return deviceBindResp
    }

}
