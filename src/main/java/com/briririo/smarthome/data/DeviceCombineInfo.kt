/*
 * Bundles an OTA flag, a product feature model and a string-keyed shadow map; all three start
 * null.
 */
package com.briririo.smarthome.data

import com.briririo.smarthome.data.aiservice.ProductFeatureModel

class DeviceCombineInfo {
    val otaFlag: String? = null
    val combFeature: ProductFeatureModel? =null
    val shadow: Map<String, String>? = null
}
