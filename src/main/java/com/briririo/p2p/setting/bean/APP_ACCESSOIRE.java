/*
 * Accessory record holding a string accessory id of fixed size 8 followed by a reserved block of
 * size 12, serialized in fieldOrder sequence; toString prints both.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;

public class APP_ACCESSOIRE {

    @FWType(fieldOrder = 0,size = 8)
    public FWString accessoriesID;

    @FWType(fieldOrder = 1,size = 12)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_ACCESSOIRE{" +
                "accessoriesID=" + accessoriesID +
                ", reserve=" + reserve +
                '}';
    }
}
