/*
 * Holds the RGB switch setting: an unsigned-char enable, a size 3 type string and a size 8
 * accessoriesID string, the same as in APP_RGB_PARAM, then a reserved EmptyPack.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_RGB_SWITCH {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;
    @FWType(fieldOrder = 1, size = 3)
    public FWString type;
    @FWType(fieldOrder = 2, size = 8)
    public FWString accessoriesID;
    /**
     * This reserve has size 12, while the one in APP_RGB_PARAM has size 11.
     */
    @FWType(fieldOrder = 3, size = 12)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_RGB_SWITCH{" +
                "enable=" + enable +
                ", type=" + type +
                ", accessoriesID=" + accessoriesID +
                ", reserve=" + reserve +
                '}';
    }
}
