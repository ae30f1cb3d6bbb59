/*
 * Data-binding adapters switch a view between its selected and unselected look from a Boolean.
 * They cover card background colors, a card's top drawable, a layout background and a check mark,
 * and they also load a work mode icon from a relative path. Where the flag is nullable, null
 * counts as unselected.
 */
package com.briririo.smarthome.devicesetting.binding_adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.LoginUtils
import com.facebook.drawee.view.SimpleDraweeView

@BindingAdapter("cardBackgroundColor")
fun MyCardView.cardBackgroundColor(isSelect: Boolean?) {
    if (isSelect != null && isSelect) {
        setCardBackground(resources.getColor(R.color.viewCard_background_color_selected))
    } else {
        setCardBackground(resources.getColor(R.color.viewCard_background_color))
    }
}

/**
 * Because requireAll is true, this runs only when the layout sets all three attributes.
 */
@BindingAdapter(value = ["textDrawableTop","resMipmap","resMipmapSelect"], requireAll = true)
fun MyCardView.textDrawableTop(isSelect: Boolean?, resMipmap:Int,resMipmapSelect:Int) {
    if (isSelect != null && isSelect) {
        setTopDrawable(resMipmapSelect)
    } else {
        setTopDrawable(resMipmap)
    }
}

/**
 * The same attribute name is also declared for MyCardView above; which adapter applies depends on
 * the bound view's type.
 */
@BindingAdapter("cardBackgroundColor")
fun CardView.cardBackgroundColor(isSelect: Boolean?) {
    if (isSelect != null && isSelect) {
        setCardBackgroundColor(this.resources.getColor(R.color.viewCard_background_color_selected))
    } else {
        setCardBackgroundColor(this.resources.getColor(R.color.viewCard_background_color))
    }
}

@BindingAdapter("bindBackground")
fun LinearLayout.bindBackground(isSelect: Boolean) {
    if (isSelect) {
        setBackgroundResource(R.drawable.bg_common_button)
    } else {
        setBackgroundResource(R.drawable.bg_common_item)
    }
}

@BindingAdapter("workModeIcon")
fun SimpleDraweeView.workModeIcon(icon: String?) {
    // A null or empty icon leaves the current image in place. Otherwise the path is appended to
    // the static resource host to form the full URI.
    if (!icon.isNullOrEmpty()){
        setImageURI(LoginUtils.getStaticResHost(BaseApplication.mAppContext) + icon)
    }
}

@BindingAdapter("bindBackground")
fun ImageView.bindBackground(isSelect: Boolean) {
    if (isSelect) {
        setImageResource(R.mipmap.ic_setting_common_check)
    } else {
        // When unselected, the view shows the transparent color resource, so the check mark
        // disappears.
        setImageResource(R.color.transparent)
    }
}
