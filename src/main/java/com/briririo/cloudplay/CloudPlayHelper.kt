/*
 * Routes every cloud playback call (playback URL, download, delete, favorite, cancel, release) to
 * one shared CloudPlayDelegate built around CloudPlayRequestImpl. Each public method first runs
 * checkCloudPlayDelegateNull, so callers need no setup call and no fixed order. The delegate is
 * created on first use and never cleared here, so releaseResources leaves it in place for later
 * calls.
 */
package com.briririo.cloudplay

import com.briririo.cloudplay.delegate.CloudPlayDelegate
import com.briririo.cloudplay.impl.CloudPlayRequestImpl
import com.briririo.smarthome.data.PlayBackParamBean

object CloudPlayHelper {
    /**
     * Set only by checkCloudPlayDelegateNull and reused by every later call.
     */
    private var mDelegate: CloudPlayDelegate? = null
    const val DOWNLOAD_ERROR_CODE = -98
    const val INTERRUPT_CODE = -99

    /**
     * 获取云回放播放地址
     * @param eventModel 云回放请求参数
     * @param block 返回播放地址的回调
     */
    @JvmStatic
    fun requestCloudPlaybackUrl2(eventModel: PlayBackParamBean, block: (playbackUrl: String?, state: String, tips: String) -> Unit) {
        checkCloudPlayDelegateNull()
        mDelegate?.requestCloudPlaybackUrl(eventModel, block)
    }

    @JvmStatic
    fun requestCloudPlaybackUrl(eventModel: PlayBackParamBean, block: (code: String, result: String) -> Unit) {
        checkCloudPlayDelegateNull()
        // Adapts to the two-argument callback: the playback URL is dropped, state is passed as
        // code and tips as result.
        mDelegate?.requestCloudPlaybackUrl(eventModel) { _, state, tips ->
            block(state, tips)
        }
    }

    /**
     * 下载播放地址的视频
     * @param videoPath 本地生成的视频文件路径
     * @param block 下载回调
     */
    @JvmStatic
    fun downLoadVideo(videoPath: String, block: (progress: String) -> Unit) {
        checkCloudPlayDelegateNull()
        mDelegate?.downLoadVideo(videoPath, block)
    }

    /**
     * 下载播放地址的视频
     * @param videoPath 本地生成的视频文件路径
     * @param successBlock 下载完成回调
     * @param downloadingBlock 返回下载进度回调
     */
    @JvmStatic
    fun downLoadVideo2(videoPath: String, successBlock: (path: String) -> Unit, downloadingBlock: (progress: Int) -> Unit) {
        // Unlike downLoadVideo, completion and integer progress arrive through separate callbacks.
        checkCloudPlayDelegateNull()
        mDelegate?.downLoadVideo2(videoPath, successBlock, downloadingBlock)
    }

    /**
     * 删除云回放视频
     */
    @JvmStatic
    fun deleteVideo(pid: String, block: (state: Boolean) -> Unit) {
        checkCloudPlayDelegateNull()
        mDelegate?.deleteVideo(pid, block)
    }

    /**
     * 删除云回放视频
     */
    @JvmStatic
    fun deleteVideo2(pid: String, local: Int, cloud: Int, block: (state: Boolean) -> Unit) {
        checkCloudPlayDelegateNull()
        // local and cloud are handed to the delegate unchanged.
        mDelegate?.deleteVideo2(pid, local, cloud, block)
    }

    /**
     * 释放资源
     */
    @JvmStatic
    fun releaseResources() {
        // If nothing has run yet, this builds a delegate just to release it.
        checkCloudPlayDelegateNull()
        mDelegate?.releaseResources()
    }

    /**
     * 取消下载
     */
    @JvmStatic
    fun cancelDownload() {
        checkCloudPlayDelegateNull()
        mDelegate?.cancelDownload()
    }

    /**
     * 拓展功能-标记该告警为收藏/取消收藏告警
     */
    @JvmStatic
    fun setFavoriteVideo(pid: String, isFavorite: Boolean, block: (state: Boolean) -> Unit) {
        checkCloudPlayDelegateNull()
        mDelegate?.setFavoriteVideo(pid, isFavorite, block)
    }

    /**
     * The lock is on the CloudPlayHelper object, so two threads making their first calls at once
     * cannot each build a delegate.
     */
    @Synchronized
    private fun checkCloudPlayDelegateNull() {
        if (mDelegate == null) {
            mDelegate = CloudPlayDelegate(CloudPlayRequestImpl())
        }
    }
}
