/*
 * Stand-in for Android-Image-Picker's picker settings (com.esafirm.imagepicker, not served), built with
 * ImagePickerConfig { ... }. The stand-in picks through the system's picker or a plain grid, so language, theme,
 * arrowColor, folder mode, folderTitle and savePath are only carried along.
 */
package com.esafirm.imagepicker.features

import android.os.Parcel
import android.os.Parcelable
import com.esafirm.imagepicker.model.Image

/** What ImagePickerLauncher.launch takes: a gallery pick or a camera shot. */
abstract class BaseConfig

enum class ImagePickerMode { SINGLE, MULTIPLE }

/** ALL: a pick in the picker's own grid returns at once, without the done button. */
enum class ReturnMode { NONE, ALL }

/** Where a photo taken in the picker is to be saved: a folder name, or a full path. */
class ImagePickerSavePath(val path: String, val isRelative: Boolean = true)

fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit): ImagePickerConfig = ImagePickerConfig().apply(builder)

class ImagePickerConfig : BaseConfig(), Parcelable {
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var language: String? = null
    var theme: Int = 0
    /**
     * The library's ReturnMode also has CAMERA_ONLY and GALLERY_ONLY; this stub has only NONE and
     * ALL.
     */
    var returnMode: ReturnMode = ReturnMode.NONE
    var isFolderMode: Boolean = false
    var isIncludeVideo: Boolean = false
    var isOnlyVideo: Boolean = false
    var arrowColor: Int = 0
    var folderTitle: String? = null
    var imageTitle: String? = null
    var doneButtonText: String? = null
    var isShowDoneButtonAlways: Boolean = false
    var limit: Int = Int.MAX_VALUE
    var isShowCamera: Boolean = true
    var savePath: ImagePickerSavePath = ImagePickerSavePath("Camera")
    var selectedImages: List<Image> = emptyList()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode.name)
        dest.writeString(language)
        dest.writeInt(theme)
        dest.writeString(returnMode.name)
        dest.writeBooleanArray(booleanArrayOf(isFolderMode, isIncludeVideo, isOnlyVideo, isShowDoneButtonAlways, isShowCamera))
        dest.writeInt(arrowColor)
        dest.writeString(folderTitle)
        dest.writeString(imageTitle)
        dest.writeString(doneButtonText)
        dest.writeInt(limit)
        dest.writeString(savePath.path)
        dest.writeInt(if (savePath.isRelative) 1 else 0)
        dest.writeTypedList(selectedImages)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagePickerConfig> {
            override fun createFromParcel(source: Parcel): ImagePickerConfig = ImagePickerConfig {
                mode = ImagePickerMode.valueOf(source.readString()!!)
                language = source.readString()
                theme = source.readInt()
                returnMode = ReturnMode.valueOf(source.readString()!!)
                val flags = BooleanArray(5).also { source.readBooleanArray(it) }
                isFolderMode = flags[0]
                isIncludeVideo = flags[1]
                isOnlyVideo = flags[2]
                isShowDoneButtonAlways = flags[3]
                isShowCamera = flags[4]
                arrowColor = source.readInt()
                folderTitle = source.readString()
                imageTitle = source.readString()
                doneButtonText = source.readString()
                limit = source.readInt()
                savePath = ImagePickerSavePath(source.readString()!!, source.readInt() == 1)
                selectedImages = source.createTypedArrayList(Image.CREATOR)!!
            }

            override fun newArray(size: Int): Array<ImagePickerConfig?> = arrayOfNulls(size)
        }
    }
}
