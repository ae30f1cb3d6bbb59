/*
 * Shows a device's recording schedule list, opens an edit screen for an existing or new entry, and
 * sends the whole list back to the device when an entry's switch is toggled. initData finds the
 * device model from the host activity's pid and builds an activity-scoped TUTK view model. It then
 * wires up the list, the observers and the first query. Query and set results come back through
 * LiveData observers, and most of them post null after handling so a redelivered value is skipped.
 * Offline or communication errors open a retry dialog that runs the query again.
 */
package com.briririo.smarthome.devicesetting.notification

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_HOUR_SCOPE
import com.briririo.p2p.setting.bean.APP_TIME_HOUR_SCOPE
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.adapter.VideoProgramListAdapter
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * Calls made after initData has returned early find adapter and deviceStatusList still
 * uninitialized.
 */
class VideoProgramFragment : BaseFragment() {

    private lateinit var adapter: VideoProgramListAdapter
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Refilled from scratch with the entries of each query result.
     */
    private lateinit var deviceStatusList: MutableList<APP_HOUR_SCOPE>

    /**
     * Holds the setVideoSchedule subscriptions and is disposed in onDetach; RxJava disposes
     * anything added after that at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set together with rchecked by the switch listener to the last toggled row and its new state.
     */
    private var rposition = -1
    private var rchecked = false
    /**
     * Kept so an open dialog can be dismissed before a new one is shown, which stops retry dialogs
     * from stacking.
     */
    private var disConnectDialog: MaterialDialog? = null
    override fun layoutId(): Int {
        return R.layout.fragment_video_program
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    override fun initData() {
        (activity as? DeviceSettingActivity)?.pid?.apply {
            Session.getDeviceModelByPID(this)?.apply { mDeviceModel = this }
        }
        initTitleView()
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // Scoped to the activity, so other fragments of the same DeviceSettingActivity get this
        // same view model instance and its LiveData.
        mTUTKViewModel = ViewModelProvider(
            requireActivity(),
            DeviceSettingTUTKFactory(mDeviceModel!!)
        ).get(DeviceSettingTUTKViewModel::class.java)
        deviceStatusList = ArrayList()
        adapter = VideoProgramListAdapter(requireContext())

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<ListView>(R.id.lvVideoProgram)?.adapter = adapter
        view?.findViewById<ListView>(R.id.lvVideoProgram)?.apply {
            // A row click passes its index, its item and the full adapter list to the edit screen.
            setOnItemClickListener { _, _, position, _ ->
                val bundle = Bundle().apply {
                    putInt("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_INDEX", position)
                    putSerializable(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_ITEM",
                        this@VideoProgramFragment.adapter.getItem(position) as Serializable?
                    )
                    putSerializable(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_LIST",
                        this@VideoProgramFragment.adapter.listData as Serializable?
                    )
                }
                findNavController().navigate(
                    R.id.action_videoProgramFragment_to_editVideoProgramFragment,
                    bundle
                )
            }
        }
        // setVideoSchedule builds its payload from adapter.listData, so a toggle is sent as part
        // of the entire list, not as one entry.
        adapter.setSwitchListener(object : VideoProgramListAdapter.SwitchListener {
            override fun onSwitch(pos: Int, isCheck: Boolean) {
                rposition = pos
                rchecked = isCheck
                setVideoSchedule()
            }

        })
        observe()
        deviceOfflineObserve()
        // The loading indicator is closed by queryVideoScheduleObserve when a non-null result
        // arrives.
        showProgressLoading()
        mTUTKViewModel?.queryVideoSchedule()
    }

    /**
     * Each time the fragment is shown again, the title is restored and the schedule is queried
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initTitleView()
            showProgressLoading()
            mTUTKViewModel?.queryVideoSchedule()
        }
    }

    /**
     * Uses unchecked casts, so it throws ClassCastException if the host is not a
     * DeviceSettingActivity.
     */
    private fun initTitleView() {
        (activity as DeviceSettingActivity).commonToolbar?.setTitle("")
        (activity as DeviceSettingActivity).commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        (activity as DeviceSettingActivity).toolbarTitle?.setText(getString(R.string.key_ipcSettings_recording_schedule))
        (activity as DeviceSettingActivity).toolbarRightIcon?.isVisible = true
        (activity as DeviceSettingActivity).toolbarRightIcon?.setImageResource(R.mipmap.ic_common_add)
        (activity as DeviceSettingActivity).toolbarRightIcon?.setSafeOnClickListener {
            // The add button can be tapped after initData returned early; this guard stops the
            // lateinit adapter from being read before it is assigned.
            if (!this@VideoProgramFragment::adapter.isInitialized) return@setSafeOnClickListener
            // Unlike a row click, no index or item is put in the bundle, only the current list.
            val bundle = Bundle().apply {
                putSerializable(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_LIST",
                    adapter.listData as Serializable?
                )
            }
            findNavController().navigate(
                R.id.action_videoProgramFragment_to_editVideoProgramFragment,
                bundle
            )
        }
    }

    private fun observe() {
        queryVideoScheduleObserve()
        setVideoScheduleObserve()
    }

    private fun deviceOfflineObserve() {
        // Observed with the fragment itself as owner; only negative values open the dialog, and
        // any non-null value is then reset to null.
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            if (isHidden) return@Observer
            if (it == null) return@Observer
            if (it < 0) {
                showDataLoadFailedDialog()
            }
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        })

