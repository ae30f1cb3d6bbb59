/*
 * Drives a screen where the user picks one of two event filter types for a device found by its
 * pid. initData looks up the device, builds a DeviceSettingTUTKViewModel for it, registers
 * observers for filter results and for failure signals, and then queries the current filter. Each
 * filter result goes through refreshUI, which records the type and highlights the matching card. A
 * card click sends setEventFilter only if that type differs from the last reported one. A failure
 * disconnects and shows a dialog whose retry button queries again and whose cancel button
 * navigates up.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_event_filter.*

class EventFilterFragment : BaseFragment() {
    private val mArgs: EventFilterFragmentArgs by navArgs()
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    // Stays -1 until the first result arrives, so no click is suppressed before the device reports
    // a type.
    private var mCurrentType: Int = -1
    // Kept so that a repeated failure can dismiss the earlier dialog before opening a new one.
    private var disConnectDialog: MaterialDialog? = null
    override fun layoutId(): Int = R.layout.fragment_event_filter

    override fun initData() {
        // Without a pid the method returns before any observer or query is set up, so the screen
        // does nothing further.
        if (TextUtils.isEmpty(mArgs.pid)) {
            if (isAdded) {
                DialogUtils.showOkDialog(
                    requireActivity(),
                    getString(R.string.key_common_doorbell_lock_result_error),
                    getString(R.string.key_common_ok)
                )
            }
            return
        }
        val deviceModel = Session.getDeviceModelByPID(mArgs.pid)
        // If the lookup returns null, mTUTKViewModel stays null and every later safe call on it
        // does nothing.
        if (deviceModel != null) {
            mDeviceModel = deviceModel
            mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(deviceModel)).get(
                DeviceSettingTUTKViewModel::class.java
            )
            mTUTKViewModel?.eventFilterResultMD?.observe(this, {
                it?.apply {
                    // The converted value is 1 for the human-shape card and anything else for the
                    // motion card.
                    refreshUI(filter.value.toInt())
                }
            })
            mBaseViewModel = mTUTKViewModel
        }
        deviceOfflineObserve();
        showProgressLoading(false)
        mTUTKViewModel?.queryEventFilter()
        handleClick();
    }

    private fun handleClick() {
        humanFilterSwitch.setOnClickListener {
            // Clicking the selected card sends nothing, and mCurrentType is not changed here; it
            // waits for refreshUI to run after the device replies.
            if (mCurrentType != 1) {
                mTUTKViewModel?.setEventFilter(1);
            }
        }
        moveOnFilterSwitch.setOnClickListener {
            if (mCurrentType != 0) {
                mTUTKViewModel?.setEventFilter(0);
            }
        }
    }

    // Type 1 highlights the human-shape filter card, any other type the motion card.
    fun refreshUI(eventType: Int) {
        // This stored value is what handleClick compares against.
        mCurrentType = eventType;
        if (eventType == 1) {
            humanFilterSwitch.setTextDrawableTop(R.mipmap.ic_ipc_setting_event_shape_select)
            humanFilterSwitch?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            moveOnFilterSwitch.setTextDrawableTop(R.mipmap.ic_skill_ipc_motion_event)
            moveOnFilterSwitch.setCardBackgroundColor(R.color.viewCard_background_color)
        } else {
            humanFilterSwitch.setTextDrawableTop(R.mipmap.ic_ipc_setting_event_shape)
            humanFilterSwitch?.setCardBackgroundColor(R.color.viewCard_background_color)
            moveOnFilterSwitch.setTextDrawableTop(R.mipmap.ic_skill_ipc_motion_event_select)
            moveOnFilterSwitch.setCardBackgroundColor(R.color.viewCard_background_color_selected)
        }
    }

    private fun deviceOfflineObserve() {
        mTUTKViewModel?.offlineLiveMD?.observe(this, { off ->
            if (off == null) return@observe
            // Only negative values open the failure dialog, but every non-null value is cleared
            // below.
            if (off < 0) {
                showDataLoadFailedDialog()
            }
            // Resetting to null stops the observer from acting on the same value twice, because
            // the null check above skips it.
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        })
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, {
            if (it != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    private fun showDataLoadFailedDialog() {
        // The connection is dropped before the retry prompt, and loadData queries again through
        // the same view model.
        mTUTKViewModel?.disconnect {}
        val title = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val cancel = getString(R.string.key_common_cancel)
        val ok = getString(R.string.key_add_ble_error_retry)
        // Dismissing the previous dialog first keeps a single failure dialog on screen.
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(
            requireContext(),
            title,
            cancel,
            ok,
            object :
                OnDialogOkCancelListener {
                override fun leftButton() {
                    findNavController().navigateUp()
                }

                override fun rightButton() {
                    // Retry repeats the query without registering the observers again, since
                    // initData already added them.
                    loadData()
                }
            })
    }

    // Repeats the last two steps of initData: show loading, then query the filter.
    private fun loadData() {
        showProgressLoading(false)
        mTUTKViewModel?.queryEventFilter()
    }
}
