/*
 * Handles a tap on the voice-message entry by checking its status under the "voiceMsg" key. In-use
 * opens the reply-voice route with the device and reply type 2. A family device gets a toast. Any
 * other status posts null to queryCloudFeaturesMD.
 */
package com.briririo.smarthome.devicesetting

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.utils.CheckAIPackageUtil
import com.briririo.smarthome.utils.LoginUtils

internal class IPCSettingFragmentVoiceMsgAction(
    private val fragment: IPCSettingFragment
) : (ProductFeatureModel) -> Unit {
    override fun invoke(productFeatureModel: ProductFeatureModel) {
        // With no device model this is true only if getUserID also returns null.
        val isLoginUserDevice = (fragment.mDeviceModel?.userId == LoginUtils.getUserID())
        // The reply type sent is 2, and how it is used is left to the receiving screen.
        // withParcelable requires the device model to be Parcelable.
        when (CheckAIPackageUtil.checkAIFeatureStatus(
            productFeatureModel,
            "voiceMsg",
            fragment.mDeviceModel?.pid,
            isLoginUserDevice,
        )) {
            "aiServiceIsUsed" -> ARouter.getInstance().build("/reply_voice/activity")
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", fragment.mDeviceModel)
                .withInt(
                    "com.briririo.smarthome.common.IntentKey.extra_reply_voice_type",
                    2
                ).navigation()
            "isFamilyDevice" -> fragment.showTopToast(fragment.getString(R.string.key_ipcSettings_family_device_no_plan_tip))
            else -> fragment.mSettingViewShareModel?.queryCloudFeaturesMD?.postValue(null)
        }
    }
}
