/*
 * Request carrying an accessory add result: a token string of size 64, four unsigned-char
 * classification and control fields, and a reserved block of size 12.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_ADD_ACCESSORIES_RESULT_REQ {

    /**
     * Largest field in the record; its fixed size 64 comes before the four unsigned-char fields in
     * the layout.
     */
    @FWType(fieldOrder = 0,size = 64)
    public FWString token;

    @FWType(fieldOrder = 1)
    public FWUnsignedChar industry;

    @FWType(fieldOrder = 2)
    public FWUnsignedChar category;

    @FWType(fieldOrder = 3)
    public FWUnsignedChar product;

    @FWType(fieldOrder = 4)
    public FWUnsignedChar controlvalue;

    @FWType(fieldOrder = 5,size = 12)
    public EmptyPack reserved;

    @Override public String toString() {
        return "APP_ADD_ACCESSORIES_RESULT_REQ{" +
                "token=" + token +
                ", industry=" + industry +
                ", category=" + category +
                ", product=" + product +
                ", controlvalue=" + controlvalue +
                ", reserved=" + reserved +
                '}';
    }
}
