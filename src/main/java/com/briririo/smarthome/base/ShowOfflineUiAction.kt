/*
 * Retry callback for the offline view that marks the fragment online, then loads or replays the
 * setting config.
 */
package com.briririo.smarthome.base

import com.briririo.smarthome.data.feature.GroupFeaturesModel

/**
 * 离线页面点击重新连接时的回调
 */
class ShowOfflineUiAction(private val fragment: BaseDeviceSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateDeviceOnlineStatus(true)
        // If no config is cached, it is requested for the current model; a null model skips this.
        if (fragment.mBaseDeviceSettingViewModel.groupFeaturesModelMD.value == null) {
            fragment.mDeviceModel?.let {
                fragment.mBaseDeviceSettingViewModel.querySettingConfig(it)
            }
        } else {
            fragment.mBaseDeviceSettingViewModel.groupFeaturesModelMD.value?.let {
                fragment.onSettingConfigLoadSuccess(it)
            }
        }
    }
}
