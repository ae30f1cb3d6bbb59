/*
 * Shows the actions collected for a new scene and lets the user add, edit and delete them, then
 * submit the scene. It shares an activity-scoped SceneCreateViewModel with the rest of the
 * creation flow. A tap stores the chosen ActionInfo in that view model and navigates to an editor
 * picked by the skill identifier. LiveData observers redraw the list, open SceneActivity once a
 * created scene id arrives, and report network or server errors. initData must run initView first,
 * because later steps read the lateinit views and adapter it assigns.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.adapter.SceneActionInfoAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.utils.DialogUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 方案动作信息列表界面
 */
class ActionInfoListFragment : BaseFragment() {

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private lateinit var sceneActionInfoAdapter: SceneActionInfoAdapter

    /**
     * vm
     */
    private val mViewModel by lazy {
        // Scoped to the activity rather than the fragment, so this is the same instance
        // SceneCreateActivity and the other screens of the flow use, and values such as
        // currentActionInfo survive navigation between them.
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneCreateModelFactory())
            .get(SceneCreateViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_action_info_list
    }

    /**
     * Order matters: initObserver and initClickEvent both use sceneActionInfoAdapter, and
     * initClickEvent uses tvRightIcon, which are assigned only in initView.
     */
    override fun initData() {
        initView()
        initObserver()
        initClickEvent()
    }

    private fun initView() {
        // The toolbar fields are assigned only when view is non-null; initClickEvent later reads
        // tvRightIcon and depends on this block having run.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            tvToolbarTitle.text = getString(R.string.key_family_scenes_create_nav_title)
            tvRightIcon.setImageResource(R.mipmap.ic_common_add)
            tvRightIcon.visibility = View.VISIBLE

        }

        sceneActionInfoAdapter = SceneActionInfoAdapter(requireContext())
        val mLayoutManager = LinearLayoutManager(requireContext())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvActionInfoList).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvActionInfoList).adapter = sceneActionInfoAdapter
    }

    /**
     * Always returns true, so the back press is consumed here. The activity finishes only when the
     * user taps the right button of the confirm dialog; the left button leaves the screen open.
     */
    override fun onBackPressed(): Boolean {

        DialogUtils.showOkCancelDialog(
            requireContext(),
            getString(R.string.key_family_scenes_create_exit_tip),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    activity?.finish()
                }

                override fun leftButton() {
                }
            }
        )

        return true
    }

    /**
     * The selections held in the shared view model are reset before observing, so each sub-screen
     * starts with nothing chosen. actionInfoListMD is not cleared, so actions added earlier stay
     * in the list.
     */
    private fun initObserver() {
        mViewModel.apply {
            // 清除之前选择的数据
            currentActionProd = null
            currentActionSkill = null
            currentActionInfo = null
            currentScene = null
            currentMemberList.clear()

            // 动作列表
            actionInfoListMD.observe(viewLifecycleOwner, Observer {
                // 界面隐藏时不刷新
                if (isHidden) {
                    return@Observer
                }
                sceneActionInfoAdapter.setActionInfoList(it)
                // Example: an empty list hides the create button and shows the no-action text; a
                // list of one item shows the button and hides the text.
                if (it.size == 0) {
                    requireView().findViewById<Button>(R.id.btnSceneCreate).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvNothingAction).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.btnSceneCreate).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvNothingAction).visibility = View.GONE
                }
            })

            // 创建成功后跳转到方案界面
            createSuccessSceneIdMD.observe(viewLifecycleOwner, Observer {
                // A null scene id means no scene has been created yet, so nothing happens.
                if (it == null) {
                    return@Observer
                }
                if (isHidden) {
                    return@Observer
                }
                // The arguments are the family id, the new scene id and true. The creation
                // activity is then finished, so back from SceneActivity does not return to this
                // flow.
                SceneActivity.startActivity(
                    this@ActionInfoListFragment.requireContext(),
                    mViewModel.currentFamilyId,
                    it,
                    true
                )
                activity?.finish()
            })
            // 相关报错提示
            isNetworkError.observe(viewLifecycleOwner, Observer {
                if (isHidden) {
                    return@Observer
                }
                // Dismisses the loading indicator shown by the create button, since the request
                // has ended in an error.
                closeProgressLoading()
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_common_error_network),
                    getString(R.string.key_common_ok),
                    null,
                    false
                )
            })
            updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer {
                if (isHidden) {
                    return@Observer
                }
                closeProgressLoading()
                // An empty message means there is nothing to show, including the empty value this
                // observer writes back below.
                if (TextUtils.isEmpty(it)) {
                    return@Observer
                }
                showTopToastError(it)
                // The value is reset to empty so that the same message is not shown again when the
                // LiveData redelivers its last value to a new observer.
                updateNetworkDataErrorMD.value = ""
            })
        }
    }

    private fun initClickEvent() {

        // The add icon opens the product list, where a new action for the scene is chosen.
        tvRightIcon.onClick {
            findNavController().navigate(R.id.actionProductListFragment)
        }

        // gotoActionSkillList
        sceneActionInfoAdapter.setItemClickListener(object : SceneActionInfoAdapter.ItemClickListener {
            override fun onClick(actionInfo: ActionInfo) {
                // Skill identifiers with their own editor are routed directly: uniInform and
                // sosInform both go to message push, call goes to member selection, and sosSiren
                // goes to device selection. Any other identifier, or a null skill, falls through
                // to the generic skill list. Each path stores the action in the view model first
                // so the destination can read it.
                when (actionInfo.skill?.identifier) {
                    "uniInform" -> {
                        mViewModel.currentActionInfo = actionInfo
                        findNavController().navigate(R.id.skillMessagePushFragment)
                        return
                    }
                    "sosInform" -> {
                        mViewModel.currentActionInfo = actionInfo
                        findNavController().navigate(R.id.skillMessagePushFragment)
                        return
                    }
                    "call" -> {
                        mViewModel.currentActionInfo = actionInfo
                        findNavController().navigate(R.id.skillSelectMemberFragment)
                        return
                    }
                    "sosSiren" -> {
                        mViewModel.currentActionInfo = actionInfo
                        findNavController().navigate(R.id.skillSelectDeviceFragment)
                        return
                    }
                }
                mViewModel.currentActionInfo = actionInfo
                findNavController().navigate(R.id.actionSkillListFragment)
            }

            override fun onSlideDelete(actionInfo: ActionInfo) {
                // Removal goes through the view model only; no server request is made from this
                // screen.
                mViewModel.removeLocalActionInfo(actionInfo)
            }

        })

        // 创建方案
        requireView().findViewById<View>(R.id.btnSceneCreate).onClick {
            // The loading indicator stays up until an error observer closes it or a success
            // finishes the activity.
            showProgressLoading()
            mViewModel.requestCreateScene(mViewModel.currentFamilyId)
        }
    }
}
