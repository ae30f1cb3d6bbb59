/*
 * Request that names the secondary device to unpair by its mac string of size 18, followed by a
 * reserve of size 12. It uses the same mac and reserve sizes as the pair-device response.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;

public class APP_DEVICE_PAIR_REMOVE_REQ {

    /**
     * 副设备Mac地址，mac
     */
    @FWType(fieldOrder = 0, size = 18)
    public FWString mac;

    @FWType(fieldOrder = 1, size = 12)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_DEVICE_PAIR_REMOVE_REQ{" +
                "mac=" + mac +
                ", emptyPack=" + emptyPack +
                '}';
    }

}
