/*
 * Receives a path string and stores it as the filePath of the MediaRecordBean held inside the
 * given Ref wrapper.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.smarthome.compliveview.data.MediaRecordBean
import kotlin.jvm.internal.Ref

class Mp4PathSetter(private val mediaRecordBean: Ref.ObjectRef<MediaRecordBean>) :
    (String) -> Unit {
    override fun invoke(path: String) {
        mediaRecordBean.element.filePath = path
    }
}
