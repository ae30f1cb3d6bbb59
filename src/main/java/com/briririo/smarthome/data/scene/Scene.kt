/*
 * Holds one scene's fields as nullable values that start unset, with constants naming enable
 * states, origin, type and how conditions combine. The two-argument constructor is the only path
 * that presets enable, to SCENE_DISABLE, and the others leave it null. CHOOSE_SCENE_TYPE is one
 * mutable value shared by every caller, not a per-scene field.
 */
package com.briririo.smarthome.data.scene

import java.io.Serializable

class Scene : Serializable {
    var sceneId: String? = null
    var identifier: String? = null
    var familyId: String? = null
    var sceneName: String? = null
    var sceneType: Int? = null
    var sceneTriggerType: Int? = null
    var sceneRule: String? = null
    var sceneFrom: Int? = null
    var enable: Int? = null
    var sceneBackground: String? = null
    var creatorId: String? = null
    var menderId: String? = null
    /**
     * Width is the only field with a non-null default, 0, and no constructor sets it.
     */
    var width = 0

    constructor() {}

    constructor(sceneName: String?, identifier: String?) {
        this.sceneName = sceneName
        this.identifier = identifier
        enable = SCENE_DISABLE
    }

    constructor(sceneName: String?) {
        this.sceneName = sceneName
    }

    /**
     * String fields are quoted even when null, so Scene("Home") prints sceneId='null' and
     * sceneName='Home'. Numeric fields print bare, such as width=0.
     */
    override fun toString(): String {
        return "Scene{" +
            "sceneId='" + sceneId + '\'' +
            ", identifier='" + identifier + '\'' +
            ", familyId='" + familyId + '\'' +
            ", sceneName='" + sceneName + '\'' +
            ", sceneType=" + sceneType +
            ", sceneTriggerType=" + sceneTriggerType +
            ", sceneRule='" + sceneRule + '\'' +
            ", sceneFrom=" + sceneFrom +
            ", enable=" + enable +
            ", sceneBackground='" + sceneBackground + '\'' +
            ", creatorId='" + creatorId + '\'' +
            ", menderId='" + menderId + '\'' +
            ", width=" + width +
            '}'
    }

    companion object {
        /**
         * 可用
         */
        const val SCENE_ENABLE = 1

        /**
         * 不可用
         */
        const val SCENE_DISABLE = 0

        /**
         * 端外场景
         */
        const val SCENE_FORM_USER = 0

        /**
         * 端内场景
         */
        const val SCENE_FORM_SYSTEM = 1

        /**
         * 自动场景
         */
        const val SCENE_TYPE_AUTO = 0

        /**
         * 手动场景
         */
        const val SCENE_TYPE_HAND = 1

        /**
         * 当前选择的场景类型，-1 表示未选择
         */
        var CHOOSE_SCENE_TYPE = -1

        /**
         * 条件之间 or 操作
         */
        const val SCENE_TRIGGER_TYPE_OR = 0

        /**
         * 条件之间 and 操作
         */
        const val SCENE_TRIGGER_TYPE_AND = 1
    }
}
