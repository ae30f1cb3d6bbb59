/*
 * Request that starts collecting a new entry. It gives the entry's type as an FWChar (values noted
 * beside the field), a name string of size 16, and a reserve of size 7. The same type and name
 * fields appear again in APP_DOORBELL_FB_SAVE, which adds an explicit id in front of them.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWString;

public class APP_DOORBELL_FB_COLLECT_START {


    @FWType(
            fieldOrder = 0
    )
    public FWChar fbType;//0 普通 1 家人 2 陌生人
    @FWType(
            fieldOrder = 1,
            size = 16
    )
    public FWString fbName;
    @FWType(
            fieldOrder = 2,
            size = 7
    )
    public EmptyPack raw;

    @Override
    public String toString() {
        return "APP_DOORBELL_FB_COLLECT_START{" +
                "fbType=" + fbType +
                ", fbName=" + fbName +
                ", raw=" + raw +
                '}';
    }
}
