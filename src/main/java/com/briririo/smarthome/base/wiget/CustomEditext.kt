/*
 * Extends the app-compat EditText with a right-hand action icon and a left-hand label icon, and
 * the model attribute sets what the right icon does: clear the text, toggle password visibility or
 * report a tap. initAttrs reads the styled attributes, picks the icons and registers the view as
 * its own focus and text listener. Icon updates on focus, text and touch events then all go
 * through setIconVisible. The hasFocus field, written in onFocusChange, picks the left label icon
 * and decides whether onFocusChanged moves the cursor. Optional callbacks pass on text changes,
 * focus changes, icon taps in custom mode and the back key before the input method handles it.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.briririo.smarthome.bapplication.R

/***
 *
 * 自定义EditText，主要可以针对以下几种模式
 * 1.普通输入模式 2.密码模式 3.自定义模式（检索对EditText点击事件）
 *
 */
class CustomEditext : AppCompatEditText, TextWatcher, View.OnFocusChangeListener {
    /**
     * Kept from construction so that onFocusChanged can load the default eye icons.
     */
    private lateinit var mContext: Context
    var clearDrawable: Drawable? = null
    var showDrawble: Drawable? = null
    var hideDrawble: Drawable? = null
    var labelFocusDrawble: Drawable? = null
    var labelHideDrawble: Drawable? = null
    /**
     * Holds one of the companion constants; any other value takes the else branch in initAttrs,
     * and a tap on the icon then does nothing.
     */
    private var model = CLEAR_MODEL
    private var isPswShow = false       //密码模式是否可见
    private var typefaceTag = 0

