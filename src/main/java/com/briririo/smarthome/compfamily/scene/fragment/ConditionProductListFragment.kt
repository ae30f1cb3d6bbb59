/*
 * Shows a two-column grid of products that can trigger a scene condition and routes the user
 * onward once the chosen product's skills arrive. initData wires the views, observers and click
 * handlers. It then reads the family id and scene origin from whichever host activity is present
 * and requests the product list through the create view model. Tapping Next stores the chosen
 * product in that view model and requests its skills. The skill-list observer then adds a manual
 * condition directly, opens the timer screen, or opens the skill list. In the scene detail host, a
 * manual condition is sent to the server, and the fragment pops back once the add succeeds.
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
import com.briririo.smarthome.business.skill.bean.Condition
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class ConditionProductListFragment : BaseFragment() {
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    private lateinit var mConditionProdAdapter: SceneSkillProductAdapter

    /**
     * Scoped to the activity, so the chosen product, skill and condition list outlive this
     * fragment and are shared with the later condition screens.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(
            requireActivity(), InjectorUtil.getSceneCreateModelFactory()
        ).get(SceneCreateViewModel::class.java)
    }

    /**
     * Also activity-scoped; it is read only when the host is SceneActivity, where it supplies the
     * family, the scene and the scene's existing conditions.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        ViewModelProvider(
            requireActivity(), InjectorUtil.getSceneModelFactory()
        ).get(SceneViewModel::class.java)
    }
    /**
     * Set in initData from the host's view model and reused by the Next click for the skill
     * request.
     */
    private var familyId = ""
    /**
     * Stays 0 when creating a new scene, or when the detail scene has no sceneFrom.
     */
    private var sceneFrom = 0

    override fun layoutId(): Int {
        return R.layout.fragment_condition_product_list
    }

    /**
     * initView must run before initClickEvent, because the click wiring uses the adapter created
     * there; observers are attached before the request so its result can close the loading
     * indicator.
     */
    override fun initData() {
        this.initView()
        this.initObserver()
        this.initClickEvent()
        // If the host is neither activity, both fields keep their initial values.
        if (activity is SceneActivity) {
            familyId = mDetailViewModel.currentFamilyId
            sceneFrom = (mDetailViewModel.sceneDetailMD.value)?.scene?.sceneFrom ?: 0
        } else if (activity is SceneCreateActivity) {
            familyId = mCreateViewModel.currentFamilyId
            sceneFrom = 0
        }

        showProgressLoading()
        mCreateViewModel.requestConditionProductList(familyId, sceneFrom)
    }

    private fun initView() {
        // The toolbar is set up only when the view exists, while the later requireView calls throw
        // when it does not.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            if (activity is SceneCreateActivity) {
                tvToolbarTitle.text =
                    getString(R.string.key_family_scenes_create_nav_title)
            } else if (activity is SceneActivity) {
                tvToolbarTitle.text =
                    getString(R.string.key_family_scenes_detail_edit_condition_tip)
            }
        }

        mConditionProdAdapter = SceneSkillProductAdapter(requireContext())
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        val space = resources.getDimension(R.dimen.dp_10).toInt()
        requireView().findViewById<RecyclerView>(R.id.rvConditionProdList)
            .addItemDecoration(GridHorizontalDecoration(space, 2))
        requireView().findViewById<RecyclerView>(R.id.rvConditionProdList).layoutManager =
            gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvConditionProdList).adapter =
            mConditionProdAdapter

        // Returning to this screen with a product already chosen restores its selection and shows
        // Next, which is otherwise revealed only by a tap.
        val currentConditionProd = mCreateViewModel.currentConditionProd
        if (currentConditionProd != null) {
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
            mConditionProdAdapter.setCurrentSkillProd(currentConditionProd)
        }
    }

    private fun initObserver() {
        // Every observer here returns early while the fragment is hidden, so shared view model
        // changes are ignored while this screen is not shown.
        mCreateViewModel.conditionProdListMD.observe(viewLifecycleOwner) { it ->
            if (isHidden) return@observe
            closeProgressLoading()
            // Once the scene already has at least one condition, products whose modelCode is
            // "FF0001" are filtered out; with no conditions yet, the list is shown unfiltered. For
            // example, three products with one "FF0001" show as two items when the create view
            // model's condition list is non-empty.
            var isHasConditionProd = false
            if (activity is SceneActivity) {
                isHasConditionProd = mDetailViewModel.currentSceneDetails?.conditionInfoList?.isEmpty() == false
            } else if (activity is SceneCreateActivity) {
                isHasConditionProd = !mCreateViewModel.conditionInfoList.isEmpty()
            }
            if (isHasConditionProd) {
                val list = mutableListOf<SkillProd>()
                it.forEach { prod ->
                    if ("FF0001" != prod.modelCode) {
                        list.add(prod)
                    }
                }
                mConditionProdAdapter.setSkillProdList(list)
            } else {
                mConditionProdAdapter.setSkillProdList(it)
            }
        }

        // Fires after requestConditionSkillList; a false value only closes the loading indicator.
        mCreateViewModel.isDispenseSkillMD.observe(viewLifecycleOwner) { it ->
            if (isHidden) return@observe
            closeProgressLoading()
            if (!it) return@observe
            val skillList = mCreateViewModel.conditionSkillListMD.value
            skillList?.let { list ->
                if (list.isNotEmpty()) {
                    // A single skill identified as "uniManual" becomes a condition at once, and a
                    // single "uniTimer" skill is stored and opens the timer screen. Any other
                    // single skill, or a list of two or more, opens the skill list. Each route
                    // uses the navigation id belonging to the host activity, and an empty or null
                    // list navigates nowhere.
                    if (list.size == 1) {
                        val skill = list[0]
                        if ("uniManual" == skill.identifier) {
                            addManualCondition(skill)
                        } else if ("uniTimer" == skill.identifier) {
                            mCreateViewModel.currentConditionSkill = skill
                            if (activity is SceneCreateActivity) {
                                findNavController().navigate(R.id.action_conditionProductListFragment_to_conditionSkillTimerFragment)
                            } else if (activity is SceneActivity) {
                                findNavController().navigate(R.id.action_sceneDetail_conditionProductListFragment_to_sceneDetail_conditionSkillTimerFragment)
                            }
                        } else {
                            if (activity is SceneCreateActivity) {
                                findNavController().navigate(R.id.conditionSkillListFragment)
                            } else if (activity is SceneActivity) {
                                findNavController().navigate(R.id.action_sceneDetail_conditionProductListFragment_to_sceneDetail_conditionSkillListFragment)
                            }
                        }
                    } else {
                        if (activity is SceneCreateActivity) {
                            findNavController().navigate(R.id.conditionSkillListFragment)
                        } else if (activity is SceneActivity) {
                            findNavController().navigate(R.id.action_sceneDetail_conditionProductListFragment_to_sceneDetail_conditionSkillListFragment)
                        }
                    }
                }
            }
            // The flag lives in the activity-scoped model and LiveData redelivers its latest value
            // to new observers, so it is cleared to keep navigation from firing again when this
            // fragment is shown again.
            mCreateViewModel.isDispenseSkillMD.value = false
        }

        mDetailViewModel.sceneConditionAddSuccessMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (!it) return@observe
            // This fires in practice after addManualCondition's request in the SceneActivity host;
            // the flag is then cleared so a later observer does not pop again.
            findNavController().popBackStack()
            mDetailViewModel.sceneConditionAddSuccessMD.postValue(false)
        }
        // 报错信息的展示
        initErrorObserver()
    }

    private fun initClickEvent() {
        mConditionProdAdapter.setItemSelectListener(object : SceneSkillProductAdapter.ItemSelectListener {
            // The adapter reports null when nothing is selected, which hides Next.
            override fun onItemClick(skillProd: SkillProd?) {
                requireView().findViewById<Button>(R.id.btnNext).visibility =
                    if (skillProd == null) View.GONE else View.VISIBLE
            }
        })

        requireView().findViewById<View>(R.id.btnNext).onClick {
            // The adapter's selection is copied into the view model at the moment of the click, so
            // the later screens read it from there.
            mCreateViewModel.currentConditionProd = mConditionProdAdapter.getCurrentSkillProd()
            val currentConditionProd = mCreateViewModel.currentConditionProd
            if (currentConditionProd != null) {
                showProgressLoading()
                mCreateViewModel.requestConditionSkillList(
                    familyId,
                    currentConditionProd.prodId!!,
                    sceneFrom,
                    currentConditionProd.devicePid
                )
            }
        }
    }

    /**
     * Builds a condition of type 2 for the current product and the manual skill, using the current
     * time in milliseconds as its id. In the create flow it is appended locally and the screen
     * jumps to the condition list. In the detail flow it is serialised to JSON and sent with
     * requestAddSceneCondition, and the result arrives through sceneConditionAddSuccessMD.
     */
    private fun addManualCondition(skill: Skill) {
        val condition = Condition()
        condition.conditionId = System.currentTimeMillis().toString()
        condition.type = 2
        condition.skillId = skill.skillId
        condition.prodId = mCreateViewModel.currentConditionProd?.prodId
        if (activity is SceneCreateActivity) {
            mCreateViewModel.currentConditionSkill = skill
            mCreateViewModel.addLocalConditionInfo(condition)
            findNavController().navigate(R.id.action_conditionProductListFragment_to_conditionInfoListFragment)
        } else if (activity is SceneActivity) {
            showProgressLoading()
            mDetailViewModel.requestAddSceneCondition(
                mDetailViewModel.currentFamilyId,
                mDetailViewModel.currentSceneId,
                GsonUtil.gson().toJson(condition),
                1
            )
        }
    }

    /**
     * Error sources from both view models are observed, because requests on this screen go through
     * both. Network failures show a modal dialog. Server messages show a top toast and are then
     * reset to an empty string, which the isEmpty check skips, so the same message is not shown
     * again when re-observed.
     */
    private fun initErrorObserver() {
        mCreateViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network), getString(R.string.key_common_ok), null, false)
        }
        // 服务器错误
        mCreateViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) return@observe
            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        }
        // 网络请求失败
        mDetailViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network), getString(R.string.key_common_ok), null, false)
        }
        // 服务器错误
        mDetailViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) return@observe
            showTopToastError(it)
            mDetailViewModel.updateNetworkDataErrorMD.value = ""
        }
    }

}
