/*
 * Holds the firmware download report: an unsigned-int progress, an unsigned-int otaStatus and a
 * reserved EmptyPack with size 10, at fieldOrder 0 to 2.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedInt;

/**
 * 类说明 : otaStatus
 * 0：准备，1：下载中，2：更新中，3：下载/更新完成
 */
public class APP_GET_DOWNLOAD_PROGRESS {
    @FWType(fieldOrder = 0)
    public FWUnsignedInt progress;
    /**
     * Declared as an unsigned int, although the documented states only run from 0 to 3.
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedInt otaStatus;
    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack reserved;


    @Override
    public String toString() {
        return "APP_GET_DOWNLOAD_PROGRESS{" +
                "progress=" + progress +
                ", otaStatus=" + otaStatus +
                ", reserved=" + reserved +
                '}';
    }
}
