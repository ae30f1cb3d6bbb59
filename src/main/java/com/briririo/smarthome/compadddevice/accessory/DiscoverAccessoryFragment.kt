/*
 * Shows a found accessory before binding. It spins a scan image, builds a default name from the
 * shared view model's model code and accessory ID, and shows that name in an item. When bind is
 * pressed, it saves the name currently in the item back to the view model and navigates to the
 * binding screen.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

class DiscoverAccessoryFragment : BaseFragment() {

    private var clockwiseAnimation: Animation? = null
    private var mAddAccessoryViewModel: AddAccessoryViewModel? = null
    private var mDeviceModel:DeviceModel?=null
    override fun layoutId(): Int {
        return R.layout.fragment_discover_accessory
    }

    override fun initData() {
        // Scoped to the activity, so values set by earlier fragments in the same activity are
        // visible here.
        mAddAccessoryViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AddAccessoryViewModel::class.java)
        clockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise)
        val lin = LinearInterpolator()
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        clockwiseAnimation!!.interpolator = lin
        view?.findViewById<ImageView>(R.id.ivScanAccessoryBg)!!.startAnimation(clockwiseAnimation)

        // The device model extra is required; if the activity intent lacks it, initData throws.
        mDeviceModel =
            activity?.intent?.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL")
                ?: throw NullPointerException()
        ViseLog.e("Found device:${mAddAccessoryViewModel?.accessoryID}")
        // The model code picks a prefix and the first four ID characters are appended. For
        // example, "010408" with ID "ABCD1234" gives ACCESSORY_PIR + "ABCD". substring(0,4) needs
        // an ID at least four characters long.
        val name = when (mAddAccessoryViewModel?.mModelCode) {
            "0160401","010401"->ConstantValue.ACCESSORY_DOOR_WD
            "0160402","010402"->ConstantValue.ACCESSORY_DOORBELL
            "010408"->ConstantValue.ACCESSORY_PIR
            null -> ""
            else -> ConstantValue.ACCESSORY_OTHER
        }+mAddAccessoryViewModel?.accessoryID?.substring(0,4)
        view?.findViewById<CardViewCommonItem>(R.id.ciAddAccessoryDeviceName)!!.tvCommonItem?.text =
            name
        view?.findViewById<View>(R.id.btAddAccessoryBind)!!.setSafeOnClickListener {
            // The name is read from the item at click time, so any change to the text after setup
            // is what gets stored.
            val name =
                view?.findViewById<CardViewCommonItem>(R.id.ciAddAccessoryDeviceName)!!.tvCommonItem?.text.toString()
            mAddAccessoryViewModel?.mDeviceName = name
            findNavController().navigate(
                R.id.action_discoverAccessoryFragment2_to_accessoryBindingFragment2
            )
        }
    }

}
