// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_home_about, view variant: one extension property per view id that the
// importing files use, each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_home_about.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CustomSettingItem

val View.ivLogo: ImageView? get() = findViewById(R.id.ivLogo)
val View.tvAboutVersion: TextView? get() = findViewById(R.id.tvAboutVersion)
val View.csiService: CustomSettingItem? get() = findViewById(R.id.csiService)
val View.csiEmail: CustomSettingItem? get() = findViewById(R.id.csiEmail)
val View.csiUpdateLog: CustomSettingItem? get() = findViewById(R.id.csiUpdateLog)
val View.csiFAQ: CustomSettingItem? get() = findViewById(R.id.csiFAQ)
val View.ivFacebook: ImageView? get() = findViewById(R.id.ivFacebook)
val View.ivTwitter: ImageView? get() = findViewById(R.id.ivTwitter)
val View.ivYoutobe: ImageView? get() = findViewById(R.id.ivYoutobe)
val View.ivInstagram: ImageView? get() = findViewById(R.id.ivInstagram)
val View.tvWebsiteRight: TextView? get() = findViewById(R.id.tvWebsiteRight)
