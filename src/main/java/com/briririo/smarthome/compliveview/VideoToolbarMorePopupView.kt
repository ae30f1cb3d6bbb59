/*
 * Shows a bottom-anchored dialog with a three-column grid of extra video-toolbar items. The
 * constructor runs build(), which sets up the window, a RecyclerView with a GridLayoutManager, a
 * GridViewDecoration and a MoreItemAdapter, and routes the adapter's click, long-click and smooth
 * callbacks to blocks set later through the setters. popUp() builds the item list from the model
 * code, the device version, ModelCodeUtil and Session, hands it to the adapter and shows the
 * dialog. The notify methods send single MoreItemBean updates to the adapter, which calls back
 * updateParentHeight() to adjust the decoration's spanCount and the grid's height.
 */
package com.briririo.smarthome.compliveview

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import org.jetbrains.anko.sdk27.coroutines.onClick

class VideoToolbarMorePopupView : Dialog {

    /**
     * These callbacks start null and are read only when the adapter fires, so setting them before
     * or after popUp() makes no difference.
     */
    private var onItemClickBlock: ((View?, Int) -> Unit)? = null
    private var onItemLongClickBlock: ((View?, Int) -> Unit)? = null
    private var onItemSmoothBlock: ((View?, Int) -> Unit)? = null
    private var moreItemSelectedAdapter: MoreItemAdapter? = null

