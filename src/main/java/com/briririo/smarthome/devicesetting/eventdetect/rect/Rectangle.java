/*
 * Keeps a rectangle's two corners, its minimum side and the pane size, and carries out the Shape
 * operations on them. isOnTouchCenter both hit-tests and records which part was touched; move
 * shifts the corners and clamps them to the pane; scale resizes about the centre; draw paints the
 * fill, border, handles and name from copies of the one paint. Nothing here puts the corners in
 * order, so the hit test and the label use min and max.
 */
package com.briririo.smarthome.devicesetting.eventdetect.rect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A named detection area from (x1, y1) to (x2, y2) in pane pixels, filled with its own colour.
 * A touch within TOUCH_RANGE of an edge or corner resizes it; a touch further inside moves it.
 */
public class Rectangle extends Shape {
    /**
     * Hit tolerance in pixels on each side of an edge; it also sets the handle radius (a third of
     * it) and the label's text size and offset.
     */
    private static final float TOUCH_RANGE = 40f;
    /**
     * Fill alpha of 85 out of 255, a third opaque.
     */
    private static final int FILL_ALPHA = 0x55;

    public float x1, y1, x2, y2;
    /**
     * Smallest side, in pixels, that scale allows.
     */
    private final float minWidth;
    private final Paint fillPaint;
    private String name;
    /**
     * Replaced on every hit by isOnTouchCenter; it stays CENTER until the first hit.
     */
    private TopMode touchMode = TopMode.CENTER;
    /**
     * Zero until initScreen is called; move clamps an axis only while its size is above zero.
     */
    private float screenWidth, screenHeight;

    public Rectangle(float sx, float sy, float ex, float ey, float minWidth, double rotation,
                     Paint fillPaint, String name) {
        this.x1 = sx;
        this.y1 = sy;
        this.x2 = ex;
        this.y2 = ey;
        this.minWidth = minWidth;
        this.rotation = rotation;
        this.fillPaint = fillPaint;
        this.name = name;
    }

