/*
 * A RecyclerView adapter shows a list of DeviceSettingItemUIModel rows. GROUP_TITLE models get a
 * title layout and every other model gets a CustomSettingItem row. The adapter fills that row's
 * background, icon, title, switch, arrow, tip icon and right text from the model's action type.
 * Switch changes and row clicks go to one DeviceSettingItemClickListener, and LINK and RED_DOT
 * clicks also post EvUpdateDeviceInfo on the default EventBus. The list is held by reference:
 * refreshData notifies the RecyclerView, setData does not.
 */
package com.briririo.smarthome.base.settingitem.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemActionType
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemContentColor
import com.briririo.smarthome.eventbus.EvUpdateDeviceInfo
import com.briririo.smarthome.interfaces.DeviceSettingItemClickListener
import org.greenrobot.eventbus.EventBus

class DeviceSettingListAdapter(features: List<DeviceSettingItemUIModel>?) : RecyclerView.Adapter<DeviceSettingViewHolder>() {
    private var mFeatures: List<DeviceSettingItemUIModel>? = features
    private var mItemClickListener: DeviceSettingItemClickListener? = null
    /**
     * Only one listener is kept, and a later call replaces it. While none is set, listener calls
     * are skipped, though LINK and RED_DOT clicks still post their event.
     */
    fun setDeviceSettingItemClickListener(itemClickListener: DeviceSettingItemClickListener) {
        this.mItemClickListener = itemClickListener
    }

    fun getData(): List<DeviceSettingItemUIModel>? {
        // Returns the same list object the adapter binds from, not a copy made here.
        return mFeatures
    }
  fun refreshData(features: List<DeviceSettingItemUIModel>) {
        this.mFeatures = features
        notifyDataSetChanged()
    }


    /**
     * Unlike refreshData, this does not notify the adapter. The caller must trigger a notify call
     * before the RecyclerView reflects the new list.
     */
    fun setData(features: List<DeviceSettingItemUIModel>) {
        this.mFeatures = features
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingViewHolder {
        // viewType comes from getItemViewType. GROUP inflates the title layout, and any other
        // value inflates the regular setting row.
        val view = if (viewType == GROUP) {
            LayoutInflater.from(parent.context).inflate(R.layout.device_setting_item_title,parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.device_setting_item,parent, false)
        }
        return DeviceSettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceSettingViewHolder, position: Int) {
        // A null list or a null model at this position binds nothing, so the holder keeps its
        // previous content.
        val model = mFeatures?.get(position)
        model?.let {
            when (it.actionType) {
                DeviceSettingItemActionType.GROUP_TITLE -> {
                    holder.groupTitleView?.text = model.title
                }

                else -> {
                    holder.ciView?.apply {
                                            // lastItem picks a background rounded at the bottom,
                                            // so the final row closes the card shape; every other
                                            // row gets the rectangular background.
                                            if (model.lastItem){
                                                setBackgroundResource(R.drawable.bg_common_item_bottom_round)
                                            }else{
                                                setBackgroundResource(R.drawable.bg_common_item_rect)
                                            }
                        leftTextView?.text = model.title
                        leftImageView?.apply {
                            visibility = View.VISIBLE
                            setImageResource(it.icon)
                        }
                        leftImageView?.setImageResource(it.icon)
                        setOnClickListener(null)
                        when (model.actionType) {
                            DeviceSettingItemActionType.SWITCH -> {
                                mSwitchBtn?.apply {
                                    visibility = View.VISIBLE
                                    // The checked-change listener forwards the new Boolean state
                                    // together with the model. It is attached before both
                                    // setChecked calls, so whether binding itself triggers it
                                    // depends on how the widget treats those calls.
                                    setOnCheckedChangeWidgetListener { _, checked ->
                                        mItemClickListener?.onSettingItemClick(model, checked)
                                    }
                                    setChecked(model.switchStatus, false)
                                    setChecked(model.switchStatus)

                                }
                                rightArrowIv?.visibility = View.GONE
                                setRightTextUpdateTips("", null)
                            }

                            DeviceSettingItemActionType.NONE -> {
                                mSwitchBtn?.visibility = View.GONE
                                rightArrowIv?.visibility = View.GONE
                                setRightTextUpdateTips("", null)
                            }

                            DeviceSettingItemActionType.LINK -> {
                                mSwitchBtn?.visibility = View.GONE
                                rightArrowIv?.visibility = View.VISIBLE
                                setRightTextUpdateTips("", null)
                                // Click handlers are set only for LINK and RED_DOT; any earlier
                                // handler is cleared before the type switch above.
                                setOnClickListener {
                                    // Clicks pass Unit instead of a Boolean. They then post
                                    // EvUpdateDeviceInfo carrying the row's feature on the default
                                    // EventBus.
                                    mItemClickListener?.onSettingItemClick(model, Unit)
                                    EventBus.getDefault().post(EvUpdateDeviceInfo(model.feature))
                                }
                            }

                            DeviceSettingItemActionType.RED_DOT -> {
                                mSwitchBtn?.visibility = View.GONE
                                setOnClickListener {
                                    mItemClickListener?.onSettingItemClick(model, Unit)
                                    EventBus.getDefault().post(EvUpdateDeviceInfo(model.feature))
                                }
                                rightArrowIv?.visibility = View.VISIBLE
                                setRightTextUpdateTips(
                                    "", ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_device_offline_tips
                                    )
                                )
                            }
                            else -> {}
                        }
                        // Only RED changes the text color; other values leave whatever color the
                        // view already has.
                        when (model.contentColor) {
                            DeviceSettingItemContentColor.RED -> {
                                rightTextView?.setTextColor(Color.RED)
                            }
                            else -> {}
                        }
                        rightTextView?.text = model.content
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never reached for it.
        return if (mFeatures != null) mFeatures?.size!! else 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null model also gets the GROUP type, and therefore the title layout.
        val model = mFeatures?.get(position)
        return if (model == null || model.actionType == DeviceSettingItemActionType.GROUP_TITLE) {
            GROUP
        } else {
            ITEM
        }
    }
}

/**
 * These are view-type codes shared by getItemViewType and onCreateViewHolder. Only GROUP is
 * compared directly, so any other value gets the regular row layout.
 */
const val GROUP = 0x00

const val ITEM = 0x01
