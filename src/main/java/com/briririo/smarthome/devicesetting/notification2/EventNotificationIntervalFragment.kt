/*
 * Lets the user pick how often event notifications are sent, using a seek bar, and saves the
 * choice. initData gets the activity-shared EventNotificationViewModel, builds a TUTK view model
 * only when a device model exists, clamps a non-positive stored interval to 1, shows it, and reads
 * the notification request from the arguments. Releasing the seek bar shows a loader, sends the
 * interval to the device over P2P when supported, and asks the view model to save it. observe then
 * hides the loader and, on success, stores the interval on the device model and posts it over
 * EventBus.
 */
package com.briririo.smarthome.devicesetting.notification2

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvInterval
import org.greenrobot.eventbus.EventBus

class EventNotificationIntervalFragment : BaseFragment() {

    private var defaultValue = 1
    /**
     * Last picked seek bar value. setAlerts multiplies it by 60, so it is treated as minutes.
     */
    private var mInterval = defaultValue

    private lateinit var eventNotificationViewModel: EventNotificationViewModel
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Notification settings from the arguments. When they are absent, setAlerts sends a request
     * whose fields are all null.
     */
    private var mNotifycation: APP_NOTIFICATION_REQ? = null

    override fun layoutId(): Int {
        return R.layout.fragment_event_notification_interval
    }

    override fun initData() {
        // Scoped to the activity, so fragments under the same activity share this instance and its
        // mDeviceModel.
        eventNotificationViewModel =
            ViewModelProvider(
                requireActivity(),
                InjectorUtil.getEventNotificationFactory()
            ).get(EventNotificationViewModel::class.java)
        // Without a device model, mTUTKViewModel stays null and setAlerts sends nothing.
        if (eventNotificationViewModel.mDeviceModel != null) {
            mTUTKViewModel = ViewModelProvider(
                this,
                DeviceSettingTUTKFactory(eventNotificationViewModel.mDeviceModel!!)
            ).get(DeviceSettingTUTKViewModel::class.java)
        }
        // A missing or non-positive interval is shown as 1. For example, a notifyInterval of -3 is
        // rewritten to 1. With no device model nothing is written, and the seek bar falls back to
        // 1F.
        if (((eventNotificationViewModel.mDeviceModel?.notifyInterval
                ?: 0) <= 0)
        ) {
            eventNotificationViewModel.mDeviceModel?.notifyInterval = 1
        }
        // The !! requires that initData runs after the fragment view has been created.
        view!!.findViewById<SignSeekBar>(R.id.intervalSeekBar)
            .setProgress(eventNotificationViewModel.mDeviceModel?.notifyInterval?.toFloat() ?: 1F)
        defaultValue =
            eventNotificationViewModel.mDeviceModel?.notifyInterval ?: 1

        arguments?.let {
            it.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION")?.let {
                (it as? APP_NOTIFICATION_REQ)?.let { req -> mNotifycation = req }
            }
        }

        handClick()
        observe()
    }

    private fun handClick() {
        view?.findViewById<SignSeekBar>(R.id.intervalSeekBar)?.setOnProgressChangedListener(
            object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // Kept so observe can store the value once the save reply arrives.
                    mInterval = progress
                    showProgressLoading()
                    // The device request and the save request are both sent here, and neither
                    // waits for the other's result.
                    if (eventNotificationViewModel.isSupportP2P) {
                        setAlerts(progress)
                    }
                    // Without a device model, the pid falls back to an empty string.
                    eventNotificationViewModel.updateNotificationIntervalUpdate(
                        eventNotificationViewModel.mDeviceModel?.pid ?: "",
                        mInterval
                    )
                }

            })
    }

    private fun observe() {
        // Every emission hides the loader, including null ones, which are otherwise ignored.
        eventNotificationViewModel.updateNotificationIntervalUpdateMD.observe(this, Observer {
            closeProgressLoading()
            if (it == null) {
                return@Observer
            }
            if (it.success) {
                val evInterval = EvInterval()
                evInterval.interval = mInterval

                defaultValue = mInterval
                // defaultValue keeps the raw pick, while only mInterval is clamped. For example, a
                // pick of 0 gives defaultValue 0 and a stored notifyInterval of 1.
                if (defaultValue <= 0) {
                    mInterval = 1
                }

                eventNotificationViewModel.mDeviceModel?.notifyInterval = mInterval
                // Posts the device model, now holding the new interval, on the default EventBus
                // with status 2.
                EventBus.getDefault()
                    .post(
                        EvDeviceStatus().apply {
                            status = 2
                            deviceModel = eventNotificationViewModel.mDeviceModel
                        }
                    )
            } else {
                // On failure, mDeviceModel keeps its previous interval.
                showTopToastError(it.msg)
            }
        })
    }

    /**
     * The parameter shadows the field of the same name.
     */
    private fun setAlerts(mInterval: Int) {
        val mNotifycationTmp = APP_NOTIFICATION_REQ()
        // Interval is sent to the device in seconds.
        mNotifycation?.interval = FWUnsignedInt(mInterval * 60L)
        // For example, a pick of 5 becomes FWUnsignedInt(300) and is also left on mNotifycation
        // for later calls. When mNotifycation is null, the assignment above is skipped and
        // interval is copied as null.
        mNotifycationTmp.interval = mNotifycation?.interval
        mNotifycationTmp.sensitivity = mNotifycation?.sensitivity
        mNotifycationTmp.count = mNotifycation?.count
        mNotifycationTmp.eventinfos = mNotifycation?.eventinfos

        mTUTKViewModel?.setAlerts(mNotifycationTmp)
    }
}
