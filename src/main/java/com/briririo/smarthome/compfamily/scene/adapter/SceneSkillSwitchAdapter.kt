/*
 * Lists system skill switch values as cards and keeps at most one selected, matching items by
 * their `val` field rather than by object equality. Callers load rows with setStringList and may
 * preset a selection with setCurrentSwitch, which does not call the listener. A tap goes to
 * selectCurrentSwitch, which notifies the listener itself, and only when the selection actually
 * changes. setCanCancel decides whether tapping the selected card again clears the selection or is
 * ignored.
 */
package com.briririo.smarthome.compfamily.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.constant.SkillStringUtil
import com.briririo.smarthome.compfamily.scene.data.SystemSkillSwitch
import com.briririo.smarthome.utils.IconUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class SceneSkillSwitchAdapter constructor(private val context: Context) : RecyclerView.Adapter<SceneSkillSwitchAdapter.SceneSkillSwitchViewHolder>() {

    //数据源
    private var list: List<SystemSkillSwitch> = ArrayList()

    //当前选中数据
    private var currentSwitch: SystemSkillSwitch? = null

    //点击监听
    private var itemSelectListener: ItemSelectListener? = null

    fun setStringList(list: List<SystemSkillSwitch>){
        this.list = list
        notifyDataSetChanged()
    }

    /**选中项*/
    fun setCurrentSwitch(s: SystemSkillSwitch){
        // Any item whose `val` equals s.`val` is highlighted, even if s is not an element of the
        // list.
        currentSwitch = s
        notifyDataSetChanged()
    }

    fun getCurrentSwitch() = currentSwitch

    //是否可点击两次恢复为不选中状态
    private var isCanCancel = true

    /**
     * This only affects later taps and changes no display, so no refresh is needed.
     */
    fun setCanCancel(canCancel: Boolean){
        isCanCancel = canCancel
    }

    private fun selectCurrentSwitch(s: SystemSkillSwitch){
        // If nothing is selected, the safe call yields null, so any tap goes to the else branch
        // unless an item's `val` is itself null.
        if(currentSwitch?.`val` == s.`val`){//点击的和当前选中的一致
            // When cancelling is disabled, a repeat tap does nothing: the listener is not called
            // and no rebind happens.
            if(isCanCancel){//可以再次点击取消选中状态
                currentSwitch = null
                itemSelectListener?.onItemClick(null)
                notifyDataSetChanged()
            }
        }else{
            // The listener is called before the refresh, so it sees the new selection even though
            // the cards still show the old one.
            currentSwitch = s
            itemSelectListener?.onItemClick(currentSwitch)
            notifyDataSetChanged()
        }
    }

    fun setItemSelectListener(listener: ItemSelectListener){
        this.itemSelectListener = listener
    }

    class SceneSkillSwitchViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val myCardView: MyCardView = itemView.findViewById(R.id.mcvSceneSkillProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneSkillSwitchViewHolder {
        return SceneSkillSwitchViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_scene_skill_product,parent,false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SceneSkillSwitchViewHolder, position: Int) {
        val skillSwitch = list[position]
        //显示名称
        holder.myCardView.setText(SkillStringUtil.systemSkillSwitch2Str(context,skillSwitch))
        //背景
        holder.myCardView.setCardBackground(ContextCompat.getColor(context,R.color.textField_background_color))
        //显示图标
        holder.myCardView.setTextDrawableTop(IconUtil.getSkillSwitchIcon(skillSwitch.`val`))
        //设置选中样式
        if(currentSwitch != null && currentSwitch!!.`val` == skillSwitch.`val`){
            // Replaces the unselected background and icon set above, which recycled cards need
            // reset on every bind.
            holder.myCardView.setCardBackground(ContextCompat.getColor(context,R.color.image_nomal_button_color_nomal))
            holder.myCardView.setTextDrawableTop(IconUtil.getSkillSwitchIcon(skillSwitch.`val`,true))
        }
        //设置点击事件
        holder.myCardView.onClick {
            selectCurrentSwitch(skillSwitch)
        }
    }

    interface ItemSelectListener{
        fun onItemClick(s: SystemSkillSwitch?)
    }
}
