/*
 * Names which way a camera points: the back or the front.
 */
package com.briririo.smarthome.business.qrscan.camera.open;

public enum CameraFacing {

    BACK, FRONT

}
