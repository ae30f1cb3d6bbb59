/*
 * Notification setting for one accessory, holding an unsigned enable flag, an accessory id string
 * of size 8 and a reserved block of size 11.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_ACCESSOIRE_NOTIFICATION {
    @FWType(fieldOrder= 0)
    public FWUnsignedChar enable;
    @FWType(fieldOrder= 1,size = 8)
    public FWString accessoriesID;
    /**
     * Unlike the other fields, this one has package access, so code outside this package cannot
     * read or set it.
     */
    @FWType(fieldOrder= 2,size = 11)
    EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_ACCESSOIRE_NOTIFICATION{" +
                "enable=" + enable +
                ", accessoriesID=" + accessoriesID +
                ", reserve=" + reserve +
                '}';
    }
}
