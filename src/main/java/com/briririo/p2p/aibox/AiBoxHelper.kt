package com.briririo.p2p.aibox

import com.briririo.fw.basictype.EmptyPack
import com.briririo.fw.basictype.FWString
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.fw.basictype.FWUnsignedShort
import com.briririo.p2p.communication.BufferConverter
import com.briririo.p2p.tutk.command.model.APP_GATEWAY_BOX_P2P_BUFFER_HEAD

fun wrapGateWayRequest(
        payload: ByteArray,
        destinationMac: String,
        destinationModelCode: String,
        cmd: Int
): ByteArray {
    // The gateway header is serialized ahead of the payload, and its length field counts only
    // payload, not the header itself.
    val head = APP_GATEWAY_BOX_P2P_BUFFER_HEAD()
    head.szMAC = FWString(destinationMac, 18)
    head.modelCode = FWString(destinationModelCode, 0)
    head.u32Length = FWUnsignedInt(payload.size.toLong())
    head.u16Cmd = FWUnsignedShort(cmd)
    head.nReserve = EmptyPack(10)
    // The payload is appended unchanged after the header bytes, so an empty payload yields a header
    // with length zero.
    return BufferConverter.getBuffer(head) + payload
}
