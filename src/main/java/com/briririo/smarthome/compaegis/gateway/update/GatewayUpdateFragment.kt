/*
 * Drives the gateway firmware update screen. It copies the host activity's product id and firmware
 * response into a fragment-scoped view model, starts that view model's timer at step one, then
 * observes four LiveData streams. Step values swap the banner texts and icon, and progress values
 * fill a bar capped at 100. Success or failure navigates to the completion fragment. On success,
 * the new hub version is first written to the activity-scoped GatewayViewModel and the session,
 * and an event is posted. Each observer posts null after handling a value and ignores nulls, so a
 * value redelivered to a later observer is not handled again.
 */
package com.briririo.smarthome.compaegis.gateway.update

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvUpdateDeviceInfo
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

class GatewayUpdateFragment : BaseFragment() {

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It is assigned
     * in initView, so updateFinishedVersion needs initData to have run first.
     */
    private lateinit var mGatewayViewModel: GatewayViewModel
    /**
     * Created on first access with the injector's factory and scoped to this fragment.
     */
    private val mViewModel: GatewayUpdateViewModel by lazy {
        ViewModelProvider(
            this, InjectorUtil.gatewayUpdateFactory
        ).get(GatewayUpdateViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_gateway_firmware_update

    companion object {
        /**
         * Lives in the companion object, so one value is shared by all instances and outlives the
         * fragment. STEP_TWO sets it to true and STEP_ONE resets it to false.
         */
        var mIsFinishDownload = false
    }

    /**
     * initView runs first, so the view model already holds the device model and firmware response
     * when its timer starts. The observers are attached only afterwards.
     */
    override fun initData() {
        initView()
        mViewModel.startTimerSchedule(GatewayUpdateViewModel.STEP_ONE)
        observe()
    }

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private fun initView() {
        mGatewayViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.gatewayFactory
        ).get(GatewayViewModel::class.java)

        // Casts the host to GatewayUpdateActivity; hosting this fragment in any other activity
        // throws ClassCastException.
        mViewModel.mDeviceModel = Session.getDeviceModelByPID((activity as GatewayUpdateActivity).pid)
        mViewModel.firmwareUpdateResp = (activity as GatewayUpdateActivity).firmwareUpdateResp

        // The initial banner matches the STEP_ONE state that switchBanner would otherwise set.
        this.view?.findViewById<TitleTextView>(R.id.titleTextView)?.setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_downloading))
        this.view?.findViewById<TitleTextView>(R.id.titleTextView)?.setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_downloading_desc))
        this.view?.findViewById<ImageView>(R.id.ivDownUpdateIcon)?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.ic_setting_device_ota_download
            )
        )

        iniView()
    }

    /**
     * Binds the toolbar views only when the fragment view exists; if it is null, the lateinit
     * fields stay unset.
     */
    private fun iniView() {
        this.view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)

            // The back arrow does not leave the screen while updating; it only shows a tip toast.
            tbCommonToolbar.setNavigationOnClickListener {
                showTopToast(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_tips))
            }

            tvToolbarTitle.text = getString(R.string.key_ipcSettings_device_firmware_update)
        }
    }

    private fun observe() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        mViewModel.updateProgressMD.observe(viewLifecycleOwner, Observer {
            it?.let {
                // postValue is asynchronous, so the clear lands after this callback. The resulting
                // null is then skipped by the let.
                mViewModel.updateProgressMD.postValue(null)
                refreshDownloadProgress(it)
            }
        })

        mViewModel.updateStatusMD.observe(viewLifecycleOwner, Observer { isSuccess ->
            isSuccess?.let {
                mViewModel.updateStatusMD.postValue(null)

                // Both outcomes hide the tip and the progress bar before navigating.
                this.view?.findViewById<TextView>(R.id.tvDownUpdateTip)?.visibility = View.GONE
                this.view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.visibility =
                    View.GONE

                if (isSuccess) {//upgrade successfully
                    updateFinishedVersion()
                    findNavController().navigate(
                        GatewayUpdateFragmentDirections.actionGatewayUpdateFragmentToGatewayUpdateCompleteFragment(
                            true
                        )
                    )
                } else {
                    // Navigating with this action from any other destination would throw, so a
                    // failure that arrives after the screen has already moved on is only logged.
                    if (findNavController().currentDestination?.id != R.id.gatewayUpdateFragment) {
                        ViseLog.i("===findNavController().currentDestination?.id===")
                        return@Observer
                    }

                    findNavController().navigate(
                        GatewayUpdateFragmentDirections.actionGatewayUpdateFragmentToGatewayUpdateCompleteFragment(
                            false
                        )
                    )
                }


            }
        })

        // Timeout path. Pressing OK records the target version as installed and closes the whole
        // activity instead of navigating.
        mViewModel.updateFinishNoSuccessMD.observe(viewLifecycleOwner, Observer {
            it?.let {
                mViewModel.updateFinishNoSuccessMD.postValue(null)
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_ota_udpate_timeout_finish),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {
                            updateFinishedVersion()
                            activity?.finish()
                        }
                    })

            }
        })

        // Step numbers from the view model's timer drive the banner through switchBanner.
        mViewModel.updateStepsMD.observe(viewLifecycleOwner, Observer {
            it?.let {
                mViewModel.updateStepsMD.postValue(null)
                switchBanner(it)
            }
        })
    }

    /**
     * 升级完成之后更新版本号
     */
    internal fun updateFinishedVersion() {
        // Logs the old and new versions before overwriting.
        ViseLog.i("mDeviceModel?.hubVersion: ${mGatewayViewModel.mDeviceModel?.hubVersion}")
        ViseLog.i("更新后版本: ${mViewModel.firmwareUpdateResp?.data?.productmodel?.version}")

        // Writes the target version into the shared device model, so other screens of this
        // activity see it without reloading.
        mGatewayViewModel.mDeviceModel?.apply {
            hubVersion = mViewModel.firmwareUpdateResp?.data?.productmodel?.version
        }
        // A null pid or version is passed to the session as an empty string.
        Session.updateHubVersionToSession(mGatewayViewModel.mDeviceModel?.pid?:"",mViewModel.firmwareUpdateResp?.data?.productmodel?.version?:"")

        // Tells subscribers that the firmware-upgrade device-info item has changed.
        EventBus.getDefault().post(
            EvUpdateDeviceInfo(
                DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier
            )
        )
    }

    /**
     * Step values other than the three constants leave the screen unchanged.
     */
    private fun switchBanner(step: Int) {
        ViseLog.i("switchBanner $step")
        when (step) {
            // downloading
            GatewayUpdateViewModel.STEP_ONE -> {
                //downloading (again): download is not finished
                if (mIsFinishDownload) {
                    // Returning to downloading, for example after a retry, marks the download as
                    // not finished again.
                    mIsFinishDownload = false
                }

                //modify UI
                this.view?.findViewById<TitleTextView>(R.id.titleTextView)
                    ?.setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_downloading))
                this.view?.findViewById<TitleTextView>(R.id.titleTextView)
                    ?.setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_downloading_desc))
                this.view?.findViewById<ImageView>(R.id.ivDownUpdateIcon)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.ic_setting_device_ota_download
                    )
                )
                this.view?.findViewById<TextView>(R.id.tvDownUpdateTip)
                    ?.setText(getString(R.string.key_ipcSettings_ota_firmwate_downloading))

                // The tip text is set but stays hidden; only the progress bar is shown.
                this.view?.findViewById<TextView>(R.id.tvDownUpdateTip)?.visibility = View.GONE
                this.view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.visibility =
                    View.VISIBLE
            }

            // updating
            GatewayUpdateViewModel.STEP_TWO -> {
                //download finished
                mIsFinishDownload = true

                //modify UI
                this.view?.findViewById<TitleTextView>(R.id.titleTextView)
                    ?.setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrading))
                this.view?.findViewById<TitleTextView>(R.id.titleTextView)
                    ?.setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_desc))
                this.view?.findViewById<ImageView>(R.id.ivDownUpdateIcon)?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.ic_setting_device_ota_update)
                )
                this.view?.findViewById<TextView>(R.id.tvDownUpdateTip)
                    ?.setText(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_desc))

                // Resets the bar to 1 as the install phase begins, replacing whatever download
                // progress it showed.
                refreshDownloadProgress(1)
                this.view?.findViewById<TextView>(R.id.tvDownUpdateTip)?.visibility = View.GONE
                this.view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.visibility =
                    View.VISIBLE
            }

            // update succeeded
            GatewayUpdateViewModel.STEP_THREE -> {
                // Same effect as a true update status, but without the current-destination check.
                updateFinishedVersion()
                findNavController().navigate(
                    GatewayUpdateFragmentDirections.actionGatewayUpdateFragmentToGatewayUpdateCompleteFragment(
                        true
                    )
                )
            }
        }
    }

    /**
     * Values above 100 are clamped: 130 shows 100 and 45 shows 45. Values at or below 100,
     * including negatives, go to the bar unchanged.
     */
    private fun refreshDownloadProgress(progress: Int) {
        if (progress > 100) {
            this.view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.progress = 100

            return
        }

        this.view?.findViewById<ProgressBar>(R.id.pbUpdateDownload)?.progress = progress
    }
}
