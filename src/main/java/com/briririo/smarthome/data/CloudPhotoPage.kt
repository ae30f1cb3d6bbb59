/*
 * Holds paging metadata for a cloud photo listing, without the photo items.
 */
package com.briririo.smarthome.data

data class CloudPhotoPage(
    val previous: Int,
    val next: Int,
    val first: Boolean,
    val last: Boolean,
    val current: Int,
    val pageSize: Int,
    val pageCount: Int,
    val total: Int,
    val sortDate: String
)
