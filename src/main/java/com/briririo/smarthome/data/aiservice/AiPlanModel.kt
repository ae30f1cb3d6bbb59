/*
 * Describes one subscription plan: a nullable PID, four integer codes defaulting to 0, and a
 * nullable feature-name list.
 */
package com.briririo.smarthome.data.aiservice

import java.io.Serializable
import java.util.ArrayList

/**
 * 套餐对象
 */
class AiPlanModel : Serializable {
    /**
     * 服务来源
     */
    var subjectFrom = 0

    /**
     * 套餐PID
     */
    var subjectPid: String? = null

    /**
     * 套餐状态
     */
    var subjectStatus = 0

    /**
     * 服务实例状态
     */
    var deviceStatus = 0

    /**
     * 上限状态
     */
    var limitStatus = 0

    /**
     * 功能列表
     */
    var features: ArrayList<String>? = null
        /**
         * String templates render a null subjectPid or features as "null" rather than failing.
         */
        override fun toString(): String {
            return "AiPlanModel(subjectFrom=$subjectFrom, subjectPid=$subjectPid, subjectStatus=$subjectStatus, deviceStatus=$deviceStatus, limitStatus=$limitStatus, features=$features)"
        }
}
