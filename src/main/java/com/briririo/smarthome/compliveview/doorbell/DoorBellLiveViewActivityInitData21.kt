package com.briririo.smarthome.compliveview.doorbell

/**
 * description：抓拍方法体
 */
class DoorBellLiveViewActivityInitData21(activity:DoorBellLiveViewActivity):()->Unit by activity::videoSnapshotController
