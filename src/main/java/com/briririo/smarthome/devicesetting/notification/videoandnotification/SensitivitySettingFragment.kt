/*
 * Lets the user change a device's alert sensitivity with a seek bar and sends it as a set_alert
 * request. initData takes the device from the activity-scoped EventDetectViewModel, builds a TUTK
 * view model for it and reads the current notification settings from the arguments, then sets up
 * the bar and the reply observer. On finger lift the bar's value goes into a new request that
 * keeps the current interval, count and event switches. A successful reply stores the value in
 * EventDetectOldFragment.mCurrentSensitivityValue, which initView prefers over the argument's
 * value when the screen is shown again.
 */
package com.briririo.smarthome.devicesetting.notification.videoandnotification

import androidx.lifecycle.ViewModelProvider
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.eventdetect.EventDetectOldFragment
import com.briririo.smarthome.devicesetting.eventdetect.EventDetectViewModel
import com.vlog.ViseLog

/**
 * 灵敏度设置fragment
 */
class SensitivitySettingFragment() : BaseFragment(){

    private var mEventDetectViewModel: EventDetectViewModel? = null//共享的viewmodel
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null//TUTK相关的viewmodel
    private var mDeviceModel: DeviceModel? = null
    /**
     * Settings passed in by the caller; when absent the bar starts at 1 and setAlerts sends
     * nothing.
     */
    private var mNotifycation : APP_NOTIFICATION_REQ ?= null
    override fun layoutId(): Int {
       return R.layout.fragment_sensitivity_setting
    }

    override fun initData() {
        mEventDetectViewModel = ViewModelProvider(requireActivity(),ViewModelProvider.NewInstanceFactory()).get(EventDetectViewModel::class.java)
        mDeviceModel = mEventDetectViewModel!!.mDeviceModel!!
        if (mDeviceModel==null){
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // Scoped to this fragment, so the TUTK view model lives only as long as the fragment does.
        mTUTKViewModel = ViewModelProvider(this,DeviceSettingTUTKFactory(mDeviceModel!!)).get(DeviceSettingTUTKViewModel::class.java)
        val arguements = arguments
        arguements?.let {
            // The argument is kept only when it really is an APP_NOTIFICATION_REQ; any other type
            // is ignored.
            val notifycations  = it.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION")
            notifycations?.let {
                (it as? APP_NOTIFICATION_REQ)?.let { req -> mNotifycation = req }
            }
        }
        initView()
        observe()
    }

    /**
     * Last value the user released the bar at; written before the request and read when the reply
     * comes back.
     */
    private  var mSensitivity: Int = 1
    private fun initView(){
        //初始化滑动条的位置
        if (mNotifycation == null){
            view?.findViewById<SignSeekBar>(R.id.sbSensitivity)?.setProgress(1f)
        }else{
            // A positive value saved by an earlier successful change wins over the argument's
            // sensitivity, e.g. saved 3 and argument 2 shows 3.
            if (EventDetectOldFragment.mCurrentSensitivityValue > 0){
                view?.findViewById<SignSeekBar>(R.id.sbSensitivity)?.setProgress( EventDetectOldFragment.mCurrentSensitivityValue .toFloat())
            }else{
                view?.findViewById<SignSeekBar>(R.id.sbSensitivity)?.setProgress(mNotifycation!!.sensitivity.value.toFloat())
            }

        }
        view?.findViewById<SignSeekBar>(R.id.sbSensitivity)?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener{
            override fun getProgressOnFinally(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun onProgressChanged(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            // Only releasing the bar sends a request, so dragging across steps does not send one
            // per step.
            override fun getProgressOnActionUp(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                mSensitivity = progress
                setAlerts(progress)
            }

        })
    }

    private fun observe(){
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {response ->
            response?.let {
                // Posting null after handling stops the same reply from being handled again when
                // the observer re-attaches; the let skips that null.
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                closeProgressLoading()
                if (it.success()) {
                    ViseLog.i("sensitivity = $mSensitivity")
                    // Saved only on success, so a failed request keeps the earlier saved value for
                    // the next time the screen opens.
                    EventDetectOldFragment.mCurrentSensitivityValue = mSensitivity
                }else{
                    operateFailedToast()
                }

            }
        })
    }


    /**
     * 下发set_alert指令：只修改灵敏度，间隔、次数和各事件开关沿用当前配置
     */
    private fun setAlerts(value :Int){
        mNotifycation?:return
        // Builds a new request instead of editing mNotifycation, so the held settings stay as they
        // were received.
        val req = APP_NOTIFICATION_REQ()
        req.sensitivity = FWUnsignedChar(value.toShort())
        req.interval = mNotifycation!!.interval
        req.count = mNotifycation!!.count
        // The array matches the current settings' size, and each slot then gets a fresh
        // NOTIFICATION_EVENT carrying the same enable and type.
        req.eventinfos = Array(mNotifycation!!.eventinfos.size){ NOTIFICATION_EVENT()}
       mNotifycation!!.eventinfos.forEachIndexed { index, event ->
           req.eventinfos[index] = NOTIFICATION_EVENT()
           req.eventinfos[index].enable = event.enable
           req.eventinfos[index] .type = event.type
       }
        showProgressLoading()
        mTUTKViewModel?.setAlerts(req)
    }


    //******************弹出请求失败的显示框 start********************
    private fun operateFailedToast(){
        // Shown when the set_alert reply is not a success.
        showTopToastError(getString(R.string.key_ipcSettings_sensitivity_set_fail_tip))
    }

    //******************弹出请求失败的显示框 end********************

}
