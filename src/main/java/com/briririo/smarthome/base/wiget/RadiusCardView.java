/*
 * Reads a radius for each corner from styled attributes once, at construction. draw and onDraw
 * each build a rounded-rectangle path over the view's drawing rect and intersect the canvas clip
 * with it before the CardView pass, so both the card's own drawing and its children are cut to
 * that outline. onDraw also turns on anti-aliasing and bitmap filtering.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.briririo.smarthome.bapplication.R;

/**
 * CardView whose four corners each take their own radius from attributes. The rounding is applied
 * as a clip in draw and onDraw.
 */
public class RadiusCardView extends CardView {
    private float tlRadius;
    private float trRadius;
    private float brRadius;
    private float blRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.cardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clears CardView's uniform corner radius so only the per-corner clip rounds the card.
        setRadius(0);
        // A missing attribute yields 0, which gives a square corner.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        tlRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0.0f);
        trRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0.0f);
        brRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0.0f);
        blRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0.0f);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        Path clipPath = new Path();
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // radius appears twice.
        clipPath.addRoundRect(getRectF(), new float[]{tlRadius, tlRadius, trRadius, trRadius,
                brRadius, brRadius, blRadius, blRadius}, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();

        RectF rect = getRectF();
        float[] rids = new float[8];
        rids[0] = tlRadius;
        rids[1] = tlRadius;
        rids[2] = trRadius;
        rids[3] = trRadius;
        rids[4] = brRadius;
        rids[5] = brRadius;
        rids[6] = blRadius;
        rids[7] = blRadius;
        clipPath.addRoundRect(rect,rids, Path.Direction.CW);//显示区域

        canvas.clipPath(clipPath, Region.Op.INTERSECT);//裁剪控件大小
        // Sets the anti-alias and bitmap-filter flags on the paints drawn after this and clears
        // none.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // The drawing rect is the visible area in the view's own coordinates, scroll offset
        // included.
        getDrawingRect(rect);
        return new RectF(rect);
    }
}
