package com.briririo.smarthome.event.repository

import com.briririo.smarthome.manager.EventCenterNetWorkSource
import com.briririo.smarthome.manager.HomeNetworkSource

/**
 * Connects each repository to its network source and wraps it in a factory, so callers get a ready
 * factory from one call.
 */
object InjectorUtil {

    fun getEventCenterRepository(): EventCenterRepository {
        return EventCenterRepository.getInstance(EventCenterNetWorkSource.instance)
    }

    /**
     * Every call builds a new factory, but the repository inside it is always the shared
     * singleton.
     */
    fun getEventCenterModelFactory(): EventCenterFactory {
        return EventCenterFactory(getEventCenterRepository())
    }

    fun getCloudServiceRepository(): CloudServiceRepository {
        return CloudServiceRepository.getInstance(HomeNetworkSource.getInstance())
    }

    fun getCloudServiceModelFactory(): CloudServiceFactory {
        return CloudServiceFactory(getCloudServiceRepository())
    }



}
