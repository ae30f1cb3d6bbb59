/*
 * Binds or unbinds a pairing between the device found through the hosting activity's pid and a
 * doorbell entry passed in through navigation arguments. Which argument is present picks the mode,
 * the screen texts and the request sent on click. Unbinding sends a single request. Binding first
 * asks for the doorbell's bind status and builds its bind request from the returned fbMac. Both
 * final requests report back to the fragment itself, which shows a confirmation dialog that
 * navigates up or shows an error toast, and the pending calls are kept in fields so they can be
 * cancelled with the view.
 */
package com.briririo.smarthome.compaegis.fingerprint

import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.home.AegisSettingsActivity
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.network.FingerPrintHttpHelper
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 绑定或解绑doorbell与aegis
 */
class BindOrUnbindSentryFragment : BaseFragment() ,Callback<BaseTResp<String>>{
    private val args by navArgs<BindOrUnbindSentryFragmentArgs>()
    /**
     * Non-null only in unbind mode; it supplies the fbMac and dbPid for the unbind request.
     */
    private  var mFromSettingMainModel: AegisBindStatusModel? = null
    /**
     * Non-null only in bind mode; its dbPid is used both for the status check and for the bind
     * request.
     */
    private var mFromSelectSentryModel: AegisBindStatusModel? = null
    /**
     * Set on click before any request is sent, and read by onResponse as the text of the success
     * dialog.
     */
    private var mHintStr:String?=null
    private var bindCall:Call<BaseTResp<String>>?=null
    private var unBindCall:Call<BaseTResp<String>>?=null
    private var checkCall:Call<BaseTResp<DoorbellBindStatusModel>>?=null
    /**
     * Assigned only here in initData; every later !! on it depends on initData returning early
     * when the lookup finds nothing.
     */
    private var mDeviceModel:DeviceModel?=null
    override fun layoutId(): Int {
        return R.layout.fragment_bind_or_unbind_sentry
    }

