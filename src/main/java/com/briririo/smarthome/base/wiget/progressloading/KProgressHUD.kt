package com.briririo.smarthome.base.wiget.progressloading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The loading indicator of the base screens: a small rounded box with a spinning wheel, shown as a
 * dialog over the screen. Built with create(context), set up with the chained setters, then show().
 */
class KProgressHUD private constructor(private val context: Context) {

    enum class Style {
        /** The app's own loading look: a light wheel on a dark rounded box. */
        BRIRIRIO_LOADING,
        /** The plain indeterminate wheel. */
        SPIN_INDETERMINATE
    }

    companion object {
        @JvmStatic
        fun create(context: Context): KProgressHUD = KProgressHUD(context)
    }

    private var style = Style.SPIN_INDETERMINATE
    private var cancellable = true
    private var canceledOnTouchOutside = false
    private var dimAmount = 0f
    private var dialog: Dialog? = null

    fun setStyle(style: Style): KProgressHUD {
        this.style = style
        return this
    }

    fun setCancellable(cancellable: Boolean): KProgressHUD {
        this.cancellable = cancellable
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): KProgressHUD {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    /** Kept for the callers' chains: the platform wheel turns at its own pace. */
    fun setAnimationSpeed(scale: Int): KProgressHUD {
        return this
    }

    /** How much the screen behind is darkened, from 0 (not at all) to 1. */
    fun setDimAmount(dimAmount: Float): KProgressHUD {
        this.dimAmount = dimAmount
        return this
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun show(): KProgressHUD {
        if (!isShowing) {
            dialog = buildDialog().also { it.show() }
        }
        return this
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    private fun buildDialog(): Dialog {
        val density = context.resources.displayMetrics.density
        val wheel = ProgressBar(context).apply {
            isIndeterminate = true
            indeterminateDrawable?.mutate()?.setTint(Color.WHITE)
        }
        val box = FrameLayout(context).apply {
            val padding = (16 * density).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 10 * density
                setColor(if (style == Style.BRIRIRIO_LOADING) Color.parseColor("#B3000000") else Color.parseColor("#80000000"))
            }
            addView(wheel, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return Dialog(context).apply {
            setContentView(box)
            setCancelable(cancellable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(dimAmount)
        }
    }
}
