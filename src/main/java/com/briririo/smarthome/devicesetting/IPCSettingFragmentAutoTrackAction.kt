/*
 * Handles a tap on the auto-tracking entry. It checks the "autoTrack" feature status, passing
 * whether the device belongs to the logged-in user. In-use opens AiAutoTrackingActivity, and a
 * family device gets a toast.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.devicesetting.aiservice.autotracking.AiAutoTrackingActivity
import com.briririo.smarthome.utils.CheckAIPackageUtil
import com.briririo.smarthome.utils.LoginUtils

internal class IPCSettingFragmentAutoTrackAction(
    private val fragment: IPCSettingFragment
) : (ProductFeatureModel) -> Unit {

    override fun invoke(productFeatureModel: ProductFeatureModel) {
        // Compares the device owner with the logged-in user.
        val isLoginUserDevice = (fragment.mDeviceModel?.userId == LoginUtils.getUserID())
        // Any string other than the two named ones, including unknown values, posts null to
        // queryCloudFeaturesMD for its observer.
        when (CheckAIPackageUtil.checkAIFeatureStatus(
            productFeatureModel,
            "autoTrack",
            fragment.mDeviceModel?.pid,
            isLoginUserDevice,
        )) {
            "aiServiceIsUsed" -> AiAutoTrackingActivity.startActivity(fragment.requireContext(), fragment.mDeviceModel)
            "isFamilyDevice" -> fragment.showTopToast(fragment.getString(R.string.key_ipcSettings_family_device_no_plan_tip))
            else -> fragment.mSettingViewShareModel?.queryCloudFeaturesMD?.postValue(null)
        }
    }
}
