package com.briririo.smarthome.compliveview.data

/**
 * duration and surplusduration are Shorts, so values above 32767 do not fit.
 */
class SirenStatusBean(
    var status: Byte,//status   门铃状态 0关闭 1开启
    var duration: Short,//门铃响铃时长
    var surplusduration: Short//剩余时长
)
