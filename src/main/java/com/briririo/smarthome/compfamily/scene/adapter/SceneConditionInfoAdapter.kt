/*
 * Shows a scene's conditions as a RecyclerView list with one swipeable row per ConditionInfo, and
 * passes row taps and swipe-delete taps to an ItemClickListener. The caller gives the rows through
 * setConditionInfoList, which redraws every row, and turns editing on or off with setCanEdit.
 * onBindViewHolder reads the edit flag only while binding, so a change reaches a row only when
 * that row is bound again. The product's model code picks the row content: "FF0002" parses the
 * condition's skill JSON into a cron time and weekdays, "FF0001" hides the skill text and the
 * arrow, and any other code shows the skill name.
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

import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.constant.SkillStringUtil
import com.briririo.smarthome.compfamily.scene.data.CronUtil
import com.briririo.smarthome.compfamily.scene.data.TimerSkillData
import com.briririo.smarthome.data.scene.ConditionInfo
import com.briririo.smarthome.utils.IconUtil
import com.google.gson.JsonSyntaxException
import com.vlog.ViseLog

import java.util.Locale

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Des: 场景执行条件列表
 *
 */
class SceneConditionInfoAdapter(private val context: Context) :
        RecyclerView.Adapter<SceneConditionInfoAdapter.SceneConditionInfoViewHolder>() {

    /**
     * Starts empty so getItemCount returns 0 before data arrives; setConditionInfoList replaces it
     * with the caller's list as given.
     */
    private var conditionInfoList: List<ConditionInfo> = mutableListOf()

    /**
     * setCanEdit does not notify the adapter, so rows already on screen keep their old click and
     * swipe state until they are rebound.
     */
    private var isCanEdit = true

    private var itemClickListener: ItemClickListener? = null

    /**
     * Rebinds every row, so the new list and the current edit flag both show at once.
     */
    fun setConditionInfoList(list: List<ConditionInfo>) {
        conditionInfoList = list
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setCanEdit(isEdit: Boolean) {
        isCanEdit = isEdit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneConditionInfoViewHolder {
        val view = LayoutInflater.from(context).inflate(
                R.layout.layout_item_scene_condition_info,
                parent, false)
        return SceneConditionInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return conditionInfoList.size
    }

    override fun onBindViewHolder(holderConditionInfo: SceneConditionInfoViewHolder, position: Int) {
        // The divider is hidden on the first row only, so separators sit between rows; three rows
        // show two dividers.
        if (position == 0) {
            holderConditionInfo.viewItemDivider.visibility = View.GONE
        } else {
            holderConditionInfo.viewItemDivider.visibility = View.VISIBLE
        }
        val info = conditionInfoList[position]

        // Listeners are set or cleared on every bind because holders are recycled; without the
        // else branch, a reused row in read-only mode would still fire callbacks for the condition
        // it showed before.
        if (isCanEdit) {
            holderConditionInfo.llConditionInfoItem.onClick {
                itemClickListener?.onClick(info)
            }
            holderConditionInfo.tvConditionDelete.onClick {
                itemClickListener?.onSlideDelete(info)
            }
        } else {
            holderConditionInfo.llConditionInfoItem.setOnClickListener(null)
            holderConditionInfo.tvConditionDelete.setOnClickListener(null)
        }
        // close() snaps back a row that was left swiped open, so a recycled holder never appears
        // with its delete button showing.
        holderConditionInfo.slConditionInfoSlip.setSwipeEnabled(isCanEdit)
        holderConditionInfo.slConditionInfoSlip.close()

        holderConditionInfo.ivSceneConditionIcon
                .setImageResource(IconUtil.getSkillProIcon(info.product?.modelCode))
        holderConditionInfo.tvConditionName.text = info.product?.prodName
        // Both views are made visible before the when because the "FF0001" branch hides them, and
        // a recycled holder would otherwise keep them hidden.
        holderConditionInfo.tvConditionSkillName.visibility = View.VISIBLE
        holderConditionInfo.ivSceneConditionDetailNext.visibility = View.VISIBLE

        when (info.product?.modelCode) {
            "FF0002" -> {
                // A malformed skill string is logged and turned into null instead of failing the
                // bind, and the cronData null check below then skips the time text.
                val timerSkillData: TimerSkillData? = try {
                    GsonUtil.gson().fromJson<TimerSkillData>(info.condition?.skill, TimerSkillData::class.java)
                } catch (e: JsonSyntaxException) {
                    ViseLog.i("定时器json错误")
                    null
                }
                val cronData = CronUtil.getCronData(timerSkillData?.cron)
                if (cronData != null) {
                    // Hour and minute are zero-padded, so hour 7 and minute 5 give "07:05"; the
                    // weekday text from weekArray2Str goes on a second line, hence two lines.
                    val curTime = String.format(Locale.getDefault(), "%02d:%02d", cronData.hour, cronData.minute)
                    var weeks = cronData.weeks
                    var conditionSkillName = "$curTime\n${SkillStringUtil.weekArray2Str(context, weeks.toTypedArray())}"
                    holderConditionInfo.tvConditionSkillName.setLines(2)
                    holderConditionInfo.tvConditionSkillName.text = conditionSkillName
                }
            }
            "FF0001" -> {
                holderConditionInfo.tvConditionSkillName.visibility = View.GONE
                holderConditionInfo.ivSceneConditionDetailNext.visibility = View.GONE
            }
            else -> {
                // Resets to one line, because a recycled holder may still carry the two-line
                // setting of a timer row.
                holderConditionInfo.tvConditionSkillName.setLines(1)
                holderConditionInfo.tvConditionSkillName.text = info.skill?.name
            }
        }

    }

    /**
     * Looks up each child view once per holder, so binding only sets values and never searches the
     * hierarchy.
     */
    class SceneConditionInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewItemDivider: View = itemView.findViewById(R.id.viewItemDivider)
        val slConditionInfoSlip: com.briririo.smarthome.base.wiget.swipeview.SwipeLayout = itemView.findViewById(R.id.slConditionInfoSlip)
        val llConditionInfoItem: LinearLayout = itemView.findViewById(R.id.llConditionInfoItem)
        val ivSceneConditionIcon: ImageView = itemView.findViewById(R.id.ivSceneConditionIcon)
        val tvConditionName: TextView = itemView.findViewById(R.id.tvSceneConditionName)
        val tvConditionSkillName: TextView = itemView.findViewById(R.id.tvSceneConditionSkillName)
        val ivSceneConditionDetailNext: ImageView = itemView.findViewById(R.id.ivSceneConditionDetailNext)
        val tvConditionDelete: TextView = itemView.findViewById(R.id.tvSwipeDelete)
    }

    /**
     * onClick fires on a tap on the row body and onSlideDelete on the delete button revealed by a
     * swipe; both are wired only while editing is enabled.
     */
    interface ItemClickListener {
        fun onClick(conditionInfo: ConditionInfo)
        fun onSlideDelete(conditionInfo: ConditionInfo)
    }

}
