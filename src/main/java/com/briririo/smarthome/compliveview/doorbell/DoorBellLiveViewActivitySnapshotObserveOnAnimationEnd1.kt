/*
 * After three seconds, hides the snapshot preview, makes the snapshot button clickable again and
 * recycles the snapshot bitmap.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.briririo.smarthome.compliveview.R
import com.briririo.smarthome.compliveview.data.SnapshotBean
import kotlinx.coroutines.delay

/**
 *描述: 延时隐藏快照预览并回收位图
 */
suspend fun DoorBellLiveViewActivity.clearSnapshotAfterDelay(bean: SnapshotBean) {
    delay(3000L)
    // The image view drops its reference before the bitmap is recycled below.
    findViewById<ImageView>(R.id.ivDoorbellVideoRenderSnapshot).setImageBitmap(null)
    findViewById<ImageView>(R.id.ivDoorbellVideoRenderSnapshot).visibility = View.GONE
    findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSnapshot).isClickable = true
    if (
        bean.bitmap?.isRecycled == false
    ) {
        bean.bitmap?.recycle()
        // Nulling the field stops later readers of this bean from reaching the recycled bitmap.
        bean.bitmap = null
    }
}
