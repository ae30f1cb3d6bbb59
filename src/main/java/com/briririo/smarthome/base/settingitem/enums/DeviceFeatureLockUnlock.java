/*
 * Lock and unlock methods by BLE, network, key, fingerprint, password and linkage, plus a safety
 * reminder, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 锁定/解锁操作
 */
public enum DeviceFeatureLockUnlock {
    /**
     * SAFE_REMINDER shares "unlockSafetyReminder" with DeviceFeatureSecurity.NO_UNLOCK_OPEN, so
     * the string alone cannot tell these apart.
     */
    SAFE_REMINDER("unlockSafetyReminder"), LOCK_BY_BLE("lockByBle"), UNLOCK_BY_BLE(
            "unlockByBle"), LOCK_BY_NET("lockByNet"), UNLOCK_BY_NET(
            "unlockByNet"),LOCK_BY_KEY("lockByKey"),
            UNLOCK_BY_KEY("unlockByKey") ,LOCK_BY_PRINTFINGER("lockByPrintfinger"),
            UNLOCK_BY_PRINTFINGER("unlockByPrintfinger"),
            LOCK_BY_PASSWORD("lockByPassword"),UNLOCK_BY_PASSORD("unlockByPassord"),
            LOCK_BY_LINKAGE("lockByLinkage"),UNLOCK_BY_LINKAGE("unlockByLinkage");

    public String identifier;

    private DeviceFeatureLockUnlock(String identifier) {
        this.identifier = identifier;
    }
}
