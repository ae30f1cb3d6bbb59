/*
 * A RelativeLayout-based form row that inflates a shared item layout and reads its styled XML
 * attributes once, during construction. It then sets up the child views: left and right icons, a
 * label, an edit field, a right-side text, a centered text and a bottom line. Every constructor
 * routes to initView, which stores the attributes in fields, sizes and adds the inflated child,
 * and looks up the children by id. It then applies colors, sizes, texts and visibility in a fixed
 * order, where later steps can override earlier ones. The itemModel attribute picks the input
 * behavior: password mode turns the right icon into a show/hide toggle through handlePwdModel,
 * while number and verification-code modes restrict what can be typed.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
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
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

class CommonItem :RelativeLayout {

    /**
     * Values matched against the itemModel attribute in initView. MODEL_DEFAULT and any unmatched
     * value get no extra input handling, and MODEL_LOGIN only turns on all caps for the centered
     * text.
     */
    companion object {
        const val MODEL_DEFAULT = 0
        const val MODEL_PASSWORD = 1
        const val MODEL_NUMBER = 2
        const val MODEL_VERIFICATION_CODE = 3
        const val MODEL_LOGIN = 4//登录框需求
    }

    /**
     * Resource dimensions come back in pixels. Property initializers run before the constructor
     * body, so initView can use these as fallbacks.
     */
    private val DEFAULT_PADDING = resources.getDimension(R.dimen.dp_14)
    private val DEFAULT_TEXTSIZE = resources.getDimension(R.dimen.dp_14)//默认的字体大小
    private val DEFAULT_HEIGHT = resources.getDimension(R.dimen.dp_55)//生成空间的默认高度
    private var etCommonTextSize = DEFAULT_TEXTSIZE//可编辑框字体大小
    private var etCommonTextColor = Color.GRAY//可编辑框字体颜色
    private var tvCommonTextSize = DEFAULT_TEXTSIZE//文本框字体大小
    private var tvCommonTextColor = Color.GRAY//文本框字体颜色
    private var commonPaddingLeft = DEFAULT_PADDING//图标的左padding
    private var commonPaddingRight = DEFAULT_PADDING//图标的右padding
    private var commonPaddingTop = DEFAULT_PADDING//图标的上padding
    private var commonPaddingBottom = DEFAULT_PADDING//图标的下padding
    private var commonItemHeight = DEFAULT_HEIGHT//item整个高度
    private var model: Int = 0
    private var itemBackGroundDrawable: Drawable? = null
    private var itemLeftDrawable: Drawable? = null
    private var itemRightDrawable: Drawable? = null
    private var itemBackground: Drawable? = null
    private var rightPwdShowIcon: Drawable? = null
    private var rightPwdHideIcon: Drawable? = null
    /**
     * Assigned from getBoolean in initView, so never null afterwards; the later checks compare
     * against true and false explicitly.
     */
    private var tvCommonIsShow: Boolean? = false//文本框是否显示
    private var tvCommonTextCenter: Boolean = false//文本框是否中心对齐
    private var tvCommonCenterShow: Boolean = false//文本框是否中心显示
    private var tvCommonTextStyle: Int = 0//文本字体样式
    private var etCommonIsShow:Boolean? = true//可编辑框是否显示
    private var etCommonTextCenter: Boolean = false//可编辑框中心对齐
    /**
     * When true (the attribute default), password mode starts with the text masked; handlePwdModel
     * copies this into isPswShow.
     */
    private var etPswShow: Boolean = true//可编辑框密码风格是否显示
    private var viewLineIsShow:Boolean? = true//底线是否显示
    private var ivLeftCommonIconShow: Boolean = true//左边图标是否显示
    /**
     * True while the password text is shown in plain form; each tap on the right icon flips it.
     */
    private var isPswShow: Boolean = false
    private var commonItemChildView: View? = null
    var ivCommonItemLeft: ImageView? = null//左边的图标
    var ivCommonItemRight: ImageView? = null//右边的图标
    var tvCommonItem: TextView? = null//通用文本样式
    var etCommonItem: EditText? = null//通用输入样式
    private var rlCommonLayout:  RelativeLayout? = null//整个item布局
    var tvCommonRight: TextView? = null //右边的文本样式
    var tvCommonCenterItem: TextView? = null//只有中间的文本样式
    private var viewLine: View? = null//底部线
    private var tvCommonHint: String? = null//文本提示text
    private var etCommonHint: String? = null//点编辑提示text
    private var tvCommonText :String? = null//文本text
    private var etCommonText :String? = null//点编辑text
    private var tvCommonRightHint :String? = null//右边文本提示text
    private var tvCommonRightText :String? = null//右边文本text



    /**
     * The one-argument form passes null attributes, so every value in initView falls back to its
     * default.
     */
    constructor(context: Context?) : super(context){
        initView(context,null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initView(context,attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context,attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        // The non-null assertion on the next line throws if context is null, so construction needs
        // a real context.
        val typeMArray = context?.obtainStyledAttributes(attrs, R.styleable.CommonItem)
        // Text sizes are read in pixels but setTextSize(float) takes sp, so dividing by density
        // converts back: 14dp at density 3 is 42px, and 42 / 3 = 14.
        val scale = resources.displayMetrics.density
        this.model = typeMArray?.getInt(R.styleable.CommonItem_itemModel, 0)!!
        commonItemHeight = typeMArray!!.getDimension(R.styleable.CommonItem_commonItemHeight, DEFAULT_HEIGHT)
        itemBackGroundDrawable = typeMArray!!.getDrawable(R.styleable.CommonItem_commonItemBackgroud)
        itemLeftDrawable = typeMArray!!.getDrawable(R.styleable.CommonItem_leftCommonIcon)
        itemRightDrawable = typeMArray!!.getDrawable(R.styleable.CommonItem_rightCommonIcon)
        itemBackground = typeMArray!!.getDrawable(R.styleable.CommonItem_ItemBackground)
        rightPwdShowIcon = typeMArray!!.getDrawable(R.styleable.CommonItem_rightPwdShowIcon)
        rightPwdHideIcon = typeMArray!!.getDrawable(R.styleable.CommonItem_rightPwdHideIcon)
        tvCommonRightHint =typeMArray.getString(R.styleable.CommonItem_tvCommonRightHint)
        tvCommonRightText =typeMArray.getString(R.styleable.CommonItem_tvCommonRightText)
        tvCommonHint =typeMArray.getString(R.styleable.CommonItem_tvCommonHint)
        tvCommonText=typeMArray.getString(R.styleable.CommonItem_tvCommonText)
        tvCommonTextColor= typeMArray.getColor(R.styleable.CommonItem_tvCommonTextColor,resources.getColor(R.color.view_descTitleText_color))
        etCommonTextSize = typeMArray!!.getDimension(R.styleable.CommonItem_etCommonTextSize, DEFAULT_TEXTSIZE)
        etCommonTextColor = typeMArray!!.getColor(R.styleable.CommonItem_etCommonTextColor,resources.getColor(R.color.view_descTitleText_color))
        tvCommonTextSize = typeMArray!!.getDimension(R.styleable.CommonItem_tvCommonTextSize, DEFAULT_TEXTSIZE)
        commonPaddingLeft = typeMArray.getDimension(R.styleable.CommonItem_commonIconPaddingLeft, DEFAULT_PADDING)
        commonPaddingRight = typeMArray.getDimension(R.styleable.CommonItem_commonIocnPaddingRight, DEFAULT_PADDING)
        commonPaddingTop = typeMArray.getDimension(R.styleable.CommonItem_commonIocnPaddingTop, DEFAULT_PADDING)
        commonPaddingBottom = typeMArray.getDimension(R.styleable.CommonItem_commonIocnPaddingBottom, DEFAULT_PADDING)
        etCommonHint=typeMArray.getString(R.styleable.CommonItem_etCommonHint)
        etCommonText=typeMArray.getString(R.styleable.CommonItem_etCommonText)
        tvCommonIsShow=typeMArray.getBoolean(R.styleable.CommonItem_tvCommonIsShow,false)
        etCommonIsShow=typeMArray.getBoolean(R.styleable.CommonItem_etCommonIsShow,true)
        viewLineIsShow=typeMArray.getBoolean(R.styleable.CommonItem_viewLineIsShow,true)
        etCommonTextCenter=typeMArray.getBoolean(R.styleable.CommonItem_etCommonTextIsCenter,false)
        tvCommonTextCenter=typeMArray.getBoolean(R.styleable.CommonItem_tvCommonTextIsCenter,false)
        tvCommonCenterShow=typeMArray.getBoolean(R.styleable.CommonItem_tvCommonCenterShow,false)
        etPswShow=typeMArray.getBoolean(R.styleable.CommonItem_etPswShow,true)
        ivLeftCommonIconShow=typeMArray.getBoolean(R.styleable.CommonItem_ivLeftCommonIconShow,true)
        tvCommonTextStyle=typeMArray.getInt(R.styleable.CommonItem_tvCommonTextStyle,0)
        // Inflated without attaching so that it can be added below with the height computed from
        // the attributes or icons.
        commonItemChildView = LayoutInflater.from(context).inflate(R.layout.layout_common_item, this, false)
        if (itemBackGroundDrawable!=null){
            commonItemChildView?.backgroundDrawable=itemBackGroundDrawable
        }
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, commonItemHeight.toInt())
        var lp: ViewGroup.LayoutParams = layoutParams
        // Only when top, bottom and left padding are all zero (right padding is not checked) does
        // the row height follow the icons' intrinsic heights. The taller icon wins: left 48 and
        // right 32 gives 48. With no icons, the attribute height stays.
        if (commonPaddingTop==0f && commonPaddingBottom==0f && commonPaddingLeft==0f){//没有设置间距把item包裹图标
            var mLeftBitmapW=itemLeftDrawable?.intrinsicHeight
            var mRightBitmapW=itemRightDrawable?.intrinsicHeight
            if (mLeftBitmapW!=null && mRightBitmapW!=null){
                lp=if (mLeftBitmapW >= mRightBitmapW) ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLeftBitmapW)//匹配内容
                else ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRightBitmapW)
            }else if (mLeftBitmapW!=null){
                lp=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLeftBitmapW)
            }else if (mRightBitmapW!=null){
                lp=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRightBitmapW)
            }
        }


        addView(commonItemChildView, lp)
        // The lookups run after addView so they search the inflated child. The as? casts leave a
        // field null if an id is missing, which is why later calls use safe calls; viewLine,
        // however, uses a hard cast.
        ivCommonItemLeft = findViewById<View>(R.id.ivCommonItemLeftIcon) as? ImageView
        ivCommonItemRight = findViewById<View>(R.id.ivCommonItemRightIcon) as? ImageView
        tvCommonItem = findViewById<View>(R.id.tvCommonItem) as? TextView
        etCommonItem=findViewById<View>(R.id.etCommonItem) as? EditText
        // Every CommonItem inflates the same layout, so their edit fields share one id. With state
        // saving left on, restored text keyed by that id would land in each field.
        etCommonItem?.isSaveEnabled=false
        rlCommonLayout=findViewById<View>(R.id.rlCommonLayout) as? RelativeLayout
        tvCommonRight=findViewById<View>(R.id.tvCommonRight) as? TextView
        tvCommonCenterItem=findViewById<View>(R.id.tvCommonCenter) as? TextView
        viewLine=findViewById<View>(R.id.viewLine) as View
        // Both icons get the same four padding values.
        ivCommonItemLeft?.setPadding(commonPaddingLeft.toInt(), commonPaddingTop.toInt(),
                commonPaddingRight.toInt(), commonPaddingBottom.toInt())
        ivCommonItemRight?.setPadding(commonPaddingLeft.toInt(), commonPaddingTop.toInt(),
                commonPaddingRight.toInt(), commonPaddingBottom.toInt())
        etCommonItem?.textColor=etCommonTextColor
        etCommonItem?.setTextSize(etCommonTextSize / scale)
        tvCommonItem?.textColor=tvCommonTextColor
        tvCommonItem?.setTextSize(tvCommonTextSize / scale)
        tvCommonCenterItem?.setTextSize(tvCommonTextSize / scale)
        tvCommonCenterItem?.textColor=tvCommonTextColor
        if (etCommonTextCenter){
            etCommonItem?.gravity=Gravity.CENTER
        }
        if (tvCommonTextCenter){
            tvCommonItem?.gravity=Gravity.CENTER
        }
        // The centered text is shown only when its attribute is set, and it reuses tvCommonText
        // with the label's size and color.
        if (tvCommonCenterShow){
            tvCommonCenterItem?.visibility=View.VISIBLE
        }else if(!tvCommonCenterShow){
            tvCommonCenterItem?.visibility=View.GONE
        }
        if (itemBackground!=null){
            rlCommonLayout?.background=itemBackground
        }
        tvCommonRight?.text=tvCommonRightText
        tvCommonRight?.hint=tvCommonRightHint
        tvCommonItem?.text=tvCommonText
        tvCommonCenterItem?.text=tvCommonText
        tvCommonItem?.setHint(tvCommonHint)
        etCommonItem?.hint=etCommonHint
        etCommonItem?.setText(etCommonText)
        // Any right text or hint reveals tvCommonRight. The label and edit-field visibilities set
        // here are reassigned by the tvCommonIsShow and etCommonIsShow checks below, so only the
        // right-text visibility from this block lasts.
        if (!tvCommonRightHint.isNullOrEmpty() || !tvCommonRightText.isNullOrEmpty()){
            tvCommonItem?.visibility=View.VISIBLE
            etCommonItem?.visibility=View.GONE
            tvCommonRight?.visibility=View.VISIBLE
        }else{
            tvCommonRight?.visibility=View.GONE
        }
        // The left icon is visible only when a drawable is given and ivLeftCommonIconShow is true
        // (the default); otherwise it is GONE.
        val isLeftIconExist =itemLeftDrawable != null//左边图标是否存在
        if (isLeftIconExist) {
            ivCommonItemLeft?.setImageDrawable(itemLeftDrawable)
            if(ivLeftCommonIconShow){
                ivCommonItemLeft?.visibility=View.VISIBLE
            }else if(!ivLeftCommonIconShow){
                ivCommonItemLeft?.visibility=View.GONE
            }
        } else {
            if (isLeftIconExist == false) {
                ivCommonItemLeft?.visibility = View.GONE
            }
        }
        // By default the label is hidden, the edit field is visible and the bottom line is
        // visible.
        if (tvCommonIsShow==true){
            tvCommonItem?.visibility=View.VISIBLE
        }else if (tvCommonIsShow==false){
            tvCommonItem?.visibility=View.GONE
        }
        if (etCommonIsShow==true){
            etCommonItem?.visibility=View.VISIBLE
        }else if (etCommonIsShow==false){
            etCommonItem?.visibility=View.GONE
        }

        if (viewLineIsShow==true){
            viewLine?.visibility=View.VISIBLE
        }else if (viewLineIsShow==false){
            viewLine?.visibility=View.GONE
        }


        // In password mode the right icon becomes the eye toggle. The rightCommonIcon attribute
        // and the number and verification-code filters are not applied here.
        if (model == MODEL_PASSWORD) {//处理密码风格
            handlePwdModel()
        } else {

            val isRightIconExist =itemRightDrawable != null//右边图标是否存在
            if (isRightIconExist) {
                // When a right icon exists, the right text loses its layout padding so that it
                // sits next to the icon.
                tvCommonRight?.setPadding(0,0,0,0)
                ivCommonItemRight?.setImageDrawable(itemRightDrawable)
            } else {
                if (!isRightIconExist) {
                    ivCommonItemRight?.visibility = View.GONE
                }
            }
            if (model == MODEL_VERIFICATION_CODE) {//处理请输入验证码风格
                // Verification-code mode accepts at most 6 characters with the numeric input
                // class.
                etCommonItem?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
                etCommonItem?.setInputType(InputType.TYPE_CLASS_NUMBER)
            }

            if (model == MODEL_NUMBER) {//处理请输入手机号风格
                // Number mode uses the same numeric input class but allows up to 20 characters.
                etCommonItem?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(20)))
                etCommonItem?.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
        }
        // This check sits outside the else, but MODEL_LOGIN is not the password value, so the
        // right-icon setup above also runs for it.
        if (model== MODEL_LOGIN){
            tvCommonCenterItem?.isAllCaps=true
        }
        // tvCommonTextStyle 0, 1 and 2 map to normal, bold and italic for the centered text only.
        // Any other value leaves its typeface unchanged.
        when(tvCommonTextStyle){
            0 ->{tvCommonCenterItem?.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)}
            1 ->{tvCommonCenterItem?.typeface=Typeface.defaultFromStyle(Typeface.BOLD)}
            2 ->{tvCommonCenterItem?.typeface=Typeface.defaultFromStyle(Typeface.ITALIC)}
        }
    }

    /**
     * Sets the starting mask from etPswShow, fills in default eye icons when the attributes are
     * missing, then installs the tap toggle. Example: etPswShow true leads to password input,
     * isPswShow false and the hide icon. The first setImageDrawable may receive null when no
     * attribute was given, so the icon is set again after the fallbacks are loaded.
     */
    private fun handlePwdModel() {
        isPswShow=etPswShow
        if (isPswShow) {
            etCommonItem?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            isPswShow = false
            ivCommonItemRight?.setImageDrawable(rightPwdHideIcon)
        } else {
            etCommonItem?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            isPswShow = true
            ivCommonItemRight?.setImageDrawable(rightPwdShowIcon)
        }
        // Puts the cursor after the last character once the input type has changed.
        etCommonItem?.setSelection(etCommonItem?.length()!!)


        // Attribute icons take priority; the mipmap fallbacks load only when the attribute was
        // absent.
        if(rightPwdShowIcon==null){
            rightPwdShowIcon=context.resources.getDrawable(R.mipmap.ic_usercenter_common_openeyes)
        }
        if (rightPwdHideIcon==null){
            rightPwdHideIcon=context.resources.getDrawable(R.mipmap.ic_usercenter_common_closeeyes)
        }
        if (isPswShow) {
            ivCommonItemRight?.setImageDrawable(rightPwdShowIcon)
        } else {
            ivCommonItemRight?.setImageDrawable(rightPwdHideIcon)
        }

        // Each tap reads isPswShow, switches between the masked and visible password input types,
        // swaps the eye icon, and flips the flag, so consecutive taps alternate.
        ivCommonItemRight?.onClick{

            if (isPswShow) {
                etCommonItem?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                isPswShow = false
                ivCommonItemRight?.setImageDrawable(rightPwdHideIcon)
            } else {
                etCommonItem?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                isPswShow = true
                ivCommonItemRight?.setImageDrawable(rightPwdShowIcon)
            }
            // Applies the same cursor-to-end step after each toggle.
            etCommonItem?.setSelection(etCommonItem?.length()!!)

        }
    }
    /**
     * Only acts in password mode; for other models the right icon's visibility is left as initView
     * set it.
     */
    fun isShowPasswordEye( isShow:Boolean ){
        if (model == MODEL_PASSWORD){
            ivCommonItemRight?.visibility= if (isShow) View.VISIBLE else View.GONE
        }

    }

    /**
     * Replaces the background of the inflated child, not of this layout. The stored field is kept
     * in sync but nothing reads it again after construction.
     */
    fun setCommonItemBackground(drawable: Drawable?){
        itemBackGroundDrawable=drawable
        commonItemChildView?.background=drawable
    }

}
