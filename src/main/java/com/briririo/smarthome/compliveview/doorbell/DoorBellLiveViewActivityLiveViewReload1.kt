/*
 * Each invoke passes its Int? argument to the activity's commonLiveFailureTipsUi.
 */
package com.briririo.smarthome.compliveview.doorbell

class DoorBellLiveViewActivityLiveViewReload1(activity:DoorBellLiveViewActivity):(Int?)->Unit by activity::commonLiveFailureTipsUi
