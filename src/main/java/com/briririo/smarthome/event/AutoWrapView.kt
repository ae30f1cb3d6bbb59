/*
 * Lays out a list of TagBean items as text labels or square images that flow left to right and
 * wrap onto new lines. setTagView rebuilds all children through appendTags, which styles each view
 * from values read once in init and stores the bean's code as the view tag so getTagView can find
 * it later. onMeasure and onLayout apply the same wrap rule: a child moves to the next line when
 * it would pass the right padding edge, with horizontalSpacing between items and verticalSpacing
 * between lines. Clicks reach the callback set by setTagClickListener.
 */
package com.briririo.smarthome.event

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.briririo.smarthome.R
import com.briririo.smarthome.utils.GlideUtil
import org.jetbrains.anko.setTextColorResource

class AutoWrapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {


    /**
     * Spacing and padding are pixel values from dimension resources, truncated to Int; init may
     * replace each one with a layout attribute.
     */
    private var verticalSpacing = resources.getDimension(R.dimen.dp_10).toInt() //子项竖向间距
    private var horizontalSpacing = resources.getDimension(R.dimen.dp_10).toInt() //子项横向间距

    /**
     * Kept as a float in pixels and later applied with COMPLEX_UNIT_PX, so it is not scaled a
     * second time as sp.
     */
    private var textSize = resources.getDimension(R.dimen.sp_14)

    private var tagRadius = resources.getDimension(R.dimen.dp_2)

    private var tagBorder = resources.getDimension(R.dimen.dp_0_5)

    private var tagPaddingTop = resources.getDimension(R.dimen.dp_6).toInt()
    private var tagPaddingBottom = resources.getDimension(R.dimen.dp_6).toInt()
    private var tagPaddingLeft = resources.getDimension(R.dimen.dp_8).toInt()
    private var tagPaddingRight = resources.getDimension(R.dimen.dp_8).toInt()

    private var tagColor = Color.WHITE

    /**
     * Null until setTagClickListener is called, so clicks before then do nothing; it receives the
     * child position, the child now at that position, and the bean.
     */
    private var tagClickBlock: ((Int, View, TagBean) -> Unit)? = null

    /**
     * Width and height of every image tag, in pixels.
     */
    private var tagSize = resources.getDimension(R.dimen.dp_30).toInt()


    /**
     * content holds label text, an image address or a numeric resource id, depending on loadImage
     * and isRequestSever; code becomes the view tag, and codes 0 and 1 select the fixed-width
     * label style.
     */
    data class TagBean(
        val code: Int,
        val content: String,
        val isRequestSever: Boolean = true
    )

    init {

        // Each lookup falls back to the value already in the field; recycle in finally releases
        // the array even if a lookup throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AutoWrapView)

        try {
            textSize = array.getDimension(R.styleable.AutoWrapView_tag_textSize, textSize)
            horizontalSpacing = array.getDimension(
                R.styleable.AutoWrapView_tag_horizontalSpacing,
                horizontalSpacing.toFloat()
            ).toInt()
            verticalSpacing = array.getDimension(
                R.styleable.AutoWrapView_tag_verticalSpacing,
                verticalSpacing.toFloat()
            ).toInt()
            tagPaddingLeft = array.getDimension(
                R.styleable.AutoWrapView_tag_padding_Left,
                tagPaddingLeft.toFloat()
            ).toInt()
            tagPaddingTop =
                array.getDimension(R.styleable.AutoWrapView_tag_padding_Top, tagPaddingTop.toFloat())
                    .toInt()
            tagPaddingRight = array.getDimension(
                R.styleable.AutoWrapView_tag_padding_Right,
                tagPaddingRight.toFloat()
            ).toInt()
            tagPaddingBottom = array.getDimension(
                R.styleable.AutoWrapView_tag_padding_Bottom,
                tagPaddingBottom.toFloat()
            ).toInt()
            tagColor = array.getColor(R.styleable.AutoWrapView_tag_textColor, Color.WHITE)

            tagRadius = array.getDimension(R.styleable.AutoWrapView_tag_radius, tagRadius)
            tagBorder = array.getDimension(R.styleable.AutoWrapView_tag_border, tagBorder)
            tagSize = array.getDimension(R.styleable.AutoWrapView_tag_size, tagSize.toFloat())
                .toInt()
        } finally {
            array.recycle()
        }

    }


