/*
 * Mutable holder for one reply-voice record decoded by DataParseUtil.parseMsgData, together with
 * its local play state; being Serializable, it can pass through Java serialization.
 */
package com.briririo.p2p.setting.bean

import java.io.Serializable

/**
 * Description: 回复语音实体类
 */
class ReplyVoiceBean : Serializable {
    var voiceReplyType = 0//回复类别
    var replyId = 0; //回复id
    /**
     * Holds only bit 0 of the device's flag byte, so it is 0 or 1, matching
     * NO_DEFAULT_REPLY_MSG_TAG and DEFAULT_REPLY_MSG_TAG.
     */
    var defaultReply:Byte = 0//是否为默认回复，
    var replyVoiceName: String? = null//回复的语音名
    var replyVoiceSavePath: String? = null//语音文件存储地址
    var playStatus = REPLY_VOICE_STATUS_STOP//语音播放标记

    // 语音文件
    var len = 0//语音数据的长度
    var duration = 0//播放时间
    var isSystemDefaultReplyVoice = false//标记是否为系统默认语音，或者客户设置的默认语音

    override fun toString(): String {
        return "ReplyVoiceBean(voiceReplyType=$voiceReplyType, replyId=$replyId, defaultReply=$defaultReply, replyVoiceName=$replyVoiceName, replyVoiceSavePath=$replyVoiceSavePath, playStatus=$playStatus, len=$len, duration=$duration, isSystemDefaultReplyVoice=$isSystemDefaultReplyVoice)"
    }

    companion object {
        const val REPLY_VOICE_STATUS_PLAYING = 0
        const val REPLY_VOICE_STATUS_STOP = 1
        const val NO_DEFAULT_REPLY_MSG_TAG: Byte = 0x00
        const val DEFAULT_REPLY_MSG_TAG: Byte = 0x01
    }
}
