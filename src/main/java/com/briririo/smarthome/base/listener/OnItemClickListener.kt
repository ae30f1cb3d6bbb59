package com.briririo.smarthome.base.listener

import android.view.View

/**
 * Description: 列表 item 点击事件
 */
interface OnItemClickListener {
    /**
     * Position is the adapter index of the clicked item.
     */
    fun onItemClick(view: View , position : Int)
}
