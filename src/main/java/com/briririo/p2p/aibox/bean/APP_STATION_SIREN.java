/*
 * Groups a char flag and two strings for a siren entry, without @FWType ordering.
 */
package com.briririo.p2p.aibox.bean;

import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWString;

public class APP_STATION_SIREN {
    public FWChar selected;
    public FWString sirenName;
    public FWString sirenUri;
}
