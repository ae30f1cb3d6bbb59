/*
 * Relies on one child ViewGroup that holds the content first and the button second. Every down or
 * move is reported to the listener. Each release snaps the row open or shut and reports an open,
 * and closeMenu shuts the row from outside.
 */
package com.briririo.smarthome.devicesetting.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to uncover its delete button (the row's second child). A slide of
 * more than half the button opens the menu, a shorter one springs back.
 */
public class RecyclerItemView extends HorizontalScrollView {
    private onSlidingButtonListener mSlidingButtonListener;
    /**
     * Set on snap-open and cleared by closeMenu.
     */
    private boolean mIsOpen = false;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        mSlidingButtonListener = listener;
    }

    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        // Returns the width of the content's second child, or 0 when there is no content or no
        // button. It is read at release time, after layout.
        return content.getChildCount() > 1 ? content.getChildAt(1).getWidth() : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mSlidingButtonListener != null) {
                    mSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollX();
                // Returns before super, so HorizontalScrollView never sees the release and starts
                // no fling against smoothScrollTo.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollX() {
        int width = menuWidth();
        // E.g. with a 160 px button, scrollX of 80 or more opens the row to 160, and 79 or less
        // closes it. With width 0, any release counts as open.
        if (getScrollX() >= width / 2) {
            smoothScrollTo(width, 0);
            mIsOpen = true;
            if (mSlidingButtonListener != null) {
                mSlidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        // Scrolls only if the row is open or moved, but always clears the flag.
        if (mIsOpen || getScrollX() != 0) {
            smoothScrollTo(0, 0);
        }
        mIsOpen = false;
    }

    public interface onSlidingButtonListener {
        void onMenuIsOpen(android.view.View view);

        void onDownOrMove(RecyclerItemView recyclerView);
    }
}
