/*
 * Adds space pixels of top offset to every field whose adapter position is above 0, so the first
 * field stays flush; NO_POSITION (-1) views get no gap.
 */
package com.briririo.smarthome.compfamily.member

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gap between the account fields of the invitation form (above every field but the first).
 */
class MemberEditTextItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
