/*
 * Describes a scene change: status picks one companion code (0 to 8), and the nullable fields
 * carry whichever scene, condition, action, name or background data that change needs.
 */
package com.briririo.smarthome.eventbus

import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.data.scene.ConditionInfo
import com.briririo.smarthome.data.scene.SceneDetails

/**
 *Description:情景状态变化事件
 */
class EvSceneStatus {
    companion object {
        const val SCENE_ADD=0
        const val SCENE_DELETE=1
        const val SCENE_NAME_OR_BG_MODIFY=2
        const val SCENE_CONDITION_ADD=3
        const val SCENE_CONDITION_MODIFY=4
        const val SCENE_CONDITION_DELETE=5
        const val SCENE_ACTION_ADD=6
        const val SCENE_ACTION_MODIFY=7
        const val SCENE_ACTION_DELETE=8
    }

    /**
     * Every payload field defaults to null, so a receiver must null-check whichever field its
     * status code relies on.
     */
    var sceneDetail: SceneDetails?=null
    var conditionInfo:ConditionInfo?=null
    var actionInfo: ActionInfo? = null
    var sceneId: String?=null
    var conditionId:String? = null
    var actionId:String? = null
    /**
     * Defaults to -1, outside codes 0 to 8, so an unset event matches no case.
     */
    var status=-1
    var sceneName: String?=null
    var sceneBg: String?=null
}
