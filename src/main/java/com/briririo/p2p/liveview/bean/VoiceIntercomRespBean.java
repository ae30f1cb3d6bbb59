/*
 * Reply to openVoiceIntercom: control, type and speaker channel as unsigned chars, matching that
 * call's three arguments, then padding of size 10.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class VoiceIntercomRespBean {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar control;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar speakerCH;
    @FWType(fieldOrder = 3 , size = 10)
    public EmptyPack reserve;
}
