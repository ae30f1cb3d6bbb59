/*
 * Stand-in for Android-Image-Picker's Image (com.esafirm.imagepicker, not served): a picked picture or video,
 * by its MediaStore id, display name and file path; uri is where its content is read from.
 */
package com.esafirm.imagepicker.model

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

data class Image(
    val id: Long,
    val name: String,
    val path: String,
    val uri: Uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image(
                source.readLong(), source.readString()!!, source.readString()!!,
                source.readParcelable(Uri::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
