/*
 * Compound view with a title line and four description lines, inflated into this FrameLayout.
 * initView fills each line from its XML attribute and hides any line whose attribute is missing or
 * empty; the public setters later show a line and set its text.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.briririo.smarthome.bapplication.R
import kotlinx.android.synthetic.main.layout_title_textview.view.*

class TitleTextView : FrameLayout {

    constructor(context: Context) : super(context) {

        initView(context, null)
    }



    // This constructor inflates the layout and also applies the XML attributes.
    constructor(context: Context, attrs : AttributeSet) : super(context, attrs) {

        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        // Attaching to this (third argument true) must happen before the synthetic view references
        // below are used.
        LayoutInflater.from(context).inflate(R.layout.layout_title_textview, this, true)

        // attrs is null when the one-argument constructor is used.
        val typedArray : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView)

        val titleText = typedArray.getString(R.styleable.TitleTextView_titleText)
        val descText01 = typedArray.getString(R.styleable.TitleTextView_descText01)
        val descText02 = typedArray.getString(R.styleable.TitleTextView_descText02)
        val descText03 = typedArray.getString(R.styleable.TitleTextView_descText03)
        val descText04 = typedArray.getString(R.styleable.TitleTextView_descText04)

        // Missing and empty attributes are treated alike: the line becomes GONE and takes no
        // space.
        if (titleText.isNullOrEmpty())
            tvTitleTextTitle.visibility = View.GONE
        else
            tvTitleTextTitle.text = titleText

        if (descText01.isNullOrEmpty())
            tvTitleTextDesc01.visibility = View.GONE
        else
            tvTitleTextDesc01.text = descText01

        if (descText02.isNullOrEmpty())
            tvTitleTextDesc02.visibility = View.GONE
        else
            tvTitleTextDesc02.text = descText02

        if (descText03.isNullOrEmpty())
            tvTitleTextDesc03.visibility = View.GONE
        else
            tvTitleTextDesc03.text = descText03

        if (descText04.isNullOrEmpty())
            tvTitleTextDesc04.visibility = View.GONE
        else
            tvTitleTextDesc04.text = descText04

        // Recycled only after every value has been read; the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

    }

    // Shows the title even for null or empty text, unlike initView.
    fun setTitleText(msg : String?){
        tvTitleTextTitle.visibility = View.VISIBLE
        tvTitleTextTitle.text = msg
    }

    // Not applied by default; call it to keep a long title on one line ending in an ellipsis.
    fun setTitleEllipsize() {
        tvTitleTextTitle.setSingleLine()
        tvTitleTextTitle.ellipsize = TextUtils.TruncateAt.END
    }

    fun setDescText01(msg: String){
        tvTitleTextDesc01.visibility = View.VISIBLE
        tvTitleTextDesc01.text = msg
    }

    // Same effect as setDescText01, but it accepts any CharSequence, so styled text keeps its
    // spans.
    fun setDesc01(msg: CharSequence){
        tvTitleTextDesc01.visibility = View.VISIBLE
        tvTitleTextDesc01.text = msg
    }

    fun setDesc02(msg : String){
        tvTitleTextDesc02.visibility = View.VISIBLE
        tvTitleTextDesc02.text = msg
    }

    fun setDesc03(msg : String){
        tvTitleTextDesc03.visibility = View.VISIBLE
        tvTitleTextDesc03.text = msg
    }

    fun setDesc04(msg: String){
        tvTitleTextDesc04.visibility = View.VISIBLE
        tvTitleTextDesc04.text = msg
    }

    // Takes View.VISIBLE, INVISIBLE or GONE and leaves the text unchanged.
    fun setDesc01Visibility(visibility :Int) {
        tvTitleTextDesc01.visibility = visibility
    }


}
