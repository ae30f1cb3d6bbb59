/*
 * Wraps Glide requests that load a URL string, Uri, file path or drawable resource id into an
 * ImageView. Each variant fixes its own placeholder, error image, transformation and cache policy,
 * and most of them turn the disk cache off. Snapshot loads pass through updateOptions, which keys
 * the cache on the save time that MKDataUtil stores for the path, so an image saved again under
 * the same path gets a new cache entry instead of the old one. clearCache empties both Glide
 * caches.
 */
package com.briririo.smarthome.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.ImageView

import com.briririo.api.lab.storage.MKDataUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.MediaStoreSignature
import com.vlog.ViseLog

import java.util.Locale

import jp.wasabeef.glide.transformations.MaskTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GlideUtil {
    companion object {
        /**
         * Uses Glide's default options: no placeholder or error image, and memory and disk caching
         * both stay on.
         */
        fun loadImage(context: Context, url: String, imageView: ImageView): Unit {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * defaultImage is both the placeholder and the error image; with memory and disk caching
         * off, every call decodes the source again.
         */
        fun loadImage(context: Context, url: String, defaultImage: Int, imageView: ImageView): Unit {
            Glide.with(context).load(url)
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * Memory caching stays on here, so the signature added by updateOptions is what separates
         * entries: when the save time stored for this url changes, the cache key changes and the
         * older decoded image is not reused.
         */
        fun loadImageWithCache(context: Context, url: String, defaultImage: Int, imageView: ImageView): Unit {
            val options = RequestOptions()
            options.placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            val saveTime = MKDataUtil.getSnapshotSaveTime(url)
            ViseLog.i("loadImageWithCache: $saveTime")
            updateOptions(options, url, saveTime)
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        fun loadImage(context: Context, uri: Uri, defaultImage: Int, imageView: ImageView): Unit {
            Glide.with(context).load(uri)
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * isMemoryCache is inverted for skipMemoryCache, so true keeps the memory cache and false
         * bypasses it; the disk cache is off either way.
         */
        fun loadImage(context: Context, url: String, defaultImage: Int, imageView: ImageView, isMemoryCache: Boolean): Unit {
            Glide.with(context).load(url)
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(!isMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        fun loadImage(context: Context, uri: Uri, defaultImage: Int, imageView: ImageView, isMemoryCache: Boolean): Unit {
            Glide.with(context).load(uri)
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(!isMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        fun loadImage(context: Context, url: Int, defaultImage: Int, imageView: ImageView): Unit {
            Glide.with(context).load(url)
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        fun loadImageWithCache(context: Context, url: Int, defaultImage: Int, imageView: ImageView): Unit {
            Glide.with(context).load(url)
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * 加载本地资源图片
         */
        fun loadImageResource(context: Context, url: Int, imageView: ImageView): Unit {
            val options = RequestOptions()
            // The resource doubles as its own error image, and DiskCacheStrategy.ALL keeps both
            // the source and the decoded result on disk.
            options.error(url).diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        fun loadImageCircularFile(
            context: Context,
            filePath: String,
            imageView: ImageView?,
            radius: Int,
            errorImageRes: Int,
        ): Unit {
            // A null view ends the call before any request is built.
            if (imageView == null) {
                return
            }
            val options = RequestOptions()
            // Corners are rounded with the given radius and no margin, and both caches are
            // skipped.
            options.transform(RoundedCornersTransformation(radius, 0))
                .error(errorImageRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            // The file path itself is the lookup key for the stored save time, so a new save time
            // for this path yields a new signature.
            updateOptions(options, filePath, MKDataUtil.getSnapshotSaveTime(filePath))
            Glide.with(context).load(filePath).apply(options).into(imageView)
        }

        fun loadImageCircular(
            context: Context,
            url: String,
            imageView: ImageView,
            radius: Int,
            errorImageRes: Int,
        ): Unit {
            val options = RequestOptions()
            // Unlike the file variant, this one keeps both the source and the rounded result in
            // the disk cache.
            options.transform(RoundedCorners(radius)).error(errorImageRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        /**
         * 加载资源中的图片
         */
        fun loadImageCircularResource(context: Context, url: Int, imageView: ImageView?, radius: Int): Unit {
            if (imageView == null) {
                return
            }
            val options = RequestOptions()
            options.transform(RoundedCorners(radius)).error(url).diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        fun loadImageRound(
            context: Context,
            error: Int,
            url: String,
            imageView: ImageView,
            size: Int = 50,
        ): Unit {
            val options = RequestOptions()
            options.transform(CircleCrop()).error(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // override(size, size) makes Glide decode at size by size pixels, 50 by default, and
            // CircleCrop then cuts the circle.
            Glide.with(context).load(url).override(size, size).apply(options).into(imageView)
        }

        fun loadImageMask(
            context: Context,
            url: Int,
            imageView: ImageView,
            defaultImage: Int,
            maskId: Int,
        ): Unit {
            // MaskTransformation draws the image through the drawable maskId; the masked result
            // may stay in memory but is never written to the disk cache.
            val options = RequestOptions.bitmapTransform(MaskTransformation(maskId))
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        fun loadImageMask(
            context: Context,
            url: String,
            imageView: ImageView,
            defaultImage: Int,
            maskId: Int,
        ): Unit {
            val options = RequestOptions.bitmapTransform(MaskTransformation(maskId))
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(context).load(url).apply(options).into(imageView)
        }


        fun updateOptions(options: RequestOptions, url: String, modified: Long) {
            // An empty path or a path with no dot has no extension, so no signature is set and the
            // request keeps its plain key.
            if (TextUtils.isEmpty(url) || !url.contains(".")) {
                return
            }
            try {
                // The text after the last dot becomes the extension in lower case: "snap.JPG"
                // gives "jpg", which MimeTypeMap maps to "image/jpeg".
                val suffix =
                    url.substring(url.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)
                // MediaStoreSignature mixes the MIME type, modified and an orientation of 0 into
                // the cache key; an unknown extension gives a null MIME type, which is still
                // passed on.
                options.signature(MediaStoreSignature(mimeType, modified, 0))
            } catch (e: Exception) {
                // A failure is only logged, and options is left without a signature.
                ViseLog.i(e.toString())
            }
        }

        fun clearCache(activity: Activity) {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, so the disk
            // part runs on a new thread.
            Glide.get(activity).clearMemory()
            Thread {
                Glide.get(activity).clearDiskCache()
            }.start()
        }
    }
}
