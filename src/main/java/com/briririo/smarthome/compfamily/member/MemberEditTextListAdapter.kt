/*
 * Shows an editable list of strings, one EditText row per entry, and keeps the backing list in
 * step with what the user types. Each bound row installs a TextWatcher that writes the trimmed
 * text into dataList at that row's position, so getItemList returns the edited values. addItem
 * inserts empty rows and removeItem drops rows. The first row has no delete icon, and delete
 * clicks on other rows go to the listener with the row position.
 */
package com.briririo.smarthome.compfamily.member

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compfamily.R

/**
 * The adapter changes the list passed in, in place, so the caller's list object sees every edit,
 * insertion and removal.
 */
class MemberEditTextListAdapter(
    private val dataList: MutableList<String>,
    private val mOnItemClickListener: OnItemClickListener?) :
    RecyclerView.Adapter<MemberEditTextListAdapter.MyViewHolder>() {

    /**
     * Replaces the contents, not the list object. A null or empty argument leaves the list empty.
     */
    fun setList(list: MutableList<String>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 新增item
     */
    fun addItem(position:Int) {
        // position may equal the current size to append. A larger position throws from
        // MutableList.add.
        dataList.add(position, "")
        notifyItemInserted(position) // 插入新item
        notifyDataSetChanged()  // 数据集数据改变
    }

    fun getItem(position: Int): String?{
        if (dataList.isNotEmpty() && position <= dataList.size - 1) {
            return dataList[position]
        }
        return null
    }

    fun getItemList():MutableList<String>?{
        return dataList
    }

    /**
     * 移除item
     */
    fun removeItem(position: Int) {
        // Positions at or above the current size are ignored, and no notification is sent.
        if (dataList.isNotEmpty() && position <= dataList.size - 1) {
            // 移除数据源的数据
            dataList.removeAt(position)
            notifyItemRemoved(position)
            //刷新数据
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_family_member_edittext, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val memberEmail = dataList[position]
        // Row 0 never shows a delete icon, so the first entry cannot be removed through the
        // listener.
        if(position == 0){
            holder.tvDeleteIcon.visibility = View.GONE
        }else{
            holder.tvDeleteIcon.visibility = View.VISIBLE
            if (mOnItemClickListener != null) {
                holder.tvDeleteIcon.setOnClickListener {
                    mOnItemClickListener.onItemClick(holder.tvDeleteIcon, position)
                }
            }
        }

        // 移除复用时留下的旧监听，避免写入过期的位置
        (holder.tvMemberEmail.tag as? TextWatcher)?.let { holder.tvMemberEmail.removeTextChangedListener(it) }
        holder.tvMemberEmail.setText(memberEmail)
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stores the trimmed text at the position captured when the row was bound. For
                // example, typing " a@b " in row 2 stores "a@b" at index 2.
                dataList[position] = s.toString().trim()
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }
        holder.tvMemberEmail.addTextChangedListener(watcher)
        // Kept in the view's tag so that the removal step can find this watcher the next time the
        // holder is rebound.
        holder.tvMemberEmail.tag = watcher
    }

    class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val tvMemberEmail: EditText = view.findViewById(R.id.etMemberEmail)
        val tvDeleteIcon: ImageView = view.findViewById(R.id.ivDeleteIcon)
        val rlItem: LinearLayout = view.findViewById(R.id.llCommonLayout)
    }
}
