/*
 * Shows the skills of one product as a two-column grid so the user can pick the skill for a scene
 * condition, either while creating a scene or while editing an existing scene's details. Both view
 * models are scoped to the hosting activity, so the product, the condition being edited and the
 * skill list are read from shared state, not from arguments. initData picks the product, asks for
 * its skill list, then wires views, observers and clicks in that order. When the list arrives,
 * skills already used by other conditions on the same device are marked, and a non-null
 * currentConditionInfo switches the screen into edit mode. The chosen skill is then saved locally
 * in the create flow or sent as an add or update request in the detail flow.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SceneSkillAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.business.skill.bean.Condition
import com.briririo.smarthome.data.scene.ConditionInfo
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 场景 -> (产品)条件Skill列表
 *
 */
class ConditionSkillListFragment : BaseFragment() {
    /**
     * Passed to the skill list request; it stays 0 unless the host is SceneActivity and the loaded
     * scene detail carries a sceneFrom.
     */
    private var sceneFrom = 0//场景来源
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private lateinit var mConditionSkillAdapter: SceneSkillAdapter
    /**
     * Product whose skills are listed; currentSkill is only set when an existing condition is
     * edited and becomes the adapter's initial selection.
     */
    private var skillProd: SkillProd? = null
    private var currentSkill: Skill? = null
    /**
     * Obtained lazily from the activity's ViewModelProvider, so every fragment in the same
     * activity shares this instance and its current condition fields.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(
            requireActivity()
            , InjectorUtil.getSceneCreateModelFactory()
        ).get(SceneCreateViewModel::class.java)
    }

    /**
     * Also created under SceneCreateActivity, because initErrorObserver observes its error
     * LiveData whatever the host activity is.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        ViewModelProvider(
            requireActivity()
            , InjectorUtil.getSceneModelFactory()
        ).get(SceneViewModel::class.java)
    }
    /**
     * Stays empty if the host is neither scene activity, and that empty id is then sent with the
     * skill request.
     */
    private var familyId = ""

    override fun layoutId(): Int {
        return R.layout.fragment_condition_skill_list
    }

    override fun initData() {
        if (activity is SceneActivity) {
            //来着于详情界面
            familyId = mDetailViewModel.currentFamilyId
            sceneFrom = mDetailViewModel.sceneDetailMD.value?.scene?.sceneFrom ?: 0
        } else if (activity is SceneCreateActivity) {
            //来着于创建场景界面
            familyId = mCreateViewModel.currentFamilyId
            sceneFrom = 0//新建场景界面进入，默认为0
        }
        // currentConditionInfo is read second, so in edit mode its product replaces the one from
        // currentConditionProd.
        mCreateViewModel.currentConditionProd?.let {
            skillProd = it
        }
        mCreateViewModel.currentConditionInfo?.let {
            skillProd = it.product
            currentSkill = it.skill
        }
        // The product title is set only when prodName is non-null; otherwise the layout's default
        // text remains.
        skillProd?.let {
            it.prodName?.let {
                requireView().findViewById<TitleTextView>(R.id.tvSceneConditionProTitle).setTitleText(
                    it
                )
            }
        }
        // Nothing is requested when no product is known, and then the loading indicator is never
        // shown. A null prodId is sent as an empty string.
        skillProd?.let {
            showProgressLoading()
            //请求Skill列表
            mCreateViewModel.requestConditionSkillList(
                familyId,
                it.prodId ?: "",
                sceneFrom,
                it.devicePid
            )
        }
        // initView must run before initClickEvent because it creates the lateinit adapter that
        // initClickEvent attaches listeners to. The request above may finish first, but the
        // observer still gets the latest isDispenseSkillMD value once it is registered.
        initView()
        initObserver()
        initClickEvent()
    }

