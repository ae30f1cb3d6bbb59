/*
 * The host forwards touch events to handleEvent and lets its views have any the helper returns
 * false for. A press records the start point; a downward move beyond the touch slop starts the
 * drag; further moves translate and scale the child and fade the parent's background; the lift
 * either reports a close or animates everything back through reset. A second finger ends the
 * helper's part until the next press.
 */
package com.briririo.smarthome.base.wiget.photozoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag a picture down to close its page: one finger moving down drags the child view, which shrinks
 * while the parent's background fades; let go past a quarter of the parent's height and the drag
 * closes, else the view springs back. Two fingers are left to the view (zoom). In share-element mode
 * the view stays where it was let go, so the page's return transition starts from there.
 */
public class DragCloseHelper {
    /**
     * Smallest scale of the dragged view: it never shrinks below 40%.
     */
    private static final float MIN_SCALE = 0.4f;
    private static final long RESET_DURATION = 200L;

    private final int touchSlop;
    private View parentV;
    private View childV;
    private OnDragCloseListener listener;
    private boolean shareElementMode;
    private boolean dragging;
    private boolean multiTouch;
    private float downX;
    private float downY;
    private float lastDy;

    public DragCloseHelper(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShareElementMode(boolean shareElementMode) {
        this.shareElementMode = shareElementMode;
    }

    public void setDragCloseViews(View parentV, View childV) {
        this.parentV = parentV;
        this.childV = childV;
    }

    public void setOnDragCloseListener(OnDragCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the helper a touch event first; true when it used the event for the drag.
     */
    public boolean handleEvent(MotionEvent event) {
        // Nothing happens until both views are set; intercept is asked on every event, so the
        // listener can keep the helper out at any moment.
        if (parentV == null || childV == null || (listener != null && listener.intercept())) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                multiTouch = false;
                dragging = false;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger mid-drag springs the view back, and moves are ignored until the
                // next ACTION_DOWN.
                multiTouch = true;
                if (dragging) {
                    reset();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch || event.getPointerCount() > 1) {
                    return false;
                }
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging) {
                    // Only a downward move, more vertical than horizontal and past the slop,
                    // starts a drag: dy of 5 with a slop of 8 is ignored, as is any upward move.
                    if (dy <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                        return false;
                    }
                    dragging = true;
                    if (listener != null) listener.onDragBegin();
                }
                lastDy = dy;
                // Example: parent height 1000 and dy 300 give percent 0.7, scale 0.7 and
                // background alpha 178; dy 800 gives percent 0.2 but scale stays 0.4. Math.max(1,
                // ...) avoids a division by zero before layout.
                float percent = 1f - Math.min(1f, Math.abs(dy) / Math.max(1, parentV.getHeight()));
                float scale = Math.max(MIN_SCALE, percent);
                childV.setTranslationX(dx);
                childV.setTranslationY(dy);
                childV.setScaleX(scale);
                childV.setScaleY(scale);
                setBackgroundAlpha(percent);
                if (listener != null) listener.onDragging(percent);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Closing needs a lift, not a cancel, more than a quarter of the parent's height
                // below the start: with height 1000, 260 closes and 240 springs back. Outside
                // share-element mode the view is hidden rather than left at its dragged spot.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && lastDy > parentV.getHeight() / 4f) {
                    if (!shareElementMode) {
                        childV.setVisibility(View.INVISIBLE);
                    }
                    if (listener != null) listener.onDragEnd(true);
                } else {
                    reset();
                }
                return true;
            default:
                // Other actions, such as a finger lifting, are consumed only while a drag runs.
                return dragging;
        }
    }

    private void reset() {
        dragging = false;
        childV.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                .setDuration(RESET_DURATION).start();
        setBackgroundAlpha(1f);
        if (listener != null) {
            listener.onDragCancel();
            listener.onDragEnd(false);
        }
    }

    private void setBackgroundAlpha(float percent) {
        Drawable background = parentV.getBackground();
        if (background != null) {
            // mutate keeps the alpha change from reaching other users of the same drawable state;
            // percent 1 gives alpha 255, opaque.
            background.mutate().setAlpha((int) (255 * percent));
        }
    }
}
