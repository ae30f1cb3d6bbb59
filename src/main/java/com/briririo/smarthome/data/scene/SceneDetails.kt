package com.briririo.smarthome.data.scene

import java.io.Serializable

/**
 * Whatever lists are passed to the constructor are thrown away; callers must fill the lists after
 * construction.
 */
class SceneDetails(var scene: Scene? = null, var actionInfoList: MutableList<ActionInfo>, var conditionInfoList: MutableList<ConditionInfo>) :
    Serializable {
    // Both lists always start out empty, whatever was passed in
    init {
        // Replacing them here means the passed-in lists are never kept or shared with this object.
        actionInfoList = ArrayList()
        conditionInfoList = ArrayList()
    }

    override fun toString(): String {
        return "SceneDetails(scene=$scene, actionInfoList=$actionInfoList, conditionInfoList=$conditionInfoList)"
    }
}
