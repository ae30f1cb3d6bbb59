/*
 * Test screen for sending commands to an AI box. initData attaches this fragment as click listener
 * to each child of cmdLayout. It gets the main view model scoped to the activity and a TUTK view
 * model scoped to this fragment, built from the device model already held by the main one. It then
 * logs each lens switch result; onClick dispatches clicks by view id.
 */
package com.briririo.smarthome.compaibox

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaibox.factory.AiBoxTUTKFactory
import com.vlog.ViseLog

class AiBoxTestCmdFragment : BaseFragment(), View.OnClickListener {

    // MainViewModel to provide data for Fragments
    private lateinit var mAiBoxMainViewModel: AiBoxMainViewModel
    private var mTUTKViewModel: AiBoxSettingTUTKViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_aibox_test_cmd
    }

    /**
     * Requires deviceModelMD in the activity's main view model to be set beforehand, or the !!
     * below throws.
     */
    override fun initData() {
        // Only direct children of cmdLayout are wired; nested views get no listener.
        for (i in 0 until requireView().findViewById<LinearLayout>(R.id.cmdLayout).childCount) {
            requireView().findViewById<LinearLayout>(R.id.cmdLayout).getChildAt(i)
                .setOnClickListener(this)
        }

        //初始化ViewModel
        mAiBoxMainViewModel = ViewModelProvider(
            requireActivity(),
            AiBoxInjector.getDeviceSettingFactory()
        ).get(AiBoxMainViewModel::class.java)

        //初始化TUTK ViewModel
        mTUTKViewModel = ViewModelProvider(
            this,
            AiBoxTUTKFactory(mAiBoxMainViewModel.deviceModelMD.value!!)
        ).get(AiBoxSettingTUTKViewModel::class.java)
        //监听镜头开关设置结果
        mTUTKViewModel?.translateLensSwitchMD?.observe(viewLifecycleOwner, {

            // Runs for each posted result, and only while the fragment's view lifecycle is active.
            ViseLog.i("---设置镜头开关返回 ${it.status}----")

        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imageParamSet->{
                imageParamSet()
            }

        }
    }

    fun imageParamSet(){
    }


}
