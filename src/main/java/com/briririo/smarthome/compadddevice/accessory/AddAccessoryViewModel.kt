/*
 * Holds the accessory ID, model code and chosen name shared between the add-accessory screens, and
 * lists the session's gateways that can take accessories.
 */
package com.briririo.smarthome.compadddevice.accessory

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel

class AddAccessoryViewModel : BaseViewModel() {

    var accessoryID: String? = null

    var mModelCode: String? = null

    var mDeviceName:String?=null

    fun queryGatewayAdapter(): MutableList<DeviceModel> {
        val list = Session.getGatewayDeviceList()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Entries with either model code are removed in place through the iterator, which
            // avoids a concurrent-modification error while looping. The list Session returned is
            // then handed back.
            if (item.modelCode == "010601" || item.modelCode == "011001")
                iterator.remove()
        }
        return list
    }
}
