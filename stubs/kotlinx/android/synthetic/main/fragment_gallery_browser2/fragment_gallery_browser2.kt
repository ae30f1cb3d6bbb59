// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_gallery_browser2: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_gallery_browser2

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * requireView throws IllegalStateException when the fragment has no view, whereas the plugin
 * returns null; every read also calls findViewById again, where the plugin keeps found views in a
 * per-fragment cache cleared on onDestroyView.
 */
val Fragment.ivGalleryBrowserBack: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivGalleryBrowserBack)

val Fragment.ivGalleryBrowserDelete: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivGalleryBrowserDelete)

val Fragment.ivGalleryBrowserShare: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivGalleryBrowserShare)

val Fragment.ivPlayBarFullScreen: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivPlayBarFullScreen)

val Fragment.ivPlayBarStatus: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivPlayBarStatus)

val Fragment.ivShareFaceBook: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivShareFaceBook)

val Fragment.ivShareInstagram: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivShareInstagram)

val Fragment.ivShareTwitter: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivShareTwitter)

val Fragment.ivShareYoutube: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivShareYoutube)

val Fragment.llGalleryShareContent: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llGalleryShareContent)

val Fragment.llPlayBar: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llPlayBar)

val Fragment.sbPlayProgress: android.widget.SeekBar
    get() = requireView().findViewById(R.id.sbPlayProgress)

val Fragment.tvCurrentPosition: android.widget.TextView
    get() = requireView().findViewById(R.id.tvCurrentPosition)

val Fragment.tvTotalDuration: android.widget.TextView
    get() = requireView().findViewById(R.id.tvTotalDuration)

val Fragment.viewTriangle: android.view.View
    get() = requireView().findViewById(R.id.viewTriangle)

val Fragment.vpGalleryBrowser: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.vpGalleryBrowser)
