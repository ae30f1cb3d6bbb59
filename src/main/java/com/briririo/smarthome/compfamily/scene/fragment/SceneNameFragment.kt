/*
 * Collects a scene name in one of two modes chosen by the hosting activity. Under SceneActivity it
 * edits an existing scene: it prefills the current name, sends an update request and pops back
 * once the update succeeds. Under SceneCreateActivity it stores the name in an activity-scoped
 * creation view model and navigates to the next creation step. initData sets up the views, then
 * the observers, then the save click handler. The save handler validates the name in order: it
 * must not be empty, must be at most 25 UTF-8 bytes, and must differ from the current name.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.utils.DialogUtils

import java.nio.charset.StandardCharsets

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 1.场景更新，输入名称
 * 2.场景创建，输入名称
 */
class SceneNameFragment : BaseFragment() {
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    /**
     * Scoped to this fragment, so update requests and their result and error LiveData belong to
     * this screen only.
     */
    private val mSceneViewModel: SceneViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getSceneModelFactory()).get(
            SceneViewModel::class.java
        )
    }
    /**
     * Same view model class but scoped to the activity, so it reads the family id, scene id and
     * scene details held for the whole activity.
     */
    private val mSceneActivityViewModel: SceneViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneModelFactory()).get(SceneViewModel::class.java)
    }
    /**
     * Activity scope keeps the entered name available after navigating to later creation steps.
     */
    private val mSceneCreateViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSceneCreateModelFactory()
        ).get(SceneCreateViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_scene_name

    /**
     * Order matters: initView assigns the lateinit toolbar fields that the later steps depend on,
     * and initObserve writes into the already bound name field.
     */
    override fun initData() {
        initView()
        initObserve()
        initClickEvent()
    }

    private fun initView() {
        view?.run {
            tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
            tvRightIcon = findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        }

        // Any other host activity keeps the layout's own title and button text.
        when (activity) {
            is SceneActivity -> {
                tvToolbarTitle.text = getString(R.string.key_family_scenes_name_update_nav_title)
                view!!.findViewById<TitleTextView>(R.id.tvSceneName).run{
                    setTitleText(getString(R.string.key_family_scenes_name_update_title))
                    setDesc01(getString(R.string.key_family_scenes_name_update_tip))
                }
                view!!.findViewById<Button>(R.id.btnNameSave).text = getString(R.string.key_common_save)
            }
            is SceneCreateActivity -> {
                tvToolbarTitle.text = getString(R.string.key_family_scenes_create_nav_title)
                view!!.findViewById<TitleTextView>(R.id.tvSceneName).run {
                    setTitleText(getString(R.string.key_family_scenes_name_create_title))
                    setDesc01(getString(R.string.key_family_scenes_name_update_tip))
                }
                view!!.findViewById<Button>(R.id.btnNameSave).text = getString(R.string.key_common_next)
                // Creation mode requests a random background each time this view is set up.
                mSceneCreateViewModel.requestRandomSceneBackground()
            }
            else -> {
            }
        }
        hidSoftInput(view?.findViewById<View>(R.id.llFragmentSceneName)!!)
    }

    /**
     * Update mode returns to the previous destination, while creation mode finishes the whole
     * activity.
     */
    private fun onNavigationClick(view: View?) = when (activity) {
        is SceneActivity -> {
            // 返回修改
            val navController = findNavController()
            navController.popBackStack()
        }
        is SceneCreateActivity -> activity?.finish()
        else -> {
        }
    }

    private fun initClickEvent() {
        view!!.findViewById<View>(R.id.btnNameSave).onClick {
            val etCommonItem = view!!.findViewById<CommonItem>(R.id.ciNameContent).etCommonItem
            val sceneName = etCommonItem?.text.toString().trim()
            // 校验
            when {
                TextUtils.isEmpty(sceneName) -> DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_family_scenes_name_update_error_empty),
                    getString(R.string.key_common_ok),
                    null,
                    false
                )
                // The limit counts bytes, not characters. For example, 25 ASCII letters pass.
                // Eight 3-byte characters (24 bytes) pass, but nine (27 bytes) fail.
                sceneName.toByteArray(StandardCharsets.UTF_8).size > 25 -> DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_family_scenes_name_update_error_toolong),
                    getString(R.string.key_common_ok),
                    null,
                    false
                )
                // In creation mode, if the activity has no scene details, the right side is null
                // and this branch cannot match.
                sceneName == mSceneActivityViewModel.currentSceneDetails?.scene?.sceneName ->
                    showTopToast(getString(R.string.key_family_scenes_name_update_error_nochange))
                activity is SceneActivity -> {
                    // The loader is closed by onSceneUpdateSuccess or by one of the error
                    // handlers.
                    showProgressLoading()
                    mSceneViewModel.requestUpdateScene(mSceneActivityViewModel.currentFamilyId,mSceneActivityViewModel.currentSceneId,sceneName,"")
                }
                activity is SceneCreateActivity -> {
                    // Setting this value also fires the onSceneNameChanged observer, which writes
                    // the trimmed name back into the field.
                    mSceneCreateViewModel.sceneNameMD.value = sceneName
                    val navController = findNavController()
                    navController.navigate(R.id.action_sceneNameFragmentCreate_to_conditionProductListFragment)
                }
            }
        }
    }

    private fun initObserve() {
        when (activity) {
            is SceneActivity -> {
                // Prefills the field only when scene details already exist; otherwise the field
                // keeps its layout default.
                mSceneActivityViewModel.currentSceneDetails?.run{
                    view!!.findViewById<CommonItem>(R.id.ciNameContent).etCommonItem?.setText(scene?.sceneName)
                }
                // 场景更新成功
                mSceneViewModel.sceneUpdateSuccessFinishMD.observe(viewLifecycleOwner) { success ->
                    onSceneUpdateSuccess(success)
                }
            }
            is SceneCreateActivity -> {
                // 更新场景名称
                mSceneCreateViewModel.sceneNameMD.observe(viewLifecycleOwner) { sceneName ->
                    onSceneNameChanged(sceneName)
                }
            }
        }
        // 全局错误监听
        initErrorObserver()
    }

    // 场景更新成功
    private fun onSceneUpdateSuccess(success: Boolean) {
        closeProgressLoading()
        // On false the loader is closed but the page stays open.
        if (success) {
            // 根据标记，移除观察者
            mSceneViewModel.sceneUpdateSuccessFinishMD.removeObservers(viewLifecycleOwner)
            // 关闭当前页
            val navController = findNavController()
            navController.popBackStack()
        }
    }

    // 场景名称有变化
    private fun onSceneNameChanged(sceneName: String?) {
        view!!.findViewById<CommonItem>(R.id.ciNameContent).etCommonItem?.setText(sceneName)
    }

    private fun initErrorObserver() {
        // Registered in both modes, but only requests made through mSceneViewModel feed these
        // LiveData.
        mSceneViewModel.isNetworkError().observe(viewLifecycleOwner) {
            onNetworkError(it)
        }
        mSceneViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner) { errorMessage ->
            onUpdateNetworkDataError(errorMessage)
        }
    }

    // 网络请求错误
    private fun onNetworkError(isError: Boolean) {
        closeProgressLoading()
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_common_error_network),
            getString(R.string.key_common_ok),
            null,
            false
        )
    }

    // 数据更新错误
    private fun onUpdateNetworkDataError(errorMessage: String) {
        closeProgressLoading()
        // An empty string means no error. The reset below sets this value, which calls this
        // handler again and returns here.
        if (TextUtils.isEmpty(errorMessage)) {
            // 数据正常，不用处理
            return
        }
        showTopToastError(errorMessage)
        // 置空，进行数据清洗
        mSceneViewModel.updateNetworkDataErrorMD.value = ""
    }
}
