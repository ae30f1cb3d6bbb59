// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_common_reply_voice: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_common_reply_voice

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * requireView throws IllegalStateException when the fragment has no view, where the plugin returns
 * null; lookups also skip the plugin's per-fragment view cache.
 */
val Fragment.btCommonRelyVoiceNext: android.widget.Button
    get() = requireView().findViewById(R.id.btCommonRelyVoiceNext)

val Fragment.contentPanel: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById(R.id.contentPanel)

val Fragment.llReplyVoiceAddContainer: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llReplyVoiceAddContainer)

val Fragment.rbtCommonReplyVoiceMute: android.widget.RadioButton
    get() = requireView().findViewById(R.id.rbtCommonReplyVoiceMute)

val Fragment.rbtCommonReplyVoicePlay: android.widget.RadioButton
    get() = requireView().findViewById(R.id.rbtCommonReplyVoicePlay)

val Fragment.rcvDoorbellReplyVoiceList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rcvDoorbellReplyVoiceList)

val Fragment.rgCommonReplyVoiceStatusSwitch: android.widget.RadioGroup
    get() = requireView().findViewById(R.id.rgCommonReplyVoiceStatusSwitch)

val Fragment.tvCommonReplyVoiceDesc: android.widget.TextView
    get() = requireView().findViewById(R.id.tvCommonReplyVoiceDesc)

val Fragment.tvCommonReplyVoiceTitle: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.tvCommonReplyVoiceTitle)
