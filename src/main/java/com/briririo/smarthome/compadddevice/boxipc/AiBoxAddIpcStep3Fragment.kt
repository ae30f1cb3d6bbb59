/*
 * Starts binding the device found in step 2 and plays a binding animation until the shared view
 * model reports a result. initData reads the stored pairing result and the box deviceId from the
 * activity-scoped view model, calls doBindIpc, then observes bindResultMD. Any emitted value,
 * whatever its content, opens the step-4 destination.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil

class AiBoxAddIpcStep3Fragment : BaseFragment() {

    private lateinit var mAddAiBoxViewModel: AddBoxIpcViewModel


    override fun layoutId(): Int {
        return R.layout.fragment_add_box_ipc_step3
    }


    override fun initData() {
        mAddAiBoxViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddBoxIpcFactory((activity as? AiBoxAddIpcActivity)?.mAiBoxDeviceModel!!)
        ).get(
            AddBoxIpcViewModel::class.java
        )
        // The !! throws if no pairing device is stored, and step 2 navigates here only after a
        // non-null value.
        val pairedDevice =
            mAddAiBoxViewModel.aiBoxPairingDeviceMD.value!!
        val deviceId = mAddAiBoxViewModel.mDeviceModel.deviceId
        // A null deviceId is passed on as an empty string.
        mAddAiBoxViewModel.doBindIpc(pairedDevice, deviceId ?: "")
        observe()
        showBindingAnimationUI()
    }


    fun observe() {
        // Tied to the view lifecycle so observation stops with the view, and the emitted value is
        // not inspected.
        mAddAiBoxViewModel.bindResultMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe

            findNavController().navigate(AiBoxAddIpcStep3FragmentDirections.actionAddBoxIpcStep3FragmentToAddBoxIpcStep4Fragment())

        }

    }

    private fun showBindingAnimationUI() {
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_anim_add_device_bind
                )
            )
        (requireView().findViewById<ImageView>(R.id.ivBindingPic).drawable as AnimationDrawable).start()
    }


}
