/*
 * Request that saves one entry under an id in the range noted beside it, together with an FWChar
 * type, a name string of size 16, and a reserve of size 6. Compared with the collect-start
 * request, it puts the id first and shrinks the reserve from 7 to 6, so the two requests differ
 * only by that leading id.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DOORBELL_FB_SAVE {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar fbID;//1-95

    @FWType(
            fieldOrder = 1
    )
    public FWChar fbType;//0 普通 1 家人 2 陌生人
    @FWType(
            fieldOrder = 2,
            size = 16
    )
    public FWString fbName;
    @FWType(
            fieldOrder = 3,
            size = 6

    )
    public EmptyPack raw;

    @Override
    public String toString() {
        return "APP_DOORBELL_FB_SAVE{" +
                "fbID=" + fbID +
                ", fbType=" + fbType +
                ", fbName=" + fbName +
                ", raw=" + raw +
                '}';
    }
}
