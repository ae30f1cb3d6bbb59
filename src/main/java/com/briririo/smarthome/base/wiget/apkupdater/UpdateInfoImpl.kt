package com.briririo.smarthome.base.wiget.apkupdater

/**
 * What is known about the newest package: where to download it and how to check it.
 */
data class UpdateInfoImpl(
    val url: String?,
    val versionCode: Int,
    val versionName: String?,
    val isForce: Boolean,
    val title: String?,
    val updateContent: String?,
    val signatureType: SignatureType?,
    val signature: String?
)