    /**
     * tag_color is treated as a color resource id when greater than 0, otherwise labels use
     * tagColor; loadImage turns every tag in this call into an image.
     */
    fun setTagView(
        tags: List<TagBean>,
        tag_color: Int,
        loadImage: Boolean = false
    ) {
        // An empty list clears the previous tags and adds nothing.
        removeAllViews()
        if (tags.isNotEmpty()) {

            var index = 0
            // index wraps to 0 after colors.size (10) tags. The click listener captures the
            // child position (childCount before the tag is added) instead.
            for (color in tags) {

                appendTags(
                    color,
                    childCount,
                    tag_color,
                    loadImage,
                    color.isRequestSever
                )
                index++
                // 下标按颜色数组长度循环
                if (index + 1 > colors.size) index = 0
            }

        }
    }


    private val colors = arrayOf( // 颜色色值数组
        "#DF3031",
        "#FE7460",
        "#4BAEEE",
        "#7ED321",
        "#F5A623",
        "#DF3031",
        "#E93140",
        "#4BAEEE",
        "#7ED321",
        "#F5A623"
    )

    private fun appendTags(
        tag: TagBean,
        index: Int,
        tagColorId: Int,
        loadImage: Boolean,
        isRequestServer: Boolean
    ) {

        if (loadImage) {
            val imageView = ImageView(context)

            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

            // measureChildren later reads these params, so each image measures exactly tagSize by
            // tagSize.
            val params = LayoutParams(tagSize, tagSize)

            imageView.layoutParams = params


            // When true, content goes to GlideUtil.loadImageRound with the broken-picture mipmap;
            // otherwise content must parse as an Int resource id, toInt throws
            // NumberFormatException on non-numeric text, and 0 or less leaves the image empty.
            if (isRequestServer) {
                GlideUtil.loadImageRound(
                    context,
                    R.mipmap.ic_playback_picture_broken,
                    tag.content,
                    imageView,
                    tagSize
                )
            } else if (!isRequestServer && tag.content.toInt() > 0) {
                GlideUtil.loadImageResource(context, tag.content.toInt(), imageView)
            }

            // getChildAt runs at click time, so it returns whichever child holds this position
            // then.
            imageView.setOnClickListener {
                tagClickBlock?.invoke(index, getChildAt(index), tag)
            }
            // Stored as a boxed Int so findViewWithTag in getTagView can match it by equality.
            imageView.tag = tag.code

            addView(imageView)
        } else if (!loadImage) {
            val label = TextView(context)

            label.text = tag.content

            var isLightTag = false

            // Codes 0 and 1 get one ellipsized line, a fixed dp_100 width and centered text; other
            // codes keep their natural width and may wrap.
            if (tag.code == 0 || tag.code == 1) isLightTag = true


            if (isLightTag) {

                label.setSingleLine()
                label.ellipsize = TextUtils.TruncateAt.END
                label.setPadding(
                    tagPaddingLeft,
                    tagPaddingTop, tagPaddingRight,
                    tagPaddingBottom
                )
                label.width = resources.getDimension(R.dimen.dp_100).toInt()
                label.gravity = Gravity.CENTER
            } else if (!isLightTag) {
                label.setPadding(
                    tagPaddingLeft,
                    tagPaddingTop, tagPaddingRight,
                    tagPaddingBottom
                )
            }

            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            if (tagColorId > 0) {
                label.setTextColorResource(tagColorId)
            } else {
                label.setTextColor(tagColor)
            }


            label.setBackgroundResource(R.drawable.bg_auto_wrap_item)

            label.setOnClickListener {
                tagClickBlock?.invoke(index, getChildAt(index), tag)
            }
            label.tag = tag.code

            addView(label)
        }
    }


    fun setTagClickListener(tagClickListener: ((Int, View, TagBean) -> Unit)) {
        tagClickBlock = tagClickListener
    }


