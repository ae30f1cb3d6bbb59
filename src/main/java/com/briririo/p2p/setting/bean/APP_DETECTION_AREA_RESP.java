/*
 * Holds a detection-area response as a fixed sequence of annotated fields: an on/off switch, a
 * point count, a reserve, the area's width and height, and then a ten-slot array of
 * DETECTION_AREA_POINT. The FWType fieldOrder values 0 to 5 set the sequence, and size sets the
 * width of the reserve and the length of the array. Getters and setters cover every field except
 * the reserve, and toString prints all six fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

import java.util.Arrays;

public class APP_DETECTION_AREA_RESP {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar regionswitch;//区域检测开关(1字节),0:关,1：开
    @FWType(
            fieldOrder = 1
    )
    public FWUnsignedChar count;//检测点的个数
    /**
     * The reserve of size 2 sits between count and width and has no getter or setter, so it can
     * only be reached through direct field access.
     */
    @FWType(
            fieldOrder = 2,
            size = 2
    )
    public EmptyPack nReserve;
    @FWType(
            fieldOrder = 3
    )
    public FWUnsignedInt width;//监测区域的宽
    @FWType(
            fieldOrder = 4
    )
    public FWUnsignedInt height;//监测区域的高

    /**
     * The array is declared with ten slots, and count records how many detection points there are,
     * which can be fewer than ten.
     */
    @FWType(
            fieldOrder = 5,
            isArray = true,
            size = 10
    )
    public DETECTION_AREA_POINT[] detectionPoint;

    public FWUnsignedInt getWidth() {
        return width;
    }

    public void setWidth(FWUnsignedInt width) {
        this.width = width;
    }

    public FWUnsignedInt getHeight() {
        return height;
    }

    public void setHeight(FWUnsignedInt height) {
        this.height = height;
    }

    public FWUnsignedChar getRegionswitch() {
        return regionswitch;
    }

    public void setRegionswitch(FWUnsignedChar regionswitch) {
        this.regionswitch = regionswitch;
    }

    public FWUnsignedChar getCount() {
        return count;
    }

    public void setCount(FWUnsignedChar count) {
        this.count = count;
    }

    public DETECTION_AREA_POINT[] getDetectionPoint() {
        return detectionPoint;
    }

    public void setDetectionPoint(DETECTION_AREA_POINT[] detectionPoint) {
        this.detectionPoint = detectionPoint;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the point array element by element, and prints "null" if the
        // array was never set.
        return "APP_DETECTION_AREA_RESP{" +
                "regionswitch=" + regionswitch +
                ", count=" + count +
                ", width=" + width +
                ", height=" + height +
                ", nReserve=" + nReserve +
                ", detectionPoint=" + Arrays.toString(detectionPoint) +
                '}';
    }
}
