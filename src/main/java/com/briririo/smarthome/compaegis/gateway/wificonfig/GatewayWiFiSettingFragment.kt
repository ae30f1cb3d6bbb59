/*
 * Runs the gateway Wi-Fi provisioning screen: on start it sends the cached SSID and password to
 * the device's Bluetooth address through the config view model, plays a scan animation and
 * advances a progress bar from a 600 ms interval timer. The outcome arrives through the
 * isSaveWiFiFinished LiveData watched in observe(), which switches the screen to either the
 * success or the failure state. Both end states cancel the timer, stop the animation and set
 * isWiFiConfigFinished on the activity-scoped GatewayViewModel. Success returns the hub details to
 * the host activity as its result, while failure offers a retry that navigates back.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

/**
 * 网关 设置WiFi FM
 */
class GatewayWiFiSettingFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_gateway_wifi_setting
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity, which is how mSSidCache and mSSidPasswordCache can hold values set before this
     * screen opens.
     */
    private val mViewModel: GatewayWiFiConfigViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[GatewayWiFiConfigViewModel::class.java]
    }
    private lateinit var mGatewayViewModel: GatewayViewModel
    /**
     * Created in initData and cancelled by either result state and by onDestroyView.
     */
    private var mProcessRxTimerUtil: RxTimerUtil? = null
    override fun initData() {
        ViseLog.e("=== initData ===")
        mViewModel.registerParserListener()
        mBaseViewModel = mViewModel
        mProcessRxTimerUtil = RxTimerUtil()

        mGatewayViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.gatewayFactory)[GatewayViewModel::class.java]
        // Reset to false at the start of each attempt; only the success and failure states set it
        // back to true.
        mGatewayViewModel.isWiFiConfigFinished = false
        // Observation starts before doSetWiFi sends the request.
        observe()
        mViewModel.mDevicePid = mGatewayViewModel.mDeviceModel?.pid

        showLoadingAnimUI()
        val btMac = mGatewayViewModel.mDeviceModel?.btAddress
        // A missing SSID or password is sent as an empty string rather than null.
        val wifiSSidName = mViewModel.mSSidCache ?: ""
        val wifiSSidPwd = mViewModel.mSSidPasswordCache ?: ""
        mViewModel.doSetWiFi(btMac, wifiSSidName, wifiSSidPwd)

        // Stops any earlier timer so that only one interval drives the bar.
        mProcessRxTimerUtil?.cancel()
        mProcessRxTimerUtil?.interval(600, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // Progress equals the tick count, e.g. after 10 ticks (about 6 s) it is 10; how
                // full that looks depends on the bar's max in the layout.
                view!!.findViewById<ProgressBar>(R.id.pbBindingDevice).progress = number.toInt()
            }

        })

    }

    /**
     * Puts the bar back in the waiting state and hides the finish button until a result arrives.
     */
    private fun showLoadingAnimUI() {
        view!!.findViewById<ImageView>(R.id.ivBindingPic)
            .setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_add_device_gateway_scan))
        (view!!.findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).start()

        // titles
        view!!.findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_ipcSettings_wifi_configuring_network))
        view!!.findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_ipcSettings_wifi_wiat_for_configuration))
        view!!.findViewById<Button>(R.id.btFinish).visibility = View.GONE
    }

    private fun showWiFiSuccessUI() {
        // 隐藏等待
        mProcessRxTimerUtil?.cancel()
        view!!.findViewById<ProgressBar>(R.id.pbBindingDevice).visibility = View.GONE
        mGatewayViewModel.isWiFiConfigFinished = true
        // 显示 成功
        if (view!!.findViewById<ImageView>(R.id.ivBindingPic).drawable is AnimationDrawable) { // 提前结束的动画
            (view!!.findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).stop()
        }
        view!!.findViewById<ImageView>(R.id.ivBindingPic)
            .setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_add_devices_network_success))
        // titles
        view!!.findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_ipcSettings_wifi_config_success_title))
        view!!.findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_ipcSettings_wifi_config_success_content))
        // 完成
        view!!.findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btFinish).text =
            getString(R.string.key_add_commom_result_button_complete)

        view!!.findViewById<Button>(R.id.btFinish).setOnClickListener {
            requireActivity().intent.putExtra("extra_wifi_config", true)
            requireActivity().intent.putExtra(
                "extra_wifi_new_version",
                "${mViewModel.hubDetailResp?.ver01}.${mViewModel.hubDetailResp?.ver02}.${mViewModel.hubDetailResp?.ver03}.${mViewModel.hubDetailResp?.ver04}"
            )
            // The cast to Parcelable? selects the Parcelable overload of putExtra and lets a null
            // response pass through as null.
            requireActivity().intent.putExtra(
                "com.briririo.smarthome.common.IntentKey.HUB_DETAIL",
                mViewModel.hubDetailResp as Parcelable?
            )
            // The activity's own intent, now carrying the extras above, is returned as the result
            // data.
            requireActivity().setResult(Activity.RESULT_OK, requireActivity().intent) // back to host activity

            requireActivity().finish()
        }
    }

    private fun showWiFiFailedUI() {
        mProcessRxTimerUtil?.cancel()
        view!!.findViewById<ProgressBar>(R.id.pbBindingDevice).visibility = View.GONE
        mGatewayViewModel.isWiFiConfigFinished = true
        if (view!!.findViewById<ImageView>(R.id.ivBindingPic).drawable is AnimationDrawable) { // 提前结束的动画
            (view!!.findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).stop()
        }

        view!!.findViewById<ImageView>(R.id.ivBindingPic)
            .setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_add_devices_network_fail))

        // titles
        view!!.findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_ipcSettings_wifi_config_fail_title))
        view!!.findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_ipcSettings_wifi_config_fail_content))

        // 完成
        view!!.findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btFinish).text = getString(R.string.key_add_ble_error_retry)
        view!!.findViewById<Button>(R.id.btFinish).setOnClickListener {
            // Retry pops back to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes away, so no later tick reaches view!!.
        mProcessRxTimerUtil?.cancel()
        super.onDestroyView()
        ViseLog.e("=== onDestroyView ===")
    }

    private fun observe() {
        // WiFi 设置结果
        mViewModel.isSaveWiFiFinished.observe(this) {
            // Null marks an already consumed result and is ignored.
            if (it == null) return@observe
            ViseLog.i("====WiFi 设置完成===")
            if (it) {
                showWiFiSuccessUI()
            } else {
                // On failure, only when the activity was opened to add a gateway and the device
                // reports a hub version, the Session entry for this pid (empty if missing) is
                // cleared.
                if (requireActivity().intent.action == "com.briririo.smarthome.common.IntentKey.ACTION_GATEWAY_ADD") {
                    if (!mGatewayViewModel.mDeviceModel?.hubVersion.isNullOrEmpty()) {
                        Session.updateHubVersionToSession(mGatewayViewModel.mDeviceModel?.pid ?: "", "")
                    }
                }
                showWiFiFailedUI()
            }

            // Resetting to null stops the same result from replaying on a later observe; postValue
            // delivers it asynchronously on the main thread.
            mViewModel.isSaveWiFiFinished.postValue(null)//消费掉
            // 最后清除
        }
    }

}
