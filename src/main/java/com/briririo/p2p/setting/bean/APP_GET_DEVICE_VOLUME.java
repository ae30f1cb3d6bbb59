/*
 * Describes the device volume reply: one unsigned-char volumeValue at fieldOrder 0, then a
 * reserved EmptyPack with size 11. toString prints both fields through their own toString.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 *
 * 类说明 : 音量大小 返回
 */
public class APP_GET_DEVICE_VOLUME {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar volumeValue;
    @FWType(fieldOrder = 1, size = 11)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_GET_DEVICE_VOLUME{" +
                "volumeValue=" + volumeValue +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
