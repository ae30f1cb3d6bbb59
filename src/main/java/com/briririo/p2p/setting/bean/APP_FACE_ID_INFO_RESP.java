/*
 * Describes one stored face: an FWInt id, a name string of size 16, a five-slot unsigned-char
 * typeFlag array and a reserve of size 3. APP_FACE_ID_LIST_RESP embeds up to 20 of these, so a
 * change to this layout changes every entry of that list.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_FACE_ID_INFO_RESP {

    @FWType(
            fieldOrder = 0
    )
    public FWInt faceID;
    @FWType(
            fieldOrder = 1,
            size = 16
    )
    public FWString name;
    @FWType(
            fieldOrder = 2,
            isArray = true,
            size = 5
    )
    public FWUnsignedChar[] typeFlag;
    @FWType(
            fieldOrder = 3,
            size = 3
    )
    public EmptyPack nReserve;

    @Override
    public String toString() {
        return "APP_FACE_ID_INFO_RESP{" +
                "faceID=" + faceID +
                ", name=" + name +
                ", typeFlag=" + Arrays.toString(typeFlag) +
                ", nReserve=" + nReserve +
                '}';
    }
}
