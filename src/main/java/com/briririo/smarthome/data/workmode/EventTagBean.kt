/*
 * Data class grouping a list of AiEventBean records under one tag.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

data class EventTagBean(
    var tagType: Int? = null,
    var tagTypeName:String? = null,
    var snapshot:String?=null,
    var count:Int?=null,
    var data:List<AiEventBean>?=null
): Serializable {

}
