/*
 * Shows an on/off choice for an accessory's event notifications and keeps the two cards in step
 * with the chosen value. initData takes the accessory from the navigation arguments, looks up its
 * gateway device in Session and builds a view model from that gateway; the observers are
 * registered only when the gateway is found. Tapping a card writes the new value into the
 * accessory model and Session, then asks the view model to send it. The notificationStatusMD
 * observer repaints the cards from the returned value and closes the progress spinner.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class AccessoryEventNotificationFragment : BaseFragment() {

    private var mViewModel: AccessorySettingViewModel? = null
    private var mDeviceModel: DeviceModel? = null
    private var mMainDeviceModel: DeviceModel? = null
    /**
     * 1 means notifications on and 0 means off, matching the `it == 1` test in the status
     * observer.
     */
    private var mEventNotification: Int = 1
    private val args: AccessoryEventNotificationFragmentArgs by navArgs()
    override fun layoutId(): Int {
        return R.layout.fragment_accessory_event_notification
    }

    override fun initData() {
        mDeviceModel = args.toEventNotification
        mMainDeviceModel =
            Session.getDeviceModelByID(mDeviceModel?.gatewayDeviceId.toString())
        mMainDeviceModel?.let {
            val factory =
                AccessorySettingFactory(
                    InjectorUtil.getDeviceSettingRepository(),
                    deviceModel = it
                )
            // Scoped to the activity, so any other caller in the same activity gets the same
            // instance; the factory, and the gateway it carries, is used only when no instance
            // exists yet.
            mViewModel = ViewModelProvider(this.requireActivity(), factory)
                .get(AccessorySettingViewModel::class.java)
            observe()
        }
        showProgressLoading()
        // With no gateway found, mViewModel stays null and no request is made.
        mViewModel?.getAccessoryInfo(
            deviceID = mDeviceModel?.deviceId,
            deviceCode = mDeviceModel?.modelCode
        )
        handleClick()
    }

    private fun handleClick() {
        view?.findViewById<View>(R.id.mcvEventNotificationOn)?.onClick {
            showProgressLoading()
            mEventNotification = 1
            mDeviceModel?.notification = mEventNotification
            // The local model and Session take the new value before the request goes out.
            mDeviceModel?.let { Session.updateDevice(it) }
            mViewModel?.updateNotificationStatus(mDeviceModel?.deviceId.toString(), mEventNotification)
        }
        view?.findViewById<View>(R.id.mcvEventNotificationOff)?.onClick {
            showProgressLoading()
            mEventNotification = 0
            mDeviceModel?.notification = mEventNotification
            mDeviceModel?.let { Session.updateDevice(it) }
            mViewModel?.updateNotificationStatus(mDeviceModel?.deviceId.toString(), mEventNotification)
        }
    }

    fun observe() {

        // The cards are set from the notification field of the model passed in the arguments, not
        // from the response contents; a null response only closes the spinner.
        mViewModel?.accessoryInfoMD?.observe(viewLifecycleOwner) { resp ->
            closeProgressLoading()
            resp?.let {
                val status = mDeviceModel?.notification == 1
                updateStatus(status)
            }
        }

        mViewModel?.notificationStatusMD?.observe(viewLifecycleOwner) {
            it?.let {
                // LiveData hands its last value to each new observer, so resetting it to null
                // stops a handled status from being applied again; the null that arrives next is
                // skipped by the let.
                mViewModel?.notificationStatusMD?.postValue(null)
                closeProgressLoading()
                updateStatus(it == 1)
            }
        }
    }

    /**
     * true highlights the On card and shows its selected icon while resetting Off; false does the
     * reverse. Both branches set all four properties, so nothing from the previous state remains.
     */
    private fun updateStatus(status: Boolean) {
        if (status) {
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOn)
                ?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOn)
                ?.setTopDrawable(R.mipmap.ic_setting_notification_on_select)
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOff)
                ?.setCardBackgroundColor(R.color.viewCard_background_color)
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOff)
                ?.setTopDrawable(R.mipmap.ic_setting_notification_off)
        } else {
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOn)
                ?.setTopDrawable(R.mipmap.ic_setting_notification_on)
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOn)
                ?.setCardBackgroundColor(R.color.viewCard_background_color)
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOff)
                ?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            view?.findViewById<MyCardView>(R.id.mcvEventNotificationOff)
                ?.setTopDrawable(R.mipmap.ic_setting_notification_off_select)
        }
    }
}
