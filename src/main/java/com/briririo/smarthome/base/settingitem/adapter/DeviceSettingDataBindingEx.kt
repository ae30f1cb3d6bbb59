/*
 * Data-binding adapters fill setting-screen views from layout attributes. One shows or hides a
 * view depending on whether a feature name matches any feature of a Group. One sets the top icon
 * of a MyCardView. One fills a CustomSettingItem from a DeviceSettingItemUIModel, following the
 * non-title branch of DeviceSettingListAdapter's binding but setting no background, switch state
 * or click handlers.
 */
package com.briririo.smarthome.base.settingitem.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemActionType
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.feature.Group

object DeviceSettingDataBindingEx {
    /**
     * Dev feature 是否显示
     */
    @JvmStatic
    @BindingAdapter("featureName", "featureList")
    fun featureVisible(view: View, featureName: String, group: Group?) {
        // A null group or an empty feature list hides the view. Otherwise the view is visible when
        // featureName contains any feature's name as a substring. For example, featureName
        // "light_dimmer" matches feature "dimmer". A feature with a null name is tested as the
        // text "ERROR".
        val visible = if (group?.features.isNullOrEmpty()) {
            false
        } else {
            var isVisibility = false
            group?.features?.forEach {
                val feature = it.feature ?: "ERROR"
                if (featureName.contains(feature)) {
                    isVisibility = true
                    // This only ends the current lambda call, not the loop; once the flag is set
                    // it stays true for the remaining features.
                    return@forEach
                }
            }
            isVisibility
        }
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * 设置顶部图标
     */
    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun featureSwitch(view: MyCardView, icon: Int) {
        view.setTextDrawableTop(icon)
    }
    /**
     * 绑定item
     */
    @JvmStatic
    @BindingAdapter("bindFeature")
    public fun bindFeature(
        ciView: CustomSettingItem,
        uiModel: DeviceSettingItemUIModel?
    ){
        // A null model leaves the view exactly as it was, including any state from an earlier
        // binding.
        uiModel ?: return
        ciView.leftTextView?.text = uiModel.title
        ciView.leftImageView?.apply {
            visibility = View.VISIBLE
            setImageResource(uiModel.icon)
        }

        // Types other than the four listed, such as GROUP_TITLE, keep whatever switch and arrow
        // visibility the view already had.
        when (uiModel.actionType) {
            DeviceSettingItemActionType.SWITCH -> {
                ciView.mSwitchBtn?.apply {
                    visibility = View.VISIBLE
                }
                ciView.rightArrowIv?.visibility = View.GONE
                ciView.setRightTextUpdateTips("", null)
            }

            DeviceSettingItemActionType.NONE -> {
                ciView.mSwitchBtn?.visibility = View.GONE
                ciView.rightArrowIv?.visibility = View.GONE
                ciView.setRightTextUpdateTips("", null)
            }

            DeviceSettingItemActionType.LINK -> {
                ciView.mSwitchBtn?.visibility = View.GONE
                ciView.rightArrowIv?.visibility = View.VISIBLE
                ciView.setRightTextUpdateTips("", null)
            }

            // Switch is hidden and the arrow shown, so a reused view shows no state from earlier bindings.
            DeviceSettingItemActionType.RED_DOT -> {
                ciView.mSwitchBtn?.visibility = View.GONE
                ciView.rightArrowIv?.visibility = View.VISIBLE
                ciView.setRightTextUpdateTips(
                    "", ContextCompat.getDrawable(
                        ciView.context,
                        R.drawable.ic_device_offline_tips
                    )
                )
            }
            else -> {}
        }
        // The right-hand text is set for every action type, after the type-specific setup.
        ciView.rightTextView?.text = uiModel.content
    }
}
