/*
 * Callback for a tapped storage partition and its list position, and because it is a fun interface
 * a Kotlin lambda can serve as it.
 */
package com.briririo.smarthome.devicesetting.storage

import com.briririo.p2p.setting.bean.AppStorageInfo

fun interface OnStoragePartitionClickListener {
    fun onStoragePartitionClick(partition: AppStorageInfo, position: Int)
}
