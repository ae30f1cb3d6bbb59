/*
 * Hosts the scene-creation screen. Callers open it through startActivity, which passes a family id
 * as an intent extra. Before the views are set up, that id is copied into the activity-scoped
 * SceneCreateViewModel, where the fragments of this flow read it.
 */
package com.briririo.smarthome.compfamily.scene.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil

class SceneCreateActivity : BaseActivity() {

    /**
     * vm
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getSceneCreateModelFactory()).get(SceneCreateViewModel::class.java)
    }

    /**
     * 伴生对象
     */
    companion object {

        fun startActivity(context: Context, familyId: String) {
            val intent = Intent(context, SceneCreateActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id", familyId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_scene)
    }

    override fun initDataBeforeView() {
        val familyId = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id")
        // When the extra is missing, the view model keeps the currentFamilyId it already holds.
        // The key string must match the one written in startActivity.
        familyId?.let { mViewModel.currentFamilyId = it }
    }

    override fun initData() {

    }
}