    private var columnCount = 3
    /**
     * 20dp converted with the system display metrics, so at density 3 this is 60px.
     */
    private var columnSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        20F,
        Resources.getSystem().displayMetrics
    ).toInt()

    //width : height = 7 : 8
    private var itemAspectRatio: Float = 0.875f
    /**
     * Filled in by build() as one cell's width divided by itemAspectRatio: with a 1080px screen
     * and 60px spacing, (1080 - 60 * 4) / 3 = 280 wide, and 280 / 0.875 = 320 high.
     */
    var moreItemHeight: Float = 0F
    var moreItemContainer: RecyclerView? = null
    var decoration: GridViewDecoration? = null

    /**
     * id holds one of the MORE_ITEM_* constants; the notify methods build beans that set only the
     * id plus the changed fields, leaving every other field at its constructor default.
     */
    class MoreItemBean {
        val id: Int
        var unReadCount: String? = null
        var iconResourceId: Int? = null
        var selected: Boolean = false
        var enable: Boolean = true
        var value: Int = -1 //current status.
        var reUpdate: Boolean = false

        constructor(
            id: Int,
            unReadCount: String? = null,
            iconResourceId: Int? = null,
            selected: Boolean = false,
            enable: Boolean = true,
            value: Int = -1,
            reUpdate: Boolean = false
        ) {
            this.id = id
            this.enable = enable
            this.unReadCount = unReadCount
            this.iconResourceId = iconResourceId
            this.reUpdate = reUpdate
            this.selected = selected
            this.value = value
        }
    }

    class MoreItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvUnReadCount: TextView = view.findViewById(R.id.tvItemCommonVideoToolbarMoreSelectedUnReadCount)
        val tvItemLabel: TextView = view.findViewById(R.id.tvItemCommonVideoToolbarMoreSelectedItemLabel)
        val ivItemSrc: ImageView = view.findViewById(R.id.ivItemCommonVideoToolbarMoreSelectedItemSrc)
        val itemContainer: SmoothVariableBgView = view.findViewById(R.id.clItemCommonVideoToolbarMoreSelectedContainer)
    }


    /**
     * The order of the checks sets the order of the grid. The siren item is always added, and
     * share is added only outside personal mode, so in personal mode with a model that passes no
     * check the list is just [SIREN].
     */
    private fun initMoreSelectedDataSource(modelCode: String?, deviceVersion: String?): List<MoreItemBean> {
        val ret = mutableListOf<VideoToolbarMorePopupView.MoreItemBean>()
        if (!Session.isPersonalMode()) {
            ret.add(MoreItemBean(MORE_ITEM_SHARE))
        }
        //supports special message board
        if (ModelCodeUtil.Function.isSupportMessage(modelCode)) {
            ret.add(MoreItemBean(MORE_ITEM_MESSAGE))
        }
        //IPC AI SETTING.
        if (ModelCodeUtil.Setting.isSupportAiContainer(modelCode ?: "", deviceVersion)) {
            ret.add(MoreItemBean(MORE_ITEM_AI_SETTING))
        }
        if (ModelCodeUtil.Function.isSupportSpotLight(modelCode)) {
            ret.add(MoreItemBean(MORE_ITEM_SPOT_LIGHT))
        }
        ret.add(MoreItemBean(MORE_ITEM_SIREN))//ipc siren
        if (ModelCodeUtil.Function.isSupportReplyVoice(modelCode)) {
            ret.add(MoreItemBean(MORE_ITEM_REPLY))
        }
        if (ModelCodeUtil.Function.isSupportFaceRecord(modelCode, deviceVersion)) {
            ret.add(MoreItemBean(MORE_ITEM_FACE))
        }
        return ret
    }


    /**
     * build() runs here, so the container, decoration and adapter exist before any popUp() or
     * notify call.
     */
    constructor(context: Context) : super(context) {
        build()
    }

    private fun build() {
        // The content view has to be set before the findViewById calls below can find the close
        // button and the grid.
        setContentView(R.layout.layout_video_toolbar_more_item_selected_dialog)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        // Color 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        val params = window?.attributes
        params?.dimAmount = 0.3f
        window?.attributes = params

        findViewById<TextView>(R.id.tvLayoutGridViewItemSelectedDialogClose)?.onClick { dismiss() }

        moreItemContainer = findViewById<RecyclerView>(R.id.rcLayoutGridViewItemSelectedDialog)
        val layoutManager = GridLayoutManager(context, columnCount, LinearLayoutManager.VERTICAL, false)
        // The subtraction leaves room for columnSpace on both outer edges and on the inner gaps,
        // which matches the container width set below minus the decoration's offsets.
        moreItemHeight =
            (BaseApplication.sScreenWidth - columnSpace * (columnCount + 1)) / columnCount.toFloat() / itemAspectRatio
        decoration = GridViewDecoration(columnSpace, columnCount)
        moreItemContainer?.addItemDecoration(decoration!!)
        moreItemContainer?.layoutManager = layoutManager
        val layoutParams = moreItemContainer?.layoutParams
        // Each cell gets a third of this width minus the 2/3 space the decoration takes per item;
        // with 1080px and 60px that is 960 / 3 - 40 = 280, the width used for moreItemHeight.
        layoutParams?.width = BaseApplication.sScreenWidth - columnSpace * 2
        moreItemContainer?.layoutParams = layoutParams
        moreItemSelectedAdapter =
            MoreItemAdapter(context, moreItemHeight)
        moreItemContainer?.adapter = moreItemSelectedAdapter
        // The lambdas read the current block each time they run, so later setter calls take effect
        // without rebinding the adapter.
        moreItemSelectedAdapter?.setOnItemClickListener { view, position ->
            onItemClickBlock?.invoke(view, position)
        }
        moreItemSelectedAdapter?.setOnItemLongClickListener { view, position ->
            onItemLongClickBlock?.invoke(view, position)
        }
        moreItemSelectedAdapter?.setOnItemSmoothListener { view, position ->
            onItemSmoothBlock?.invoke(view, position)
        }
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        // These are applied after super.show(), so the dialog spans the full width and fits its
        // content height.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    /**
     * Fills the grid with the items the device supports and shows the dialog.
     */
    fun popUp(modelCode: String?, deviceVersion: String?) {
        moreItemSelectedAdapter?.let { adapt ->
            adapt.isEnableScorlling = modelCode != "011101"
            // The list is rebuilt on every popUp(), so what the device supports is checked again
            // each time the dialog opens.
            adapt.notifyDataSource(initMoreSelectedDataSource(modelCode, deviceVersion), this@VideoToolbarMorePopupView::updateParentHeight)
        }
        show()
    }

    /**
     * When update is false nothing changes. Otherwise spanCount goes to the decoration, and a
     * value below 2 fixes the grid to two item heights (640px in the example above) instead of
     * wrapping its content.
     */
    internal fun updateParentHeight(update: Boolean, spanCount: Int) {
        val layout = moreItemContainer?.layoutParams
        if (update) {
            decoration?.let {
                it.spanCount = spanCount
            }
            if (spanCount < 2) {
                layout?.height = (moreItemHeight * 2).toInt()
                moreItemContainer?.layoutParams = layout
            } else {
                layout?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                moreItemContainer?.layoutParams = layout
            }
        }
    }

    fun getDataSource(): List<MoreItemBean>? {
        // Returns null only when the adapter is null.
        return moreItemSelectedAdapter?.dataSource
    }

    fun setOnItemClickListener(block: (view: View?, position: Int) -> Unit) {
        this.onItemClickBlock = block
    }

    fun setOnItemLongClickListener(block: (view: View?, position: Int) -> Unit) {
        this.onItemLongClickBlock = block
    }

    fun setOnItemSmoothListener(block: (view: View?, position: Int) -> Unit) {
        this.onItemSmoothBlock = block
    }

    //update unread count
    fun notifyUnReadMsgCount(unReadMsgCount: String?) {
        // Only the message id and its count are set; selected, enable, value and the icon keep the
        // constructor defaults.
        moreItemSelectedAdapter?.notifyDataSource(MoreItemBean(MORE_ITEM_MESSAGE, unReadMsgCount), this::updateParentHeight)
    }

    fun notifyEventNewAddCount(eventNewAddCount: String?) {
        // Sends the share item's id together with the new count.
        moreItemSelectedAdapter?.notifyDataSource(MoreItemBean(MORE_ITEM_SHARE, eventNewAddCount), this::updateParentHeight)
    }


    /**
     * Updates the icon, selection state and value of a single item.
     */
    fun notifyItemIcon(
        id: Int,
        iconResourceId: Int,
        selected: Boolean = false,
        value: Int = 0,
        reUpdate: Boolean = false
    ) {
        // value defaults to 0 here, while a bean built without a value holds -1.
        moreItemSelectedAdapter?.let {
            it.notifyDataSource(
                MoreItemBean(
                    id,
                    iconResourceId = iconResourceId,
                    selected = selected,
                    value = value,
                    reUpdate = reUpdate
                ), this::updateParentHeight
            )

        }
    }


    companion object {
        /**
         * These ids are what MoreItemBean.id holds, and they decide which item a bean update
         * refers to.
         */
        const val MORE_ITEM_MESSAGE = 0
        const val MORE_ITEM_SHARE = 1
        const val MORE_ITEM_AI_SETTING = 2
        const val MORE_ITEM_SIREN = 3
        const val MORE_ITEM_LOCK = 4
        const val MORE_ITEM_REPLY = 5
        const val MORE_ITEM_FLOOD_LIGHT = 6
        const val MORE_ITEM_SPOT_LIGHT = 7
        const val MORE_ITEM_FACE = 8
    }


    /**
     * Splits space so every item loses the same total width. With 3 columns and space 60,
     * positions 0, 1 and 2 get left/right offsets of 0/40, 20/20 and 40/0, so each loses 40px.
     */
    class GridViewDecoration(private val space: Int, private val columnCount: Int) : RecyclerView.ItemDecoration() {
        /**
         * Compared with the 1-based row index. Only the row whose index equals spanCount gets the
         * full bottom space, and while spanCount is still 0 every row gets half.
         */
        var spanCount: Int = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // With 3 columns, position 4 gives curRow 2 and curColumn 2, so it gets top 30, bottom
            // 30, left 20 and right 20.
            val postion = parent.getChildAdapterPosition(view)
            // 1-based position of the item inside its row, and 1-based row index
            val curRow = postion % columnCount + 1
            val curColumn = postion / columnCount + 1

            if (curColumn == 1) {
                outRect.top = space
            } else {
                outRect.top = space / 2
            }
            if (curColumn == spanCount) {
                outRect.bottom = space
            } else {
                outRect.bottom = space / 2
            }
            outRect.left = (curRow - 1) * space / columnCount
            outRect.right = (columnCount - curRow) * space / columnCount
        }
    }
}
