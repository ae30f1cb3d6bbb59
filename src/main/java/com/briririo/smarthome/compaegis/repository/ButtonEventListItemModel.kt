/*
 * Holds one selectable row of a button-event list, Serializable so it can be put in a Bundle,
 * along with a data-binding adapter that sets an ImageView's drawable.
 */
package com.briririo.smarthome.compaegis.repository

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import java.io.Serializable

data class ButtonEventListItemModel(
    var imgRes: Int,
    var title: String,
    var content: String,
    var execAction: String,
    var delay: Int,
    var actionType: String,
    var isCheck: Boolean,
) : Serializable

/**
 * Lets layouts set app:btnEventImg to a drawable resource id.
 */
@BindingAdapter("btnEventImg")
fun ImageView.btnEventImg(@DrawableRes imgRes: Int) {
    setImageResource(imgRes)
}
