/*
 * Each invoke calls recordController on the activity given at construction.
 */
package com.briririo.smarthome.compliveview.doorbell

class DoorBellLiveViewActivityInitData191(activity:DoorBellLiveViewActivity):()->Unit by activity::recordController
