/*
 * Carries the stream quality request: one unsigned-char quality and an EmptyPack at fieldOrder 1
 * with no size attribute, the same shape as APP_NIGHT_VISION_RESP. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 *
 * 类说明 : 流质量
 */
public class APP_STREAMQUALITY_REQ {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar quality;// 视频清晰度：1-流畅，2-标清，3-高清
    @FWType(fieldOrder = 1)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_STREAMQUALITY_REQ{" +
                "quality=" + quality +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
