/*
 * Maps siren kinds to short codes; SIREN_TYPE_MAX (2) is the type count, yet it is a constant too,
 * so values() returns three entries.
 */
package com.briririo.p2p.setting.enums;

public enum NUM_SIREN_TYPE {
    /**
     * 普通声音警报
     */
    SIREN_TYPE_NORMAL((short) 0),

    SIREN_TYPE_LIGHT((short) 1),

    /**
     * 类型总数
     */
    SIREN_TYPE_MAX((short) 2);

    NUM_SIREN_TYPE(short v) {
        this.value = v;
    }

    public short value;
}
