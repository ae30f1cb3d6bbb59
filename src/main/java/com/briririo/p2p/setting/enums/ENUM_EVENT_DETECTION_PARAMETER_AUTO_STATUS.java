/*
 * Maps the auto status of detection parameters to int codes 0 to 3: STOP, START, SUCCESS, FAIL.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_EVENT_DETECTION_PARAMETER_AUTO_STATUS {
    STOP(0x00000000),
    START(0x00000001),
    SUCCESS(0x00000002),
    FAIL(0x00000003);

    ENUM_EVENT_DETECTION_PARAMETER_AUTO_STATUS(int v) {
        this.value = v;
    }

    public int value;
}
