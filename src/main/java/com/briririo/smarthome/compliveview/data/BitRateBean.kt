/*
 * Holds received video-frame byte totals, now and one second earlier.
 */
package com.briririo.smarthome.compliveview.data

class BitRateBean(
    //当前的收到的总的视频帧数据长度byte
    var currentReceiveTotalVideoFrameSize: Long,
    //上一秒的总视频帧数据长度byte
    var lastSecondReceiveTotalVideoFrameSize: Long
) {
}
