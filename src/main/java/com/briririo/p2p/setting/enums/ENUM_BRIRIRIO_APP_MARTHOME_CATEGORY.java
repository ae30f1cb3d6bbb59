/*
 * Lists smart-home device categories with short codes 1 to 5, each one more than its ordinal; for
 * example, IPC is ordinal 2 and value 3.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_BRIRIRIO_APP_MARTHOME_CATEGORY {
    BRIRIRIO_SMARTHOME_THERMOMETER((short) 1),
    BRIRIRIO_SMARTHOME_SCALES((short) 2),
    BRIRIRIO_SMARTHOME_IPC((short) 3),
    BRIRIRIO_SMARTHOME_MAGNETICDOOR((short) 4),
    BRIRIRIO_SMARTHOME_OTHER((short) 5);

    ENUM_BRIRIRIO_APP_MARTHOME_CATEGORY(short v) {
        this.value = v;
    }

    public short value;
}
