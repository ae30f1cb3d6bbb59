/*
 * Hosts the scene screen. It inflates its layout, asks ARouter to fill the familyId and sceneId
 * fields, and then copies the IDs from the launching Intent into a SceneViewModel built with the
 * scene factory from InjectorUtil. The companion's startActivity is the entry point. It packs the
 * family ID, scene ID and a new-scene flag into the Intent under the keys read back here.
 */
package com.briririo.smarthome.compfamily.scene

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil

class SceneActivity : BaseActivity() {
    @JvmField
    var familyId: String? = null

    @JvmField
    var sceneId: String? = null

    /**
     * Lazy, so the provider is first asked on first use. With the activity as store owner, the
     * same ViewModel is returned across configuration changes.
     */
    private val mViewModel: SceneViewModel by lazy {
        ViewModelProvider(
            this as ViewModelStoreOwner,
            InjectorUtil.getSceneModelFactory()
        ).get(SceneViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scene)
        // Sets familyId and sceneId from the Intent extras through the ARouter injector for this
        // class.
        ARouter.getInstance().inject(this)
    }

    override fun initDataBeforeView() {
        // Uses the same keys as startActivity and the injector, and a missing extra yields null.
        familyId = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id")
        sceneId = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_id")
        // Only non-null IDs are passed on, so the view model's current values stay unchanged when
        // an extra is absent.
        familyId?.let { mViewModel.currentFamilyId = it }
        sceneId?.let { mViewModel.currentSceneId = it }
    }

    override fun initData() {
    }

    companion object {
        /**
         * 启动情景页面
         */
        fun startActivity(
            context: Context,
            familyId: String,
            sceneId: String,
            isCreateNewScene: Boolean = false
        ) {
            // The keys must match those read in initDataBeforeView, and isCreateNewScene is false
            // unless the caller sets it.
            val starter = Intent(context, SceneActivity::class.java)
            starter.putExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id", familyId)
            starter.putExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_id", sceneId)
            starter.putExtra("com.briririo.smarthome.common.IntentKey.extra_data_is_new_scene", isCreateNewScene)
            context.startActivity(starter)
        }
    }
}
