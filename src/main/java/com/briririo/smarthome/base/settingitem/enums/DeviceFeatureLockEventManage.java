/*
 * Lock event management items, each identifier being its constant name in camel case; the matching
 * DeviceFeature group key is "lockEventManage".
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 事件管理功能项
 */
public enum DeviceFeatureLockEventManage {
    LOCK_LOG("lockLog"),
    LOCK_KEY_PRESSING_CONFIG("lockKeyPressingConfig"),
    LOCK_BREAKING_DETECT("lockBreakingDetect"),
    LOCK_EVENT_NOTIFICATION("lockEventNotification");

    public String identifier;

    private DeviceFeatureLockEventManage(String identifier) {
        this.identifier = identifier;
    }
}
