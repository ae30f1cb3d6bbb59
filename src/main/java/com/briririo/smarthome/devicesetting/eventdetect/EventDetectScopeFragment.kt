/*
 * Shows and edits the motion detection range for one camera. A shared EventDetectViewModel holds
 * the device model and the last sensitivity bean. A fragment-scoped DeviceSettingTUTKViewModel
 * queries and writes the range over LiveData. initData wires the observers and sends the first
 * query. Each result rebinds the layout and the DetectScopeView. Each drag on the scope view sends
 * a full write back. Offline or communication errors disconnect and offer a retry dialog.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.base.BaseMVVMFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.customizeview.DetectScopeView
import com.briririo.smarthome.customizeview.ProgressListener
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentEventDetectScopeBinding
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.NormalUtil

class EventDetectScopeFragment : BaseMVVMFragment<FragmentEventDetectScopeBinding, EventDetectViewModel>() {
    /**
     * Set only in initData, and only when the shared view model has a device model. Until then
     * every call through it is skipped by the safe calls.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_event_detect_scope
    }

    override fun createBaseViewModel(owner: ViewModelStoreOwner): EventDetectViewModel? {
        // Ignores the given owner and passes the host activity instead. EventDetectViewModel comes
        // back from the activity scope, which is how the device model and cached bean reach this
        // fragment.
        return super.createBaseViewModel(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the cached bean to the scope view on return, with no new query. Null fields
        // become 0, so a bean without valueMax gives setProgress(range, 0, min).
        mViewModel?.mSensitivityBean?.let {
            view?.findViewById<DetectScopeView>(R.id.scopeView)!!.setProgress(it.sensitivityRang?.toInt() ?: 0, it.valueMax?.toInt() ?: 0, it.valueMin?.toInt() ?: 0)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again after being hidden, the motion sensitivity is
        // queried afresh behind the loading indicator.
        if (!hidden) {
            showProgressLoading()
            mTUTKViewModel?.qryDetectionSensitivity(EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value.toByte())
        }
    }

    override fun initData() {
        super.initData()
        mViewModel?.mDeviceModel?.let {
            // Scoped to this fragment, not the activity, so the query and write LiveData belong to
            // this screen only.
            mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(it)).get(DeviceSettingTUTKViewModel::class.java)
            mDataBinding?.apply {
                viewModel = mTUTKViewModel
            }
            // A write result only ends the loading started in onProgressChange. The screen is not
            // refreshed from it.
            mTUTKViewModel?.setDetectSensitivityDataMD?.observe(this@EventDetectScopeFragment) { closeProgressLoading() }
            mViewModel?.let {
                mTUTKViewModel?.queryDetectSensitivityDataMD?.observe(this@EventDetectScopeFragment) { bean ->
                    mViewModel?.mSensitivityBean = bean
                    closeProgressLoading()
                    bean?.let {
                        // Only a non-null enableRang repaints the on/off cards; 1 means on and any
                        // other value means off.
                        it.enableRang?.let { enableRang -> updateRangeEnableStatus(enableRang.toInt() == 1) }
                        mDataBinding?.eventDetectionResp = it
                        mDataBinding?.contentPanel?.visibility = VISIBLE
                        view?.findViewById<DetectScopeView>(R.id.scopeView)!!.setProgress(it.sensitivityRang?.toInt() ?: 0, it.valueMax?.toInt() ?: 0, it.valueMin?.toInt() ?: 0)
                        view?.findViewById<DetectScopeView>(R.id.scopeView)!!.setProgressListener(object : ProgressListener {
                            override fun onProgressChange(progress: Int) {
                                // The shared bean is changed in place, so a later onResume shows
                                // the dragged value. Every other field is resent unchanged.
                                bean.sensitivityRang = progress.toByte()
                                showProgressLoading()
                                mTUTKViewModel?.setDetectionSensitivity(//有效1，无效0
                                    bean.type?.toShort() ?: 0, bean.sensitivity?.toShort() ?: 0,
                                    bean.enableRang?.toShort() ?: 0, progress.toShort(),
                                    bean.valueMin?.toShort() ?: 0, bean.valueMax?.toShort() ?: 0,
                                    false
                                )
                            }
                        })

                        // For this model code the auto-adjust button also needs firmware at or
                        // past a fixed version: compareVersion true or the normalized strings
                        // equal. In both cases enableRang must be 1. Other models need only
                        // enableRang 1.
                        if(mViewModel?.mDeviceModel?.modelCode == "011101") {
                            val newVersion = NormalUtil.getNewVersion(mViewModel?.mDeviceModel?.deviceVersion)
                            val newVersionStr = NormalUtil.getNewVersion("2.51.2.55")
                            if (NormalUtil.compareVersion(newVersion, newVersionStr) || newVersion == newVersionStr){
                                mDataBinding?.btnAutoAdjustment?.visibility = if (bean.enableRang?.toInt() == 1) VISIBLE else GONE
                            }else{
                                mDataBinding?.btnAutoAdjustment?.visibility = GONE
                            }
                        }else{
                            mDataBinding?.btnAutoAdjustment?.visibility = if (bean.enableRang?.toInt() == 1) VISIBLE else GONE
                        }
                    }
                }
                // Sent after both observers are registered, so the result of this first query is
                // received.
                showProgressLoading()
                mTUTKViewModel?.qryDetectionSensitivity(EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value.toByte())
            }
        }

        // Uses the non-null assertion, so initData must run after the view exists or this throws.
        val btnAutoAdjustment = view?.findViewById<View>(R.id.btnAutoAdjustment)!!
        btnAutoAdjustment.setSafeOnClickListener {
            findNavController().navigate(R.id.action_eventDetectScopeFragment_to_sensitivityAutoFragment)
        }

        if (mViewModel?.mDeviceModel?.modelCode == "011101") {
            val newVersion = NormalUtil.getNewVersion(mViewModel?.mDeviceModel?.deviceVersion)
            val newVersionStr = NormalUtil.getNewVersion("2.51.2.55")
            if (NormalUtil.compareVersion(newVersion, newVersionStr) || newVersion == newVersionStr) {
                view?.findViewById<LinearLayout>(R.id.llOnOffTab)!!.visibility = GONE//有效状态隐藏
                view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setDesc01("")
                view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setDesc02("")
                mDataBinding?.btnAutoAdjustment?.visibility = VISIBLE
            } else {
                view?.findViewById<LinearLayout>(R.id.llOnOffTab)!!.visibility = GONE//有效状态隐藏
                view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setDesc01("")//说明文字隐藏
                view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setDesc02("")
                mDataBinding?.btnAutoAdjustment?.visibility = GONE
            }
        }

        deviceOfflineObserve()
    }

    private fun deviceOfflineObserve() {
        mTUTKViewModel?.offlineLiveMD?.observe(this) {
            it?.let {
                // Only a negative value counts as offline. Zero and positive values are cleared
                // without a dialog.
                if (it < 0) {
                    showDataLoadFailedDialog()
                }
                // Resetting to null stops the same event from firing again when the observer
                // re-attaches. The let above skips that null.
                mTUTKViewModel?.offlineLiveMD?.postValue(null)
            }
        }

        mTUTKViewModel?.mCommunicationTipsMD?.observe(this) {
            it?.let {
                // Any non-null tip shows the failure dialog, whatever its content.
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        }
    }

    /**
     * Holds the open dialog so that a repeated failure dismisses it before showing a new one,
     * leaving at most one on screen.
     */
    private var disConnectDialog: MaterialDialog? = null
    private fun showDataLoadFailedDialog() {
        // The connection is dropped before the dialog appears. The completion callback does
        // nothing.
        mTUTKViewModel?.disconnect {

        }

        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(
            requireContext(),
            getString(R.string.key_ipcSettings_tutk_request_data_fail_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_add_ble_error_retry),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    // Cancel closes the whole host activity, not just this screen.
                    requireActivity().finish()
                }

                override fun rightButton() {
                    // Retry reissues the motion query. Its result comes back through the observer
                    // set up in initData.
                    loadData()
                }
            }
        )
    }

    private fun loadData() {
        showProgressLoading()
        mTUTKViewModel?.qryDetectionSensitivity(EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value.toByte())
    }

    private fun updateRangeEnableStatus(enable: Boolean) {
        // Makes the two cards mutually exclusive: the chosen card gets the selected background and
        // icon, and the other gets the plain ones.
        when {
            enable -> {
                // 有效
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOn)!!.setCardBackgroundColor(R.color.viewCard_background_color_selected)
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOn)!!.setTopDrawable(R.mipmap.ic_setting_notification_on_select)
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOff)!!.setCardBackgroundColor(R.color.viewCard_background_color)
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOff)!!.setTopDrawable(R.mipmap.ic_setting_notification_off)
            }

            !enable -> {
                // 无效
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOff)!!.setCardBackgroundColor(R.color.viewCard_background_color_selected)
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOn)!!.setTopDrawable(R.mipmap.ic_setting_notification_on)
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOn)!!.setCardBackgroundColor(R.color.viewCard_background_color)
                view?.findViewById<MyCardView>(R.id.mcvRangeEnableOff)!!.setTopDrawable(R.mipmap.ic_setting_notification_off_select)
            }
        }
    }
}
