/*
 * Shows a spinning animation while it searches the local network for an AI box, using the
 * activity-shared AddAiBoxViewModel. initData starts the animation and wires the observers, then
 * opens a broadcast whose callback requests a session. A true session response triggers a
 * broadcast search request, and a new search result moves on to step 5. If the timeout value
 * reaches 120 first, it records failure and moves to step 6.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.p2p.aibox.AiBoxLanParseHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.AddDeviceViewModel
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.vlog.ViseLog

/**
 * AI BOX的配网 的动画连接
 */
class AddAiBoxStep4Fragment : BaseFragment() {
    private var clockwiseAnimation: Animation? = null
    private lateinit var mAddAiBoxViewModel: AddAiBoxViewModel
    private lateinit var mAddDeviceViewModel: AddDeviceViewModel
    override fun layoutId(): Int {
        return R.layout.fragment_add_aibox_step4
    }

    override fun initData() {
        clockwiseAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        val interpolator: LinearInterpolator = LinearInterpolator()
        // A linear interpolator keeps the rotation at a constant speed instead of easing at each
        // turn.
        clockwiseAnimation!!.interpolator = interpolator
        requireView().findViewById<ImageView>(R.id.ivScanAccessoryBg).startAnimation(clockwiseAnimation)

        // initViewModel must come first, because observe and the broadcast call below read the
        // lateinit view model fields.
        initViewModel()
        observe()
        //开启广播获取session，用于搜索局域网下的AI BOX
        mAddAiBoxViewModel.initMutilBroadcast {
            mAddAiBoxViewModel.getAddDeviceSession()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so these are the instances AddAiBoxActivity created, and values
        // set here such as isAddSuccess outlive this fragment.
        mAddAiBoxViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getAiBoxFactory()).get(AddAiBoxViewModel::class.java)
        mAddDeviceViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory()).get(
                AddDeviceViewModel::class.java
            )
    }


    private fun observe() {
        //配网 流程结束
        mAddAiBoxViewModel.updateTimeoutMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            // A value of 119 does nothing, while 120 or more marks the add as failed and
            // navigates; a null value throws from the !! operator.
            if (it!! >= 120) {
                //保存 结果
                mAddAiBoxViewModel.isAddSuccess = false
                //跳转页面
                findNavController().navigate(R.id.action_addAiBoxStep4Fragment_to_addAiBoxStep6Fragment)
            }
        }

        //设备响应获取session
        mAddAiBoxViewModel.updateSessionRespMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            // Only a true response starts the search; false is ignored, and nothing here retries.
            if (it!!) {
                ViseLog.i("-- get Session success ${it}--")
                val bs = AiBoxLanParseHelper.searchLanBoxDevicesReq()
                //以广播的方式发送搜索AI BOX设备
                mAddAiBoxViewModel.startBroadcastSend(bs)
            }
        }

        //设备响应获取搜索结果
        val staleSearchResult = mAddAiBoxViewModel.mSearchAiBoxResultMD.value
        mAddAiBoxViewModel.mSearchAiBoxResultMD.observe(viewLifecycleOwner) {
            // Any new search result, even an empty one, moves on to step 5. The result itself is not
            // checked here; a result already held before this view was created is skipped.
            if (isHidden) return@observe
            // The check is by reference, so a new result object equal to the old one still passes.
            if (staleSearchResult != null && it === staleSearchResult) return@observe
            //跳转页面显示
            findNavController().navigate(R.id.action_addAiBoxStep4Fragment_to_addAiBoxStep5Fragment)
        }
    }

}
