/*
 * Stand-in for Android-Image-Picker's launcher (com.esafirm.imagepicker, not served), over the Activity Result
 * API: an ImagePickerConfig opens the system's picker for local pictures (and videos) and hands back the images
 * chosen, added to config.selectedImages, up to config.limit; a CameraOnlyConfig opens the camera, which writes
 * the photo to a new MediaStore entry. The callback gets the activity result and the images.
 */
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image

fun Fragment.registerImagePicker(callback: (ActivityResult, List<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(this, callback)

class ImagePickerLauncher internal constructor(
    private val fragment: Fragment,
    callback: (ActivityResult, List<Image>) -> Unit
) {
    private var config: BaseConfig? = null
    private var photoUri: Uri? = null
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val context = fragment.requireContext()
        val ok = result.resultCode == Activity.RESULT_OK
        val images = when (val config = config) {
            is ImagePickerConfig -> if (ok) picked(config, result.data) else emptyList()
            else -> MediaStoreImages.photo(context, photoUri, ok)
        }
        callback(result, images)
    }

    fun launch(config: BaseConfig) {
        this.config = config
        val intent = if (config is ImagePickerConfig) {
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, MediaStoreImages.mimeTypes(config))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mode == ImagePickerMode.MULTIPLE && config.limit > 1)
                .putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        } else {
            photoUri = MediaStoreImages.newPhoto(fragment.requireContext())
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        launcher.launch(intent)
    }

    private fun picked(config: ImagePickerConfig, data: Intent?): List<Image> {
        val uris = ArrayList<Uri>()
        val clip = data?.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        } else {
            data?.data?.let { uris.add(it) }
        }
        val context = fragment.requireContext()
        val chosen = uris.mapNotNull { MediaStoreImages.image(context, it) }
        val all = if (config.mode == ImagePickerMode.SINGLE) chosen else config.selectedImages + chosen
        return all.distinct().take(config.limit)
    }
}
