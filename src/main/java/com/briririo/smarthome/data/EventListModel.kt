/*
 * Holds one page of events with its paging data and EventModel list; as a data class, equals,
 * hashCode and copy use all ten constructor properties, while toString is overridden with the
 * label EventListBean.
 */
package com.briririo.smarthome.data

import java.io.Serializable

data class EventListModel constructor(
    var previous: Int? = null,
    var next: Int? = null,
    var first: Boolean? = null,
    var last: Boolean? = null,
    var current: Int? = null,
    var pageCount: Int? = null,
    var pageSize: Int? = null,
    var total: Int? = null,
    var sortDate: String? = null,
    var data: MutableList<EventModel>? = null
) : Serializable {
    override fun toString(): String {
        return "EventListBean(current=$current, first=$first, last=$last, next=$next, pageCount=$pageCount, pageSize=$pageSize, previous=$previous, sortDate=$sortDate, total=$total, data=$data)"
    }
}
