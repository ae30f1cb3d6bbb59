/*
 * Lets the user pick one device for a skill-based scene action, stores that device's pid as JSON
 * in the action's skill field, and then either keeps the action locally or sends it to the server.
 * initData reads the skill and product chosen on earlier pages from SceneCreateViewModel, takes
 * the family id from whichever host activity is present, and requests the device list. The
 * familyDeviceListMD observer then marks devices already used by other sosSiren actions, filters
 * the list and restores any earlier selection. The Next and Delete buttons branch on the host
 * activity: with SceneCreateActivity, changes stay in the create view model. With SceneActivity,
 * they go through SceneViewModel requests, whose success LiveData observers post an EvSceneStatus
 * and navigate.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SelectDeviceAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.compfamily.scene.data.SOSSirenData
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.business.skill.bean.Action
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.data.scene.Skill
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

// 编辑已有场景时宿主为SceneActivity，新建场景时为SceneCreateActivity
class SkillSelectDeviceFragment : BaseFragment() {

    /**
     * The skill whose identifier drives both the device request and the sosSiren filter. It is set
     * from currentActionInfo first, then overwritten by currentActionSkill when that is non-null,
     * so the latter wins.
     */
    private var mSkill: Skill? = null
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private lateinit var mDeviceAdapter: SelectDeviceAdapter
    /**
     * Stays empty unless the host is SceneActivity or SceneCreateActivity; initData then copies it
     * from that activity's view model.
     */
    private var familyId: String = ""

    /****************************** ViewModel ************************************/
    private val mCreateViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneCreateModelFactory())
                .get(SceneCreateViewModel::class.java)
    }
    /**
     * Also activity-scoped. It supplies the family and scene ids and the add, update and delete
     * requests used when the host is SceneActivity.
     */
    private val mDetailViewModel: SceneViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneModelFactory())
                .get(SceneViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_skill_select_device

    /**
     * initView must run first because initObserver and initClickEvent both use mDeviceAdapter,
     * which initView creates.
     */
    override fun initData() {
        initView()
        initObserver()
        initClickEvent()

        // 编辑已有动作时
        mCreateViewModel.currentActionInfo.let {
            if (it != null) {
                tvToolbarTitle.text = it.product?.prodName
                mSkill = it.skill
                val skillName = view?.findViewById<TitleTextView>(R.id.tvSosSelectDeviceTitle)
                skillName?.setTitleText(mSkill?.name)
            }
        }

        // This runs after the currentActionInfo block, so when both are present the title shows
        // currentActionProd's name.
        mCreateViewModel.currentActionProd.let {
            if (it != null) {
                // 显示所选的商品名称
                tvToolbarTitle.text = it.prodName
            }
        }

        mCreateViewModel.currentActionSkill.let {
            if (it != null) {
                mSkill = it
                val skillName = view?.findViewById<TitleTextView>(R.id.tvSosSelectDeviceTitle)
                skillName?.setTitleText(mSkill?.name)
            }
        }

        if (activity is SceneActivity) {
            familyId = mDetailViewModel.currentFamilyId
        } else if (activity is SceneCreateActivity) {
            familyId = mCreateViewModel.currentFamilyId
        }

        // The list request is sent only when mSkill has an identifier. The matching
        // closeProgressLoading calls are in the observers.
        showProgressLoading()
        mSkill?.identifier?.let {
            mCreateViewModel.getDeviceListByIdentifier(familyId, it)
        }
    }

    private fun initView() {
        // The lateinit toolbar views are assigned only when the view exists; reading them
        // unassigned throws UninitializedPropertyAccessException.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.apply {
                setNavigationIcon(R.mipmap.common_back_yellow)
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }

            tvToolbarTitle.text = ""
        }

        mDeviceAdapter = SelectDeviceAdapter(requireContext())
        // Two-column grid; the decoration gets the same span count of 2 and 10dp horizontal
        // spacing.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        val horizontalSpacing = resources.getDimension(R.dimen.dp_10).toInt()
        view?.findViewById<RecyclerView>(R.id.rvSelectDeviceList)
                ?.addItemDecoration(GridHorizontalDecoration(horizontalSpacing, 2))
        view?.findViewById<RecyclerView>(R.id.rvSelectDeviceList)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.rvSelectDeviceList)?.adapter = mDeviceAdapter

        // Editing an existing action starts with Delete shown and Next hidden. Next becomes
        // visible only after a device is selected through the item listener.
        if (mCreateViewModel.currentActionInfo != null) {
            view?.findViewById<Button>(R.id.btnDelete)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.btnNext)?.visibility = View.GONE
            view?.findViewById<Button>(R.id.btnNext)?.text = getString(R.string.key_common_save)
        }
    }

    private fun initObserver() {
        mCreateViewModel.familyDeviceListMD.observe(viewLifecycleOwner, Observer {
            // Updates are ignored while the fragment is hidden, so the list and selection are not
            // rebuilt then.
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()

            // Runs before setDeviceList, so the adapter already holds the taken pids when it
            // receives the devices.
            filterAddedDeviceList()

            // sosSiren技能只显示支持警笛的设备
            val list = mutableListOf<DeviceModel>()
            // Example: for identifier "sosSiren" with three devices of which only one passes
            // supportPoliceSiren, list holds one device. For any other identifier, all three are
            // kept.
            it.forEach { device ->
                if ("sosSiren" == mSkill?.identifier) {
                    if (ModelCodeUtil.Function.supportPoliceSiren(device.modelCode)) {
                        list.add(device)
                    }
                } else {
                    list.add(device)
                }
            }

            // An empty result swaps the grid for the no-data tips; a non-empty one restores the
            // grid.
            if (list.isEmpty()) {
                // 显示无设备
                view?.findViewById<LinearLayout>(R.id.llNoDataTips)?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.rvSelectDeviceList)?.visibility = View.GONE
            } else {
                view?.findViewById<LinearLayout>(R.id.llNoDataTips)?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id.rvSelectDeviceList)?.visibility = View.VISIBLE
            }
            mDeviceAdapter.setDeviceList(list)

            // 编辑已有动作时，根据currentActionInfo选中之前的设备
            mCreateViewModel.currentActionInfo?.let { actionInfo ->
                var skillStr = actionInfo.action?.getSkill()
                // The stored skill JSON is parsed back into SOSSirenData. Each listed device whose
                // pid equals its devicePid is passed to setCurrentDevice.
                val sosSirenData = GsonUtil.gson().fromJson(skillStr, SOSSirenData::class.java)
                list.forEach { device ->
                    if (device.pid == sosSirenData?.devicePid) {
                        mDeviceAdapter.setCurrentDevice(device)
                    }
                }
            }
        })
        mDetailViewModel.sceneActionUpdateSuccessMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()

            if (!it) {
                return@Observer
            }

            // 发送结果给前面的页面，是一个动作发生了变化
            val evSceneStatus = EvSceneStatus()
            // The update observer posts status 7, while the add observer posts 6; receivers use
            // this to tell the two cases apart.
            evSceneStatus.status = 7
            evSceneStatus.actionInfo = mCreateViewModel.currentActionInfo
            evSceneStatus.sceneId = mDetailViewModel.currentSceneId
            EventBus.getDefault().post(evSceneStatus)

            // 返回上一页面
            findNavController().popBackStack()
            // Resetting to false makes a re-delivered value fail the check above, so the event and
            // the pop are not repeated.
            mDetailViewModel.sceneActionUpdateSuccessMD.postValue(false)
        })
        mDetailViewModel.sceneActionAddSuccessMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()

            if (!it) {
                return@Observer
            }

            // 发送结果给前面的页面，是一个动作发生了变化
            val evSceneStatus = EvSceneStatus()
            evSceneStatus.status = 6
            evSceneStatus.actionInfo = mCreateViewModel.currentActionInfo
            evSceneStatus.sceneId = mDetailViewModel.currentSceneId
            EventBus.getDefault().post(evSceneStatus)

            // After an add, this navigates to the scene detail fragment instead of popping back.
            findNavController().navigate(R.id.action_sceneDetail_skillSelectDeviceFragment_to_sceneDetailFragment)

            mDetailViewModel.sceneActionAddSuccessMD.postValue(false)
        })
        // Delete success only pops back; no EvSceneStatus is posted here.
        mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()

            if (!it) {
                return@Observer
            }

            findNavController().popBackStack()
            mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)
        })

        initErrorObserver()
    }

    private fun initClickEvent() {
        // 选择设备列表的准备下一步
        mDeviceAdapter.setItemSelectListener(object : SelectDeviceAdapter.ItemSelectListener {
            // A null selection hides both buttons, and any selection shows only Next. Delete
            // therefore stays visible only until the first selection change.
            override fun onItemClick(select: DeviceModel?) {
                // 没有选择设备时：btnNext不可见，btnDelete不可见
                // 选择设备时：btnNext可见，btnDelete不可见
                if (null == select) {
                    view?.findViewById<Button>(R.id.btnNext)?.visibility = View.GONE
                    view?.findViewById<Button>(R.id.btnDelete)?.visibility = View.GONE
                } else {
                    view?.findViewById<Button>(R.id.btnNext)?.visibility = View.VISIBLE
                    view?.findViewById<Button>(R.id.btnDelete)?.visibility = View.GONE
                }
            }
        })

        // 下一步-完成状态
        requireView().findViewById<Button>(R.id.btnNext).onClick {
            // The chosen pid is wrapped in SOSSirenData and serialized. With no current device the
            // pid is null, which Gson by default leaves out of the JSON.
            val sosSirenData = SOSSirenData()
            sosSirenData.setDevicePid(mDeviceAdapter.getCurrentDevice()?.pid)
            val skill = GsonUtil.gson().toJson(sosSirenData)

            if (activity is SceneCreateActivity) {
                // 新建场景
                if (mCreateViewModel.currentActionInfo == null) {
                    val action = Action()
                    // currentActionProd is force-unwrapped, so creating a new action requires a
                    // product chosen earlier; otherwise this throws.
                    action.setType(mCreateViewModel.currentActionProd!!.prodType)
                    action.setSkill(skill)
                    // A new action in the create flow is only added to the local list; nothing is
                    // sent until the scene itself is saved elsewhere.
                    mCreateViewModel.addLocalActionInfo(action)

                    // 跳转到ActionInfoList页面
                    findNavController().navigate(R.id.action_skillSelectDeviceFragment_to_actionInfoListFragment)
                } else {
                    // Editing in the create flow changes the skill on the Action object held by
                    // currentActionInfo in place, with no request.
                    mCreateViewModel.currentActionInfo!!.let {
                        var action = it.action
                        action?.setSkill(skill)

                        // 返回上一页面
                        findNavController().popBackStack()
                    }
                }
            } else if (activity is SceneActivity) {
                // 修改已存在的场景
                if (mCreateViewModel.currentActionInfo == null) {
                    // In an existing scene, the new action also carries prodId and skillId before
                    // being serialized. The result arrives through sceneActionAddSuccessMD.
                    val action = Action()
                    action.setType(mCreateViewModel.currentActionProd!!.prodType)
                    action.setProdId(mCreateViewModel.currentActionProd?.prodId)
                    action.setSkillId(mCreateViewModel.currentActionSkill?.skillId)
                    action.setSkill(skill)

                    showProgressLoading()
                    mDetailViewModel.requestAddSceneAction(mDetailViewModel.currentFamilyId,
                            mDetailViewModel.currentSceneId,
                            GsonUtil.gson().toJson(action))
                } else {
                    mCreateViewModel.currentActionInfo!!.let {
                        var action = it.action
                        action?.setSkill(skill)

                        showProgressLoading()
                        // An update reuses the existing action id and replaces its skill. The
                        // result arrives through sceneActionUpdateSuccessMD.
                        mDetailViewModel.requestUpdateSceneAction(mDetailViewModel.currentFamilyId,
                                mDetailViewModel.currentSceneId,
                                action?.getActionId(),
                                GsonUtil.gson().toJson(action))
                    }
                }
            }
        }

        // In the create flow the action is removed locally without confirmation; in an existing
        // scene a confirm dialog comes first.
        requireView().findViewById<Button>(R.id.btnDelete).onClick {
            if (activity is SceneCreateActivity) {
                mCreateViewModel.currentActionInfo?.let {
                    mCreateViewModel.removeLocalActionInfo(it)
                    // 返回上一页面
                    findNavController().popBackStack()
                }
            } else if (activity is SceneActivity) {
                DialogUtils.showOkCancelDialog(requireContext(),
                        getString(R.string.key_family_scenes_products_skill_action_delete_tip),
                        getString(R.string.key_common_cancel),
                        getString(R.string.key_common_ok),
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                if (mCreateViewModel.currentActionInfo != null) {
                                    var action = mCreateViewModel.currentActionInfo!!.action

                                    showProgressLoading()
                                    // getActionId() is force-unwrapped, so an action without an id
                                    // throws here instead of sending the request.
                                    mDetailViewModel.requestDeleteSceneAction(mDetailViewModel.currentFamilyId,
                                            mDetailViewModel.currentSceneId,
                                            action?.getActionId()!!)
                                }
                            }

                            override fun leftButton() {}
                        })
            }
        }
    }

    /**
     * 把已被其他sosSiren动作使用的设备（当前编辑的动作除外）告知列表
     */
    private fun filterAddedDeviceList() {
        // Collects the devicePid of every sosSiren action in the scene, then drops the one used by
        // the action being edited. Example: actions A with p1 and B with p2, editing B → [p1], so
        // only p1 is marked as taken.
        val deviceIdList: MutableList<String> = ArrayList<String>()

        var actionInfoList: List<ActionInfo>? = null
        if (activity is SceneActivity) {
            // The action list comes from the saved scene details in SceneActivity, and from the
            // create view model's local list in SceneCreateActivity.
            actionInfoList = mDetailViewModel.currentSceneDetails?.actionInfoList
        } else if (activity is SceneCreateActivity) {
            actionInfoList = mCreateViewModel.actionInfoList
        }

        actionInfoList?.forEach {
            if ("sosSiren" == it.skill?.identifier) {
                var skill = it.action?.getSkill()
                val sosSirenData = GsonUtil.gson().fromJson(skill, SOSSirenData::class.java)
                // Duplicate pids are added once per action. MutableList.remove below drops only
                // the first copy, so [p1, p1] minus p1 still leaves p1 marked.
                sosSirenData?.let { data -> deviceIdList.add(data.devicePid) }
            }
        }

        mCreateViewModel.currentActionInfo?.let {
            var skill = it.action?.getSkill()
            // An edited action with no skill string removes nothing.
            if (skill != null) {
                val sosSirenData = GsonUtil.gson().fromJson(skill, SOSSirenData::class.java)
                sosSirenData?.let { data -> deviceIdList.remove(data.devicePid) }
            }
        }

        mDeviceAdapter.setAddedDeviceIdList(deviceIdList)
    }

    private fun initErrorObserver() {
        // Network failures close the loading indicator and show a non-cancelable OK dialog, for
        // either view model.
        mCreateViewModel.isNetworkError().observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()

            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network),
                    getString(R.string.key_common_ok), null, false)
        })
        // Unlike the other observers, this one runs even while the fragment is hidden.
        mCreateViewModel.updateNetworkDataErrorMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()

            if (TextUtils.isEmpty(it)) {
                return@Observer
            }

            showTopToastError(it)
            // Clearing the message to an empty string makes any re-delivery return at the isEmpty
            // check, so the toast shows once.
            mCreateViewModel.updateNetworkDataErrorMD.setValue("")
        })

        mDetailViewModel.isNetworkError().observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()

            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network),
                    getString(R.string.key_common_ok), null, false)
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
            // Same reset for the detail view model's error message, so the toast is not repeated
            // when the observer re-attaches.
            mDetailViewModel.updateNetworkDataErrorMD.setValue("")
        })
    }
}
