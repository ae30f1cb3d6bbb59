/*
 * Shows HomeFamilyInfo rows in a RecyclerView, each with a family name and either a Fresco
 * background picture or a placeholder. The adapter owns its list: setList replaces the contents in
 * place and redraws every row, and getItem reads from that same list. Rows whose family has no
 * familyId are collapsed to zero size rather than removed. Clicks on the name, background or
 * detail icon are forwarded with the row position.
 */
package com.briririo.smarthome.comphome.familylist

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.utils.AvatarUtil
import com.facebook.drawee.view.SimpleDraweeView

class FamilyListAdapter(
    private val dataList: MutableList<HomeFamilyInfo>,
    private val mOnItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<FamilyListAdapter.MyViewHolder>() {

    /**
     * The list is cleared first, so a null or empty argument leaves the adapter empty. Otherwise
     * the elements are added into dataList, and the passed list itself is not kept.
     */
    fun setList(list: MutableList<HomeFamilyInfo>?) {
        dataList.clear()
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged()
            return
        }

        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns null when the list is empty or when position is past the last index.
     */
    fun getItem(position: Int): HomeFamilyInfo? {
        if (dataList.isEmpty()) return null
        if (position > dataList.size - 1) return null
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_family_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val familyInfo = dataList[position]

        if (TextUtils.isEmpty(familyInfo.family?.familyId)) {
            setVisibility(false, holder.itemView)
        } else {
            setVisibility(true, holder.itemView)
        }

        holder.tvFamilyName.text = familyInfo.family?.familyName
        // 背景图片
        if (!TextUtils.isEmpty(familyInfo.family?.familyPicture) ) {
            // The view's tag holds the picture URL last requested for it, so a recycled holder
            // reloads only when the URL differs.
            if (TextUtils.isEmpty(holder.ivFamilyBg.getTag() as String?)
                || (holder.ivFamilyBg.getTag() as String?) != familyInfo.family?.familyPicture) {
                AvatarUtil.updatePhoto2(familyInfo.family?.familyPicture, holder.ivFamilyBg)
                holder.ivFamilyBg.setTag(familyInfo.family?.familyPicture ?: null)
            }
        } else {
            // Builds a res scheme URI from the resource id so the drawee view loads the
            // placeholder from app resources.
            val uri = Uri.Builder()
                .scheme("res")
                .path(R.mipmap.bg_home_devices_placeholde.toString())
                .build()
            holder.ivFamilyBg.setImageURI(uri)
        }

        if (mOnItemClickListener != null) {
            // Each listener captures the position at bind time and passes the tapped view, so the
            // listener can tell the three targets apart.
            holder.tvFamilyName.setOnClickListener {
                mOnItemClickListener.onItemClick(holder.tvFamilyName, position)
            }
            holder.ivFamilyBg.setOnClickListener {
                mOnItemClickListener.onItemClick(holder.ivFamilyBg, position)
            }
            holder.ivFamilyListDetail.setOnClickListener {
                mOnItemClickListener.onItemClick(holder.ivFamilyListDetail, position)
            }
        }
    }

    /**
     * Holders are reused, so the visible branch must restore wrap-content height and full width
     * after an earlier hidden bind set both to 0.
     */
    private fun setVisibility(isVisible: Boolean, itemView: View) {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        if (isVisible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.visibility=View.VISIBLE;
        } else {
            itemView.visibility=View.GONE;
            params.height = 0
            params.width = 0
        }
        // Reassigning layoutParams makes the new size take effect.
        itemView.layoutParams = params
    }

    class MyViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val tvFamilyName = view.findViewById<TextView>(R.id.tvFamilyName)
        val ivFamilyBg = view.findViewById<SimpleDraweeView>(R.id.ivFamilyListBg)
        val flItem = view.findViewById<FrameLayout>(R.id.flFamilyListItem)
        val ivFamilyListDetail = view.findViewById<ImageView>(R.id.ivFamilyListDetail)
    }
}
