/*
 * Drives the wait while a door lock pairs with a gateway, polling the lock over Bluetooth until it
 * reports a bond or the time runs out. A timer sends a detail query every 3 seconds. Replies are
 * parsed into the fragment-scoped GatewayPairGuideViewModel, which posts to isPairedSuccess, and
 * the observer here then navigates to the success screen. The activity-scoped GatewayPairViewModel
 * carries the device model in, and carries the outcome flag and the disconnect signal out. The
 * timer stops on success, on timeout, on disconnect and when the fragment is destroyed.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

class GatewayPairGuideFragment : BaseFragment() {

    /**
     * Recreated by each startCheckDetailTimer call and null until the first one, so every use goes
     * through ?.
     */
    private var mRxTimerUtil: RxTimerUtil? = null
    /**
     * Scoped to the activity, so the result and success fragments see the same instance. Being
     * lateinit, it must be assigned in initData before the timer callback reads it.
     */
    private lateinit var mGatewayPairViewModel: GatewayPairViewModel
    /**
     * Scoped to this fragment. NewInstanceFactory requires GatewayPairGuideViewModel to have a
     * no-argument constructor.
     */
    private val mViewModel: GatewayPairGuideViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(GatewayPairGuideViewModel::class.java)
    }

    /**
     * 每3秒发一次命令给门锁,检查是否返回已经配对上
     */
    private var perSecond = 3
    /**
     * Seconds elapsed since the timer started, grown by perSecond on each tick and reset to 0 on
     * every restart.
     */
    private var counts = 0

    /**
     * 120秒,如果没有配对上,就提示配对不成功
     */
    private var timeoutSecond = 120

    override fun layoutId(): Int = R.layout.fragment_hub_pair_guide

    override fun initData() {
        mGatewayPairViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(GatewayPairViewModel::class.java)
        // The listener is registered before the timer starts, so the reply to every polled command
        // reaches onParseResp.
        mViewModel.mDeviceModel = mGatewayPairViewModel.mDeviceModel
        mViewModel.registerParserListener()
        // Clears any true left in the shared view model by an earlier attempt.
        mGatewayPairViewModel.isPairedSuccess = false
        mViewModel.isPairedSuccess.observe(this) {
            ViseLog.i("配对成功返回")
            mGatewayPairViewModel.isPairedSuccess = true
            mRxTimerUtil?.cancel()
            val currentDestination = findNavController().currentDestination
            // A bonded lock can answer several polls with status 1 before the timer is cancelled.
            // This check stops a second navigate call, which would fail once the success screen is
            // current.
            if (currentDestination != null && currentDestination.id == R.id.gatewayPairSuccessFragment) return@observe
            findNavController().navigate(R.id.action_gatewayPairGuideFragment_to_gatewayPairSuccessFragment)
        }
        startCheckDetailTimer()
    }


    /**
     * 开启定时器，查询门磁配对网关的状态，每三秒中发一次指令，如果超过120秒就提示配对失败
     */
    private fun startCheckDetailTimer() {
        // Stops a running timer so that a restart cannot leave two polling loops writing commands.
        mRxTimerUtil?.cancel()
        mRxTimerUtil = RxTimerUtil()
        counts = 0
        // Both the delay and the period are 3000 ms, so the first query goes out 3 s after start.
        mRxTimerUtil?.interval(
            perSecond * 1000L,
            1000L * perSecond,
            object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    // For example, ticks yield 3, 6, … 120, and polling continues at 120.
                    counts += perSecond
                    ViseLog.i("已经耗时：" + counts)
                    // Because the test is strict, the timeout fires on the 41st tick, when counts
                    // reaches 123.
                    if (counts > timeoutSecond) {
                        mRxTimerUtil?.cancel()
                        mGatewayPairViewModel.isPairedSuccess = false
                        ViseLog.i("配对失败超时")
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.gatewayPairFailureFragment)
                            return
                        //没有配对上
                        findNavController().navigate(R.id.action_gatewayPairGuideFragment_to_gatewayPairFailureFragment)
                        return
                    }
                    // The link is checked before each write. postValue lets the callback signal
                    // the dialog's observer from any thread.
                    if (!BleConnectHelper.getInstance().isConnected()) {
                        mRxTimerUtil?.cancel()
                        //蓝牙已断开连接
                        mGatewayPairViewModel.isBleNotConnectDialogMD.postValue(true)
                        return
                    }
                    //每三秒发一次轮询命令,配对成功后，停止定时轮询命令
                    val aegisDetailInfoCommand = BleCommandHelper.getAegisDetailInfoCommand()
                    // Nothing is returned here. The reply arrives later through
                    // BleDataParserHelper into GatewayPairGuideViewModel.onParseResp.
                    BleConnectHelper.getInstance().write(aegisDetailInfoCommand)
                }

            })


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks whose callback would call findNavController on a destroyed fragment.
        mRxTimerUtil?.cancel()
    }

}
