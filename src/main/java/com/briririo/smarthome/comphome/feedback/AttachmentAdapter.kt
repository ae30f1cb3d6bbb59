/*
 * Adapter for the feedback attachment cells built from image picker Image items. An Image with an
 * empty name and path is the "add attachment" placeholder, kept at the end of the list. addData
 * merges newly picked media ahead of that placeholder. convert binds each cell: the placeholder
 * gets the add drawable and no delete button, and real items load through the picker's
 * ImageLoader. Deleting an item puts the placeholder back if it is missing. Video duration labels
 * are cached by media id.
 */
package com.briririo.smarthome.comphome.feedback

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.briririo.smarthome.base.wiget.baseadapter.ViewHolder
import com.briririo.smarthome.base.wiget.baseadapter.base.CommonBaseAdapter
import com.briririo.smarthome.comphome.R
import com.esafirm.imagepicker.features.ImagePickerComponentsHolder
import com.esafirm.imagepicker.features.imageloader.ImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image
import com.vlog.ViseLog
import java.util.HashMap

class AttachmentAdapter(val context: Context, private val attachmentList: MutableList<Image>, isOpenLoadMore: Boolean)
    : CommonBaseAdapter<Image>(context, attachmentList, isOpenLoadMore) {

    private val imageLoader: ImageLoader = ImagePickerComponentsHolder.imageLoader
    /**
     * Maps a media id to its duration label, so each video's label is computed only on the first
     * bind of that id.
     */
    private val videoDurationHolder = HashMap<Long, String>()

    /**
     * With 2 to 6 items (real ones plus the placeholder), new images go just before the
     * placeholder, which is dropped once six real images fill the list. Any other size resets the
     * list, and a placeholder is appended only while fewer than six images were inserted.
     */
    fun addData(images: List<Image>) {
        val dataSet = getAllData()
        // Example: three images plus the placeholder give size 4, so the new images are inserted
        // at index 3, just before the placeholder.
        if (dataSet.size in 2..6) {
            insert(images, dataSet.size - 1)
            val updated = getAllData()
            // Example: five images plus the placeholder (size 6) plus two new images gives 8; the
            // trailing empty-path placeholder is removed, leaving 7.
            if (updated.size > 6 && TextUtils.isEmpty(updated.last().path)) {
                remove(updated.size - 1)
            }
        } else {
            // Reached when the list has 0, 1 or more than 6 entries; the new images replace
            // everything.
            reset()
            insert(images)
            if (images.size < 6) {
                val bean = Image(-1, "", "")
                insert(bean)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemLayoutId(): Int = R.layout.item_feedback_attachment

    override fun convert(holder: ViewHolder?, image: Image, position: Int) {
        val ivDelete = holder?.getView(R.id.ivAttachDelete) as ImageView?
        val ivPlayButton = holder?.getView(R.id.ivPlayButton) as ImageView?
        val ivAttach = holder?.getView(R.id.ivAttach) as ImageView?
        val videoDuration = holder?.getView(R.id.ef_item_file_type_indicator) as TextView?

        if (TextUtils.isEmpty(image.name) && TextUtils.isEmpty(image.path))
            // An item with both name and path empty is the placeholder, so it gets no delete
            // button.
            ivDelete?.visibility = View.GONE
        else
            ivDelete?.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(image.path))
            imageLoader.loadImage(image, ivAttach!!, ImageType.GALLERY)
        else
            ivAttach?.setImageDrawable(ResourcesCompat.getDrawable(context.resources,R.drawable.shape_add_attach,null))

        ivDelete?.setOnClickListener {
            ViseLog.i("点击了第：$position 个")
            remove(position)
            val dataSet = getAllData()
            // keep the "add attachment" placeholder at the end of the list
            if (!TextUtils.isEmpty(dataSet.last().path)) {
                val bean = Image(-1, "", "")
                insert(bean)
            }
        }

        val isVideo: Boolean = ImagePickerUtils.isVideoFormat(image)
        val durationLabel = if (isVideo) {
            ivPlayButton?.visibility = View.VISIBLE

            if (!videoDurationHolder.containsKey(image.id)) {
                // Builds a content URI from the external files collection plus the image id, and
                // the picker utility reads the duration from it.
                val uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "${image.id}")
                videoDurationHolder[image.id] =
                        ImagePickerUtils.getVideoDurationLabel(context, uri)
            }

            videoDurationHolder[image.id]
        } else {
            ivPlayButton?.visibility = View.GONE
            "";
        }
        videoDuration?.text = durationLabel
        videoDuration?.visibility = View.GONE
    }

}
