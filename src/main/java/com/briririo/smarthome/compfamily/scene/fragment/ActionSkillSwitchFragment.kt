/*
 * Lets the user pick a state for a product's one-key switch skill and save it as a scene action,
 * either creating a new action or editing an existing one. Two activity-scoped view models drive
 * it. SceneCreateViewModel supplies the chosen product and skill, plus the stored action info when
 * editing. SceneViewModel holds the family and scene ids and runs the add, update and delete
 * requests. Results come back as LiveData flags; each flag posts an EventBus status or navigates,
 * then is reset to false.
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
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SceneSkillSwitchAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.compfamily.scene.data.SystemSkillSwitch
import com.briririo.smarthome.business.skill.bean.Action
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.google.gson.JsonSyntaxException
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 手动选择设备以及设备功能(一键开关)以及保存编辑界面
 *
 */
class ActionSkillSwitchFragment : BaseFragment() {
    /**
     * Activity-scoped so the product and skill chosen on earlier screens are visible here.
     * Throughout this fragment, a non-null currentActionInfo is what marks edit mode.
     */
    private val mCreateViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSceneCreateModelFactory()
        )[SceneCreateViewModel::class.java]
    }

    /**
     * Also activity-scoped. It provides currentFamilyId and currentSceneId for every request, plus
     * the success and error LiveData observed below.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSceneModelFactory()
        )[SceneViewModel::class.java]
    }

    private lateinit var mSwitchAdapter: SceneSkillSwitchAdapter

    private lateinit var tbCommonToolbar: Toolbar ////toolbar引用
    private lateinit var tvToolbarTitle: TextView  //标题
    private lateinit var tvRightIcon: ImageView ///右边更多按钮

    /**
     * Switch state parsed from the stored action's skill JSON when editing. It stays null when
     * creating or when parsing fails.
     */
    private var skillSwitch: SystemSkillSwitch? = null

    override fun layoutId(): Int {
        return R.layout.fragment_skill_switch
    }

    override fun initData() {
        // Order matters: initClickEvent registers a listener on mSwitchAdapter, which is lateinit
        // and only assigned inside initView.
        initView()
        initObserver()
        initClickEvent()
    }

    // 初始化界面UI
    private fun initView() {
        tbCommonToolbar = requireView().findViewById(R.id.tbCommonToolbar)
        tvToolbarTitle = requireView().findViewById(R.id.tvToolbarTitle)
        tvRightIcon = requireView().findViewById(R.id.ivToolbarRightIcon)
        tvToolbarTitle.apply {
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
        tbCommonToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<TitleTextView>(R.id.tvSkillSwitchSkillTitle).setTitleEllipsize()
        //提交新状态下
        mCreateViewModel.currentActionProd?.let {
            tvToolbarTitle.text = it.prodName
        }
        mCreateViewModel.currentActionSkill?.let {
            requireView().findViewById<TitleTextView>(R.id.tvSkillSwitchSkillTitle).setTitleText(
                it.name ?: ""
            )
        }
        //编辑状态下
        mCreateViewModel.currentActionInfo?.let {
            // Runs after the create-mode lines, so when editing, the stored product and skill
            // names replace anything taken from currentActionProd and currentActionSkill.
            tvToolbarTitle.text = it.product?.prodName
            requireView().findViewById<TitleTextView>(R.id.tvSkillSwitchSkillTitle)
                .setTitleText(it.skill?.name ?: "")
        }
        mSwitchAdapter = SceneSkillSwitchAdapter(requireContext()).apply {
            // The grid always holds exactly these two entries, built from "1" and "0". The adapter
            // keeps whichever one is selected and returns it from getCurrentSwitch.
            val switchData = ArrayList<SystemSkillSwitch>().apply {
                add(SystemSkillSwitch("1"))
                add(SystemSkillSwitch("0"))
            }
            setStringList(switchData)
        }
        (requireView().findViewById<RecyclerView>(R.id.rvSkillSwitchList).itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations =
                false //取消局部刷新动画闪烁
        }
        //fragment中使用gridview
        val manager =
            GridLayoutManager(requireContext(), 2) // 总共2列
        // The spacing decoration is given column count 2 to match the span count of the
        // GridLayoutManager above.
        requireView().findViewById<RecyclerView>(R.id.rvSkillSwitchList).addItemDecoration(
            GridHorizontalDecoration(
                resources.getDimension(R.dimen.dp_10).toInt(),
                2
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvSkillSwitchList).layoutManager =
            manager

        requireView().findViewById<RecyclerView>(R.id.rvSkillSwitchList).adapter =
            mSwitchAdapter

        //当Fragment为编辑状态的打开
        if (mCreateViewModel.currentActionInfo != null) {
            // Applied only when an existing action is edited, before the stored switch is restored
            // as the selection.
            mSwitchAdapter.setCanCancel(false)
        }
        mCreateViewModel.currentActionInfo?.let { info ->
            try {
                // A malformed skill string is logged and leaves skillSwitch null, so no item is
                // preselected. The delete button is shown whatever the parse outcome.
                skillSwitch = GsonUtil.gson()
                    .fromJson(info.action?.skill, SystemSkillSwitch::class.java)

                skillSwitch?.let {
                    mSwitchAdapter.setCurrentSwitch(it)
                }

            } catch (e: JsonSyntaxException) {
                ViseLog.e("解析错误")
            }
            requireView().findViewById<Button>(R.id.btnDelete).visibility = View.VISIBLE

        }


    }

    //关联ViewModel中的LiveData数据，并更新UI
    private fun initObserver() {
        // After handling, the flag is posted back to false so the activity-scoped LiveData does
        // not replay true and navigate again when an observer re-attaches. A false emission only
        // closes the loading indicator.
        mDetailViewModel.sceneActionAddSuccessMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (it) {
                //场景Action（动作）的添加成功
                val status = EvSceneStatus()
                // Status 6 is posted after an add succeeds and 7 after an update succeeds;
                // listeners elsewhere tell the two apart by this value.
                status.status = 6
                // In the add path currentActionInfo is null, because saveSystemAction only adds in
                // that case. The event therefore carries the scene id but no action info.
                status.actionInfo = mCreateViewModel.currentActionInfo
                status.sceneId = mDetailViewModel.currentSceneId
                //抛出这个成功事件
                EventBus.getDefault().post(status)

                //返回到场景详情界面
                findNavController().navigate(R.id.action_actionSkillSwitchFragment_to_sceneDetailFragment)
                mDetailViewModel.sceneActionAddSuccessMD.postValue(false)
            }
        }

        // Unlike the add observer, this one does not navigate. In edit mode every tap saves
        // immediately, so the screen stays open for further changes.
        mDetailViewModel.sceneActionUpdateSuccessMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (it) {
                //场景Action（动作）的修改成功
                val status = EvSceneStatus()
                status.status = 7
                // saveSystemAction has already written the new switch JSON into this object's
                // action.skill, so the event carries the updated state.
                status.actionInfo = mCreateViewModel.currentActionInfo  //// 修改后的数据
                status.sceneId = mDetailViewModel.currentSceneId
                //抛出这个成功事件
                EventBus.getDefault().post(status)
                mDetailViewModel.sceneActionUpdateSuccessMD.postValue(false)
            }
        }

        //场景 条件或者 动作删除成功
        mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.observe(viewLifecycleOwner) {
            // Delete success pops back one screen rather than navigating explicitly to the scene
            // detail.
            if (isHidden) return@observe
            closeProgressLoading()
            if (it) {
                //返回上一界面
                findNavController().popBackStack()
                mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)
            }
        }

        //初始化错误监听并显示事件
        initErrorObserver()


    }

    private fun initClickEvent() {
        //当用户点击其中一个开关（开/关）的事件
        mSwitchAdapter.setItemSelectListener(object : SceneSkillSwitchAdapter.ItemSelectListener {
            // A null item means the selection was cleared, which hides Next. In create mode a
            // selection only reveals Next. In edit mode each selection sends an update request at
            // once.
            override fun onItemClick(item: SystemSkillSwitch?) {
                item?.let {
                    //新建 显示“下一步允许手动配置”
                    if (mCreateViewModel.currentActionInfo == null) {
                        requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                    } else {
                        //编辑状态下直接执行保存动作

                        saveSystemAction()
                    }


                }
                item ?: run {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                }


            }
        })

        //点击保存Action
        requireView().findViewById<View>(R.id.btnNext).onClick {
            // Next is made visible only when currentActionInfo is null, so this click takes the
            // add branch of saveSystemAction.
            saveSystemAction()
        }


        //点击删除
        requireView().findViewById<View>(R.id.btnDelete).onClick {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_family_scenes_products_skill_action_delete_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {}
                    // btnDelete is made visible only in initView's edit branch, so
                    // currentActionInfo is expected to be set here. The request then uses the
                    // stored action's actionId.
                    override fun rightButton() {
                        //删除请求
                        showProgressLoading()
                        val familyId = mDetailViewModel.currentFamilyId
                        val sceneId = mDetailViewModel.currentSceneId
                        mCreateViewModel.currentActionInfo?.let {
                            mDetailViewModel.requestDeleteSceneAction(
                                familyId,
                                sceneId,
                                it.action?.actionId!!
                            )
                        }


                    }
                }
            )
        }


    }

    //添加或者编辑中的保存动作
    private fun saveSystemAction() {
        // The adapter's current switch is read once here and serialized into the action's skill
        // field in both branches.
        val familyId = mDetailViewModel.currentFamilyId
        val sceneId = mDetailViewModel.currentSceneId
        val systemSwitchInfo = mSwitchAdapter.getCurrentSwitch()
        //新添加情况
        if (mCreateViewModel.currentActionInfo == null) {
            val newAction = Action()
            // Creating requires currentActionProd with non-null prodType, prodId and devicePid.
            // Any null among these throws NullPointerException before the loading indicator
            // appears.
            newAction.type = mCreateViewModel.currentActionProd?.prodType!!
            newAction.prodId = mCreateViewModel.currentActionProd?.prodId!!
            newAction.associationId = mCreateViewModel.currentActionProd?.devicePid!!
            newAction.skillId = mCreateViewModel.currentActionSkill?.skillId
            // The switch is stored as a JSON string, and the whole action is serialized again
            // below. The request body therefore nests the skill JSON as an escaped string field.
            newAction.skill = GsonUtil.gson().toJson(systemSwitchInfo)

            showProgressLoading()
            //添加时与后台格式对接
            val action = GsonUtil.gson().toJson(newAction)
            mDetailViewModel.requestAddSceneAction(familyId, sceneId, action)

        } else {
            //编辑修改情况
            val actionInfo = mCreateViewModel.currentActionInfo!!
            // Mutates the shared actionInfo in place, so the view model's copy already holds the
            // new switch before the server answers, and still holds it if the update fails.
            actionInfo.action?.skill = GsonUtil.gson().toJson(systemSwitchInfo)

            showProgressLoading()
            mDetailViewModel.requestUpdateSceneAction(
                familyId,
                sceneId,
                actionInfo.action?.actionId,
                GsonUtil.gson().toJson(actionInfo.action)
            )


        }


    }

    //初始化错误监听
    private fun initErrorObserver() {
        // Errors from both view models are handled the same way. A network failure shows a
        // non-cancelable OK dialog, and a server message shows a top toast.
        mCreateViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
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
            if (isHidden) return@observe
            closeProgressLoading()
            // The empty check runs after closeProgressLoading, so the "" written back below still
            // closes loading but shows nothing. The reset keeps a re-attached observer from
            // showing the same message twice.
            if (TextUtils.isEmpty(it)) return@observe
            showTopToastError(it)
            mCreateViewModel.updateNetworkDataErrorMD.value = ""
        }

        mDetailViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok),
                null,
                false
            )
        }

        // Mirrors the handler above for SceneViewModel, which issues the add, update and delete
        // requests made from this screen.
        mDetailViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (TextUtils.isEmpty(it)) return@observe
            showTopToastError(it)
            mDetailViewModel.updateNetworkDataErrorMD.value = ""
        }
    }
}
