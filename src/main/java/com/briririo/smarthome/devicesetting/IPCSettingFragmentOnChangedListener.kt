/*
 * Dialog OK listener whose right-button handler does nothing.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.smarthome.base.listener.OnDialogOkListener

class IPCSettingFragmentOnChangedListener : OnDialogOkListener {
    override fun rightButton() {

    }
}
