/*
 * Request carrying a single event-filter switch followed by a reserve of size 11; toString prints
 * both.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * APP发送该结构体来设置事件过滤开关。
 */
public class APP_EVENT_FILTER_REQ {
    /**
     * 事件过滤开关, 0-关闭事件过滤，1-打开事件过滤
     * 若开启事件过滤，则云存事件只跟现有区域检测一致，本地事件不受影响。
     */
    @FWType(
            fieldOrder = 1
    )
    public FWUnsignedChar filter;
    /**
     * Neither field is initialised here, unlike the reserve in the pair-result request, so both
     * start as null until a caller assigns them.
     */
    @FWType(
            fieldOrder = 2,
            size = 11
    )
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_EVENT_FILTER_REQ{" +
                "filter=" + filter +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
