/*
 * Groups device, family and event-center calls behind one shared HomeNetworkSource, each suspend
 * method forwarding its arguments to one of three service objects and returning what await()
 * yields. The methods use expression bodies, so each return type is inferred from the matching
 * service method, and changing a service signature changes the public type here without any edit
 * to this file. getInstance hands out the single instance, so the three service objects are built
 * once, on first use.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.api.RequestMangerImpl
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceService
import com.briririo.smarthome.network.api.EventCenterService
import com.briririo.smarthome.network.api.FamilyService

class HomeNetworkSource private constructor() : BaseNetworkSource(), RequestMangerImpl {


    /**
     * Device listing, invitation, cloud, deletion and trial-service calls go through
     * deviceService; familyService handles the family list, the default family and family
     * invitation checks.
     */
    private var deviceService = ServiceCreator.create<DeviceService>()
    private var familyService = ServiceCreator.create<FamilyService>()

    /**
     * Event-center calls take a HashMap of String to Any, so updateCollectionStatus and
     * deleteEvent copy their String maps into a new HashMap before passing them on; the caller's
     * own map is not handed over.
     */
    private val eventCenterService = ServiceCreator.create<EventCenterService>()

    override fun cancel() {

    }

    suspend fun getAllDeviceByType(type: String, invitationFlag: String) =
        deviceService.getAllDeviceByType(type,invitationFlag).await()

    suspend fun getFamilyList() =
        familyService.getFamilyList().await()

    suspend fun setDefaultFamily(familyId: String) =
        familyService.setDefaultFamily(familyId).await()

    suspend fun setCancelDefaultFamily(token:String) =
        familyService.setCancelDefaultFamily(token).await()

    suspend fun getHomeFamilyInfo() =
        familyService.getHomeFamilyInfo().await()

    suspend fun checkFamilyInvite(requestParams: Map<String, String>) =
        familyService.checkFamilyInvite(requestParams).await()

    suspend fun getFamilyDevice(requestParams: Map<String, String>) =
        deviceService.getFamilyDevice(requestParams).await()

    suspend fun getPersonDevice(requestParams: Map<String, String>) =
        deviceService.getPersonDevice(requestParams).await()

    suspend fun checkInvitation(requestParams: Map<String, String>) =
        deviceService.checkInvitation(requestParams).await()

    suspend fun awsAuthInterface(requestParams: Map<String, String>) =
        deviceService.awsAuthInterface(requestParams).await()

    suspend fun getCloudPlayerUrl(requestParams: Map<String, String>) =
        deviceService.getCloudPlayerUrl(requestParams).await()

    /*
    * 设置事件的智能收藏状态
    * */
    suspend fun updateCollectionStatus(requestParam: Map<String, String>) =
        eventCenterService.updateCollectionStatus(HashMap<String, Any>(requestParam)).await()

    /*
    * 删除事件
    * */
    suspend fun deleteEvent(requestParam: Map<String, String>) =
        eventCenterService.deleteEvent(HashMap<String, Any>(requestParam)).await()

     /*
    * 删除逗留时间戳
    * */
    suspend fun deleteCloudData(requestParams: Map<String, String>) =
        deviceService.deleteCloudData(requestParams).await()

     /*
    * 查询试用服务
    * */
    suspend fun queryTrailService() =
        deviceService.queryTrailService().await()

     /*
    * 提交试用服务
    * */
    suspend fun submitTrailService(requestParam: Map<String, String>) =
        deviceService.submitTrailService(requestParam).await()

    companion object {
        private var network: HomeNetworkSource? = null

        //单例
        fun getInstance(): HomeNetworkSource {
            // The outer check avoids locking once the instance exists; the inner check, made while
            // holding the class lock, keeps two threads that both saw null from each creating a
            // HomeNetworkSource.
            if (network == null) {
                synchronized(HomeNetworkSource::class.java) {
                    if (network == null) {
                        network = HomeNetworkSource()
                    }
                }
            }
            return network!!
        }
    }
}
