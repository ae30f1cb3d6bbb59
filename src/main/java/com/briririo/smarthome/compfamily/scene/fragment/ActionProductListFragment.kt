/*
 * Shows a two-column grid of products that can serve as scene actions, and sends the user on to a
 * skill, member or scene picker for the product they choose. It works inside either the scene
 * creation activity or the scene detail activity, and the host activity decides the family id,
 * sceneFrom, toolbar title and navigation actions. initData sets up views, then observers, then
 * clicks, and only then requests the product list, so the adapter and observers exist before data
 * arrives. Both view models are scoped to the host activity, so the chosen product and skill are
 * shared with the fragments that follow.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SceneSkillProductAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.utils.DialogUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 场景产品列表界面（执行动作时使用）
 */
class ActionProductListFragment : BaseFragment() {
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private lateinit var mActionProdAdapter: SceneSkillProductAdapter
    /**
     * Created on first use and scoped to the activity, so currentActionProd, currentActionSkill
     * and currentMemberList are the same objects the later pickers read.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneCreateModelFactory())[SceneCreateViewModel::class.java]
    }
    /**
     * Read only when hosted by SceneActivity, to take the family and scene origin of the scene
     * being edited.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneModelFactory())[SceneViewModel::class.java]
    }
    /**
     * familyId and sceneFrom are set once in initData and reused for both the product request and
     * the skill request.
     */
    private var familyId: String = ""
    private var sceneFrom: Int = 0
    override fun layoutId(): Int = R.layout.fragment_action_product_list
    override fun initData() {
        initView()
        initObserver()
        initClickEvent()
        if (activity is SceneActivity) {
            familyId = mDetailViewModel.currentFamilyId
            // If the detail view model has no scene loaded yet, sceneFrom falls back to 0, the
            // same value used for a new scene.
            sceneFrom = mDetailViewModel.sceneDetailMD.value?.scene?.sceneFrom ?: 0
        } else if (activity is SceneCreateActivity) {
            familyId = mCreateViewModel.currentFamilyId
            sceneFrom = 0
        }
        // Whichever arrives first closes this loading indicator: the product list, a network error
        // or a data error.
        showProgressLoading()
        mCreateViewModel.requestActionProductList(familyId, sceneFrom)
    }

    private fun initView() {
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            // Under any other host activity the title is left as the layout sets it.
            if (activity is SceneCreateActivity) {
                tvToolbarTitle.text = getString(R.string.key_family_scenes_create_nav_title)
            } else if (activity is SceneActivity) {
                tvToolbarTitle.text = getString(R.string.key_family_scenes_detail_edit_action_tip)
            }

        }

