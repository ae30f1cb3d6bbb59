/*
 * DragCloseHelper calls onDragBegin once per drag and onDragging on every move; a spring-back
 * calls onDragCancel then onDragEnd(false), a close only onDragEnd(true).
 */
package com.briririo.smarthome.base.wiget.photozoom;

/**
 * Callbacks of {@link DragCloseHelper}: a drag starts, moves (percent goes from 1 at rest towards 0
 * as the view is dragged away), is cancelled, or ends (dragClose tells whether it went far enough to
 * close). intercept() returning true keeps the helper out of the current touches.
 */
public interface OnDragCloseListener {
    void onDragBegin();

    void onDragging(float percent);

    void onDragCancel();

    void onDragEnd(boolean dragClose);

    boolean intercept();
}
