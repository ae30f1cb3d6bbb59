/*
 * Describes the notification settings request: interval, sensitivity and count values, a reserved
 * EmptyPack, then a ten-slot NOTIFICATION_EVENT array whose used length is given by count.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

import java.io.Serializable;

public class APP_NOTIFICATION_REQ implements Serializable {
    @FWType(fieldOrder = 0)
    public FWUnsignedInt interval;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar sensitivity; //灵敏度。4档，1-4
    @FWType(fieldOrder = 2)
    public FWUnsignedChar count; //存在事件的个数
    @FWType(fieldOrder = 3,size = 10)
    EmptyPack reserve;    //保留
    @FWType(fieldOrder = 4 ,size = 10 , isArray = true)
    public NOTIFICATION_EVENT [] eventinfos;



    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("APP_NOTIFICATION_REQ{");
        builder.append("interval=").append(interval)
                .append(", sensitivity=").append(sensitivity)
                .append(", count=").append(count)
                .append(", eventinfo=");
        // Reads only count entries, so count must not exceed eventinfos.length and the array must
        // be set. For example, count 3 appends entries 0 to 2 with no separator.
        for (int i = 0; i < count.value.shortValue(); i++) {
            builder.append(eventinfos[i].toString());
        }
        return builder.toString();
    }
}
