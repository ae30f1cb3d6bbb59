/*
 * Holds one notification event slot: an unsigned-char enable flag and a type, then a size-2
 * reserve. APP_NOTIFICATION_REQ holds an array of these.
 */
package com.briririo.smarthome.devicesetting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class NOTIFICATION_EVENT {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enabl;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 2, size = 2)
    EmptyPack reserve;

    /**
     * Prints enabl and type as NOTIFICATION_EVENT{enabl=..., type=...} and leaves out the reserve.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NOTIFICATION_EVENT{");
        sb.append("enabl=")
                .append(enabl);
        sb.append(", type=")
                .append(type);
        sb.append('}');
        return sb.toString();
    }
}
