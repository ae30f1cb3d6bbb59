/*
 * Camera preview surface whose measured size follows a stored width-to-height ratio.
 * setAspectRatio stores the ratio and asks for a new layout, and onMeasure then shrinks one side
 * so that the stored ratio holds. A stored value of zero in either field turns this off, and the
 * view then takes the full size it is offered.
 */
package com.briririo.smarthome.devicesetting.personalityservice.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Camera preview surface that can be kept at the preview's aspect ratio: once setAspectRatio is
 * given a ratio, the view measures itself to the largest size of that ratio that fits its space.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Zero in either ratio field means no ratio is set. This is the value until setAspectRatio is
     * called.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only the ratio of width to height counts: 3 and 4 give the same result as 600 and 800.
     */
    public void setAspectRatio(int width, int height) {
        // Zero passes this check, so setAspectRatio(0, 0) switches back to filling the offered
        // space.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // Without requestLayout the new ratio would wait until something else triggered a measure
        // pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the sizes are read from the specs. The spec modes are not looked at.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else if (width < height * mRatioWidth / mRatioHeight) {
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        } else {
            // The height is the limiting side. For example, with 1080 by 1200 offered and a 3:4
            // ratio, 1200 * 3 / 4 = 900, so the view measures 900 by 1200.
            setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
        }
    }
}
