/*
 * Holds one list entry's key, name, checked and playing flags, a time and an optional resource id.
 */
package com.briririo.smarthome.comphome.appsetting.ringnotification.model

class RingListModel (
    var key: String? = null,
    var name: String? = null,
    var isCheck: Boolean = false,
    var isPlaying: Boolean = false,
    var time: Int = 0,
    var resid: Int? = null
) {

}
