/*
 * Security items such as anti-theft, lights, sirens and voice messages, each mapped to a string
 * identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureSecurity {
    ANTI_THEFT("antiTheft"), SPOTLIGHT("spotlight"), SIREN("siren"),
    CUSTUM_SIREN("customSiren"), VOICE_MSG("voiceMsg"), STAY("stay"),
    /**
     * This key matches DeviceFeatureLockUnlock.SAFE_REMINDER's.
     */
    NO_UNLOCK_OPEN("unlockSafetyReminder");

    public String identifier;

    private DeviceFeatureSecurity(String identifier) {
        this.identifier = identifier;
    }
}
