/*
 * Holds the ability that was sent so the reply handler can copy its values into the per-device
 * cache kept by MKSettingUtil under deviceModel.deviceId. The result reaches the UI as a Boolean
 * on setAiAbilityParamsDataMD. Only onFailure also posts a no-response tip with the code.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * aiAbility属性设置
 */
class SetAiAbilityParamsCallback(
    private val viewModel: DeviceSettingTUTKViewModel,
    val aiAbilityBean: APP_AI_ABILITY
) : BriririoCmdCallback<FWCommonResponse> {
    /**
     * A null or unsuccessful response posts false and leaves the cache as it was. On success the
     * cached ability list is updated to match what was sent.
     */
    override fun onResponse(t: FWCommonResponse?) {
        if (null == t || !t.success()) {
            viewModel.setAiAbilityParamsDataMD.postValue(false)
            // Returning here skips both the cache update and the true post below.
            return
        }
        // The cache is read as an array of APP_AI_ABILITY. If it returns null, nothing is written
        // and true is still posted.
        MKSettingUtil.getAiAbilityInfoList(
            viewModel.deviceModel.deviceId,
            Array<APP_AI_ABILITY>::class.java
        )?.let {
            // An empty cached array is not rewritten.
            if (it.isNotEmpty()) {
                // Every entry whose type matches is updated, including duplicates. Example: cached
                // entries of types 1 and 2, with a sent bean of type 1, enable 1 and duration 30.
                // Only the type-1 entry takes enable 1 and duration 30. If no type matches, the
                // array is stored back unchanged.
                it.forEachIndexed { _, item ->
                    if (item.type == aiAbilityBean.type) {
                        item.enable = aiAbilityBean.enable
                        item.duration = aiAbilityBean.duration
                    }
                }
                // The entries were changed in place inside the array. Writing the array back as a
                // mutable list stores those changes under the same device id.
                MKSettingUtil.putAiAbilityInfoList(
                    viewModel.deviceModel.deviceId,
                    it.toMutableList()
                )
            }
        }
        viewModel.setAiAbilityParamsDataMD.postValue(true)
    }

    /**
     * The cache is not touched here.
     */
    override fun onFailure(code: Int) {
        viewModel.setAiAbilityParamsDataMD.postValue(false)
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:${code}"
        )
    }
}
