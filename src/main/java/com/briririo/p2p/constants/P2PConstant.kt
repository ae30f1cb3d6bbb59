/*
 * Fixed values for the reply-voice feature: byte flags for switching voice replies on or off, two
 * reply type codes, limits on how many voices are kept or preset, string keys for each reply mode,
 * and the sub-paths under which each mode's voice files are stored.
 */
package com.briririo.p2p.constants

/**
 * Every member is a compile-time constant, so callers inline the values and must be recompiled
 * when one changes.
 */
object P2PConstant {

    /**
     * 语音回复状态开启
     */
    const val replyVoiceSwitchTurnOnStatus: Byte = 1 // Open
    /**
     * 语音回复状态关闭
     */
    const val replyVoiceSwitchTurnOffStatus: Byte = 0 // Close

    // 内部语音（陌生人进门时门铃回复的语音）
    const val DOORBELL_VOICE_REPLY_TYPE: Int = 1

    // 外部语音（访客来访时回复的语音，包括 免打扰模式、拒绝回复、无人应答）
    const val EX_VOICE_REPLY_TYPE: Int = 2

    // 回复的语音最多保存个数
    const val REPLY_VOICE_MAX_COUNT: Int = 3

    // 预设语音个数
    const val VOICE_MESSAGE_MAX_COUNT = 2


    // 陌生人模式保存路径
    const val DOORBELL_VOICE_REPLY_TYPE_STRANGER_SRC = "doorbell_reply_voice_type_stranger_src"

    // 关联用户模式保存路径
    const val DOORBELL_VOICE_REPLY_TYPE_FAMILY_SRC = "doorbell_reply_voice_type_family_src"

    // 拒绝回复类型
    const val DOORBELL_REPLY_VOICE_TYPE_REJECT_SRC = "doorbell_reply_voice_type_reject_type"

    // 无人应答类型
    const val DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER_SRC = "doorbell_reply_voice_type_no_answer_type"

    // 无人应答类型对应的语音文件路径
    const val REPLY_VOICE_NO_ANSWER_SAVE_SUB_PATH = "msg/no" + "answer"

    // 陌生人类型对应的语音文件路径
    const val REPLY_VOICE_STRANGER_SAVE_SUB_PATH = "msg/stranger"

    // 关联用户类型对应的语音文件路径
    const val REPLY_VOICE_FAMILY_SAVE_SUB_PATH = "msg/family"

    // 访客来访时拒绝类型回复的语音文件路径
    const val REPLY_VOICE_REFUSE_SAVE_SUB_PATH = "msg/re" + "fuse"

}
