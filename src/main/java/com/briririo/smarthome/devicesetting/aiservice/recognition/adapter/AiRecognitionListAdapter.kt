/*
 * Shows each AI ability as a row of a setting item, with the detection type's name as the left
 * text and its on or off state as the right text. The caller hands over a list with setList, which
 * redraws every row, and registers a click callback with setItemBlock. Clicking a bound row calls
 * that callback with the row's ability and its position. Rows are inflated from
 * item_ai_recognition_row, and each holder looks up its setting item once when it is created.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.devicesetting.R

class AiRecognitionListAdapter(val context: Context) :
    RecyclerView.Adapter<AiRecognitionListAdapter.SimpleHolder>() {

    private var list = arrayListOf<APP_AI_ABILITY>()

    private var itemBlock: ((APP_AI_ABILITY, Int) -> Unit)? = null


    /**
     * Keeps the caller's list itself rather than a copy and redraws every row, so later changes to
     * that list show only after another notify.
     */
    fun setList(newList: ArrayList<APP_AI_ABILITY>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setItemBlock(block: (APP_AI_ABILITY, Int) -> Unit) {
        itemBlock = block
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        val itemView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_ai_recognition_row, parent, false)
        return SimpleHolder(itemView)
    }

    /**
     * The click passes the item and the position held at bind time; if the setting item view is
     * missing, the row is left unbound.
     */
    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        val item = list[position]
        holder.itemSettingItem?.run {
            updateText(item, holder.itemSettingItem)
            setOnClickListener {
                itemBlock?.invoke(item, position)
            }
        }
    }

    override fun getItemCount(): Int = list.size


    private fun updateText(item: APP_AI_ABILITY, view: CustomSettingItem?) {
        // Types outside the six listed get an empty label.
        val eventName: String = when (item.type.value.toInt()) {
            //人形检测
            EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value -> {
                context.getString(R.string.key_ipcSettings_record_event_type_humman)
            }

            //人脸检测
            EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value -> {
                context.getString(R.string.key_ipcSettings_record_event_type_face)
            }

            //包裹检测
            EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value -> {
                context.getString(R.string.key_ipcSettings_record_event_type_packet)
            }

            //车形检测
            EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value -> {
                context.getString(R.string.key_ipcSettings_record_event_type_car)
            }

            //动物检测
            EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value -> {
                context.getString(R.string.key_ipcSettings_record_event_type_animal)
            }

            //逗留检测
            EVENT_PROPERTY.EVENT_PROPERTY_STAY.value -> {
                context.getString(R.string.key_ipcSettings_record_event_type_stay)
            }

            else -> {
                ""
            }
        }
        view?.leftTextView?.text = eventName

        // Only enable equal to 1 shows the on text; 0 or any other value shows the off text.
        val stateStr = if (item.enable.value.toInt() == 1) {
            context.getString(R.string.key_common_btn_turn_on)
        } else {
            context.getString(R.string.key_common_btn_turn_off)
        }
        view?.rightTextView?.text = stateStr
    }

    inner class SimpleHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is nullable because the lookup finds nothing if the layout lacks this id.
         */
        var itemSettingItem: CustomSettingItem? = view.findViewById(R.id.ciAiRecognitionItem)
    }
}
