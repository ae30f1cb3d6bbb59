/*
 * Builds hex-string command frames for the device. A frame is the head marker, the length of the
 * center content, the center content, a checksum and the tail marker. The center is the command
 * code, a data length, an optional MAC address without colons and the parameters. Subclasses call
 * loadCommandWithParams with their command code and parameters that are already hex-encoded.
 */
package com.briririo.blemodule.data.command

import com.briririo.blemodule.utils.BlueUtils

/**
 * 基础指令类
 */
abstract class BaseCommandImpl {

    private val COMMAND_HEAD = "5b"
    private val COMMAND_TRIAL = "5d"
    private val SUB_COMMAND_HEAD = "7b"
    private val SUB_COMMAND_TRIAL = "7d"

    /**
     * 加载带参数的指令
     * @param cmd 指令控制码
     * @param cmdData 指令参数
     * @param macAddress mac 地址，为空时不拼接
     * @param encrypt 是否是子指令（hub 转发给门锁的内层指令），true 时使用 7B 7D 作为首尾，否则使用 5B 5D
     */
    protected fun loadCommandWithParams(
        cmd: String,
        cmdData: String? = null,
        macAddress: String? = null,
        encrypt: Boolean = false
    ): String {
        var preFix = COMMAND_HEAD
        var subFix = COMMAND_TRIAL
        if (encrypt) {
            preFix = SUB_COMMAND_HEAD
            subFix = SUB_COMMAND_TRIAL
        }
        val centerContent: String
        // Without a MAC and without data the length field is fixed at 00, so a bare f0 gives the
        // center f000.
        if (macAddress.isNullOrEmpty()) {
            centerContent = if (cmdData.isNullOrEmpty()) {
                //这里补00的情况，因为没有mac地址
                "${cmd}00"
            } else {
                val len = BlueUtils.getByteOfData(cmdData)
                cmd + len + cmdData
            }
        } else {
            // A colon-separated MAC such as AA:BB:CC:DD:EE:FF becomes twelve hex characters, which
            // is why the no-data branch writes a fixed length of 06.
            val trimMacAddress = macAddress.replace(":", "")
            centerContent = if (cmdData.isNullOrEmpty()) {
                //mac地址6字节
                "${cmd}06$trimMacAddress"
            } else {
                val len = BlueUtils.getByteOfData(trimMacAddress + cmdData)
                cmd + len + trimMacAddress + cmdData
            }
        }
        val contentLen = BlueUtils.getByteOfData(centerContent)
        // The checksum covers the length field and the center content, but not the head or tail
        // markers.
        val sum = BlueUtils.getSumOfData(contentLen + centerContent)
        // 根据校验和生成校验码
        val crcStr = BlueUtils.padPreFix(Integer.toHexString(sum), 2)
        val crc = BlueUtils.getBigSmallChange(2, crcStr)
        val sKey = StringBuffer("")
        // 拼接
        sKey.append(preFix).append(contentLen).append(centerContent).append(crc).append(subFix)
        return sKey.toString()
    }
}
