/*
 * Shows a bottom-anchored dialog holding a light-adjust slider and passes the slider's changes to
 * a listener the caller sets. The layout is built in the constructor. The slider's callback reads
 * thumbProgressChangeBlock on every change, so the listener can be set or replaced at any time.
 * popUp shows the dialog only while it is hidden, and show stretches the window to full width each
 * time it opens.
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

class VideoToolbarCommonLightAdjustPopupView(context: Context) : Dialog(context) {
    private var smoothScrollerView: SmoothScrollerView? = null

    private var thumbProgressChangeBlock: ((Int?, Int?) -> Unit)? = null

    /**
     * Runs after the property initialisers above it, so the slider that build() finds is kept.
     */
    init {
        this.build()
    }

    private fun build() {
        setContentView(R.layout.layout_video_toolbar_common_light_adjust_dialog)
        this.window?.setGravity(Gravity.BOTTOM)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = this.window?.attributes
        // Dims the screen behind the dialog to 30 percent.
        params?.dimAmount = 0.3f
        this.window?.attributes = params

        val mCloseButton = findViewById<TextView>(R.id.tvVideoToolBarCommonLightAdjustDialogClose)
        mCloseButton.onClick {
            dismiss()
        }

        val tvAdjustDesc: TextView = findViewById(R.id.tvVideoToolBarCommonLightAdjustDesc)

        this.smoothScrollerView = findViewById(R.id.sbVideoToolBarCommonLightAdjustController)
        this.smoothScrollerView?.setProgressChangeListener { textResId, imageResId ->
            this.thumbProgressChangeBlock?.invoke(textResId, imageResId)
        }
        this.smoothScrollerView?.backToStartPosition(false)
        this.smoothScrollerView?.enableFarRightAnimation(false)

        // Taps outside leave the dialog open; the close text calls dismiss.
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        // Set after super.show() so the full width replaces the dialog window's default size.
        val params = this.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.attributes = params
    }

    fun popUp() {
        // Repeated calls while visible do nothing, so the window attributes are not applied again.
        if (this.isShowing) return
        show()
    }

    fun setProgressChangeListener(block: ((Int?, Int?) -> Unit)?) {
        this.thumbProgressChangeBlock = block
    }

    fun setThumbProgress(offset: Int) {
        this.smoothScrollerView?.setThumbProgress(offset)
    }

    fun notifyLightIcon(iconResourceId: Int) {
        this.smoothScrollerView?.notifyThumbIconResourceId(iconResourceId, iconResourceId)
    }
}
