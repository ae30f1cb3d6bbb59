/*
 * Holds one public, mutable feature string set by its constructor.
 */
package com.briririo.smarthome.eventbus;

public class EvUpdateDeviceInfo {
    public String feature;

    public EvUpdateDeviceInfo(String feature) {
        this.feature = feature;
    }
}
