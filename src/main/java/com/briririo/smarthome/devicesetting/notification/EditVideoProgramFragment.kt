/*
 * Shows one recording plan for editing or creation: a grid of seven day toggles and start and end
 * time pickers, with the whole plan list then sent to the device through the view model. initData
 * reads the device, the plan being edited with its index, and the current list from the fragment
 * arguments, then sets up views, click handlers and the result observer. Day toggles are mirrored
 * into mWeekList and picker choices into the hour and minute fields. saveData turns these into
 * minutes since midnight, checks them and sends a copied list with the plan added or replaced,
 * while delete sends a copy without it; both go through setVideoSchedule.
 */
package com.briririo.smarthome.devicesetting.notification

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_HOUR_SCOPE
import com.briririo.p2p.setting.bean.APP_TIME_HOUR_SCOPE
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogSelectTimeListener
import com.briririo.smarthome.base.wiget.PickerWheel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.BR
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.VideoProgramWeekModel
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.text.DecimalFormat
import java.util.Arrays

/**
 * 编辑录制计划
 */
class EditVideoProgramFragment : BaseFragment() {

    /**
     * Looked up from the activity's pid; while it stays null, initData returns before any view or
     * handler is set up.
     */
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    private lateinit var mCommonAdapter: CommonAdapter<VideoProgramWeekModel>
    /**
     * One slot per day, index 0 being Sunday as in the grid order. All slots stay null until a day
     * is toggled or an edited plan's days are cloned in, so saving a new plan untouched is
     * rejected for having no day.
     */
    private var mWeekList: Array<FWUnsignedChar?> = arrayOfNulls(7)
    private var isSelectWeek = false

    /**
     * The seven day items shown in the grid; their check flags are the source that checkWeekSelect
     * copies into mWeekList.
     */
    private lateinit var mCommonList: MutableList<VideoProgramWeekModel>
    /**
     * The plan passed in for editing, or a fresh empty scope for a new plan; saveData later
     * replaces it with the scope it sends.
     */
    private var mScope: APP_HOUR_SCOPE? = null
    /**
     * Minutes since midnight, written by saveData and then read by isRecordExist, so saveData must
     * set them before that check.
     */
    private var mStartTime = 0
    private var mEndTime = 0

    /**
     * Pads to two digits, so hour 7 and minute 5 show as "07:05".
     */
    val mFormat: DecimalFormat by lazy { DecimalFormat("00") }
    var mStartHour = 0
    var mStartMinute = 0
    var mEndHour = 0
    var mEndMinute = 0

    /**
     * The plans currently on the device as passed in; edits work on copies of it, so this list
     * itself is never changed here.
     */
    lateinit var mVideoProgramList: MutableList<APP_HOUR_SCOPE>
    /**
     * Index of the edited plan in mVideoProgramList; -1 marks a new plan, which both save and
     * delete test for.
     */
    var mDeleteItemPosition = -1

    override fun layoutId(): Int {
        return R.layout.fragment_edit_video_program
    }

