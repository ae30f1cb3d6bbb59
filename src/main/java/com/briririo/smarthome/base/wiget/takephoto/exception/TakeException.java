package com.briririo.smarthome.base.wiget.takephoto.exception;

/**
 * Why taking or picking a photo failed (no camera or gallery app, unreadable picture, ...).
 */
public class TakeException extends Exception {
    public TakeException(String message) {
        super(message);
    }

    public TakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
