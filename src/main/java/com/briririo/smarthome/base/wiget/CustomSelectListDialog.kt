/*
 * Shows a dialog pinned to the bottom edge at full width, whose rows come from a list of
 * SelectItem values in a vertical RecyclerView. init runs from the only constructor, builds the
 * list and creates the private adapter. The adapter turns each item's name and flags into a row's
 * text, text color and divider visibility, and passes row taps to that item's own
 * SelectItemListener. setItemList can swap in a new list later and redraws every row. Tapping a
 * row does not dismiss the dialog by itself.
 */
package com.briririo.smarthome.base.wiget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.bapplication.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * 类表列表选择框
 */
class CustomSelectListDialog : Dialog {


    private var mContext: Context? = null
    private var isTouchOutSide = false
    /**
     * Assigned in init during construction, so it exists before setItemList or show can be called.
     */
    private lateinit var adapter: SelectItemListAdapter


    constructor(context: Context, itemList: ArrayList<SelectItem>) : super(context) {
        init(context, itemList)
    }

    private fun init(context: Context, itemList: ArrayList<SelectItem>) {
        this.mContext = context
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_common_select_list_dialog)
        val rvSelectView = findViewById<RecyclerView>(R.id.rvSelectListDialog)
        val linearLayout = LinearLayoutManager(context)
        linearLayout.orientation = RecyclerView.VERTICAL
        rvSelectView.layoutManager = linearLayout
        adapter = SelectItemListAdapter(context, itemList)
        rvSelectView.adapter = adapter
        // A color value of 0 is fully transparent. With gravity BOTTOM the list sits on the bottom
        // edge.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setGravity(Gravity.BOTTOM)
    }

    /**
     * Sizing runs after super.show(), so the window spans the full width and takes the list's
     * height.
     */
    override fun show() {
        super.show()
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    fun setTouchOutSide(touchOutSide: Boolean) {
        this.isTouchOutSide = touchOutSide
        setCanceledOnTouchOutside(touchOutSide)
    }

    /**
     * The given list is kept by reference, not copied. notifyDataSetChanged rebinds every visible
     * row, so later edits to the list only show after another refresh.
     */
    fun setItemList(list: ArrayList<SelectItem>) {
        adapter.itemList = list
        adapter.notifyDataSetChanged()
    }

    /**
     * isHighLight picks the highlighted or the normal text color. isShowDivider toggles the
     * divider view and isShowDividerLine toggles the line view. A null selectItemListener makes
     * the row ignore taps.
     */
    data class SelectItem(var name: String,
                          var isHighLight: Boolean,
                          var isShowDivider: Boolean,
                          var isShowDividerLine: Boolean,
                          var selectItemListener: SelectItemListener?)


    interface SelectItemListener {
        fun onClick()
    }



    /**
     * 底部弹出选择列表的adapter
     */
    private class SelectItemListAdapter(val context: Context, var itemList: List<SelectItem>) : RecyclerView.Adapter<SelectItemListAdapter.SelectItemListViewHolder>() {

        fun setItemList(list: ArrayList<SelectItem>) {
            itemList = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemListViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_common_select_list_item, parent, false)
            return SelectItemListViewHolder(view)
        }

        /**
         * An empty list gives zero rows.
         */
        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: SelectItemListViewHolder, position: Int) {
            val selectItem = itemList[position]
            holder.tvName.text = selectItem.name
            // Each flag sets the value in both of its branches, so a recycled holder never keeps
            // the color or visibility of the item it showed before.
            if (selectItem.isHighLight) {
                holder.tvName.textColor = ContextCompat.getColor(context, R.color.actionSheet_itemText_color_highlighted)
            } else {
                holder.tvName.textColor = ContextCompat.getColor(context, R.color.actionSheet_itemText_color_normal)
            }
            if (selectItem.isShowDivider) {
                holder.viewDivider.visibility = View.VISIBLE
            } else {
                holder.viewDivider.visibility = View.GONE
            }
            if (selectItem.isShowDividerLine) {
                holder.viewLine.visibility = View.VISIBLE
            } else {
                holder.viewLine.visibility = View.GONE
            }
            // Only the first row gets the rounded-bottom drawable. With three items, row 0 is
            // rounded and rows 1 and 2 get the flat alert background color.
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_dialog_rounded_corners_bottom)
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.alert_background_color))
            }

            // The click handler is replaced on each bind and captures the item bound at this
            // position. A recycled row therefore calls the listener of the item it shows now.
            holder.itemView.onClick {
                selectItem.selectItemListener?.onClick()
            }
        }


        class SelectItemListViewHolder : RecyclerView.ViewHolder {
            val viewLine: View
            val viewDivider: View
            val tvName: TextView

            /**
             * The three views are looked up once per holder and reused on every bind.
             */
            constructor(itemView: View) : super(itemView) {
                viewLine = itemView.findViewById(R.id.lineSelectItemDivider)
                viewDivider = itemView.findViewById(R.id.viewSelectItemDivider)
                tvName = itemView.findViewById(R.id.tvSelectItemName)
            }
        }
    }


}
