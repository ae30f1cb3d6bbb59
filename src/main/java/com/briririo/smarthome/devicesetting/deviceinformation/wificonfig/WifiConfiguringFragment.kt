/*
 * Drives the device Wi-Fi reconfiguration screen. It sends the chosen SSID and password through
 * the shared view model, and after a successful send it polls the device's access-point list until
 * the device reports a connected network. Two LiveData observers move the flow forward,
 * RxTimerUtil timers pace the polling and the timeout, and the result is shown by navigating to
 * the success or fail screen.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.APInfo
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

/**
 * @description 配网过程
 */
class WifiConfiguringFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the SSID, password and old SSID set by earlier screens are
     * shared; first access needs mDeviceModel to be set.
     */
    private val mViewModel: WifiConfigTUTKViewModel by lazy {
        val factory = WifiConfigTUTKFactory(mDeviceModel)
        ViewModelProvider(requireActivity(), factory).get(WifiConfigTUTKViewModel::class.java)
    }


    private val checkOnlineTimerUtil by lazy {
        RxTimerUtil()
    }

    private val getWifiInfoTimerUtil by lazy {
        RxTimerUtil()
    }

    private val mOutTimeTimerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * Page flag from the device's Wi-Fi list reply; 1 marks the final page.
     */
    private var mEndFlag = 0
    /**
     * Collects APInfo entries across the pages of one listing until the final page arrives.
     */
    private val wifiDataList = mutableListOf<APInfo>()


    private lateinit var mDeviceModel: DeviceModel

    override fun layoutId() = R.layout.fragment_wifi_configuring

    override fun initData() {
        (activity as? WifiNetConfigActivity)?.pid?.let { pid ->
            Session.getDeviceModelByPID(pid)?.let {
                mDeviceModel = it
            }
        }
        // Without a model, no observers or timers are started and the screen stays idle.
        if (!this::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        configNetworkObserve()
        getWifiDataObserve()
        // The timeout starts before the request is sent, so a reply that never comes still ends in
        // failure.
        checkOutTimer()

        requireView().findViewById<ImageView>(R.id.ivWifiConfiguring).drawable.apply {
            (this as AnimationDrawable).start()
        }

        // A null SSID or password is sent as an empty string.
        mViewModel.setWifiInformation(mViewModel.mWifiSSID ?: "", mViewModel.mWifiPwd ?: "")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Showing the fragment again repeats the start sequence: a new timeout, the animation and
        // a new request.
        if (!hidden) {
            checkOutTimer()

            requireView().findViewById<ImageView>(R.id.ivWifiConfiguring).drawable.apply {
                (this as AnimationDrawable).start()
            }

            mViewModel.setWifiInformation(
                mViewModel.mWifiSSID ?: "",
                mViewModel.mWifiPwd ?: ""
            )
        }
    }

    private fun configNetworkObserve() {
        mViewModel.setWifiInformationMD.observe(viewLifecycleOwner) { response ->
            if (isHidden)
                // Replies that arrive while hidden are ignored and not cleared.
                return@observe

            response?.let {
                // Clearing the LiveData keeps the same reply from being handled twice; the posted
                // null is skipped by the let.
                mViewModel.setWifiInformationMD.postValue(null)
                if (response.success()) {
                    // Model code 011001 counts as success once the send succeeds, with no polling
                    // of the device.
                    if (mDeviceModel.modelCode == "011001") {
                        showWifiConfigResult(true)
                    } else {
                        startCheckOnLine()
                    }
                } else {
                    closeProgressLoading()
                    showWifiConfigResult(false)
                }
            }
        }
    }


    private fun startCheckOnLine() {
        ViseLog.i("--startCheckOnLine--")
        // Resets poll state so a new listing starts with no end flag and no reported SSID.
        mViewModel.destroy()
        mEndFlag = 0
        mViewModel.mNewConfigSSID = null
        checkOnlineTimerUtil.cancel()
        // Polls the device's Wi-Fi list on a 30 * 1000 interval until checkConfigurationResult or
        // the timeout cancels it.
        checkOnlineTimerUtil.interval(30 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.d("--------")
                mViewModel.getWifiInfo()
            }
        })
    }

    private fun checkOutTimer() {
        // One-shot timeout; if it fires first, polling stops and the fail screen is shown.
        mOutTimeTimerUtil.timer(120 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.i("验证配网超时处理")
                closeProgressLoading()
                checkOnlineTimerUtil.cancel()
                mOutTimeTimerUtil.cancel()
                getWifiInfoTimerUtil.cancel()
                showWifiConfigResult(false)
            }
        })
    }

    private fun getWifiDataObserve() {
        mViewModel.getWifiInfoMD.observe(viewLifecycleOwner) { resp ->
            if (isHidden)
                return@observe

            resp?.let {
                mViewModel.getWifiInfoMD.postValue(null)
                // Each reply is one page; pages are appended until endflag equals 1.
                mEndFlag = resp.endflag.value.toShort().toInt()
                wifiDataList.addAll(mViewModel.parseWifiListData(resp))
                if (mEndFlag == 1) {
                    ViseLog.i("getWifiDataObserve")
                    mViewModel.removeDuplicate(wifiDataList)
                    mViewModel.wifiDataList.clear()
                    mViewModel.wifiDataList.addAll(wifiDataList)
                    // The first entry with status 1 decides the result; if no entry has it,
                    // polling goes on.
                    for (info in wifiDataList) {
                        // status 1: the access point the device is connected to
                        if (info.status == 1) {
                            mViewModel.mNewConfigSSID = info.ssid
                            ViseLog.i("mViewModel.mNewConfigSSID = ${info.ssid}")
                            checkConfigurationResult()
                            wifiDataList.clear()
                            break
                        }
                    }
                }
            }
        }
    }

    private fun showWifiConfigResult(isSuccess: Boolean) {
        if (isSuccess)
            findNavController().navigate(WifiConfiguringFragmentDirections.actionWifiConfiguringFragmentToWifiConfigSuccessFragment())
        else
            findNavController().navigate(WifiConfiguringFragmentDirections.actionWifiConfiguringFragmentToWifiConfigFailFragment())
    }

    /**
     * Stops the loading view, the polling and the timeout before choosing a result.
     */
    private fun checkConfigurationResult() {
        closeProgressLoading()
        checkOnlineTimerUtil.cancel()
        mOutTimeTimerUtil.cancel()
        // Example: old SSID HomeA and reported HomeB gives success; reported HomeA, or either
        // value empty, gives failure.
        if (TextUtils.isEmpty(mViewModel.mOldConfigSSID) || TextUtils.isEmpty(mViewModel.mNewConfigSSID)) {
            //验证配网失败处理
            showWifiConfigResult(false)
            return
        }
        ViseLog.i("mViewModel.mOldConfigSSID = ${mViewModel.mOldConfigSSID}")
        // Equal SSIDs mean the device is still on its previous network.
        if (mViewModel.mOldConfigSSID == mViewModel.mNewConfigSSID) {
            //验证配网失败处理
            showWifiConfigResult(false)
        } else {
            //验证配网成功处理
            showWifiConfigResult(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels polling and the timeout so no callback navigates after the view is gone.
        checkOnlineTimerUtil.cancel()
        mOutTimeTimerUtil.cancel()
    }
}
