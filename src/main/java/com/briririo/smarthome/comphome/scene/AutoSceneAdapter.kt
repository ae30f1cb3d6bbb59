/*
 * Shows a list of SceneDetails as RecyclerView cards. Each card has the scene name, a background
 * image, a row of condition icons ending in a linkage icon, and a row of action icons. Callers
 * replace the whole list through notifyData and register two callbacks, one for the on/off switch
 * and one for card taps. onBindViewHolder passes each callback the scene or card view together
 * with the bound position. Every bind first hides the switch and mask, then shows them again only
 * for qualifying scenes, so a reused holder never keeps the previous item's state.
 */
package com.briririo.smarthome.comphome.scene

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.base.wiget.circle.RCImageView
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.IconUtil
import com.briririo.smarthome.utils.LoginUtils
import org.jetbrains.anko.textColor

class AutoSceneAdapter(private val context: Context) :
    RecyclerView.Adapter<AutoSceneAdapter.MyViewHolder>() {
    /**
     * 数据来源
     */
    private val sceneListSource = arrayListOf<SceneDetails>()

    /**
     * addAll copies the elements into the adapter's own list, so later edits to the caller's list
     * do not appear until notifyData is called again; the full refresh redraws every visible card.
     */
    fun notifyData(list: MutableList<SceneDetails>) {
        sceneListSource.clear()
        sceneListSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SceneDetails? {
        // Returns null instead of throwing when the list is empty or the position is past the last
        // index, for example position 3 when there are 3 items.
        return if (sceneListSource.isEmpty() || position > sceneListSource.size - 1) {
            null
        } else {
            sceneListSource[position]
        }
    }

    /**
     * Set through setOnItemSwitchListener; it receives the scene, 1 for on or 0 for off, and the
     * bound position. While it is null, a toggle only updates the mask.
     */
    private var onItemSwitchBlock: ((sceneDetails: SceneDetails, value: Int, curPosition: Int) -> Unit)? =
        null
    private var onItemClickBlock: ((view: CardView, curPosition: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return sceneListSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_auto_scene_list, parent, false)
        )
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val details = sceneListSource[position]
        holder.tvSceneName.text = details.scene?.sceneName
        //相机联动  智能触发场景不显示开关
        holder.tvSceneName.textColor =
            ContextCompat.getColor(context, R.color.viewCard_subtitleText_color_selected)
        // Both views are hidden here because holders are reused; the block below turns them back
        // on only when the current item qualifies.
        holder.ivSceneSwitch.visibility = View.GONE
        holder.maskView.visibility = View.GONE
        // The switch is shown only when the identifier is null or "SceneCustom" and sceneType is
        // 0, for example a custom scene with enable 0, which shows the switch off and the mask
        // visible.
        if (details.scene?.identifier == null || details.scene?.identifier == "SceneCustom") {
            if (details.scene?.sceneType == 0) {
                val enable = details.scene?.enable == 1
                holder.maskView.visibility = if (enable) View.GONE else View.VISIBLE
                holder.ivSceneSwitch.setChecked(enable, false)
                holder.ivSceneSwitch.visibility = View.VISIBLE
                // The listener captures this bind's details and position, so a toggle reports the
                // item and position that were bound when the listener was set.
                holder.ivSceneSwitch.setOnCheckedChangeWidgetListener { _, isChecked ->
                    holder.maskView.visibility = if (isChecked) View.GONE else View.VISIBLE
                    val sceneSwitchValue = if (isChecked) {
                        1
                    } else {
                        0
                    }
                    onItemSwitchBlock?.invoke(
                        details,
                        sceneSwitchValue,
                        position
                    )
                }
            }
        }
        // An empty or null background uses the bundled default image. Otherwise the stored value
        // is appended to the server file base URL, and the same default acts as the placeholder.
        if (TextUtils.isEmpty(details.scene?.sceneBackground)) {
            GlideUtil.loadImageMask(
                context,
                R.mipmap.bg_sence_elevation,
                holder.ivSceneBg,
                R.mipmap.bg_sence_elevation,
                R.drawable.bg_mask
            )
        } else if (!TextUtils.isEmpty(details.scene?.sceneBackground)) {
            GlideUtil.loadImageMask(
                context,
                LoginUtils.getServerFileBaseUrl() + details.scene?.sceneBackground,
                holder.ivSceneBg,
                R.mipmap.bg_sence_elevation,
                R.drawable.bg_mask
            )
        }

        // The result is half of the screen width minus the dp_70 dimension truncated to an int.
        // For example, with a 1080 px screen and dp_70 resolving to 210 px, the width is (1080 -
        // 210) / 2 = 435.
        val width =
            (BaseApplication.sScreenWidth.toFloat() - context.resources.getDimension(R.dimen.dp_70)
                .toInt()) / 2

        holder.llSceneConditionContainer.setMaxWith(width)

        //条件容器
        holder.llSceneConditionContainer.removeAllViews()
        // Adds one icon per condition, chosen by the product's modelCode through getSkillProIcon.
        details.conditionInfoList.forEach { conditionInfo ->
            var ivIcon = LayoutInflater.from(context).inflate(
                R.layout.item_auto_scene_add,
                holder.llSceneConditionContainer,
                false
            ) as? ImageView
            ivIcon?.let { view ->
                view.setImageResource(
                    IconUtil.getSkillProIcon(
                        conditionInfo.product?.modelCode,
                        false
                    )
                )
            }
            holder.llSceneConditionContainer.addView(ivIcon)
        }
        // The linkage icon is appended when at least one of the two lists has items. For example,
        // no conditions and 2 actions still add it, while two empty lists add nothing.
        if ((details.conditionInfoList.isNullOrEmpty() && details.actionInfoList.isNullOrEmpty()).not()) {
            val ivIcon = LayoutInflater.from(context).inflate(
                R.layout.item_auto_scene_add,
                holder.llSceneConditionContainer, false
            ) as? ImageView
            ivIcon?.let { view ->
                view.setImageResource(R.mipmap.ic_live_view_linkage_white)
            }
            holder.llSceneConditionContainer.addView(ivIcon)
        }

        //执行动作容器
        holder.llSceneActionContainer.removeAllViews()
        details.actionInfoList.forEach { conditionInfo ->
            val ivIcon =
                LayoutInflater.from(context).inflate(
                    R.layout.item_auto_scene_add,
                    holder.llSceneActionContainer, false
                ) as? ImageView
            // Skill identifiers in the first list use the device icon, and uniInform and sosSiren
            // use the skill icon. Any other identifier falls back to prodType: 0 gives the device
            // icon and anything else gives the skill icon.
            when (conditionInfo.skill?.identifier) {
                "soundCtrl", "camaraCtrl", "pirPushCtrl", "motionCtrl", "lightOn", "pirSirenCtrl", "lightOff", "doorSensorSirenCtrl", "doorSensorPushCtrl" ->
                    ivIcon?.setImageResource(IconUtil.getDeviceIcon(conditionInfo.product?.modelCode, false))
                "uniInform", "sosSiren" -> ivIcon?.setImageResource(
                    IconUtil.getSkillProIcon(
                        conditionInfo.product?.modelCode,
                        false
                    )
                )
                else -> {
                    //判断是否是设备
                    if (conditionInfo.product?.prodType == 0) {
                        ivIcon?.setImageResource(IconUtil.getDeviceIcon(conditionInfo.product?.modelCode, false))
                    } else {
                        ivIcon?.setImageResource(
                            IconUtil.getSkillProIcon(
                                conditionInfo.product?.modelCode,
                                false
                            )
                        )
                    }
                }
            }
            holder.llSceneActionContainer.addView(ivIcon)
        }

        // The click passes the card view and the position captured at bind time.
        holder.cdSceneDetail.setOnClickListener {
            onItemClickBlock?.invoke(holder.cdSceneDetail, position)
        }
    }

    fun setOnItemSwitchListener(block: (details: SceneDetails, value: Int, curPosition: Int) -> Unit) {
        onItemSwitchBlock = block
    }

    fun setOnItemClickListener(block: (view: CardView, curPosition: Int) -> Unit) {
        onItemClickBlock = block
    }

    /**
     * Each view is looked up once when the holder is created and then reused on every bind.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvSceneName: TextView =
            view.findViewById(R.id.tvItemAutoSceneListSceneName)
        val llSceneConditionContainer: MaxLinerLayout =
            view.findViewById(R.id.llItemAutoSceneListConditionIconContainer)
        val llSceneActionContainer: MaxLinerLayout =
            view.findViewById(R.id.llItemAutoSceneListActionActionContainer)
        val cdSceneDetail: CardView = view.findViewById(R.id.cardItemAutoSceneListContainer)
        val ivSceneSwitch: UISwitchButton = view.findViewById(R.id.scItemAutoSceneListSceneSwitch)
        val ivSceneBg: RCImageView = view.findViewById(R.id.ivItemAutoSceneListSceneBg)
        val maskView: View = view.findViewById(R.id.maskView)

    }

}
