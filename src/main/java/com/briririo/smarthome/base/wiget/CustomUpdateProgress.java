/*
 * Draws a horizontal update progress bar: a filled rounded background, a rounded border, and an
 * inner filled bar inset 10 px on each side whose width comes from refreshProgressStatus. The
 * border and the inner bar use progressBarBg, and the background uses progressBg.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.briririo.smarthome.bapplication.R;

public class CustomUpdateProgress extends View {

    private int progressBarBg;
    private int progressBg;
    /**
     * Border stroke width in pixels, with a default of 3 * density.
     */
    private float strokeWidth;
    private float density;
    private float progress = 0;
    private int measureWidth;
    private int measureHeight;

    public CustomUpdateProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public CustomUpdateProgress(Context context) {
        this(context, null);
    }

    public CustomUpdateProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.CustomProgress);
        progressBarBg = a.getColor(R.styleable.CustomProgress_progressBarBg, getResources().getColor(R.color.actionSheet_itemText_color_normal));
        progressBg = a.getColor(R.styleable.CustomProgress_progressBg,  getResources().getColor(R.color.white));
        strokeWidth = a.getDimension(R.styleable.CustomProgress_progressBarWidth, 3 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever the measure mode, so wrap_content takes the full size
        // the parent offers.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint bgPaint = new Paint();
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        RectF rf = new RectF(0, 0, measureWidth, measureHeight);
        //绘制 白色背景
        bgPaint.setColor(progressBg);
        // Corner radius is 2 px for both the fill and the border.
        canvas.drawRoundRect(rf,2,2,bgPaint);
        //绘制边框
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(progressBarBg);
        canvas.drawRoundRect(new RectF(0, 0, measureWidth, measureHeight),2,2,bgPaint);
        //绘制实体框
        bgPaint.setStyle(Paint.Style.FILL);
        // The bar spans from x=10 to progress+10 and keeps 10 px above and below.
        canvas.drawRect(new RectF(10,10,progress+10,measureHeight-10),bgPaint);
    }

    /**
     * 刷新进度条
     * @param progress progress
     */
    public void refreshProgressStatus(float progress){

        // Expects a fraction and scales it to the inner width from the last measure: at width 220,
        // 0.5 gives 100 px, drawn from x=10 to x=110.
        this.progress=(measureWidth-20)*progress;
        invalidate();
    }
}
