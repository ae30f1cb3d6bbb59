/*
 * Tells the user how to wake the chosen accessory, then scans until an accessory with the expected
 * model code answers, and moves to the discover screen. Two activity-scoped view models are
 * involved. AddAccessoryViewModel supplies the model code and receives the found accessory ID,
 * while the TUTK view model sends scans and publishes raw responses. Each non-matching response
 * triggers another scan, so scanning loops until a match arrives or the user leaves. Back asks for
 * confirmation before disconnecting and finishing the activity.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus

class ScanAccessoryFragment : BaseFragment() {

    private var mAddAccessoryTUTKViewModel: AddAccessoryTUTKViewModel? = null
    private var mAddAccessoryViewModel: AddAccessoryViewModel? = null
    private var mAccessoryModelCode: String? = null

    override fun layoutId(): Int = R.layout.fragment_scan_accessory

    override fun initData() {

        // Scoped to the activity, so mModelCode and the accessoryID written below are shared with
        // other fragments hosted by the same activity.
        mAddAccessoryViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AddAccessoryViewModel::class.java]

        val deviceModel: DeviceModel? = activity?.intent?.getParcelableExtra(
            "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL"
        )

        // Without a DeviceModel the TUTK view model stays null, and neither the observer nor any
        // scan is set up.
        deviceModel?.let { model ->
            mAddAccessoryTUTKViewModel = ViewModelProvider(
                requireActivity(),
                AddAccessoryTUTKFactory(model)
            )[AddAccessoryTUTKViewModel::class.java]
        }

        mAccessoryModelCode = mAddAccessoryViewModel?.mModelCode

        // Show the wake-up instructions matching the accessory model
        when(mAccessoryModelCode){
            "0160401", "010401" ->
            {
                requireView()
                    .findViewById<TitleTextView>(R.id.titleTextView)
                    .setDesc01(getString(R.string.key_add_accessory_wakeup_step_sensor))
                val imageView = requireView().findViewById<ImageView>(R.id.ivAddAccessoryScan)
                imageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_reset_sensor))
                (imageView.drawable as AnimationDrawable).start()
            }
            "0160402", "010402" ->{
                requireView()
                    .findViewById<TitleTextView>(R.id.titleTextView)
                    .setDesc01(getString(R.string.key_add_accessory_wakeup_step_smartbutton))
                val imageView = requireView().findViewById<ImageView>(R.id.ivAddAccessoryScan)
                imageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_reset_smart_button))
                (imageView.drawable as AnimationDrawable).start()
            }
            "010408" ->{
                requireView()
                    .findViewById<TitleTextView>(R.id.titleTextView)
                    .setDesc01(getString(R.string.key_add_accessory_wakeup_step_pir))
                val imageView = requireView().findViewById<ImageView>(R.id.ivAddAccessoryScan)
                imageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_reset_pir))
                (imageView.drawable as AnimationDrawable).start()
            }
            else ->{}
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is
        // destroyed and only one is registered per view.
        mAddAccessoryTUTKViewModel?.scanAccessoryMD?.observe(viewLifecycleOwner) {
            // A response is dropped only when the fragment is hidden and isActive is false; either
            // condition alone does not skip it.
            if (isHidden && (!isActive)) return@observe
            // Parses the raw response bytes into the model code and device ID used below.
            val response = IOContolRef.SCAN_ACCESSORIES_RESPONSE(it.bytes)
            val type = "-- Found Accessory\uff1a${response.code}  --"
            ViseLog.d(type)
            // Keep scanning until the expected accessory model answers
            if ((mAccessoryModelCode == response.getCode())) {
                mAddAccessoryViewModel?.accessoryID = response.deviceID
                // Repeated matching replies could try to navigate again after leaving this
                // destination. Navigation would then throw, because the action is not defined
                // there, so it only runs while still on the scan screen.
                if (findNavController().currentDestination?.id == R.id.scanAccessoryFragment2){
                    findNavController().navigate(R.id.action_scanAccessoryFragment2_to_discoverAccessoryFragment2)
                }
            } else {
                // Re-scanning here is what keeps the loop going; nothing else repeats the scan.
                mAddAccessoryTUTKViewModel?.scanAccessory()
            }
        }

        // Issued after the observer is registered; this first scan starts the loop.
        mAddAccessoryTUTKViewModel?.scanAccessory()

        requireView().findViewById<View>(R.id.tvHelpLink).setSafeOnClickListener {
            // The model code goes through a string template, so a null code is passed as the text
            // "null".
            HelpWebUtil.startHelpWebPage(requireContext(),"${mAccessoryModelCode}","device_init")
        }

    }

    override fun onBackPressed(): Boolean {
        // The dialog is only shown here; leaving happens in its callbacks.
        DialogUtils.showOkCancelDialog(
            requireContext(),
            getString(R.string.key_add_common_exit_add_tip),
            getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    // Disconnects, then posts EvFinishAfterSuccess and closes the whole activity,
                    // not just this fragment.
                    mAddAccessoryTUTKViewModel?.disconnect {
                    }
                    EventBus.getDefault().post(EvFinishAfterSuccess())
                    requireActivity().finish()
                }

                // Cancelling closes the dialog and keeps scanning.
                override fun leftButton() {

                }

            })
        // Returning true consumes the back press, so the default back navigation never runs from
        // this screen.
        return true
    }
}
