/*
 * Puts space pixels below every item, the last one included, and leaves the other sides of outRect
 * unchanged.
 */
package com.briririo.smarthome.comphome.familylist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gap below each family card of the family list.
 */
class FamilyListItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