    /**
     * Example: available width 300 px, three children 100 px wide, spacing 10; lineWidth becomes
     * 110, then 220, and the third child fails 220 + 100 <= 300, so it starts line two. lineWidth
     * always includes a trailing spacing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMes = widthMeasureSpec
        var heightMes = heightMeasureSpec
        val widthMode = View.MeasureSpec.getMode(widthMes)
        val widthSize = View.MeasureSpec.getSize(widthMes)
        val heightMode = View.MeasureSpec.getMode(heightMes)
        val heightSize = View.MeasureSpec.getSize(heightMes)
        // Children are measured with this view's own specs, so a label can be as wide as the whole
        // width spec.
        measureChildren(widthMes, heightMes)
        val count: Int = childCount  //子View数量

        var height = 0 //总高度
        var width = 0 //宽度
        var lineHeight = 0 //每行高度
        var lineWidth = 0 //每行宽度
        var line = 0 //记录行数

        if (count > 0) {
            var i = 0
            do {
                val child = getChildAt(i)
                var cWidth: Int = child.measuredWidth
                var cHeight: Int = child.measuredHeight
                if (child.visibility != GONE) { //只计算显示的子控件
                    // On a wrap the finished line's height and the vertical gap go into height,
                    // and the new line's height starts from this child.
                    if (lineWidth + cWidth > widthSize - paddingLeft - paddingRight) {
                        height += lineHeight + verticalSpacing
                        line++
                        lineHeight = cHeight
                        lineWidth = 0 //换行后从行首重新计算宽度
                    } else {
                        lineHeight = Math.max(lineHeight, cHeight)//记录一行最大高度

                    }

                    lineWidth = cWidth + lineWidth + horizontalSpacing

                }
                // The loop ends after the last index; GONE children are skipped for size but still
                // stepped over.
                if (i.plus(1) >= count) {
                    break
                }
                i++
            } while (true)
        }

        // Adds the last line, which the loop never adds, plus the vertical padding.
        height += lineHeight + (paddingTop + paddingBottom)


        // A single line reports its used width, including one trailing horizontalSpacing; two or
        // more lines take the full spec width.
        if (line == 0) {
            width += (lineWidth + (paddingLeft + paddingRight))
        } else {
            width = widthSize
        }


        // EXACTLY uses the spec size; AT_MOST and UNSPECIFIED use the computed size as is.
        widthMes = if (widthMode == MeasureSpec.EXACTLY) widthSize else width
        heightMes = if (heightMode == MeasureSpec.EXACTLY) heightSize else height
        setMeasuredDimension(widthMes, heightMes)

    }

    /**
     * childLeft starts at paddingLeft and a child wraps when its right edge would pass width minus
     * paddingRight, which matches the onMeasure check when the measured width equals the spec
     * width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentLeft: Int = paddingLeft
        val parentRight: Int = r - l - paddingRight

        var childLeft: Int = parentLeft

        var childTop: Int = paddingTop

        var lineHeight = 0
        var childHeight = 0

        val count = childCount
        if (count > 0) {
            var i = 0

            do {
                val child = getChildAt(i)
                val childWidth: Int = child.measuredWidth
                childHeight = child.measuredHeight

                var lc: Int
                var tc: Int
                var rc: Int
                var bc: Int

                if (child.visibility != GONE) {

                    lc = childLeft
                    rc = lc + childWidth

                    if (rc > parentRight) {
                        lc = parentLeft
                        childTop += (lineHeight + verticalSpacing)
                        rc = lc + childWidth
                        lineHeight = childHeight
                    } else {
                        lineHeight = lineHeight.coerceAtLeast(childHeight)
                    }

                    // Each child sits at the top of its line; shorter children are not centered
                    // vertically.
                    tc = childTop

                    bc = tc + childHeight

                    child.layout(lc, tc, rc, bc)

                    childLeft = lc + (childWidth + horizontalSpacing)

                }

                if (i.plus(1) >= count) {
                    break
                }
                i++
            } while (true)


        }


    }

    /**
     * Returns null when no view has this code or when the match is an image tag; with duplicate
     * codes the first match found is returned.
     */
    fun getTagView(code: Int): TextView? =
        findViewWithTag<View>(code) as? TextView

}
