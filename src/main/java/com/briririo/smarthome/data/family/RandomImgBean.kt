package com.briririo.smarthome.data.family

/**
 * One of the cloud's default pictures for a family or scene background: where it is (imgPath).
 */
data class RandomImgBean(var imgPath: String? = null)
