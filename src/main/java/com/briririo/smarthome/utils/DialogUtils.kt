/*
 * Builds, shows and returns modal dialogs from MaterialDialog, each filled from its own custom
 * layout. Every function follows the same order: create the dialog, attach the layout with
 * customView, set the cancel rules, bind a lifecycle owner and call show(). Those that fill in
 * views then look them up through getCustomView(), set texts and visibility, and attach click
 * handlers. Each handler closes the dialog before it calls the listener, and most functions return
 * the dialog so the caller can close it from code. The object keeps no state, so each call is
 * independent of the others.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.listener.OnDialogEditOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.listener.OnDialogPrivacyListener
import com.briririo.smarthome.base.listener.OnDialogSelectTimeListener
import com.briririo.smarthome.base.wiget.PickerWheel
import com.briririo.utils.CalendarUtil
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Dialog 封装
 * */
object DialogUtils {
    /**
     * @param context Context
     * @param message String dialog提醒文案
     * @param leftLabel 左侧文案
     * @param rightLabel 右侧文案
     * @param cancelable Boolean 是否可取消
     * @param gravity Int
     * */
    fun showOkCancelDialog(
        context: Context,
        message: String,
        leftLabel: String,
        rightLabel: String,
        listener: OnDialogOkCancelListener? = null,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        // Touching outside never cancels, while the back key follows the cancelable flag. With
        // cancelable = true the dialog can therefore close without either listener callback
        // running.
        var dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_ok_cancel,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(cancelable)
        dialog.lifecycleOwner()
        dialog.show()
        dialog.cornerRadius(0f, res = R.dimen.common_radius)
        val mView = dialog.getCustomView()
        val tvDesc = mView.findViewById<TextView>(R.id.tvDialogContent)
        val tvCancel = mView.findViewById<TextView>(R.id.btnDialogCancel)
        val tvOk = mView.findViewById<TextView>(R.id.btnDialogOk)
        tvDesc.text = message
        tvDesc.gravity = gravity
        tvCancel.text = leftLabel
        tvOk.text = rightLabel
        // Anko's onClick handlers dismiss first and then call the listener. A null listener turns
        // either button into a plain close.
        tvCancel.onClick {
            dialog.dismiss()
            listener?.leftButton()
        }
        tvOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * A one-button version of the ok/cancel dialog that uses a different layout. Its only button
     * reports through rightButton(), and a back-key cancel reports nothing.
     */
    fun showOkDialog(
        context: Context,
        message: String,
        okLabel: String,
        listener: OnDialogOkListener? = null,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_ok,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(cancelable)
        dialog.lifecycleOwner()
        dialog.show()
        dialog.cornerRadius(0f, res = R.dimen.common_radius)
        val mView = dialog.getCustomView()
        val tvDesc = mView.findViewById<TextView>(R.id.tvDialogContent)
        val tvOk = mView.findViewById<TextView>(R.id.btnDialogOk)
        tvDesc.text = message
        tvDesc.gravity = gravity
        tvOk.text = okLabel
        tvOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * @param timeZone 为null时使用默认时区
     * */
    fun showTimeSelectDialog(
        context: Context,
        listener: OnDialogSelectTimeListener,
        type: Int,
        timeZone: TimeZone?
    ) {
        // Returns Unit, so the caller holds no handle to this dialog. It closes through its own
        // two buttons or by the library's default cancel behaviour, since cancelable is never set
        // here.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_date_selected_dialog,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner()
        dialog.show()

        val mView = dialog.getCustomView()
        val timeSelector = mView.findViewById<LinearLayout>(R.id.timeSelector)
        val btCancel = mView.findViewById<TextView>(R.id.btDateSelectedCancel)
        val btOk = mView.findViewById<TextView>(R.id.btDateSelectedOk)
        // The picker is built over the timeSelector container with the caller's type. The same
        // instance is later handed to the listener, which reads the chosen time from it.
        val mPickerwheel = PickerWheel(timeSelector, type)
        // Pattern for a 24-hour clock with hours and minutes, for example "07:05" or "19:30".
        val formatterTime = SimpleDateFormat("HH:mm")
        val startTime: Date = if (TextUtils.isEmpty(null)) {
            Date()
        } else {
            CalendarUtil.getDate(
                TimeZone.getDefault(),
                null,
                formatterTime
            )
        }
        // A null timeZone falls back to the device default zone, so the picker starts in local
        // time unless a zone is given.
        val mTimeZone = timeZone ?: TimeZone.getDefault()
        mPickerwheel.initDateTimePicker(startTime, mTimeZone, "cn")
        btCancel.onClick {
            dialog.dismiss()
            listener.leftButton()
        }
        btOk.onClick {
            dialog.dismiss()
            // Passes the picker object itself rather than a formatted value. The listener must
            // read it inside this callback, while the views still exist.
            listener.rightButton(mPickerwheel)
        }
    }

    /**
     * 人脸识别的Dialog
     * */
    fun showFaceRecognitionDialog(context: Context): MaterialDialog {
        // No views are bound and no buttons are wired. Closing depends on the caller keeping the
        // returned dialog, or on the default cancel behaviour. Unlike the other functions,
        // noVerticalPadding is false here, so the library keeps its vertical padding around the
        // layout.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.dialog_face_recognition,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = false,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner()
        dialog.show()
        return dialog
    }

    /**
     * 授权弹窗
     * */
    fun showStoreAuthorizeDialog(
        context: Context,
        title: String,
        contentExplain: String, content: MutableList<String>,
        listener: OnDialogOkCancelListener? = null
    ): MaterialDialog {
        // Shows a title, an optional explanation and up to three content lines, with ok and cancel
        // buttons.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_store_authorize,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner()
        dialog.show()
        val mView = dialog.getCustomView()
        val tvTitle = mView.findViewById<TextView>(R.id.tvTitle)
        val tvTitleExplain = mView.findViewById<TextView>(R.id.tvTextExplain)
        val tvTextOne = mView.findViewById<TextView>(R.id.tvTextOne)
        val tvTextTwo = mView.findViewById<TextView>(R.id.tvTextTwo)
        val tvTextThree = mView.findViewById<TextView>(R.id.tvTextThree)
        val btnOk = mView.findViewById<Button>(R.id.btnOk)
        val btnCancel = mView.findViewById<Button>(R.id.btnCancel)

        // The button labels come from the application context held in BaseApplication, not from
        // the context argument, so they are resolved against the application's resources.
        btnOk.text = BaseApplication.mAppContext.getString(R.string.key_common_ok)
        btnCancel.text = BaseApplication.mAppContext.getString(R.string.key_common_cancel)
        tvTitle.text = title
        // TextUtils.isEmpty treats null and "" alike. In both cases the explanation view is
        // removed from layout instead of showing blank.
        if (TextUtils.isEmpty(contentExplain)) {
            tvTitleExplain.visibility = View.GONE
        } else {
            tvTitleExplain.text = contentExplain
        }
        // All three lines are hidden first, and then only as many as the list holds are shown
        // again. This keeps the sizes that match no branch fully hidden.
        tvTextOne.visibility = View.GONE
        tvTextTwo.visibility = View.GONE
        tvTextThree.visibility = View.GONE
        // Only a size of 1, 2 or 3 matches a branch. A list of 0 or 4 items leaves all three lines
        // hidden, and for a 5-item list the extra items are never shown.
        when (content.size) {
            1 -> {
                tvTextOne.visibility = View.VISIBLE
                tvTextOne.text = content[0]
            }
            2 -> {
                tvTextOne.visibility = View.VISIBLE
                tvTextOne.text = content[0]
                tvTextTwo.visibility = View.VISIBLE
                tvTextTwo.text = content[1]
            }
            3 -> {
                tvTextOne.visibility = View.VISIBLE
                tvTextOne.text = content[0]
                tvTextTwo.visibility = View.VISIBLE
                tvTextTwo.text = content[1]
                tvTextThree.visibility = View.VISIBLE
                tvTextThree.text = content[2]
            }
        }

        btnCancel.onClick {
            dialog.dismiss()
            listener?.leftButton()
        }
        btnOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * 可编辑dialog
     *
     * @param context Context
     * @param message String dialog提醒文案
     * @param leftLabel 左侧文案
     * @param rightLabel 右侧文案
     * @param cancelable Boolean 是否可取消
     * @param gravity Int
     * */
    fun showEditOkCancelDialog(
        context: Context,
        message: String,
        leftLabel: String,
        rightLabel: String,
        listener: OnDialogEditOkCancelListener? = null,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER,
        maxLength: Int? = 32,
        defaultText: String = ""
    ): MaterialDialog {
        // Same structure as showOkCancelDialog, with an input field added. The right button
        // reports the typed text instead of calling a no-argument callback.
        var dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_edit_dialog_ok_cancel,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(cancelable)
        dialog.lifecycleOwner()
        dialog.show()
        dialog.cornerRadius(0f, res = R.dimen.common_radius)
        val mView = dialog.getCustomView()
        val tvDesc = mView.findViewById<TextView>(R.id.tvDialogDesc)
        val etDesc = mView.findViewById<EditText>(R.id.etDialogInput)
        // defaultText only becomes the hint, never the field's content. If the user types nothing,
        // rightButton receives "" even when a hint was shown.
        if (!TextUtils.isEmpty(defaultText)) {
            etDesc.setHint(defaultText)
        } else {
            etDesc.setHint("")
        }
        etDesc.setOnEditorActionListener { _, actionId, _ ->
            actionId == KeyEvent.KEYCODE_ENTER
        }
        // Assigning filters replaces any filters declared in the layout. With the default, input
        // stops at 32 characters, and an explicit null maxLength raises the cap to 64.
        etDesc.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                maxLength ?: 64
            )
        )

        val tvCancel = mView.findViewById<TextView>(R.id.btnDialogCancel)
        val tvOk = mView.findViewById<TextView>(R.id.btnDialogOk)
        tvDesc.text = message
        tvDesc.gravity = gravity
        tvCancel.text = leftLabel
        tvOk.text = rightLabel
        tvCancel.onClick {
            dialog.dismiss()
            listener?.leftButton()
        }
        tvOk.onClick {
            dialog.dismiss()
            // The text is read when OK is tapped and trimmed, so "  Kitchen " is reported as
            // "Kitchen" and input of only spaces is reported as "".
            listener?.rightButton(
                etDesc.text.toString().trim()
            )
        }
        return dialog
    }

    fun showPrivacyDialog(
        context: Context,
        listener: OnDialogPrivacyListener? = null
    ): MaterialDialog {
        // Shows the terms-of-use and privacy-policy titles as two tappable links inside one
        // TextView, plus ok and cancel buttons.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_privacy,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner()
        dialog.show()
        val mView = dialog.getCustomView()
        val tvVomont = mView.findViewById<TextView>(R.id.tvService)
        val btnOk = mView.findViewById<Button>(R.id.btnDialogOk)
        val btnCancel = mView.findViewById<Button>(R.id.btnDialogCancel)
        // Each resource string is wrapped in 《》 brackets. The brackets fall inside the link range,
        // so they are tappable and coloured too.
        val spanText =
            "《${context.getString(R.string.key_userCenter_signUp_password_tipsPolicy)}》"
        val serviceText =
            "《${context.getString(R.string.key_userCenter_signUp_password_tipsTermUse)}》"
        // The full text is the terms link, then an ideographic space (U+3000), then the policy
        // link. That space is the only part outside both link ranges.
        val spanTextFull =
            serviceText + "\u3000" + spanText
        val privacyStartIndex = spanTextFull.indexOf(spanText)
        val privacyEndIndex = privacyStartIndex + spanText.length
        val serviceStartIndex = spanTextFull.indexOf(serviceText)
        val serviceEndIndex = serviceStartIndex + serviceText.length
        var style = SpannableStringBuilder()
        style.append(spanTextFull)

        // Each ClickableSpan forwards its tap to a separate listener method, and both do nothing
        // when the listener is null. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing if text is
        // inserted at its edges.
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //  用户协议
                listener?.serverItemClick()
            }
        }, serviceStartIndex, serviceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //  隐私政策
                listener?.privacyItemClick()
            }
        }, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // White is applied to the whole text first. The blue spans added afterwards over the two
        // link ranges override it there, which leaves only the separator white.
        style.setSpan(
            context.resources?.let { ForegroundColorSpan(it.getColor(R.color.white_text)) },
            0,
            style.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            context.resources?.let { ForegroundColorSpan(it.getColor(R.color.material_blue_500)) },
            serviceStartIndex,
            serviceEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            context.resources?.let { ForegroundColorSpan(it.getColor(R.color.material_blue_500)) },
            privacyStartIndex,
            privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Explicit underlines on the link ranges make them look like links on top of their colour.
        style.setSpan(
            UnderlineSpan(),
            serviceStartIndex,
            serviceEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            UnderlineSpan(),
            privacyStartIndex,
            privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not dispatch touches to ClickableSpan, so
        // neither link would respond to taps.
        tvVomont.movementMethod = LinkMovementMethod.getInstance()
        tvVomont.text = style
        btnCancel.onClick {
            dialog.dismiss()
            listener?.leftButton()
        }
        btnOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * 强制升级固件弹窗
     * */
    fun showForceFirmwareDialog(
        context: Context,
        version: String,
        content: String,
        listener: OnDialogOkListener? = null
    ): MaterialDialog {
        // A dialog that cannot be cancelled or touched away, and whose cancel button and divider
        // are hidden. The OK button, which reports rightButton(), is the only way for the user to
        // close it.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_ota_update,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.lifecycleOwner()
        dialog.show()
        val mView = dialog.getCustomView()
        val tvVersion = mView.findViewById<TextView>(R.id.tv_version)
        val tvContent = mView.findViewById<TextView>(R.id.tvDialogContent)
        val btnOk = mView.findViewById<Button>(R.id.btnDialogOk)
        val btnCancel = mView.findViewById<Button>(R.id.btnDialogCancel)
        val lineView = mView.findViewById<View>(R.id.middleLine)
        lineView.visibility = View.GONE
        btnCancel.visibility = View.GONE

        // Version and content are placed as given, without formatting.
        tvVersion.text = version
        tvContent.text = content
        btnCancel.visibility = View.GONE

        btnCancel.onClick {
            dialog.dismiss()
        }
        btnOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * 固件升级弹窗
     * */
    fun showFirmwareDialog(
        context: Context,
        version: String,
        content: String,
        listener: OnDialogOkCancelListener? = null
    ): MaterialDialog {
        // Uses the same layout as the forced variant, but both buttons stay visible. It still
        // cannot be cancelled by back key or outside touch, so the user must pick a button.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_ota_update,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner()
        dialog.show()
        val mView = dialog.getCustomView()
        val tvVersion = mView.findViewById<TextView>(R.id.tv_version)
        val tvContent = mView.findViewById<TextView>(R.id.tvDialogContent)
        val btnOk = mView.findViewById<Button>(R.id.btnDialogOk)
        val btnCancel = mView.findViewById<Button>(R.id.btnDialogCancel)

        tvVersion.text = version
        tvContent.text = content

        btnCancel.onClick {
            dialog.dismiss()
            listener?.leftButton()
        }
        btnOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * 试用服务dialog
     * @param title String 标题
     * @param titleDesc String 标题描述
     * @param listener OnDialogOkCancelListener?
     * */
    fun showTrailServiceDialog(
        context: Context,
        title: String,
        titleDesc: String,
        listener: OnDialogOkCancelListener? = null
    ): MaterialDialog {
        // The title and description are set as given, and then parts of the description are
        // highlighted depending on which title was passed.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_trail_service,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.lifecycleOwner()
        dialog.show()
        // Each Link marks every place its resource string appears in the TextView's text with a
        // colour and an underline setting. Some links are also set to bold.
        val link1_1 = Link(context.getString(R.string.key_value_services_desc2_highline_1))
            .setTextColor(Color.parseColor("#FF666666"))
            .setUnderlined(false)
            .setBold(true)
        val link1_2 = Link(context.getString(R.string.key_value_services_desc2_highline_2))
            .setTextColor(Color.parseColor("#5799ef"))
            .setUnderlined(false)
        val link1_3 = Link(context.getString(R.string.key_value_services_desc2_highline_3))
            .setTextColor(Color.parseColor("#5799ef"))
            .setUnderlined(false)

        // The second set of highlights, used for any title other than the one checked below.
        val link2_1 = Link(context.getString(R.string.key_value_services_desc1_highline_free))
            .setTextColor(Color.parseColor("#FF666666"))
            .setUnderlined(false)
            .setBold(true)
        val link2_2 = Link(context.getString(R.string.key_value_services_desc1_highline_1))
            .setTextColor(Color.parseColor("#5799ef"))
            .setUnderlined(false)
        val link2_3 = Link(context.getString(R.string.key_value_services_desc1_highline_2))
            .setTextColor(Color.parseColor("#5799ef"))
            .setUnderlined(false)


        val mView = dialog.getCustomView()
        val tvTitle = mView.findViewById<TextView>(R.id.tvTitle)
        val tvTitleDesc = mView.findViewById<TextView>(R.id.tvTitleDesc)
        tvTitle.text = title
        tvTitleDesc.text = titleDesc
        // The choice of link set depends on exact string equality with that title resource. A
        // title that differs by even one character gets the second set.
        if (title == context.getString(R.string.key_value_services_title2)) {
            // LinkBuilder works on the text already in the view, which is why the description is
            // assigned on the line above first. Setting the text after build() would drop the
            // highlights.
            LinkBuilder.on(tvTitleDesc)
                .addLink(link1_1)
                .addLink(link1_2)
                .addLink(link1_3)
                .build()
        } else {
            LinkBuilder.on(tvTitleDesc)
                .addLink(link2_3)
                .addLink(link2_1)
                .addLink(link2_2)
                .build()
        }

        val btnOk = mView.findViewById<Button>(R.id.btnDialogOk)
        val btnCancel = mView.findViewById<Button>(R.id.btnDialogCancel)
        btnCancel.onClick {
            dialog.dismiss()
            listener?.leftButton()
        }
        btnOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

    /**
     * 申请试用结果
     * @param title String 标题
     * @param titleDesc String 标题描述
     * @param drawable Drawable 图标
     * @param isSuccess Boolean 是否成功
     * @param listener OnDialogOkListener ok处理
     * */
    fun showTrailServiceDialogResult(
        context: Context,
        title: String,
        titleDesc: String, drawable: Drawable?,
        isSuccess: Boolean = false,
        listener: OnDialogOkListener? = null
    ): MaterialDialog {
        // A result dialog that cannot be cancelled. Its icon, button label and visible controls
        // depend on isSuccess and on whether a listener was passed.
        val dialog = MaterialDialog(context)
        dialog.customView(
            R.layout.layout_dialog_trail_service_result,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = true,
            dialogWrapContent = false
        )
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.lifecycleOwner()
        dialog.show()
        val mView = dialog.getCustomView()
        // The view is looked up as a plain View and cast only when a drawable is given. A null
        // drawable leaves whatever the layout shows.
        val ivIcon = mView.findViewById<View>(R.id.ivIcon)
        drawable?.let {
            (ivIcon as ImageView).setImageDrawable(drawable)
        }
        val tvTitle = mView.findViewById<TextView>(R.id.tvTitle)
        val tvTitleDesc = mView.findViewById<TextView>(R.id.tvTitleDesc)
        tvTitle.text = title
        tvTitleDesc.text = titleDesc
        val btnOk = mView.findViewById<Button>(R.id.btnDialogOk)
        val ivCancel = mView.findViewById<ImageView>(R.id.ivCancel)
        // There are three cases. With isSuccess true, OK shows the common ok label and the close
        // icon is hidden. With isSuccess false and a listener, OK shows a retry label and the
        // close icon is shown. With isSuccess false and no listener, only the close icon remains.
        if (isSuccess) {
            btnOk.visibility = View.VISIBLE
            btnOk.text = context.getString(R.string.key_common_ok)
            ivCancel.visibility = View.INVISIBLE
        } else {
            if (listener != null) {
                btnOk.visibility = View.VISIBLE
                btnOk.text = context.getString(R.string.key_value_services_result_timeout_retry)
            } else {
                // INVISIBLE keeps the button's space in the layout, so the layout does not shift
                // when the button is hidden.
                btnOk.visibility = View.INVISIBLE
            }
            ivCancel.visibility = View.VISIBLE
        }
        // The close icon only dismisses and never notifies the listener, so a failed result closed
        // this way reports nothing.
        ivCancel.onClick {
            dialog.dismiss()
        }
        btnOk.onClick {
            dialog.dismiss()
            listener?.rightButton()
        }
        return dialog
    }

}
