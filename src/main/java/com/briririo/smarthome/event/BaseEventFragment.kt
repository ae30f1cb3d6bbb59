/*
 * Requires each event fragment to implement updates for read and star state, device status, labels
 * and removal by pid, plus hooks for edit mode, select-all, deletion, network changes and refresh.
 * isFirstLoad starts true, is public and mutable, and nothing here changes it.
 */
package com.briririo.smarthome.event

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.event.EventLabelBean

abstract class BaseEventFragment:BaseFragment() {

    var isFirstLoad = true

    abstract fun updateReadAndStar(eventPid: String,star: Int)

    abstract fun updateDeviceLabel(
        deviceModel: DeviceModel,
        deviceStatus: Int)

    abstract fun removeEventByPid(eventPid: String)

    abstract fun updateLabel(
        loadLabelCode: Int,
        list: MutableList<EventLabelBean>
    )

    abstract fun enableEdit(enable: Boolean)

    abstract fun getSelectedAllStatus(block: ((Boolean) -> Unit)?)

    abstract fun enableSelectedAll(block: ((Boolean) -> Unit)?)

    abstract fun deleteEvent()

    abstract fun netWorkChange(isAvailable: Boolean)

    abstract fun refreshEventData(enableShowLoading: Boolean)
}
