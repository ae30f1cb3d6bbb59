/*
 * Picks a click action for a feature identifier, with one lambda for the AI service feature and
 * another for every other feature.
 */
package com.briririo.smarthome.devicesetting

import android.content.Context

import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.aiservice.ProductFeatureModel

object IPCActionUtils {

    /**
     * A null feature never equals the AI_SERVICE identifier, so it gets the second lambda.
     */
    fun getAction(
        context: Context,
        feature: String?,
        deviceModel: DeviceModel? = null,
        productFeatureModel: ProductFeatureModel?
    ): (Any) -> Unit = if (feature == DeviceFeatureAi.AI_SERVICE.identifier) {
        {

        }
    } else {
        {

        }
    }
}
