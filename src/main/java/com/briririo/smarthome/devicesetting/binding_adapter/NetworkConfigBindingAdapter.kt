/*
 * Data-binding adapters for the network-configuration screens. Most are one-way setters that push
 * a bound value into a view: visibility, the title-bar listener, keyboard hiding on click, an
 * animated image, title and description text, and input filters. The SSID and password attributes
 * are two-way: a setter writes into the item's etCommonItem field, a getter reads it back, and the
 * attribute-changed adapter tells data binding to read again only when that field loses focus.
 * Bound values therefore update once the user leaves a field, not on every keystroke.
 */
package com.briririo.smarthome.devicesetting.binding_adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.vlog.ViseLog

@BindingAdapter(value = ["netConfigVisible"], requireAll = false)
fun View.netConfigVisible(visible: Int){
    // The Int is used as the visibility directly, so the bound value must be View.VISIBLE,
    // View.INVISIBLE or View.GONE.
    visibility = visible
}

@BindingAdapter(value = ["onTitleLeftClick"], requireAll = false)
fun TitleBar.onTitleBack(listener : OnTitleBarListener){
    setOnTitleBarListener(listener)
}

@BindingAdapter(value = ["onSoftKeyboard"], requireAll = false)
fun View.onSoftKeyboard(onKeyBoard: Boolean){
    // When false, nothing is set, and any click listener the view already has stays in place.
    if (!onKeyBoard) return

    // Hide the soft keyboard when the view is clicked
    setOnClickListener {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
    }
}

@BindingAdapter(value = ["netConfigBleAnimaDrawable"], requireAll = false)
fun ImageView.bleAnimBackground(netConfigBleAnimaStart: Drawable?){
    // A null drawable does nothing, so the image already shown stays.
    netConfigBleAnimaStart?.let {
        setImageDrawable(it)
        // Non-animated drawables are only shown. For an AnimationDrawable, start is called on the
        // drawable read back from the view, which is the one just set.
        if (it is AnimationDrawable){
            val draw = drawable
            (draw as AnimationDrawable).start()
        }
    }
}

@BindingAdapter(value = ["netConfigTitle", "netConfigDesc01"], requireAll = false)
fun TitleTextView.setTitle(netConfigTitle: String?, netConfigDesc01: String?){
    // Null or empty values leave the current text unchanged, so each attribute can update on its
    // own.
    if (!netConfigTitle.isNullOrEmpty()) setTitleText(netConfigTitle)
    if (!netConfigDesc01.isNullOrEmpty()) setDesc01(netConfigDesc01.toString())
}

@BindingAdapter(value = ["netConfigInputFilters"], requireAll = false)
fun CardViewCommonItem.passwordInputFilters(filters: Array<InputFilter>?){
    // Null filters return early and keep the filters already on the field.
    filters?:let {
        return@passwordInputFilters
    }
    etCommonItem?.filters = filters
}

@BindingAdapter(value = ["netConfigInputSSid"])
fun CardViewCommonItem.setSsid(value: String){
    etCommonItem?.setText(value)
}
@InverseBindingAdapter(attribute = "netConfigInputSSid")
fun CardViewCommonItem.getSsid(): String = etCommonItem?.text.toString()
@BindingAdapter(value = ["netConfigInputSSidAttrChanged"])
fun CardViewCommonItem.setSSidListener(listener: InverseBindingListener?){
    // onChange runs only on focus loss. This listener replaces any focus listener already set on
    // etCommonItem.
    etCommonItem?.setOnFocusChangeListener { v, hasFocus ->
        if (!hasFocus){
            listener?.onChange()
            ViseLog.i("丢失焦点")
        }else{
            ViseLog.i("获取焦点")
        }
    }
}

@BindingAdapter(value = ["netConfigInputPasswd"])
fun CardViewCommonItem.setPasswd(value: String){
    etCommonItem?.setText(value)
}
@InverseBindingAdapter(attribute = "netConfigInputPasswd")
fun CardViewCommonItem.getPasswd(): String = etCommonItem?.text.toString()
@BindingAdapter(value = ["netConfigInputPasswdAttrChanged"])
fun CardViewCommonItem.setPasswdListener(listener: InverseBindingListener?){
    // Same focus-loss rule as the SSID listener. If one item bound both attributes, whichever
    // adapter ran last would keep the focus listener.
    etCommonItem?.setOnFocusChangeListener { v, hasFocus ->
        if (!hasFocus){
            listener?.onChange()
            ViseLog.i("丢失焦点")
        }else{
            ViseLog.i("获取焦点")
        }
    }
}
