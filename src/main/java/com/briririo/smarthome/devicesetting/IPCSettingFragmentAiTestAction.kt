/*
 * Handles a tap on the AI test entry. It asks CheckAIPackageUtil for the feature status and
 * branches on the returned string. An active plan opens AiTestingActivity, and a family device
 * gets a toast. Any other result posts null to queryCloudFeaturesMD.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.devicesetting.aiservice.aitesting.AiTestingActivity
import com.briririo.smarthome.utils.CheckAIPackageUtil
import com.briririo.smarthome.utils.LoginUtils

internal class IPCSettingFragmentAiTestAction(
    private val fragment: IPCSettingFragment
) : (ProductFeatureModel) -> Unit {

    override fun invoke(productFeatureModel: ProductFeatureModel) {
        // With no device model the left side is null, so this is true only if getUserID also
        // returns null.
        val isLoginUserDevice = (fragment.mDeviceModel?.userId == LoginUtils.getUserID())
        // The status key passed here is "autoTrack", the same key the auto-track action uses.
        when (CheckAIPackageUtil.checkAIFeatureStatus(
            productFeatureModel,
            "autoTrack",
            fragment.mDeviceModel?.pid,
            isLoginUserDevice,
        )) {
            "aiServiceIsUsed" -> AiTestingActivity.startActivity(fragment.requireContext(), fragment.mDeviceModel)
            "isFamilyDevice" -> fragment.showTopToast(fragment.getString(R.string.key_ipcSettings_family_device_no_plan_tip))
            else -> fragment.mSettingViewShareModel?.queryCloudFeaturesMD?.postValue(null)
        }
    }
}
