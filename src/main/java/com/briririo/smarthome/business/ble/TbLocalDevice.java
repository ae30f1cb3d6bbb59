/*
 * Holds a scanned device's type string; setDevType stores it unchanged, with no parsing or checks.
 */
package com.briririo.smarthome.business.ble;

/**
 * A device found over Bluetooth, as BlueToothHelper.parseDevice reads it from a frame: its device
 * type, the two type bytes in byte-reversed hex.
 */
public class TbLocalDevice {

    private String devType;

    public void setDevType(String devType) {
        this.devType = devType;
    }
}
