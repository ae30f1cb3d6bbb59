/*
 * Binds family members to rows that show a nickname, a role label and an avatar. The role comes
 * from comparing each member's userId with the creator id given at construction. A match is
 * labelled administrator in the foreground colour, and any other member is labelled as a member.
 * Rows without an avatar show a bundled portrait image. Row clicks go to the listener with the row
 * position.
 */
package com.briririo.smarthome.compfamily.member

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.utils.AvatarUtil
import com.briririo.smarthome.utils.NormalUtil
import com.facebook.drawee.view.SimpleDraweeView

class MemberListAdapter(private val context: Context,
                        private val mCreatorId: String?,
                        private val mOnItemClickListener: OnItemClickListener?) :
    RecyclerView.Adapter<MemberListAdapter.MyViewHolder>() {

    /**
     * Owned by the adapter. setList copies into it, so later changes to the caller's list are not
     * shown until setList is called again.
     */
    private val dataList: MutableList<FamilyMemberModel> = ArrayList()

    fun setList(list: List<FamilyMemberModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): FamilyMemberModel?{
        if (dataList.isNotEmpty() && position <= dataList.size - 1) {
            return dataList[position]
        }
        return null
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_family_member_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model: FamilyMemberModel = dataList[position]
        holder.tvMemberName.text = model.nickname
        // 角色
        if (mCreatorId == model.userId){
            holder.tvRole.text = context.getString(R.string.key_family_member_list_administrator)
            holder.tvRole.setTextColor(context.resources.getColor(R.color.app_foreground_color))
        }else{
            holder.tvRole.text =  context.getString(R.string.key_family_member_list_member)
            holder.tvRole.setTextColor(context.resources.getColor(R.color.viewCardSub_titleText_color))
        }
        // 头像
        if(!TextUtils.isEmpty(model.avatar)){
            AvatarUtil.updatePhoto(model.avatar, holder.ivMemberIcon)
        }else{
            holder.ivMemberIcon.setImageURI(
                NormalUtil.getMipmapToUri(
                    R.mipmap.ic_home_menu_portrait,
                context))
        }

        if (mOnItemClickListener != null) {
            holder.flItem.setOnClickListener {
                mOnItemClickListener.onItemClick(holder.flItem, position)
            }
        }
    }

    /**
     * Item ids are just row positions. RecyclerView uses them only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val tvMemberName: TextView = view.findViewById(R.id.tvMemberName)
        val tvRole: TextView = view.findViewById(R.id.tvRole)
        val ivMemberIcon: SimpleDraweeView = view.findViewById(R.id.ivMemberHeadIcon)
        val flItem: LinearLayout = view.findViewById(R.id.flFamilyListItem)

    }
}
