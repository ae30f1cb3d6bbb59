package com.briririo.smarthome.compliveview.doorbell

/**
 * 描述:系统屏幕旋转标志位
 */
class DoorBellLiveViewActivityInitData29(activity:DoorBellLiveViewActivity):(Boolean)->Unit by activity::systemScreenAutoRotationSwitchStatusObserve
