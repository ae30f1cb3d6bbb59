/*
 * Maps scene identifiers to mipmap icon resources and picks the selected variant when isSelect is
 * true.
 */
package com.briririo.smarthome.comphome.common

import com.briririo.smarthome.comphome.R

object SceneIconUtil {

    fun getSystemSceneIcon(identifier: String?, isSelect: Boolean = false): Int {
        // Null or any unmatched string falls back to the security icon pair.
        return when {
            identifier == "SceneHomeArm" -> if (isSelect) R.mipmap.ic_scene_home_select else R.mipmap.ic_scene_home
            identifier == "SceneArm" -> if (isSelect) R.mipmap.ic_scene_away_select else R.mipmap.ic_scene_away
            identifier == "SceneDisarm" -> if (isSelect) R.mipmap.ic_scene_disarmed_select else R.mipmap.ic_scene_disarmed
            else -> if (isSelect) R.mipmap.ic_scene_security_select else R.mipmap.ic_scene_security
        }
    }

    fun getCustomSceneIcon(identifier: Int?, isSelect: Boolean = false): Int {
        // Any value other than 1, including null, returns the plain manual icon even when isSelect
        // is true.
        return when (identifier) {
            1 -> if (isSelect) R.mipmap.ic_scene_manual_select else R.mipmap.ic_scene_manual
            else -> R.mipmap.ic_scene_manual
        }
    }

}
