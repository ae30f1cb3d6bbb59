/*
 * Shows two cards for switching a gateway accessory's siren on or off and keeps the highlighted
 * card in step with the device. initData reads the accessory from the navigation arguments and
 * looks up its gateway in Session. It then builds a per-gateway view model, subscribes to its two
 * live data streams, requests the current accessory info and wires the card clicks. A click stores
 * the requested state in mSirenSetting before sending it, and the alarm-result observer later
 * reads that state to choose which card to highlight.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class AccessorySirenSettingFragment : BaseFragment() {

    private val args: AccessorySirenSettingFragmentArgs by navArgs()
    private var mDeviceModel: DeviceModel? = null
    private var mMainDeviceModel: DeviceModel? = null
    private var mViewModel: AccessorySettingViewModel? = null
    private var mSirenSetting = false

    override fun layoutId(): Int = R.layout.fragment_accessory_siren_setting

    override fun initData() {
        mDeviceModel = args.toSirenSetting
        // If the accessory is null, the safe call yields null and toString turns the lookup key
        // into the text "null".
        mMainDeviceModel = Session.getDeviceModelByID(mDeviceModel?.gatewayDeviceId.toString())

        if (mMainDeviceModel != null) {
            // Scoped to the activity and keyed by the gateway, so the view model and its live data
            // outlive this fragment and each gateway gets its own instance.
            mViewModel = ViewModelProvider(
                requireActivity(),
                AccessorySettingFactory(
                    InjectorUtil.getDeviceSettingRepository(),
                    mMainDeviceModel!!
                )
            ).get(AccessorySettingViewModel::class.java.name + ":" + mMainDeviceModel!!.deviceId,
                AccessorySettingViewModel::class.java)

            observe()
        }

        // The spinner is shown only when a view model exists to deliver the result that closes it.
        if (mViewModel != null) showProgressLoading()
        // With no view model nothing is requested, so the cards stay unhighlighted.
        mViewModel?.getAccessoryInfo(mDeviceModel?.deviceId, mDeviceModel?.modelCode)

        handleClick()
    }

    private fun handleClick(){
        // Turn the siren on
        requireView().findViewById<View>(R.id.mcvSirenSettingOn).onClick {
            showProgressLoading()
            // Recorded before sending because the result observer only reports success or failure
            // and needs this value to know what was asked for.
            mSirenSetting = true
            // A null device id is sent as the text "null".
            mViewModel?.setAccessorySirens(mDeviceModel?.deviceId.toString(),
                mSirenSetting)
        }

        // Turn the siren off
        requireView().findViewById<View>(R.id.mcvSirenSettingOff).onClick {
            showProgressLoading()
            mSirenSetting = false
            mViewModel?.setAccessorySirens(mDeviceModel?.deviceId.toString(),
                mSirenSetting)
        }
    }

    fun observe(){
        mViewModel?.accessoryInfoMD?.observe(viewLifecycleOwner){
            // The spinner closes even when the info is null, so a failed fetch does not leave it
            // spinning.
            closeProgressLoading()
            if (it != null) {
                // The alert value is narrowed through Short to Byte before comparing, and only an
                // exact match with ACCESSORIES_ALARM_OPEN highlights the on card.
                updateStatus(IOContolRef.ACCESSORIES_ALARM_OPEN == it.alert.value.toShort().toByte())
            }
        }

        mViewModel?.accessoryAlarmMD?.observe(viewLifecycleOwner){
            if (it != null) {
                closeProgressLoading()
                // Clearing the activity-scoped value stops a stale result from being replayed when
                // a new fragment observes again, and the null check above skips this cleared
                // value.
                mViewModel?.accessoryAlarmMD?.postValue(null)
                // true shows the requested state, false shows its opposite. For example, tapping
                // off sets mSirenSetting to false, and a false result calls updateStatus(true), so
                // the on card stays selected.
                if (it) {
                    updateStatus(mSirenSetting)
                } else {
                    updateStatus(!mSirenSetting)
                }
            }
        }
    }


    /**
     * enable true selects the on card and resets the off card, false does the reverse, and each
     * card's color and icon change together.
     */
    private fun updateStatus(enable: Boolean){
        if (enable) {
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOn).setCardBackgroundColor(R.color.viewCard_background_color_selected)
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOn).setTopDrawable(R.mipmap.ic_ipc_setting_event_voice_play_select)
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOff).setCardBackgroundColor(R.color.viewCard_background_color)
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOff).setTopDrawable(R.mipmap.ic_ipc_setting_event_voice_mute)

        } else if (!enable) {
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOn).setTopDrawable(R.mipmap.ic_ipc_setting_event_voice_play)
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOn).setCardBackgroundColor(R.color.viewCard_background_color)
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOff).setCardBackgroundColor(R.color.viewCard_background_color_selected)
            requireView().findViewById<MyCardView>(R.id.mcvSirenSettingOff).setTopDrawable(R.mipmap.ic_ipc_setting_event_voice_mute_select)
        }
    }
}
