/*
 * Builds the repositories and view-model factories for the live view and OTA screens, taking each
 * network source from its own shared accessor. Each factory method creates a new factory, wrapping
 * the given DeviceModel where one is needed, and gets its repository through that repository's
 * getInstance.
 */
package com.briririo.smarthome.compliveview.repository

import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.manager.AegisNetworkSource
import com.briririo.smarthome.manager.DoorBellMainNetWorkSource
import com.briririo.smarthome.manager.EventCenterNetWorkSource

object InjectorUtil {

    fun getDoorbellLiveViewRepository(): DoorbellLiveViewRepository {
        // Because DoorbellLiveViewRepository keeps its first instance, the source passed here only
        // matters on the first call.
        return DoorbellLiveViewRepository.getInstance(AegisNetworkSource.getInstance())
    }

    fun getDoorbellLiveViewModelFactory(mDeviceModel: DeviceModel): DoorbellLiveViewFactory {
        return DoorbellLiveViewFactory(mDeviceModel,getDoorbellLiveViewRepository())
    }

    fun getCheckOtaUpdateRepository(): CheckOtaUpdateRepository{
        return CheckOtaUpdateRepository.getInstance(DoorBellMainNetWorkSource.instance)
    }

    fun getCheckOtaUpdateFactory(): CheckOtaUpdateFactory{
        return CheckOtaUpdateFactory(getCheckOtaUpdateRepository())
    }

    fun getDoorbellNetWorkRepository(): LiveViewNetWorkRepository{
        return LiveViewNetWorkRepository.getInstance(AegisNetworkSource.getInstance(),
            DoorBellMainNetWorkSource.instance, EventCenterNetWorkSource.instance)
    }

    fun getDoorbellNetWorkFactory(mDeviceModel: DeviceModel): LiveViewNetWorkFactory{
        return LiveViewNetWorkFactory(mDeviceModel,getDoorbellNetWorkRepository())
    }


}