    override fun initData() {

        // The cast throws if the fragment is hosted by any other activity.
        val deviceModel = Session.getDeviceModelByPID((activity as AegisSettingsActivity).pid)
        if(null != deviceModel){
            mDeviceModel = deviceModel
        }
        // Returning here means handleClick never runs, so the button gets no listener and only the
        // dialog's navigateUp is left.
        if(mDeviceModel == null){
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                }
            )
            return
        }

        args.mFromAegisSettingToBind?.let {
            mFromSettingMainModel = it
        }
        args.mFromSelectSentry?.let {
            mFromSelectSentryModel = it
        }
        // The two mode blocks are not exclusive; if both arguments were set, the bind texts below
        // would overwrite these.
        if(mFromSettingMainModel != null){
            // Each view?.findViewById(...)!! throws if the fragment's view does not exist yet.
            view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setTitleText(getString(R.string.key_fingerprint_unBind_title))
            view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setDesc01(getString(R.string.key_fingerprint_unBind_subTitle))
            view?.findViewById<MyCardView>(R.id.cvSentry)!!.setText(mFromSettingMainModel!!.dbName ?: "")
            view?.findViewById<Button>(R.id.btnBindOrUnBind)!!.text = getString(R.string.key_fingerprint_unBind_title)
        }
        if(mFromSelectSentryModel != null){
            view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setTitleText(getString(R.string.key_fingerprint_bind_title))
            view?.findViewById<TitleTextView>(R.id.titleTextView)!!.setDesc01(getString(R.string.key_fingerprint_bind_subTitle))
            view?.findViewById<MyCardView>(R.id.cvSentry)!!.setText(mFromSelectSentryModel!!.dbName ?: "")
            view?.findViewById<Button>(R.id.btnBindOrUnBind)!!.text = getString(R.string.key_fingerprint_bind_button_bind)
        }
        view?.findViewById<MyCardView>(R.id.cvAegis)!!.setText(mDeviceModel!!.deviceName?:"")

        handleClick()
    }

    private fun handleClick() {
        view?.findViewById<View>(R.id.btnBindOrUnBind)!!.setSafeOnClickListener{
            // The loading shown here is closed in onFailure or onResponse, whichever answers the
            // request sent below.
            showProgressLoading()
            // Both checks run independently, so whichever model is set decides which request
            // starts.
            if(mFromSettingMainModel != null){
                //解绑
                mHintStr = getString(R.string.key_keypad_delete_success_tips)
                unBindDevice()
            }
            if(mFromSelectSentryModel != null){
                //绑定
                mHintStr = getString(R.string.key_add_common_result_successfully_title)
                bindDevice()
            }
        }
    }

    /**
     * Binding is a chain of two calls: the status check must answer before the bind call exists,
     * so only checkCall can be pending at first.
     */
    private fun bindDevice() {
        FingerPrintHttpHelper.checkDoorBellBindStatus(mFromSelectSentryModel!!.dbPid)
            .also { checkCall = it }
            .enqueue(object : Callback<BaseTResp<DoorbellBindStatusModel>> {
                override fun onResponse(
                    call: Call<BaseTResp<DoorbellBindStatusModel>>,
                    response: Response<BaseTResp<DoorbellBindStatusModel>>
                ) {
                    // The fbMac comes from the status response rather than from the selected
                    // model, and the response's HTTP status is not checked before reading it.
                    bindCall = FingerPrintHttpHelper.bindFingerPrint(
                        response.body()?.data?.fbMac ?: "",
                        mDeviceModel!!.deviceId,
                        mFromSelectSentryModel!!.dbPid,
                        mDeviceModel!!.pid,
                        "2"
                    )
                    // The bind result goes to this fragment's own onResponse or onFailure.
                    enqueueCall()
                }

                // A failed status check closes the progress loading shown on click and shows a
                // network error; a cancelled check is ignored.
                override fun onFailure(call: Call<BaseTResp<DoorbellBindStatusModel>>, t: Throwable) {
                    if (call.isCanceled) return
                    closeProgressLoading()
                    showTopToastError(getString(R.string.key_common_error_network))
                    t.printStackTrace()
                    ViseLog.i(
                        Unit
                    )
                }
            })
    }

    private fun enqueueCall() {
        bindCall?.enqueue(this)
    }

    /**
     * Unbinding has no status check; the stored model's fbMac is sent directly and the result goes
     * to this fragment's callbacks.
     */
    private fun unBindDevice() {
        unBindCall = FingerPrintHttpHelper.unbindFbDevice(
            mFromSettingMainModel!!.fbMac ?: "",
            mDeviceModel!!.deviceId,
            mFromSettingMainModel!!.dbPid,
            mDeviceModel!!.pid,
            "2"
        )
        unBindCall?.enqueue(this)
    }

    /**
     * Handles transport failures of the bind and unbind requests; a cancelled call returns before
     * touching the UI.
     */
    override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
        if (call.isCanceled) return
        closeProgressLoading()
        showTopToastError(getString(R.string.key_common_error_network))
        ViseLog.i(t.message)
    }

    /**
     * Shared result handler for bind and unbind; the loading is closed before any branch, so every
     * outcome ends it.
     */
    override fun onResponse(
        call: Call<BaseTResp<String>>,
        response: Response<BaseTResp<String>>
    ) {
        closeProgressLoading()

        // A non-2xx response shows the generic network error. A 2xx response whose body is missing
        // or not successful shows the server's msg instead.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.success) {
                //操作成功，确认后返回上一页
                DialogUtils.showOkDialog(
                    requireContext(),
                    mHintStr ?: getString(R.string.key_keypad_delete_success_tips),
                    getString(R.string.key_common_ok),object : OnDialogOkListener {
                        override fun rightButton() {
                            findNavController().navigateUp()
                        }
                    }
                )
            }else{
                showTopToastError(response.body()?.msg)
            }
        } else {
            showTopToastError(getString(R.string.key_common_error_network))
        }
    }

    /**
     * Pending calls are cancelled so that their callbacks do not touch a view or context that is
     * gone. The status check call is cancelled as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        checkCall?.cancel()
        bindCall?.cancel()
        unBindCall?.cancel()
    }




}
