/*
 * Callback with a no-argument success, or a failure that carries an int error code.
 */
package com.briririo.business.liveview.listener;

public interface CloseAlarmListener {

    void success();

    void fail(int err);


}
