/*
 * Callback for a clicked list item, given its view and position.
 */
package com.briririo.smarthome.comphome.listener

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
