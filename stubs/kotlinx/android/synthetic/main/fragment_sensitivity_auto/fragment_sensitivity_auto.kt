// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_sensitivity_auto: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_sensitivity_auto

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Every property here throws IllegalStateException while the fragment has no view, where the
 * plugin's properties give null.
 */
val Fragment.btnStartAuto: android.widget.Button
    get() = requireView().findViewById(R.id.btnStartAuto)

val Fragment.cvCommonVideoRenderContainerPrivacySetting: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.cvCommonVideoRenderContainerPrivacySetting)

val Fragment.cvCommonVideoRenderContainerReload: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.cvCommonVideoRenderContainerReload)

val Fragment.flCommonVideoRenderContainerContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.flCommonVideoRenderContainerContainer)

val Fragment.flCommonVideoRenderContainerSurface: android.view.ViewGroup
    get() = requireView().findViewById(R.id.flCommonVideoRenderContainerSurface)

val Fragment.flCommonVideoRenderLoadingContainer: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.flCommonVideoRenderLoadingContainer)

val Fragment.ivCommonVideoRenderContainerDefaultSrc: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivCommonVideoRenderContainerDefaultSrc)

val Fragment.ivCommonVideoRenderLoadingCircleInSide: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivCommonVideoRenderLoadingCircleInSide)

val Fragment.ivCommonVideoRenderLoadingCircleOutSide: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivCommonVideoRenderLoadingCircleOutSide)

val Fragment.llCommonVideoRenderContainerVideoPrivacy: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llCommonVideoRenderContainerVideoPrivacy)

val Fragment.llCommonVideoRenderContainerVideoRefresh: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llCommonVideoRenderContainerVideoRefresh)

val Fragment.scopeView: com.briririo.smarthome.customizeview.DetectScopeView
    get() = requireView().findViewById(R.id.scopeView)

val Fragment.tvAutoDesc: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.tvAutoDesc)

val Fragment.tvCommonVideoRenderContainerOffline: android.widget.TextView
    get() = requireView().findViewById(R.id.tvCommonVideoRenderContainerOffline)

val Fragment.tvCommonVideoRenderContainerOfflineErrorCode: android.widget.TextView
    get() = requireView().findViewById(R.id.tvCommonVideoRenderContainerOfflineErrorCode)

val Fragment.tvCommonVideoRenderContainerPrivacyCode: android.widget.TextView
    get() = requireView().findViewById(R.id.tvCommonVideoRenderContainerPrivacyCode)

val Fragment.tvCustomSetting: android.widget.TextView
    get() = requireView().findViewById(R.id.tvCustomSetting)

val Fragment.tvSettingHelp: android.widget.TextView
    get() = requireView().findViewById(R.id.tvSettingHelp)
