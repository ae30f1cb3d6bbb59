/*
 * Shows a family's scenes as tiles whose background, text colour and icon depend on sceneFrom, and
 * for system scenes on whether the scene is enabled. setList refills the constructor's list in
 * place and rebinds every tile. getItem gives bounds-checked access to the same list. Icons come
 * from SceneIconUtil and are loaded into a SimpleDraweeView through a res-scheme Uri, and taps on
 * a tile go to the optional listener with its position.
 */
package com.briririo.smarthome.comphome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.common.SceneIconUtil
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.data.family.SceneModel
import com.facebook.drawee.view.SimpleDraweeView
import com.vlog.ViseLog

import org.jetbrains.anko.backgroundDrawable

/**
 * 家庭场景适配器
 */
class HomeSceneAdapter(private val context: Context,
                       private val dataList: ArrayList<SceneModel>,
                       private val mOnItemClickListener: OnItemClickListener?) :
        RecyclerView.Adapter<HomeSceneAdapter.MyViewHolder>()
{
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    {
        val flHomeCustomSceneBg: FrameLayout = view.findViewById(R.id.flSceneItemBg)
        val homeCustomSceneIcon: SimpleDraweeView = view.findViewById(R.id.ivSceneIcon)
        val homeCustomSceneName: TextView = view.findViewById(R.id.tvSceneName)
    }

    /**
     * 更新场景列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SceneModel>?)
    {
        // A null or empty argument leaves the list empty rather than unchanged.
        dataList.clear()
        if (list != null && list.isNotEmpty())
        {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 获取场景
     */
    fun getItem(position: Int) : SceneModel?
    {
        // Returns null for any position from dataList.size upward. With three scenes, position 3
        // gives null, and with no scenes, every non-negative position does.
        if (position > dataList.size -1)
        {
            ViseLog.e("获取场景列表越界")
            return null
        }
        return dataList[position]
    }

    override fun getItemCount(): Int
    {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder
    {
        return MyViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_home_scene_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int)
    {
        val item = dataList[position]
        ViseLog.i("Item : ${item.sceneName}")
        // A null name shows as empty text.
        holder.homeCustomSceneName.text = item.sceneName ?: ""
        // Only sceneFrom 0 and 1 are styled. For any other value, the background, text colour and
        // icon are not set here.
        when(item.sceneFrom)
        {
            0 -> {//自建场景
                // Within sceneFrom 0, only sceneType 1 is styled, with the white background,
                // subtitle text colour and the icon variant for false. Other types set nothing in
                // this branch.
                if (item.sceneType == 1)
                {
                    holder.flHomeCustomSceneBg.backgroundDrawable =
                        ContextCompat.getDrawable(context, R.drawable.bg_common_item_withe)
                    holder.homeCustomSceneName.setTextColor(
                            context.resources.getColor(R.color.viewCard_subTitleText_color))
                    //加载场景图标
                    val uri = Uri.Builder().scheme("res")
                            .path(SceneIconUtil.getCustomSceneIcon(item.sceneType, false).toString())
                            .build()
                    holder.homeCustomSceneIcon.setImageURI(uri)

                }
            }
            1 -> {//系统场景
                // An enable value of 1 selects the blue background with button text colour, and
                // any other value selects the white one. The same check chooses the icon variant
                // below.
                if (item.enable == 1)
                {
                    holder.flHomeCustomSceneBg.backgroundDrawable =
                            ContextCompat.getDrawable(context, R.drawable.bg_common_item_blue)
                    holder.homeCustomSceneName.setTextColor(
                            context.resources.getColor(R.color.button_text_color))
                }else
                {
                    holder.flHomeCustomSceneBg.backgroundDrawable =
                            ContextCompat.getDrawable(context, R.drawable.bg_common_item_withe)
                    holder.homeCustomSceneName.setTextColor(
                            context.resources.getColor(R.color.viewCard_subTitleText_color))
                }
                //加载场景图标
                val uri = Uri.Builder().scheme("res")
                        .path(SceneIconUtil.getSystemSceneIcon(item.identifier, item.enable == 1).toString())
                        .build()
                // The value from SceneIconUtil is turned into text and used as the path of the res
                // Uri that the drawee view loads.
                holder.homeCustomSceneIcon.setImageURI(uri)
            }
            else -> {

            }
        }
        // Clicks are taken on the whole tile frame rather than the name, and they report the
        // position from this bind.
        mOnItemClickListener?.let {
            holder.flHomeCustomSceneBg.setOnClickListener { _ ->
                it.onItemClick(holder.flHomeCustomSceneBg, position)
            }
        }

    }

}
