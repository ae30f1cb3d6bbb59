package com.briririo.smarthome.compliveview

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.compliveview.VideoToolbarMorePopupView.MoreItemBean
import com.briririo.smarthome.compliveview.VideoToolbarMorePopupView.MoreItemViewHolder
import com.vlog.ViseLog
import kotlin.math.abs
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import org.jetbrains.anko.textColor

class MoreItemAdapter(
    val context: Context,
    private val moreItemHeight: Float
) : RecyclerView.Adapter<MoreItemViewHolder>() {

    /**
     * Backing list, owned by the adapter. dataSource exposes it read-only and it changes only
     * through notifyDataSource.
     */
    private val moreItemSourceData = mutableListOf<MoreItemBean>()
    private var onItemClickBlock: ((View, Int) -> Unit)? = null
    private var onItemLongClickBlock: ((View, Int) -> Unit)? = null
    private var onItemSmoothBlock: ((View, Int) -> Unit)? = null
    private var actionDownY = 0F
    private var isScrolling = false
    /**
     * The RecyclerView that created the holders. The spotlight drag uses it to stop it
     * intercepting touches.
     */
    private var parent: ViewGroup? = null
    var isEnableScorlling = true

    val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    val dataSource: List<MoreItemBean>
        get() = moreItemSourceData

    /**
     * Stores parent so the touch listener in onBindViewHolder can reach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemViewHolder {
        this.parent = parent
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_common_video_toolbar_more_selected,
                parent,
                false
            )
        return MoreItemViewHolder(view)
    }

    override fun getItemCount() = moreItemSourceData.size

    override fun onBindViewHolder(holder: MoreItemViewHolder, position: Int) {
        val moreItemBean = moreItemSourceData[position]
        // Selected state is shown through the container's selector background.
        holder.itemContainer.isSelected = moreItemBean.selected
        val tvItemLabel: String?
        val ivItemSrcDrawableId: Int?

        holder.view.onClick {
            ViseLog.i("onItemClickBlock invoke")
            onItemClickBlock?.invoke(holder.view, position)
        }
        holder.view.onLongClick {
            onItemLongClickBlock?.invoke(holder.view, position)
        }

        // Set after registering the long-click listener, because registering one makes the view
        // long-clickable. As a result, a long press does not fire by default.
        holder.view.isLongClickable = false

        // The colour follows the view's current enabled flag, not moreItemBean.enable.
        if (holder.view.isEnabled) {
            holder.tvItemLabel.textColor =
                ContextCompat.getColor(context, R.color.viewCardSub_titleText_color)
        } else {
            holder.tvItemLabel.textColor =
                ContextCompat.getColor(context, R.color.listItem_contenteText_color_unable)
        }

        // Item ids map to a fixed label and icon. Unknown ids get no label, and the previous icon
        // stays.
        when (moreItemBean.id) {
            0 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_message_box_title)
                ivItemSrcDrawableId = R.drawable.ic_common_video_toolbar_message_selector
            }
            1 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_share_device_title)
                ivItemSrcDrawableId = R.drawable.ic_common_video_toolbar_share_selector
            }
            2 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_ai_setting_title)
                ivItemSrcDrawableId = R.drawable.ic_common_video_toolbar_ai_setting_selector
            }
            3 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_siren_title)
                ivItemSrcDrawableId = R.drawable.ic_common_video_toolbar_siren_selector
            }
            4 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_lock_title)
                ivItemSrcDrawableId = moreItemBean.iconResourceId
            }
            5 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_reply_title)
                ivItemSrcDrawableId = R.drawable.ic_common_video_toolbar_replyvoice_selector
            }
            6 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_floodlight_title)
                ivItemSrcDrawableId = moreItemBean.iconResourceId
            }
            7 -> {
                // Vertical drags on the spotlight item adjust its luminance
                holder.view.setOnTouchListener { _, event ->
                    event?.apply {
                        when (action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Keeps the RecyclerView from taking over the vertical drag as its
                                // own scroll.
                                parent?.requestDisallowInterceptTouchEvent(true)
                                actionDownY = y
                                isScrolling = false
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (isEnableScorlling) {
                                    // For example, with a slop of 8 px, a 5 px move is still a tap
                                    // and a 9 px move starts adjusting the fill.
                                    if (abs(y - actionDownY) >= scaledTouchSlop) {
                                        isScrolling = true
                                    }
                                    if (isScrolling) {
                                        holder.itemContainer.updateVerticalScrollDistance(
                                            x,
                                            y,
                                            actionDownY
                                        )
                                    }
                                }
                            }
                            // Cancel does not report a value or clear isScrolling. A pending drag
                            // offset is committed only on the next ACTION_UP, or discarded by
                            // updateLuminanceValue.
                            MotionEvent.ACTION_CANCEL -> {
                                parent?.requestDisallowInterceptTouchEvent(false)
                                actionDownY = 0F
                            }
                            MotionEvent.ACTION_UP -> {
                                // getCurrentLuminanceValue commits the drag offset, so it is read
                                // once per gesture.
                                if (isScrolling) {
                                    val luminanceValue =
                                        holder.itemContainer.getCurrentLuminanceValue()
                                    onItemSmoothBlock?.invoke(holder.view, luminanceValue)
                                }
                                parent?.requestDisallowInterceptTouchEvent(false)
                                actionDownY = 0F
                            }
                        }
                    }

                    isScrolling
                }

                // Reset the fill when unselected and not loading, or when a re-update is requested
                if (moreItemBean.selected || moreItemBean.iconResourceId == R.drawable.icon_more_item_loading) {
                    if (moreItemBean.reUpdate)
                        holder.itemContainer.updateLuminanceValue(0)
                } else
                    holder.itemContainer.updateLuminanceValue(0)
                // A negative value, or the loading icon, leaves the fill as set above. An
                // unselected item, or one with scrolling disabled, shows an empty fill.
                if (moreItemBean.value >= 0 && moreItemBean.iconResourceId != R.drawable.icon_more_item_loading) {
                    ViseLog.i("update Spotlight LuminanceValue: ${moreItemBean.value}")
                    if (moreItemBean.selected && isEnableScorlling)
                        holder.itemContainer.updateLuminanceValue(moreItemBean.value)
                    else
                        holder.itemContainer.updateLuminanceValue(0)
                }

                tvItemLabel =
                    context.getString(R.string.key_camera_living_component_spotlight_title)
                ivItemSrcDrawableId = moreItemBean.iconResourceId
            }
            8 -> {
                tvItemLabel = context.getString(R.string.key_camera_living_component_face_id_title)
                ivItemSrcDrawableId = R.drawable.ic_common_video_toolbar_face_selector
            }
            else -> {
                tvItemLabel = null
                ivItemSrcDrawableId = null
            }

        }

        // Only ids 0 and 1 show an unread badge. Other holders never change its visibility here.
        if (1 == moreItemBean.id)
            messageUnreadCountController(moreItemBean.unReadCount, holder.tvUnReadCount)

        if (0 == moreItemBean.id)
            messageUnreadCountController(moreItemBean.unReadCount, holder.tvUnReadCount)

        holder.tvItemLabel.text = tvItemLabel
        holder.tvItemLabel.compoundDrawablePadding =
            BaseApplication.mAppContext.resources.getDimension(R.dimen.dp_10).toInt()
        ivItemSrcDrawableId?.apply {
            holder.ivItemSrc.setImageResource(this)
        }
    }

    fun notifyDataSource(
        moreItemSourceData: List<MoreItemBean>,
        block: (isRefresh: Boolean, rowCount: Int) -> Unit
    ) {
        // Row counts are compared before the list is replaced. The block runs before the new data
        // is bound.
        val currentRowCount = getSpanCount(this.moreItemSourceData.size)
        val newRowCount = getSpanCount(moreItemSourceData.size)
        block(currentRowCount != newRowCount, newRowCount)

        this.moreItemSourceData.clear()
        this.moreItemSourceData.addAll(moreItemSourceData)

        notifyDataSetChanged()
    }

    fun notifyDataSource(
        itemBean: MoreItemBean,
        block: (isRefresh: Boolean, rowCount: Int) -> Unit
    ) {
        // A known id is updated in place, and the block is not called, because the size is
        // unchanged.
        for(item: MoreItemBean in moreItemSourceData){
            if(itemBean.id == item.id){
                item.iconResourceId = itemBean.iconResourceId
                item.enable = itemBean.enable
                item.unReadCount = itemBean.unReadCount
                item.selected = itemBean.selected
                item.value = itemBean.value
                item.reUpdate = itemBean.reUpdate
                notifyDataSetChanged()
                return
            }
        }

        // Only ids 4 and 6 can be added singly. Any other unknown id is ignored.
        when (itemBean.id) {
            4 -> {
                val currentRowCount = getSpanCount(this.moreItemSourceData.size)
                this.moreItemSourceData.add(itemBean)
                val newRowCount = getSpanCount(this.moreItemSourceData.size)
                block(currentRowCount != newRowCount, newRowCount)
                notifyDataSetChanged()
            }
            6 -> {
                val currentRowCount = getSpanCount(this.moreItemSourceData.size)
                // Insert at the position of the last siren item
                var index = -1
                for ((i, item) in moreItemSourceData.withIndex()){
                    if(3 == item.id)
                        index = i
                }
                // When the last siren sits at position 0 or is absent, the item is appended at the
                // end.
                if(index > 0)
                    this.moreItemSourceData.add(index, itemBean)
                else
                    this.moreItemSourceData.add(itemBean)

                val newRowCount = getSpanCount(this.moreItemSourceData.size)
                block(currentRowCount != newRowCount, newRowCount)
                notifyDataSetChanged()
            }
        }
    }

    // Number of rows needed for three items per row
    private fun getSpanCount(dataSourceSize: Int) =
        (dataSourceSize / 3).run {
            when (dataSourceSize % 3 > 0) {
                true -> this + 1
                false -> this + 0
            }
        }

    fun setOnItemClickListener(block: (View, Int) -> Unit) {
        onItemClickBlock = block
    }

    fun setOnItemLongClickListener(block: (View, Int) -> Unit) {
        onItemLongClickBlock = block
    }

    fun setOnItemSmoothListener(block: (View, Int) -> Unit) {
        onItemSmoothBlock = block
    }

    private fun messageUnreadCountController(count: String?, tvUnReadCount: TextView) {
        if (null == count) {
            tvUnReadCount.visibility = View.INVISIBLE
        } else if (count.toInt() > 0) {
            if (count.toInt() >= 100) {
                tvUnReadCount.text = "99+"
            } else {
                tvUnReadCount.text = count
            }

            tvUnReadCount.visibility = View.VISIBLE
        }else {
            tvUnReadCount.visibility = View.INVISIBLE
        }
    }
}
