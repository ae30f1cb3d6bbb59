/*
 * Interaction states for the drawing pane; its touch handling sets only Draw, Move and Scale.
 */
package com.briririo.smarthome.devicesetting.eventdetect.rect;

public enum DrawingMode {
    Draw,
    Drawing,
    Drawn,
    Move,
    Scale,
    Rotate
}
