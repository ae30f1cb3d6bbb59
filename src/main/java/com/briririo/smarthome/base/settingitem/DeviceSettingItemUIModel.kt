/*
 * Holds one row of a device settings list: its text, icon, content colour, action control kind,
 * switch state, last-row flag and click callback. Both secondary constructors map their argument
 * orders onto the primary one, using the default content colour and lastItem false. equals and
 * hashCode compare every property except clickAction, so items differing only in their callback
 * are equal.
 */
package com.briririo.smarthome.base.settingitem

import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemActionType
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemContentColor

/**
 * 统一的设置项和点击时间
 */
class DeviceSettingItemUIModel constructor(
    var feature: String? = "",
    val title: String,
    val icon: Int,
    var content: String? = "",
    var contentColor: DeviceSettingItemContentColor = DeviceSettingItemContentColor.DEFAULT,
    var actionType: DeviceSettingItemActionType = DeviceSettingItemActionType.NONE,
    var switchStatus: Boolean = false,
    var lastItem: Boolean = false,
    val clickAction: (Any) -> Unit = {

    }
)
    // 重写 equals 方法
    {
     /**
      * The form DeviceSettingUtils builds items with (iconId, description, action type, isSelected).
      */
     constructor(feature: String? = "", title: String, iconId: Int, description: String? = "",
                 action: DeviceSettingItemActionType = DeviceSettingItemActionType.NONE, isSelected: Boolean = false,
                 clickAction: (Any) -> Unit = {}) :
             this(feature, title, iconId, description, DeviceSettingItemContentColor.DEFAULT, action, isSelected, false, clickAction)

     /**
      * The form the settings fragments build items with (imageRes, content, actionType, switchStatus, action).
      */
     constructor(title: String, imageRes: Int, content: String? = "",
                 actionType: DeviceSettingItemActionType = DeviceSettingItemActionType.NONE, switchStatus: Boolean = false,
                 action: (Any) -> Unit = {}) :
             this("", title, imageRes, content, DeviceSettingItemContentColor.DEFAULT, actionType, switchStatus, false, action)

     // feature, content, contentColor, actionType, switchStatus and lastItem are mutable and part
     // of equality, so an item must not be changed while it is a key in a hash-based set or map.
     override fun equals(other: Any?): Boolean {
         if (this === other) return true
         // Null or any other type fails here, which the cast below relies on.
         if (javaClass != other?.javaClass) return false

         other as DeviceSettingItemUIModel

         if (feature != other.feature) return false
         if (title != other.title) return false
         if (icon != other.icon) return false
         if (content != other.content) return false
         if (contentColor != other.contentColor) return false
         if (actionType != other.actionType) return false
         if (switchStatus != other.switchStatus) return false
         if (lastItem != other.lastItem) return false

         return true
     }
     // 重写 hashCode 方法
     override fun hashCode(): Int {
         // Uses the same properties as equals, so equal items get equal hashes; a null feature or
         // content contributes 0.
         var result = feature?.hashCode() ?: 0
         result = 31 * result + title.hashCode()
         result = 31 * result + icon
         result = 31 * result + (content?.hashCode() ?: 0)
         result = 31 * result + contentColor.hashCode()
         result = 31 * result + actionType.hashCode()
         result = 31 * result + switchStatus.hashCode()
         result = 31 * result + lastItem.hashCode()
         return result
     }

 }
