/*
 * Lays out tag views from left to right, sizing itself to the run of tags that fits in one row,
 * while wrapping any further tags onto rows below when positioning children. setTagView resets the
 * overflow state and removes all children, then builds one TextView or ImageView per TagBean
 * through appendTags. onMeasure sums child widths until the available width is passed, and
 * onLayout places children and records the index of the first wrapped child. After each layout
 * pass the callback passed to setTagView receives that count and whether wrapping happened.
 * Attribute values read in init replace the dimension defaults of the fields.
 */
package com.briririo.smarthome.event

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.briririo.smarthome.utils.GlideUtil
import com.vlog.ViseLog
import org.jetbrains.anko.setTextColorResource

/**
 * 描述:  一行自适应view
 */
class SingleLineWrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs,
    defStyleAttr
) {
    /**
     * Pixel defaults from dimension resources; the init block replaces them with attribute values
     * where given.
     */
    private var verticalSpacing: Int = resources.getDimension(R.dimen.dp_10).toInt()
    private var horizontalSpacing: Int = resources.getDimension(R.dimen.dp_10).toInt()

    private var textSize: Float = resources.getDimension(R.dimen.sp_14)// textSize

    private var tagRadius: Float = resources.getDimension(R.dimen.dp_2)// tag半径
    private var tagBorder: Float = resources.getDimension(R.dimen.dp_0_5)//线条的宽度
    private var tagColor: Int = Color.WHITE
    /**
     * Side length in pixels of image tags, used for both width and height.
     */
    private var tagSize: Int = resources.getDimension(R.dimen.dp_25).toInt()
    private var tagPaddingLeft = 0
    private var tagPaddingTop = 0
    private var tagPaddingRight = 0
    private var tagPaddingBottom = 0
    /**
     * Read only when a tag is clicked, so it may be set before or after setTagView.
     */
    private var tagClickBlock: ((Int, View, TagBean) -> Unit)? = null
    private var singleLineTagCount = 0//显示的数量
    private var exceedParentBound = false//marker数量是否超出屏幕宽度
    /**
     * Called at the end of every onLayout with (visible count, wrapped) and replaced on each
     * setTagView.
     */
    private var block: ((Int, Boolean) -> Unit)? = null

    /**
     * code becomes the child's view tag; content is the text, or the image source chosen by
     * isRequestSever.
     */
    data class TagBean(val code: Int, val content: String, val isRequestSever: Boolean = true)

    init {
        /**
         * Each attribute falls back to the current field value, so missing attributes keep the
         * resource defaults.
         */
        val a = context.obtainStyledAttributes(attrs, R.styleable.SingleWrapView)
        try {
            textSize = a.getDimension(R.styleable.SingleWrapView_single_tag_textSize, textSize)
            horizontalSpacing = a.getDimension(
                R.styleable.SingleWrapView_single_tag_horizontalSpacing,
                horizontalSpacing.toFloat()
            ).toInt()
            verticalSpacing = a.getDimension(
                R.styleable.SingleWrapView_single_tag_verticalSpacing,
                verticalSpacing.toFloat()
            ).toInt()

            tagPaddingLeft = a.getDimension(
                R.styleable.SingleWrapView_single_tag_padding_Left,
                tagPaddingLeft.toFloat()
            ).toInt()
            tagPaddingTop = a.getDimension(
                R.styleable.SingleWrapView_single_tag_padding_Top,
                tagPaddingTop.toFloat()
            ).toInt()
            tagPaddingRight = a.getDimension(
                R.styleable.SingleWrapView_single_tag_padding_Right,
                tagPaddingRight.toFloat()
            ).toInt()
            tagPaddingBottom = a.getDimension(
                R.styleable.SingleWrapView_single_tag_padding_Bottom,
                tagPaddingBottom.toFloat()
            ).toInt()

            tagColor = a.getColor(R.styleable.SingleWrapView_single_tag_textColor, Color.WHITE)
            tagRadius = a.getDimension(R.styleable.SingleWrapView_single_tag_radius, tagRadius)
            tagBorder = a.getDimension(R.styleable.SingleWrapView_single_tag_border, tagBorder)
            tagSize = a.getDimension(R.styleable.SingleWrapView_single_tag_size, tagSize.toFloat()).toInt()
        } finally {
            // The TypedArray is recycled even if a read throws.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthValue = View.MeasureSpec.getSize(widthMeasureSpec)
        // 高度
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightValue = View.MeasureSpec.getSize(heightMeasureSpec)
        var layoutWidth = 0
        var layoutHeight = 0
        // Children must be measured first, since the loop below reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        if (childCount > 0) {
            var currentLineWidth = 0//当前测量子view的宽度和
            var maxHeight = 0
            var i = 0
            // Example: width 100, spacing 10, children 40, 40, 40 gives 50, then 100, then 140,
            // which is over 100, so 40 and 10 are removed and the width is 90.
            while (i < childCount) {
                val view = getChildAt(i)
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight
                //消除隐藏的元素
                if (view.visibility == View.GONE) {
                    i++
                    continue
                }

                currentLineWidth += measuredWidth
                if (currentLineWidth > widthValue) {
                    // A first child wider than the limit keeps its own width, and no trailing
                    // spacing has been added yet at that point.
                    if (i > 0) {
                        currentLineWidth -= measuredWidth
                        currentLineWidth -= horizontalSpacing
                    }
                    break
                }
                //子view轴高度中最大值
                maxHeight = maxHeight.coerceAtLeast(measuredHeight)
                //添加横轴间距
                currentLineWidth += horizontalSpacing
                i++
            }

            layoutWidth = currentLineWidth
            // Height is only the tallest child counted in the first row; the overflowing child
            // does not contribute.
            layoutHeight = maxHeight
        }
        // With EXACTLY the given size wins; AT_MOST and UNSPECIFIED both use the computed width.
        layoutWidth = if (widthMode != MeasureSpec.EXACTLY) {
            layoutWidth
        } else {
            widthValue
        }

        layoutHeight = if (heightMode != MeasureSpec.EXACTLY) {
            layoutHeight
        } else {
            heightValue
        }
        //如果模式为精确match_parent或者指定值，则使用父类保存好的 widthMeasureSpec与 heightMeasureSpec.
        //否则，使用计算后的width和height
        setMeasuredDimension(layoutWidth, layoutHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //左边界线
        val lineLeftBound = paddingLeft
        //右边界线
        val lineRightBound = r - l - paddingRight
        //上次保存的top距离
        var top = paddingTop
        // Tallest height in the current row, used as the step down when wrapping, not a
        // coordinate.
        var lineBottom = 0//当前行的bottom
        val childCount = childCount
        if (childCount > 0) {
            var left = lineLeftBound
            var i = 0
            while (i < childCount) {
                val view = getChildAt(i)
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight
                //隐藏的元素，省去后续操作
                if (view.visibility == View.GONE) {
                    i++
                    continue
                }
                //left位置 + x宽度如果超出限制，则换行处理。
                val needNewLine: Boolean = left + measuredWidth > lineRightBound
                // Example: inner width 100, spacing 10, widths 40, 40, 40 place at 0 and 50, then
                // 100 + 40 > 100 wraps the third child, so the count is 2.
                if (needNewLine) {
                    //激发换行机制
                    top += lineBottom + verticalSpacing
                    // Only the first wrap is recorded. The count is the child index, so GONE
                    // children before it are included. The flag stays set until the next
                    // setTagView.
                    if (!exceedParentBound) {
                        exceedParentBound = true
                        singleLineTagCount = i
                    }
                    //还原left位置，需要重新计算
                    left = lineLeftBound
                    lineBottom = measuredHeight
                } else {
                    //未曾换行
                    lineBottom = Math.max(lineBottom, measuredHeight)
                }
                //添加位置
                view.layout(left, top, left + measuredWidth, top + measuredHeight)
                //left位置后移，已经加上横轴间距
                left += measuredWidth + horizontalSpacing
                i++
            }
        }
        // Without wrapping, every child, GONE ones included, is reported as fitting.
        if (exceedParentBound) {
            block?.invoke(singleLineTagCount, exceedParentBound)
        } else {
            block?.invoke(childCount, exceedParentBound)
        }
    }

    /**
     * 设置数据
     * @param tags 标签
     * @param showText 是否显示文本，这里去掉图标
     * @param split 文本使用什么分割
     */
    fun setTagView(
        tags: MutableList<TagBean>,
        tag_color: Int?, showText: Boolean, split: String, clickable: Boolean = true,
        block: ((Int, Boolean) -> Unit)?
    ) {
        // An empty list clears the old children, callback and count too.
        exceedParentBound = false
        this.block = block
        singleLineTagCount = 0
        this.removeAllViews()
        tags.forEachIndexed { index, tag ->
            appendTags(
                tag,
                index,
                tag_color,
                showText,
                tag.isRequestSever,
                split,
                index == tags.size - 1,
                clickable
            )
        }
    }

    /**
     * Builds one child for a tag and appends it, so the child index matches the tag's list index
     * after setTagView clears the views.
     */
    private fun appendTags(
        tag: TagBean,
        index: Int,
        tagColorId: Int?,
        showText: Boolean,
        isRequestSever: Boolean,
        split: String,
        isLastTag: Boolean,
        clickable: Boolean = true
    ) {
        if (showText) {
            val textView = TextView(context)
            if (split.isEmpty()) {
                textView.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom)
                textView.text = tag.content
            } else {
                // With tags A, B, C and split ",", the texts become "A,", "B," and "C". Padding is
                // set only when split is empty.
                if (isLastTag) {
                    textView.text = tag.content
                } else
                    textView.text = tag.content + split
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // When tag_color is null, the TextView's default color is kept. Values of 0 or below
            // fall back to tagColor, which is applied as a color value.
            if (tagColorId != null) {
                // Positive values are passed as color resource ids.
                if (tagColorId > 0)
                    textView.setTextColorResource(tagColorId)
                else
                    textView.setTextColor(tagColor)
            }

            textView.tag = tag.code
            addView(textView)
        } else {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // Square layout params, so the image is sized to tagSize on both axes by
            // measureChildren.
            imageView.layoutParams = ViewGroup.LayoutParams(tagSize, tagSize)
            imageView.setBackgroundResource(R.drawable.bg_common_event_tag_bg)
            imageView.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom)
            // Content is passed as the image source to GlideUtil.loadImageRound; empty content
            // leaves only the background, and any exception is only logged.
            if (isRequestSever) {//加载网络资源
                if (!TextUtils.isEmpty(tag.content)) {
                    try {
                        GlideUtil.loadImageRound(
                            context, R.mipmap.ic_playback_picture_broken, tag.content, imageView,
                            tagSize
                        )
                    } catch (e: Exception) {
                        ViseLog.i(e.toString())
                    }
                }
            } else if (!isRequestSever && !TextUtils.isEmpty(tag.content)) {
                // Content is parsed as a drawable resource id. Non-numeric text throws
                // NumberFormatException, which is caught and logged, and values of 0 or below load
                // nothing.
                try {
                    if (tag.content.toInt() > 0)
                        GlideUtil.loadImageResource(context, tag.content.toInt(), imageView)
                } catch (e: Exception) {
                    ViseLog.i(e.toString())
                }
            }
            if (clickable) {
                imageView.setOnClickListener {
                    // The child is looked up by index at click time, not captured. Text tags get
                    // no click listener.
                    tagClickBlock?.invoke(index, getChildAt(index), tag)
                }
            }
            imageView.tag = tag.code
            addView(imageView)
        }
    }

    /**
     *tag点击事件
     */
    fun setTagClickListener(block: (Int, View, TagBean) -> Unit) {
        // Replaces any earlier listener; only image tags created with clickable true call it.
        this.tagClickBlock = block
    }
}
