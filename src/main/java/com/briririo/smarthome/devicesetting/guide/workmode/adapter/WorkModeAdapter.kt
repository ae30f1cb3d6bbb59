/*
 * Shows a list of work modes as RecyclerView rows, each inflated from one layout that holds two
 * sections: a built-in mode section and a custom mode section. During binding, a row's editFlag
 * decides which section is visible. That section is filled with the icon, title and subtitle, and
 * its tick appears when the row is checked. Callers load data through setList. They register the
 * item click listener before rows are bound, and the edit callback before the edit text can be
 * tapped.
 */
package com.briririo.smarthome.devicesetting.guide.workmode.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.data.workmode.WorkModeListModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.LoginUtils
import com.facebook.drawee.view.SimpleDraweeView

import org.jetbrains.anko.sdk27.coroutines.onClick

class WorkModeAdapter: RecyclerView.Adapter<WorkModeAdapter.ItemViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private val mWorkModeList = arrayListOf<WorkModeListModel>()
    /**
     * Must be set through setEditClickListener before any edit tap, since reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var mEditBlock: () -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_work_mode_main, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = mWorkModeList[position]
        // A null editFlag fails this check, so rows without the flag show the built-in section.
        if (model.editFlag == true) {
            holder.cLayoutMode.visibility = View.GONE
            holder.cLayoutCustom.visibility = View.VISIBLE
            // The icon URL is the static resource host followed by the model's icon path.
            holder.ivCustom.setImageURI(LoginUtils.getStaticResHost(BaseApplication.mAppContext) + model.iconMap?.icon)
            holder.tvCustomName.text = model.langMap?.title
            holder.tvCustomDescription.text = model.langMap?.subtitle
            if (model.checked == true) { //选中的显示图标
                holder.ivCustomSelect.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the tick's space, so unchecked rows keep the
                // same layout as checked ones.
                holder.ivCustomSelect.visibility = View.INVISIBLE
            }
            // The click handler is attached only if a listener exists at bind time. Rows bound
            // before setOnItemClickListener get no handler until they are bound again.
            if (null != onItemClickListener) {
                holder.cLayoutCustom.onClick {
                    // The position captured when the row was bound is reported, for example 2 for
                    // the third row.
                    onItemClickListener?.onItemClick(it, position)
                }
            }
            holder.tvEdit.onClick {
                mEditBlock()
            }
        } else {
            holder.cLayoutMode.visibility = View.VISIBLE
            holder.cLayoutCustom.visibility = View.GONE
            holder.ivBestEndurance.setImageURI(LoginUtils.getStaticResHost(BaseApplication.mAppContext) + model.iconMap?.icon)
            holder.tvBestEnduranceName.text = model.langMap?.title
            holder.tvBestEnduranceDescription.text = model.langMap?.subtitle
            if (model.checked == true) { //选中的显示图标
                holder.ivBaseSelected.visibility = View.VISIBLE
            } else {
                holder.ivBaseSelected.visibility = View.INVISIBLE
            }
            if (null != onItemClickListener) {
                holder.cLayoutMode.onClick {
                    onItemClickListener?.onItemClick(it, position)
                }
            }
        }
    }

    override fun getItemCount(): Int = mWorkModeList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<WorkModeListModel>) {
        mWorkModeList.clear()
        mWorkModeList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setEditClickListener(block:()->Unit) {
        mEditBlock = block
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Looks up the views of both sections once per holder, and onBindViewHolder switches which
     * section is shown.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 初始工作模式
        val cLayoutMode: ConstraintLayout = itemView.findViewById(R.id.cLayoutMode)
        val ivBestEndurance: SimpleDraweeView = itemView.findViewById(R.id.ivBestEndurance)
        val tvBestEnduranceName: TextView = itemView.findViewById(R.id.tvBestEnduranceName)
        val tvBestEnduranceDescription: TextView = itemView.findViewById(R.id.tvBestEnduranceDescription)
        val ivBaseSelected: ImageView = itemView.findViewById(R.id.ivSelected)
        val tvEdit: TextView = itemView.findViewById(R.id.tvEdit)
        // 自定义工作模式
        val cLayoutCustom: ConstraintLayout = itemView.findViewById(R.id.cLayoutCustom)
        val ivCustom: SimpleDraweeView = itemView.findViewById(R.id.ivCustom)
        val tvCustomName: TextView = itemView.findViewById(R.id.tvCustomName)
        val tvCustomDescription: TextView = itemView.findViewById(R.id.tvCustomDescription)
        val ivCustomSelect: ImageView = itemView.findViewById(R.id.ivCustomSelect)
    }
}