    private var mTextWatcher: CustomTextWatcher? = null     //文字监听
    private var mTextChangeWatcher: OnTextChangeWatcher? = null     //文字改变监听
    private var mFocusWatcher: CustomFoucusWatcher? = null  //焦点监听
    private var mTouchListener: CustomTouchListener? = null //触摸监听
    private var cancelListener: SoftKeyCancelListener? = null    //回退监听
    /**
     * Copy of the focus state written in onFocusChange; setIconVisible reads it, so it must be set
     * before the icons are.
     */
    private var hasFocus = false    //是否有焦点

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initAttrs(context, attrs)
    }

    /***
     * 解释自定义属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditext)
        // Falls back to CLEAR_MODEL when the attribute is absent.
        model = typedArray.getInt(R.styleable.CustomEditext_model, CLEAR_MODEL)
        clearDrawable = typedArray.getDrawable(R.styleable.CustomEditext_clearDrawable)
        showDrawble = typedArray.getDrawable(R.styleable.CustomEditext_showPswDrawable)
        hideDrawble = typedArray.getDrawable(R.styleable.CustomEditext_hidePswDrawable)
        labelHideDrawble = typedArray.getDrawable(R.styleable.CustomEditext_labelDrawableNor)
        labelFocusDrawble = typedArray.getDrawable(R.styleable.CustomEditext_labelDrawableFou)
        typefaceTag = typedArray.getInt(R.styleable.CustomEditext_typeface, 0)
        when (model) {
            PSW_MODEL -> {
                // Starts with masked input and uses the bundled open and closed eye images when
                // none are given, showing the closed eye first.
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

                if (null == showDrawble) {
                    showDrawble = context.resources.getDrawable(R.mipmap.ic_usercenter_common_openeyes)
                }
                if (null == hideDrawble) {
                    hideDrawble = context.resources.getDrawable(R.mipmap.ic_usercenter_common_closeeyes)
                }
                setIconVisible(true, hideDrawble)
            }

            CUSTOM_MODEL -> {
                setIconVisible(true, clearDrawable)
            }

            CLEAR_MODEL -> {
                // The clear icon stays hidden here until onTextChanged or onFocusChange shows it.
                setIconVisible(false, null)
            }

            else -> {
                // Any other model value shows the clear drawable, just as custom mode does.
                setIconVisible(true, clearDrawable)
            }
        }

        // Registering this view itself sends focus changes to onFocusChange and text edits to
        // onTextChanged and afterTextChanged.
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    /***
     * 根据状态决定文字前后图标展示（带提示）
     */
    private fun setIconVisible(isVisible: Boolean, iconRight: Drawable?) {
        // The right icon shows only when isVisible is true; the left label uses the focus drawable
        // while focused or while text is present, so an empty, unfocused field shows
        // labelHideDrawble.
        var realIconR: Drawable? = null
        var realIconL: Drawable? = null

        if (isVisible) {
            realIconR = iconRight
        }

        if (hasFocus) {
            realIconL = labelFocusDrawble
        } else {
            var text = getText()
            if (text == null || text.isEmpty()) {//默认
                realIconL = labelHideDrawble
            } else {//默认输入提示
                realIconL = labelFocusDrawble
            }
        }

        //设置EditText内部文字前、后图标
        setCompoundDrawablesWithIntrinsicBounds(realIconL, null, realIconR, null)
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp_10)
    }

    /***
     * 事件处理
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Hit test on the right icon: totalPaddingRight includes the icon width and its
            // padding, so an x between width - totalPaddingRight and width - paddingRight lies
            // over the icon.
            if (event.x > width - totalPaddingRight && event.x < width - paddingRight) {

                //普通输入模式直接清除
                if (model == CLEAR_MODEL) {
                    // Clears the text and returns only when there is text; on an empty field in
                    // clear mode the tap falls through and does nothing more.
                    var text = getText()
                    if (text != null && text.isNotEmpty()) {
                        setText("")
                        return super.onTouchEvent(event)
                    }
                }

                if (PSW_MODEL == model) {       //密码模式
                    showPassWordView()
                } else if (CUSTOM_MODEL == model) {     //如果是自定义模式可以监听事件
                    mTouchListener?.onTouch()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /***
     * 点击小图标事件
     */
    fun showPassWordView() {
        //眼睛及密码显隐
        if (isPswShow) {
            // Back to masked input, with the closed-eye icon shown.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            isPswShow = false
            setIconVisible(false, null)
            setIconVisible(true, hideDrawble)
        } else {
            // The TEXT class flag is included here, as in the hidden case.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            isPswShow = true
            setIconVisible(false, null)
            setIconVisible(true, showDrawble)
        }
        var text = getText()
        // Moves the cursor to the end of the text after the toggle.
        setSelection(text!!.length)
    }

    /***
     * 焦点监听及光标处理
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // The base call notifies the OnFocusChangeListener set in initAttrs, so onFocusChange has
        // already updated hasFocus and the icons when the code below runs.
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        //逻辑回调
        if (PSW_MODEL == model) {
            //设置后面的小图标
            if (null == showDrawble) {
                showDrawble = mContext.resources.getDrawable(R.mipmap.ic_usercenter_common_openeyes)
            }
            if (null == hideDrawble) {
                hideDrawble = mContext.resources.getDrawable(R.mipmap.ic_usercenter_common_closeeyes)
            }
            setIconVisible(true, if (isPswShow) (showDrawble) else (hideDrawble))

        } else if (CUSTOM_MODEL == model) {
            // Custom mode shows its icon only while the field has focus.
            setIconVisible(focused, clearDrawable)
        }
        //光标处理
        if (hasFocus) {
            var text = getText()
            // Only non-empty text moves the cursor to the end when focus arrives.
            if (text != null && text.isNotEmpty()) {
                setSelection(getText()!!.length)
            }
        }
    }

    /***
     * 默认清除模式下填写文字改变，右侧清除按钮更改
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // In clear mode the clear icon tracks whether there is text: typing the first character
        // shows it, and deleting the last one hides it.
        if (model == CLEAR_MODEL) {
            var text = getText()
            setIconVisible(!(text == null || text.isEmpty()), clearDrawable)
        }
        // Passed on to the change watcher after the icon update, with the same arguments.
        mTextChangeWatcher?.onTextChange(s, start, before, count)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Hands the edited text and this view to the after-change watcher.
        mTextWatcher?.afterTextChange(s, this)
    }

    /***
     * 各个监听接口
     */
    interface CustomTextWatcher {   //文字监听
        fun afterTextChange(s: Editable, view: View)
    }

    interface OnTextChangeWatcher { //文字改变监听
        fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int)
    }

    interface CustomFoucusWatcher { //焦点监听
        /**
         * onFocusChange calls hasFocus when focus is gained and loseFocus when it is lost.
         */
        fun hasFocus(view: View)

        fun loseFocus(view: View)
    }

    interface CustomTouchListener {     //自定义事件触发
        fun onTouch()
    }

    interface SoftKeyCancelListener {   //回退按钮触发
        /**
         * Called from onKeyPreIme when the back key is released.
         */
        fun onSoftKeyCancel()
    }

    /**
     * Each setter holds a single listener, so a new one replaces the old one and null removes it.
     */
    fun setTextWatcher(textWatcher: CustomTextWatcher?) {
        mTextWatcher = textWatcher
    }

    fun setCustomTouchListener(touchListener: CustomTouchListener?) {
        mTouchListener = touchListener
    }

    fun setCustomFocusWatcher(foucusWatcher: CustomFoucusWatcher?) {
        mFocusWatcher = foucusWatcher
    }

    fun setSoftKeyCancelListener(cancelListener: SoftKeyCancelListener?) {
        this.cancelListener = cancelListener
    }

    fun setOnTextChangeWatcher(onTextChangeWatcher: OnTextChangeWatcher?) {
        mTextChangeWatcher = onTextChangeWatcher
    }

    /***
     * focus改变
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Stored first because setIconVisible reads it to choose the left label icon.
        this.hasFocus = hasFocus
        if (model == CLEAR_MODEL) {
            // In clear mode the clear icon appears only when the field is focused and has text.
            if (hasFocus) {
                var text = getText()
                setIconVisible(!(text == null || text.isEmpty()), clearDrawable)
            } else {
                setIconVisible(false, clearDrawable)
            }
        } else if (model == PSW_MODEL) {
            // Password mode keeps the eye icon in both focus states, matching the current
            // visibility.
            if (isPswShow) {
                setIconVisible(true, showDrawble)
            } else {
                setIconVisible(true, hideDrawble)
            }
        }

        if (mFocusWatcher != null) {
            if (hasFocus) {
                mFocusWatcher?.hasFocus(v)
            } else {
                mFocusWatcher?.loseFocus(v)
            }
        }
    }

    /***
     * 监听返回事件
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // On back key release the base handler runs and the listener is told, but false is
        // returned so the event still goes on to normal back handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.action == KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event)
            cancelListener?.onSoftKeyCancel()
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /***
     * 静态常量
     */
    companion object {
        /**
         * These values must match the integers the model attribute holds, since initAttrs compares
         * the attribute value with them directly.
         */
        const val PSW_MODEL = 1
        const val CUSTOM_MODEL = 2
        const val CLEAR_MODEL = 0
    }
}
