/*
 * Shows a list of Scene items as cards, each with a name, an icon and, for some scenes, an on/off
 * switch. setList replaces the contents of the list passed to the constructor, and the adapter
 * reads that same list when counting and binding rows. For each row, onBindViewHolder picks the
 * icon from the scene's identifier and, for custom scenes with sceneType 0, shows a switch whose
 * toggles go to OnItemSwitchListener. Card taps go to OnItemClickListener with the row position.
 */
package com.briririo.smarthome.compfamily.scenelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.scene.Scene

import org.jetbrains.anko.textColor

class FamilySceneListAdapter(
    private val context: Context,
    private val dataList: MutableList<Scene>,
    private val mOnItemClickListener: OnItemClickListener?,
    private val mOnItemSwitchListener: OnItemSwitchListener?
) : RecyclerView.Adapter<FamilySceneListAdapter.MyViewHolder>() {


    /**
     * The list is cleared first, so a null or empty argument leaves the adapter with no rows.
     * Items are copied into dataList, so later changes to the caller's list are not shown until
     * setList is called again.
     */
    fun setList(list: List<Scene>?) {
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns null when the list is empty or the position is past the last index. For example,
     * with 3 items, position 3 gives null.
     */
    fun getItem(position: Int): Scene? {

        return if (!dataList.isNullOrEmpty() && position <= dataList.size - 1) {
            dataList[position]
        } else null
    }


    override fun getItemCount(): Int {
        return dataList.size
    }


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view: View = view
        val tvSceneName: TextView = view.findViewById(R.id.tvSceneName)
        val ivSceneIcon: ImageView = view.findViewById(R.id.ivSceneIcon)
        val cardViewBg: CardView = view.findViewById(R.id.cardSceneItemBg)
        val ivSceneSwitch: UISwitchButton = view.findViewById(R.id.scSceneSwitch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_family_scene_list, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val mItem = dataList[position]
        holder.tvSceneName.text = mItem.sceneName
        holder.tvSceneName.textColor=ContextCompat.getColor(context,R.color.viewCard_subtitleText_color_selected)
        // Holders are recycled, so the switch is hidden by default. Only the custom sceneType 0
        // branch shows it again, which stops a reused holder from keeping a switch that belonged
        // to another row.
        holder.ivSceneSwitch.visibility = View.GONE

        // This icon is kept when the identifier matches none of the known values, or when a custom
        // scene has a sceneType other than 0 or 1.
        var sceneIconResId = R.mipmap.ic_scene_custom
        if (mItem.identifier == "SceneDisarm")
            sceneIconResId = R.mipmap.ic_scene_disarmed
        else if (mItem.identifier == "SceneArm")
            sceneIconResId = R.mipmap.ic_scene_away
        else if (mItem.identifier == "SceneHomeArm")
            sceneIconResId = R.mipmap.ic_scene_home
        else if (mItem.identifier == null || mItem.identifier == "SceneCustom") {
            //identifier为空或为SceneCustom时，根据sceneType选择图标，sceneType=0时显示开关
            when {
                mItem.sceneType == 1 -> {
                    sceneIconResId = R.mipmap.ic_scene_manual
                }
                mItem.sceneType == 0 -> {
                    sceneIconResId = R.mipmap.ic_scene_custom
                    // A scene counts as on only when enable is exactly 1.
                    holder.ivSceneSwitch.setChecked(mItem.enable == 1,false)
                    holder.ivSceneSwitch.visibility = View.VISIBLE
                    // The status reported is 1 for on and 0 for off, the same encoding that enable
                    // uses.
                    holder.ivSceneSwitch.setOnCheckedChangeListener { _, isChecked ->
                        mOnItemSwitchListener?.onItemSwitch(mItem, if (isChecked) 1 else 0)
                    }
                }
            }
        }
        holder.ivSceneIcon.setImageResource(sceneIconResId)

        holder.cardViewBg.setOnClickListener {
            // The position used here is the one captured when the row was bound.
            mOnItemClickListener?.onItemClick(holder.cardViewBg, position)
        }


    }

    interface OnItemSwitchListener {
        fun onItemSwitch(scene: Scene, status: Int)
    }


}
