/*
 * Names three shape kinds: rectangle, circle and line.
 */
package com.briririo.smarthome.devicesetting.eventdetect.rect;

public enum CurrentShape {
    Rectangle,
    Circle,
    Line
}
