/*
 * Holds an audio-open reply: send channel, flag, error code and message, with the channel and flag
 * starting unset.
 */
package com.briririo.p2p.tutk.audio

class AudioOpenResponseBean {
    //音频发送通道
    var audioSendChannel: Int? = null

    //音频通道打开命令回复信息标志
    var controlCmd: Byte? = null

    //音频通道打开错误码
    var errorCode = 0

    //音频通道打开结果描述信息。
    var msg: String = ""
}
