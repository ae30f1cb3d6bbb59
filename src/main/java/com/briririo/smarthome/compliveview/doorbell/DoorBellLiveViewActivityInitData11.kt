/*
 * Closes the live view: it tears down the view model's live view if there is one, quits the
 * snapshot controller, then finishes the activity.
 */
package com.briririo.smarthome.compliveview.doorbell

/**
 * 结束实况 返回
 */
class DoorBellLiveViewActivityInitData11(private val activity:DoorBellLiveViewActivity):()->Unit{

    override fun invoke() {
        activity.mLiveViewModel?.destroyLiveViewActivity()
        activity.quitLiveViewSnapshotController()//快照界面结束
        activity.finish()
    }
}
