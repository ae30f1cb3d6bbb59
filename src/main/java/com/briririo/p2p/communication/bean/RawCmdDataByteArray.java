/*
 * Wraps the raw payload of a command reply; the constructor stores the given array as is, without
 * copying it.
 */
package com.briririo.p2p.communication.bean;

/**
 * 命令返回的原始字节数据
 */
public class RawCmdDataByteArray {
    public byte[] bytes;

    public RawCmdDataByteArray(byte[] bytes) {
        this.bytes = bytes;
    }
}
