/*
 * Menu entry; icon may be null, badge and selection flags default false.
 */
package com.briririo.smarthome.comphome.model

import android.graphics.drawable.Drawable

data class MenuItem(
    var itemName: String,
    var icon: Drawable?,
    var menu: Int,
    var showHotPoint: Boolean = false,
    var isSelect: Boolean = false
)
