/*
 * Notification settings request made of an unsigned-int interval, unsigned-char sensitivity and
 * count, and a size-10 reserve. These are followed by an array of up to ten NOTIFICATION_EVENT
 * entries. toString prints the header fields and then only the first count entries.
 */
package com.briririo.smarthome.devicesetting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

public class APP_NOTIFICATION_REQ {


    @FWType(fieldOrder = 0)
    public FWUnsignedInt interval;
    //报警灵敏度
    @FWType(fieldOrder = 1)
    public FWUnsignedChar sensitivity;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar count;
    @FWType(fieldOrder = 3, size = 10)
    EmptyPack reserve;
    /**
     * The array has ten slots, but toString reads only the leading count entries.
     */
    @FWType(fieldOrder = 4, isArray = true, size = 10)
    public NOTIFICATION_EVENT[] eventinfo;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("APP_NOTIFICATION_REQ{")
                .append("interval=")
                .append(interval)
                .append(", sensitivity=")
                .append(sensitivity)
                .append(", count=")
                .append(count)
                .append(", eventinfo=");
        // Runs count times, so a count of 3 prints eventinfo[0] through eventinfo[2] back to back.
        // A count above the array length throws, and so does a null count or entry.
        for (int i = 0; i < (count.value.shortValue()); i++) {
            sb.append(eventinfo[i].toString());
        }
        return sb.toString();
    }
}
