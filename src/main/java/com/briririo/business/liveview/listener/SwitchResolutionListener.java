/*
 * Success passes back a resolution byte; failure carries an int error code.
 */
package com.briririo.business.liveview.listener;

public interface SwitchResolutionListener {
    void success(byte resolution);

    void fail(int err);
}
