/*
 * A FrameLayout that pans and pinch-zooms itself by moving its pivot and scale, using the same
 * finger counting as CTextureView. One-finger moves are measured from the last recorded position,
 * which is seeded at finger-down. Each new pivot is logged. onTouch always returns false, so the
 * layout's own touch handling still sees every event.
 */
package com.briririo.cameramodule.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class VideoFrameLayout extends FrameLayout implements View.OnTouchListener {



    /**
     * When false, onTouch returns false immediately and no pan or zoom happens.
     */
    private boolean    touchEnabled = true;
    /**
     * 0 when no finger is down, otherwise the finger count; only the values 1 and 2 trigger MOVE
     * handling.
     */
    private int      touchMode   = 0;
    private double startSpan   = 0;
    private double currentSpan = 0;
    private double lastX        = 0;
    private double lastY        = 0;
    private double downX        = 0;
    private double downY        = 0;
    private double rawX         = 0;
    private double rawY         = 0;


    public VideoFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering itself means onTouch runs before the layout's own onTouchEvent for each
        // event.
        setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!touchEnabled) return false;

        // Masking strips the pointer-index bits so POINTER_DOWN and POINTER_UP match any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:   //第2根手指放下了
                touchMode++;
                // Baseline finger distance for the pinch; it is 0 if the pointer count is not
                // exactly two.
                startSpan = getPointerSpan(event);
                break;
            case MotionEvent.ACTION_DOWN:   //第1根手指放下了
                touchMode = 1;
                downX = event.getX();
                downY = event.getY();
                // Seeding lastX and lastY here makes the first MOVE measure its offset from the
                // finger-down point.
                lastX = downX;
                lastY = downY;
                break;
            case MotionEvent.ACTION_UP:             //最后一根手指拿开了
                touchMode = 0;
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:     //有手指拿开了, 但是还有手指在屏幕上
                touchMode--;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {//一个手指拖动
                    // Offset is measured from the previous MOVE (or the finger-down point),
                    // and is added to the current pivot.
                    double x = lastX - event.getX();
                    double y = lastY - event.getY();
                    lastX = event.getX();
                    lastY = event.getY();
                    rawX = event.getRawX();
                    rawY = event.getRawY();

                    // The offset is previous minus current, so dragging down by 20 px gives y =
                    // -20 and moves the pivot 20 px up.
                    this.translate((float) x, (float) y);
                } else if (touchMode == 2) {//两个手指放大或缩小
                    currentSpan = getPointerSpan(event);
                    // startSpan is replaced each MOVE, so diff is only the change since the
                    // previous move.
                    double diff = currentSpan - startSpan;
                    startSpan = currentSpan;
                    // The span change is divided by the layout width: on 800 px, spreading by 80
                    // px raises scale 1.0 to 1.1.
                    float scale = (float) (getScaleX() + (diff / this.getWidth()));
                    // Values strictly between 1 and 3 are applied and anything below 1 snaps to 1;
                    // exactly 1, or 3 and above, leaves the scale as it is.
                    if (scale > 1f && scale < 3f) {
                        setScale(scale);
                    } else if (scale < 1f) {
                        setScale(1f);
                    }
                }
                break;
        }

        // Returning false lets the layout's own onTouchEvent handle the same event too.
        return false;
    }

    /**
     * Adds the offset to the pivot and caps it at the layout's width or height; the first three
     * branches also reset a negative coordinate to 0. For example, (10, 300) plus (-30, 5) gives
     * (-20, 305), which becomes (0, 305).
     */
    private void translate(float x, float y) {
        float setPivotX = this.getPivotX() + x;
        float setPivotY = this.getPivotY() + y;
        Log.e("pivotLog","setPivotX:"+setPivotX +"  setPivotY:"+setPivotY+"  getWidth:"+getWidth() +"  getHeight:"+getHeight());
        if (setPivotX < 0 && setPivotY < 0) {
            setPivotX = 0;
            setPivotY = 0;
        } else if (setPivotX > 0 && setPivotY < 0) {
            setPivotY = 0;
            if (setPivotX > getWidth()) {
                setPivotX = getWidth();
            }
        } else if (setPivotX < 0 && setPivotY > 0) {
            setPivotX = 0;
            if (setPivotY > getHeight()) {
                setPivotY = getHeight();
            }
        } else {
            if (setPivotX > getWidth()) {
                setPivotX = getWidth();
            }
            if (setPivotY > getHeight()) {
                setPivotY = getHeight();
            }
        }
        setPivot(setPivotX, setPivotY);
    }

    /**
     * Distance between pointers 0 and 1; returns 0 unless exactly two are down.
     */
    private double getPointerSpan(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    public interface ScaleListener {
        void onScale(float scale);
    }

    private ScaleListener scaleListener;

    /**
     * Scaling is about the pivot, so moving it pans the scaled content.
     */
    public void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }

    /**
     * Using one factor on both axes keeps the aspect ratio.
     */
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        if (scaleListener != null)
            scaleListener.onScale(scale);
    }
}
