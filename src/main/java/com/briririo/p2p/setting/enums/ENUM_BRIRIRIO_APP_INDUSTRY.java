/*
 * Lists industry categories with fixed short codes 1, 6, 8 and 9. The codes skip numbers, so SPORT
 * has ordinal 2 but value 8.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_BRIRIRIO_APP_INDUSTRY {

    /**
     * 消费类
     */
    BRIRIRIO_INDUSTRY_SMARTHOME((short) 1),
    /**
     * 医疗类
     */
    BRIRIRIO_INDUSTRY_MEDICAL((short) 6),
    /**
     * 运动健身类
     */
    BRIRIRIO_INDUSTRY_SPORT((short) 8),
    /**
     * 其他设备类
     */
    BRIRIRIO_INDUSTRY_OTHER((short) 9);

    ENUM_BRIRIRIO_APP_INDUSTRY(short v) {
        this.value = v;
    }

    public short value;
}