    private fun initView() {
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // Back only pops this fragment, so the chosen skill is not saved.
            tbCommonToolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            if (activity is SceneCreateActivity) {
                //来着于创建场景界面
                tvToolbarTitle.text = getString(R.string.key_family_scenes_create_nav_title)
            } else if (activity is SceneActivity) {
                //来着于详情编辑界面
                tvToolbarTitle.text =
                    getString(R.string.key_family_scenes_detail_edit_condition_tip)
            }
        }
        mConditionSkillAdapter = SceneSkillAdapter(requireContext(), currentSkill)
        // The span count of 2 matches the column count given to GridHorizontalDecoration below,
        // with a dp_10 gap.
        val layoutManager = GridLayoutManager(requireContext(), 2,)
        requireView().findViewById<RecyclerView>(R.id.rvConditionSkillList).addItemDecoration(
            GridHorizontalDecoration(
                resources.getDimension(R.dimen.dp_10).toInt(),
                2
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvConditionSkillList).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvConditionSkillList).adapter =
            mConditionSkillAdapter

        // In edit mode the adapter is told a selection cannot be cleared, so clicks always leave a
        // skill to save.
        if (null != mCreateViewModel.currentConditionInfo) {
            //编辑时禁止改变状态
            mConditionSkillAdapter.setCanCancel(false)
        }
    }

    private fun initObserver() {
        // isDispenseSkillMD works as a one-shot flag. It is set back to false after use, so a
        // recreated view does not rebuild the list from a stale true. Updates that arrive while
        // the fragment is hidden are ignored.
        mCreateViewModel.isDispenseSkillMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            if (it) {
                // The added-skill filter is handed to the adapter before the list, so the first
                // render already marks used skills.
                filterAddedConditionList()
                mCreateViewModel.conditionSkillListMD.value?.let { skillList ->
                    mConditionSkillAdapter.setSkillList(skillList)
                    if (null != mCreateViewModel.currentConditionInfo) {
                        val identifier = mCreateViewModel.currentConditionInfo?.skill?.identifier
                        // 选中与正在编辑条件相同的skill
                        for (skill in skillList) {
                            if (identifier == skill.identifier) {
                                mConditionSkillAdapter.setCurrentSkill(skill)
                                requireView().findViewById<Button>(R.id.btnDelete).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
                mCreateViewModel.isDispenseSkillMD.value = false
            }
        })
        // These add, update and delete results exist only in the detail flow, so they are observed
        // only under SceneActivity.
        if (activity is SceneActivity) {
            //添加条件成功,发送消息给详情界面刷新
            mDetailViewModel.sceneConditionAddSuccessMD.observe(viewLifecycleOwner, Observer {
                closeProgressLoading()
                if (it) {
                    val evSceneStatus = EvSceneStatus()
                    // Status 3 marks an added condition here and status 4 an updated one below,
                    // and each event carries the scene id and the current condition info.
                    evSceneStatus.status = 3
                    evSceneStatus.conditionInfo = mCreateViewModel.currentConditionInfo
                    evSceneStatus.sceneId = mDetailViewModel.currentSceneId
                    EventBus.getDefault().post(evSceneStatus)
                    findNavController().navigate(R.id.action_sceneDetail_conditionSkillListFragment_to_sceneDetailFragment)
                    //重置
                    mDetailViewModel.sceneConditionAddSuccessMD.postValue(false)
                }
            })
            //编辑条件成功,发送消息给详情界面刷新
            mDetailViewModel.sceneConditionUpdateSuccessMD.observe(viewLifecycleOwner, Observer {
                // A successful update posts the event but stays on this screen, unlike the add
                // path.
                closeProgressLoading()
                if (it) {
                    val evSceneStatus = EvSceneStatus()
                    evSceneStatus.status = 4
                    evSceneStatus.conditionInfo = mCreateViewModel.currentConditionInfo
                    evSceneStatus.sceneId = mDetailViewModel.currentSceneId
                    EventBus.getDefault().post(evSceneStatus)
                    //重置
                    mDetailViewModel.sceneConditionUpdateSuccessMD.postValue(false)
                }
            })
            mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.observe(viewLifecycleOwner, Observer {
                closeProgressLoading()
                if (it) {
                    // After a server-side delete, the fragment pops back instead of navigating to
                    // a fixed destination.
                    findNavController().popBackStack()
                    //重置
                    mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)

                }
            })
        }
        initErrorObserver()
    }

    private fun initClickEvent() {
        // In edit mode every item click saves at once. When adding, a click only shows Next for a
        // selected skill, or hides it when the adapter reports null.
        mConditionSkillAdapter.setItemSelectListener(object : SceneSkillAdapter.ItemSelectListener {
            override fun onItemClick(skill: Skill?) {
                if (null != mCreateViewModel.currentConditionInfo) {
                    saveConditionSkill()
                } else {
                    skill?.let {
                        requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                    } ?: kotlin.run {
                        requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                    }
                }
            }
        })
        requireView().findViewById<View>(R.id.btnNext).onClick {
            saveConditionSkill()
        }
        requireView().findViewById<View>(R.id.btnDelete).onClick {
            // In the create flow the condition is removed from the local list straight away with
            // no dialog. In the detail flow a confirm dialog comes first and the delete goes to
            // the server.
            if (activity is SceneCreateActivity) {
                mCreateViewModel.currentConditionInfo?.let {
                    //删除本地条件
                    mCreateViewModel.removeLocalConditionInfo(it)
                    findNavController()
                        .popBackStack()
                }
            } else if (activity is SceneActivity) {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_family_scenes_products_skill_condition_delete_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        // Cancel only closes the dialog, and nothing is changed.
                        override fun leftButton() {

                        }

                        override fun rightButton() {
                            mCreateViewModel.currentConditionInfo?.let {
                                val condition = it.condition
                                showProgressLoading()
                                // The !! throws if the edited condition info has no condition or
                                // no conditionId.
                                mDetailViewModel.requestDeleteSceneCondition(
                                    mDetailViewModel.currentFamilyId,
                                    mDetailViewModel.currentSceneId,
                                    condition?.conditionId!!
                                )
                            }
                        }

                    }
                )
            }
        }
    }

    /**
     * 过滤已添加的条件skill列表
     */
    private fun filterAddedConditionList() {
        // Collects identifiers of skills already used by conditions on the same device so the
        // adapter can mark them. Example: conditions on devicePid "A" use skills x and y; editing
        // the x condition leaves addedList as [y], so x stays selectable.
        val addedList = ArrayList<String>()
        var conditionList: List<ConditionInfo>? = null
        // The source of existing conditions depends on the host: the loaded scene details in
        // SceneActivity, or the locally built list in SceneCreateActivity.
        if (activity is SceneActivity) {
            mDetailViewModel.currentSceneDetails?.conditionInfoList?.let {
                conditionList = it
            }
        } else if (activity is SceneCreateActivity) {
            mCreateViewModel.conditionInfoList?.let {
                conditionList = it
            }
        }
        var skillProd: SkillProd? = null
        // Here currentConditionProd takes priority over currentConditionInfo's product, the
        // reverse of the order in initData.
        if (null != mCreateViewModel.currentConditionProd) {
            skillProd = mCreateViewModel.currentConditionProd
        } else if (null != mCreateViewModel.currentConditionInfo) {
            skillProd = mCreateViewModel.currentConditionInfo!!.product
        }
        //收集同一设备已添加的条件skill
        conditionList?.let { list ->
            list.forEach {
                // Matching happens only for products with prodType 0, by comparing the product's
                // devicePid with each condition's associationId.
                if (skillProd?.prodType == 0 && skillProd?.devicePid == it.condition?.associationId) {
                    // The !! throws if a matching condition has no skill identifier.
                    addedList.add(it.skill?.identifier!!)
                }
            }
        }
        //移除当前正在编辑的条件
        if (null != mCreateViewModel.currentConditionInfo) {
            mCreateViewModel.currentConditionInfo?.skill?.identifier?.let {
                // remove drops only the first occurrence, so if two conditions share the edited
                // identifier, one copy stays marked.
                addedList.remove(it)
            }
        }
        mConditionSkillAdapter.setAddedList(addedList)
    }

    /**
     * 保存产品条件，如果是创建场景，进行本地保存，如果是编辑界面则在这个地方请求
     */
    private fun saveConditionSkill() {
        // Does nothing when the adapter has no selected skill.
        val skill = mConditionSkillAdapter.getCurrentSkill()
        skill?.let {
            // Stored in the shared view model so the detail add request below, and other users of
            // that view model, can read the chosen skill.
            mCreateViewModel.currentConditionSkill = it
            if (activity is SceneCreateActivity) {
                //新建场景界面
                val condition = Condition()
                condition.apply {
                    // In the create flow, the current time in milliseconds serves as a local
                    // conditionId and type is fixed to 0.
                    conditionId = System.currentTimeMillis().toString()
                    type = 0
                }
                // A new condition takes the product's devicePid as associationId, is added locally
                // and moves on to the condition info list. An edit only replaces the skill on the
                // existing condition info and stays here.
                if (null == mCreateViewModel.currentConditionInfo) {
                    //新增
                    condition.apply {
                        associationId = mCreateViewModel.currentConditionProd?.devicePid
                    }
                    mCreateViewModel.addLocalConditionInfo(condition)
                    findNavController().navigate(R.id.action_conditionSkillListFragment_to_conditionInfoListFragment)
                } else {
                    //编辑
                    mCreateViewModel.currentConditionInfo?.skill = it
                }
            } else if (activity is SceneActivity) {
                //详情界面
                if (null == mCreateViewModel.currentConditionInfo) {
                    // Adding from the detail screen needs currentConditionProd; the !! throws if
                    // it is null. The condition is sent as Gson JSON, and the success observer
                    // above finishes the flow.
                    val condition = Condition()
                    condition.prodId = mCreateViewModel.currentConditionProd!!.prodId
                    condition.type = mCreateViewModel.currentConditionProd!!.prodType
                    condition.associationId = mCreateViewModel.currentConditionProd?.devicePid
                    condition.skillId = mCreateViewModel.currentConditionSkill?.skillId
                    showProgressLoading()
                    mDetailViewModel.requestAddSceneCondition(
                        mDetailViewModel.currentFamilyId,
                        mDetailViewModel.currentSceneId,
                        GsonUtil.gson().toJson(condition),
                        0
                    )
                } else {
                    // The existing Condition object gets the new skillId in place before
                    // serialisation, so the shared condition info already holds the change when
                    // the update event is posted.
                    mCreateViewModel.currentConditionInfo?.let {
                        val condition = it.condition
                        condition?.let {
                            it.skillId = mCreateViewModel.currentConditionSkill?.skillId
                        }
                        showProgressLoading()
                        mDetailViewModel.requestUpdateSceneCondition(
                            mDetailViewModel.currentFamilyId,
                            mDetailViewModel.currentSceneId,
                            condition?.conditionId,
                            GsonUtil.gson().toJson(condition)
                        )
                    }
                }
            }
        }
    }

    private fun initErrorObserver() {
        // Both view models' network errors are observed, because requests go through either one.
        // Each error closes the loading indicator and shows a blocking OK dialog.
        mCreateViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        })
        mCreateViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            // An empty message is skipped without clearing. A non-empty one is shown once and then
            // set to "", so the observer's next call stops here.
            if (TextUtils.isEmpty(it)) {
                return@Observer
            }
            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        })
        mDetailViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        })
        mDetailViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) {
                return@Observer
            }
            showTopToastError(it)
            mDetailViewModel.updateNetworkDataErrorMD.value = ""
        })
    }
}
