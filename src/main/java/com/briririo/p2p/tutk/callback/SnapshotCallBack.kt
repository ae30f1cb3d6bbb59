/*
 * Callback that receives the file path of a captured snapshot.
 */
package com.briririo.p2p.tutk.callback

interface SnapshotCallBack {
    /**
     * 抓拍回调
     */
    fun jniCallback(snapshotPath: String)

}
