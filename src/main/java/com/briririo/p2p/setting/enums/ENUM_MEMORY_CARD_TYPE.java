/*
 * Maps storage medium kinds to codes 0 to 3. This numbering matches the storageType codes listed
 * on AppStorageInfo, where 0 means none.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_MEMORY_CARD_TYPE {
    MEMORY_CARD_TYPE_NONE(0),
    /**
     * 机器自带系统硬件
     */
    MEMORY_CARD_TYPE_SYSTEM(1),
    /**
     * SD卡
     */
    MEMORY_CARD_TYPE_CARD(2),
    /**
     * U盘
     */
    MEMORY_CARD_TYPE_USB(3);

    ENUM_MEMORY_CARD_TYPE(int v) {
        this.value = v;
    }

    public int value;
}
