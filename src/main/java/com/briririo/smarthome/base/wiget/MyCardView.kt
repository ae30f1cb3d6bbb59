/*
 * Builds a card tile. As a FrameLayout it inflates layout_card_view and keeps references to the
 * card, the icon, the main and sub texts and two status icons, then styles them once from
 * CommonCardView attributes during construction. Afterwards callers change the tile through
 * setters. Every icon path ends in adjustSdv, which sizes the Fresco icon view to the image's
 * pixel size. For resource ids this happens right away, using BitmapFactory's reported size; for
 * URLs it happens when Fresco reports the loaded image to controllerListener.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.utils.IconUtil
import com.briririo.utils.ViewUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.vlog.ViseLog

import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class MyCardView : FrameLayout {

    private lateinit var mCardView: CardView
    /**
     * Nullable, unlike the other views, so every use goes through a safe call.
     */
    private var mSdCardViewIcon: SimpleDraweeView? = null
    private lateinit var mTvCardViewText: TextView
    private lateinit var mTvSubCardViewText: TextView
    private lateinit var mIvOnlineTips: ImageView
    private lateinit var mIvBatteryTips: ImageView

    /**
     * Fallback for the main text color, the sub text color and the card background alike.
     */
    private val defaultTextColor = 0xFFD8D8D8.toInt()
    private val defaultTextSize = 16f

    private var defaultMinWidth = 180f
    private var defaultMinHeight = 120f

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(context, attr)
    }


    /**
     * Shared by both constructors. Each attribute falls back to a default, so a view built from
     * code without attributes still gets an icon, colors and text sizes.
     */
    private fun initView(context: Context, attr: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this FrameLayout, which the findViewById
        // lookups below depend on.
        layoutInflater.inflate(R.layout.layout_card_view, this, true)
        mCardView = findViewById(R.id.cvCarView)
        mSdCardViewIcon = findViewById(R.id.sdCardViewIcon)
        mTvCardViewText = findViewById(R.id.tvCardViewText)
        mTvSubCardViewText = findViewById(R.id.tvSubCardViewText)
        mIvOnlineTips = findViewById(R.id.ivOnlineTips)
        mIvOnlineTips.visibility = View.GONE
        mIvBatteryTips = findViewById(R.id.ivBatteryIcon)
        mIvBatteryTips.visibility = View.GONE

        defaultMinWidth = resources.getDimension(R.dimen.dp_180)
        defaultMinHeight = resources.getDimension(R.dimen.dp_120)

        // When attr is null (the one-argument constructor), every getter on ta returns the default
        // passed to it.
        val ta = context.obtainStyledAttributes(attr, R.styleable.CommonCardView)

        // Without a textDrawableTop attribute, ic_scene_home is shown.
        var iconId = ta.getResourceId(R.styleable.CommonCardView_textDrawableTop, R.mipmap.ic_scene_home)
        val options = BitmapFactory.Options()
        // The options are filled with the decoded width and height, which adjustSdv then applies
        // to the icon view.
        BitmapFactory.decodeResource(resources, iconId, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        val path = Uri.Builder()
            .scheme("res")
            .path(iconId.toString())
            .build()
        mSdCardViewIcon?.setImageURI(path)
        adjustSdv(mSdCardViewIcon, imageWidth, imageHeight)


        var text = ta.getString(R.styleable.CommonCardView_text)
        if (text.isNullOrEmpty()) {
            text = ""
        }
        mTvCardViewText.text = text
        val textColor = ta.getColor(R.styleable.CommonCardView_main_text_color, defaultTextColor)
        mTvCardViewText.textColor = textColor
        // Both the attribute and the default are in px here. For example, the 16 sp default on a
        // screen with scale 2 becomes 32 px. The textSize setter on the next line reads its value
        // as sp, which is why ViewUtil.px2sp is applied first.
        var textSize = ta.getDimension(R.styleable.CommonCardView_text_Size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, resources.displayMetrics))
        mTvCardViewText.textSize = ViewUtil.px2sp(context, textSize)


        val minWith = ta.getDimension(R.styleable.CommonCardView_card_minWith, 0f)
        val minHeight = ta.getDimension(R.styleable.CommonCardView_card_minHeight, 0f)
        // A zero or negative value leaves the CardView's own minimum in place.
        if (minWith > 0f) {
            mCardView.minimumWidth = minWith.toInt()
        }
        if (minHeight > 0f) {
            mCardView.minimumHeight = minHeight.toInt()
        }

        val cardBackgroundColor = ta.getColor(R.styleable.CommonCardView_cardBackgroundColor, defaultTextColor)
        mCardView.setCardBackgroundColor(cardBackgroundColor)

        val contentPaddingBottom = ta.getDimension(R.styleable.CommonCardView_contentPaddingBottom, 0f)
        val contentPaddingLeft = ta.getDimension(R.styleable.CommonCardView_contentPaddingLeft, 0f)
        val contentPaddingRight = ta.getDimension(R.styleable.CommonCardView_contentPaddingRight, 0f)
        val contentPaddingTop = ta.getDimension(R.styleable.CommonCardView_contentPaddingTop, 0f)
        mCardView.setContentPadding(
            contentPaddingLeft.toInt(),
            contentPaddingTop.toInt(),
            contentPaddingRight.toInt(),
            contentPaddingBottom.toInt()
        )

        val subText = ta.getString(R.styleable.CommonCardView_sub_text)
        // An empty or missing sub text hides the line, so it takes no space in the layout.
        if (TextUtils.isEmpty(subText)) {
            mTvSubCardViewText.visibility = View.GONE
        } else {
            mTvSubCardViewText.visibility = View.VISIBLE
            mTvSubCardViewText.text = subText
        }
        val subTextColor = ta.getColor(R.styleable.CommonCardView_sub_text_color, defaultTextColor)
        mTvSubCardViewText.textColor = subTextColor

        textSize = ta.getDimension(R.styleable.CommonCardView_sub_text_Size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, resources.displayMetrics))
        mTvSubCardViewText.textSize = ViewUtil.px2sp(context, textSize)

        // Must come after the last ta read; the array cannot be used once recycled.
        ta.recycle()
    }

    fun setText(text: String) {
        mTvCardViewText.text = text
    }

    /**
     * Single-line mode is switched off first, so that the line cap can let text wrap.
     */
    fun setTextMaxLines(lines: Int) {
        mTvCardViewText.singleLine = false
        mTvCardViewText.maxLines = lines
    }

    /**
     * Always makes the sub text visible, even if it was hidden at construction or by closeOnline.
     */
    fun setSubText(text: String) {
        mTvSubCardViewText.visibility = View.VISIBLE
        mTvSubCardViewText.text = text
    }

    /**
     * Makes the status icon visible on every call. The flag only picks the online or offline
     * drawable.
     */
    fun showOnline(isOnline: Boolean) {
        mIvOnlineTips.visibility = View.VISIBLE
        if (isOnline) {
            mIvOnlineTips.setImageDrawable(context.getDrawable(R.drawable.ic_device_online_tips))
        } else {
            mIvOnlineTips.setImageDrawable(context.getDrawable(R.drawable.ic_device_offline_tips))
        }
    }

    fun showBattery(battery: Int?) {
        IconUtil.setBatteryIcon(mIvBatteryTips, battery)
    }

    /**
     * Hides the sub text line as well as the online icon.
     */
    fun closeOnline() {
        mIvOnlineTips.visibility = View.GONE
        mTvSubCardViewText.visibility = View.GONE
    }

    /**
     * Used only by the URL form of setTextDrawableTop. The view is resized once the final image
     * arrives, because a URL image's size is unknown beforehand.
     */
    private val controllerListener: ControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {

            // With no image info there is no size to apply, so the view keeps its previous
            // dimensions.
            if (imageInfo == null) {
                return
            }
            adjustSdv(mSdCardViewIcon, imageInfo.width, imageInfo.height)

            super.onFinalImageSet(id, imageInfo, animatable)
        }

        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            ViseLog.i("Intermediate image received")
        }

        // A failed load is only logged; the icon keeps whatever it showed before.
        override fun onFailure(id: String?, throwable: Throwable?) {
            ViseLog.i(throwable.toString())
        }
    }

    /**
     * A null or empty URL returns early and leaves the current icon untouched.
     */
    fun setTextDrawableTop(url: String?) {

        if (url.isNullOrEmpty()) {
            return
        }
        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(controllerListener)
            .setUri(url)
            .build()

        mSdCardViewIcon?.controller = controller

    }

    /**
     * Takes a color value itself, unlike setCardBackgroundColor, which takes a color resource id.
     */
    fun setCardBackground(mColorValue: Int) {
        mCardView.setCardBackgroundColor(mColorValue)
    }

    fun setMainTextColor(mColorValue: Int) {
        mTvCardViewText.textColor = mColorValue
    }


    /**
     * The argument is resolved through ContextCompat, so passing a raw color value here instead of
     * a resource id is looked up as an id.
     */
    fun setCardBackgroundColor(mColorValue: Int) {
        mCardView.setCardBackgroundColor(ContextCompat.getColor(context, mColorValue))

    }

    fun setTopDrawable(iconId: Int?) {
        if (iconId == null) {
            return
        }
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(resources, iconId, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        val path = Uri.Builder()
            .scheme("res")
            .path(iconId.toString())
            .build()
        mSdCardViewIcon?.setImageURI(path)
        adjustSdv(mSdCardViewIcon, imageWidth, imageHeight)
    }

    /***
     * 调整SimpleDraweeView框大小，否则无法显示图片
     *
     * @param sdv    SimpleDraweeView
     * @param width  图片真实宽度
     * @param height 图片真实高度
     */
    private fun adjustSdv(sdv: SimpleDraweeView?, width: Int?, height: Int?) {
        // Requires the icon's layout params to be LinearLayout.LayoutParams, because the cast on
        // the next line throws otherwise.
        val params = sdv?.layoutParams
        params as LinearLayout.LayoutParams
        // The cast runs before this check. A null size then leaves the view as it was.
        if (width == null || height == null) {
            return
        }

        params.width = width
        params.height = height
        sdv?.layoutParams = params
    }

    fun setTextDrawableTop(iconId: Int?) {
        if (iconId == null) {
            return
        }
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(resources, iconId, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        val path = Uri.Builder()
            .scheme("res")
            .path(iconId.toString())
            .build()
        mSdCardViewIcon?.setImageURI(path)
        adjustSdv(mSdCardViewIcon, imageWidth, imageHeight)
    }

    /**
     * Hands out the icon view itself, so changes made to it by callers affect this card directly.
     */
    fun getImageView(): SimpleDraweeView? {
        return mSdCardViewIcon
    }

}
