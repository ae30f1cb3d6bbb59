/*
 * Shows the outcome of a firmware update and, when the page is reached from the device-adding
 * flow, offers a button to go on. initData finds the device from the host activity's pid, reads
 * the boolean result from the navigation arguments and picks the matching title, description and
 * image. checkPageJump then reads the activity intent. Only when the add-flow extra is present and
 * true is the button labeled, shown and given a click handler. Otherwise it keeps its layout
 * visibility and gets no handler.
 */
package com.briririo.smarthome.devicesetting.ota

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @Description: 固件升级结果 - 界面
 */
class UpgradeCompleteFragment : BaseFragment() {

    /**
     * Generated from the navigation graph. mToUpgradeComplete is true when the update succeeded.
     */
    private val args: UpgradeCompleteFragmentArgs by navArgs()

    private lateinit var mDeviceModel: DeviceModel

    /**升级结果*/
    private var mUpgradeResult: Boolean = false

    override fun layoutId() = R.layout.fragment_upgate_complete

    override fun initData() {
        (activity as? DeviceOtaUpdateActivity)?.let { page->
            page.pid?.let { pid->
                Session.getDeviceModelByPID(pid)?.let {
                    // Stays uninitialized if the pid or its device is missing. The add-flow branch
                    // of checkPageJump reads it, so that path needs it set.
                    mDeviceModel = it
                }
            }
        }

        //固件更新 结果
        mUpgradeResult = args.mToUpgradeComplete
        if (mUpgradeResult) {
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_success))
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_success_desc))
            requireView().findViewById<ImageView>(R.id.ivUpgradeResult).setImageResource(R.mipmap.ic_setting_device_ota_update_successful)
        }else{
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail))
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail_desc))
            requireView().findViewById<ImageView>(R.id.ivUpgradeResult).setImageResource(R.mipmap.ic_setting_device_ota_update_fail)
        }

        //判断是否从添加页面跳转
        checkPageJump()
    }

    /**
     * 判断是否从添加页面跳转
     */
    private fun checkPageJump() {
        //添加流程提过来的请求
        if(requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")){
            // An extra that is present but false leaves the button untouched, the same as having
            // no extra.
            val isAddExit = requireActivity().intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false)
            ViseLog.i("是否从添加流程跳转过来的？："+isAddExit)

            //是添加流程 跳转过来的
            if(isAddExit){
                // Model codes 010801, 010891 and 010802 are labeled Next. Any other code is
                // labeled Complete, including 011101, which the click handler still sends to the
                // install guide.
                when(mDeviceModel.modelCode){
                    "010801" ->{
                        requireView().findViewById<Button>(R.id.btnDeviceOtaComplete).text = getString(R.string.key_common_next)
                    }
                    "010891" ->{
                        requireView().findViewById<Button>(R.id.btnDeviceOtaComplete).text = getString(R.string.key_common_next)
                    }
                    "010802" ->{
                        requireView().findViewById<Button>(R.id.btnDeviceOtaComplete).text = getString(R.string.key_common_next)
                    }
                    else ->{
                        requireView().findViewById<Button>(R.id.btnDeviceOtaComplete).text = getString(R.string.key_common_complete)
                    }
                }

                requireView().findViewById<Button>(R.id.btnDeviceOtaComplete).visibility = View.VISIBLE

                val btnDeviceOtaComplete:View = requireView().findViewById(R.id.btnDeviceOtaComplete)

                btnDeviceOtaComplete.onClick {
                    // A failed update skips the install guide and only closes the activity.
                    if(mUpgradeResult) {
                        when (mDeviceModel.modelCode) {
                            //点击！完成 -> 进入安装引导 - 根据设备种类代码跳转到对应设备安装引导页面
                            "010801", "010802", "010891", "011101" -> {
                                // Sends the device pid and processType 2 to the install guide
                                // route. Only the four listed codes navigate; other codes just
                                // finish.
                                ARouter.getInstance().build("/install_guide/activity").withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel.pid).withInt("processType", 2).navigation()
                            }
                        }
                    }

                    // Runs after navigation too, so the activity closes whether or not the guide
                    // was opened.
                    activity?.finish()
                }
            }
        }

    }
}
