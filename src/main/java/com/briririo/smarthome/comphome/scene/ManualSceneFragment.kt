/*
 * Hosts the manual scene list as a two-column grid and switches an empty-state panel on or off. A
 * parent pushes scenes in through setManualSceneDataSource, and the adapter only exists after
 * initData has run. Tapping a card's background fetches its detail through the view model, and
 * when updateSceneDetailRespMD turns true the fragment either warns that there are no actions or
 * opens the execution screen. The detail icon goes straight to the scene detail screen. The empty
 * state offers family selection in personal mode and scene creation otherwise.
 */
package com.briririo.smarthome.comphome.scene

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.scene.SceneDetails

import kotlinx.android.synthetic.main.layout_common_scene.*

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 功能介绍：普通场景列表
 */
class ManualSceneFragment : BaseFragment() {
    private val sceneViewModel: SceneFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getSceneListFactory()
        ).get(SceneFragmentViewModel::class.java)
    }
    private var manualSceneListAdapter: ManualSceneAdapter? = null
    /**
     * Last pushed list. updateManualSceneUi reads whether it is empty, and the adapter copies it
     * again in notifyData.
     */
    private var manualSceneDataSource = mutableListOf<SceneDetails>()
    override fun layoutId(): Int {
        return R.layout.layout_common_scene
    }

    override fun initData() {
        mBaseViewModel = sceneViewModel
        val context = requireContext()
        manualSceneListAdapter = ManualSceneAdapter(context)
        // Two columns with vertical scrolling.
        val layoutManager = GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false)
        rvLayoutCommonSceneList.layoutManager = layoutManager
        rvLayoutCommonSceneList.adapter = manualSceneListAdapter
        // Both callbacks ignore the view argument and resolve the position through getItem, so a
        // stale index gives null and the tap is dropped.
        manualSceneListAdapter?.setOnItemDetailClickListener { _, position ->
            val sceneDetails = manualSceneListAdapter?.getItem(position)
            if (sceneDetails != null) {
                val scene = sceneDetails.scene
                ARouter.getInstance()
                    .build("/scene_detail/activity")
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id",
                        scene?.familyId
                    )
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.extra_data_scene_id",
                        sceneDetails.scene?.sceneId
                    )
                    .navigation()
            }
        }
        manualSceneListAdapter?.setOnItemClickListener { _, position ->
            val sceneDetails = manualSceneListAdapter?.getItem(position)
            if (sceneDetails != null) {
                // The indicator is closed in the observer, which runs on every change of
                // updateSceneDetailRespMD.
                showProgressLoading()
                // Missing ids are sent as empty strings rather than skipping the request.
                sceneViewModel.querySceneDetail(
                    sceneDetails.scene?.familyId ?: "",
                    sceneDetails.scene?.sceneId ?: ""
                )
            }
        }
        sceneDetailObserver()
        updateManualSceneUi()
    }

    private fun sceneDetailObserver() {
        sceneViewModel.updateSceneDetailRespMD.observe(this, Observer {
            closeProgressLoading()
            // Only true means a fresh detail is ready. The false written at the end of this block
            // re-enters the observer and stops here after closing the loading indicator again.
            if (it != true) return@Observer
            val sceneDetail = sceneViewModel.mSceneDetails
            // A detail with an empty actionInfoList has nothing to execute, so the user gets a
            // toast instead of navigation.
            if (sceneDetail == null || sceneDetail.actionInfoList.isEmpty()) {
                showTopToast(getString(R.string.key_home_section_scene_no_actions_to_execute))
            } else {
                ARouter.getInstance()
                    .build("/execute_scene/activity")
                    .withSerializable("com.briririo.smarthome.common.intent_scene_detail", sceneDetail)
                    .navigation()
            }
            // Resetting to false keeps LiveData from re-delivering the old true to a later
            // observer, which would reopen the execution screen without a tap.
            sceneViewModel.updateSceneDetailRespMD.value = false
        })
    }

    /**
     * Null is treated as an empty list. If this is called before initData, the adapter is still
     * null and only the stored list and the empty state change.
     */
    fun setManualSceneDataSource(manualSceneDataSource: List<SceneDetails>?) {
        this.manualSceneDataSource.clear()
        if (manualSceneDataSource != null) {
            this.manualSceneDataSource.addAll(manualSceneDataSource)
        }
        manualSceneListAdapter?.notifyData(this.manualSceneDataSource)
        updateManualSceneUi()
    }

    private fun updateManualSceneUi() {
        // Only the panel's visibility depends on the data. Its icon, text and buttons are
        // reconfigured on every call.
        val noData = manualSceneDataSource.isEmpty()
        if (noData) {
            // The synthetic view lookups can be null when the fragment has no view, hence the safe
            // calls throughout.
            llLayoutCommonSceneNoDataTips?.visibility = View.VISIBLE
        } else {
            llLayoutCommonSceneNoDataTips?.visibility = View.GONE
        }
        val isPersonalMode = Session.isPersonalMode()
        // Personal mode has no family to add scenes to, so it offers picking one from the family
        // list.
        if (isPersonalMode) {
            ivLayoutCommonSceneEmptyIcon?.setImageResource(R.mipmap.ic_common_device_no_scene)
            btnLayoutCommonSceneSelectFamily?.visibility = View.VISIBLE
            tvLayoutCommonSceneNoDataTips?.text = getString(R.string.key_home_scene_no_family_tips)
            llEmptyAddContainer?.visibility = View.GONE
            btnLayoutCommonSceneSelectFamily?.onClick {
                ARouter.getInstance()
                    .build("/family_list/activity")
                    .navigation()
            }
        } else {
            if (!isPersonalMode) {
                ivLayoutCommonSceneEmptyIcon?.setImageResource(R.mipmap.ic_common_device_no_data)
                btnLayoutCommonSceneSelectFamily?.visibility = View.GONE
                tvLayoutCommonSceneNoDataTips?.text = getString(R.string.key_common_info_no_data)
                llEmptyAddContainer?.visibility = View.VISIBLE
                llEmptyAddContainer?.isClickable = true
                // The family id is read from Session at tap time, not when the listener is set.
                llEmptyAddContainer?.onClick {
                    ARouter.getInstance()
                        .build("/scene_create/activity")
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id",
                            Session.getCurrentFamilyId()
                        )
                        .navigation()
                }
            }
        }
    }
}
