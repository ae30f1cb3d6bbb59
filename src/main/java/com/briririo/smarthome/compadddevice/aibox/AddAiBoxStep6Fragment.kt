/*
 * Shows the AI box add result based on the isAddSuccess flag of the activity-scoped
 * AddAiBoxViewModel. On success it sets the success title; on failure it sets the failure title
 * and subtitle, a fail image and a visible help link. In either case, the finish button posts
 * EvFinishAfterSuccess and closes the host activity.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.HelpWebUtil

import org.greenrobot.eventbus.EventBus

class AddAiBoxStep6Fragment : BaseFragment() {
    private lateinit var mAddAiBoxViewModel: AddAiBoxViewModel

    override fun layoutId(): Int =  R.layout.fragment_add_aibox_step6


    override fun initData() {
        //1. viewModel
        mAddAiBoxViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAiBoxFactory()
        ).get(AddAiBoxViewModel::class.java)
        // The flag is read once here, so later changes to it are not reflected on this screen.
        if (mAddAiBoxViewModel.isAddSuccess) {
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setTitleText(
                 resources.getString(R.string.key_add_common_result_successfully_title)
            )
            val descStr =  resources.getString(R.string.key_add_common_result_successfully_title)
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(descStr)
        } else {
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setTitleText(
                resources.getString(R.string.key_add_common_result_failure_title)
            )
            val descStrFailure = resources.getString(R.string.key_add_commom_result_failure_subtitle)
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(descStrFailure)
            // Only the failure branch replaces the image; on success the layout's own picture
            // stays.
            requireView().findViewById<ImageView>(R.id.iv_aibox_bind_result).setImageResource(
                R.mipmap.ic_add_devices_ble_binding_result_fail
            )
            //帮助文档
            requireView().findViewById<TextView>(R.id.tvHelpLink).visibility = View.VISIBLE
            val helpLink=requireView().findViewById<View>(R.id.tvHelpLink)
            // Tapping the link opens the help web page with the fixed identifiers passed below.
            setSafeOnClickListener(helpLink){
                HelpWebUtil.startHelpWebPage(requireContext(), "011001", "binding_failure")
            }
        }

        //2.完成
        val finishBtn=requireView().findViewById<View>(R.id.btnAddAiBoxStep6Next)
        // Runs for both outcomes, so subscribers receive EvFinishAfterSuccess even after a failed
        // add.
        setSafeOnClickListener(finishBtn)
        {
            //启动添加设备流程fragment 关闭
            EventBus.getDefault().post(EvFinishAfterSuccess())
            // Finishing the activity also clears the activity-scoped view models shared with the
            // earlier steps.
            requireActivity().finish()
        }

    }

}
