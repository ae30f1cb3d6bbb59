/*
 * Request that reports a pairing result for one secondary device: a result flag, the device mac as
 * a string of size 18, and a reserve of size 11.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DEVICE_PAIR_RESULT_REQ {

    /**
     * 配对结果，0，配对失败，1配对成功
     */
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar result;

    /**
     * 副设备Mac地址，mac
     */
    @FWType(fieldOrder = 1, size = 18)
    public FWString mac;

    /**
     * The reserve is created up front with length 11, matching its annotation, so a new instance
     * already holds it and a caller only needs to set result and mac.
     */
    @FWType(fieldOrder = 2, size = 11)
    public EmptyPack emptyPack = new EmptyPack(11);


    @Override
    public String toString() {
        return "APP_DEVICE_PAIR_RESULT_REQ{" +
                "result=" + result +
                ", mac=" + mac +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
