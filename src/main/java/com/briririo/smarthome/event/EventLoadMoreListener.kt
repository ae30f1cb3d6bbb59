/*
 * Scroll listener that drives paging and the refresh-enabled state for the event list.
 */
package com.briririo.smarthome.event

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.listener.OnRecyclerViewScrollListener

class EventLoadMoreListener(private val efn: EventFragmentNew, manager: LinearLayoutManager) :
    OnRecyclerViewScrollListener(manager) {
    override fun onLoadMore(currentPage: Int) {
        // Requests the page after the one the base listener reports; for example, page 2 leads to
        // a query for page 3.
        efn.currentQueryPage = currentPage + 1
        efn.queryEvent()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Reads the list's own layout manager on every scroll. A manager that is not linear gives
        // position 0, which then feeds refreshEnable.
        val manager =
            efn.view!!.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventListNewEventContainer)
                .layoutManager as? LinearLayoutManager
        efn.setFirstCompletelyVisibleItemPosition(manager?.findFirstCompletelyVisibleItemPosition() ?: 0)
        efn.refreshEnable()
    }
}
