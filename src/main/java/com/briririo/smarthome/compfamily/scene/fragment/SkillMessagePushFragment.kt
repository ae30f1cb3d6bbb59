/*
 * Edits one scene action that pushes a message: a title of at most 30 characters, content of at
 * most 100, and a recipient uid string, all stored as PushData JSON in Action.skill. Two view
 * models are scoped to the host activity, so the fragment shares state with its neighbours.
 * SceneCreateViewModel holds the current action, product, skill and members, and SceneViewModel
 * holds the family and scene ids and the server request results. In SceneCreateActivity, saving
 * and deleting only change the local action list. In SceneActivity they send add, update or delete
 * requests, and LiveData observers react to the results by posting EvSceneStatus and navigating
 * back to the scene detail.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.compfamily.scene.data.PushData
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.business.skill.bean.Action
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.google.gson.JsonSyntaxException
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class SkillMessagePushFragment : BaseFragment() {
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    /**
     * Scoped to requireActivity(), so this fragment sees the same instance, and the same current
     * action, that earlier fragments of the activity filled in; lazy defers creation until first
     * use, after the fragment is attached.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        val factory = InjectorUtil.getSceneCreateModelFactory()
        ViewModelProvider(requireActivity(), factory as ViewModelProvider.Factory).get(
            SceneCreateViewModel::class.java
        )
    }

    /**
     * Also activity-scoped; supplies currentFamilyId and currentSceneId for requests, and the
     * success and error LiveData observed below.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        val factory = InjectorUtil.getSceneModelFactory()
        ViewModelProvider(requireActivity(), factory as ViewModelProvider.Factory).get(
            SceneViewModel::class.java
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_skill_message_push
    }

    /**
     * initView must run first because it assigns the lateinit toolbar fields used below. The later
     * blocks can overwrite what earlier ones set: a non-null currentActionProd replaces the title,
     * and a non-empty member list replaces the push heading.
     */
    override fun initData() {
        initView()
        initObserver()
        initClickEvent()
        if (mCreateViewModel.currentActionInfo != null) {
            // 初始化标题
            tvToolbarTitle.text = mCreateViewModel.currentActionInfo?.product?.prodName

            // For "sosInform" the heading shows the skill name with a fixed tip; for "uniInform"
            // it lists recipient nicknames parsed from the stored JSON. Any other identifier
            // leaves the heading as the layout defines it.
            if (mCreateViewModel.currentActionInfo?.skill?.identifier == "sosInform") {
                requireView().findViewById<TitleTextView>(R.id.tvPushContentTitle)
                    .setTitleText(mCreateViewModel.currentActionInfo?.skill?.name ?: "")
                requireView().findViewById<TitleTextView>(
                    R.id.tvPushContentTitle
                ).setDesc01(
                    getString(R.string.key_family_scenes_sos_skill_message_tip)
                )
            } else if (mCreateViewModel.currentActionInfo?.skill?.identifier == "uniInform") {
                try {
                    val pushData: PushData? =
                        GsonUtil.gson().fromJson(
                            mCreateViewModel.currentActionInfo?.action?.skill,
                            PushData::class.java
                        )
                    // A PushData without a uid leaves the heading unchanged.
                    pushData?.uid?.let { showPushInfoSubTitle(it) }
                } catch (e: JsonSyntaxException) {
                    ViseLog.e("解析有误")
                }
            }
            // The delete button appears only when an existing action is being edited.
            requireView().findViewById<Button>(R.id.btnDelete).visibility = View.VISIBLE
        }
        if (mCreateViewModel.currentActionProd != null) {
            tvToolbarTitle.text = mCreateViewModel.currentActionProd?.prodName
        }
        // A selected skill means a new action is being created, so the save button is made visible
        // from the start.
        if (mCreateViewModel.currentActionSkill != null) {
            requireView().findViewById<TitleTextView>(R.id.tvPushContentTitle)
                .setTitleText(mCreateViewModel.currentActionSkill?.name ?: "")
            requireView().findViewById<TitleTextView>(
                R.id.tvPushContentTitle
            ).setDesc01(
                getString(R.string.key_family_scenes_sos_skill_message_tip)
            )
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
        }

        val currentMemberList = mCreateViewModel.currentMemberList
        // Only the first member's userId is passed; a null id becomes "", which
        // showPushInfoSubTitle ignores.
        if (currentMemberList.isNotEmpty()) {
            showPushInfoSubTitle(currentMemberList[0].userId ?: "")
        }
    }

    private fun initView() {
        // If the view is not yet created this block is skipped, and the lateinit fields stay
        // unassigned.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            tvToolbarTitle.text = ""
        }
        // 设置推送标题和推送内容的显示字数限制
        requireView().findViewById<CommonItem>(R.id.ciSkillMessagePushTitle).etCommonItem?.filters =
            arrayOf(InputFilter.LengthFilter(30))
        // These filters are installed before the prefill below, so a stored title or content
        // longer than the limit is cut to 30 or 100 characters when shown.
        requireView().findViewById<EditText>(R.id.etSkillMessagePushContent).filters =
            arrayOf(InputFilter.LengthFilter(100))
        if (mCreateViewModel.currentActionInfo != null) {
            // Prefills both fields from the stored action JSON; malformed JSON is only logged, and
            // the fields stay empty.
            try {
                val pushData: PushData? =
                    GsonUtil.gson().fromJson(
                        mCreateViewModel.currentActionInfo?.action?.skill,
                        PushData::class.java
                    )
                requireView().findViewById<CommonItem>(R.id.ciSkillMessagePushTitle).etCommonItem?.setText(
                    pushData?.title
                )
                requireView().findViewById<EditText>(R.id.etSkillMessagePushContent)
                    .setText(pushData?.content)
            } catch (e: JsonSyntaxException) {
                ViseLog.e("解析有误")
            }
        }
    }

    private fun initObserver() {
        // On a successful update, posts EvSceneStatus with status 7 and returns to the scene
        // detail. The flag is then reset to false so that a re-subscribing observer, which
        // receives the last value, does not navigate again; the false value only closes the
        // loader.
        mDetailViewModel.sceneActionUpdateSuccessMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it) {
                val event = EvSceneStatus()
                event.status = 7
                event.actionInfo = mCreateViewModel.currentActionInfo
                event.sceneId = mDetailViewModel.currentSceneId
                EventBus.getDefault().post(event)

                findNavController().navigate(R.id.action_sceneDetail_skillMessagePushFragment_to_sceneDetailFragment)

                mDetailViewModel.sceneActionUpdateSuccessMD.postValue(false)
            }
        })
        // Same flow for a successful add, with status 6.
        mDetailViewModel.sceneActionAddSuccessMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it) {
                val event = EvSceneStatus()
                event.status = 6
                event.actionInfo = mCreateViewModel.currentActionInfo
                event.sceneId = mDetailViewModel.currentSceneId
                EventBus.getDefault().post(event)

                findNavController().navigate(R.id.action_sceneDetail_skillMessagePushFragment_to_sceneDetailFragment)
                mDetailViewModel.sceneActionAddSuccessMD.postValue(false)
            }
        })
        // After a successful delete no event is posted; the fragment only returns to the scene
        // detail and resets the flag.
        mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it) {
                findNavController().navigate(R.id.action_sceneDetail_skillMessagePushFragment_to_sceneDetailFragment)
                mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)
            }
        })
        initErrorObserver()
    }

    private fun initClickEvent() {
        // An empty listener makes the container clickable, so taps on it are consumed.
        requireView().findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {}
        hidSoftInput(requireView().findViewById(R.id.etSkillMessagePushContent))
        requireView().findViewById<CommonItem>(R.id.ciSkillMessagePushTitle).etCommonItem?.run {
            hidSoftInput(this)
        }
        // Any edit to either field hides delete and shows save, so once the text changes the only
        // way out is to save the edited action.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<Button>(R.id.btnDelete).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
            }

        }
        requireView().findViewById<CommonItem>(R.id.ciSkillMessagePushTitle).etCommonItem?.addTextChangedListener(
            textWatcher
        )
        requireView().findViewById<EditText>(R.id.etSkillMessagePushContent)
            .addTextChangedListener(textWatcher)

        // 保存
        requireView().findViewById<View>(R.id.btnNext).onClick {
            var title =
                requireView().findViewById<CommonItem>(R.id.ciSkillMessagePushTitle).etCommonItem?.text.toString()
                    .trim()
            var content =
                requireView().findViewById<EditText>(R.id.etSkillMessagePushContent).text.toString()
                    .trim()
            // Both fields must be non-empty after trimming; otherwise a toast is shown and nothing
            // is saved.
            if (TextUtils.isEmpty(title)) {
                showTopToast(getString(R.string.key_family_scenes_message_skill_content_error_title))
                return@onClick
            }
            if (TextUtils.isEmpty(content)) {
                showTopToast(getString(R.string.key_family_scenes_message_skill_content_error_content))
                return@onClick
            }

            // The host activity picks the path: SceneCreateActivity edits the local action list,
            // and SceneActivity talks to the server.
            if (activity is SceneCreateActivity) {
                // New action: the recipients are "*" for "sosInform" or a comma-joined member id
                // list for "uniInform"; any other skill leaves uid unset. The result is wrapped as
                // a type 2 Action and added locally.
                if (mCreateViewModel.currentActionInfo == null) {
                    val pushData: PushData = PushData()
                    pushData.title = title
                    pushData.content = content
                    if (mCreateViewModel.currentActionSkill?.identifier == "sosInform") {
                        pushData.uid = "*"
                    } else if (mCreateViewModel.currentActionSkill?.identifier == "uniInform") {
                        pushData.uid = memberList2UidStr(mCreateViewModel.currentMemberList)
                    }
                    val os = GsonUtil.gson().toJson(pushData)
                    ViseLog.i(os)
                    val action = Action()
                    action.type = 2
                    action.skill = os
                    mCreateViewModel.addLocalActionInfo(action)
                } else {
                    // Existing action: the stored JSON is re-parsed and only title and content are
                    // replaced, so the saved uid is kept. The shared action object is changed in
                    // place, with no copy.
                    if (mCreateViewModel.currentActionInfo?.action?.skill != null) {
                        val pushData: PushData =
                            GsonUtil.gson().fromJson(
                                mCreateViewModel.currentActionInfo?.action?.skill,
                                PushData::class.java
                            )
                        pushData.title = title
                        pushData.content = content
                        val os = GsonUtil.gson().toJson(pushData)
                        mCreateViewModel.currentActionInfo?.action?.skill = os
                    }
                }
                // Both create-flow branches then go to the action list.
                findNavController().navigate(R.id.action_skillMessagePushFragment_to_actionInfoListFragment)
            } else if (activity is SceneActivity) {
                // Server add: the prodId and skillId are read with !!, so a current product and
                // skill must have been chosen before this point. The result arrives through
                // sceneActionAddSuccessMD or the error observers.
                if (mCreateViewModel.currentActionInfo == null) {
                    val pushData: PushData = PushData()
                    pushData.title = title
                    pushData.content = content
                    if (mCreateViewModel.currentActionSkill?.identifier == "sosInform") {
                        pushData.uid = "*"
                    } else if (mCreateViewModel.currentActionSkill?.identifier == "uniInform") {
                        pushData.uid = memberList2UidStr(mCreateViewModel.currentMemberList)
                    }
                    val os = GsonUtil.gson().toJson(pushData)
                    ViseLog.i(os)
                    val action = Action()
                    action.type = 2
                    action.skill = os
                    action.prodId = mCreateViewModel.currentActionProd!!.prodId
                    action.skillId = mCreateViewModel.currentActionSkill!!.skillId

                    mDetailViewModel.requestAddSceneAction(
                        mDetailViewModel.currentFamilyId, mDetailViewModel.currentSceneId,
                        GsonUtil.gson().toJson(action)
                    )
                } else {
                    // The shared action is changed before the update request is sent. If the
                    // request fails, the local action still holds the new title and content.
                    val action: Action? = mCreateViewModel.currentActionInfo?.action
                    if (action?.skill != null) {
                        val pushData: PushData =
                            GsonUtil.gson().fromJson(action?.skill, PushData::class.java)
                        pushData.title = title
                        pushData.content = content
                        action?.skill = GsonUtil.gson().toJson(pushData)
                    }
                    showProgressLoading()
                    mDetailViewModel.requestUpdateSceneAction(
                        mDetailViewModel.currentFamilyId, mDetailViewModel.currentSceneId,
                        action?.actionId, GsonUtil.gson().toJson(action)
                    )
                }

            }
        }
        // 删除
        requireView().findViewById<View>(R.id.btnDelete).onClick {
            // In the create flow, delete only removes a locally added action and goes back; with
            // no current action the tap does nothing.
            if (activity is SceneCreateActivity) {
                // 如果 ActionInfo 不null，那么就说明已经添加到本地了
                if (mCreateViewModel.currentActionInfo != null) {
                    mCreateViewModel.removeLocalActionInfo(mCreateViewModel.currentActionInfo!!)
                    findNavController().popBackStack()
                }
            } else if (activity is SceneActivity) {
                // In the scene flow a confirmation dialog is shown first. Only rightButton, paired
                // with the OK label, sends the delete request.
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_family_scenes_products_skill_action_delete_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun rightButton() {
                            if (mCreateViewModel.currentActionInfo != null) {
                                val action = mCreateViewModel.currentActionInfo!!.action
                                showProgressLoading()
                                // The actionId is read with !!, so the action being deleted must
                                // already carry a server id.
                                mDetailViewModel.requestDeleteSceneAction(
                                    mDetailViewModel.currentFamilyId,
                                    mDetailViewModel.currentSceneId, action?.actionId!!
                                )
                            }
                        }

                        override fun leftButton() {
                        }
                    })
            }
        }
    }

    /**
     * Joins the members' userIds with commas, for example ids a, b and c give "a,b,c" and an empty
     * list gives "". A null userId is appended as the text "null".
     */
    private fun memberList2UidStr(memberList: ArrayList<FamilyMemberModel>): String {
        var uidStr = ""
        memberList.forEachIndexed { index, familyMemberModel ->
            if (index > 0) uidStr += ","
            uidStr += familyMemberModel.userId
        }
        return uidStr
    }

    // 显示推送信息的副标题 SubTitle
    private fun showPushInfoSubTitle(uid: String) {
        // An empty uid leaves the heading as it is. Otherwise the uid is split on commas and each
        // id is mapped to a nickname from Session: "u1,u2" becomes "nick1,nick2", and an unknown
        // id adds "null". The joined names are formatted into the tip string.
        if (TextUtils.isEmpty(uid)) return
        val uidList = uid.split(",")

        var uidStr: String = ""
        uidList.forEachIndexed { index, it ->
            if (index > 0) uidStr += ","
            uidStr += Session.getFamilyMemberByUid(it)?.nickname
        }
        requireView().findViewById<TitleTextView>(R.id.tvPushContentTitle)
            .setTitleText(getString(R.string.key_family_scenes_message_skill_content_title))
        requireView().findViewById<TitleTextView>(
            R.id.tvPushContentTitle
        ).setDesc01(
            getString(R.string.key_family_scenes_message_skill_content_tip).format(
                uidStr
            )
        )
    }

    /**
     * 错误信息汇聚
     */
    private fun initErrorObserver() {
        // 网络连接失败
        mCreateViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            // A hidden fragment ignores errors, so it shows no dialog for requests it is not
            // displaying. Every error closes any progress loader before the dialog is shown.
            if (this@SkillMessagePushFragment.isHidden) return@Observer
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        })

        // 失败刷新数据消息
        mCreateViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer<String> {
            if (this@SkillMessagePushFragment.isHidden) return@Observer
            closeProgressLoading()
            // An empty string means there is nothing to show. After the toast the value is reset
            // to "" so the message is not shown again on re-subscription. The reset triggers this
            // observer again, and it returns here.
            if (TextUtils.isEmpty(it)) return@Observer
            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        })

        // 网络连接失败
        mDetailViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            if (this@SkillMessagePushFragment.isHidden) return@Observer
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        })


        // 失败刷新数据消息
        mDetailViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer<String> {
            // Same handling for errors from the scene view model's requests: add, update and
            // delete.
            if (this@SkillMessagePushFragment.isHidden) return@Observer
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) return@Observer
            showTopToastError(it)
            mDetailViewModel.updateNetworkDataErrorMD.value = ""
        })
    }
}
