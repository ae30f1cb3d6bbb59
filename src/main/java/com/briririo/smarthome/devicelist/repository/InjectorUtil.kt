/*
 * Builds a DeviceListFactory around the shared repository, which is backed by the
 * HomeNetworkSource singleton.
 */
package com.briririo.smarthome.devicelist.repository

import com.briririo.smarthome.manager.HomeNetworkSource

object InjectorUtil {
    //提供使用的repository
    private fun getDeviceListRepository(): DeviceListRepository {
        return DeviceListRepository.getInstance(HomeNetworkSource.getInstance())
    }

    /**
     * 提供在视图中使用的工厂
     */
    fun getDeviceListFactory(): DeviceListFactory {
        // Each call makes a new factory over the same repository.
        val repository = getDeviceListRepository()
        return DeviceListFactory(repository)
    }
}
