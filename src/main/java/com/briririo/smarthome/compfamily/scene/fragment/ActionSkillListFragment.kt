/*
 * Lets the user pick one skill of a device product or of a scene as a scene action, inside either
 * the scene creation flow or the scene detail flow, chosen by the type of the host activity.
 * initData builds the views, registers observers and click handlers, reads the family id and
 * sceneFrom from the matching view model, then asks SceneCreateViewModel for the product's skill
 * list. That list comes back through isDispenseSkillMD, where skills already used are marked and
 * the list is narrowed by scene type before it reaches SceneSkillAdapter. Saving either edits
 * local actions in SceneCreateViewModel or sends add, update and delete requests through
 * SceneViewModel, whose success LiveData post EvSceneStatus events and navigate. Both view models
 * are activity-scoped, so currentActionProd, currentActionInfo, currentScene and
 * currentActionSkill are shared with the other fragments of the flow.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SceneSkillAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.business.skill.bean.Action
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.data.scene.SkillProd
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import kotlinx.android.synthetic.main.fragment_action_skill_list.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.ArrayList

class ActionSkillListFragment : BaseFragment() {
    /**
     * Scoped to the activity, so what earlier screens stored here (the chosen product, the action
     * being edited, a chosen scene) is visible to this fragment.
     */
    private val mCreateViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSceneCreateModelFactory()
        ).get(SceneCreateViewModel::class.java)
    }
    /**
     * Also scoped to the activity, and also read in the create flow: there currentSceneDetails is
     * normally null, and a null sceneFrom compares as "not 1", so the save path is taken.
     */
    private val mDetailViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSceneModelFactory()
        ).get(SceneViewModel::class.java)
    }
    /**
     * Filled in initData from the host's view model; it stays empty if the host is neither scene
     * activity.
     */
    private var familyId = ""
    private lateinit var mActionSkillAdapter: SceneSkillAdapter
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    /**
     * Product whose skills are requested; when an existing action is being edited, its product
     * replaces currentActionProd.
     */
    private var skillProd: SkillProd? = null
    /**
     * Skill of the action being edited; it preselects the adapter item and decides whether the
     * delete button appears.
     */
    private var currentSkill: Skill? = null
    /**
     * Always 0 in the create flow; in the detail flow it comes from the loaded scene and is passed
     * to the skill list request.
     */
    private var sceneFrom = 0

    override fun layoutId(): Int {
        return R.layout.fragment_action_skill_list
    }

    /**
     * initView must run before initClickEvent and before the adapter calls below, because it
     * creates the lateinit mActionSkillAdapter.
     */
    override fun initData() {
        initView()
        initObserver()
        initClickEvent()
        if (activity is SceneActivity) {
            familyId = mDetailViewModel.currentFamilyId
            sceneFrom = mDetailViewModel.sceneDetailMD.value?.scene?.sceneFrom ?: 0
        } else if (activity is SceneCreateActivity) {
            familyId = mCreateViewModel.currentFamilyId
            sceneFrom = 0
        }

        // When both values are set, the edited action's product wins, because it is assigned
        // second.
        if (mCreateViewModel.currentActionProd != null) {
            skillProd = mCreateViewModel.currentActionProd
        }

        if (mCreateViewModel.currentActionInfo != null) {
            skillProd = mCreateViewModel.currentActionInfo!!.product
        }

        // The request is only made when a product is known; otherwise the list stays empty.
        skillProd?.apply {
            mCreateViewModel.requestActionSkillList(
                familyId,
                prodId,
                sceneFrom,
                devicePid
            )
        }

        // Restores the selection when coming back to this screen with a skill already picked, and
        // sets the button label the same way onItemClick does.
        if (mCreateViewModel.currentActionSkill != null) {
            val skill = mCreateViewModel.currentActionSkill
            mActionSkillAdapter.setCurrentSkill(skill)
            // call, sosInform and sosSiren continue to their own setup screens, so the button
            // reads "next". Other skills are saved directly unless the scene has sceneFrom 1,
            // which continues to the switch screen.
            if (skill?.identifier == "call" || skill?.identifier == "sosInform" || skill?.identifier == "sosSiren") {
                btnNext.text = getString(R.string.key_common_next)
            } else {
                if (mDetailViewModel.currentSceneDetails?.scene?.sceneFrom != 1) {
                    btnNext.text = getString(R.string.key_common_save)
                } else {
                    btnNext.text = getString(R.string.key_common_next)
                }
            }
            btnNext.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // Toolbar views are looked up by id from the included toolbar, and the title depends on
        // which flow hosts the fragment.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            if (activity is SceneCreateActivity) {
                tvToolbarTitle.text = getString(R.string.key_family_scenes_create_nav_title)
            } else if (activity is SceneActivity) {
                tvToolbarTitle.text = getString(R.string.key_family_scenes_detail_edit_action_tip)
            }

        }

        // For model code "FFFF02" the toolbar shows the product name and the header shows the
        // chosen scene's name. For "FFFF03" the button is labelled "next". All other codes show
        // the product name in the header.
        mCreateViewModel.currentActionProd?.apply {
            if ("FFFF02" == modelCode) {
                tvToolbarTitle.text = prodName
            }
            if ("FFFF03" == modelCode) {
                btnNext.text = getString(R.string.key_common_next)
            }
            if ("FFFF02" == modelCode) {
                tvSceneActionProTitle.setTitleText(mCreateViewModel.currentScene?.sceneName ?: "")
            } else {
                tvSceneActionProTitle.setTitleText(prodName ?: "")
            }
        }

        // Runs after the product block, so when editing, the header title comes from the action's
        // product and the edited skill is remembered for preselection.
        mCreateViewModel.currentActionInfo?.apply {
            currentSkill = skill
            tvSceneActionProTitle.setTitleText(product?.prodName ?: "")
        }

        (rvActionSkillList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // currentSkill is passed in so the edited action's skill is already selected on the first
        // bind.
        mActionSkillAdapter = SceneSkillAdapter(requireContext(), currentSkill)
        // Two columns; the item decoration is given the same span count of 2 and a 10dp spacing.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        rvActionSkillList
            ?.addItemDecoration(
                GridHorizontalDecoration(
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    2
                )
            )
        rvActionSkillList.layoutManager = gridLayoutManager
        rvActionSkillList.adapter = mActionSkillAdapter
        // Only an edited action gets setCanCancel(false); new selections keep the adapter's
        // default.
        if (mCreateViewModel.currentActionInfo != null) {
            mActionSkillAdapter.setCanCancel(false)
        }
    }

    private fun initObserver() {
        // A true value means actionSkillListMD holds a fresh skill list. It is reset to false
        // after handling, so when the observer re-registers and LiveData replays the last value,
        // the list is not handled twice.
        mCreateViewModel.isDispenseSkillMD.observe(viewLifecycleOwner, {
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            if (it) {
                // Runs first so the adapter already has the added-skill identifiers when the list
                // is set.
                filterAddedActionList()
                mCreateViewModel.actionSkillListMD.value?.run {
                    // The delete button only appears when the edited action's skill is present in
                    // the fetched list.
                    if (currentSkill != null) {
                        this.forEach { skill ->
                            if (skill.identifier == currentSkill!!.identifier) {
                                mActionSkillAdapter.setCurrentSkill(currentSkill)
                                btnDelete.visibility = View.VISIBLE
                            }
                        }
                    }

                    // The scene type comes from the edited action's associationSceneType, or else
                    // from the scene chosen in currentScene. It is null for plain device actions.
                    val originSceneType = if (mCreateViewModel.currentActionInfo != null) {
                        mCreateViewModel.currentActionInfo!!.action?.associationSceneType
                    } else {
                        mCreateViewModel.currentScene?.sceneType
                    }
                    // Narrow the offered skills by the type of the associated scene
                    originSceneType?.let {
                        val sceneSkills: MutableList<Skill> = ArrayList()
                        // Example: with a fetched list of sceneEnable, sceneDisable and
                        // sceneExecute, type 0 shows the first two and type 1 shows only
                        // sceneExecute. Any other type, or a null type (handled below), shows the
                        // whole list.
                        when (originSceneType) {
                            0 -> {
                                forEach {
                                    if (it.identifier == "sceneEnable" || it.identifier == "sceneDisable") {
                                        sceneSkills.add(it)
                                    }
                                }
                                mActionSkillAdapter.setSkillList(sceneSkills)
                            }
                            1 -> {
                                forEach {
                                    if (it.identifier == "sceneExecute") {
                                        sceneSkills.add(it)
                                    }
                                }
                                mActionSkillAdapter.setSkillList(sceneSkills)
                            }
                            else -> {
                                mActionSkillAdapter.setSkillList(this)
                            }
                        }
                    } ?: kotlin.run {
                        mActionSkillAdapter.setSkillList(this)
                    }
                }
                mCreateViewModel.isDispenseSkillMD.value = false
            }
        })

        // Edit success posts EvSceneStatus with status 7, the edited action info and the scene id.
        // The flag is then posted back to false so the event is not posted again on replay.
        mDetailViewModel.sceneActionUpdateSuccessMD.observe(viewLifecycleOwner, {
            if (isHidden) return@observe
            closeProgressLoading()
            if (it) {
                EventBus.getDefault().post(EvSceneStatus().apply {
                    status = 7
                    actionInfo = mCreateViewModel.currentActionInfo
                    sceneId = mDetailViewModel.currentSceneId
                })
                mDetailViewModel.sceneActionUpdateSuccessMD.postValue(false)
            }

        })

        // Add success posts status 6 and returns to the scene detail screen, then clears the flag
        // the same way.
        mDetailViewModel.sceneActionAddSuccessMD.observe(viewLifecycleOwner, {
            if (isHidden) return@observe
            closeProgressLoading()
            if (it) {
                EventBus.getDefault().post(EvSceneStatus().apply {
                    status = 6
                    actionInfo = mCreateViewModel.currentActionInfo
                    sceneId = mDetailViewModel.currentSceneId
                })
                findNavController().navigate(R.id.action_sceneDetail_actionSkillListFragment_to_sceneDetailFragment)
                mDetailViewModel.sceneActionAddSuccessMD.postValue(false)
            }

        })

        // Delete success, requested from the confirm dialog below, just goes back one screen.
        mDetailViewModel.sceneConditionOrActionDeleteSuccessMD
            .observe(viewLifecycleOwner, {
                if (isHidden) return@observe
                closeProgressLoading()
                if (it) {
                    findNavController().popBackStack()
                    mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)
                }
            })
        initErrorObserver()
    }

    private fun initClickEvent() {
        // A null skill means nothing is selected now, so the button is hidden. Non-SOS skills in a
        // scene with sceneFrom other than 1 are saved on the spot when an existing action is being
        // edited. A new action instead shows the save button.
        mActionSkillAdapter.setItemSelectListener(object : SceneSkillAdapter.ItemSelectListener {
            override fun onItemClick(skill: Skill?) {
                if (skill != null) {
                    // SOS-style skills need further setup screens, so delete is hidden while one
                    // is chosen.
                    if (skill.identifier == "call" || skill.identifier == "sosInform" || skill.identifier == "sosSiren") {
                        btnNext.text = getString(R.string.key_common_next)
                        btnNext.visibility = View.VISIBLE
                        btnDelete.visibility = View.GONE
                    } else {
                        if (mDetailViewModel.currentSceneDetails?.scene?.sceneFrom != 1) {
                            btnNext.text = getString(R.string.key_common_save)
                            if (mCreateViewModel.currentActionInfo == null) {
                                btnNext.visibility = View.VISIBLE
                            } else {
                                saveActionSkill()
                            }
                        } else {
                            btnNext.text = getString(R.string.key_common_next)
                            btnNext.visibility = View.VISIBLE
                            btnDelete.visibility = View.GONE
                        }
                    }
                } else {
                    btnNext.visibility = View.GONE
                }
            }
        })

        btnNext.onClick {
            saveActionSkill()
        }

        // In the create flow the edited local action is removed right away and the screen closes;
        // nothing happens when no action is being edited. In the detail flow a confirm dialog asks
        // first.
        btnDelete.onClick {
            if (activity is SceneCreateActivity) {
                mCreateViewModel.currentActionInfo?.apply {
                    mCreateViewModel.removeLocalActionInfo(this)
                    findNavController().popBackStack()
                }
            } else if (activity is SceneActivity) {
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_family_scenes_products_skill_action_delete_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {

                        }

                        // Confirming sends a server delete for the edited action's id; the result
                        // arrives through sceneConditionOrActionDeleteSuccessMD.
                        override fun rightButton() {
                            if (mCreateViewModel.currentActionInfo != null) {
                                val action = mCreateViewModel.currentActionInfo!!.action
                                showProgressLoading()
                                mDetailViewModel.requestDeleteSceneAction(
                                    mDetailViewModel.currentFamilyId,
                                    mDetailViewModel.currentSceneId,
                                    action?.actionId!!
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Collects the skill identifiers that other actions on the same device already use, so the
     * adapter can mark them. The edited action's own skill is dropped so it stays selectable.
     * Example: actions on the device use on and off, and off is being edited, so the added list is
     * just on.
     */
    private fun filterAddedActionList() {
        val actionInfoList: MutableList<String> = ArrayList()
        // Existing actions come from the loaded scene details in the detail flow, or from the
        // local list in the create flow.
        var actionSkillListMD = when {
            activity is SceneActivity -> {
                mDetailViewModel.currentSceneDetails?.actionInfoList
            }
            activity is SceneCreateActivity -> {
                mCreateViewModel.actionInfoList
            }
            else -> {
                null
            }
        }
        var currentSkillProd = mCreateViewModel.currentActionProd
            ?: mCreateViewModel.currentActionInfo?.product

        actionSkillListMD?.run {
            this.forEach {
                // Only prodType 0 is compared, by devicePid against the action's associationId;
                // types 1 and 2 add nothing.
                when (currentSkillProd?.prodType) {
                    0 -> {
                        if (currentSkillProd!!.devicePid == it.action?.associationId) {
                            actionInfoList.add(it.skill?.identifier!!)
                        }
                    }
                    1 -> {

                    }
                    2 -> {

                    }
                }
            }
        }

        // MutableList.remove drops only the first match, so if two existing actions share the
        // edited skill, one identifier stays marked.
        mCreateViewModel.currentActionInfo?.skill?.identifier?.run {
            actionInfoList.remove(this)
        }

        mActionSkillAdapter.setAddedList(actionInfoList)
    }

    /**
     * Does nothing when no skill is selected. Otherwise it stores the selected skill in the shared
     * view model so the setup screens that follow can read it.
     */
    private fun saveActionSkill() {
        mActionSkillAdapter.getCurrentSkill()?.run {
            mCreateViewModel.currentActionSkill = this
            when {
                activity is SceneCreateActivity -> {
                    when {
                        // A scene chosen as the target becomes a type 1 action that references the
                        // scene id and type. It is added locally and the flow moves to the action
                        // list.
                        mCreateViewModel.currentScene != null -> {
                            val action = Action().apply {
                                // creatorId is set to the current time in milliseconds as a
                                // string.
                                creatorId = System.currentTimeMillis().toString()
                                type = 1
                                associationId = mCreateViewModel.currentScene!!.sceneId
                                associationSceneType =
                                    mCreateViewModel.currentScene!!.sceneType
                                mCreateViewModel.currentActionProd?.run {
                                    prodName = mCreateViewModel.currentScene?.sceneName
                                }
                            }
                            mCreateViewModel.addLocalActionInfo(action)
                            findNavController().navigate(R.id.action_actionSkillListFragment_to_actionInfoListFragment)
                        }
                        else -> {
                            // SOS-style skills leave for their setup screen before any action is
                            // stored, so that screen builds the action from currentActionSkill.
                            when (identifier) {
                                "call" -> {
                                    findNavController().navigate(R.id.action_actionSkillListFragment_to_skillSelectMemberFragment)
                                    return
                                }
                                "sosInform" -> {
                                    findNavController().navigate(R.id.action_actionSkillListFragment_to_skillMessagePushFragment)
                                    return
                                }
                                "sosSiren" -> {
                                    findNavController().navigate(R.id.action_actionSkillListFragment_to_skillSelectDeviceFragment)
                                    return
                                }
                            }
                            // A new device action is stored as type 0 tied to the device pid. When
                            // editing, only the local action's skill is replaced and the screen
                            // stays.
                            if (mCreateViewModel.currentActionInfo == null) {
                                val action = Action().apply {
                                    creatorId = System.currentTimeMillis().toString()
                                    type = 0
                                    associationId = mCreateViewModel.currentActionProd?.devicePid
                                }
                                mCreateViewModel.addLocalActionInfo(action)
                                findNavController().navigate(R.id.action_actionSkillListFragment_to_actionInfoListFragment)
                            } else {
                                mCreateViewModel.currentActionInfo?.skill = this
                            }
                        }
                    }
                }
                // In the detail flow every change is sent to the server, and navigation waits for
                // the success observers above.
                activity is SceneActivity -> {
                    // Scenes with sceneFrom 1 continue on the switch selection screen
                    if (mDetailViewModel.sceneDetailMD.value?.scene?.sceneFrom == 1) {
                        findNavController().navigate(R.id.action_sceneDetail_actionSkillListFragment_to_actionSkillSwitchFragment)
                        return
                    }
                    // Only sceneFrom 0 is handled here; any other value just leaves
                    // currentActionSkill set.
                    if (mDetailViewModel.sceneDetailMD.value?.scene?.sceneFrom == 0) {
                        when {
                            // A scene target is serialized to JSON with Gson and added through the
                            // scene API, with type and product id taken from currentActionProd.
                            mCreateViewModel.currentScene != null -> {
                                val action = Action().apply {
                                    creatorId = System.currentTimeMillis().toString()
                                    type = mCreateViewModel.currentActionProd?.prodType!!
                                    prodId = mCreateViewModel.currentActionProd?.prodId!!
                                    associationId = mCreateViewModel.currentScene!!.sceneId
                                    associationSceneType =
                                        mCreateViewModel.currentScene!!.sceneType
                                    skillId = this@run.skillId
                                }
                                showProgressLoading()
                                mDetailViewModel.requestAddSceneAction(
                                    mDetailViewModel.currentFamilyId,
                                    mDetailViewModel.currentSceneId,
                                    GsonUtil.gson().toJson(action)
                                )
                            }
                            else -> {
                                when (identifier) {
                                    "call" -> {
                                        findNavController().navigate(R.id.action_sceneDetail_actionSkillListFragment_to_sceneDetail_skillSelectMemberFragment)
                                        return
                                    }
                                    "sosInform" -> {
                                        findNavController().navigate(R.id.action_sceneDetail_actionSkillListFragment_to_sceneDetail_skillMessagePushFragment)
                                        return
                                    }
                                    "sosSiren" -> {
                                        findNavController().navigate(R.id.action_sceneDetail_actionSkillListFragment_to_sceneDetail_skillSelectDeviceFragment)
                                        return
                                    }
                                }
                                // A new action is built from the current product and skill and
                                // added. An edited action keeps its id, gets the new skillId and
                                // is sent as an update.
                                if (mCreateViewModel.currentActionInfo == null) {
                                    val action = Action().apply {
                                        type = mCreateViewModel.currentActionProd?.prodType!!
                                        prodId = mCreateViewModel.currentActionProd?.prodId!!
                                        associationId =
                                            mCreateViewModel.currentActionProd?.devicePid!!
                                        skillId =
                                            mCreateViewModel.currentActionSkill?.skillId
                                    }
                                    showProgressLoading()
                                    mDetailViewModel.requestAddSceneAction(
                                        mDetailViewModel.currentFamilyId,
                                        mDetailViewModel.currentSceneId,
                                        GsonUtil.gson().toJson(action)
                                    )
                                } else {
                                    val action = mCreateViewModel.currentActionInfo!!.action
                                    action?.apply {
                                        skillId = mCreateViewModel.currentActionSkill?.skillId
                                    }
                                    showProgressLoading()
                                    mDetailViewModel.requestUpdateSceneAction(
                                        mDetailViewModel.currentFamilyId,
                                        mDetailViewModel.currentSceneId,
                                        action?.actionId,
                                        GsonUtil.gson().toJson(action)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the shared currentScene keeps a scene chosen for this action from carrying over
     * into the next action that is added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCreateViewModel.currentScene = null
    }

    /**
     * Both view models make requests from this screen, so errors from each are shown. Network
     * errors open a dialog. A data error message is shown as a toast and then reset to "", so the
     * empty check skips it when the value is replayed.
     */
    private fun initErrorObserver() {
        mCreateViewModel.isNetworkError().observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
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
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) {
                return@Observer
            }
            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        })

        mDetailViewModel.isNetworkError().observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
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
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) {
                return@Observer
            }
            showTopToastError(it)
            mDetailViewModel.updateNetworkDataErrorMD.value = ""
        })
    }
}
