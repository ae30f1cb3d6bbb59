/*
 * Lists smart-home IPC product kinds with short codes 1 to 3, each one more than its ordinal.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_BRIRIRIO_APP_MARTHOME_IPC_PRODUCT {
    BRIRIRIO_MARTHOME_IPC_ISMARTVISION((short)1),
    BRIRIRIO_MARTHOME_IPC_PT((short)2),
    BRIRIRIO_MARTHOME_IPC_OTHER((short)3);

    ENUM_BRIRIRIO_APP_MARTHOME_IPC_PRODUCT(short v)
    {
        this.value =  v;
    }

    public short value;
}
