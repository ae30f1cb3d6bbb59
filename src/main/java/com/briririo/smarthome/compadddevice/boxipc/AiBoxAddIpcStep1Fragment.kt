/*
 * Shows the first pairing step with a spinning ring while it drives the AI box through the
 * activity-scoped AddBoxIpcViewModel. Once the observers are attached, it queries the current pair
 * status. The handlers then request STOP when pairing is reported as started and START otherwise,
 * request START again when a set result is STOP, and move to step two when a set result is START.
 * A negative online status clears isBindSuccess and jumps straight to step four.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.p2p.setting.enums.ENUM_DEVICE_PAIR_STATUS
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.vlog.ViseLog

class AiBoxAddIpcStep1Fragment : BaseFragment() {

  private lateinit var mAddAiBoxViewModel: AddBoxIpcViewModel
  private var clockwiseAnimation: Animation? = null
  private var anticlockwiseAnimation: Animation? = null
  /**
   * True from onResume until onStop; set results that arrive outside that window are only logged.
   */
  private var mVisible : Boolean = false

  override fun layoutId(): Int {
    return R.layout.fragment_add_box_ipc_step1
  }

  override fun initData() {
    // With the activity as owner this returns the instance the activity created; building the
    // factory reads the activity's device model with !!, which throws if it is null.
    mAddAiBoxViewModel = ViewModelProvider(requireActivity(),
        InjectorUtil.getAddBoxIpcFactory(checkNotNull(
            (activity as? AiBoxAddIpcActivity)?.mAiBoxDeviceModel!!))).get(
        AddBoxIpcViewModel::class.java)
    observe()
    mAddAiBoxViewModel.queryAiBoxPairStatus()
    clockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise)
    anticlockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlock_wise)
    // One linear interpolator keeps the rotation at a constant speed.
    val lin = LinearInterpolator()
    clockwiseAnimation!!.interpolator = lin
    anticlockwiseAnimation!!.interpolator = lin
    requireView().findViewById<ImageView>(R.id.ivAddAccessoryInitOuterRing)
        .startAnimation(clockwiseAnimation)
  }

  private fun handleDeviceOnlineStatus(status: Int) {
    // A negative status marks the bind as failed and skips to the last step; zero and positive
    // values do nothing here.
    if (status < 0) {
      mAddAiBoxViewModel.isBindSuccess = false
      findNavController().navigate(
          AiBoxAddIpcStep1FragmentDirections.actionAddBoxIpcStep1FragmentToAddBoxIpcStep4Fragment())
    }
  }

  private fun observe() {
    mAddAiBoxViewModel.getAiBoxDeviceOnlineStatusMD()?.observe(viewLifecycleOwner) {
      // Unlike the set-result handler, this one checks only isHidden and not mVisible.
      if (!isHidden && it != null) {
        handleDeviceOnlineStatus(it)
      }
    }

    mAddAiBoxViewModel.setAiBoxStatusMD.observe(viewLifecycleOwner) {
      if (!isHidden && mVisible) {
        ViseLog.i("Fragment Resumed")
        when (it) {
          ENUM_DEVICE_PAIR_STATUS.START.status -> {
            //跳转下一步
            findNavController().navigate(
                AiBoxAddIpcStep1FragmentDirections.actionAddBoxIpcStep1FragmentToAddBoxIpcStep2Fragment())
          }
          ENUM_DEVICE_PAIR_STATUS.STOP.status -> {
            mAddAiBoxViewModel.setAiBoxPairStatus(ENUM_DEVICE_PAIR_STATUS.START)
          }
          else -> ViseLog.i("初始化AiBox失败")
        }
      } else{
        ViseLog.i("Fragment Paused")
      }
    }

    mAddAiBoxViewModel.aiBoxPairingStatusMD.observe(viewLifecycleOwner) {
      when (it.status.value.toInt()) {
        ENUM_DEVICE_PAIR_STATUS.START.status -> {
          mAddAiBoxViewModel.setAiBoxPairStatus(ENUM_DEVICE_PAIR_STATUS.STOP)
        }
        else -> {
          mAddAiBoxViewModel.setAiBoxPairStatus(ENUM_DEVICE_PAIR_STATUS.START)
        }
      }
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
  }

  override fun onResume() {
    super.onResume()
    mVisible = true
  }

  override fun onStop() {
    super.onStop()
    mVisible = false
  }

}
