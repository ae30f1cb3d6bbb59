/*
 * Binds calibration guide pages in a banner view. Each page shows the bean's step tip as text and
 * uses its resource as the image background, starting it when that resource is a frame animation.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.calibrate.bean.CalibrateResourceBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CalibrateGuideIconAdapter(private val context: Context) :
    BaseBannerAdapter<CalibrateResourceBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.layout_calibrate_banner
    override fun bindData(
        holder: BaseViewHolder<CalibrateResourceBean>?,
        data: CalibrateResourceBean?,
        position: Int,
        pageSize: Int
    ) {
        if (data != null) {
            val tvCalibrateStepLabel = holder?.findViewById<TextView>(R.id.tvCalibrateStepLabel)
            val ivCalibrateBanner = holder?.findViewById<ImageView>(R.id.ivCalibrateBanner)
            tvCalibrateStepLabel?.text = data.calibrateStepTip
            ivCalibrateBanner?.setBackgroundResource(data.calibrateSrcId)
            // The cast yields null for a drawable that is not animated, so start is skipped
            // instead of throwing; a null holder or missing view likewise turns these calls into
            // no-ops.
            val galleryAnim = ivCalibrateBanner?.background as? AnimationDrawable
            galleryAnim?.start()
        }
    }

}
