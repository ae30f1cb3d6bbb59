/*
 * Shows a spinning ring while the gateway is connected and switched into accessory mode, then
 * moves on to the scan screen. initData starts the animation and reads the DeviceModel from the
 * host activity's intent. It then gets the activity-scoped TUTK view model, starts the connection
 * and observes two LiveData results: going offline returns to binding, and a successful
 * accessory-mode reply goes to scanning. Pressing back disconnects before the default handling
 * runs.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel

class InitGatewayFragment : BaseFragment() {

    private var mAddAccessoryTUTKViewModel: AddAccessoryTUTKViewModel? = null
    private var clockwiseAnimation: Animation? = null
    private var anticlockwiseAnimation: Animation? = null
    private var timeMils = 0L

    override fun layoutId(): Int = R.layout.fragment_com_init_accessory

    override fun initData() {
        timeMils = System.currentTimeMillis()
        clockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise)
        anticlockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlock_wise)
        val lin = LinearInterpolator()
        // Both animations share one LinearInterpolator, so the rotation speed stays constant
        // instead of easing in and out.
        clockwiseAnimation!!.interpolator = lin
        anticlockwiseAnimation!!.interpolator = lin
        requireView().findViewById<ImageView>(R.id.ivAddAccessoryInitOuterRing).startAnimation(clockwiseAnimation)

        val deviceModel: DeviceModel? = activity?.intent?.getParcelableExtra(
            "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL"
        )
        // The view model is created only when the intent carries a DeviceModel; otherwise every
        // later call on it is skipped by the safe calls, and no observer is registered.
        deviceModel?.let { model ->
            mAddAccessoryTUTKViewModel = ViewModelProvider(
                requireActivity(),
                AddAccessoryTUTKFactory(model)
            )[AddAccessoryTUTKViewModel::class.java]

            // Both callback arguments are ignored; progress is followed through the LiveData
            // observers below.
            mAddAccessoryTUTKViewModel?.mDeviceSettingCommander?.launchConnect { _, _ ->
            }
        }

        // A negative value means the gateway went offline: go back to binding
        mAddAccessoryTUTKViewModel?.offLineMD?.observe(viewLifecycleOwner){
            if (it < 0){
                findNavController().navigate(InitGatewayFragmentDirections.actionInitGatewayFragment2ToAccessoryBindingFragment())
            }
        }

        mAddAccessoryTUTKViewModel?.inAccessoryMD?.observe(viewLifecycleOwner) {
            if (it.success()) {
                // Navigates by destination id rather than through the generated action in
                // InitGatewayFragmentDirections.
                findNavController().navigate(R.id.scanAccessoryFragment2)
            }
        }
        // Called only after both observers are registered.
        mAddAccessoryTUTKViewModel?.inAccessoryListening()
    }

    override fun onBackPressed(): Boolean {
        // The disconnect callback is empty, and the back press still falls through to the base
        // handling.
        mAddAccessoryTUTKViewModel?.disconnect {  }
        return super.onBackPressed()
    }
}
