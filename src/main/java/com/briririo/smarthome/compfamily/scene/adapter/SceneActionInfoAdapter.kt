/*
 * Shows a scene's actions in a RecyclerView, one swipeable row per ActionInfo, with an icon, the
 * product name, a skill line and sometimes a value line. The list, listener and edit flag given
 * through the setters are read on every bind. Binding picks the icon and text by the skill
 * identifier: it decodes the action's JSON skill into a switch, siren or push shape and looks up
 * device and member names through Session. Taps and swipe-deletes reach the ItemClickListener only
 * from rows bound while editing is on.
 */
package com.briririo.smarthome.compfamily.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.wiget.swipeview.SwipeLayout
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.constant.SkillStringUtil
import com.briririo.smarthome.compfamily.scene.data.PushData
import com.briririo.smarthome.compfamily.scene.data.SOSSirenData
import com.briririo.smarthome.compfamily.scene.data.SystemSkillSwitch
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.IconUtil

import org.jetbrains.anko.sdk27.coroutines.onClick

class SceneActionInfoAdapter(private val context: Context) :
    RecyclerView.Adapter<SceneActionInfoAdapter.SceneActionInfoViewHolder>() {

    /**
     * Holds the reference passed to setActionInfoList; the adapter never changes it itself.
     */
    private var actionInfoList: List<ActionInfo> = ArrayList()
    private var itemClickListener: ItemClickListener? = null
    /**
     * Starts true and is read on each bind to set the click handlers, the swipe and the detail
     * arrow.
     */
    private var isCanEdit = true

    fun setActionInfoList(list: List<ActionInfo>) {
        // The new list replaces the old one wholesale, and every row is redrawn because no diff is
        // computed.
        actionInfoList = list
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setCanEdit(isEdit: Boolean) {
        // This does not notify the adapter, so rows already on screen keep their old edit state
        // until they are bound again, for example after setActionInfoList.
        isCanEdit = isEdit
    }

    class SceneActionInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val viewItemDivider: View = itemView.findViewById(R.id.viewItemDivider)
        val slActionInfoSlip: SwipeLayout = itemView.findViewById(R.id.slActionInfoSlip)
        val llActionInfoItem: LinearLayout = itemView.findViewById(R.id.llActionInfoItem)

        // 设备名称
        val ivSceneActionIcon: ImageView = itemView.findViewById(R.id.ivSceneActionIcon)
        val tvActionName: TextView = itemView.findViewById(R.id.tvSceneActionName)
        // 动作名称
        val tvActionSkillName: TextView = itemView.findViewById(R.id.tvSceneActionSkillName)
        // 动作的输入值
        val tvSceneActionSkillContent: TextView = itemView.findViewById(R.id.tvSceneActionSkillContent)
        val ivSceneActionDetailNext: ImageView = itemView.findViewById(R.id.ivSceneActionDetailNext)
        val tvActionDelete: TextView = itemView.findViewById(R.id.tvSwipeDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneActionInfoViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_item_scene_action_info, parent, false
        )
        return SceneActionInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return actionInfoList.size
    }

    override fun onBindViewHolder(holderActionInfo: SceneActionInfoViewHolder, position: Int) {
        // Only the first row hides its divider, so the list has no leading line; both branches set
        // the visibility because holders are recycled.
        if (position == 0) {
            holderActionInfo.viewItemDivider.visibility = View.GONE
        } else {
            holderActionInfo.viewItemDivider.visibility = View.VISIBLE
        }
        val info = actionInfoList[position]

        // Click handlers are set only while editing and cleared otherwise, so a holder bound
        // earlier in edit mode keeps no old handlers after editing is turned off.
        if (isCanEdit) {
            // The lambda captures this position's info, so a recycled holder always reports the
            // item it was last bound to.
            holderActionInfo.llActionInfoItem.onClick {
                itemClickListener?.onClick(info)
            }

            holderActionInfo.tvActionDelete.onClick {
                itemClickListener?.onSlideDelete(info)
            }
        } else {
            holderActionInfo.llActionInfoItem.setOnClickListener(null)
            holderActionInfo.tvActionDelete.setOnClickListener(null)
        }

        // With editing off, the row cannot be swiped open, so its delete button stays out of
        // reach.
        holderActionInfo.slActionInfoSlip.setSwipeEnabled(isCanEdit)

        holderActionInfo.tvActionName.text = info.product?.prodName
        // Closes any swipe left open by the item this recycled holder showed before.
        holderActionInfo.slActionInfoSlip.close()
        // Hidden by default; only the switch branch below shows it again.
        holderActionInfo.tvSceneActionSkillContent.visibility = View.GONE

        // A null skill gives a null identifier, which falls to the else branch.
        when(info.skill?.identifier) {
            // 打开主机声音, 打开摄像头, 视觉变化事件, 移动侦测, 打开灯, 人脸识别, 声光报警,
            "soundCtrl",
            "camaraCtrl",
            "pirPushCtrl",
            "motionCtrl",
            "lightOn",
            "faceCtrl",
            "pirSirenCtrl",
            "lightOff",
            "stayCtrl",
            "bodyCtrl",
            "doorSensorSirenCtrl",
            "parcelCtrl",
            "doorSensorPushCtrl" -> {

                // 根据Product 设备型号来获取对应的图标
                holderActionInfo.ivSceneActionIcon.setImageResource(IconUtil.getDeviceIcon(info.product?.modelCode))

                // The action's skill field holds JSON; these identifiers all share the switch
                // format, which is turned into the text shown under the skill name. An action
                // saved from the skill list alone (a user scene's) has none until the switch page
                // sets one, and shows no value.
                val decoData = GsonUtil.gson().fromJson<SystemSkillSwitch>(
                    info.action?.skill,
                    SystemSkillSwitch::class.java
                )
                val str = decoData?.let { SkillStringUtil.systemSkillSwitch2Str(context, it) }

                holderActionInfo.tvActionSkillName.text = info.skill?.name
                // Only this branch sets the content text visible; other branches keep it hidden.
                holderActionInfo.tvSceneActionSkillContent.visibility = View.VISIBLE
                // When the action has no switch JSON yet, str is null and the value line is
                // visible but shows no text.
                holderActionInfo.tvSceneActionSkillContent.text = str
            }
            "sosSiren" -> {
                // 根据Product 设备型号来获取对应的图标
                holderActionInfo.ivSceneActionIcon.setImageResource(IconUtil.getSkillProIcon(info.product?.modelCode))
                // A var because the device name may be added on a second line.
                var skillName = info.skill?.name
                val sosSirenData =
                    GsonUtil.gson().fromJson<SOSSirenData>(info.action?.skill, SOSSirenData::class.java)

                var deviceName: String? = null
                // 将SOS报警界面的动作展示为“技能名称+设备名称”
                sosSirenData?.let { it ->
                    val deviceModel = Session.getDeviceModelByPID(it.devicePid!!)
                    deviceName = deviceModel?.deviceName
                }

                if (deviceName != null) {
                    // For example, a skill named "SOS" whose device is "Hall" shows "SOS" and
                    // "Hall" on two lines; if no device is found, the skill name shows alone.
                    skillName = "$skillName\n$deviceName"
                }

                holderActionInfo.tvActionSkillName.text = skillName
            }
            "uniInform" -> {
                holderActionInfo.ivSceneActionIcon.setImageResource(IconUtil.getSkillProIcon(info.product?.modelCode))
                val pushData =
                    GsonUtil.gson().fromJson(info.action?.skill, PushData::class.java)

                // 显示接收推送的家庭成员昵称, 以逗号分隔
                pushData?.let {
                    // uid holds member ids joined by commas, such as "u1,u2", and each one is
                    // looked up in order.
                    val uids = pushData.uid
                    var member = ""
                    val members = uids.split(",")
                    members.forEachIndexed { index, uid ->
                        if (index > 0) {
                            // A comma goes before every name except the first, so "u1,u2" becomes
                            // "nick1,nick2" with no trailing comma.
                            member += ","
                        }
                        member += Session.getFamilyMemberByUid(uid)?.nickname
                    }
                    // The member names take the place of the skill name in this row.
                    holderActionInfo.tvActionSkillName.text = member
                }
            }
            else -> {
                // 根据产品类型获取相应图标
                if (info.product?.prodType == 0) {
                    // A prodType of 0 takes the model's device icon; any other type, or a missing
                    // product, takes the skill product icon.
                    holderActionInfo.ivSceneActionIcon.setImageResource(IconUtil.getDeviceIcon(info.product?.modelCode))
                } else {
                    holderActionInfo.ivSceneActionIcon.setImageResource(IconUtil.getSkillProIcon(info.product?.modelCode))
                }
                holderActionInfo.tvActionSkillName.text = info.skill?.name
            }
        }

        if (isCanEdit) {
            // The arrow appears only in edit mode, to match the rows that respond to taps.
            holderActionInfo.ivSceneActionDetailNext.visibility = View.VISIBLE
        } else {
            holderActionInfo.ivSceneActionDetailNext.visibility = View.GONE
        }
    }

    /**
     * Both callbacks get the ActionInfo the row was bound to, and they fire only from rows bound
     * while editing was on.
     */
    interface ItemClickListener {
        fun onClick(actionInfo: ActionInfo)
        fun onSlideDelete(actionInfo: ActionInfo)
    }
}
