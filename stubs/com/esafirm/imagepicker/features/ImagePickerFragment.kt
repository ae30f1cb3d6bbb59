/*
 * Stand-in for Android-Image-Picker's ImagePickerFragment (com.esafirm.imagepicker, not served): a grid of the
 * device's pictures (and videos, as the config says), newest first; a tap selects or unselects one, up to
 * config.limit. Done hands the selection to the host as an Intent holding EXTRA_IMAGES; captureImage takes a
 * photo and hands it on the same way.
 */
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image
import com.esafirm.imagepicker.view.SquareFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePickerFragment : Fragment() {
    private val config: ImagePickerConfig by lazy { requireArguments().getParcelable<ImagePickerConfig>(ARG_CONFIG)!! }
    private var listener: ImagePickerInteractionListener? = null
    private val images = ArrayList<Image>()
    private val selected = ArrayList<Image>()
    private val grid = Grid()
    private val camera = registerImagePicker { result, photos ->
        if (result.resultCode == Activity.RESULT_OK && photos.isNotEmpty()) {
            selected.addAll(photos)
            onDone()
        }
    }

    val isShowDoneButton: Boolean
        get() = config.isShowDoneButtonAlways || selected.isNotEmpty()

    fun setInteractionListener(listener: ImagePickerInteractionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selected.addAll(config.selectedImages)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = grid
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener?.setTitle(config.imageTitle)
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // Queries MediaStore at once without asking for storage permission, whereas the
            // library's fragment requests read permission first.
            val found = withContext(Dispatchers.IO) { MediaStoreImages.gallery(context, config) }
            images.clear()
            images.addAll(found)
            grid.notifyDataSetChanged()
        }
    }

    fun onDone() {
        listener?.finishPickImages(Intent().putParcelableArrayListExtra(EXTRA_IMAGES, ArrayList(selected)))
    }

    fun captureImage() {
        camera.launch(CameraOnlyConfig())
    }

    private fun toggle(image: Image) {
        if (!selected.remove(image)) {
            if (config.mode == ImagePickerMode.SINGLE) selected.clear()
            if (selected.size >= config.limit) return
            selected.add(image)
            if (config.returnMode == ReturnMode.ALL) {
                onDone()
                return
            }
        }
        grid.notifyDataSetChanged()
        listener?.selectionChanged(selected)
        activity?.invalidateOptionsMenu()
    }

    private inner class Grid : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = SquareFrameLayout(parent.context, null)
            cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = images[position]
            val imageView = (holder.itemView as ViewGroup).getChildAt(0) as ImageView
            ImagePickerComponentsHolder.imageLoader.loadImage(image, imageView, ImageType.GALLERY)
            holder.itemView.alpha = if (image in selected) 0.5f else 1f
            holder.itemView.setOnClickListener { toggle(image) }
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        /** The picked images in the Intent given to finishPickImages: a parcelable ArrayList of Image. */
        const val EXTRA_IMAGES = "selectedImages"
        private const val ARG_CONFIG = "ImagePickerConfig"

        fun newInstance(config: ImagePickerConfig): ImagePickerFragment =
            ImagePickerFragment().apply { arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) } }
    }
}
