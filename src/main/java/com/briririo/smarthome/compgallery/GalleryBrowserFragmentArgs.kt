/*
 * Carries the browser screen's gallery type and converts it to and from a Bundle under the key
 * "galleryType", using 0 when the key is missing.
 */
package com.briririo.smarthome.compgallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryBrowserFragmentArgs(
  val galleryType: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("galleryType", this.galleryType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalleryBrowserFragmentArgs {
      // Sets the class loader before reading, so any parcelable values in the bundle resolve with
      // this app's classes.
      bundle.classLoader = GalleryBrowserFragmentArgs::class.java.classLoader
      val __galleryType : Int
      if (bundle.containsKey("galleryType")) {
        __galleryType = bundle.getInt("galleryType")
      } else {
        __galleryType = 0
      }
      return GalleryBrowserFragmentArgs(__galleryType)
    }
  }
}
