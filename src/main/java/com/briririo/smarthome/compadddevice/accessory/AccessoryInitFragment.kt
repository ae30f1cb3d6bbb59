/*
 * Shows the first setup step for adding an accessory. It picks an animated picture, title and hint
 * text from the model code in the activity-scoped AddAccessoryViewModel, then sends the user on.
 * AddAccessoryActivity stores the model code there, and this fragment reads the same instance
 * because it asks a ViewModelProvider owned by the activity. The next button looks for a
 * DeviceModel extra in the launch intent and uses it to choose between two navigation actions.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

class AccessoryInitFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_add_accessory_init
    }

    /**
     * Null until initData runs, and every later read uses a safe call, so a missing view model
     * acts like an unlisted model code.
     */
    private var mAddAccessoryViewModel: AddAccessoryViewModel? = null

    override fun initData() {
        val activity = requireActivity()
        // With the activity as owner, this returns the instance the activity already created and
        // filled, not a new one without a model code.
        mAddAccessoryViewModel =
            ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(
                AddAccessoryViewModel::class.java
            )
        ViseLog.i("ModelCode: ${mAddAccessoryViewModel?.mModelCode}")
        // Must run after the view model is fetched because it branches on the model code.
        initAccessory()

        val btnComInitNext = requireView().findViewById<View>(R.id.btnComInitNext)
        setSafeOnClickListener(btnComInitNext) {
            // The key must match the one AddAccessoryActivity.startActivity writes. That method
            // writes a null DeviceModel when the caller passes none, which leads to the
            // select-gateway branch.
            val deviceModel =
                this@AccessoryInitFragment.activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL")

            // With a known DeviceModel the flow goes straight to gateway initialisation; otherwise
            // the user picks a gateway first. One branch uses the generated directions helper and
            // the other the raw action id.
            if (deviceModel != null) {
                findNavController().navigate(
                    AccessoryInitFragmentDirections.actionAccessoryInitFragmentToInitGatewayFragment2()
                )
            } else
            findNavController().navigate(
                R.id.action_accessoryInitFragment_to_selectGatewayFragment2
            )
        }
        val tvHowToInit = requireView().findViewById<View>(R.id.tvHowToInit)
        setSafeOnClickListener(tvHowToInit) {
            // A null model code is sent as an empty string, and the page section is always
            // device_init.
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mAddAccessoryViewModel?.mModelCode ?: "",
                "device_init"
            )
        }
    }

    /**
     * Each listed code sets its own frame animation and starts it, because an AnimationDrawable
     * does not play until start is called. It then fills the title and first description line and
     * hides both help links. A null or unlisted code matches no branch, so the views stay as the
     * layout defines them.
     */
    private fun initAccessory() {
        when (mAddAccessoryViewModel?.mModelCode) {
            "0160401", "010401" -> {
                requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
                    .setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_anim_add_accessory_sensor
                        )
                    )
                (requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
                    .drawable as AnimationDrawable).start()
                val titleTextView = requireView().findViewById<TitleTextView>(R.id.titleTextView)
                titleTextView.setTitleText(getString(R.string.key_add_accessory_power_title))
                val s = getString(R.string.key_add_accessory_power_step)
                titleTextView.setDesc01(s)
                // Hiding tvHowToInit also removes the path to the help page wired in initData for
                // these codes.
                requireView().findViewById<TextView>(R.id.tvHowToInit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvInstallHelp).visibility = View.GONE
            }
            "0160402", "010402" -> {
                requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
                    .setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_anim_add_accessory_smart_button
                        )
                    )
                (requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
                    .drawable as AnimationDrawable).start()
                val titleTextView = requireView().findViewById<TitleTextView>(R.id.titleTextView)
                titleTextView.setTitleText(getString(R.string.key_add_accessory_power_title))
                val s = getString(R.string.key_add_accessory_power_step)
                titleTextView.setDesc01(s)
                requireView().findViewById<TextView>(R.id.tvHowToInit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvInstallHelp).visibility = View.GONE
            }
            "010408" -> {
                requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
                    .setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_anim_add_accessory_pir
                        )
                    )
                (requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
                    .drawable as AnimationDrawable).start()
                val titleTextView = requireView().findViewById<TitleTextView>(R.id.titleTextView)
                // Unlike the branches above, this one uses the battery title and its own install
                // tip.
                titleTextView.setTitleText(getString(R.string.key_add_device_battery_title))
                val s = getString(R.string.key_add_device_battery_install_tip_pir)
                titleTextView.setDesc01(s)
                requireView().findViewById<TextView>(R.id.tvHowToInit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvInstallHelp).visibility = View.GONE
            }
        }
    }

}
