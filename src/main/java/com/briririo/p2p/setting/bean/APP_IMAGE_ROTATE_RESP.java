/*
 * Carries the image rotation reply: one unsigned-char mode at fieldOrder 0, then a reserved
 * EmptyPack with size 11. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_IMAGE_ROTATE_RESP{
    @FWType(fieldOrder = 0)
    public FWUnsignedChar mode;
    @FWType(fieldOrder = 1 , size = 11)
    public EmptyPack reserve;



    @Override
    public String toString() {
        return "APP_IMAGE_ROTATE_RESP{" +
                "mode=" + mode +
                ", reserve=" + reserve +
                '}';
    }
}
