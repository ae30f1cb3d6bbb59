/*
 * Contract for cloud playback operations: fetching a playback URL for an event, deleting or
 * favoriting videos, downloading with or without progress, cancelling a download and releasing
 * resources. Every operation returns Unit and hands its outcome to a callback, so callers read
 * results there rather than from a return value.
 */
package com.briririo.cloudplay.interf

import com.briririo.smarthome.data.PlayBackParamBean

interface CloudPlayRequestInterface {
    /**
     * 请求回放路径
     */
    fun requestCloudPlaybackUrl(
        eventModel: PlayBackParamBean,
        block: (String, String, String) -> Unit
    )

    /**
     * 请求删除事件视频
     */
    fun deleteVideo(pid: String, block: (Boolean) -> Unit)

    /**
     * 删除本地视频
     */
    fun deleteVideo2(pid: String, local: Int, cloud: Int, block: (Boolean) -> Unit)

    /**
     * 将视频设置为收藏视频
     */
    fun setFavoriteVideo(pid: String, isFavorite: Boolean, block: (Boolean) -> Unit)

    /**
     * 下载视频
     */
    fun downLoadVideo(videoPath: String, successBlock: (String) -> Unit)

    /**
     * 双码流下载-实现进度条
     */
    fun downLoadVideo2(videoPath:String, successBlock: (String) -> Unit, downloadingBlock: (Int) -> Unit)

    /**
     * 取消下载
     */
    fun cancelDownload()

    /**
     * 释放资源
     */
    fun releaseResources()
}
