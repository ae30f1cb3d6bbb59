/*
 * Hands out ViewModel factories for the device-setting screens. Each factory is built around a
 * repository taken from that repository's getInstance, called with the matching network source's
 * getInstance. The device-setting, event-notification and work-mode factories all get their
 * repository from getDeviceSettingRepository. The upload-file and safety-guideline factories use
 * their own repository and network source, and the FaceID factory takes no arguments.
 */
package com.briririo.smarthome.devicesetting.repository

import com.briririo.smarthome.base.wiget.uploadfile.UploadFileModelFactory
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.devicesetting.deviceinformation.OuterDoorBellSafetyGuidelineRepository
import com.briririo.smarthome.devicesetting.guide.workmode.WorkModeFactory
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import com.briririo.smarthome.manager.UploadFileNetworkSource
import com.briririo.smarthome.manager.UserCenterNetworkSource
import com.briririo.smarthome.repository.DeviceSettingRepository

object InjectorUtil {

    /**
     * DeviceSettingViewModel 相关Factory
     */

    /**
     * Repository 依赖属于ViewModel的自己初始化
     */
    fun getDeviceSettingRepository(): DeviceSettingRepository {
        // Every factory getter that needs this repository calls it anew. Whether those factories
        // share one repository depends on what getInstance returns.
        return DeviceSettingRepository.getInstance(
            DeviceSettingNetworkSource.getInstance())
    }

    fun getDeviceSettingFactory(): DeviceSettingFactory {
        return DeviceSettingFactory(getDeviceSettingRepository())
    }

    /**
     * UploadFileViewModel 相关Factory
     */


    /**
     * Repository 依赖属于ViewModel的自己初始化
     */
    private fun getUploadFileRepository(): UploadFileRepository {
        // This getter is private, unlike the other repository getters, so this repository is
        // reached only through getUploadFileFactory.
        return UploadFileRepository.getInstance(
            UploadFileNetworkSource.getInstance())
    }


    fun getUploadFileFactory(): UploadFileModelFactory {
        return UploadFileModelFactory(getUploadFileRepository())
    }

    /**
     * OuterDoorBellSafetyGuidelineViewModel 相关Factory
     */


    /**
     * Repository 依赖属于ViewModel的自己初始化
     */
    fun getOuterDoorBellSafetyGuidelineRepository(): OuterDoorBellSafetyGuidelineRepository {
        return OuterDoorBellSafetyGuidelineRepository.getInstance(
            UserCenterNetworkSource.getInstance())
    }


    fun getOuterDoorBellSafetyGuidelineFactory(): OuterDoorBellSafetyGuidelineFactory {
        return OuterDoorBellSafetyGuidelineFactory(getOuterDoorBellSafetyGuidelineRepository())
    }

    /**
     * EventNotificationViewModel 相关Factory
     */
    fun getEventNotificationFactory(): EventNotificationFactory {
        return EventNotificationFactory(getDeviceSettingRepository())
    }



    fun getWorkModeFactory(): WorkModeFactory {
        return WorkModeFactory(getDeviceSettingRepository())
    }

    fun getFaceIDFactory(): FaceIDFactory {
        // No repository is injected into this factory, unlike the others.
        return FaceIDFactory()
    }

}
