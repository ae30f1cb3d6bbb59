/*
 * Opens the AI recognition screen for a chosen product feature, using the bound fragment's context
 * and its current mDeviceModel.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.devicesetting.aiservice.recognition.AiRecognitionActivity

internal class IPCSettingFragmentAiServiceAction(
    private val fragment: IPCSettingFragment
) : (ProductFeatureModel) -> Unit {

    override fun invoke(productFeatureModel: ProductFeatureModel) {
        // requireContext throws if the fragment is detached, so invoke must run while it is
        // attached.
        val context = fragment.requireContext()
        AiRecognitionActivity.startActivity(context, fragment.mDeviceModel, productFeatureModel)
    }
}
