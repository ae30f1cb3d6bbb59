/*
 * Describes a schedule: an unsigned-char ucount, an enable flag, an EmptyPack with size 2, and a
 * ten-slot array of APP_HOUR_SCOPE entries, so this layout nests the per-entry one.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_TIME_HOUR_SCOPE {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar ucount;//数组计数
    @FWType(fieldOrder = 1)
    public FWUnsignedChar enable;          //使能 0：关闭   1：打开
    @FWType(fieldOrder = 2, size = 2)
    public EmptyPack ucRes;            //预留
    /**
     * ucount is a separate field. toString prints every slot through Arrays.toString, which shows
     * null for an unset array or an unset slot.
     */
    @FWType(fieldOrder = 3, size = 10, isArray = true)
    public APP_HOUR_SCOPE hourScope[];     //时间段数组 每周七天+节日对应的时间段

    @Override
    public String toString() {
        return "APP_TIME_HOUR_SCOPE{" +
                "ucount=" + ucount +
                ", enable=" + enable +
                ", ucRes=" + ucRes +
                ", hourScope=" + Arrays.toString(hourScope) +
                '}';
    }
}
