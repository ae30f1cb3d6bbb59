package com.briririo.smarthome.event.playback

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Stores the path of the downloaded mp4 into [fileName].
 */
internal class CommonPlayBackActivityMp4UriCallback(private val fileName: Ref.ObjectRef<String>) :
    Lambda<Unit>(1), (String) -> Unit {

    /**
     * The caller reads fileName.element after the download finishes; until then it keeps its
     * earlier value.
     */
    override fun invoke(path: String) {
        fileName.element = path
    }
}