    override fun initData() {
        val activity = activity as? DeviceSettingActivity
        activity?.pid?.let {
            val deviceModel = Session.getDeviceModelByPID(it)
            if (deviceModel != null) {
                mDeviceModel = deviceModel
            }
        }
        // Without a device no view model can be built, so the screen is left inert.
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        mTUTKViewModel = ViewModelProvider(
            this, DeviceSettingTUTKFactory(
                mDeviceModel!!
            )
        )[DeviceSettingTUTKViewModel::class.java]
        // The plan and index must be read before initView runs, because initView fills the times
        // and days from mScope.
        arguments?.let {
            if (it.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_ITEM") != null) {
                mScope =
                    it.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_ITEM") as APP_HOUR_SCOPE
                mDeleteItemPosition = it.getInt("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_INDEX")
            }
            it.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_LIST")?.let { list ->
                if (list is MutableList<*>) {
                    mVideoProgramList = list as MutableList<APP_HOUR_SCOPE>
                }
            }
        }
        // Every branch ends with mVideoProgramList set to a list and the same three setup calls; a
        // missing or empty argument becomes a new empty list.
        if (::mVideoProgramList.isInitialized) {
            if (mVideoProgramList.isNullOrEmpty()) {
                mVideoProgramList = arrayListOf()
                initView()
                handleClick()
                observe()
            } else {
                initView()
                handleClick()
                observe()
            }
        } else {
            mVideoProgramList = arrayListOf()
            initView()
            handleClick()
            observe()
        }

    }

    /**
     * Save and delete both end in this result: the spinner closes, success leaves the screen, and
     * failure keeps it open with an error.
     */
    private fun observe() {
        mTUTKViewModel?.setVideoScheduleMD?.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it.success()) {
                findNavController().navigateUp()
            } else {
                showTopToastError(getString(R.string.key_ipcSettings_recording_schedule_save_fail_tip))
            }
        })
    }

    /**
     * Builds the seven day items Sunday to Saturday and shows them in a four-column grid.
     */
    private fun initView() {
        mCommonList = arrayListOf<VideoProgramWeekModel>()
            .apply {
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_sun), false))
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_mon), false))
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_tue), false))
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_wed), false))
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_thu), false))
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_fir), false))
                add(VideoProgramWeekModel(getString(R.string.key_ipcSettings_recording_schedule_week_sat), false))
            }
        mCommonAdapter = CommonAdapter(R.layout.recycler_edit_video_program_week, BR.bean)
        val manager = GridLayoutManager(requireContext(), 4)
        manager.orientation = GridLayoutManager.VERTICAL
        view?.findViewById<RecyclerView?>(R.id.rvWeek)?.layoutManager = manager
        view?.findViewById<RecyclerView?>(R.id.rvWeek)?.adapter = mCommonAdapter
        val spaceH = resources.getDimension(R.dimen.dp_20).toInt()
        val spaceV = resources.getDimension(R.dimen.dp_20).toInt()
        view?.findViewById<RecyclerView?>(R.id.rvWeek)
            ?.addItemDecoration(CommonAdapter.SpacesItemDecoration(spaceH, spaceV, true))
        mCommonAdapter.setData(mCommonList)
        // Tapping a day flips its flag, redraws that cell and rewrites all of mWeekList from the
        // flags.
        mCommonAdapter.setOnItemClickListener { _, position ->
            ViseLog.i("position = $position")
            mCommonList[position].check = !mCommonList[position].check
            mCommonAdapter.notifyItemChanged(position)
            checkWeekSelect()
        }
        // 编辑已有计划时回填时间和星期
        if (mScope != null) {
            // Stored times are minutes since midnight, for example 570 gives 570 / 60 = 9 and 570
            // % 60 = 30, shown as 09:30.
            mStartHour = mScope!!.uStartTime.value.toInt() / 60
            mStartMinute = mScope!!.uStartTime.value.toInt() % 60
            mEndHour = mScope!!.uEndTime.value.toInt() / 60
            mEndMinute = mScope!!.uEndTime.value.toInt() % 60
            view?.findViewById<TextView?>(R.id.tvStartTime)?.text =
                mFormat.format(mStartHour) + ":" + mFormat.format(mStartMinute)
            view?.findViewById<TextView?>(R.id.tvEndTime)?.text =
                mFormat.format(mEndHour) + ":" + mFormat.format(mEndMinute)
            // A clone, so toggling days changes this copy and not the array inside the passed-in
            // plan.
            mWeekList = mScope!!.uWeekScope.clone()
            updateWeekStatus()
            view?.findViewById<Button?>(R.id.btnVideoProgramDelete)?.visibility = View.VISIBLE
        } else {
            mScope = APP_HOUR_SCOPE()
            view?.findViewById<Button?>(R.id.btnVideoProgramDelete)?.visibility = View.GONE
        }
    }

    /**
     * A day shows as checked when its stored value is 1; any other value or a null slot leaves it
     * unchecked.
     */
    private fun updateWeekStatus() {
        val uWeekScope = mScope!!.uWeekScope
        for (i in 0..6) {
            mCommonList[i].check = uWeekScope?.get(i)?.value?.toInt()?.equals(1)
        }
        mCommonAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds every slot as a new value, 1 for a checked day and 0 otherwise, so mWeekList always
     * matches the grid after a tap.
     */
    private fun checkWeekSelect() {
        for (i in 0..6) {
            mWeekList[i] = FWUnsignedChar((0).toShort())
        }
        for (index in 0..6) {
            if (mCommonList[index].check) {
                mWeekList[index] = FWUnsignedChar((1).toShort())
            } else {
                mWeekList[index] = FWUnsignedChar((0).toShort())
            }
        }
    }

    /**
     * Wires the four buttons once; each listener reads the fields at click time.
     */
    private fun handleClick() {
        deleteVideoPlanClick()
        addVideoPlanClick()
        selectStartTimeClick()
        selectEndTimeClick()
    }

    private fun selectEndTimeClick() {
        view?.findViewById<LinearLayout?>(R.id.llEndTime)?.onClick {
            DialogUtils.showTimeSelectDialog(
                requireContext(),
                object : OnDialogSelectTimeListener {
                    override fun leftButton() {
                    }

                    // Only the confirm button stores the picked end time; cancel leaves the
                    // previous value and label unchanged.
                    override fun rightButton(mPickerwheel: PickerWheel) {
                        mEndHour = mPickerwheel.hour
                        mEndMinute = mPickerwheel.minute
                        view?.findViewById<TextView?>(R.id.tvEndTime)?.text =
                            mFormat.format(mEndHour) + ":" + mFormat.format(mEndMinute)
                    }
                }, 2, null)
        }
    }

    private fun selectStartTimeClick() {
        view?.findViewById<LinearLayout?>(R.id.llStartTime)?.onClick {
            DialogUtils.showTimeSelectDialog(
                requireContext(),
                object : OnDialogSelectTimeListener {
                    override fun leftButton() {
                    }

                    // Only the confirm button stores the picked start time; cancel leaves the
                    // previous value and label unchanged.
                    override fun rightButton(mPickerwheel: PickerWheel) {
                        mStartHour = mPickerwheel.hour
                        mStartMinute = mPickerwheel.minute
                        view?.findViewById<TextView?>(R.id.tvStartTime)?.text =
                            mFormat.format(mStartHour) + ":" + mFormat.format(mStartMinute)
                    }
                }, 2, null)
        }
    }

    private fun addVideoPlanClick() {
        view?.findViewById<Button?>(R.id.btnVideoProgramSave)?.onClick {
            // The device list holds at most 10 entries. Only adding grows the list, so an edit of
            // an existing plan is not checked.
            if (mDeleteItemPosition < 0 && mVideoProgramList.size >= 10) {
                ViseLog.e("超出数组边界")
                showTopToastError(getString(R.string.key_ipcSettings_recording_schedule_max_num_tip))
                return@onClick
            }
            saveData()
        }
    }

    private fun deleteVideoPlanClick() {
        view?.findViewById<Button?>(R.id.btnVideoProgramDelete)?.onClick {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_recording_schedule_delete_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {
                    }

                    // The deletion happens on a copy, and the request goes out only when the index
                    // points into the list; a new plan or an out-of-range index just closes the
                    // screen.
                    override fun rightButton() {
                        val list = arrayListOf<APP_HOUR_SCOPE>()
                        list.clear()
                        list.addAll(mVideoProgramList)
                        if (mDeleteItemPosition < 0 || list.size <= mDeleteItemPosition) {
                            findNavController().navigateUp()
                            return
                        }
                        list.removeAt(mDeleteItemPosition)
                        setVideoSchedule(list)
                    }
                })
        }
    }

    /**
     * 设置录像计划
     */
    fun setVideoSchedule(list: List<APP_HOUR_SCOPE>) {
        // Copies each plan into a new request entry so the request does not hold the caller's week
        // arrays.
        val data = APP_TIME_HOUR_SCOPE()
        val ucount: Int = list.size
        ViseLog.i("ucount = $ucount")
        // 需要根据count 动态设置大小
        data.hourScope = arrayOfNulls(ucount)
        data.ucount = FWUnsignedChar(ucount.toShort())
        // 总开关 0 ：关闭 1 ： 打开
        var enable = 0
        // An empty list, such as after deleting the last plan, is sent with count 0 and the master
        // switch off.
        if (ucount == 0) {
            data.enable = FWUnsignedChar(enable.toShort())
        } else {
            for (index in list.indices) {
                val appHourScope = list[index]
                ViseLog.i("scope = $appHourScope")
                data.hourScope[index] = APP_HOUR_SCOPE()
                // The master switch turns on if at least one plan is active; for example plans
                // with effects 0 and 1 give enable 1.
                if (appHourScope.uEffect.value.toInt() == 1) {
                    enable = 1
                }
                data.hourScope[index].uStartTime = appHourScope.uStartTime
                data.hourScope[index].uEndTime = appHourScope.uEndTime
                //设置星期
                data.hourScope[index].uWeekScope = arrayOfNulls<FWUnsignedChar>(7)
                // Each entry gets its own seven-slot array, so later day toggles in mWeekList do
                // not reach a request already built.
                for (i in 0..6) {
                    data.hourScope[index].uWeekScope[i] = appHourScope.uWeekScope[i]
                }
                //设置日程打开关闭
                data.hourScope[index].uEffect = appHourScope.uEffect
            }
            // Stays 0 when every plan has effect 0.
            data.enable = FWUnsignedChar(enable.toShort())
        }
        ViseLog.i("Data onOtaSendMessage  : $data")
        showProgressLoading()
        // The device's answer arrives through the observer set up in observe, which closes this
        // spinner.
        mTUTKViewModel?.setVideoSchedule(data)
    }

    private fun saveData() {
        // For example 08:15 gives 8 * 60 + 15 = 495.
        mStartTime = mStartHour * 60 + mStartMinute
        mEndTime = mEndHour * 60 + mEndMinute
        // 开始时间
        val start = mStartTime
        // 结束时间
        val end = mEndTime
        // The end must be later on the same day, so 22:00 to 06:00 (1320, 360) and equal times are
        // both rejected.
        if (start < end && end > 0) {
            //检测星期信息
            isSelectWeek = false
            // At least one day must hold the value 1 before anything is sent.
            for (weekItem in mWeekList) {
                if (weekItem?.value?.toInt() == 1) {
                    isSelectWeek = true
                    break
                }
            }
            if (!isSelectWeek) {
                showTopToastError(getString(R.string.key_ipcSettings_recording_schedule_choose_date_tip))
                return
            }
            // Rejects a plan whose start, end and days all match an entry already in the list.
            if (isRecordExist()) {
                showTopToastError(getString(R.string.key_ipcSettings_recording_schedule_exsit_tip))
                return
            }
            // A new scope on each save: mScope may be the list screen's own plan, which must keep its
            // values until the device accepts the schedule.
            mScope = APP_HOUR_SCOPE().apply {
                // A start of 0 (00:00) is written too, like any other start.
                if (start >= 0) {
                    uStartTime = FWUnsignedInt(start.toLong())
                }
                if (end > 0) {
                    uEndTime = FWUnsignedInt(end.toLong())
                }
                uEffect = FWUnsignedChar((1).toShort())
                // This shares the mWeekList array itself, so later day toggles also change this
                // scope's days; the request built below has copied them by then.
                uWeekScope = mWeekList
            }

            // Works on a copy, so mVideoProgramList keeps the device's last known state if the
            // request fails.
            val list = arrayListOf<APP_HOUR_SCOPE>()
            list.clear()
            list.addAll(mVideoProgramList)

            //新增
            if (mDeleteItemPosition < 0) {
                list.add(mScope!!)
            } else {
                //编辑
                if (list.size > mDeleteItemPosition) {
                    // addAll copies references, so the entry is replaced by the new scope, not
                    // changed, and mVideoProgramList keeps the old one.
                    list[mDeleteItemPosition] = mScope!!
                }
            }
            // The screen stays open until the observer reports success.
            setVideoSchedule(list)
        } else {
            showTopToastError(getString(R.string.key_ipcSettings_recording_schedule_error_time_tip))
        }
    }

    private fun isRecordExist(): Boolean {
        for (videoProgram in mVideoProgramList) {
            // Matches on minutes and on every day slot in order; plans that only overlap in time
            // or share some days are not counted as duplicates.
            if (videoProgram.uStartTime.value.toInt() == mStartTime &&
                videoProgram.uEndTime.value.toInt() == mEndTime &&
                Arrays.equals(videoProgram.uWeekScope, mWeekList)
            ) {
                return true
            }
        }
        return false
    }
}
