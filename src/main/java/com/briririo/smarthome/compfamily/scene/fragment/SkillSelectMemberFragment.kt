/*
 * A screen for picking family members as the targets of a scene action skill, used both in scene
 * creation and in scene-detail editing. initData wires views, observers and clicks, then requests
 * the family member list; its observer keeps members whose state is 1 and passes them, along with
 * the pre-selected uids, to the adapter. Shared state sits in two activity-scoped ViewModels:
 * SceneCreateViewModel holds the current action, skill, product and chosen members, while
 * SceneViewModel holds family and scene ids and the add, update and delete results. For "call"
 * skills the chosen uids are joined with commas into CallSkillData JSON on the action, which is
 * kept locally in creation or sent to the server in detail editing.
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
import com.briririo.smarthome.compfamily.scene.adapter.SelectMemberAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.compfamily.scene.data.CallSkillData
import com.briririo.smarthome.compfamily.scene.data.PushData
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.business.skill.bean.Action
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class SkillSelectMemberFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the same instance and its current action, skill and member
     * state are shared with the other fragments of that activity.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(
                this,
                InjectorUtil.getSceneCreateModelFactory()
            ).get(SceneCreateViewModel::class.java)
        }
    }
    /**
     * Also activity-scoped; supplies family and scene ids and the LiveData results of add, update
     * and delete requests made in the detail flow.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(
                this,
                InjectorUtil.getSceneModelFactory()
            ).get(SceneViewModel::class.java)
        }
    }

    /**
     * Set in initData from whichever ViewModel matches the host activity; if the host is neither
     * activity it keeps its initial value when the member list is requested.
     */
    private var familyId = ""

    /** 初始已经存在的成员uid字符串列表 */
    private var mCurrentMemberUidArray: ArrayList<String> = arrayListOf()

    /**
     * Looked up in initView; being lateinit, any use before initView runs throws.
     */
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    /**
     * Created in initView and given its listener in initClickEvent, so initData must call initView
     * first.
     */
    private lateinit var mMemberAdapter: SelectMemberAdapter

    override fun layoutId(): Int = R.layout.fragment_skill_select_member

    override fun initData() {
        initView()
        initObserver()
        initClickEvent()

        if (mCreateViewModel.currentActionInfo != null) {
            ViseLog.i("currentActionInfo:prodName:" + mCreateViewModel.currentActionInfo?.product?.prodName)
        }

        if (mCreateViewModel.currentActionProd != null) {
            ViseLog.i("currentActionProd:prodName:" + mCreateViewModel.currentActionProd?.prodName)
        }

        if (mCreateViewModel.currentActionSkill != null) {
            ViseLog.i("currentActionSkill:prodName:" + mCreateViewModel.currentActionSkill?.name)
            // The view must already exist and contain this id here, or the !! throws a
            // NullPointerException.
            view?.findViewById<TitleTextView>(R.id.tvPushSelectMemberTitle)!!
                .setTitleText(mCreateViewModel.currentActionSkill?.name!!)
            // A "call" skill also gets a description line under the title.
            if (mCreateViewModel.currentActionSkill?.identifier == "call") {
                view?.findViewById<TitleTextView>(R.id.tvPushSelectMemberTitle)!!
                    .setDesc01(getString(R.string.key_family_scenes_products_skill_action_talk_desc_tip))
            } else if (mCreateViewModel.currentActionSkill?.identifier == "FFFF01") {
                view?.findViewById<TitleTextView>(R.id.tvPushSelectMemberTitle)!!
                    .setTitleText(mCreateViewModel.currentActionSkill?.name!!)
            }
        }

        // 家庭id获取
        if (activity is SceneActivity) {
            // The detail flow keeps the family id in SceneViewModel, the creation flow in
            // SceneCreateViewModel.
            familyId = mDetailViewModel.currentFamilyId
        } else if (activity is SceneCreateActivity) {
            familyId = mCreateViewModel.currentFamilyId
        }

        // The loading indicator is closed by the member-list observer or by one of the error
        // observers.
        showProgressLoading()
        mCreateViewModel.requestFamilyMemberList(familyId)
    }

    private fun initView() {
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // The back arrow only pops the navigation stack, so any selection not yet saved with
            // Next is dropped.
            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // 页面标题
            if (activity is SceneCreateActivity) {
                tvToolbarTitle.text =
                    getString(R.string.key_family_scenes_create_nav_title)
            } else if (activity is SceneActivity) {
                tvToolbarTitle.text =
                    getString(R.string.key_family_scenes_detail_edit_action_tip)
            }
        }

        mMemberAdapter = SelectMemberAdapter(requireContext())
        // Two-column grid; the decoration gets the dp_10 dimension truncated to whole pixels plus
        // a column count of 2 that matches the span count.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        view?.findViewById<RecyclerView>(R.id.rvSelectMemberList)!!.addItemDecoration(
            GridHorizontalDecoration(
                resources.getDimension(R.dimen.dp_10).toInt(), 2
            )
        )
        view?.findViewById<RecyclerView>(R.id.rvSelectMemberList)!!.layoutManager =
            gridLayoutManager
        view?.findViewById<RecyclerView>(R.id.rvSelectMemberList)!!.adapter = mMemberAdapter

        // When an existing action is being edited, its stored skill JSON is parsed with the class
        // that matches the skill identifier to recover the uids chosen before.
        if (mCreateViewModel.currentActionInfo != null) {
            if ("uniInform" == mCreateViewModel.currentActionInfo?.skill?.identifier) {
                val gsonStr = GsonUtil.gson().fromJson(
                    mCreateViewModel.currentActionInfo!!.action?.skill,
                    PushData::class.java
                )
                // A null parse result or null uid yields an empty list, leaving the buttons as the
                // layout defines them.
                mCurrentMemberUidArray = uidStr2UidList(gsonStr?.uid)

                view?.findViewById<Button>(R.id.btnNext)!!
                    .text = getString(R.string.key_common_next)

                // For "uniInform" with members already set, Next is shown and Delete hidden.
                if (mCurrentMemberUidArray.size > 0) {
                    view?.findViewById<Button>(R.id.btnDelete)!!.visibility = View.GONE
                    view?.findViewById<Button>(R.id.btnNext)!!.visibility = View.VISIBLE
                }
            } else if ("call" == mCreateViewModel.currentActionInfo?.skill?.identifier) {
                val gsonStr = GsonUtil.gson().fromJson(
                    mCreateViewModel.currentActionInfo!!.action?.skill,
                    CallSkillData::class.java
                )

                mCurrentMemberUidArray = uidStr2UidList(gsonStr?.uid)
                view?.findViewById<Button>(R.id.btnNext)!!
                    .text = getString(R.string.key_common_save)

                // For "call" with members already set, Delete is shown and Next hidden; changing
                // the selection makes the item listener bring Next back.
                if (mCurrentMemberUidArray.size > 0) {
                    view?.findViewById<Button>(R.id.btnDelete)!!.visibility = View.VISIBLE
                    view?.findViewById<Button>(R.id.btnNext)!!.visibility = View.GONE
                }

            }
        }

        // Runs after the action-info branch, so a newly picked skill decides the Next label when
        // both are set: "uniInform" gets Next, "call" gets Save.
        if (null != mCreateViewModel.currentActionSkill) {
            if ("uniInform" == mCreateViewModel.currentActionSkill?.identifier) {
                view?.findViewById<Button>(R.id.btnNext)!!
                    .text = getString(R.string.key_common_next)
            } else if ("call" == mCreateViewModel.currentActionSkill?.identifier) {
                // 语音通话-显示
                view?.findViewById<Button>(R.id.btnNext)!!
                    .text = getString(R.string.key_common_save)
            }
        }

        // 存储在viewModel里面的用户列表依然要显示
        if (mCreateViewModel.currentMemberList.size > 0) {
            // A selection saved by an earlier Next replaces the uids parsed from JSON; members
            // with a null userId are skipped, e.g. [A(userId u1), B(null)] gives ["u1"].
            mCurrentMemberUidArray.clear()
            for (item in mCreateViewModel.currentMemberList) {
                // 读取已经配置的用户 UID
                mCurrentMemberUidArray.add(item.userId ?: continue)
            }
        }
    }


    private fun initObserver() {
        mCreateViewModel.familyMemberListMD.observe(viewLifecycleOwner, Observer {
            // Emissions arriving while the fragment is hidden are ignored, which also leaves the
            // loading indicator open.
            if (isHidden) return@Observer
            closeProgressLoading()

            val memberList = ArrayList<FamilyMemberModel>()
            // Only members with state 1 are listed, e.g. states [1, 0, 1] give two members.
            for (item in it) {
                if (item.state == 1) {
                    memberList.add(item)
                }
            }
            mMemberAdapter.setMemberList(memberList)
            // The pre-selected uids are passed after the member list on each emission.
            mMemberAdapter.setCurrentUids(mCurrentMemberUidArray)
        })

        // On a successful update an EvSceneStatus with status 7, the action info and scene id is
        // posted, then the app returns to the scene detail screen; the value is reset to false so
        // LiveData replaying the last value to a later observer does not navigate again.
        mDetailViewModel.sceneActionUpdateSuccessMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer

            closeProgressLoading()
            if (it) {
                val evSceneStatus = EvSceneStatus()
                evSceneStatus.status = 7
                evSceneStatus.actionInfo = mCreateViewModel.currentActionInfo
                evSceneStatus.sceneId = mDetailViewModel.currentSceneId
                EventBus.getDefault().post(evSceneStatus)

                // 跳转到主页面
                findNavController().navigate(R.id.action_sceneDetail_skillSelectMemberFragment_to_sceneDetailFragment)
                mDetailViewModel.sceneActionUpdateSuccessMD.postValue(false)
            }
        })

        // Same as the update observer, but for a newly added action, posting status 6.
        mDetailViewModel.sceneActionAddSuccessMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer

            closeProgressLoading()
            if (it) {
                val evSceneStatus = EvSceneStatus()
                evSceneStatus.status = 6
                evSceneStatus.actionInfo = mCreateViewModel.currentActionInfo
                evSceneStatus.sceneId = mDetailViewModel.currentSceneId
                EventBus.getDefault().post(evSceneStatus)

                // 跳转到主页面
                findNavController().navigate(R.id.action_sceneDetail_skillSelectMemberFragment_to_sceneDetailFragment)
                mDetailViewModel.sceneActionAddSuccessMD.postValue(false)
            }
        })

        // After a successful delete the fragment pops itself and resets the flag so a replay
        // cannot pop again.
        mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()

            if (it) {
                findNavController().popBackStack()
                mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)
            }
        })

        initErrorObserver()
    }

    private fun initClickEvent() {

        // The adapter reports the whole current selection: a non-empty one shows Next and hides
        // Delete, an empty one hides both so nothing can be saved or deleted.
        mMemberAdapter.setItemSelectListener(object : SelectMemberAdapter.ItemSelectListener {
            override fun onItemClick(memberModelList: ArrayList<FamilyMemberModel>) {
                if (memberModelList.size > 0) {
                    view?.findViewById<Button>(R.id.btnNext)!!.visibility = View.VISIBLE
                    view?.findViewById<Button>(R.id.btnDelete)!!.visibility = View.GONE
                } else {
                    view?.findViewById<Button>(R.id.btnNext)!!.visibility = View.GONE
                    view?.findViewById<Button>(R.id.btnDelete)!!.visibility = View.GONE
                }
            }
        })

        view?.findViewById<Button>(R.id.btnNext)!!.onClick {
            // Saving the selection in the ViewModel lets initView restore it when this fragment is
            // shown again.
            mCreateViewModel.currentMemberList = mMemberAdapter.getCurrentMemberList()
            val selectMemberUid = memberList2UidStr(mCreateViewModel.currentMemberList)

            if (activity is SceneCreateActivity) {
                if (mCreateViewModel.currentActionInfo != null) {
                    // A newly picked skill replaces the edited action's skill object and skillId
                    // before the identifier is checked.
                    if (null != mCreateViewModel.currentActionSkill) {
                        mCreateViewModel.currentActionInfo?.skill = mCreateViewModel.currentActionSkill
                        mCreateViewModel.currentActionInfo?.action?.skillId = mCreateViewModel.currentActionSkill!!.skillId
                    }

                    // For "call" the uids go straight into the action JSON in memory; other skills
                    // move to the message push screen, with the selection left in
                    // currentMemberList.
                    if (mCreateViewModel.currentActionInfo?.skill?.identifier == "call") {
                        val gsonStr = CallSkillData()
                        gsonStr.uid = selectMemberUid
                        mCreateViewModel.currentActionInfo!!.action?.skill =
                            GsonUtil.gson().toJson(gsonStr)
                        findNavController().navigate(R.id.action_skillSelectMemberFragment_to_actionInfoListFragment)

                    } else {
                        findNavController().navigate(R.id.action_skillSelectMemberFragment_to_skillMessagePushFragment)
                    }
                } else if (mCreateViewModel.currentActionSkill != null) {
                    // A new "call" action is built locally: creatorId is the current time in
                    // milliseconds as text, type 0, associationId from the product's devicePid,
                    // and it is stored with addLocalActionInfo before returning to the action
                    // list.
                    if (mCreateViewModel.currentActionSkill!!.identifier == "call") {
                        val action = Action()

                        action.creatorId = System.currentTimeMillis().toString()
                        action.type = 0
                        action.associationId = mCreateViewModel.currentActionProd?.devicePid
                        action.skillId = mCreateViewModel.currentActionSkill!!.skillId
                        val gsonStr = CallSkillData()
                        gsonStr.uid = selectMemberUid
                        action.skill = GsonUtil.gson().toJson(gsonStr)
                        mCreateViewModel.addLocalActionInfo(action)
                        findNavController().navigate(R.id.action_skillSelectMemberFragment_to_actionInfoListFragment)
                    } else {
                        findNavController().navigate(R.id.action_skillSelectMemberFragment_to_skillMessagePushFragment)
                    }
                }

            } else if (activity is SceneActivity) {
                // In the detail screen, editing an existing action takes precedence; a newly
                // picked skill is then applied to that action instead of adding a new one.
                if (mCreateViewModel.currentActionInfo != null) {

                    if (null != mCreateViewModel.currentActionSkill) {
                        mCreateViewModel.currentActionInfo?.skill = mCreateViewModel.currentActionSkill
                        mCreateViewModel.currentActionInfo?.action?.skillId = mCreateViewModel.currentActionSkill!!.skillId
                    }


                    // The edited action gets its new uid JSON and is sent as an update; navigation
                    // waits for sceneActionUpdateSuccessMD.
                    if (mCreateViewModel.currentActionInfo?.skill?.identifier == "call") {
                        val action = mCreateViewModel.currentActionInfo!!.action
                        val gsonStr = CallSkillData()
                        gsonStr.uid = selectMemberUid
                        action?.skill = GsonUtil.gson().toJson(gsonStr)

                        showProgressLoading()
                        mDetailViewModel.requestUpdateSceneAction(
                            mDetailViewModel.currentFamilyId,
                            mDetailViewModel.currentSceneId,
                            action?.actionId,
                            GsonUtil.gson().toJson(action)
                        )
                    } else {
                        findNavController().navigate(R.id.action_sceneDetail_skillSelectMemberFragment_to_sceneDetail_skillMessagePushFragment)
                    }
                } else if (mCreateViewModel.currentActionSkill != null) {
                    if (mCreateViewModel.currentActionSkill!!.identifier == "call") {
                        // A new "call" action in the detail flow also carries prodId and is sent
                        // as an add request; the add-success observer handles navigation.
                        showProgressLoading()
                        val action = Action()

                        action.type = 0
                        action.associationId = mCreateViewModel.currentActionProd?.devicePid
                        action.skillId = mCreateViewModel.currentActionSkill!!.skillId
                        action.prodId = mCreateViewModel.currentActionProd?.prodId
                        val gsonStr = CallSkillData()
                        gsonStr.uid = selectMemberUid
                        action.skill = GsonUtil.gson().toJson(gsonStr)
                        mDetailViewModel.requestAddSceneAction(
                            mDetailViewModel.currentFamilyId,
                            mDetailViewModel.currentSceneId,
                            GsonUtil.gson().toJson(action)
                        )
                    } else {
                        findNavController().navigate(R.id.action_sceneDetail_skillSelectMemberFragment_to_sceneDetail_skillMessagePushFragment)
                    }
                }
            }
        }

        // In creation the action is removed locally and the screen pops at once, with no
        // confirmation; in the detail flow a confirm dialog comes first.
        view?.findViewById<Button>(R.id.btnDelete)!!.onClick {
            if (activity is SceneCreateActivity) {
                if (mCreateViewModel.currentActionInfo != null) {
                    mCreateViewModel.removeLocalActionInfo(mCreateViewModel.currentActionInfo!!)
                    findNavController().popBackStack()
                }

            } else if (activity is SceneActivity) {
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_family_scenes_products_skill_action_delete_tip),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        // Cancel takes no action here.
                        override fun leftButton() {

                        }

                        override fun rightButton() {
                            if (mCreateViewModel.currentActionInfo != null) {
                                val action = mCreateViewModel.currentActionInfo!!.action

                                // 删除场景的动作
                                showProgressLoading()
                                // The !! throws if the action or its actionId is null; the result
                                // arrives through sceneConditionOrActionDeleteSuccessMD.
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
     * Splits on commas without trimming, e.g. "u1,u2" gives ["u1", "u2"], while "u1, u2" keeps the
     * leading space in the second entry; null or empty input gives an empty list.
     */
    private fun uidStr2UidList(uids: String?): ArrayList<String> {
        val result = ArrayList<String>()
        uids?.let {
            if (!TextUtils.isEmpty(it)) {
                for (str in it.split(",")) {
                    result.add(str)
                }
            }
        }
        return result
    }

    /**
     * Joins userIds with commas, e.g. three members u1, u2, u3 give "u1,u2,u3" and an empty list
     * gives an empty string; a null userId is appended as the text null.
     */
    private fun memberList2UidStr(memberList: ArrayList<FamilyMemberModel>): String {
        var result = ""
        for ((index, model) in memberList.withIndex()) {
            if (index > 0) {
                result += "," + model.userId
            } else {
                result += model.userId
            }
        }
        return result
    }

    /**
     * Each of the four error sources closes the loading indicator before reporting, so a failed
     * request never leaves it open.
     */
    private fun initErrorObserver() {
        mCreateViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer

            closeProgressLoading()


            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok), null, false
            )
        })

        // An empty message is ignored; after the toast the value is set to empty so a replay to a
        // new observer does not show it twice, and that reset emits again but stops at the empty
        // check.
        mCreateViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()

            if (TextUtils.isEmpty(it)) return@Observer

            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        })

        mDetailViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer

            closeProgressLoading()

            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok), null, false
            )
        })

        mDetailViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer

            closeProgressLoading()

            if (TextUtils.isEmpty(it)) return@Observer

            showTopToastError(it)
            // Clearing the message synchronously re-runs this observer, which then returns at the
            // empty check.
            mDetailViewModel.updateNetworkDataErrorMD.value = ""

        })
    }
}
