/*
 * Shows the last step of adding an IPC camera to an AI box, reading its state from the
 * AddBoxIpcViewModel that the host activity shares with the earlier steps. On success it shows a
 * success image and a name field filled with the current name. The next button then either sends a
 * rename request, whose answer arrives through updateDevieNameMD, or goes straight to the firmware
 * update check screen, which ends the add-device activity. On failure it shows a help link and a
 * retry button that disconnects and navigates back to the init fragment.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.HelpWebUtil
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class AiBoxAddIpcStep4Fragment : BaseFragment() {

    /**
     * Set in initData; onBackPressed and navToInstallGuide both read it, so they rely on initData
     * having run first.
     */
    private lateinit var mAddAiBoxViewModel: AddBoxIpcViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_add_box_ipc_step4
    }

    override fun initData() {
        // Scoped to the activity, so this is the same instance the earlier steps filled in; the !!
        // throws if the host is not an AiBoxAddIpcActivity or its mAiBoxDeviceModel is null.
        mAddAiBoxViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getAddBoxIpcFactory(
            (activity as? AiBoxAddIpcActivity)?.mAiBoxDeviceModel!!)).get(AddBoxIpcViewModel::class.java)
        if (mAddAiBoxViewModel.isBindSuccess) {
            requireView().findViewById<ImageView>(R.id.ivBindingPic)!!.setImageResource(R.mipmap.ic_add_devices_ble_binding_result_successful)
            // The default name from the model code is used only when deviceName is null; an empty
            // deviceName is kept as it is.
            val name =
                mAddAiBoxViewModel.mAddedSuccessModel?.deviceName
                    ?: ModelCodeUtil.Function.getDefaultName(mAddAiBoxViewModel.mAddedSuccessModel?.modelCode)
            requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.setText(name)
            requireView().findViewById<TextView>(R.id.tvDevNameTitle)!!.visibility = View.VISIBLE
            requireView().findViewById<CardViewCommonItem>(R.id.ciDevName)!!.visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnAddBoxIpcStep4Next).visibility= View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvHelpLink)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.btnAddBoxIpcStep4Next)!!.onClick {
                // The typed name is trimmed, so input made only of spaces counts as empty and
                // shows the tip instead of being saved.
                val name = requireView().findViewById<CardViewCommonItem>(R.id.ciDevName)
                    .etCommonItem?.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    showTopToast(getString(R.string.key_ipcSettings_device_name_set_tips))
                    return@onClick
                }
                // An unchanged name skips the rename request and goes straight to the firmware
                // check.
                if (mAddAiBoxViewModel.mAddedSuccessModel?.deviceName != name) {
                    mAddAiBoxViewModel.isLoadingProgress.postValue(true)
                    // pid 为空时从 Session 缓存的设备中获取
                    val pid =
                        mAddAiBoxViewModel.mAddedSuccessModel?.pid
                            ?: (mAddAiBoxViewModel.mAddedSuccessModel?.deviceId?.run {
                                Session.getDeviceModelByID(this)?.pid
                            })
                    pid?.let { mAddAiBoxViewModel.doSetDeviceNameReq(it, name) }
                } else {
                    navToInstallGuide()
                }
            }

        } else {
            //绑定失败
            requireView().findViewById<Button>(R.id.btnAddBoxIpcStep4Next).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnAddBoxIpcStep4Next).text =
                getString(R.string.key_add_ble_error_retry)
            requireView().findViewById<View>(R.id.btnAddBoxIpcStep4Next).onClick {
                // Clears the stored online status value and disconnects before going back, so the
                // retry does not start with the previous status.
                mAddAiBoxViewModel.getAiBoxDeviceOnlineStatusMD()?.value = null
                mAddAiBoxViewModel.disconnect()
                // popUpTo the init fragment with inclusive true removes it and every fragment
                // above it from the back stack, so the navigation creates one new init fragment
                // instead of stacking a second copy.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.ai_box_ipc_init_fragment, true)
                    .build()
                findNavController().navigate(
                    AiBoxAddIpcStep4FragmentDirections.actionAddBoxIpcStep4FragmentToAiBoxIpcInitFragment(),
                    options
                )
            }
            requireView().findViewById<TextView>(R.id.tvHelpLink)!!.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivBindingPic)!!.setImageResource(R.mipmap.ic_add_devices_ble_binding_result_fail)
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setTitleText(getString(R.string.key_add_common_result_failure_title))
            requireView().findViewById<TitleTextView>(R.id.titleTextView)
                .setDesc01(getString(R.string.key_add_commom_result_failure_subtitle))

            requireView().findViewById<TextView>(R.id.tvHelpLink).setOnClickListener {
                //打开连接
                HelpWebUtil.startHelpWebPage(requireContext(),
                    mAddAiBoxViewModel.mBindingDeviceModelCode,"binding_failure")
            }
        }

        // Runs when the rename result is posted: it hides the loading state, calls
        // deviceUpdateNotify(2), then leaves the flow the same way an unchanged name does; this
        // fragment is the lifecycle owner.
        mAddAiBoxViewModel.updateDevieNameMD.observe(this) {
            mAddAiBoxViewModel.isLoadingProgress.postValue(false)
            mAddAiBoxViewModel.deviceUpdateNotify(2)
            navToInstallGuide()
        }
    }

    /**
     * 跳转到固件更新检查界面
     */
    private fun navToInstallGuide() {
        // Passes the added device model to the firmware update check activity under the key
        // mFromAddDeviceBean, then posts EvFinishAfterSuccess for any subscriber and finishes this
        // activity so the add flow is not left on the back stack.
        ARouter.getInstance().build("/adddevice/check_firmware_update/activity")
            .withParcelable(
                "mFromAddDeviceBean",
                mAddAiBoxViewModel.mAddedSuccessModel
            ) .navigation()
        EventBus.getDefault().post(EvFinishAfterSuccess())
        requireActivity().finish()
    }

    override fun onBackPressed(): Boolean {
        // After a failed bind, back closes the whole activity; after a successful bind the base
        // class decides.
        if (!mAddAiBoxViewModel.isBindSuccess) {
            requireActivity().finish()
            return true
        }
        return super.onBackPressed()
    }
}
