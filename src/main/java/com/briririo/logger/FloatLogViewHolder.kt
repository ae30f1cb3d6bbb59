/*
 * Wraps a RecyclerView row whose view must be a TextView, or the cast throws.
 */
package com.briririo.logger

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FloatLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tv = itemView as TextView
}
