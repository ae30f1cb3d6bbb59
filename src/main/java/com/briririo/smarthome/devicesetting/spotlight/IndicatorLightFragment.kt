/*
 * Shows and toggles a device's indicator light, talking to the device through an activity-scoped
 * view model looked up by the pid argument. initData paints the value cached in MKSettingUtil and
 * queries the device. On each reply it stores the value in that cache and repaints. The on and off
 * cards only send requests, and the screen changes when the reply arrives. A negative offline code
 * drops the connection and offers a retry dialog. If no device model matches the pid, no view
 * model exists, so every request and observer is skipped and only the cached state shows.
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils

class IndicatorLightFragment : BaseFragment() {

    private var disConnectDialog: MaterialDialog? = null
    private val mArgs: IndicatorLightFragmentArgs by navArgs()
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_indicator_light
    }

    override fun initData() {
        val pid = mArgs.pid
        mDeviceModel = Session.getDeviceModelByPID(pid)
        mDeviceModel?.let {
            // Scoping to the activity means any fragment asking through the same activity gets
            // this same instance; the factory receives the device model.
            mTUTKViewModel = ViewModelProvider(requireActivity(),DeviceSettingTUTKFactory(it)).get(DeviceSettingTUTKViewModel::class.java)
            mBaseViewModel = mTUTKViewModel!!

        }
        mTUTKViewModel?.run {
            indicatorLightResultMD.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                val turnON = it.turnON
                if (turnON == null) {
                    return@Observer
                }
                MKSettingUtil.setIndicatorLight(mArgs.pid, turnON.value.toInt())
                refreshUI(turnON.value.toInt())
                // Clearing the value after handling keeps the activity-scoped LiveData from
                // replaying this old reply when the view is recreated; the null check above then
                // skips the cleared value.
                indicatorLightResultMD.postValue(null)
            })
            queryIndicatorLight()
        }

        // The cached value is painted whether or not the query has answered; any value other than
        // 1 shows the off card as selected.
        val indicatorLight = MKSettingUtil.getIndicatorLight(mArgs.pid)
        refreshUI(indicatorLight.toInt())
        requireView().findViewById<MyCardView>(R.id.on)
            .setOnClickListener {
                mTUTKViewModel?.setIndicatorLight(1)
            }
        requireView().findViewById<MyCardView>(R.id.off)
            .setOnClickListener {
                mTUTKViewModel?.setIndicatorLight(0)
            }

        deviceOfflineObserve()

    }

    /**
     * Also makes the content panel visible, so it appears on the first paint. Example: enable 1
     * selects on; 0 or 2 selects off.
     */
    private fun refreshUI(enable: Int) {
        requireView().findViewById<LinearLayout>(R.id.contentPanel).visibility = View.VISIBLE
        if (enable == 1) {
            requireView().findViewById<MyCardView>(R.id.on)
                .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            requireView().findViewById<MyCardView>(R.id.off)
                .setCardBackgroundColor(R.color.viewCard_background_color)
            requireView().findViewById<MyCardView>(R.id.on)
                .setTextDrawableTop(R.mipmap.ic_setting_notification_on_select)
            requireView().findViewById<MyCardView>(R.id.off)
                .setTextDrawableTop(R.mipmap.ic_setting_notification_off)
        } else {
            requireView().findViewById<MyCardView>(R.id.on)
                .setCardBackgroundColor(R.color.viewCard_background_color)
            requireView().findViewById<MyCardView>(R.id.on)
                .setTextDrawableTop(R.mipmap.ic_setting_notification_on)
            requireView().findViewById<MyCardView>(R.id.off)
                .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            requireView().findViewById<MyCardView>(R.id.off)
                .setTextDrawableTop(R.mipmap.ic_setting_notification_off_select)
        }
    }

    private fun deviceOfflineObserve() {
        // These observers use the fragment, not the view lifecycle, as owner. Only negative values
        // open the failure dialog; every non-null value is then cleared to null so it is handled
        // once.
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            if (it == null) return@Observer
            if (it < 0) {
                showDataLoadFailedDialog()
            }
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        })
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            if (it != null) {
                showTopToast(it)
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    /**
     * Drops the connection with an empty callback and dismisses any earlier dialog so only one
     * stays open. It then offers to go back (left) or query again (right). Without msg, the
     * generic load-failure text is used.
     */
    private fun showDataLoadFailedDialog(msg: String? = null) {
        mTUTKViewModel?.disconnect {

        }
        val message = msg ?: getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val title: String = getString(R.string.key_common_cancel)
        val content: String = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(requireContext(),message,title,content,object : OnDialogOkCancelListener{

            override fun leftButton() {
                findNavController().navigateUp()
            }

            override fun rightButton() {
                loadData()
            }

        })
    }

    /**
     * The retry result comes back through the indicatorLightResultMD observer set up in initData.
     */
    private fun loadData() {
        showProgressLoading(false)
        mTUTKViewModel?.queryIndicatorLight()
    }

}
