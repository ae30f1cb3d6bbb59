package com.briririo.smarthome.data.scene

import java.io.Serializable

/**
 * 场景Condition
 */
class Condition : Serializable {
    /**
     * Server id of this condition; it pairs with sceneId for the scene it belongs to.
     */
    var conditionId: String? = null

    /**
     * Id of the target the condition watches; the type field decides whether it names a device,
     * scene or virtual device.
     */
    var associationId: String? = null
    var prodId: String? = null
    var skillId: String? = null
    var sceneId: String? = null
    var creatorId: String? = null
    var menderId: String? = null

    /**
     * Server-defined logic text, kept here as an opaque string.
     */
    var optLogic: String? = null

    /**
     * JSON text of the skill value that triggers the condition, in the same form Action uses for
     * its skill field.
     */
    var skill: String? = null

    //0代表设备，= 1代表场景， = 2代表虚拟设备
    var type = 0

    companion object {
        //触发条件对应设备的类型
        const val DEVICE_TYPE = 0

        //触发条件对应场景的类型
        const val SCENE_TYPE = 1

        //触发条件对应虚拟设备的类型
        const val INVENTED_TYPE = 2
    }
}
