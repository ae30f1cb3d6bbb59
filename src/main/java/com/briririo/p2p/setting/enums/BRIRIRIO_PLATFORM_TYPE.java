package com.briririo.p2p.setting.enums;

/**
 * value is the device-side code; constants must keep these numbers no matter how they are
 * reordered.
 */
public enum BRIRIRIO_PLATFORM_TYPE {
    /**
     * 海思三代3516C V300 OV2710
     */
    HISI3516C_V300_OV2710(0),

    /**
     * 海思三代3516C V300 IMX323
     */
    HISI3516C_V300_IMX323(1),

    /**
     * 海思三代3516C V300 IMX290
     */
    HISI3516C_V300_IMX290(2),

    /**
     * 海思3516D IMX290
     */
    HISI3516D_IMX290(3),

    /**
     * 海思三代3516C V300 IMX307
     */
    HISI3516C_V300_IMX307(4);
    public int value;

    BRIRIRIO_PLATFORM_TYPE(int value) {
        this.value = value;
    }
}
