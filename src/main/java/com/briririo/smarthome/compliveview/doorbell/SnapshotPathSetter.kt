/*
 * Stores each path it is given as the snapShotPath of the wrapped SnapshotBean, or ignores it when
 * there is no bean.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.smarthome.compliveview.data.SnapshotBean

internal class SnapshotPathSetter(private val snapshotBean: SnapshotBean?) : Function1<String, Unit> {
    override fun invoke(path: String) {
        if (snapshotBean != null) {
            snapshotBean.snapShotPath = path
        }
    }
}
