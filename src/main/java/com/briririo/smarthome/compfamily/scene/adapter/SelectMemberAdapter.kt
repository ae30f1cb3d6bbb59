/*
 * Shows family members as cards and keeps a set of selected user ids. The set works as
 * single-select by default, or multi-select after setSingle(false). A tap toggles the member's id
 * through selectMember and redraws the list. It then sends the listener every selected member,
 * taken in list order. Callers should call setMemberList before setCurrentUids, because
 * preselection only keeps ids found in the current member list.
 */
package com.briririo.smarthome.compfamily.scene.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.LoginUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectMemberAdapter(private val context: Context) : RecyclerView.Adapter<SelectMemberAdapter.SelectMemberViewHolder>() {

    private var memberList = mutableListOf<FamilyMemberModel>()
    /**
     * Selected user ids. Only ids of members in memberList affect highlighting and
     * getCurrentMemberList.
     */
    private var currentUidList = ArrayList<String>()
    private var itemSelectListener: ItemSelectListener? = null

    /**
     * When true, selectMember clears the set before toggling, so at most one id stays selected.
     */
    private var mIsSingle = true

    interface ItemSelectListener {
        fun onItemClick(memberModelList: ArrayList<FamilyMemberModel>)
    }

    fun setSingle(isSingle: Boolean) {
        this.mIsSingle = isSingle
    }

    fun setMemberList(list: MutableList<FamilyMemberModel>) {
        // Keeps the caller's list object itself; no copy is made.
        memberList = list
        notifyDataSetChanged()
    }

    /**
     * In single mode, tapping the member who is already selected clears the set and then adds that
     * id back, so it stays selected. Tapping member B while A is selected leaves only B. Blank ids
     * are ignored.
     */
    private fun selectMember(uid: String) {
        if (TextUtils.isEmpty(uid)) {
            return
        }
        if (mIsSingle) {
            currentUidList.clear()
        }
        if (currentUidList.contains(uid)) {
            currentUidList.remove(uid)
        } else {
            currentUidList.add(uid)
        }
        notifyDataSetChanged()
    }

    /**
     * The result follows memberList order, not the order of selection. Ids with no matching member
     * are left out.
     */
    fun getCurrentMemberList(): ArrayList<FamilyMemberModel> {
        val list = arrayListOf<FamilyMemberModel>()
        memberList.map {
            if (currentUidList.contains(it.userId)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Only adds selections and never removes them. Each match goes through selectMember, so in
     * single mode the last matching member in memberList order wins. Each match also triggers a
     * full redraw.
     */
    fun setCurrentUids(memberUid: ArrayList<String>) {
        memberList.map { model ->
            memberUid.map {
                if (model.userId == it && !currentUidList.contains(it)) {
                    selectMember(it)
                }
            }
        }
    }

    fun setItemSelectListener(listener: ItemSelectListener) {
        itemSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectMemberViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_scene_skill_product, parent, false)
        return SelectMemberViewHolder(v)
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    override fun onBindViewHolder(holder: SelectMemberViewHolder, position: Int) {
        val model = memberList[position]
        holder.myCardView.setText(model.nickname.toString())
        holder.myCardView.setCardBackground(ContextCompat.getColor(context, R.color.textField_background_color))
        holder.myCardView.getImageView()?.apply {
            // The image view's tag holds the last avatar URL loaded into it, or "-" for the
            // default portrait. A recycled holder showing the same avatar is then not reloaded.
            val tagObj = this.tag
            var tagStr: String? = null
            if (tagObj != null) {
                tagStr = tagObj as String
            }
            var iconStr = model.avatar
            if (TextUtils.isEmpty(iconStr)) {
                if (TextUtils.isEmpty(tagStr) || tagStr != "-") {
                    holder.myCardView.setTopDrawable(R.mipmap.ic_home_menu_portrait)
                    this.tag = "-"
                }
            } else {
                // A stored avatar is a relative path joined onto the server file base URL. That
                // full URL is what the tag is compared against.
                iconStr = LoginUtils.getServerFileBaseUrl() + iconStr
                if (TextUtils.isEmpty(tagStr) || tagStr != iconStr) {
                    // The placeholder is set first, so a recycled view never shows the previous
                    // member's avatar while Glide loads.
                    holder.myCardView.setTopDrawable(R.mipmap.ic_home_menu_portrait)
                    GlideUtil.loadImageRound(context, com.briririo.smarthome.compfamily.R.mipmap.ic_home_menu_portrait, iconStr, this)
                    this.tag = iconStr
                }
            }
        }

        // The neutral background is set above on every bind. Only selected members are repainted,
        // so recycled holders never keep an old highlight.
        if (currentUidList.contains(model.userId)) {
            holder.myCardView.setCardBackground(ContextCompat.getColor(context, R.color.image_nomal_button_color_nomal))
        }

        holder.myCardView.onClick {
            // A null userId becomes an empty string, which selectMember ignores. The listener is
            // still called with the unchanged selection.
            selectMember(model.userId ?: "")
            itemSelectListener?.onItemClick(getCurrentMemberList())
        }
    }

    class SelectMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val myCardView: MyCardView = itemView.findViewById(R.id.mcvSceneSkillProduct)

    }
}
