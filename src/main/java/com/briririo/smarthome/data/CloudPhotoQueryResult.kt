/*
 * Carries the same paging fields as CloudPhotoPage plus the mutable list of CloudPhotoBean items
 * for that page.
 */
package com.briririo.smarthome.data

import com.briririo.smarthome.CloudPhotoBean

data class CloudPhotoQueryResult(

    val previous: Int,
    val next: Int,
    val first: Boolean,
    val last: Boolean,
    val current: Int,
    val pageSize: Int,
    val pageCount: Int,
    val total: Int,
    val sortDate: String,
    var data: MutableList<CloudPhotoBean>


)
