package com.briririo.smarthome.eventbus

/**
 * 通知刷新设备列表
 */
class EvDeviceListRefresh
