/*
 * Keeps two matrices: baseMatrix fits the drawable centred inside the padded view and is
 * recomputed when the drawable or the frame changes, while zoomMatrix holds the pinch zoom in view
 * coordinates. applyMatrix combines them, base first, and sets the result as the image matrix,
 * which takes effect because the scale type is MATRIX. A new drawable goes back to 1x.
 */
package com.briririo.smarthome.base.wiget.photozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image fitted to the view's centre that two fingers zoom (1x to 3x, around the fingers' focus);
 * a tap still reaches the click listener.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current total zoom factor, kept between 1 and MAX_SCALE.
     */
    private float zoom = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped so the total stays in 1..3: at zoom 2.8 a factor of 1.2
                // would give 3.36, so target is 3 and the applied factor becomes 3 / 2.8, about
                // 1.07.
                float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
                factor = target / zoom;
                zoom = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming in and out about different focus points leaves a shift at 1x, so the
                // zoom is dropped entirely and the image returns to its fitted place.
                if (zoom == 1f) {
                    zoomMatrix.reset();
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called from the super constructor; setFrame fits the image once laid out.
            return;
        }
        zoom = 1f;
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of size or position refits the image; the zoom is kept.
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first; while it scales, or with more than one finger,
        // the event is consumed without reaching super, so no click fires. Returning true in all
        // cases keeps the whole gesture coming here.
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or an intrinsic size, the base stays the identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
