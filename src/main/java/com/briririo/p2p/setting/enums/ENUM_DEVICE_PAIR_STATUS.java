/*
 * Maps pairing START and STOP to codes 0 and 1.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_DEVICE_PAIR_STATUS {
    START(0),
    STOP(1);
    ENUM_DEVICE_PAIR_STATUS(int v)
    {
        status = v;
    }

    public int status;
}
