/*
 * Reply bean for doorbellVoiceReplyDownLoad, carrying a single signed channel id field; its
 * toString prints it under a different struct label.
 */
package com.briririo.p2p.rdt.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.FWChar;

public class DoorbellReplyVoiceDownLoadResp {
    @FWType(fieldOrder = 0) public FWChar mServerRDTChannelId;

    @Override public String toString() {
        return "APP_DOORBELL_VOICE_REPLY_LOAD_RESP{" +
                "mServerRDTChannelId=" + mServerRDTChannelId +
                '}';
    }
}
