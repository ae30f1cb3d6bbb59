/*
 * Keeps the texts, the selected index and a drag offset. onDraw places each visible text by its
 * distance from the middle, and onTouchEvent turns finger movement into that offset, moving the
 * selection one index whenever the offset passes half an item. Sizes come from the display
 * density, so the wheel keeps the same proportions across screens.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of the date and time pickers: a vertical list of texts, the selected one drawn large in
 * the middle with its neighbours fading above and below. Dragging turns the wheel; on release it
 * settles on the nearest text and reports it through {@link OnSelectListener}.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /** How many texts show above and below the selected one. */
    private static final int SIDE_ITEMS = 2;

    private final List<String> dataList = new ArrayList<>();
    /**
     * Stays inside the list whenever the list is not empty.
     */
    private int currentSelected;
    private OnSelectListener onSelectListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxTextSize;
    private float minTextSize;
    private float itemHeight;

    /** How far the wheel is dragged from the selected text, in pixels. */
    private float moveLen;
    private float lastDownY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        maxTextSize = 20 * density;
        minTextSize = 14 * density;
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // An index past the new list's end moves to its last entry, or to 0 for an empty list; a
        // smaller index keeps its position, whatever text is there now.
        if (currentSelected >= dataList.size()) {
            currentSelected = Math.max(0, dataList.size() - 1);
        }
        invalidate();
    }

    /** Selects the text at index (kept within the list). */
    public void setSelected(int index) {
        if (dataList.isEmpty()) {
            return;
        }
        currentSelected = Math.max(0, Math.min(index, dataList.size() - 1));
        // Drops any half-finished drag offset so the chosen text sits exactly in the middle.
        moveLen = 0;
        invalidate();
    }

    /** Selects the given text when the list holds it. */
    public void setSelected(String text) {
        int index = dataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    /** The selected text, or "" while the list is empty. */
    public String getCurrentItem() {
        return dataList.isEmpty() ? "" : dataList.get(currentSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows high (two above, the selected one, two below): 200 px at 40 px per row, or
        // less if the parent allows less.
        int wanted = (int) (itemHeight * (SIDE_ITEMS * 2 + 1));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                resolveSize(wanted, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        // One extra text beyond each side is drawn so it can slide into view while the wheel is
        // dragged.
        for (int offset = -SIDE_ITEMS - 1; offset <= SIDE_ITEMS + 1; offset++) {
            int index = currentSelected + offset;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float distance = offset * itemHeight + moveLen;
            // Scale falls linearly from 1 in the middle to 0 three rows away. With 40 px rows and
            // no drag, the next text is 40 px off, so its scale is 0.67, its alpha is 196 and its
            // size is two-thirds of the way from min to max.
            float scale = Math.max(0f, 1f - Math.abs(distance) / (itemHeight * (SIDE_ITEMS + 1)));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Offsetting by half of top plus bottom centres each text on its own position.
            float baseline = centerY + distance - (fm.top + fm.bottom) / 2f;
            canvas.drawText(dataList.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                // Keeps a scrolling parent from taking over the gesture while the wheel is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down makes moveLen positive, which brings earlier texts towards
                // the middle.
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // a whole item dragged past the middle: the next one becomes the selected one
                while (moveLen > itemHeight / 2 && currentSelected > 0) {
                    // With 40 px rows, a drag of 25 px makes moveLen 25, past 20, so it becomes
                    // -15 and the previous text is selected.
                    moveLen -= itemHeight;
                    currentSelected--;
                }
                // At either end of the list the loops stop, so the offset keeps growing and the
                // texts can be pulled past the edge until release.
                while (moveLen < -itemHeight / 2 && currentSelected < dataList.size() - 1) {
                    moveLen += itemHeight;
                    currentSelected++;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the selected text without animation. The listener is told on
                // every release or cancel, even when the selection did not change.
                moveLen = 0;
                invalidate();
                performClick();
                if (onSelectListener != null && !dataList.isEmpty()) {
                    onSelectListener.onSelect(getCurrentItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
