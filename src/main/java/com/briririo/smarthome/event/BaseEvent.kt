package com.briririo.smarthome.event

import com.briririo.smarthome.data.DeviceModel

/**
 * Contract between an event host and its pages. Properties with default accessors return null, and
 * their setters ignore the value unless the implementer overrides them (deviceList is read-only here;
 * hosts keep their own mutable list).
 */
interface BaseEvent {

    val eventCenterMainViewModel: EventCenterMainViewModel?

    var isShowLocalCloudTag: Boolean?
        get() = null
        set(value) {}

    val deviceList: List<DeviceModel>?
        get() = null

    fun updateEventEditBarStatus()

    var devicePid: String?
        get() = null
        set(value) {}


    fun updateQueryDate(queryDate: String)

    var defaultQueryCloudOrLocalEvent: String?
        get() = null
        set(value) {}

    fun updateEventEditIconVisibility(enableVisible: Boolean)

    fun quitEditorStatus()

    /**
     * The Boolean result comes from the implementer. The interface itself gives it no meaning.
     */
    fun gotoAssist(cloudStatus:Int? = null,cloudStoreFlag:Int? = null,enableShow: Boolean): Boolean

    fun showEventPlaybackStyleChooseDialog(block: (String) -> Unit)


}
