/*
 * Shows a wait screen while one device reboots. When the view is set up, a 60-second countdown
 * runs on a background dispatcher, then the view model is asked to reconnect. When the connect
 * callback fires, the status text and image switch to success, and three seconds later every
 * tracked activity except the home one is finished. The device comes lazily from the navigation
 * arguments and is handed to the view model factory. A back-to-home button and onDestroyView both
 * cancel the countdown job so it stops along with the screen.
 */
package com.briririo.smarthome.devicesetting.reboot

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.ActivityStackManager
import com.briririo.smarthome.base.BaseMVVMFragment
import com.briririo.smarthome.bapplication.databinding.FragmentDeviceSettingBinding
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @desc    : 重启设备
 */
class DeviceRebootFragment : BaseMVVMFragment<FragmentDeviceSettingBinding, DeviceRebootViewModel>() {

    /**
     * The factory reads mDeviceModel here, which triggers the lazy navArgs lookup, so the
     * fragment's arguments must already hold the device or fromBundle throws.
     */
    override fun createBaseViewModel(owner: ViewModelStoreOwner): DeviceRebootViewModel {
        return ViewModelProvider(this, DeviceRebootViewModelFactory(mDeviceModel))
            .get(DeviceRebootViewModel::class.java)
    }

    private val mDeviceModel: DeviceModel by lazy {
        val args: DeviceRebootFragmentArgs by navArgs()
        args.deviceModel
    }

    private var mCountDownJob: Job? = null
    // 开启一个调度器
    private val mCountDownDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Counts reconnect attempts and goes up by one each time the countdown reaches its end.
     */
    private var mReConnectTime = 0

    override fun layoutId() = R.layout.fragment_device_reboot

    override fun initData() {
        super.initData()
        requireView().findViewById<ImageView>(R.id.ivRebootStatus).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_aegis_lock_loading)
        )
        // Sixty one-second delays put the reconnect about 60 s after initData; because delay is
        // cancellable, cancelling the job ends the wait at once.
        mCountDownJob = launch(mCountDownDispatcher) {
            // 等待设备重启，60s
            for (second in 0 until 60) {
                ViseLog.d("----waiting for device rebooting:$second----")
                delay(1000)
            }
            // 开始尝试重新连接
            mReConnectTime++
            ViseLog.i("----tryConnectDevice----")
            // 连接回调后提示重启成功
            mViewModel?.tryConnectDevice { _, _ ->
                if (view != null) {
                    onRebootSuccess()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvBackToHome).setOnClickListener {
            launch {
                // cancelAndJoin waits until the countdown has fully stopped, so no new reconnect
                // attempt can start after the activities below are closed.
                mCountDownJob?.cancelAndJoin()
                ActivityStackManager.allActivity.filter {
                    it?.javaClass?.name != "com.briririo.smarthome.comphome.home.HomeActivity"
                }.forEach { it?.finish() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCountDownJob?.cancel()
    }

    private fun onRebootSuccess() {
        requireView().findViewById<TextView>(R.id.tvRebootStatus).text = getString(R.string.key_devicesetting_restart_device_success)
        requireView().findViewById<ImageView>(R.id.ivRebootStatus).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.mipmap.ic_camera_setting_reboot_successful)
        )
        launch {
            // Keeps the success state on screen for 3000 ms before finishing every tracked
            // activity whose class name differs from the home activity's.
            delay(3000)
            ActivityStackManager.allActivity.filter {
                it?.javaClass?.name != "com.briririo.smarthome.comphome.home.HomeActivity"
            }.forEach { it?.finish() }
        }
    }
}
