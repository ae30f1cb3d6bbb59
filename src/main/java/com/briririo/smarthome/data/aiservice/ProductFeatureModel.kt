/*
 * Groups a product's current and newest AiFeatureModel with its AiPlanModel list. Every field
 * starts null, and serializing it also serializes those nested models.
 */
package com.briririo.smarthome.data.aiservice

import java.io.Serializable
import java.util.ArrayList

/**
 * 产品的订阅信息
 */
class ProductFeatureModel : Serializable {
    //当前功能集
    var currentFeature: AiFeatureModel? = null

    //最新支持的功能集
    var latestFeature: AiFeatureModel? = null

    //套餐对象
    var plans: ArrayList<AiPlanModel>? = null

    /**
     * Nests the nested models' toString output, so a plan list prints each AiPlanModel in
     * brackets.
     */
    override fun toString(): String {
        return "ProductFeatureModel{" +
                "currentFeature=" + currentFeature +
                ", latestFeature=" + latestFeature +
                ", plans=" + plans +
                '}'
    }
}
