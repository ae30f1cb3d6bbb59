/*
 * Describes the start-firmware-download message: a url string with size 256, an unsigned-int size,
 * checksum and version strings with size 32 each, and a reserved EmptyPack with size 12. The
 * fields are placed by fieldOrder 0 to 4, and toString prints all five.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedInt;

public class APP_START_DOWNLOAD_FW {
    @FWType(fieldOrder = 0,size = 256)
    public FWString url;
    @FWType(fieldOrder = 1)
    public FWUnsignedInt size;
    @FWType(fieldOrder = 2,size = 32)
    public FWString checksum;
    @FWType(fieldOrder = 3,size = 32)
    public FWString version;
    @FWType(fieldOrder = 4,size = 12)
    public EmptyPack reserved;

    @Override
    public String toString() {
        return "APP_START_DOWNLOAD_FW{" +
                "url=" + url +
                ", size=" + size +
                ", checksum=" + checksum +
                ", version=" + version +
                ", reserved=" + reserved +
                '}';
    }
}