        mActionProdAdapter = SceneSkillProductAdapter(requireContext())
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvActionProdList).addItemDecoration(
            GridHorizontalDecoration(
                resources.getDimension(R.dimen.dp_10).toInt(), 2
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvActionProdList).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvActionProdList).adapter = mActionProdAdapter
        // When the user comes back to this fragment with a product already chosen, the adapter
        // marks it again and Next is shown, so the selection survives back navigation.
        mCreateViewModel.currentActionProd?.let {
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
            mActionProdAdapter.setCurrentSkillProd(it)
        }
    }

    private fun initObserver() {
        mCreateViewModel.apply {
            // Clearing the skill and members here keeps choices made for an earlier product from
            // carrying over to the next one.
            currentActionSkill = null
            currentMemberList.clear()
            actionProdListMD.observe(viewLifecycleOwner,
                {
                    // Updates that arrive while the fragment is hidden are dropped, so they
                    // neither close the loader nor render here.
                    if (isHidden) return@observe
                    closeProgressLoading()
                    mActionProdAdapter.setSkillProdList(it)
                })
            isDispenseSkillMD.observe(viewLifecycleOwner,
                { isDispense ->
                    if (isHidden) return@observe
                    // With exactly one skill whose identifier is "uniInform", the flow goes
                    // straight to member selection. Any other single skill, or several skills,
                    // goes to the skill list. For example, 3 skills lead to the skill list. A null
                    // or empty list navigates nowhere, but the flag is still reset.
                    if (isDispense) {
                        closeProgressLoading()
                        val actionList = actionSkillListMD.value
                        if (!actionList.isNullOrEmpty()) {
                            if (actionList?.size == 1) {
                                val skill = actionList[0]
                                currentActionSkill = skill
                                if ("uniInform" == skill.identifier) {//发送消息通知
                                    if (activity is SceneCreateActivity) {
                                        findNavController().navigate(R.id.action_actionProductListFragment_to_skillSelectMemberFragment)
                                    } else if (activity is SceneActivity) {
                                        findNavController().navigate(R.id.action_sceneDetail_actionProductListFragment_to_sceneDetail_skillSelectMemberFragment)
                                    }
                                } else {
                                    if (activity is SceneCreateActivity) {
                                        findNavController().navigate(R.id.action_actionProductListFragment_to_actionSkillListFragment)
                                    } else if (activity is SceneActivity) {
                                        findNavController().navigate(R.id.action_sceneDetail_actionProductListFragment_to_sceneDetail_actionSkillListFragment)
                                    }
                                }
                            } else {
                                if (activity is SceneCreateActivity) {
                                    findNavController().navigate(R.id.action_actionProductListFragment_to_actionSkillListFragment)
                                } else if (activity is SceneActivity) {
                                    findNavController().navigate(R.id.action_sceneDetail_actionProductListFragment_to_sceneDetail_actionSkillListFragment)
                                }
                            }

                        }
                        // LiveData hands its last value to an observer when the fragment comes
                        // back. Resetting to false keeps a stale true from navigating a second
                        // time.
                        isDispenseSkillMD.value = false//状态还原
                    }
                })
            isNetworkError.observe(viewLifecycleOwner,
                {
                    if (isHidden) return@observe
                    closeProgressLoading()
                    DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network),
                        getString(R.string.key_common_ok), null, false)
                })
            updateNetworkDataErrorMD.observe(viewLifecycleOwner,
                {
                    if (isHidden) return@observe
                    closeProgressLoading()
                    // The message is cleared after it is shown, so a redelivered value only closes
                    // the loader and shows no second toast.
                    if (TextUtils.isEmpty(it)) return@observe
                    showTopToastError(it)
                    updateNetworkDataErrorMD.value = ""
                })
        }
    }

    private fun initClickEvent() {
        // Next is visible only while the adapter reports a selected product; a null product hides
        // it.
        mActionProdAdapter.setItemSelectListener(object : SceneSkillProductAdapter.ItemSelectListener {
            override fun onItemClick(skillProd: SkillProd?) {
                skillProd?.let {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                } ?: run {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                }
            }
        })
        requireView().findViewById<View>(R.id.btnNext).onClick {
            val currentSkillProd = mActionProdAdapter.getCurrentSkillProd()
            // The product is stored before branching so that the next fragments, and initView on
            // return, can read it. A null selection stores null and does nothing else.
            mCreateViewModel.currentActionProd = currentSkillProd
            currentSkillProd?.let {
                // This product type skips the skill request and goes straight to scene selection.
                if (it.modelCode == "FFFF02") {//联动子系统
                    if (activity is SceneCreateActivity) {
                        findNavController().navigate(R.id.action_actionProductListFragment_to_skillSelectSceneFragment)
                    } else if (activity is SceneActivity) {
                        findNavController().navigate(R.id.sceneDetail_skillSelectSceneFragment)
                    }
                } else {
                    showProgressLoading()
                    // The reply arrives through actionSkillListMD and isDispenseSkillMD, whose
                    // observer above closes the loader and chooses where to go next.
                    mCreateViewModel.requestActionSkillList(familyId, it.prodId, sceneFrom, it.devicePid)
                }
            }
        }
    }
}
