/*
 * Shows one event image full-screen from a URL passed in the launching intent, and lets the user
 * save that image to the gallery. initDataBeforeView stores the URL, and initImageLoadParam reads
 * it, so the URL must be stored before initData runs. initData wires the close and save buttons
 * and starts the display load. The save button becomes visible only when the displayed bitmap has
 * loaded. Saving requests the bitmap again through Glide and reports the result with a top toast.
 */
package com.briririo.smarthome.event

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.utils.GalleryStorageManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.net.MalformedURLException
import java.net.URL

import kotlinx.android.synthetic.main.layout_image_viewer.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class ImageViewerActivity : BaseActivity() {

    /**
     * Stays null if the intent has no such extra; then the save click does nothing and the display
     * load ends in the catch below.
     */
    private var loadImageUrl: String? = null

    /**
     * Built once, on first use. The placeholder shows while the image loads, and the error image
     * replaces it if the load fails.
     */
    private val glideOption by lazy {
        RequestOptions()
            .placeholder(R.mipmap.ic_playback_picture_loading)
            .error(R.mipmap.ic_playback_picture_broken)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_image_viewer)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initDataBeforeView() {
        loadImageUrl = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_IMAGE_VIEWER_URL")
    }

    override fun initData() {
        ivImageViewerClose.onClick {
            finish()
        }

        // Saving starts a second, separate Glide request rather than reusing the bitmap already
        // shown.
        ivImageViewerSave.onClick {
            loadImageUrl?.let {
                saveImage(it)
            }
        }

        initImageLoadParam()

        // Tapping the image itself also closes the viewer.
        ivImageViewerShow.setOnClickListener { finish() }
    }

    private fun initImageLoadParam() {
        try {
            // A null URL makes the URL constructor throw MalformedURLException, which is caught below
            val eventImageUrl = URL(loadImageUrl).toString()
            Glide
                .with(this)
                .asBitmap()
                .load(EventImageUrl(eventImageUrl))
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ) = false

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false still lets Glide put the bitmap into ivImageViewerShow
                        // after the save button is revealed.
                        ivImageViewerSave.visibility = View.VISIBLE
                        return false
                    }
                })
                .apply(glideOption)
                .into(ivImageViewerShow)
        } catch (e: MalformedURLException) {
            // No Glide request is made on this path, so neither the placeholder nor the error
            // image appears.
            e.printStackTrace()
        }
    }

    private fun saveImage(url: String) {
        try {
            val eventImageUrl = URL(url).toString()
            Glide.with(this)
                .asBitmap()
                .load(EventImageUrl(eventImageUrl))
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing is released here because the bitmap is not kept after
                    // onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val path = GalleryStorageManager.saveBitmap(this@ImageViewerActivity, resource){}
                        // A null path is treated as a failed save.
                        if (path != null) {
                            showTopToast(resources.getString(R.string.key_event_list_download_pic_success_tips))
                        } else {
                            showTopToast(resources.getString(R.string.key_event_list_download_pic_fail_tips))
                        }
                    }
                })
        } catch (e: Throwable) {
            throw e
        }
    }
}
