package com.briririo.smarthome.data.scene

import java.io.Serializable

/**
 * 场景Action
 */
class Action : Serializable {
    var sceneId: String? = null
    var actionId: String? = null

    /**
     * Id of the target the action works on. For device actions it is filled from
     * SkillProd.devicePid; for scene actions it is the scene's id.
     */
    var associationId: String? = null

    /**
     * Scene type of the associated scene, for actions that run or switch a scene.
     */
    var associationSceneType: Int? = null
    var prodId: String? = null

    /**
     * Together with skill, this names which skill the action drives and the JSON value it sets.
     */
    var skillId: String? = null

    //type = 0代表设备， = 1 代表场景， = 2 代表虚拟设备
    var type = 0
    var creatorId: String? = null
    var menderId: String? = null
    var optLogic: String? = null

    /**
     * JSON text of the skill value. For switch skills it holds a serialized SystemSkillSwitch,
     * whose val is "1" or "0".
     */
    var skill: String? = null

    companion object {
        //动作对应设备的类型
        const val DEVICE_TYPE = 0

        //动作对应场景的类型
        const val SCENE_TYPE = 1

        //动作对应虚拟设备的类型
        const val INVENTED_TYPE = 2
    }
}
