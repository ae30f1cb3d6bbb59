/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an example image, a close
 * button and a take-picture button. onCreate sets the layout and window, then binds the views and
 * then wires their clicks, so the buttons exist before listeners attach. Callers register the
 * take-picture action with setOnTakePictureClickListener and can swap the image with
 * updateExampleImgUI, which runs after a delay.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.briririo.smarthome.devicesetting.R
import com.briririo.utils.HandlerUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * class: FaceIDShowExamplePopView.kt.
 * descripe: pop view for example.
 */

class FaceIDShowExamplePopView (context: Context, themeResId: Int) : Dialog(context, themeResId){
    private var mExampleImg: ImageView? = null

    private var onTakePictureClickBlock: (() -> Unit)? = null

    private var mBtnClose: Button? = null
    var mBtnTakePicture: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_show_take_picture_example_dialog)
        // Tapping outside the dialog does not close it, so the buttons are the on-screen way out.
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)
        // The width change only takes effect once the modified attributes are assigned back to the
        // window.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        initView()
        initEvent()
    }

    private fun initEvent() {
        mBtnClose?.onClick {
            dismiss()
        }

        mBtnTakePicture?.onClick {
            // Dismisses first, then runs the callback; with no callback registered, the tap only
            // closes the dialog.
            dismiss()
            onTakePictureClickBlock?.invoke()
        }
    }

    private fun initView() {
        mBtnClose = findViewById(R.id.btnClose)
        mBtnTakePicture = findViewById(R.id.btnTakePicture)
        mExampleImg = findViewById(R.id.ivExample)
    }

    fun updateExampleImgUI(resImg: Int) {
        // The image is set 100 ms later; if mExampleImg is still null then, the safe call skips it
        // silently.
        HandlerUtil.runOnUiThreadDelay ({
            mExampleImg?.setImageResource(resImg)
        }, 100L)
    }

    /**
     * Holds a single block, so each call replaces the one set before.
     */
    fun setOnTakePictureClickListener(block: () -> Unit) {
        onTakePictureClickBlock = block
    }
}
