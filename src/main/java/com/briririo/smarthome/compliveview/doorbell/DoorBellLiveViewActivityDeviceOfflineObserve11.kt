/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.briririo.smarthome.compliveview.doorbell

/**
 *描述:设备下线处理中使用的空回调
 */
object DoorBellLiveViewActivityDeviceOfflineObserve11:()->Unit{
    override fun invoke(){}
}
