/*
 * Describes the RGB light parameters. Seven unsigned-char values come first: enable,
 * atuoBrightness, brightness, and the red, green, blue and white channels. Then come two
 * fixed-size strings, type and accessoriesID, and a reserved EmptyPack. Each field is placed by
 * its fieldOrder, 0 to 9, and toString prints all ten.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_RGB_PARAM {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar atuoBrightness;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar brightness;
    @FWType(fieldOrder = 3)
    public FWUnsignedChar red;
    @FWType(fieldOrder = 4)
    public FWUnsignedChar green;
    @FWType(fieldOrder = 5)
    public FWUnsignedChar blue;
    @FWType(fieldOrder = 6)
    public FWUnsignedChar white;

    /**
     * type has size 3 and accessoriesID has size 8, the same sizes APP_RGB_SWITCH declares for
     * these fields.
     */
    @FWType(fieldOrder = 7, size = 3)
    public FWString type;
    @FWType(fieldOrder = 8, size = 8)
    public FWString accessoriesID;
    @FWType(fieldOrder = 9, size = 11)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_RGB_PARAM{" +
                "enable=" + enable +
                ", atuoBrightness=" + atuoBrightness +
                ", brightness=" + brightness +
                ", red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                ", white=" + white +
                ", type=" + type +
                ", accessoriesID=" + accessoriesID +
                ", reserve=" + reserve +
                '}';
    }
}
