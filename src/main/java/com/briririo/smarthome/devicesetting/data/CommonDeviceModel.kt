/*
 * Mutable holder for a device's name, model type, online flag and accessory flag.
 */
package com.briririo.smarthome.devicesetting.data

class CommonDeviceModel(var deviceName: String, var modelType: String, var onlineFlag: Int, var isAccessory: Boolean)