        // Any non-null tip is treated as a failed request.
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            if (isHidden) return@Observer
            if (it != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    private fun showDataLoadFailedDialog() {
        // The device connection is dropped before the retry prompt; the empty callback ignores the
        // result.
        mTUTKViewModel?.disconnect {

        }
        val msg = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val left = getString(R.string.key_common_cancel)
        val right = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog =
            DialogUtils.showOkCancelDialog(
                requireContext(),
                msg,
                left,
                right,
                object : OnDialogOkCancelListener {
                    // Cancel leaves the screen.
                    override fun leftButton() {
                        findNavController().navigateUp()
                    }

                    // Retry shows the loader and queries again through loadData.
                    override fun rightButton() {
                        loadData()
                    }
                }
            )
    }

    private fun loadData() {
        showProgressLoading()
        mTUTKViewModel?.queryVideoSchedule()

    }

    private fun queryVideoScheduleObserve() {
        mTUTKViewModel?.queryVideoScheduleMD?.observe(
            viewLifecycleOwner,
            Observer {
                if (isHidden) return@Observer
                if (it != null) {
                    // Resetting to null makes a redelivered value fail the null check above when
                    // the observer is attached again.
                    mTUTKViewModel?.queryVideoScheduleMD?.postValue(null)
                    closeProgressLoading()
                    ViseLog.i("查询Alert返回（byte[]）：$it")
                    deviceStatusList.clear()
                    // A missing ucount counts as 0; with ucount 3, hourScope[0] to hourScope[2]
                    // are copied.
                    val count: Short = it.ucount?.value ?: 0
                    if (count > 0) {
                        for (i in 0 until count) {
                            deviceStatusList.add(it.hourScope[i])
                        }
                    }
                    if (it.ucount.value > 0) {
                        view?.findViewById<LinearLayout>(R.id.llNoVideoProgramData)?.isVisible = false
                        view?.findViewById<LinearLayout>(R.id.llVideoProgram)?.isVisible = true
                        adapter.bind(deviceStatusList)
                    } else {
                        // When the list is empty, the adapter list is cleared so a later toggle or
                        // add sees no stale entries.
                        adapter.listData.clear()
                        view?.findViewById<LinearLayout>(R.id.llNoVideoProgramData)?.isVisible = true
                        view?.findViewById<LinearLayout>(R.id.llVideoProgram)?.isVisible = false
                    }
                }
            }
        )
    }

    private fun setVideoScheduleObserve() {
        // Unlike the query observer, the value is used without a null check or reset.
        mTUTKViewModel?.setVideoScheduleMD?.observe(viewLifecycleOwner, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            if (!it.success()) {
                showFailedToast()
            }
        })
    }

    /**
     * The payload is built on the main thread after the Rx chain, from the adapter's current list.
     */
    private fun setVideoSchedule() {
        showProgressLoading()
        val disposable = Observable.just(adapter.listData)
            .flatMap {
                if (deviceStatusList.size != it.size) {
                    return@flatMap Observable.just(false)
                }
                return@flatMap Observable.just(false)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                val alarmDate: List<APP_HOUR_SCOPE>? = adapter.listData
                val alarm = APP_TIME_HOUR_SCOPE()
                val count: Int? = alarmDate?.size
                if (count != null) {
                    // With 2 entries in the list, ucount becomes 2.
                    alarm.ucount = FWUnsignedChar(count.toShort())
                }
                // A list that is null or non-empty takes this branch; an empty list goes to the
                // else branch, which sets enable to 0.
                if (count == null || count != 0) {
                    // enable is set as soon as one schedule is in effect
                    var isAllClose = false
                    if (alarmDate != null) {
                        alarm.hourScope = arrayOfNulls(alarmDate.size)
                        for (i in alarmDate.indices) {
                            val item = alarmDate[i]
                            // A single entry with uEffect 1 is enough: effects [0, 1] give enable
                            // 1, and [0, 0] give enable 0.
                            if (item.uEffect.value.toInt() == 1) {
                                isAllClose = true
                            }
                            // Each entry is rebuilt as a new APP_HOUR_SCOPE, and uWeekScope gets a
                            // new 7-slot array that is filled by index from the item's array.
                            alarm.hourScope[i] = APP_HOUR_SCOPE()
                            alarm.hourScope[i].uStartTime = item.uStartTime
                            alarm.hourScope[i].uEndTime = item.uEndTime
                            alarm.hourScope[i].uWeekScope = arrayOfNulls(7)
                            for (j in item.uWeekScope.indices) {
                                alarm.hourScope[i].uWeekScope[j] = item.uWeekScope[j]
                            }
                            alarm.hourScope[i].uEffect = item.uEffect
                        }
                    }
                    alarm.enable = FWUnsignedChar((if (isAllClose) 1 else 0).toShort())
                } else {
                    // Here count is 0, so enable is 0.
                    alarm.enable = FWUnsignedChar(count.toShort())
                }
                ViseLog.i("Data onOtaSendMessage  : $alarmDate")
                // The outcome arrives through setVideoScheduleMD, which closes the loader and
                // shows a toast on failure.
                mTUTKViewModel?.setVideoSchedule(alarm)
            }
        compositeDisposable.add(disposable)
    }

    private fun showFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }
}
