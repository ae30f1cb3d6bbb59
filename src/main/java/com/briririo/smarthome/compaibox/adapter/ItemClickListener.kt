/*
 * Receives taps on AiBoxStorageAdapter's partition rows: the row calls setDefault, and its format
 * label calls format.
 */
package com.briririo.smarthome.compaibox.adapter

import com.briririo.p2p.aibox.bean.MEMORY_CARD_INFO

interface ItemClickListener {
    fun setDefault(memoryCardInfo: MEMORY_CARD_INFO)
    fun format(memoryCardInfo: MEMORY_CARD_INFO)
}
