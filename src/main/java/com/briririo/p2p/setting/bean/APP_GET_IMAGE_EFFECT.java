/*
 * Holds the image effect reply as four unsigned-short values (contrast, brightness, sharpness,
 * saturation) at fieldOrder 0 to 3, then a reserved EmptyPack with size 8. The class only carries
 * data, and toString lists the fields in declaration order.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedShort;

/**
 * 类说明 :获取图像效果 返回
 */
public class APP_GET_IMAGE_EFFECT {
    @FWType(fieldOrder = 0)
    public FWUnsignedShort contrast;
    @FWType(fieldOrder = 1)
    public FWUnsignedShort brightness;
    @FWType(fieldOrder = 2)
    public FWUnsignedShort sharpness;
    @FWType(fieldOrder = 3)
    public FWUnsignedShort saturation;
    /**
     * Changing fieldOrder or size here changes the layout that the annotations declare for this
     * structure.
     */
    @FWType(fieldOrder = 4, size = 8)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_GET_IMAGE_EFFECT{" +
                "contrast=" + contrast +
                ", brightness=" + brightness +
                ", sharpness=" + sharpness +
                ", saturation=" + saturation +
                ", reserve=" + reserve +
                '}';
    }
}
