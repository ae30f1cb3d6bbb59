/*
 * Shows skill products as cards in a RecyclerView and keeps at most one of them selected. Callers
 * supply the rows through setSkillProdList and may preset a selection with setCurrentSkillProd. A
 * tap runs selectSkillProd, which toggles the selection and rebinds all rows, and then passes the
 * resulting selection to the listener, which may be null. Each bind first applies the unselected
 * icon and background and only then the highlight, so a recycled card never keeps a stale
 * highlight.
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
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.utils.IconUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class SceneSkillProductAdapter constructor(private val context: Context
) : RecyclerView.Adapter<SceneSkillProductAdapter.SceneSkillProductViewHolder>(){

    //所有的技能产品
    private var skillProdList: List<SkillProd> = ArrayList()
    private var currentSkillProd: SkillProd? = null

    private var itemSelectListener: ItemSelectListener? = null

    fun setSkillProdList(list:List<SkillProd>){
        skillProdList = list
        notifyDataSetChanged()
    }

    /**
     * Presetting a selection does not notify the listener; only taps do.
     */
    fun setCurrentSkillProd(skillProd: SkillProd){
        this.currentSkillProd = skillProd
        notifyDataSetChanged()
    }

    fun getCurrentSkillProd() = currentSkillProd

    private fun selectSkillProd(skillProd: SkillProd){
        // Identity here is prodId plus devicePid, the same identity onBindViewHolder highlights by.
        if(this.currentSkillProd?.prodId == skillProd.prodId
            && this.currentSkillProd?.devicePid == skillProd.devicePid){
            // Tapping the product that is already selected clears the selection.
            this.currentSkillProd = null
        }else{
            this.currentSkillProd = skillProd
        }
        // A full refresh is needed because both the old and the new highlighted rows change, and
        // their positions are not tracked.
        notifyDataSetChanged()
    }

    fun setItemSelectListener(listener: ItemSelectListener){
        this.itemSelectListener = listener
    }

    class SceneSkillProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val myCardView: MyCardView = itemView.findViewById(R.id.mcvSceneSkillProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneSkillProductViewHolder {
        return SceneSkillProductViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_scene_skill_product,parent,false))
    }

    override fun getItemCount(): Int = skillProdList.size

    override fun onBindViewHolder(holder: SceneSkillProductViewHolder, position: Int) {
        val prod = skillProdList[position]
        //显示名称
        holder.myCardView.setText(prod.prodName?:"")
        //显示图标
        holder.myCardView.setTextDrawableTop(IconUtil.getSkillProIcon(prod.modelCode))
        //背景
        holder.myCardView.setCardBackground(ContextCompat.getColor(context,R.color.textField_background_color))
        //设置选中判断
        if(currentSkillProd != null && currentSkillProd!!.prodId == prod.prodId
            && currentSkillProd!!.devicePid == prod.devicePid){
            // Overrides the unselected icon and background set just above.
            holder.myCardView.setTextDrawableTop(IconUtil.getSkillProIcon(prod.modelCode,true))
            holder.myCardView.setCardBackground(ContextCompat.getColor(context,R.color.image_nomal_button_color_nomal))
        }
        //点击选中
        holder.myCardView.onClick {
            selectSkillProd(prod)
            // This reads the field after selectSkillProd has updated it, so tapping the
            // highlighted card reports null and tapping any other card reports that card.
            itemSelectListener?.onItemClick(currentSkillProd)
        }
    }

    interface ItemSelectListener{
        fun onItemClick(skillProd: SkillProd?)
    }
}
