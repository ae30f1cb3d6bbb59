/*
 * Groups a condition with its product and skill, and compares by all three so equal entries
 * collapse in sets and maps.
 */
package com.briririo.smarthome.data.scene

import com.briririo.smarthome.business.skill.bean.Condition
import java.io.Serializable
import java.util.Objects

class ConditionInfo : Serializable {
    var condition: Condition? = null
    var product: SkillProd? = null
    var skill: Skill? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Only the exact same runtime class can match.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ConditionInfo
        return condition == that.condition && product == that.product && skill == that.skill
    }

    override fun hashCode(): Int {
        return Objects.hash(condition, product, skill)
    }
}
