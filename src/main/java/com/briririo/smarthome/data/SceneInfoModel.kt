/*
 * Pairs a scene's details with the execution id of one run of that scene, in a Serializable
 * holder.
 */
package com.briririo.smarthome.data

import com.briririo.smarthome.data.scene.SceneDetails
import java.io.Serializable

/**
 * -------------------------------------------
 * 场景信息model
 * -------------------------------------------
 */
class SceneInfoModel(
    var sceneInfo: SceneDetails? = null,
    var executeId: String? = null,
) : Serializable {
    /**
     * The printed label is SceneInfo, not the class name SceneInfoModel.
     */
    override fun toString(): String {
        return "SceneInfo(sceneInfo=$sceneInfo, executeId=$executeId)"
    }

}
