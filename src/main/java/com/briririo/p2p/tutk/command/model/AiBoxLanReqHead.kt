/*
 * Header for LAN requests, with fields ordered by FieldIndex 0 to 4 and unsigned annotations on
 * tag, totalLength, cmd and timestamp.
 */
package com.briririo.p2p.tutk.command.model

import com.briririo.fw.annotations._UnsignedInt
import com.briririo.fw.annotations._UnsignedShort

class AiBoxLanReqHead(
    // 请求标记（4Byte）
    @FieldIndex(0) @_UnsignedInt
    var tag: Int? = 0,
    // 请求的总长度（4Byte）
    @FieldIndex(1)  @_UnsignedInt
    var totalLength: Int? = 0,
    // 请求的命令编号（2Byte）
    @FieldIndex(2) @_UnsignedShort
    var cmd: Int? = 0x007B,
    // 请求的状态编码（4Byte）
    @FieldIndex(3)
    var status: Int? = -9999,
    // 请求的时间戳（4Byte）
    @FieldIndex(4) @_UnsignedInt
    var timestamp: Int? = 0

) {
    override fun toString(): String {
        return "AiBoxHead(tag=${getCodeStr(tag ?: 0)}, totalLength=${totalLength}, cmd=${getCodeStr(cmd ?: 0)}, status=${getCodeStr(status ?: 0)}, timestamp=${getCodeStr(timestamp ?: 0)})"
    }

    /**
     * Prints unpadded uppercase hex, so the default cmd 0x007B prints as 7B and status -9999
     * prints as FFFFD8F1; null fields print as 0.
     */
    private fun getCodeStr(code: Int): String = Integer.toHexString(code).uppercase()
}
