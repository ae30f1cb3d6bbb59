package com.briririo.smarthome.data.family

import java.io.Serializable

/**
 * A picture the cloud offers as a family or scene background (keyWord "family" or "scene");
 * imgPath is what is stored as the background and fetched through api/file/download.
 */
data class RandomImgBean(
    var id: Long = 0,
    var keyWord: String? = null,
    var imgPath: String = "",
    var imgName: String? = null
) : Serializable
