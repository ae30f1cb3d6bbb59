package com.briririo.smarthome.compliveview.doorbell

/**
 * Forwards invoke to the activity's voiceIntercomReload on resume.
 */
class DoorBellLiveViewActivityOnResume1OnResume1(activity: DoorBellLiveViewActivity):()->Unit by activity::voiceIntercomReload
