/*
 * Bundles a scene with the actions and conditions used to create it. Both lists start empty and
 * mutable rather than null.
 */
package com.briririo.smarthome.data.scene

import com.briririo.smarthome.business.skill.bean.Condition
import com.briririo.smarthome.business.skill.bean.Action
import java.io.Serializable

class SceneCreateDetails : Serializable {
    constructor() {}

    var scene: Scene? = null
    var actions: MutableList<Action> = ArrayList()
    var conditions: MutableList<Condition> = ArrayList()
}
