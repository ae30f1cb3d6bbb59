/*
 * A RelativeLayout form row that reads the CommonItem XML attributes, inflates one child layout
 * and shows these parts: a left icon, a label, an input field, optional centre and right texts, a
 * right icon and a divider line. All setup runs once in initView, which every constructor calls.
 * It first reads the attributes into fields, then sizes and adds the child, looks up its parts and
 * applies the fields in order, so later visibility steps override earlier ones. In password model,
 * handlePwdModel turns the right icon into a toggle that switches the field between hidden and
 * visible password input.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.briririo.smarthome.bapplication.R
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onClick

class CardViewCommonItem : RelativeLayout {

    /**
     * Values of the itemModel attribute; initView checks only PSW_MODEL, and any other value takes
     * the plain right-icon path.
     */
    companion object {
        //通用模式
        const val CUSTOM_MODEL: Int = 0

        //密码模式
        const val PSW_MODEL: Int = 1

        //邮箱注册
        const val Email_MODEL: Int = 2

        //手机号注册
        const val Phone_MODEL: Int = 3
    }

    /**
     * With no primary constructor, the property initializers below run after the super call and
     * before this body, so initView always sees the default values before attributes overwrite
     * them.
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

    //默认值
    private val DEFAULT_PADDING = 14f//左右间距

    /**
     * Default sizes are in dp or sp units and are multiplied by the screen density in initView, so
     * after setup the size fields hold pixels.
     */
    private val DEFAULT_TEXTSIZE = 14f
    private val DEFAULT_HEIGHT = 55f//每项item高度

    //公共属性
    private var model: Int = CUSTOM_MODEL

    /**
     * Row height in pixels; it can be replaced by the taller icon's intrinsic height when all
     * checked paddings are zero.
     */
    private var commonItemHeight: Float = DEFAULT_HEIGHT
    private var tvCommonHint: String? = null//显示文本框提示语,不设置默认为"null"
    private var etCommonHint: String? = null//输入框提示语,默认为"null"
    private var tvCommonRightHint: String? = null//显示文本右侧提示语,不设置默认为"null"
    private var tvCommonRightText: String? = null//显示文本框内容，默认为空白否则显示为输入的值
    private var tvCommonText: String? = null//显示文本框默认值,默认为空白否则显示为输入的值
    private var etCommonText: String? = null//输入文本框默认值,默认为空白否则显示为输入的值
    private var etCommonTextSize: Float = DEFAULT_TEXTSIZE//输入文本的字体大小
    private var etCommonTextColor: Int = Color.GRAY//输入文本的字体颜色,默认为灰色
    private var tvCommonTextSize: Float = DEFAULT_TEXTSIZE//显示文本的字体大小
    private var tvCommonTextColor: Int = Color.GRAY//显示文本的字体颜色，默认为灰色
    private var tvCommonTextCenter: Boolean = false//是否设置显示文本居中，默认为false
    private var etCommonTextCenter: Boolean = false//是否设置输入文本居中,默认为false
    private var tvCommonCenterShow: Boolean = false//中间部分是否显示，默认为false


    //图片
    private var itemBackground: Drawable? = null//item背景
    /**
     * Applied to the inflated child root, while itemBackground goes to rlCommonLayout inside it,
     * so the two backgrounds can stack.
     */
    private var itemBackGroundDrawable: Drawable? = null//item大背景
    private var itemLeftDrawable: Drawable? = null//左边图标
    private var itemRightDrawable: Drawable? = null//右边图标
    private var rightPwdShowIcon: Drawable? = null//右边密码图片图标
    private var rightPwdHideIcon: Drawable? = null//右边密码隐藏图标

    private var tvCommonIsShow: Boolean = false//显示textview是否显示,默认false

    private var etCommonIsShow: Boolean = true//输入框是否显示,默认true

    private var viewLineIsShow: Boolean = true//view是否显示,默认true
    private var commonPaddingLeft: Float = DEFAULT_PADDING//自定义图片边距--左
    private var commonPaddingRight: Float = DEFAULT_PADDING//自定义图片边距--右
    private var commonPaddingTop: Float = DEFAULT_PADDING//自定义图片边距--上
    private var commonPaddingBottom: Float = DEFAULT_PADDING//自定义图片边距--下


    /**
     * 密码模式相关
     */
    private var isPswShow: Boolean = false//是否显示"密码"

    /**
     * Initial password state from the etPswShow attribute: true starts the field hidden, false
     * starts it visible.
     */
    private var etPswShow: Boolean = true

    private var commonItemChildView: View? = null
    var ivCommonItemLeft: ImageView? = null
    var ivCommonItemRight: ImageView? = null
    var tvCommonItem: TextView? = null
    var tvCommonCenterItem: TextView? = null
    var etCommonItem: EditText? = null
    private var viewLine: View? = null
    private var rlCommonLayout: RelativeLayout? = null
    var tvCommonRight: TextView? = null

    private fun initView(context: Context, attrs: AttributeSet?) {
        // An unset attribute falls back to the given default; for strings and drawables without a
        // default, the field stays null.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItem)
        val density = resources.displayMetrics.density
        model = typedArray.getInt(R.styleable.CommonItem_itemModel, CUSTOM_MODEL)
        commonItemHeight = typedArray.getDimension(R.styleable.CommonItem_commonItemHeight, DEFAULT_HEIGHT * density)
        itemBackGroundDrawable = typedArray.getDrawable(R.styleable.CommonItem_commonItemBackgroud)
        itemLeftDrawable = typedArray.getDrawable(R.styleable.CommonItem_leftCommonIcon)
        itemRightDrawable = typedArray.getDrawable(R.styleable.CommonItem_rightCommonIcon)
        itemBackground = typedArray.getDrawable(R.styleable.CommonItem_ItemBackground)
        rightPwdShowIcon = typedArray.getDrawable(R.styleable.CommonItem_rightPwdShowIcon)
        rightPwdHideIcon = typedArray.getDrawable(R.styleable.CommonItem_rightPwdHideIcon)
        tvCommonRightHint = typedArray.getString(R.styleable.CommonItem_tvCommonRightHint)
        tvCommonRightText = typedArray.getString(R.styleable.CommonItem_tvCommonRightText)
        tvCommonHint = typedArray.getString(R.styleable.CommonItem_tvCommonHint)
        tvCommonText = typedArray.getString(R.styleable.CommonItem_tvCommonText)
        tvCommonTextColor = typedArray.getColor(R.styleable.CommonItem_tvCommonTextColor, resources.getColor(R.color.view_descTitleText_color))
        etCommonTextSize = typedArray.getDimension(R.styleable.CommonItem_etCommonTextSize, DEFAULT_TEXTSIZE * density)
        etCommonTextColor = typedArray.getColor(R.styleable.CommonItem_etCommonTextColor, resources.getColor(R.color.view_descTitleText_color))
        tvCommonTextSize = typedArray.getDimension(R.styleable.CommonItem_tvCommonTextSize, DEFAULT_TEXTSIZE * density)
        commonPaddingLeft = typedArray.getDimension(R.styleable.CommonItem_commonIconPaddingLeft, DEFAULT_PADDING * density)
        commonPaddingRight = typedArray.getDimension(R.styleable.CommonItem_commonIocnPaddingRight, DEFAULT_PADDING * density)
        commonPaddingTop = typedArray.getDimension(R.styleable.CommonItem_commonIocnPaddingTop, DEFAULT_PADDING * density)
        commonPaddingBottom = typedArray.getDimension(R.styleable.CommonItem_commonIocnPaddingBottom, DEFAULT_PADDING * density)
        etCommonHint = typedArray.getString(R.styleable.CommonItem_etCommonHint)
        etCommonText = typedArray.getString(R.styleable.CommonItem_etCommonText)
        tvCommonIsShow = typedArray.getBoolean(R.styleable.CommonItem_tvCommonIsShow, false)
        etCommonIsShow = typedArray.getBoolean(R.styleable.CommonItem_etCommonIsShow, true)
        viewLineIsShow = typedArray.getBoolean(R.styleable.CommonItem_viewLineIsShow, true)
        etCommonTextCenter = typedArray.getBoolean(R.styleable.CommonItem_etCommonTextIsCenter, false)
        tvCommonTextCenter = typedArray.getBoolean(R.styleable.CommonItem_tvCommonTextIsCenter, false)
        tvCommonCenterShow = typedArray.getBoolean(R.styleable.CommonItem_tvCommonCenterShow, false)
        etPswShow = typedArray.getBoolean(R.styleable.CommonItem_etPswShow, true)

        //加载布局
        commonItemChildView = LayoutInflater.from(context).inflate(R.layout.layout_card_view_common_item, this, false)?.apply {
            itemBackGroundDrawable?.let { backgroundDrawable = it }
        }

        //布局参数设置
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, commonItemHeight.toInt())
        // Only top, bottom and left padding are tested. For example, with a left icon 48 px high
        // and a right icon 36 px high, the row height becomes 48; with no icons, the attribute
        // height stays.
        if (commonPaddingTop == 0f && commonPaddingBottom == 0f && commonPaddingLeft == 0f) {
            //无padding时使用图片高度
            val itemLHeight = itemLeftDrawable?.intrinsicHeight
            val itemRHeight = itemRightDrawable?.intrinsicHeight
            if (itemLHeight != null && itemRHeight != null) {
                layoutParams.apply {
                    if (itemLHeight >= itemRHeight) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = itemLHeight
                    } else {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = itemRHeight
                    }
                }
            } else if (itemLHeight != null) {
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = itemLHeight
                }
            } else if (itemRHeight != null) {
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = itemRHeight
                }
            }
        }
        addView(commonItemChildView, layoutParams)

        ivCommonItemLeft = findViewById<View>(R.id.ivCommonItemLeftIcon) as? ImageView
        ivCommonItemRight = findViewById<View>(R.id.ivCommonItemRightIcon) as? ImageView
        tvCommonItem = findViewById<View>(R.id.tvCommonItem) as? TextView
        etCommonItem = findViewById<View>(R.id.etCommonItem) as? EditText
        // The field does not save or restore its own text, so after recreation it shows only what
        // etCommonText sets below.
        etCommonItem?.isSaveEnabled = false

        rlCommonLayout = findViewById<View>(R.id.rlCommonLayout) as? RelativeLayout
        tvCommonRight = findViewById<View>(R.id.tvCommonRight) as? TextView
        tvCommonCenterItem = findViewById<View>(R.id.tvCommonCenter) as? TextView
        viewLine = findViewById<View>(R.id.viewLine) as View
        //set padding, color, textSize
        ivCommonItemLeft?.setPadding(commonPaddingLeft.toInt(), commonPaddingTop.toInt(), commonPaddingRight.toInt(), commonPaddingBottom.toInt())
        ivCommonItemRight?.setPadding(commonPaddingLeft.toInt(), commonPaddingTop.toInt(), commonPaddingRight.toInt(), commonPaddingBottom.toInt())
        etCommonItem?.textColor = etCommonTextColor
        // getDimension returned pixels and setTextSize takes sp by default, so dividing by density
        // converts back. For example, the 14 default at density 3 is 42 px, and 42 / 3 = 14.
        etCommonItem?.setTextSize(etCommonTextSize / density)//只能使用sp
        tvCommonItem?.textColor = tvCommonTextColor
        tvCommonItem?.setTextSize(tvCommonTextSize / density)//只能使用sp
        tvCommonCenterItem?.setTextSize(tvCommonTextSize / density)//只能使用sp
        tvCommonCenterItem?.textColor = tvCommonTextColor

        if (etCommonTextCenter) {
            etCommonItem?.gravity = Gravity.CENTER
        }
        if (tvCommonTextCenter) {
            tvCommonItem?.gravity = Gravity.CENTER
        }
        // The centre text shares tvCommonText, size and colour with the label and differs only in
        // whether it is shown.
        if (tvCommonCenterShow) {
            tvCommonCenterItem?.visibility = View.VISIBLE//显示中间部分
        } else {
            tvCommonCenterItem?.visibility = View.GONE//隐藏中间
        }



        //use parameters
        itemBackground?.let { rlCommonLayout?.background = it }
        tvCommonRight?.text = tvCommonRightText
        tvCommonRight?.hint = tvCommonRightHint
        tvCommonItem?.text = tvCommonText
        tvCommonCenterItem?.text = tvCommonText
        tvCommonItem?.hint = tvCommonHint
        etCommonItem?.hint = etCommonHint
        etCommonItem?.setText(etCommonText)

        //根据状态显示部分item属性隐藏部分item
        if (tvCommonRightHint.isNullOrEmpty() && tvCommonRightText.isNullOrEmpty()) {
            tvCommonRight?.visibility = View.GONE
            tvCommonItem?.setPadding(3 * 10, 0, 0, 0)
        } else {
            tvCommonItem?.visibility = View.VISIBLE
            etCommonItem?.visibility = View.GONE
            tvCommonRight?.visibility = View.VISIBLE
        }
        //左图标
        when (itemLeftDrawable != null) {
            true -> ivCommonItemLeft?.setImageDrawable(itemLeftDrawable)
            false -> ivCommonItemLeft?.visibility = View.GONE
        }
        //显示隐藏
        when (tvCommonIsShow) {
            true -> tvCommonItem?.visibility = View.VISIBLE
            false -> tvCommonItem?.visibility = View.GONE
        }
        when (etCommonIsShow) {
            true -> etCommonItem?.visibility = View.VISIBLE
            false -> etCommonItem?.visibility = View.GONE
        }
        when (viewLineIsShow) {
            true -> viewLine?.visibility = View.VISIBLE
            false -> viewLine?.visibility = View.GONE
        }
        // In password model, the right icon is given to the toggle and itemRightDrawable is
        // ignored.
        if (model == PSW_MODEL) {
            //密码模式时的右侧图标
            handlePwdModel()
        } else {
            if (itemRightDrawable != null) {
                // Clearing the right text's padding only happens when a custom right icon is
                // present.
                tvCommonRight?.setPadding(0, 0, 0, 0)
                ivCommonItemRight?.setImageDrawable(itemRightDrawable)
            } else {
                ivCommonItemRight?.visibility = View.GONE
            }
        }
    }


    //处理显示密码情况
    fun handlePwdModel() {
        // The toggle state is inverted on entry. With etPswShow true, the field becomes a hidden
        // password and isPswShow ends false; with false, it becomes visible and isPswShow ends
        // true.
        isPswShow = etPswShow
        if (isPswShow) {
            //隐藏密码
            etCommonItem?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isPswShow = false
            ivCommonItemRight?.setImageDrawable(rightPwdHideIcon)
        } else {
            etCommonItem?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            isPswShow = true
            ivCommonItemRight?.setImageDrawable(rightPwdShowIcon)
        }
        // Changing inputType keeps the text, and this puts the cursor after its last character.
        etCommonItem?.let { it.setSelection(it.length()) }


        // The fallback eye icons are loaded only when no attribute icon was given, so the icon set
        // above may have been null. The block below sets it again from the now non-null fields.
        if (rightPwdShowIcon == null) {
            rightPwdShowIcon = context.resources.getDrawable(R.mipmap.ic_usercenter_common_openeyes)
        }
        if (rightPwdHideIcon == null) {
            rightPwdHideIcon = context.resources.getDrawable(R.mipmap.ic_usercenter_common_closeeyes)
        }

        if (isPswShow) {
            ivCommonItemRight?.setImageDrawable(rightPwdShowIcon)
        } else {
            ivCommonItemRight?.setImageDrawable(rightPwdHideIcon)
        }
        // Each call replaces the click listener. Every tap flips isPswShow, the input type and the
        // icon together, so all three stay in step.
        ivCommonItemRight?.onClick {
            when (isPswShow) {
                true -> {
                    etCommonItem?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    isPswShow = false
                    ivCommonItemRight?.setImageDrawable(rightPwdHideIcon)
                }
                false -> {
                    etCommonItem?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    isPswShow = true
                    ivCommonItemRight?.setImageDrawable(rightPwdShowIcon)
                }
            }
            etCommonItem?.let { it.setSelection(it.length()) }
        }
    }

    /**
     * Updates both the stored field and the inflated child's background; passing null removes it.
     */
    fun setCommonItemBackground(drawable: Drawable?) {
        itemBackGroundDrawable = drawable
        commonItemChildView?.background = drawable
    }

}
