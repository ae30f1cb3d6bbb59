/*
 * Holds the result of checking one scene execution: its execution id, its scene id, the overall
 * scene status and a status for each action in the scene. The status fields are nullable Ints.
 * Their meanings come from the constants in the companion objects of the outer class and of
 * ActionStatus, and a null status matches none of those constants. Both classes are Serializable,
 * so a result can be passed as a whole.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class SceneExecuteCheckData : Serializable {
    /**
     * 执行id（启动时生成的uuid，不会重复，用于判断是否是一次执行）
     */
    var executeId: String? = null

    /**
     * 场景id
     */
    var sceneId: String? = null

    /**
     * 场景执行状态(0执行中 1全部成功 2部分成功 -1全部失败 -2超时失败 -3正常)
     */
    var sceneStatus: Int? = null

    /**
     * 场景内的节点执行状态
     */
    var actionStatusList: List<ActionStatus>? = null

    /**
     * Each nested item prints through ActionStatus.toString, so the list appears as
     * ActionStatus(actionId=..., actionStatus=...) entries.
     */
    override fun toString(): String {
        return "SceneExecuteCheckData(executeId=$executeId, sceneId=$sceneId, sceneStatus=$sceneStatus, actionStatusList=$actionStatusList)"
    }


    /**
     * 场景内的节点执行状态
     */
    class ActionStatus : Serializable {

        /**
         * 节点id
         */
        var actionId: String? = null

        /**
         * 场景执行状态 场景内的节点执行状态 0执行中 1成功 -1失败
         */
        var actionStatus: Int? = null

        override fun toString(): String {
            return "ActionStatus(actionId=$actionId, actionStatus=$actionStatus)"
        }


        /**
         * Action codes use only 0, 1 and -1. There is no partial, timeout or not-executed state at
         * the action level.
         */
        companion object {
            /**
             * 执行中
             */
            const val ACTION_STATUS_DOING = 0

            /**
             * 成功
             */
            const val ACTION_STATUS_SUCCESS = 1

            /**
             * 失败
             */
            const val ACTION_STATUS_FAIL = -1
        }
    }


    /**
     * Non-negative codes mark a running or finished-with-success scene. Negative codes mark a
     * failure, a timeout or the not-executed state, so -3 means no run is in progress.
     */
    companion object {
        /**
         * 执行中
         */
        const val SCENE_STATUS_DOING = 0

        /**
         * 成功
         */
        const val SCENE_STATUS_SUCCESS = 1

        /**
         * 部分成功
         */
        const val SCENE_STATUS_PART_SUCCESS = 2

        /**
         * 失败
         */
        const val SCENE_STATUS_FAIL = -1

        /**
         * 执行超时
         */
        const val SCENE_STATUS_TIMEOUT = -2

        /**
         * 未执行正常状态
         */
        const val SCENE_STATUS_NORMAL = -3
    }

}