    public void initScreen(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public float x1() {
        return x1;
    }

    public float y1() {
        return y1;
    }

    public float x2() {
        return x2;
    }

    public float y2() {
        return y2;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public float getCentreX() {
        return (x1 + x2) / 2;
    }

    @Override
    public float getCentreY() {
        return (y1 + y2) / 2;
    }

    @Override
    public boolean isOnTouchCenter(float x, float y) {
        float left = Math.min(x1, x2), right = Math.max(x1, x2);
        float top = Math.min(y1, y2), bottom = Math.max(y1, y2);
        // A point outside the rectangle grown by TOUCH_RANGE on every side is a miss. E.g. with
        // left 100, right 300, top 100 and bottom 200, (80, 250) misses because 250 > 240; (120,
        // 110) is near left and top, so LEFT_TOP; (200, 150) is near no edge, so CENTER.
        if (x < left - TOUCH_RANGE || x > right + TOUCH_RANGE || y < top - TOUCH_RANGE || y > bottom + TOUCH_RANGE) {
            return false;
        }
        boolean nearLeft = Math.abs(x - left) <= TOUCH_RANGE;
        boolean nearRight = Math.abs(x - right) <= TOUCH_RANGE;
        boolean nearTop = Math.abs(y - top) <= TOUCH_RANGE;
        boolean nearBottom = Math.abs(y - bottom) <= TOUCH_RANGE;
        // Corners are tested before single edges, so a point near two edges resizes both. On a
        // rectangle narrower than twice TOUCH_RANGE a point can be near left and right at once,
        // and left wins.
        if (nearLeft && nearTop) {
            touchMode = TopMode.LEFT_TOP;
        } else if (nearLeft && nearBottom) {
            touchMode = TopMode.LEFT_BOTTOM;
        } else if (nearRight && nearTop) {
            touchMode = TopMode.RIGHT_TOP;
        } else if (nearRight && nearBottom) {
            touchMode = TopMode.RIGHT_BOTTOM;
        } else if (nearLeft) {
            touchMode = TopMode.LEFT_CENTER;
        } else if (nearRight) {
            touchMode = TopMode.RIGHT_CENTER;
        } else if (nearTop) {
            touchMode = TopMode.TOP_CENTER;
        } else if (nearBottom) {
            touchMode = TopMode.BOTTOM_CENTER;
        } else {
            touchMode = TopMode.CENTER;
        }
        return true;
    }

    @Override
    public TopMode touchMode() {
        return touchMode;
    }

    /**
     * Moves the rectangle by (dx, dy), keeping it inside the pane when the pane size is known.
     */
    @Override
    public void move(float dx, float dy) {
        if (screenWidth > 0) {
            // E.g. with pane width 1000, x1 = 900, x2 = 980 and dx = 50, x2 + dx = 1030 exceeds
            // 1000, so dx becomes 20 and the rectangle stops against the right edge.
            if (x1 + dx < 0) dx = -x1;
            if (x2 + dx > screenWidth) dx = screenWidth - x2;
        }
        if (screenHeight > 0) {
            if (y1 + dy < 0) dy = -y1;
            if (y2 + dy > screenHeight) dy = screenHeight - y2;
        }
        x1 += dx;
        x2 += dx;
        y1 += dy;
        y2 += dy;
    }

    /**
     * Scales the rectangle about its centre, never below the minimum side.
     */
    @Override
    public void scale(double scale) {
        float cx = getCentreX(), cy = getCentreY();
        // E.g. with width 200 and scale 0.2, 40 is below a minWidth of 60, so the half-width
        // becomes 30. The pane bounds are not applied here, unlike in move.
        float halfW = Math.max((float) (Math.abs(x2 - x1) * scale), minWidth) / 2;
        float halfH = Math.max((float) (Math.abs(y2 - y1) * scale), minWidth) / 2;
        x1 = cx - halfW;
        x2 = cx + halfW;
        y1 = cy - halfH;
        y2 = cy + halfH;
    }

    @Override
    public Shape deepCopy() {
        // The paint is copied so that a colour change on the copy leaves this rectangle alone;
        // focus and the last touch mode carry over as well.
        Rectangle copy = new Rectangle(x1, y1, x2, y2, minWidth, rotation, new Paint(fillPaint), name);
        copy.initScreen(screenWidth, screenHeight);
        copy.focus = focus;
        copy.touchMode = touchMode;
        return copy;
    }

    /**
     * Fills the area translucently in its colour and outlines it; a focused area also gets its
     * corner handles.
     */
    @Override
    public void draw(Canvas canvas) {
        // Each pass works on copies of fillPaint, so setting style and alpha never changes the
        // shared paint.
        Paint fill = new Paint(fillPaint);
        fill.setStyle(Paint.Style.FILL);
        fill.setAlpha(FILL_ALPHA);
        canvas.drawRect(x1, y1, x2, y2, fill);

        Paint border = new Paint(fillPaint);
        border.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x1, y1, x2, y2, border);

        if (focus) {
            Paint handle = new Paint(fillPaint);
            handle.setStyle(Paint.Style.FILL);
            float r = TOUCH_RANGE / 3;
            canvas.drawCircle(x1, y1, r, handle);
            canvas.drawCircle(x2, y1, r, handle);
            canvas.drawCircle(x1, y2, r, handle);
            canvas.drawCircle(x2, y2, r, handle);
        }
        if (name != null && !name.isEmpty()) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            text.setTextSize(TOUCH_RANGE);
            // The label sits at the top-left corner, inset by half of TOUCH_RANGE across and by
            // one text size down to its baseline.
            canvas.drawText(name, Math.min(x1, x2) + TOUCH_RANGE / 2, Math.min(y1, y2) + TOUCH_RANGE, text);
        }
    }
}
