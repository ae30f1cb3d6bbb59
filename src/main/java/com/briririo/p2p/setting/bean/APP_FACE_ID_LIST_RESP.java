/*
 * Holds a face list: a count, then a reserve of size 11, then a 20-slot array of
 * APP_FACE_ID_INFO_RESP entries. toString prints each entry through that class's own toString, so
 * every id, name and flag set appears in one line.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_FACE_ID_LIST_RESP {

    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar count;
    @FWType(
            fieldOrder = 1,
            size = 11
    )
    public EmptyPack nReserve;
    @FWType(
            fieldOrder = 2,
            isArray = true,
            size = 20
    )
    public APP_FACE_ID_INFO_RESP[] faceList;

    @Override
    public String toString() {
        return "APP_FACE_ID_LIST_RESP{" +
                "count=" + count +
                ", nReserve=" + nReserve +
                ", faceList=" + Arrays.toString(faceList) +
                '}';
    }
}
