/*
 * Builds repositories and view-model factories from the network sources' getInstance() results.
 * Each call creates a new repository and factory, and nothing is cached here.
 */
package com.briririo.smarthome.compaibox

import com.briririo.smarthome.compaibox.factory.AiBoxViewModelFactory
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import com.briririo.smarthome.manager.HomeNetworkSource

class AiBoxInjector {
    companion object{
        fun getDeviceSettingRepository(): AiBoxRespository {
            return AiBoxRespository(DeviceSettingNetworkSource.getInstance())
        }

        fun getDeviceSettingFactory(): AiBoxViewModelFactory {
            return AiBoxViewModelFactory(getDeviceSettingRepository())
        }

        /**
         * This is private, so outside code reaches the child-list repository only through the
         * factory built below.
         */
        private fun getAiBoxChildDeviceListRepository(): AiBoxChildListRepository {
            return AiBoxChildListRepository(HomeNetworkSource.getInstance())
        }

        fun getAiBoxChildDeviceListFactory(): AiBoxChildListFactory {
            return AiBoxChildListFactory(getAiBoxChildDeviceListRepository())
        }
    }

}
