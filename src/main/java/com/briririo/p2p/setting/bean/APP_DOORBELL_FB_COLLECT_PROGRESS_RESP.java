/*
 * Holds fingerprint enrollment progress for one id: the id as an unsigned char, the progress as an
 * FWInt annotated with size 4, and a reserve of size 24. toString prints all three fields, so a
 * log line shows which id the progress belongs to.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DOORBELL_FB_COLLECT_PROGRESS_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar fbID;    //指纹id
    @FWType(fieldOrder = 1, size = 4)
    public FWInt progress;        //录入进度，范围0-64,128,192,256
    @FWType(fieldOrder = 5, size = 24)
    public EmptyPack raw;

    @Override
    public String toString() {
        return "APP_DOORBELL_FB_COLLECT_PROGRESS_RESP{" +
                "fbID=" + fbID +
                ", progress=" + progress +
                ", raw=" + raw +
                '}';
    }
}
