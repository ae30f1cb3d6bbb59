/*
 * Immutable record of one cloud photo, holding its file and thumbnail paths.
 */
package com.briririo.smarthome

data class CloudPhotoBean(
    val dt: String,
    val tm: String,
    val filePath: String, // 文件路径
    val smallPath: String,// 缩略图路径
    val pid: String,
    val readType: String // 读取方式
)
