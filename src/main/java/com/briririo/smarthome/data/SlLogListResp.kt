package com.briririo.smarthome.data

import java.io.Serializable

/**
 * One page of lock logs, in the page shape the cloud answers with (see EventListModel).
 */
data class SlLogListResp(
    var previous: Int? = null,
    var next: Int? = null,
    var first: Boolean? = null,
    var last: Boolean? = null,
    var current: Int? = null,
    var pageCount: Int? = null,
    var pageSize: Int? = null,
    var total: Int? = null,
    var data: MutableList<SLLogModel>? = null
) : Serializable
