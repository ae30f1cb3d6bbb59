/*
 * Turns scene settings into localized display text. A weekday selection array becomes a
 * space-separated list of day names, or the single "everyday" string when all seven days are
 * selected. A system skill switch becomes an on or off label. Both functions live in the companion
 * object, use the Context only to read string resources, and keep no state.
 */
package com.briririo.smarthome.compfamily.constant

import android.content.Context

import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.scene.data.SystemSkillSwitch

/**
 *  description : 技能字符串工具合集类
 */
class SkillStringUtil {

    companion object {
        // array holds 1 for each selected weekday, starting with Sunday
        fun weekArray2Str(context: Context,array: Array<Int>): String {
            var selectNum=0
            val array_string= arrayOf(
                context.getString(R.string.key_family_scenes_detail_item_sunday),
                context.getString(R.string.key_family_scenes_detail_item_monday),
                context.getString(R.string.key_family_scenes_detail_item_tuesday),
                context.getString(R.string.key_family_scenes_detail_item_wednesday),
                context.getString(R.string.key_family_scenes_detail_item_thursday),
                context.getString(R.string.key_family_scenes_detail_item_friday),
                context.getString(R.string.key_family_scenes_detail_item_saturday)
            )
            val stringBuilder= StringBuilder()
            // Each index is looked up in array_string, so a 1 past index 6 throws
            // ArrayIndexOutOfBoundsException. Values other than 1 count as unselected.
            for ((index, i) in array.withIndex()){
                if (i==1){
                    stringBuilder.append(array_string[index])
                    stringBuilder.append(" ")
                    selectNum++
                }
            }
            // For example, [1,0,1,0,0,0,0] skips this branch and returns "Sunday Tuesday" in the
            // localized names.
            if (selectNum == 7) {
                return context.getString(R.string.key_family_scenes_detail_item_everyday)
            }
            // trim drops the trailing space after the last day. No selected day gives an empty
            // string.
            return stringBuilder.toString().trim()
        }

        fun systemSkillSwitch2Str(context: Context, systemSkillSwitch: SystemSkillSwitch): String {
            // Only the exact string "1" means on. Null or any other value shows the off label.
            return if("1" == systemSkillSwitch.`val`){
                context.getString(R.string.key_family_scenes_detail_item_swtich_on)
            }else{
                context.getString(R.string.key_family_scenes_detail_item_swtich_off)
            }
        }


    }
}
