/*
 * A RelativeLayout that builds one settings row from XML attributes: an optional left icon, main
 * and secondary left text, right text, and on the right either an arrow or custom image, or a
 * UISwitchButton, depending on the model attribute. Every constructor calls initView, which reads
 * the styled attributes into private fields, inflates the row layout, looks up its child views and
 * applies the stored values to them. The child views are public properties, so callers can change
 * them after construction. setRightTextUpdateTips later replaces the right text and adds a small
 * trailing badge drawable.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.briririo.smarthome.bapplication.R

/**
 * @Description 自定义设备、家庭管理列表/自定义SwitchButton列表
 */
class CustomSettingItem : RelativeLayout {

    /**
     * Each constructor calls initView after super; Kotlin runs the property initializers below
     * before this body, so the defaults already exist when initView reads the attributes.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * 默认条目高度
     */
    private val ITEM_DEFAULT_HEIGHT: Float = resources.getDimension(R.dimen.dp_58)

    /**
     * 默认内边距(左/右)
     */
    private val DEFAULT_PADDING = resources.getDimension(R.dimen.dp_14)

    /**
     * 默认字体大小
     */
    private val DEFAULT_TEXTSIZE = resources.getDimension(R.dimen.dp_14)

    /**
     * Row height in pixels; it becomes the inflated row's LayoutParams height through toInt, which
     * truncates, so 159.5 becomes 159.
     */
    private var customSettingItemHeight: Float = ITEM_DEFAULT_HEIGHT

    //view背景
    private var itemBackGroundDrawable: Drawable? = null
    //左侧主要内容
    private var leftText: String? = null
    //左侧次要内容
    private var leftTextSub: String? = null
    //右侧主要内容
    private var rightText: String? = null
    //左侧图片
    var leftImageView: ImageView? = null
    //左侧图片资源
    private var leftImageViewDrawable: Drawable? = null
    //右侧箭头图片
    var rightArrowIv: ImageView? = null
    //自定义开关按钮
    var mSwitchBtn: UISwitchButton? = null
    //右侧图片资源
    private var rightImageViewDrawable: Drawable? = null

    //不同模式：默认跳转、switch开关按钮
    private var model: Int = 0
    /**
     * These are the values of the customSettingItemModel and customSettingRightArrowIV attributes.
     * A model value other than these matches no branch in initView, so the switch and arrow keep
     * the visibility the layout gives them.
     */
    companion object {
        const val DEFAULT_MODEL = 0
        const val SWITCHBOX_MODEL = 1

        //右侧箭头显示模式
        const val SHOW_RIGHT_ARROW = 0
        const val HIDE_RIGHT_ARROW = 1
    }

    //右侧箭头显示模式
    private var rightArrowMode: Int = 0

    private var commonPaddingLeft: Float = DEFAULT_PADDING
    private var commonPaddingRight: Float = DEFAULT_PADDING

    //右侧文字距离右侧边距
    private var rightTextPaddingRight: Float = DEFAULT_PADDING

    /**
     *   左侧主要文字:  LeftTextView
     */
    var leftTextView: TextView? = null

    /**
     *   左侧副要文字:  LeftTextSubView
     */
    var leftTextSubView: TextView? = null

    /**
     *   右侧文字:  RightTextView
     */
    var rightTextView: TextView? = null

    private var llCenterLayout: LinearLayout? = null
    private var llLeftLayout: LinearLayout? = null

    /**
     * Sizes are kept in pixels, as getDimension returns them, and are converted only when applied
     * to a TextView.
     */
    private var leftTextSize: Float = DEFAULT_TEXTSIZE
    private var leftTextSubSize: Float = DEFAULT_TEXTSIZE
    private var rightTextSize: Float = DEFAULT_TEXTSIZE

