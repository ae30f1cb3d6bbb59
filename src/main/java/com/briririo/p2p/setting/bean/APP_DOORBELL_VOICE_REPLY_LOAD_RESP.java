/*
 * Holds two FWChar values in fieldOrder 0 and 1, with emptyByte ahead of mServerRDTChannelId;
 * toString reports only mServerRDTChannelId.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.FWChar;

public class APP_DOORBELL_VOICE_REPLY_LOAD_RESP {
    @FWType(
            fieldOrder = 0
    )
    public FWChar emptyByte;

    @FWType(
            fieldOrder = 1
    )
    public FWChar mServerRDTChannelId;

    @Override
    public String toString() {
        return "APP_DOORBELL_VOICE_REPLY_LOAD_RESP{" +
                "mServerRDTChannelId=" + mServerRDTChannelId +
                '}';
    }
}
