/*
 * Response record returned by both face commands in RdtService and passed to FaceIDCallback. It
 * holds four unsigned-char fields, a signed int tag and a reserved block, laid out in fieldOrder
 * sequence.
 */
package com.briririo.p2p.rdt.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_FACE_ID_RET_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar reType;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar result;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar channelID;
    @FWType(fieldOrder = 3)
    public FWUnsignedChar faceType;
    @FWType(fieldOrder = 4)
    public FWInt tagId;
    /**
     * Reserved block of size 7 that follows tagId; toString prints it along with the other fields.
     */
    @FWType(fieldOrder = 5, size = 7)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_FACE_ID_RET_RESP{" +
                "reType=" + reType +
                ", result=" + result +
                ", channelID=" + channelID +
                ", faceType=" + faceType +
                ", tagId=" + tagId +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
