/*
 * Mutable recording state: status, duration, frame timestamp, muxer id, and the output file as a
 * path and a Uri.
 */
package com.briririo.smarthome.compliveview.data

import android.net.Uri

data class MediaRecordBean(
    //录制状态
    var recordStatus: Long = 1L,
    //录制时长
    var recordTime: Int = 0,
    //当前时间戳毫秒数
    var frameTimeInMills:Int = 0,
    //解析器id
    var meidaMuxer: Long? = null,
    //录制的视频路径
    var filePath: String? = null,
    var uri: Uri? = null
)
