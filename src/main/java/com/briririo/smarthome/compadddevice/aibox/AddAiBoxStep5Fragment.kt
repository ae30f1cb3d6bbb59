/*
 * Runs the AI box binding screen: it gets two activity-scoped view models, subscribes to
 * bind-result and progress LiveData, starts the binding animation and asks AddAiBoxViewModel to
 * initialize the searched device. A true bind result decrypts the device password if present,
 * copies fields into AddDeviceViewModel, posts the device on EventBus and opens Wi-Fi config.
 * Progress values below 120 fill the bar, while 120 or more records failure and moves to step 6.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.AddDeviceViewModel
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus

/**
 * 绑定三方设备
 */
class AddAiBoxStep5Fragment : BaseFragment() {
    /**
     * Activity-scoped, so step 6 reads this same instance and sees the isAddSuccess value set
     * here.
     */
    private lateinit var mAddAiBoxViewModel: AddAiBoxViewModel
    /**
     * Also activity-scoped, so the model code, name and id copied into it are visible to every
     * other user of the shared instance.
     */
    private lateinit var mAddDeviceViewModel: AddDeviceViewModel
    private var progressBar: ProgressBar? = null


    override fun layoutId(): Int {
        return R.layout.fragment_add_aibox_step5
    }

    /**
     * Order matters: both view models must be assigned before observe and initAiBox touch the
     * lateinit fields, otherwise an UninitializedPropertyAccessException is thrown.
     */
    override fun initData() {
        //1. viewModel
        initViewModel()
        //2. observe
        observe()
        //3. 开启绑定动画
        val animationDrawable = requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable
        // The cast throws ClassCastException if the drawable of ivBindingPic is not an
        // AnimationDrawable.
        animationDrawable.start()

        //4. 开启三方设备更新
          progressBar = mBaseBinding?.root?.findViewById(R.id.pbBindingDevice)
        val deviceModel =
            mAddAiBoxViewModel.mSearchAiBoxResultMD.value

        // With no search result, no initialization is started from this screen.
        if (deviceModel != null) {
            ViseLog.i("--start init home station pro:$deviceModel--")
            mAddAiBoxViewModel.initAiBox(deviceModel)
        }
    }

    private fun initViewModel() {
        val factoryAiBox = InjectorUtil.getAiBoxFactory()
        mAddAiBoxViewModel =
            ViewModelProvider(requireActivity(), factoryAiBox).get(AddAiBoxViewModel::class.java)
        //2. addDeviceViewModel
        val factory = InjectorUtil.getAddDeviceFactory()
        mAddDeviceViewModel =
            ViewModelProvider(requireActivity(), factory).get(AddDeviceViewModel::class.java)
    }

    private fun observe() {
        //1. 绑定结果
        mAddAiBoxViewModel.updateBindResultMD.observe(this, {
            // Results that arrive while the fragment is hidden are dropped, not queued.
            if (isHidden) {
                return@observe
            }
            if (it) {
                val deviceModel = mAddAiBoxViewModel.mDeviceModel
                if (deviceModel != null) {
                    //1. 添加deviceMD相关信息到viewModel
                    mAddDeviceViewModel.modeCode = deviceModel.modelCode?:""
                    mAddDeviceViewModel.modelName = deviceModel.deviceName?:""
                    mAddDeviceViewModel.deviceId =deviceModel.deviceId
                    if (!TextUtils.isEmpty(deviceModel.devicePassword)) {
                        var key: String? = EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext)
                        var iv: String? = EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext)
                        // The password is decrypted with the app's common key and IV and written
                        // back into the model, so the event posted below carries the decrypted
                        // value; an empty result is only logged and the flow continues.
                        var devicePassword: String? = AesUtil.decryptWithIVHexStr(deviceModel.devicePassword, key, iv, true)
                        deviceModel.devicePassword = devicePassword
                        if (TextUtils.isEmpty(devicePassword)) {
                            ViseLog.e("Device password decrypt failure : " + deviceModel.deviceName)
                        }
                    }

                    //2. 更新设备信息到homeList
                    var evDeviceStatus = EvDeviceStatus()
                    evDeviceStatus.status = 0
                    evDeviceStatus.deviceModel = deviceModel
                    // Subscribers receive the model with status 0 before the screen navigates to
                    // Wi-Fi config.
                    EventBus.getDefault().post(evDeviceStatus)
                    //3. nav-第三方设备绑定状态回调
                    findNavController().navigate(R.id.aibox_wifi_config_fragment)
                }
            }
        })

        //2.更新进度百分比
        mAddAiBoxViewModel.updateTimeoutMD.observe(this, Observer {
            //2.1 超时
            if (it >= 120)  {
                // Example: a value of 120 sets isAddSuccess to false and opens step 6 in its
                // failure form, whereas 45 just sets the bar to 45.
                mAddAiBoxViewModel.isAddSuccess = false
                findNavController().navigate(
                    R.id.action_addAiBoxStep5Fragment_to_addAiBoxStep6Fragment
                )
            } else {
                progressBar?.progress = it!!
            }
        })
    }
}
