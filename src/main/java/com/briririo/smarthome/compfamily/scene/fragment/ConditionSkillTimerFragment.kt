/*
 * Edits a scene's timer condition. The user picks an hour, a minute and a set of weekdays, and
 * these become a cron expression inside a TimerSkillData that is stored as JSON in the condition's
 * skill field. initData builds the views, observers and click handlers, then either starts from
 * the current clock or parses the existing condition back into time and day checks. On Next, the
 * host activity decides the path: under SceneCreateActivity only the local list in
 * SceneCreateViewModel changes, while under SceneActivity add, update or delete requests go
 * through SceneViewModel. Success LiveData observers then navigate away and reset their flag.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomTimeSelectDialog
import com.briririo.smarthome.compfamily.BR
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.databinding.FragmentConditionSkillTimerBinding
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.compfamily.scene.data.CronData
import com.briririo.smarthome.compfamily.scene.data.CronUtil
import com.briririo.smarthome.compfamily.scene.data.TimerSkillData
import com.briririo.smarthome.compfamily.scene.data.WeekModelData
import com.briririo.smarthome.business.skill.bean.Condition
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.TimeZoneUtil
import com.google.gson.JsonSyntaxException
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ConditionSkillTimerFragment : BaseFragment() {
    // data binding
    private var binding: FragmentConditionSkillTimerBinding? = null

    // 工具栏
    private lateinit var tvToolbarTitle : TextView

    private lateinit var tbCommonToolbar: Toolbar

    // 启用
    private var hasSelect: Boolean = true

    // week列表
    private lateinit var mCommonAdapter: CommonAdapter<WeekModelData>

    /**
     * Seven entries, index 0 Sunday through 6 Saturday. The same index order maps to
     * CronData.weeks both when an existing cron is read and when Next builds a new one.
     */
    private lateinit var mCommonList: ArrayList<WeekModelData>

    // selectDialog
    private lateinit var mTimeSelectDialog: CustomTimeSelectDialog

    /**
     * Hour of day 0–23, paired with mMinute. It is set from the clock for a new condition, from
     * the parsed cron when editing, and from the time dialog's confirm button.
     */
    private var mHour: Int = 0
    private var mMinute: Int = 0

    /**
     * Stays null only if the stored JSON throws JsonSyntaxException. In that case the `?.`
     * assignments in the Next handler set neither cron nor offset.
     */
    private var mTimerSkillData: TimerSkillData? = null

    /**
     * Scoped to the activity through requireActivity, so fragments of the same activity share
     * currentConditionInfo, currentConditionProd and currentConditionSkill. It is usable only once
     * the fragment is attached.
     */
    internal val mCreateViewModel: SceneCreateViewModel by lazy {
        val parentFragment = requireActivity()
        ViewModelProvider(parentFragment, InjectorUtil.getSceneCreateModelFactory()).get(SceneCreateViewModel::class.java)
    }

    /**
     * Also activity-scoped. It supplies currentFamilyId, currentSceneId and the request/result
     * LiveData used when the host is SceneActivity.
     */
    internal val mDetailViewModel: SceneViewModel by lazy {
        val parentFragment = requireActivity()
        ViewModelProvider(parentFragment, InjectorUtil.getSceneModelFactory()).get(SceneViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_condition_skill_timer
    }

    /**
     * initView must run first, because it creates mCommonList and mTimeSelectDialog, which the
     * edit branch below and initClickEvent both use.
     */
    override fun initData() {
        initView()
        initObserver()
        initClickEvent()
        // A null currentConditionInfo means a new condition is being created rather than an
        // existing one edited.
        if (mCreateViewModel.currentConditionInfo == null) {
            mTimerSkillData = TimerSkillData()
            // 新建
            val calendar = Calendar.getInstance()
            mHour = calendar.get(Calendar.HOUR_OF_DAY)
            mMinute = calendar.get(Calendar.MINUTE)
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
            tvToolbarTitle.text = getString(R.string.key_family_scenes_detail_edit_condition_tip)
        } else {
            try {
                mTimerSkillData = GsonUtil.gson().fromJson<TimerSkillData>(mCreateViewModel.currentConditionInfo!!.condition?.skill, TimerSkillData::class.java)
            } catch (e : JsonSyntaxException){
                ViseLog.i("定时器json错误")
            }

            // 编辑
            val cronData = CronUtil.getCronData(mTimerSkillData?.cron)
            if (cronData != null) {
                // A parsed cron is expected to carry both hour and minute; `!!` throws if either
                // is null.
                mHour = cronData.hour!!
                mMinute = cronData.minute!!
                cronData.weeks.forEachIndexed { index, i ->
                    mCommonList[index].check = (i == 1)
                }
            } else {
                // If the cron cannot be parsed, every day is unchecked, replacing the all-checked
                // default from initView.
                mCommonList.forEach {
                    it.check = false
                }
            }
            // For an edit only Delete is revealed here. Next appears once the user toggles a day
            // or confirms a time.
            requireView().findViewById<Button>(R.id.btnDelete).visibility = View.VISIBLE
            mCreateViewModel.currentConditionInfo?.skill?.let {
                tvToolbarTitle.text = it.name
            }
        }

        // Zero-padded 24-hour display, so hour 7 and minute 5 show as "07:05".
        requireView().findViewById<TextView>(R.id.tvConditionSkillTimerTime).text = String.format(Locale.getDefault(), "%02d:%02d", mHour, mMinute)

    }

    private fun initView() {
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // The cast holds only while layoutId returns the layout that generates
        // FragmentConditionSkillTimerBinding.
        binding = mBaseBinding as FragmentConditionSkillTimerBinding

        mCommonList = ArrayList()

        val weekStringArray = arrayOf(
                getString(R.string.key_ipcSettings_recording_schedule_week_sun),
                getString(R.string.key_ipcSettings_recording_schedule_week_mon),
                getString(R.string.key_ipcSettings_recording_schedule_week_tue),
                getString(R.string.key_ipcSettings_recording_schedule_week_wed),
                getString(R.string.key_ipcSettings_recording_schedule_week_thu),
                getString(R.string.key_ipcSettings_recording_schedule_week_fir),
                getString(R.string.key_ipcSettings_recording_schedule_week_sat)
        )

        // Every day starts checked, so a new condition defaults to repeating daily.
        for (i in 0..6) {
            mCommonList.add(WeekModelData(weekStringArray[i], true))
        }

        // Each item layout binds its WeekModelData through the BR.bean variable.
        mCommonAdapter = CommonAdapter(R.layout.layout_item_timer_week, BR.bean)
        // Toggles one day, then rescans all seven to recompute hasSelect. With at least one day
        // checked Next is shown; with none it is hidden, so a condition with no days cannot be
        // submitted. Delete is hidden either way once days change.
        mCommonAdapter.setOnItemClickListener { _, position ->
            mCommonList[position].check = !mCommonList[position].check
            mCommonAdapter.notifyItemChanged(position)
            hasSelect = false
            mCommonList.forEach {
               if (it.check){
                   hasSelect = true
               }
            }
            if (hasSelect){
                requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnDelete).visibility = View.GONE
            } else{
                requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnDelete).visibility = View.GONE
            }
        }

        mCommonAdapter.setData(mCommonList)
        // Turning off change animations stops notifyItemChanged from cross-fading the toggled
        // cell. The cast throws if the RecyclerView's animator is not a SimpleItemAnimator.
        val weekListAnimator = (binding?.rvConditionSkillTimerWeekList?.itemAnimator as SimpleItemAnimator)
        weekListAnimator.supportsChangeAnimations = false

        // Four columns, so the seven days lay out as one row of 4 and one row of 3.
        val manager = GridLayoutManager(requireContext(), 4)
        manager.orientation = GridLayoutManager.VERTICAL
        val padding = resources.getDimension(R.dimen.dp_10).toInt()
        binding?.rvConditionSkillTimerWeekList?.addItemDecoration(GridHorizontalDecoration(padding, 4))
        binding?.rvConditionSkillTimerWeekList?.layoutManager = manager
        binding?.rvConditionSkillTimerWeekList?.adapter = mCommonAdapter

        // Built once and reused for every tap on the time field; it opens on the current mHour and
        // mMinute.
        mTimeSelectDialog = CustomTimeSelectDialog(requireContext(),
                getString(R.string.key_family_scenes_timer_skill_timepiker_title),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                2, TimeZone.getDefault())

    }

    private fun initObserver() {
        // Success observers are registered only under SceneActivity, because saves under
        // SceneCreateActivity never reach the network.
        if (activity is SceneActivity) {
            // Skipped while the fragment is hidden. Otherwise the loading indicator closes, and a
            // true value navigates to the scene detail. Posting false afterwards keeps a
            // re-observed LiveData from replaying true and navigating again.
            mDetailViewModel.sceneConditionAddSuccessMD.observe(viewLifecycleOwner, Observer {
                if (isHidden) {
                    return@Observer
                }

                closeProgressLoading()

                if (!it) {
                    return@Observer
                }

                findNavController().navigate(R.id.action_sceneDetail_conditionSkillTimerFragment_to_sceneDetailFragment)

                mDetailViewModel.sceneConditionAddSuccessMD.postValue(false)
            })

            mDetailViewModel.sceneConditionUpdateSuccessMD.observe(viewLifecycleOwner, Observer {
                if (isHidden) {
                    return@Observer
                }

                closeProgressLoading()

                if (!it) {
                    return@Observer
                }

                // After an update succeeds, the fragment returns to the previous screen instead of
                // navigating forward as an add does.
                findNavController().popBackStack()
                mDetailViewModel.sceneConditionUpdateSuccessMD.postValue(false)
            })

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
        }


        // Error observers are registered for both host types and both view models.
        initErrorObserver()
    }

    private fun initClickEvent() {
        // 选择时间
        requireView().findViewById<View>(R.id.tvConditionSkillTimerTime).onClick {
            mTimeSelectDialog.show(mHour, mMinute)
        }

        mTimeSelectDialog.setItemClickListener(object : CustomTimeSelectDialog.ItemClickListener {
            // The cancel button leaves the current selection untouched.
            override fun firstItemClick(hour: Int, minute: Int) {

            }

            // The confirm button stores the chosen time and refreshes the label.
            override fun secondItemClick(hour: Int, minute: Int) {
                mHour = hour
                mMinute = minute
                requireView().findViewById<TextView>(R.id.tvConditionSkillTimerTime).text = String.format(Locale.getDefault(), "%02d:%02d", mHour, mMinute)

                // Next is re-shown only if at least one day is still checked, so a time change
                // cannot revive a no-day condition.
                if (hasSelect){
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnDelete).visibility = View.GONE
                }
            }
        })

        // 下一步
        requireView().findViewById<View>(R.id.btnNext).onClick {
            // Builds the cron from the selected time and a 7-slot week array, where checked days
            // become 1. For example, only Sunday checked gives [1,0,0,0,0,0,0].
            val cronData = CronData()
            cronData.hour = mHour
            cronData.minute = mMinute
            val weekArray = IntArray(7)
            mCommonList.forEachIndexed { index, weekModelData ->
                weekArray[index] = if (weekModelData.check) 1 else 0
            }
            cronData.weeks = weekArray
            val cronStr = CronUtil.getCronExpression(cronData)
            // The next line stores the timezone offset in seconds: TimeZoneUtil's value times
            // 3600, so 8 becomes 28800. The 3600L literal keeps the product a Long.
            mTimerSkillData?.cron = cronStr

            // 时区偏移（秒）
            mTimerSkillData?.offsetSeconds = 3600L * TimeZoneUtil.getTimeZone()


            // Any host other than these two activities does nothing on Next.
            when (activity) {
                is SceneCreateActivity -> {
                    if (mCreateViewModel.currentConditionInfo == null) {
                        // 添加本地创建数据
                        val condition = Condition()
                        // Locally created conditions get an empty skillId and type 2, which is the
                        // same type the SceneActivity branch sends.
                        condition.skillId = ""
                        condition.skill = GsonUtil.gson().toJson(mTimerSkillData)
                        condition.type = 2
                        // Appends to the create view model's local list. In the else branch the
                        // existing condition is changed in place, so the list sees the new skill
                        // without re-adding it.
                        mCreateViewModel.addLocalConditionInfo(condition)
                    } else {
                        // 编辑本地数据
                        mCreateViewModel.currentConditionInfo!!.condition?.skill = GsonUtil.gson().toJson(mTimerSkillData)
                    }
                    findNavController().navigate(R.id.action_conditionSkillTimerFragment_to_conditionInfoListFragment)
                }
                is SceneActivity -> {
                    when {
                        mCreateViewModel.currentConditionInfo == null -> {
                            // 新建
                            val condition = Condition()
                            // prodId and skillId come from the product and skill chosen on earlier
                            // screens, held in the shared view model.
                            condition.prodId = mCreateViewModel.currentConditionProd?.prodId
                            condition.skillId = mCreateViewModel.currentConditionSkill?.skillId
                            condition.skill = GsonUtil.gson().toJson(mTimerSkillData)
                            condition.type = 2
                            // The loading indicator is closed by the success or error observers
                            // when the request completes.
                            showProgressLoading()
                            mDetailViewModel.requestAddSceneCondition(mDetailViewModel.currentFamilyId, mDetailViewModel.currentSceneId, GsonUtil.gson().toJson(condition), 0)
                        }
                        else -> {
                            // 更新
                            val condition = mCreateViewModel.currentConditionInfo!!.condition
                            // Changes the shared condition object before the request returns, so
                            // currentConditionInfo already holds the new skill even if the update
                            // fails.
                            condition?.skill = GsonUtil.gson().toJson(mTimerSkillData)
                            showProgressLoading()
                            // The condition is sent as JSON, addressed by the family, scene and
                            // its conditionId.
                            mDetailViewModel.requestUpdateSceneCondition(mDetailViewModel.currentFamilyId, mDetailViewModel.currentSceneId, condition?.conditionId, GsonUtil.gson().toJson(condition))
                        }
                    }
                }
            }
        }

        // 删除
        requireView().findViewById<View>(R.id.btnDelete).onClick {

            when (activity) {
                is SceneCreateActivity -> {
                    // In the create flow, deletion is local and immediate, with no confirmation
                    // dialog or request.
                    if (mCreateViewModel.currentConditionInfo != null) {
                        mCreateViewModel.removeLocalConditionInfo(mCreateViewModel.currentConditionInfo!!)
                        findNavController().popBackStack()
                    }
                }
                is SceneActivity -> {
                    DialogUtils.showOkCancelDialog(requireContext(),
                            getString(R.string.key_family_scenes_products_skill_condition_delete_tip),
                            getString(R.string.key_common_cancel),
                            getString(R.string.key_common_ok),
                            object : OnDialogOkCancelListener {
                                override fun leftButton() {

                                }

                                // Deletion happens only on the dialog's right (OK) button. `!!`
                                // throws if the condition or its conditionId is null.
                                override fun rightButton() {
                                    if (mCreateViewModel.currentConditionInfo != null) {
                                        val condition = mCreateViewModel.currentConditionInfo!!.condition
                                        // 发请求删除本条件
                                        showProgressLoading()
                                        mDetailViewModel.requestDeleteSceneCondition(mDetailViewModel.currentFamilyId, mDetailViewModel.currentSceneId, condition?.conditionId!!)
                                    }
                                }
                            })
                }
            }
        }
    }

    private fun initErrorObserver() {
        // A network error from either view model closes the loading indicator and shows a modal OK
        // dialog.
        mCreateViewModel.isNetworkError().observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network), getString(R.string.key_common_ok), null, false)
        })

        // A non-empty message is shown as a top toast and then reset to "". That reset fires this
        // observer again, which only closes loading and returns at the empty check.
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
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_common_error_network), getString(R.string.key_common_ok), null, false)
        })

        // Mirrors the create view model's data-error handling for errors raised by detail
        // requests.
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
