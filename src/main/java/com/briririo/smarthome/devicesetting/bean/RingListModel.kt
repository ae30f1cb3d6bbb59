/*
 * Holds one ring list entry's mutable fields, each with a default.
 */
package com.briririo.smarthome.devicesetting.bean

class RingListModel(var name: String? = null, var isCheck: Boolean = false, var isPlaying: Boolean = false, var time: Int = 0, var resid: Int? = null)
