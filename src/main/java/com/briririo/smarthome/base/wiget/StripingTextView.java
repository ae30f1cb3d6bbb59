/*
 * Draws one line of text centred in the view, with a rule across the full width above and below
 * it. Colours and sizes come from XML attributes read once at construction. onMeasure stores the
 * measured size, and onDraw then uses it to place the text and both rules.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.briririo.smarthome.bapplication.R;

public class StripingTextView extends View {

    private int mViewWidth;
    private int mViewHeight;

    private int textColor;
    private String text;
    private float mMaxTextSize;
    private float mMinTextSize;
    private float textLineHeight;
    private float textPaddingHeight;


    public StripingTextView(Context context) {
        this(context, null);
    }

    public StripingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StripingTextView);
        text = a.getString(R.styleable.StripingTextView_stripingTextContent);
        textColor = a.getColor(R.styleable.StripingTextView_stripingTextColor, context.getResources().getColor(R.color.textColor));
        // Fallback dimensions are raw pixels, not scaled by density; both text sizes default to
        // 18.
        mMaxTextSize = a.getDimension(R.styleable.StripingTextView_stripingMaxTextSize, 18);
        mMinTextSize = a.getDimension(R.styleable.StripingTextView_stripingMinTextSize, 18);
        textLineHeight = a.getDimension(R.styleable.StripingTextView_stripingTextLineHeight, 2);
        textPaddingHeight = a.getDimension(R.styleable.StripingTextView_stripingTextPaddingHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        // Cached so onDraw can position content from the last measured size.
        mViewWidth = getMeasuredWidth();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(textColor);
        // With x fixed at 0 the weight is 1 for any non-zero height, so the size resolves to the
        // maximum; for example, min 18 and max 24 give 18 + 6 * 1 = 24.
        float offset_weight = parabola((float) (mViewHeight / 4.0), 0);
        float textSize = mMinTextSize + (mMaxTextSize - mMinTextSize) * offset_weight;
        mPaint.setTextSize(textSize);
        float mx = (float) (mViewWidth / 2.0);
        float my = (float) (mViewHeight / 2.0);

        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // Subtracting the midpoint of top (negative) and bottom centres the glyphs on my; for
        // example, top -20, bottom 5 and my 50 give a baseline of 57.5.
        float baseline = (float) (my - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        if (text != null) {
            canvas.drawText(text, mx, baseline, mPaint);
        }
        // The stroke width is set after the text is drawn, so it only affects the two rules.
        mPaint.setStrokeWidth(textLineHeight);
        // Each rule sits max/2 + min/2 + padding from the centre; for example, height 100, max 24,
        // min 18 and padding 4 put them at y 25 and 75. The integer division rounds the centre
        // down for odd heights.
        canvas.drawLine(0, mViewHeight / 2 - (mMaxTextSize / 2) - (mMinTextSize / 2) - textPaddingHeight, mViewWidth, mViewHeight / 2 - (mMaxTextSize / 2) - (mMinTextSize / 2) - textPaddingHeight, mPaint);
        canvas.drawLine(0, mViewHeight / 2 + (mMaxTextSize / 2) + (mMinTextSize / 2) + textPaddingHeight, mViewWidth, mViewHeight / 2 + (mMaxTextSize / 2) + (mMinTextSize / 2) + textPaddingHeight, mPaint);
    }


    // 1 - (x / zero)^2, clamped to non-negative values
    private float parabola(float zero, float x) {
        // Falls to 0 at x = ±zero and peaks at 1 when x is 0.
        float y = (float) (1 - Math.pow(x / zero, 2));
        return y < 0 ? 0 : y;

    }
}
