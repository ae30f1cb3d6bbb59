/*
 * Stand-in for ViewPagerIndicator's IndicatorView (com.zhpan.indicator, not served): a row of round sliders,
 * one a page, the selected one drawn wider in its own colour.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

/**
 * Sliders are drawn only as rounded rectangles, which look round when both radii match; the
 * library's IndicatorView also has circle and dash styles, and slide modes driven by scroll
 * offsets.
 */
public class IndicatorView extends View implements IIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private int normalRadius;
    private int checkedRadius;
    private int gap;
    private int pageSize;
    private int position;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalRadius = Math.round(3 * density);
        checkedRadius = normalRadius;
        gap = normalRadius * 2;
    }

    @Override
    public void setSliders(int normalColor, int checkedColor, int normalRadius, int checkedRadius, int gap) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        this.normalRadius = normalRadius;
        this.checkedRadius = checkedRadius;
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : (pageSize - 1) * (2 * normalRadius + gap) + 2 * checkedRadius;
        int height = 2 * Math.min(normalRadius, checkedRadius);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = 2 * Math.min(normalRadius, checkedRadius);
        float top = getPaddingTop();
        float left = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == position;
            float width = 2 * (checked ? checkedRadius : normalRadius);
            paint.setColor(checked ? checkedColor : normalColor);
            canvas.drawRoundRect(left, top, left + width, top + height, height / 2, height / 2, paint);
            left += width + gap;
        }
    }
}
