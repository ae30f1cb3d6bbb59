/*
 * Maps doorbell reply kinds to codes 1, 2, 4 and 5. No constant uses 0 or 3, so FAMILY has ordinal
 * 2 but value 4.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_REPLY_VOICE {
    /**
     * 无人应答
     */
    DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER(1),

    /**
     * 拒绝接听
     */
    DOORBELL_REPLY_VOICE_TYPE_REJECT(2),
    /**
     * 亲人语音自动回复
     */
    DOORBELL_VOICE_REPLY_TYPE_FAMILY(4),

    /**
     * 陌生人语音自动回复
     */
    DOORBELL_VOICE_REPLY_TYPE_STRANGER(5),
    ;

    ENUM_REPLY_VOICE(int v) {
        this.value = v;
    }

    public int value;
}
