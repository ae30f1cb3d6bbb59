package com.briririo.smarthome.base.settingitem

// Default click action for created setting item views: does nothing.
internal object CreateItemViewDefaultClickAction : (Any) -> Unit {

    override fun invoke(it: Any) {
    }
}