    /**
     * Gray holds only until initView runs; initView always replaces these with the attribute value
     * or a color resource.
     */
    private var leftTextColor: Int = Color.GRAY
    private var leftTextSubColor: Int = Color.GRAY
    private var rightTextColor: Int = Color.GRAY


    private fun initView(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.CustomSettingItem)
        val scale = resources.displayMetrics.density
        //设置不同模式：默认跳转、switch开关按钮
        model = array!!.getInt(R.styleable.CustomSettingItem_customSettingItemModel, DEFAULT_MODEL)
        //获取右侧箭头个模式：展示、隐藏
        rightArrowMode = array.getInt(R.styleable.CustomSettingItem_customSettingRightArrowIV, SHOW_RIGHT_ARROW)

        //获取view高度
        customSettingItemHeight = array.getDimension(R.styleable.CustomSettingItem_customSettingItemHeight, ITEM_DEFAULT_HEIGHT)
        //view背景
        itemBackGroundDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingItemBackgroud)
        //左侧图片
        leftImageViewDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingLeftImageView)
        //右侧图片
        rightImageViewDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingRightImageView)

        //左侧内边距
        commonPaddingLeft = array.getDimension(R.styleable.CustomSettingItem_customSettingItemPaddingLeft, DEFAULT_PADDING)
        //右侧内边距
        commonPaddingRight = array.getDimension(R.styleable.CustomSettingItem_customSettingItemPaddingRight, DEFAULT_PADDING)
        //右侧文字距离右侧距离
        rightTextPaddingRight = array.getDimension(R.styleable.CustomSettingItem_customRightTextPaddingRight, DEFAULT_PADDING)

        //左侧文字
        leftText = array.getString(R.styleable.CustomSettingItem_customSettingLeftText)
        //左侧次要文字
        leftTextSub = array.getString(R.styleable.CustomSettingItem_customSettingLeftTextSub)
        //右侧文字
        rightText = array.getString(R.styleable.CustomSettingItem_customSettingRightText)

        //左侧文字大小
        leftTextSize = array.getDimension(R.styleable.CustomSettingItem_customSettingLeftTextSize, DEFAULT_TEXTSIZE)
        //左侧次要文字大小
        leftTextSubSize = array.getDimension(R.styleable.CustomSettingItem_customSettingLeftTextSize, DEFAULT_TEXTSIZE - 4)

        //左侧文字颜色
        leftTextColor = array.getColor(R.styleable.CustomSettingItem_customSettingLeftTextColor, resources.getColor(R.color.white_text))
        leftTextSubColor = array.getColor(R.styleable.CustomSettingItem_customSettingLeftTextSubColor, resources.getColor(R.color.common_edit_hint_text))

        //右侧文字大小
        rightTextSize = array.getDimension(R.styleable.CustomSettingItem_customSettingRightTextSize, DEFAULT_TEXTSIZE)

        //右侧文字颜色
        rightTextColor = array.getColor(R.styleable.CustomSettingItem_customSettingRightTextColor, resources.getColor(R.color.textColor))

        // The row is inflated without attaching so it can be added with an explicit height; the
        // findViewById lookups below find its children only after the addView call.
        val settingItemView = LayoutInflater.from(context).inflate(R.layout.layout_custom_setting_item, this, false)

        if (itemBackGroundDrawable != null) {
            settingItemView.background = itemBackGroundDrawable
        }
        addView(settingItemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, customSettingItemHeight.toInt()))
        // Each lookup uses as?, so a missing or differently typed view gives null, and every later
        // use goes through a safe call.
        leftTextView = findViewById<View>(R.id.tvLeft) as? TextView
        leftTextSubView = findViewById<View>(R.id.tvLeftSub) as? TextView
        rightTextView = findViewById<View>(R.id.tvRight) as? TextView
        leftImageView = findViewById<View>(R.id.ivLeft) as? ImageView
        rightArrowIv = findViewById<View>(R.id.ivArrow) as? ImageView
        llCenterLayout = findViewById<View>(R.id.llCenterLayout) as? LinearLayout
        llLeftLayout = findViewById<View>(R.id.llLeft) as? LinearLayout
        mSwitchBtn = findViewById<View>(R.id.UISBRight) as? UISwitchButton


        if (null != leftImageViewDrawable) {
            leftImageView?.visibility = View.VISIBLE
            leftImageView?.setImageDrawable(leftImageViewDrawable)
        } else {
            leftImageView?.visibility = View.GONE
        }

        //右侧文字位置
        rightTextView?.setPadding(0, 0, rightTextPaddingRight.toInt(), 0)

        //左侧主要内容
        leftTextView?.text = leftText
        //左侧主要内容颜色
        leftTextView?.setTextColor(leftTextColor)
        //左侧主要内容大小
        leftTextView?.textSize = leftTextSize / scale


        //左侧次要内容
        if (TextUtils.isEmpty(leftTextSub)) {
            // TextUtils.isEmpty treats null and an empty string alike, so the secondary line is
            // hidden when the attribute is absent.
            leftTextSubView?.visibility = View.GONE
        } else {
            leftTextSubView?.visibility = View.VISIBLE
            leftTextSubView?.text = leftTextSub//左侧次要内容
            leftTextSubView?.setTextColor(leftTextSubColor)
            // TextView.textSize is set in scaled pixels, so the pixel size is divided by density:
            // 42px at density 3 gives 14, which matches the source dimension when the font scale
            // is 1.
            leftTextSubView?.textSize = leftTextSubSize / scale
        }


        //右侧主要内容
        rightTextView?.text = rightText
        //右侧主要内容颜色
        rightTextView?.setTextColor(rightTextColor)
        //右侧主要内容大小
        rightTextView?.textSize = rightTextSize / scale

        //按模式设置右侧控件
        when (model) {
            // These assignments take effect only if layout params already exist during
            // construction; otherwise the safe calls skip them.
            DEFAULT_MODEL -> {
                this.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

                mSwitchBtn?.visibility = View.GONE

                //只显示右箭头 & 右侧图片
                if (rightImageViewDrawable != null) {
                    // A custom right image takes the arrow view's place and is shown whatever
                    // rightArrowMode says; the arrow mode is checked only when no right image is
                    // set.
                    rightArrowIv?.visibility = View.VISIBLE
                    rightArrowIv?.setImageDrawable(rightImageViewDrawable)
                    mSwitchBtn?.visibility = View.GONE
                } else {
                    if (rightArrowMode == SHOW_RIGHT_ARROW) {
                        //正常模式的右箭头
                        rightArrowIv?.visibility = View.VISIBLE
                        mSwitchBtn?.visibility = View.GONE
                    } else {
                        //不显示右箭头
                        mSwitchBtn?.visibility = View.GONE
                        rightArrowIv?.visibility = View.GONE
                    }
                }
            }
            // The switch model ignores the right image and arrow-mode attributes and shows the
            // switch in place of the arrow.
            SWITCHBOX_MODEL -> {
                llLeftLayout?.layoutParams?.width = 0
                llLeftLayout?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mSwitchBtn?.visibility = View.VISIBLE

                rightArrowIv?.visibility = View.GONE
            }
        }

    }


    /**
     * 设置右侧显示内容和显示图标
     */
    fun setRightTextUpdateTips(content: String?, redTipDrawable: Drawable?) {
        // A null content clears the right text.
        rightTextView?.text = content
        // setCompoundDrawables draws nothing unless the drawable has bounds, so it is first sized
        // to the dp_8 dimension; a null drawable removes the trailing badge.
        redTipDrawable?.setBounds(0, 0, resources.getDimension(R.dimen.dp_8).toInt(),
                resources.getDimension(R.dimen.dp_8).toInt())
        rightTextView?.setCompoundDrawables(null, null, redTipDrawable, null)
    }


}
