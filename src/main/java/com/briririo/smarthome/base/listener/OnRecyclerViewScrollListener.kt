/*
 * Infinite-scroll trigger for a RecyclerView with a LinearLayoutManager: each scroll compares item
 * counts and asks the subclass for the next page once the list end is visible. A page request
 * blocks further requests until the item count grows, and reset() starts paging over from page 0.
 */
package com.briririo.smarthome.base.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecyclerViewScrollListener(private val linearLayoutManager: LinearLayoutManager):
    RecyclerView.OnScrollListener(){
    private var currentPage = 0
    private var previousTotal = 0
    private var loading = true
    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var firstVisibleItem = 0


    /**
     * 实现 滚动回调
     * totalItemCount为所有的item项，可见项目数visibleItemCount等于列表显示的项数。
     *
     * firstVisibleItem是显示的第一个项的索引（图像顶部）。
     *
     * 找到完成加载回调后，第一个可见项目将意味着我们已经滚过列表底部的项目。
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = linearLayoutManager.itemCount
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val visibleThreshold = firstVisibleItem
        if (loading){
            // Growth means the requested page has arrived; a load that adds no items leaves
            // loading true, so no later page is requested.
            if (totalItemCount > previousTotal){
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Example: 20 items, 5 visible, first visible at 15: 20 - 5 = 15 <= 15, so the next page
        // is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= visibleThreshold){
            currentPage ++
            onLoadMore(currentPage)
            loading = true
        }
    }
    fun reset() {
        currentPage = 0
        previousTotal = 0
        loading = true
    }

    /**
     * loadMore 在内容滚动加载更多
     * currentPage：表示当前滚到的页码。
     */
    abstract fun onLoadMore(currentPage : Int)
}
