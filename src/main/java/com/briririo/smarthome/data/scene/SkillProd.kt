/*
 * Describes a product a skill attaches to, with value equality over its identifying fields. Equal
 * products therefore match inside ConditionInfo comparisons and hashed collections. The companion
 * constants name prodType values.
 */
package com.briririo.smarthome.data.scene

import java.io.Serializable
import java.util.Objects

class SkillProd : Serializable {
    var prodId: String? = null
    var catNo: String? = null
    var modelCode: String? = null
    var identifier: String? = null
    var prodName: String? = null
    var deviceType = 0
    var prodType = 0

    /**
     * 0-设备，public ivw ,自动场景，必有设备
     * 1-判断有无设备，public sceneform，手动场景，和[deviceType] 配合使用，判断无设备，无次字段和[deviceType]无关
     * 2-群控，有设备，有此字段必是设备
     */
    var ruleType = 0

    /**
     * Compares prodId, catNo, modelCode, identifier, prodName and the three integer fields.
     * devicePid is left out, so products differing only there are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val skillProd = o as SkillProd
        return deviceType == skillProd.deviceType && prodType == skillProd.prodType && ruleType == skillProd.ruleType && prodId == skillProd.prodId && catNo == skillProd.catNo && modelCode == skillProd.modelCode && identifier == skillProd.identifier && prodName == skillProd.prodName
    }

    /**
     * Hashes exactly the fields equals compares, so equal products always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            prodId,
            catNo,
            modelCode,
            identifier,
            prodName,
            deviceType,
            prodType,
            ruleType
        )
    }

    var devicePid: String? = null

    companion object {
        const val PROD_TYPE_DEVICE = 0
        const val PROD_TYPE_SCENE = 1
        const val PROD_TYPE_VIRTUAL = 2
    }


}
