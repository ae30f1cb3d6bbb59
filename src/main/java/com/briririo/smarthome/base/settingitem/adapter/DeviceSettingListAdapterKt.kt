package com.briririo.smarthome.base.settingitem.adapter

/**
 * View type ids for DeviceSettingListAdapter; the two must differ.
 */
const val GROUP = 0x00

const val ITEM = 0x01
