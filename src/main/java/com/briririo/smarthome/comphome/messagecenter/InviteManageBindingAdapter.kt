/*
 * Data-binding adapters that pick an invitation's icon and label text from its integer message
 * type, called from layouts through the named attributes.
 */
package com.briririo.smarthome.comphome.messagecenter

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.comphome.R

@BindingAdapter("inviteTypeImg")
fun ImageView.inviteTypeImg(type: Int) {
    // Family and lock types get their own icons; any other value, unknown ones included, falls
    // back to the camera icon.
    when (type) {
        ConstantValue.TYPE_MESSAGE_FAMILY -> this.setImageResource(R.mipmap.ic_home_menu_invitation_family)
        ConstantValue.TYPE_MESSAGE_LOCK -> this.setImageResource(R.mipmap.ic_home_menu_invitation_lock)
        else -> this.setImageResource(R.mipmap.ic_home_menu_invitation_camera)
    }
}

/**
 * Applies only when a layout sets both attributes, since requireAll is true.
 */
@BindingAdapter(value = ["inviteTypeStr", "inviteAccountStr"], requireAll = true)
fun TextView.inviteTypeStr(type: Int, owner: String) {
    // For every type, the text is the owner followed directly by the app name, because setting
    // text then appending joins them with no separator.
    when (type) {
        ConstantValue.TYPE_MESSAGE_FAMILY -> {
            this.text = owner
            this.append(context.getString(R.string.app_name))
        }

        ConstantValue.TYPE_MESSAGE_LOCK -> {
            this.text = owner
            this.append(context.getString(R.string.app_name))
        }

        else -> {
            this.text = owner
            this.append(context.getString(R.string.app_name))
        }
    }
}
