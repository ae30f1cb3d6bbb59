/*
 * Base of everything the pane draws: it keeps the focus flag and the rotation that subclasses set,
 * and it declares the operations the pane calls on every shape.
 */
package com.briririo.smarthome.devicesetting.eventdetect.rect;

import android.graphics.Canvas;

/**
 * A shape on the drawing pane: it can be focused, hit-tested, moved, scaled, copied and drawn.
 */
public abstract class Shape {
    /**
     * Set by subclasses; Rectangle stores it in its constructor and passes it on in deepCopy.
     */
    protected double rotation;
    /**
     * When true, Rectangle draws its corner handles.
     */
    protected boolean focus;

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocus() {
        return focus;
    }

    public double getRotation() {
        return rotation;
    }

    public abstract float getCentreX();

    public abstract float getCentreY();

    /**
     * Whether (x, y) lies on the shape; also records which part of it was touched.
     */
    public abstract boolean isOnTouchCenter(float x, float y);

    /**
     * The part of the shape the last hit test landed on.
     */
    public abstract TopMode touchMode();

    public abstract void move(float dx, float dy);

    public abstract void scale(double scale);

    public abstract Shape deepCopy();

    public abstract void draw(Canvas canvas);
}
