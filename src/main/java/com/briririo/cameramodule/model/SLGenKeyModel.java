/*
 * Carries five String values as a serializable bean. It has a getter and setter for each value and
 * a toString that prints all five, and it does no validation.
 */
package com.briririo.cameramodule.model;

import java.io.Serializable;

public class SLGenKeyModel implements Serializable {
    /**
     * Part of the serialized form: changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 2447815077214414934L;
    @Override
    public String toString() {
        // Prints each value inside single quotes, so an unset field appears as 'null', for example
        // r1='null'.
        return "SLGenKeyModel{" +
                "offlineKey='" + offlineKey + '\'' +
                ", firmwareKey='" + firmwareKey + '\'' +
                ", r1='" + r1 + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tinyuid='" + tinyuid + '\'' +
                '}';
    }

    /**
     * All five fields are null until their setters are called.
     */
    private String offlineKey;
    private String firmwareKey;
    private String r1;
    private String deviceid;
    private String tinyuid;

    public String getOfflineKey() {
        return offlineKey;
    }

    public void setOfflineKey(String offlineKey) {
        this.offlineKey = offlineKey;
    }

    public String getFirmwareKey() {
        return firmwareKey;
    }

    public void setFirmwareKey(String firmwareKey) {
        this.firmwareKey = firmwareKey;
    }

    public String getR1() {
        return r1;
    }

    public void setR1(String r1) {
        this.r1 = r1;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getTinyuid() {
        return tinyuid;
    }

    public void setTinyuid(String tinyuid) {
        this.tinyuid = tinyuid;
    }



}
