/*
 * Holds the optional child views of either row layout, looked up once when the holder is created.
 */
package com.briririo.smarthome.base.settingitem.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.wiget.CustomSettingItem

class DeviceSettingViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup yields null when the inflated layout lacks that id, which is why the adapters
     * use safe calls.
     */
    val viewLine :View?= itemView.findViewById(R.id.viewLine)
    val ciView :CustomSettingItem?= itemView.findViewById(R.id.itemView)
    val groupTitleView : TextView? = itemView.findViewById(R.id.groupTitleTv)
}
