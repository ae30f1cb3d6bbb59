/*
 * Holds the reply to queryStorageInfo. @FWType fieldOrder fixes the sequence count, status, a
 * padding block of 10, and then a card array declared with size 10.
 */
package com.briririo.p2p.aibox.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_MEMORY_CARD_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar count;

    @FWType(fieldOrder = 1)
    public FWUnsignedChar status;

    @FWType(fieldOrder = 2,size = 10)
    public EmptyPack emptyPack;

    @FWType(fieldOrder = 3,isArray = true,size = 10)
    public MEMORY_CARD_INFO[] card;

    @Override
    public String toString() {
        // Arrays.toString prints "null" when card is null.
        return "APP_MEMORY_CARD_RESP{" + "count=" + count + ", status=" + status + ", emptyPack=" + emptyPack + ", card=" + Arrays.toString(card) + '}';
    }
}
