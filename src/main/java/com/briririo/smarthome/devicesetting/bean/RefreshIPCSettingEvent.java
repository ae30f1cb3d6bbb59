/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.briririo.smarthome.devicesetting.bean;

public class RefreshIPCSettingEvent {
}
