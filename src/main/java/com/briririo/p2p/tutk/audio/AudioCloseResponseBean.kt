/*
 * Holds the flag, error code and message from an audio-close reply.
 */
package com.briririo.p2p.tutk.audio

class AudioCloseResponseBean {
    //音频通道关闭命令回复信息标志
    var controlCmd: Byte? = null

    //音频通道关闭错误码
    var errorCode = 0

    //音频通道关闭结果描述信息
    var msg: String = ""
}
