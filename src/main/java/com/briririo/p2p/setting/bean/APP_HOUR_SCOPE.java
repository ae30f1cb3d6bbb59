/*
 * Describes one schedule entry: unsigned-int start and end times, a seven-slot unsigned-char
 * uWeekScope array, an unsigned-char uEffect and a reserved EmptyPack with size 4. It implements
 * Serializable, and APP_TIME_HOUR_SCOPE holds an array of these entries.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

import java.io.Serializable;
import java.util.Arrays;

public class APP_HOUR_SCOPE implements Serializable {
    @FWType(fieldOrder = 0)
    public FWUnsignedInt uStartTime;
    @FWType(fieldOrder = 1)
    public FWUnsignedInt uEndTime;
    /**
     * The size 7 array is declared by the annotation only; the Java field is not allocated here,
     * so it stays null until assigned, and Arrays.toString then prints null.
     */
    @FWType(fieldOrder = 3, size = 7, isArray = true)
    public FWUnsignedChar uWeekScope[];
    @FWType(fieldOrder = 4)
    public FWUnsignedChar uEffect;
    @FWType(fieldOrder = 5, size = 4)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_HOUR_SCOPE{" +
                "uStartTime=" + uStartTime +
                ", uEndTime=" + uEndTime +
                ", uWeekScope=" + Arrays.toString(uWeekScope) +
                ", uEffect=" + uEffect +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
