/*
 * Runs the pairing-in-progress step of the gateway add flow. It starts the binding animation and a
 * progress bar, starts a BLE search if there is no connection, and polls the device on a fixed
 * interval. It shares GatewayAddViewModel with the hosting activity. The flow ends in one of two
 * ways: updatePairedSuccessMD stops both timers and opens the WiFi config screen, or the timeout
 * branch navigates to the failure fragment. Both timers are cancelled in onDestroyView.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.logsystem.helper.LogGatewayPairHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

/**
 * 网关添加流程5-配对中
 */
class AddGatewayStep5Fragment : BaseFragment() {
    /**
     * Activity-scoped and assigned in initData, so it must be set before observe() or the polling
     * timer runs.
     */
    private lateinit var mAddGatewayViewModel: GatewayAddViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_step5
    }

    /**
     * Timer callbacks call requireView(), which throws once the view is gone, so both timers must
     * stop before the view is destroyed.
     */
    override fun onDestroyView() {
        mRxTimerUtil?.cancel()
        mProcessRxTimerUtil?.cancel()
        super.onDestroyView()
    }

    //倒计时工具类
    private var mRxTimerUtil: RxTimerUtil? = null
    /**
     * Drives the progress bar only; it is separate from the polling timer that decides success or
     * timeout.
     */
    private var mProcessRxTimerUtil: RxTimerUtil? = null
    /**
     * Counts search retries in the current polling run; startCheckDetailTimer resets it so retries
     * are spaced from that start.
     */
    private var connectCounts : Int = 0

    override fun initData() {
        mProcessRxTimerUtil = RxTimerUtil()

        mAddGatewayViewModel =  ViewModelProvider(requireActivity(),
            ViewModelProvider.NewInstanceFactory()).get(GatewayAddViewModel::class.java)

        LogGatewayPairHelper.getInstance().subGatewayPairPressAegisEnd(mAddGatewayViewModel.mDeviceModel?.deviceId?:"", mutableMapOf())

        (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).start()
        // The success observer is the only place that sets this to true, so pairing starts out as
        // not paired.
        mAddGatewayViewModel.isPairedSuccess = false
        observe()
        // When already connected, no search is started; the polling timer sends the detail query
        // straight away instead.
        if(!BleConnectHelper.getInstance().isConnected()){
            ViseLog.i("开始连接设备")
            mAddGatewayViewModel.startSearch(mAddGatewayViewModel.mDeviceModel?.btAddress?:"")
        }


        startCheckDetailTimer()

        mProcessRxTimerUtil?.cancel()
        mProcessRxTimerUtil?.interval(1200,object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // Progress equals the tick count, so it rises by one every 1.2 s, about 50 after
                // one minute.
                requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).progress = number.toInt()
            }
        })
    }

    /**
     * Registers the success and BLE-ready observers; initData must call it after the ViewModel is
     * assigned.
     */
    @SuppressLint("WrongConstant")
    private fun observe() {
        // Cancelling both timers here stops the timeout branch from later sending the user to the
        // failure screen.
        mAddGatewayViewModel.updatePairedSuccessMD.observe(this) {
            ViseLog.i("配对成功返回")
            mAddGatewayViewModel.isPairedSuccess = true
            mRxTimerUtil?.cancel()
            mProcessRxTimerUtil?.cancel()
            requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).visibility = View.GONE
            // If the success destination is already shown, the WiFi config screen is not launched
            // and the event is logged through the failure logger.
            val isFragmentValid = findNavController().currentDestination?.id == R.id.addGatewaySuccessFragment
            if(!isFragmentValid) {
                // 配对成功后跳转至WiFi配置
                ARouter.getInstance().build("/aegis_gateway_wifi_config/activity")
                    .withAction("com.briririo.smarthome.common.IntentKey.ACTION_GATEWAY_ADD")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAddGatewayViewModel.mDeviceModel?.pid?:"")
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_DETAIL_MODEL", mAddGatewayViewModel.mAegisDetailResp)
                    .navigation(requireActivity(), 3110)

                val logParams = mutableMapOf<String, String>()
                logParams["msg"] = "配对成功，即将跳转至WiFi配置"
                LogGatewayPairHelper.getInstance().subGatewayPairSuccess(mAddGatewayViewModel.mDeviceModel?.deviceId?:"", logParams)
            }else{
                val logParams = mutableMapOf<String, String>()
                logParams["msg"] = "配对成功，但当前已经在 addGatewaySuccessFragment"
                LogGatewayPairHelper.getInstance().subGatewayPairFailed(mAddGatewayViewModel.mDeviceModel?.deviceId?:"", logParams)
            }
        }

        // Skipped while the fragment is hidden, so the loading dialog stays up until a later
        // emission arrives while visible.
        mAddGatewayViewModel.updateBleDataReadyMD.observe(this){
            if(isHidden ){
                return@observe
            }
            closeProgressLoading()
            if(it){
                // Resetting to false means the observer fires again with false, which only closes
                // the loading dialog a second time.
                mAddGatewayViewModel.updateBleDataReadyMD.postValue(false)
            }
        }
    }

    /**
     * 开始定时循环遍历
     */
    private var perSecond : Int = 3
    /**
     * Timeout in seconds; with perSecond = 3, ticks at 3 to 120 keep polling, and the 41st tick
     * (counts = 123) fails.
     */
    private var timeoutSecond : Int = 2*60
    /**
     * Elapsed time is counted as ticks × perSecond, not read from a clock.
     */
    private var counts  = 0 //当前跑表，每次重新初始化
    private var reConnectCount: Int = 0
    /**
     * Restarts elapsed time and retry count, then replaces any running poll timer.
     */
    private fun startCheckDetailTimer() {
        connectCounts = 0
        mRxTimerUtil?.cancel()
        mRxTimerUtil = RxTimerUtil()
        counts   = 0
        //每 perSecond 秒，跑表总时长+perSecond，查询1次设备
        mRxTimerUtil?.interval(perSecond*1000L, perSecond*1000L, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {

                counts += perSecond
                ViseLog.i("已经耗时：${counts.toString()}")
                //超时置为失败
                if(counts > timeoutSecond){
                    mRxTimerUtil?.cancel()
                    mAddGatewayViewModel.isPairedSuccess = false

                    ViseLog.i("配对失败超时")

                    // Returns early if the failure screen is already shown, so it does not
                    // navigate there twice.
                    val isFragmentValid = findNavController().currentDestination?.id == R.id.addGatewayFailureFragment
                    if(isFragmentValid){
                        return
                    }
                    mProcessRxTimerUtil?.cancel()
                    requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).visibility = View.GONE
                    // Stops any BLE scan still running before leaving the step.
                    BleScanHelper.getInstance().dispose()

                    val logParams = mutableMapOf<String, String>()
                    logParams["msg"] = "超时"
                    LogGatewayPairHelper.getInstance().subGatewayPairFailed(mAddGatewayViewModel.mDeviceModel?.deviceId?:"", logParams)

                    findNavController().navigate(R.id.action_addGatewayStep5Fragment_to_addGatewayFailureFragment)

                }else if(BleConnectHelper.getInstance().isConnected()){
                    //已连接时查询网关详情
                    val data = BleCommandHelper.getAegisDetailInfoCommand()
                    BleConnectHelper.getInstance().write(data)
                }
                else if( (counts - connectCounts*15) > 15){
                    connectCounts += 1
                    ViseLog.i("每隔20秒，连不上设备，尝试重新连接设备")
                    mAddGatewayViewModel.startSearch(mAddGatewayViewModel.mDeviceModel?.btAddress?:"")
                }
            }
        })
    }
}
