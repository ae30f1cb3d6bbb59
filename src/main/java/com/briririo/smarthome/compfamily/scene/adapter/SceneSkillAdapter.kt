/*
 * Shows skills as cards and lets the user pick at most one as the current skill, reporting each
 * pick or clear through ItemSelectListener. Four pieces of state drive each card: skillList
 * supplies the cards, addedList marks identifiers already in use, currentSkill is the highlighted
 * pick matched by skillId, and editSkill from the constructor keeps its own card selectable even
 * when it is marked as used. Tapping the selected card clears it only while isCanCancel is true.
 * Tapping any other clickable card replaces the selection.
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
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.utils.IconUtil

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Des: 编辑场景选取功能
 *
 */
class SceneSkillAdapter(private val context: Context,
                        private val editSkill: Skill? = null) :
        RecyclerView.Adapter<SceneSkillAdapter.SceneSkillProductViewHolder>() {

    private var skillList: List<Skill> = mutableListOf()
    /**
     * Holds skill identifiers, not skillIds; onBindViewHolder matches them against
     * skill.identifier.
     */
    private var addedList: List<String> = mutableListOf()
    //编辑进来时是否可取消选中
    private var isCanCancel = true

    /**
     * Matched by skillId, not by reference, so a Skill object from elsewhere with the same id is
     * still highlighted.
     */
    private var currentSkill: Skill? = null

    private var itemSelectListener: ItemSelectListener? = null

    fun setSkillList(list: List<Skill>) {
        skillList = list
        notifyDataSetChanged()
    }

    /**
     * Sets the selection without calling the listener, unlike a tap through selectSkill.
     */
    fun setCurrentSkill(skill: Skill?) {
        currentSkill = skill
        notifyDataSetChanged()
    }

    fun setCanCancel(canCancel: Boolean) {
        isCanCancel = canCancel
    }

    /**
     * With the current skillId 3, tapping card 3 clears the selection and reports null if
     * isCanCancel is true, and does nothing if it is false; tapping card 5 selects it and reports
     * it. The full refresh is needed because both the old and the new card change their look.
     */
    private fun selectSkill(skill: Skill) {
        if (currentSkill?.skillId == skill.skillId) {

            if (isCanCancel) {
                currentSkill = null
                itemSelectListener?.onItemClick(null)
                notifyDataSetChanged()
            }

        } else {
            currentSkill = skill
            itemSelectListener?.onItemClick(skill)
            notifyDataSetChanged()
        }
    }

    fun getCurrentSkill(): Skill? {
        return currentSkill
    }

    fun setItemSelectListener(listener: ItemSelectListener) {
        itemSelectListener = listener
    }

    fun setAddedList(list: List<String>) {
        addedList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneSkillProductViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_scene_skill_product,
                parent, false)
        return SceneSkillProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return skillList.size
    }

    override fun onBindViewHolder(holder: SceneSkillProductViewHolder, position: Int) {
        val skill = skillList[position]
        // Every card is first reset to the plain background and normal icon, because a recycled
        // holder may still show the selected style; the selected case overrides both at the end.
        holder.myCardView.setText(skill.name ?: "")
        holder.myCardView.setCardBackground(ContextCompat.getColor(context,
                R.color.textField_background_color))
        holder.myCardView.setTextDrawableTop(IconUtil.getSkillIcon(skill.identifier))

        if (addedList.contains(skill.identifier)) {
            //该功能已设置定制提示 或 该功能选取至禁用
            holder.myCardView.setSubText(context.getString(R.string
                    .key_family_scenes_products_skill_exist_tip))
            // a recycled view may still carry the listener of another skill
            holder.myCardView.setOnClickListener(null)
            // Among used skills, only the card whose identifier matches editSkill stays clickable,
            // so the skill being edited can still be chosen.
            if (editSkill?.identifier == skill.identifier) {
                holder.myCardView.onClick {
                    //编辑进入时选中的禁用状态
                    selectSkill(skill)
                }
            }
        } else {
            //不取消 or 未定制 or 定制至其他行
            holder.myCardView.setSubText("")
            holder.myCardView.onClick {
                selectSkill(skill)
            }
        }
        //三种状态都会显示已选中
        if (currentSkill != null && currentSkill?.skillId == skill.skillId) {
            holder.myCardView.setCardBackground(
                    ContextCompat.getColor(context,
                            R.color.image_nomal_button_color_nomal)
            )
            holder.myCardView.setTextDrawableTop(IconUtil.getSkillIcon(skill.identifier, true))
        }
    }

    class SceneSkillProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val myCardView: MyCardView = itemView.findViewById(R.id.mcvSceneSkillProduct)
    }

    interface ItemSelectListener {
        fun onItemClick(skill: Skill?)
    }

}
