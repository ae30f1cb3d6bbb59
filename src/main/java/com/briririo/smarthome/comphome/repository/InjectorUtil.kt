/*
 * Wires network sources to repositories, and repositories to view-model factories, for the
 * home-related screens. Private getters get each repository from its getInstance method, given the
 * matching network source from that source's own getInstance. Public getters pass those
 * repositories into a new factory object on every call, so factories are not cached here. Several
 * factories can receive the same HomeRepository or UserCenterRepository, depending on how those
 * getInstance methods behave.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.comphome.familylist.FamilyListFactory
import com.briririo.smarthome.comphome.feedback.FeedbackFactory
import com.briririo.smarthome.comphome.home.HomeModelFactory
import com.briririo.smarthome.comphome.home.HomeShareModelFactory
import com.briririo.smarthome.comphome.scene.SceneListFactory
import com.briririo.smarthome.manager.AddDeviceNetworkSource
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import com.briririo.smarthome.manager.HomeNetworkSource
import com.briririo.smarthome.manager.MaterialNetworkSource
import com.briririo.smarthome.manager.SceneNetworkSource
import com.briririo.smarthome.manager.UpdateNetworkSource
import com.briririo.smarthome.manager.UploadFileNetworkSource
import com.briririo.smarthome.manager.UserCenterNetworkSource
import com.briririo.smarthome.repository.DeviceSettingRepository

object InjectorUtil {
    private fun getAddDeviceRepository() =
        AddDeviceRepository.getInstance(AddDeviceNetworkSource.getInstance())

    private fun getUpdateRepository() =
        UpdateRepository.getInstance(UpdateNetworkSource.getInstance())

    /**
     * HomeRepository takes four network sources: home, scene, update and material.
     * getHomeShareModelFactory, getHomeModelFactory and getFamilyListFactory all build on it.
     */
    private fun getHomeRepository(): HomeRepository {
        return HomeRepository.getInstance(
            HomeNetworkSource.getInstance(),
            SceneNetworkSource.getInstance(),
            UpdateNetworkSource.getInstance(),
            MaterialNetworkSource.getInstance()
        )
    }

    fun getHomeShareModelFactory() = HomeShareModelFactory(getHomeRepository())

    fun getHomeModelFactory() = HomeModelFactory(getHomeRepository())

    //上传file服务
    private fun getUploadFileRepository() =
        UploadFileRepository.getInstance(UploadFileNetworkSource.getInstance())

    private fun getUserCenterRepository() =
        UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance())

    /**
     * The feedback factory needs two repositories: user center and file upload.
     */
    fun getFeedbackFactory() =
        FeedbackFactory(getUserCenterRepository(), getUploadFileRepository())

    fun getFamilyListFactory() = FamilyListFactory(getHomeRepository())

    fun getUserCenterFactory() = UserCenterFactory(getUserCenterRepository())

    /**
     * The scene repository is built inline here, with no private getter of its own.
     */
    fun getSceneListFactory() =
        SceneListFactory(SceneRepository.getInstance(SceneNetworkSource.getInstance()))

    private fun getDeviceSettingRepository() =
        DeviceSettingRepository.getInstance(DeviceSettingNetworkSource.getInstance())

    /**
     * This factory uses DeviceSettingRepository, which is imported from
     * com.briririo.smarthome.repository rather than this package.
     */
    fun getEventNotificationRingFactory() =
        EventNotificationRingFactory(getDeviceSettingRepository())
}
