/*
 * Parses an AI ability response for a device into AiAbilityBean objects and saves the list under
 * the device id through MKSettingUtil. The count is at byte 0, and 12-byte records start at offset
 * 12. Empty or invalid input returns an empty list without saving anything.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.devicesetting.bean.AiAbilityBean
import com.vlog.ViseLog

/**
 * 解析拿到的Ai能力集数据者，并保存至本地（注意数据的长度必须满足Ai能力响应结构体最小数据长度——24 个字节）
 */
fun parseAiAbilityResp(deviceId: String?, data: ByteArray): List<AiAbilityBean> {
    val aiAbilityBeans = ArrayList<AiAbilityBean>()
    val dataLen = data.size
    if (dataLen < 24) {
        ViseLog.i("数据长度不正确")
        return aiAbilityBeans
    }
    // The count is a signed byte, so 0x80 and above read as negative and produce an empty list.
    val abilityCount = data[0]
    if (abilityCount <= 0) {
        ViseLog.i("获取不到能力集合")
        return aiAbilityBeans
    }

    if (abilityCount > 0) {
        //解析单个能力节点
        val abilityTransLength = abilityCount * 12
        val abilityBytes = ByteArray(abilityTransLength)
        System.arraycopy(
            data,
            12,
            abilityBytes,
            0,
            abilityTransLength
        )
        for (i in 0 until abilityTransLength step 12) {
            val type = abilityBytes[i]
            // Only the exact value 0x01 means enabled, and any other byte means disabled.
            val enable = abilityBytes[i + 1] == 0x01.toByte()
            val duration = abilityBytes[i + 2]
            val valueMin = abilityBytes[i + 3]
            val valueMax = abilityBytes[i + 4]

            val aiAbilityBean = AiAbilityBean()


            // toInt keeps the sign, so a byte of 0xFF becomes -1. Bytes 5 to 11 of each record are
            // not read.
            aiAbilityBean.type = type.toInt()
            aiAbilityBean.enable = enable
            aiAbilityBean.duration = duration.toInt()
            aiAbilityBean.valueMin = valueMin.toInt()
            aiAbilityBean.valueMax = valueMax.toInt()

            ViseLog.i("接收到能力集合(共${abilityCount} 个)：${aiAbilityBean}")
            aiAbilityBeans.add(aiAbilityBean)
        }
    }

    MKSettingUtil.putAiAbilityInfoList(deviceId, aiAbilityBeans)
    return aiAbilityBeans
}
