// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_doorbell_reply_voice_record: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_doorbell_reply_voice_record

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Each access here runs findViewById again, whereas the plugin's own code caches each view per
 * Activity.
 */
val Activity.ivDoorbellReplyVoiceRecordVoice: android.widget.ImageView
    get() = findViewById(R.id.ivDoorbellReplyVoiceRecordVoice)

val Activity.llDoorbellReplyVoiceRecordCountdownContainer: android.widget.LinearLayout
    get() = findViewById(R.id.llDoorbellReplyVoiceRecordCountdownContainer)

val Activity.tvDoorbellReplyVoiceRecordCountdown: android.widget.TextView
    get() = findViewById(R.id.tvDoorbellReplyVoiceRecordCountdown)

val Activity.tvDoorbellReplyVoiceRecordTip: android.widget.TextView
    get() = findViewById(R.id.tvDoorbellReplyVoiceRecordTip)

val Activity.wvDoorbellReplyVoiceRecordLeftAnim: com.briririo.smarthome.base.wiget.AudioWaveView
    get() = findViewById(R.id.wvDoorbellReplyVoiceRecordLeftAnim)

val Activity.wvDoorbellReplyVoiceRecordRightAnim: com.briririo.smarthome.base.wiget.AudioWaveView
    get() = findViewById(R.id.wvDoorbellReplyVoiceRecordRightAnim)
