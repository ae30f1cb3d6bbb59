// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_execute_scene_progress: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_execute_scene_progress

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Every read calls findViewById again, whereas the plugin caches each found view per activity.
 */
val Activity.llSceneExecuteContainer: android.widget.LinearLayout
    get() = findViewById(R.id.llSceneExecuteContainer)

val Activity.llSceneProgressContainer: android.widget.LinearLayout
    get() = findViewById(R.id.llSceneProgressContainer)

val Activity.lvActionsListView: android.widget.ListView
    get() = findViewById(R.id.lvActionsListView)

val Activity.pgSceneLoading: android.view.View
    get() = findViewById(R.id.pgSceneLoading)

val Activity.tvExecuteOk: android.widget.TextView
    get() = findViewById(R.id.tvExecuteOk)

val Activity.tvExecuteSceneName: android.widget.TextView
    get() = findViewById(R.id.tvExecuteSceneName)

val Activity.tvSceneCancel: android.widget.TextView
    get() = findViewById(R.id.tvSceneCancel)

val Activity.tvSceneExecute: android.widget.TextView
    get() = findViewById(R.id.tvSceneExecute)
