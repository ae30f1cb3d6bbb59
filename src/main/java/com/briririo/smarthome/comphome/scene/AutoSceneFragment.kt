/*
 * Shows a vertical list of scenes, each with an on/off switch, plus an empty-state panel whose
 * icon, text and button depend on whether the session is in personal mode. The public
 * setAutoSceneDataSource replaces the local list, pushes it to the adapter and refreshes the empty
 * state. Tapping a row opens the scene detail route with the scene's family id and scene id.
 * Toggling a switch goes to the view model, whose observed result either stores the new enable
 * flag or rebinds the row and shows an error.
 */
package com.briririo.smarthome.comphome.scene

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.scene.SceneDetails

import org.jetbrains.anko.sdk27.coroutines.onClick

class AutoSceneFragment : BaseFragment() {

    /**
     * Created in initData, so calling setAutoSceneDataSource earlier only fills the list and skips
     * the adapter update.
     */
    private var autoSceneListAdapter: AutoSceneAdapter? = null
    /**
     * Rows are read by index, so this list must keep the same order as the adapter for switch
     * results to land on the right scene.
     */
    private val autoSceneDataSource: MutableList<SceneDetails> = mutableListOf()

    /**
     * Built on first access with the injector's factory and scoped to this fragment, so the same
     * instance serves both the switch requests and the observer.
     */
    private val sceneViewModel: SceneFragmentViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getSceneListFactory())[SceneFragmentViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.layout_common_scene
    }

    override fun initData() {
        mBaseViewModel = sceneViewModel

        autoSceneListAdapter = AutoSceneAdapter(requireContext())
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvLayoutCommonSceneList).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvLayoutCommonSceneList).adapter = autoSceneListAdapter

        // If getItem returns null, both ids go through the safe calls as null extras.
        autoSceneListAdapter?.setOnItemClickListener { _, position ->
            val sceneDetails = autoSceneListAdapter?.getItem(position)
            ARouter.getInstance().build("/scene_detail/activity")
                .withString("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id", sceneDetails?.scene?.familyId)
                .withString("com.briririo.smarthome.common.IntentKey.extra_data_scene_id", sceneDetails?.scene?.sceneId)
                .navigation()
        }

        // Position and status travel with the request so the reply can be applied to the same row.
        autoSceneListAdapter?.setOnItemSwitchListener { sceneDetails, position, status ->
            sceneViewModel.requestSceneSwitch(sceneDetails.scene, position, status)
        }

        // Runs before any data arrives, so an empty list shows the no-data panel straight away.
        updateAutoSceneUi()
        initObserve()
    }

    /**
     * A null list counts as empty: the list is cleared, so repeated calls replace the data rather
     * than adding to it.
     */
    fun setAutoSceneDataSource(sceneDataSource: List<SceneDetails>?) {
        autoSceneDataSource.clear()
        sceneDataSource?.let {
            autoSceneDataSource.addAll(it)
        }
        autoSceneListAdapter?.notifyData(autoSceneDataSource)
        updateAutoSceneUi()
    }

    private fun initObserve() {
        sceneViewModel.updateSceneSwitchSuccessMD.observe(this)  {
            // Only status 0 counts as success; any other value takes the error branch.
            val success = (it.status == 0)
            if (success) {
                // On success only the stored flag changes and the row is not rebound. The position
                // from the reply must still be a valid index into the current list.
                autoSceneDataSource[it.position].scene?.enable = it.enable
            } else {
                showTopToastError(it.msg)

                // 更新开关状态
                autoSceneListAdapter?.notifyItemChanged(it.position)
            }
        }
    }

    /**
     * Uses view?, so it does nothing when the fragment has no view yet.
     */
    private fun updateAutoSceneUi() {
        if (autoSceneDataSource.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.llLayoutCommonSceneNoDataTips)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(R.id.llLayoutCommonSceneNoDataTips)?.visibility = View.GONE
        }

        if (Session.isPersonalMode()) {
            view?.findViewById<ImageView>(R.id.ivLayoutCommonSceneEmptyIcon)
                ?.setImageResource(R.mipmap.ic_common_device_no_scene)
            view?.findViewById<Button>(R.id.btnLayoutCommonSceneSelectFamily)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tvLayoutCommonSceneNoDataTips)
                ?.text = getString(R.string.key_home_scene_no_family_tips)
            // Each call sets the listener again, replacing the previous one.
            view?.findViewById<Button>(R.id.btnLayoutCommonSceneSelectFamily)?.onClick {
                ARouter.getInstance().build("/family_list/activity").navigation()
            }
        } else {
            view?.findViewById<ImageView>(R.id.ivLayoutCommonSceneEmptyIcon)
                ?.setImageResource(R.mipmap.ic_common_device_no_data)
            view?.findViewById<Button>(R.id.btnLayoutCommonSceneSelectFamily)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tvLayoutCommonSceneNoDataTips)
                ?.text = getString(R.string.key_common_info_no_data)

        }
    }


}
