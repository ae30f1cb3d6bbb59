/*
 * Bottom-anchored dialog with a two-position siren slider, a description line and a close button.
 * When the thumb moves to position 0 or 1, the description switches to the left or right text, and
 * that position is passed to the callback set through onSirenStatusListener. Callers drive the
 * dialog from outside: updateSirenStatus moves the thumb, updateSirenStatusDesc sets only the
 * text, and the label and description setters customize both ends.
 */
package com.briririo.smarthome.compliveview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.briririo.smarthome.customizeview.SmoothScrollerView
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @description: 门铃按钮触发弹窗
 **/
class VideoToolbarSirenPopupView(context: Context) : Dialog(context) {

    companion object {
        const val SIREN_INVALID = -1
        const val SIREN_CLOSE   = 0 //关闭门铃
        const val SIREN_OPEN    = 1 //开启门铃
    }

    private var smoothScrollerView: SmoothScrollerView? = null
    /**
     * Receives 0 or 1 from thumb moves; while null, thumb moves only change the description text.
     */
    private var block: ((Int) -> Unit)? = null
    private var tvSirenDesc: TextView? = null

    /**
     * Text for position 0 and position 1. The setters replace these values but do not refresh the
     * text already shown, so a new value appears only on the next thumb move or
     * updateSirenStatusDesc call.
     */
    private var farLeftDesc: String
    private var farRightDesc: String

    init {
        farLeftDesc =
            context.getString(R.string.key_camera_living_component_siren_open_label) //开启
        farRightDesc =
            context.getString(R.string.key_camera_living_component_siren_close_label)//关闭
        // Called last in init, so both descriptions hold their resource defaults before the slider
        // listener can read them.
        build()
    }

    private fun build() {
        setContentView(R.layout.layout_video_toolbar_siren_dialog)
        // Transparent background and 0.3 dim let the layout's own shape sit over a lightly
        // darkened screen at the bottom.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes?.also {
                it.dimAmount = 0.3f
            }
        }
        val tvSirenDialogClose = findViewById<TextView>(R.id.tvVideoToolBarSirenDialogClose)
        tvSirenDesc = findViewById(R.id.tvVideoToolBarSirenDesc)
        // Any thumb position other than 0 or 1 is ignored: neither the text nor the callback
        // changes.
        smoothScrollerView = findViewById<SmoothScrollerView>(R.id.sbVideoToolBarSirenController)?.also { view ->
            view.setThumbPositionChangeListener { position ->
                when (position) {
                    0 -> {
                        tvSirenDesc?.text = farLeftDesc
                        block?.invoke(0)
                    }
                    1 -> {
                        tvSirenDesc?.text = farRightDesc
                        block?.invoke(1)
                    }
                }
            }
        }
        tvSirenDialogClose.onClick {
            dismiss()
        }
        // Touches outside no longer dismiss the dialog; the close button still does.
        setCanceledOnTouchOutside(false)
    }

    /**
     * Full width and wrap-content height are reapplied to the window after each super.show().
     */
    override fun show() {
        super.show()
        window?.attributes = window?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }


    /**
     * Calls show only when the dialog is not already visible, so repeated calls do not reapply the
     * window size.
     */
    fun popUp() {
        if(!isShowing) show()
    }

    /**
     * 设置门铃状态监听
     */
    fun onSirenStatusListener(block: (Int) -> Unit) {
        this.block = block
    }

    /**
     * Passes status straight through as the thumb position. The description text is set separately
     * by updateSirenStatusDesc.
     */
    fun updateSirenStatus(status: Int) {
        smoothScrollerView?.setThumbPosition(status)
    }

    fun enableSeek(enableSeek: Boolean) {
        smoothScrollerView?.enableSeek(enableSeek)
    }

    /**
     * Uses the same 0-to-left and 1-to-right mapping as the slider listener, but without invoking
     * the callback.
     */
    fun updateSirenStatusDesc(status: Int) {
        when (status) {
            0 -> {
                tvSirenDesc?.text = farLeftDesc
            }
            1 -> {
                tvSirenDesc?.text = farRightDesc
            }
        }
    }

    //示例： 手机指示灯：开
    fun setRightSmoothShowLabel(label: String) {
        smoothScrollerView?.setRightSmoothShowText(label)
    }

    //示例： 手机指示灯：关
    fun setLeftSmoothShowLabel(label: String) {
        smoothScrollerView?.setLeftSmoothShowText(label)
    }

    //示例： 手机指示灯：关闭
    fun setRightSmoothBeforeEndShowLabel(label: String) {
        smoothScrollerView?.setRightSmoothBeforeEndShowText(label)
    }

    //示例： 手机指示灯：开启
    fun setLeftSmoothBeforeEndShowLabel(label: String) {
        smoothScrollerView?.setLeftSmoothBeforeEndShowText(label)
    }

    //示例： 关闭功能描述
    fun setRightSmoothShowDesc(desc: String) {
        farRightDesc = desc
    }

    //示例：开启功能描述
    fun setLeftSmoothShowDesc(desc: String) {
        farLeftDesc = desc
    }


}
