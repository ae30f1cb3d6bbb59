/*
 * Ties one action to the product and skill it comes from, for Java serialization.
 */
package com.briririo.smarthome.data.scene

import com.briririo.smarthome.business.skill.bean.Action
import java.io.Serializable

class ActionInfo : Serializable {
    /**
     * 产品信息
     */
    var product: SkillProd? = null

    /**
     * 技能信息
     */
    var skill: Skill? = null

    /**
     * 执行条件信息
     */
    var action: Action? = null
}
