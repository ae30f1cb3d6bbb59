/*
 * Shows manual scenes as cards in a RecyclerView. notifyData replaces the adapter's own copy of
 * the list and redraws, and onBindViewHolder fills each card's name and masked background. The two
 * optional callbacks report the tapped card's position to the host, which turns it back into a
 * SceneDetails through the bounds-checked getItem.
 */
package com.briririo.smarthome.comphome.scene

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.wiget.circle.RCImageView
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.LoginUtils

/**
 * 功能介绍：手动场景列表Adapter
 */
class ManualSceneAdapter(private val context: Context) :
    RecyclerView.Adapter<ManualSceneAdapter.MyViewHolder>() {
    private var onItemClickBlock: ((view: ImageView, position: Int) -> Unit)? = null
    private var onItemDetailClick: ((view: ImageView, position: Int) -> Unit)? = null
    /**
     * Owned copy, so later changes to a caller's list have no effect until notifyData is called
     * again.
     */
    private val sceneListSource = mutableListOf<SceneDetails>()

    /**
     * Clearing first replaces rather than appends. An empty list leaves zero items, and
     * notifyDataSetChanged rebinds every visible card because no per-item diff is computed.
     */
    fun notifyData(list: List<SceneDetails>) {
        sceneListSource.clear()
        sceneListSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SceneDetails? {
        // Returns null instead of throwing for an index past the end: with three scenes, position
        // 3 gives 3 > 2 and yields null.
        return if (sceneListSource.isEmpty() || position > sceneListSource.size - 1) {
            null
        } else {
            sceneListSource[position]
        }
    }

    override fun getItemCount(): Int {
        return sceneListSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_manual_scene_list,
                parent,
                false
            )
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val sceneDetails = sceneListSource[position]
        holder.tvSceneName.text = sceneDetails.scene?.sceneName
        holder.tvSceneName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.viewCard_subtitleText_color_selected
            )
        )

        val sceneBg = sceneDetails.scene?.sceneBackground
        // TextUtils.isEmpty is true for null and "", so a missing scene or background gets the
        // bundled placeholder. Both branches use that placeholder as the fallback image and
        // bg_mask as the overlay.
        if (TextUtils.isEmpty(sceneBg)) {
            GlideUtil.loadImageMask(
                context,
                R.mipmap.bg_sence_elevation,
                holder.ivSceneBg,
                R.mipmap.bg_sence_elevation,
                R.drawable.bg_mask
            )
        } else {
            // The stored background is a relative path appended to the server base: a value of
            // "x.png" becomes the base URL followed by "x.png".
            val sceneBgUrl = LoginUtils.getServerFileBaseUrl() + sceneDetails.scene?.sceneBackground
            GlideUtil.loadImageMask(
                context,
                sceneBgUrl,
                holder.ivSceneBg,
                R.mipmap.bg_sence_elevation,
                R.drawable.bg_mask
            )
        }

        // The position is captured at bind time, so the callback receives the index this card had
        // when it was last bound.
        holder.ivSceneBg.setOnClickListener {
            onItemClickBlock?.invoke(holder.ivSceneDetail, position)
        }
        holder.ivSceneDetail.setOnClickListener {
            onItemDetailClick?.invoke(holder.ivSceneBg, position)
        }
    }


    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvSceneName: TextView = view.findViewById(R.id.tvItemManualSceneListSceneName)
        val ivSceneBg: ImageView = view.findViewById<RCImageView>(R.id.ivItemManualSceneListSceneBg)
        val ivSceneDetail: ImageView = view.findViewById(R.id.ivItemManualSceneListDetail)
    }

    fun setOnItemClickListener(block: (view: ImageView, position: Int) -> Unit) {
        onItemClickBlock = block
    }

    fun setOnItemDetailClickListener(block: (view: ImageView, position: Int) -> Unit) {
        onItemDetailClick = block
    }
}
