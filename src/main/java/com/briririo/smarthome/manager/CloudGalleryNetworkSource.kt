/*
 * Builds request maps for the event-center service to page through cloud gallery snapshots and to
 * delete photos, adding the stored token to each request. Unlike the singleton sources, every
 * instance of this class creates its own service object.
 */
package com.briririo.smarthome.manager

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.CloudPhotoQueryResult
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.EventCenterService
import com.briririo.utils.CalendarUtil

/**
 * = = 云相册相关网络请求类
 * 1. 获取云相册照片列表
 * 2. 删除云相册照片
 */
class CloudGalleryNetworkSource : BaseNetworkSource() {
    private val eventCenterService = ServiceCreator.create(EventCenterService::class.java)

    /**
     * - function : 获取ipc缩略图
     * - params : pageSize 每页数量，pageIndex 当前页码
     */
    suspend fun getIpcSnapshots(pageSize: Int, pageIndex: Int):
            BaseResult<CloudPhotoQueryResult> {
        val map: MutableMap<String, Any> = HashMap()
        // A missing token is sent as an empty string rather than leaving the key out.
        map["token"] = MKDataUtil.getToken() ?: ""
        // The offset in minutes is the time zone value times 60, so a value of 8 gives 480.
        map["timeZoneOffsetMinutes"] =
            ((CalendarUtil.getTimeZone()) * 60)
        map["pageSize"] = pageSize
        map["pageCurrent"] = pageIndex

        return await(eventCenterService
                .getIpcSnapshots(map))
    }

    /**
     * - function : 根据照片id删除照片[多张]
     * - params : photoIds 照片id，可为多张
     */
    suspend fun deletePhoto(photoIds: String): BaseResult<String> {

        val map: MutableMap<String, String> = HashMap()
        map["token"] = MKDataUtil.getToken() ?: ""
        // All the ids travel in one string under pids, using whatever separator the caller chose.
        map["pids"] = photoIds

        return await(eventCenterService.deletePhotosById(map))
    }

}
