/*
 * Shows the family's scenes in a two-column grid so the user can pick one as a scene action, then
 * stores the pick in the create view model and moves on to the action skill list. Both view models
 * are scoped to the hosting activity, so the family id, the existing actions and the selection are
 * shared with that activity's other fragments. The host type, SceneActivity or
 * SceneCreateActivity, decides where the family id and existing actions come from and which
 * navigation action is used. initData builds the views and adapter first, then registers observers
 * and clicks, and requests the scene list last. The list's result flows through the LiveData
 * observer into filterAddedSceneList, which filters it and fills the adapter.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SelectSceneAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.utils.DialogUtils

import org.jetbrains.anko.sdk27.coroutines.onClick

class SkillSelectSceneFragment : BaseFragment() {

    /**
     * Created in initView, which initData calls before initObserver and initClickEvent, because
     * both of those use it.
     */
    private lateinit var mSceneAdapter: SelectSceneAdapter

    /**
     * Activity-scoped, so currentScene, actionInfoList and familySceneListMD are the same
     * instances that sibling fragments see.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneCreateModelFactory())[SceneCreateViewModel::class.java]
    }

    private val mDetailViewModel: SceneViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneModelFactory())[SceneViewModel::class.java]
    }

    /**
     * Stays empty when the host is neither activity type, and the request at the end of initData
     * is still sent with it.
     */
    private var familyId: String = ""

    override fun layoutId(): Int = R.layout.fragment_skill_select_scene

    override fun initData() {
        initView()
        initObserver()
        initClickEvent()
        if (activity is SceneActivity) {
            familyId = mDetailViewModel.currentFamilyId
        } else if (activity is SceneCreateActivity) {
            familyId = mCreateViewModel.currentFamilyId
        }
        // Sent after the observers are registered, so its result reaches filterAddedSceneList
        // through familySceneListMD.
        mCreateViewModel.requestFamilySceneList(familyId)
    }

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    private fun initView() {
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // The back arrow pops this fragment from the navigation stack instead of closing the
            // activity.
            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            tvToolbarTitle.text =
                getString(R.string.key_family_scenes_detail_edit_action_tip)
        }
        mSceneAdapter = SelectSceneAdapter(requireContext())
        val spanCount = 2
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        val rvSceneList = requireView().findViewById<RecyclerView>(R.id.rvSelectSceneList)
        rvSceneList.addItemDecoration(
            GridHorizontalDecoration(
                resources.getDimension(R.dimen.dp_10).toInt(),
                spanCount
            )
        )
        rvSceneList.layoutManager = gridLayoutManager
        rvSceneList.adapter = mSceneAdapter

        // Restores an earlier selection when this screen is shown again, so Next is visible
        // without a new click.
        val currentScene = mCreateViewModel.currentScene
        if (currentScene != null) {
            mSceneAdapter.setCurrentScene(currentScene)
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
        }


    }

    private fun initObserver() {
        mCreateViewModel.familySceneListMD.observe(viewLifecycleOwner) {
            // Hidden fragments skip updates, so a shared activity-scoped LiveData does not redraw
            // or alert on a screen that is not in view.
            if (isHidden) {
                return@observe
            }
            filterAddedSceneList(it)
        }
        initErrorObserver()
    }

    private fun initClickEvent() {
        mSceneAdapter.setItemSelectListener(object: SelectSceneAdapter.ItemSelectListener {
            // A null scene means nothing is selected, so Next is hidden and cannot be pressed
            // without a choice.
            override fun onItemClick(scene: Scene?) {
                if (scene == null) {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                }
            }
        })
        requireView().findViewById<Button>(R.id.btnNext).onClick {
            // The selection goes into the shared create view model, where the next destination can
            // read it.
            mCreateViewModel.currentScene = mSceneAdapter.getCurrentScene()
            if (activity is SceneCreateActivity) {
                findNavController().navigate(R.id.action_skillSelectSceneFragment_to_actionSkillListFragment)
            } else if (activity is SceneActivity) {
                findNavController().navigate(R.id.sceneDetail_actionSkillListFragment)
            }
        }
    }

    private fun filterAddedSceneList(list: List<Scene>) {
        val idList = arrayListOf<String>()
        // Edit mode takes the actions from the loaded scene details, create mode takes them from
        // the create view model, and any other host has none.
        val actionInfoList: List<ActionInfo>? = if (activity is SceneActivity) {
            mDetailViewModel.currentSceneDetails?.actionInfoList
        } else if (activity is SceneCreateActivity) {
            mCreateViewModel.actionInfoList
        } else {
            null
        }
        // Collect the ids of scenes already used as actions
        actionInfoList?.let {
            for (index in it) {
                // Only actions whose product model code is "FFFF02" add their association id to
                // the ids that mark already-added scenes.
                if (index.product?.modelCode == "FFFF02") {
                    idList.add(index.action?.associationId!!)
                }
            }
        }
        mSceneAdapter.setAddedSceneIdList(idList)

        // When an added scene has sceneFrom 1, all scenes with sceneFrom 1 are left out
        var existHandleScene = false
        // Example: scenes A and B both have sceneFrom 1 and A's id is in idList, so the flag is
        // set and both are dropped below. Scenes with other sceneFrom values are kept.
        for (index in list) {
            if (index.sceneFrom == 1) {
                if (idList.contains(index.sceneId)) {
                    existHandleScene = true
                }
            }
        }
        val finallyList = arrayListOf<Scene>()
        for (index in list) {
            if (existHandleScene && index.sceneFrom == 1) {
                continue
            }
            // Also leaves out the scene whose id equals the detail view model's currentSceneId.
            if (index.sceneId != mDetailViewModel.currentSceneId) {
                finallyList.add(index)
            }
        }
        // An empty result hides the grid and shows the no-data tip, and a non-empty result does
        // the reverse.
        if (finallyList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvSelectSceneList).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvSelectSceneList).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility = View.GONE
        }
        mSceneAdapter.setSceneList(finallyList)
    }

    private fun initErrorObserver() {
        // A network failure closes any loading indicator and shows an OK dialog built from common
        // string resources.
        mCreateViewModel.isNetworkError().observe(viewLifecycleOwner) {
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        }
        mCreateViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner) {
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            // An empty string means there is nothing to show. Resetting the value to "" after the
            // toast makes later deliveries of that value return here, so the message is not shown
            // again.
            if (TextUtils.isEmpty(it)) {
                return@observe
            }
            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        }
        // The detail view model's errors are handled the same way as the create view model's,
        // because this screen can be hosted by either activity.
        mDetailViewModel.isNetworkError().observe(viewLifecycleOwner) {
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        }
        mDetailViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner) {
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) {
                return@observe
            }
            showTopToastError(it)
            mDetailViewModel.updateNetworkDataErrorMD.value = ""
        }
    }

}
