/*
 * Holds a member list: a member count, a mac string of size 6, and an unsigned-char array
 * annotated with size 42 for member ids. toString prints the id array element by element through
 * Arrays.toString, and prints "null" if the array is unset.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_DOORBELL_FB_GET_RESP {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar fbNum;  //95个成员

    @FWType(fieldOrder = 1, size = 6)
    public FWString fbMac;




    /**
     * 成员id(1-95) 集合
     */
    @FWType(
            fieldOrder = 7,
            size = 42
    )
    public FWUnsignedChar[] fbIds;

    @Override
    public String toString() {
        return "APP_DOORBELL_FB_GET_RESP{" +
                "fbNum=" + fbNum +
                ", fbMac=" + fbMac +
                ", fbIds=" + Arrays.toString(fbIds) +
                '}';
    }
}
