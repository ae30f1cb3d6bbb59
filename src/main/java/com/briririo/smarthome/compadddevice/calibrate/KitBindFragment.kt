/*
 * Screen where the user picks a sentry kit or a gateway kit before device setup continues. It
 * shares AutoLockCalibrateViewModel with its activity, reading the device model there and posting
 * dialog and service flags to it. On start, hasUsedBindSentry decides whether the sentry option is
 * offered. isSentryKitSelect, which the two option rows toggle, then picks the route Next takes:
 * navigation to the sentry selection screen, or a BLE detail command whose reply, observed through
 * the view model, opens the gateway add screen and finishes this activity. While BLE is
 * disconnected, Next only raises the not-connected flag.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch

class KitBindFragment :
    BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_kit_bind
    }

    private lateinit var mViewModel: AutoLockCalibrateViewModel
    /**
     * Chooses the Next route, where true means the sentry path; it is set by hasUsedBindSentry and
     * by the two option clicks.
     */
    private var isSentryKitSelect = false

    override fun initData() {
        // Scoped to the activity, so values posted here reach the host activity and any other
        // fragment that uses the same activity.
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)

        // Sentry starts highlighted, and hasUsedBindSentry overrides this only when no matching
        // sentry exists, since its other branch just makes the row visible.
        view!!.findViewById<RelativeLayout>(R.id.clSentryKit).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_button)
        view!!.findViewById<RelativeLayout>(R.id.clGatewayKit).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_item)

        hasUsedBindSentry()

        // Each option click sets the flag and swaps both icons and both backgrounds, so only one
        // row looks selected at a time.
        setSafeOnClickListener(view!!.findViewById<RelativeLayout>(R.id.clSentryKit)){
            isSentryKitSelect = true

            view!!.findViewById<ImageView>(R.id.ivKitSelectConnect01).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link_select)
            )
            view!!.findViewById<ImageView>(R.id.ivKitSelectConnect02).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link)
            )

            view!!.findViewById<RelativeLayout>(R.id.clSentryKit).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_button)
            view!!.findViewById<RelativeLayout>(R.id.clGatewayKit).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_item)
        }

        setSafeOnClickListener(view!!.findViewById<RelativeLayout>(R.id.clGatewayKit)){
            isSentryKitSelect = false

            view!!.findViewById<ImageView>(R.id.ivKitSelectConnect01).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link)
            )
            view!!.findViewById<ImageView>(R.id.ivKitSelectConnect02).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link_select)
            )

            view!!.findViewById<RelativeLayout>(R.id.clSentryKit).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_item)
            view!!.findViewById<RelativeLayout>(R.id.clGatewayKit).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_button)
        }

        setSafeOnClickListener(view!!.findViewById<View>(R.id.btnKitSelectNext)) {
            val isConnected = BleConnectHelper.getInstance().isConnected()
            if (!isConnected) {
                // Showing the dialog is left to observers of this flag, and no command is sent.
                mViewModel.isBleNotConnectDialogMD.postValue(true)
                return@setSafeOnClickListener
            }

            // Posted on both routes, but only after the connection check has passed.
            mViewModel.updateStopServiceMD.postValue(false)

            if (isSentryKitSelect) {
                // The pid may be null, because the action takes a nullable argument.
                findNavController().navigate(
                    KitBindFragmentDirections.actionKitBindFragmentToSelectSentryBindFragment(mViewModel.mDeviceModel?.pid)
                )
            } else {
                // The loading indicator stays up until updateAegisDetailRespMD emits, and the
                // observer below closes it.
                showProgressLoading()
                BleConnectHelper.getInstance()
                    .write(BleCommandHelper.getAegisDetailInfoCommand())
            }
        }

        setSafeOnClickListener(view!!.findViewById<View>(R.id.tvKitSelectNoKit)) {
            requireActivity().finish()
        }

        // Observed with the view's lifecycle as owner, so replies posted after the view is gone
        // are not delivered here.
        mViewModel.updateAegisDetailRespMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            it?.let {
                // Clearing the held value stops a later observer, such as one from a recreated
                // view, from getting the same reply and routing again; the null this posts runs
                // the observer once more, which then only closes loading.
                mViewModel.updateAegisDetailRespMD.postValue(null)
                launch {
                    // An empty string is sent as the pid when the device model or its pid is null.
                    ARouter.getInstance().build("/gateway_add/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid ?: "")
                        .navigation()

                    // Finishing after navigating means going back from the gateway add screen does
                    // not return to this screen.
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * 已绑定sentry，在绑定gw时可以选择sentry套件
     */
    private fun hasUsedBindSentry() {
        // Only the size of this list is used below.
        val bindSentryList = Collections.synchronizedList(ArrayList<DeviceModel>())

        Session.getGatewayDeviceList().forEach {
            // 当前用户在当前家庭下的Sentry设备
            if (ModelCodeUtil.Camera.isSentryDevice(it.modelCode)) {
                // A sentry counts only if it belongs to the logged-in user and to the current
                // family.
                if (it.userId == LoginUtils.getUserID() &&
                    it.familyId == Session.getCurrentFamily()?.family?.familyId
                ) {
                    bindSentryList.add(it)
                }
            }
        }

        ViseLog.i("hasUsedBindSentry size = ${bindSentryList.size}")
        if (bindSentryList.size > 0) { // 已绑定sentry，在绑定gw时可以选择sentry套件
            isSentryKitSelect = true
            view?.findViewById<RelativeLayout>(R.id.clSentryKit)?.visibility = View.VISIBLE
        } else {
            isSentryKitSelect = false
            // With no sentry, the option is hidden and gateway is forced as the selection, so Next
            // takes the BLE route.
            view?.findViewById<RelativeLayout>(R.id.clSentryKit)?.visibility = View.GONE

            view!!.findViewById<ImageView>(R.id.ivKitSelectConnect01).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link)
            )
            view!!.findViewById<ImageView>(R.id.ivKitSelectConnect02).setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_add_devices_link_select)
            )

            view!!.findViewById<RelativeLayout>(R.id.clSentryKit).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_item)
            view!!.findViewById<RelativeLayout>(R.id.clGatewayKit).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_common_button)
        }
    }
}
