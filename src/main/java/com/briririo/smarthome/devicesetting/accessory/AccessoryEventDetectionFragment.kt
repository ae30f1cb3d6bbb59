/*
 * Shows an on/off picker made of two cards for an accessory's event detection setting. initData
 * reads the accessory model from the navigation args and looks up its gateway in Session. It then
 * builds an AccessorySettingViewModel for that gateway, registers the observers, and requests the
 * accessory's current info. A tap on either card stores the chosen state in mEventDetection and
 * sends it. The result observer reads that field to decide which card to highlight. Both observers
 * close the loading indicator that is shown before each request.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import kotlinx.android.synthetic.main.fragment_accessory_event_detection.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class AccessoryEventDetectionFragment : BaseFragment() {

    private val args: AccessoryEventDetectionFragmentArgs by navArgs()

    /**
     * Stays null when the gateway model is not found in Session, and then every later mViewModel?.
     * call does nothing.
     */
    private var mViewModel: AccessorySettingViewModel? = null

    private var mMainDeviceModel: DeviceModel? = null
    private var mDeviceModel: DeviceModel? = null
    /**
     * Last state sent by a card tap; the eventDetectionMD observer reads it to show the new state
     * on success or the opposite state on failure.
     */
    private var mEventDetection = false

    override fun layoutId(): Int {
        return R.layout.fragment_accessory_event_detection
    }

    override fun initData() {

        mDeviceModel = args.toEventDetection

        mMainDeviceModel = Session.getDeviceModelByID(mDeviceModel?.gatewayDeviceId.toString())

        mMainDeviceModel?.let { deviceModel ->
            val factory =
                AccessorySettingFactory(
                    InjectorUtil.getDeviceSettingRepository(),
                    deviceModel
                )
            // Scoped to the activity, so fragments of the same activity that ask for this class
            // get the same view model instance.
            mViewModel =
                ViewModelProvider(requireActivity(), factory).get(AccessorySettingViewModel::class.java)

            // Observers are registered only when a gateway model was found.
            observe()
        }

        showProgressLoading()
        mViewModel?.getAccessoryInfo(mDeviceModel?.deviceId, mDeviceModel?.modelCode)

        handleClick()
    }

    private fun handleClick() {

        mcvDetectionOn.onClick {
            showProgressLoading()
            mEventDetection = true
            mViewModel?.setAccessoryInfo(mDeviceModel?.deviceId.toString(), mEventDetection)
        }

        mcvDetectionOff.onClick {
            showProgressLoading()
            mEventDetection = false
            mViewModel?.setAccessoryInfo(mDeviceModel?.deviceId.toString(), mEventDetection)
        }
    }

    fun observe() {
        //获取设备信息与设置
        mViewModel?.accessoryInfoMD?.observe(viewLifecycleOwner, Observer { resp ->
            closeProgressLoading()
            resp ?: return@Observer

            // Detection counts as on only when the reported value, as a byte, equals
            // ACCESSORIES_NOTIFICATION_OPEN; any other value highlights the off card.
            updateStatus(IOContolRef.ACCESSORIES_NOTIFICATION_OPEN == resp.eventDetection.value.toByte())
        })


        //修改设备参数，监听结果
        mViewModel?.eventDetectionMD?.observe(viewLifecycleOwner, Observer { b ->
            b ?: return@Observer
            // Clearing the activity-scoped result means a view created later does not replay an
            // old result, and the null this posts is dropped by the check above.
            mViewModel?.eventDetectionMD?.postValue(null)
            closeProgressLoading()
            // On failure the UI shows the opposite of the requested state; for example, tapping
            // Off and failing leaves On highlighted.
            if (b) {
                //设置成功
                updateStatus(mEventDetection)
            } else {
                //设置失败，更新UI状态
                updateStatus(!mEventDetection)
            }
        })
    }

    /**
     * Highlights exactly one card with the selected background and icon, and gives the other card
     * the plain ones.
     */
    private fun updateStatus(enable: Boolean) {

        if (enable) {
            mcvDetectionOn.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            mcvDetectionOn.setTopDrawable(R.mipmap.ic_setting_notification_on_select)

            mcvDetectionOff.setCardBackgroundColor(R.color.viewCard_background_color)
            mcvDetectionOff.setTopDrawable(R.mipmap.ic_setting_notification_off)
        } else if (!enable) {
            mcvDetectionOn.setTopDrawable(R.mipmap.ic_setting_notification_on)
            mcvDetectionOn.setCardBackgroundColor(R.color.viewCard_background_color)

            mcvDetectionOff.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            mcvDetectionOff.setTopDrawable(R.mipmap.ic_setting_notification_off_select)
        }
    }
}
