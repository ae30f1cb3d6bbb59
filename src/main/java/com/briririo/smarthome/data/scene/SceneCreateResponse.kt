/*
 * Holds the sceneId of a created scene, null until set.
 */
package com.briririo.smarthome.data.scene

import java.io.Serializable

class SceneCreateResponse : Serializable {
    var sceneId: String? = null
}
