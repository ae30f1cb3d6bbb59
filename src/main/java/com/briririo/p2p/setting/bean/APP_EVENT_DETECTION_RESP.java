/*
 * Holds detection parameters for one type: type, sensitivity, enableRang, rangeValue, valueMin and
 * valueMax, all unsigned chars, followed by a reserve of size 6. The first three fields share
 * their names and order with the auto-mode response. toString labels its output with a name other
 * than this class's name, so log searches need to use that label.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_EVENT_DETECTION_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar sensitivity;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar enableRang;
    @FWType(fieldOrder = 3)
    public FWUnsignedChar rangeValue;
    @FWType(fieldOrder = 4)
    public FWUnsignedChar valueMin;
    @FWType(fieldOrder = 5)
    public FWUnsignedChar valueMax;
    @FWType(fieldOrder = 6,size = 6)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "BRIRIRIO_APP_GET_EVENT_DETECTION_PARAMETER{" +
                "type=" + type +
                ", sensitivity=" + sensitivity +
                ", enableRang=" + enableRang +
                ", rangeValue=" + rangeValue +
                ", valueMin=" + valueMin +
                ", valueMax=" + valueMax +
                ", reserve=" + reserve +
                '}';
    }
}
