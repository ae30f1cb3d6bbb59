package com.briririo.smarthome.base.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vlog.ViseLog

/**
 * LinearLayoutManager for lists whose data is replaced while a layout is under way (event and
 * message lists refreshed from the network): a layout pass that finds the adapter changed under it
 * (IndexOutOfBoundsException, "Inconsistency detected") is logged instead of ending the app; the
 * next pass lays the new data out.
 */
class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            ViseLog.e(e)
        }
    }
}
