/*
 * Describes one capability model by code, version and a list of feature names, all nullable.
 */
package com.briririo.smarthome.data.aiservice

import java.io.Serializable
import java.util.ArrayList

class AiFeatureModel : Serializable {
    //能力模型代码
    var modelCode: String? = null

    //能力模型版本号
    var modelVersion: String? = null

    //支持的功能列表
    var features: ArrayList<String>? = null
        /**
         * Null fields print as "null", and the list prints through ArrayList's own toString, e.g.
         * "[a, b]".
         */
        override fun toString(): String {
            return "AiFeatureModel{" +
                    "modelCode='" + modelCode + '\'' +
                    ", modelVersion='" + modelVersion + '\'' +
                    ", features=" + features +
                    '}'
        }
}
