/*
 * Holds a storage-device reply as annotated fields: two one-byte values, a 10-byte padding block,
 * then an array of MEMORY_CARD_INFO entries, in the order given by each fieldOrder value. toString
 * prints every field and expands the card array element by element.
 */
package com.briririo.smarthome.compaibox.entity;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

/**
 *   一、消息名称：获取存储设备信息回复
 *   字段名 类型 个数 描述
 *   Count BYTE 1 返回设备的个数，最大值 10
 *   Status BYTE 1 获取状态
 *   Emptypack BYTE 10 填充空间
 *   Card MEMORY_CARD_INFO 10 存储设备详细信息（数组大小为最大存储设备值）
 *
 */
public class APP_MEMORY_CARD_RESP {

    @FWType(fieldOrder = 0)
    public FWUnsignedChar count;

    @FWType(fieldOrder = 1)
    public FWUnsignedChar status;

    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack emptyPack;

    /**
     * The annotation fixes the array size at 10, whatever value count carries.
     */
    @FWType(fieldOrder = 3, isArray = true, size = 10)
    public MEMORY_CARD_INFO[] card;

    @Override
    public String toString() {
        return "APP_MEMORY_CARD_RESP{" +
                "count=" + count +
                ", status=" + status +
                ", emptyPack=" + emptyPack +
                ", card=" + Arrays.toString(card) +
                '}';
    }
}
