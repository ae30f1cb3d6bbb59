/*
 * Names the nine touch regions Rectangle.isOnTouchCenter can pick: four corners, four edge middles
 * and the inside.
 */
package com.briririo.smarthome.devicesetting.eventdetect.rect;

/**
 * Part of a shape a touch landed on: an edge or corner (which resizes) or the centre (which
 * moves the shape).
 */
public enum TopMode {
    CENTER,
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    TOP_CENTER,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
    BOTTOM_CENTER
}
