/*
 * Holds one flag, isFamilyInfoUpdate, which is true unless a sender clears it.
 */
package com.briririo.smarthome.eventbus

class EvFamilyList {
    /**
     * 是否刷新设备列表
     */
    var isFamilyInfoUpdate = true
}
