/*
 * Binds one device to another: it reads two PIDs from the navigation arguments, looks up their
 * device models in Session, and shows their names in two cards. A button click asks the view model
 * for the second device's doorbell bind status. When that result arrives through LiveData, the
 * handler sends the bind request using the returned fbMac and the first device's Bluetooth
 * address. Each result dialog finishes the activity when dismissed. Each handler posts null back
 * to its LiveData after handling a response and skips null, so a handled value does not fire
 * twice.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.text.TextUtils
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class AegisBindSentryFragment :BaseFragment() {

    private val args:AegisBindSentryFragmentArgs by navArgs()
    private var mAegisPid :String?= null
    private var mSentryPid :String?= null
    private var mAegisDeviceModel :DeviceModel?= null
    private var mSentryDeviceModel :DeviceModel?= null
    private var mDbBindStatusModel :DoorbellBindStatusModel ?= null
    /**
     * Bind-mode value passed as the last argument of aegisBindSentry.
     */
    private val DB_BIND_REMOTE = "2"
    /**
     * Built lazily, so the factory from InjectorUtil is first used when observe() runs.
     */
    private val mViewModel: AegisBindSentryViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getAegisBindSentryFactory()
        ).get(AegisBindSentryViewModel::class.java)
    }
    override fun layoutId()= R.layout.fragment_aegis_bind_sentry

    override fun initData() {
        mAegisPid = args.mToBindAegisPid
        mSentryPid = args.mToBindSentryPid
        // A missing PID or unknown device leaves the model null, which later routes a click to the
        // error toast.
        mAegisDeviceModel = mAegisPid?.let {Session.getDeviceModelByPID(it)}
        mSentryDeviceModel = mSentryPid?.let {Session.getDeviceModelByPID(it)}
        mAegisDeviceModel?.deviceName?.let {
            view?.findViewById<MyCardView>(R.id.cvAegis)?.setText(it)
        }
        mSentryDeviceModel?.deviceName?.let {
            view?.findViewById<MyCardView>(R.id.cvSentry)?.setText(it)
        }
        view?.findViewById<Button>(R.id.btnAegisBindSentry)?.onClick {
            showProgressLoading()
            // With no Sentry PID the click closes the loading indicator it just showed and returns.
            val pid = mSentryDeviceModel?.pid?:run {
                closeProgressLoading()
                return@onClick
            }
            // Both PIDs and both models must be present, otherwise the user sees a permission
            // error and no request is made.
            if (!TextUtils.isEmpty(mAegisPid) && !TextUtils.isEmpty(mSentryPid)
                && mAegisDeviceModel != null && mSentryDeviceModel != null){
                showProgressLoading()
                mViewModel.checkDoorBellBindStatus(pid)
            }else{
                closeProgressLoading()
                showTopToastError(getString(R.string.key_fingerprint_setting_device_nopremission))
            }

        }
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observe()

    }

    private fun observe() {
        mViewModel.checkSentryBindStatusMD.observe(viewLifecycleOwner){
            onCheckSentryBindStatus(it)
        }

        mViewModel.aegisBindSentryMD.observe(viewLifecycleOwner){
            onAegisBindSentry(it)
        }
    }

    private fun onCheckSentryBindStatus(resp:BaseTResp<DoorbellBindStatusModel>?) {
        resp?.run {
            closeProgressLoading()
            // Posting null marks the response as handled; when the null comes back, resp?.run
            // skips it.
            mViewModel.checkSentryBindStatusMD.postValue(null)
            if (this.success){
                // Binding needs both the doorbell's fbMac and the Aegis btAddress, so if either is
                // empty the failure dialog shows and no bind request is sent.
                if (TextUtils.isEmpty(resp.data?.fbMac)||TextUtils.isEmpty(mAegisDeviceModel?.btAddress)){
                    DialogUtils.showOkDialog(requireContext(), getString(R.string.key_add_commom_result_failure_subtitle), getString(R.string.key_common_ok), object : OnDialogOkListener {
                        override fun rightButton() {
                            activity?.finish()
                        }

                    })
                    return
                }

                mDbBindStatusModel = resp.data
                view?.findViewById<Button>(R.id.btnAegisBindSentry)?.isEnabled = true

                // Arguments in order are fbMac, Aegis Bluetooth address, Sentry PID, Aegis PID and
                // bind mode; the check above guarantees btAddress is non-empty.
                mViewModel.aegisBindSentry(resp.data?.fbMac?:"",mAegisDeviceModel?.btAddress!!,mSentryDeviceModel?.pid!!,mAegisDeviceModel?.pid!!,DB_BIND_REMOTE)
            }else{
                // A failed check shows the server message, or an empty message when there is none.
                DialogUtils.showOkDialog(requireContext(), resp.msg ?: "", getString(R.string.key_common_ok), object : OnDialogOkListener {
                    override fun rightButton() {
                        activity?.finish()
                    }

                })
            }

        }
    }

    private fun onAegisBindSentry(resp:BaseTResp<*>?){
        if (resp != null){
            // Cleared like the status result, so a re-delivered value is ignored.
            mViewModel.aegisBindSentryMD.postValue(null)
            closeProgressLoading()
            if (resp.success){
                DialogUtils.showOkDialog(requireContext(), getString(R.string.key_add_common_result_successfully_title), getString(R.string.key_common_ok), object : OnDialogOkListener {
                    override fun rightButton() {
                        activity?.finish()
                    }

                })

            }else{
                // A failure with no message shows no dialog, and the fragment stays open.
                resp.msg?.let {
                    DialogUtils.showOkDialog(requireContext(), it, getString(R.string.key_common_ok), object : OnDialogOkListener {
                        override fun rightButton() {
                            activity?.finish()
                        }

                    })
                }

            }
        }
    }

}
