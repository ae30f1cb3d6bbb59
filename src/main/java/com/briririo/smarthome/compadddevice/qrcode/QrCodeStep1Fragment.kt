/*
 * Shows the first screen of QR-code device setup, picking a setup picture, subtitle and help links
 * from the model code held in AddQrCodeDeviceViewModel. initData first sets the global auto-unlock
 * flag and stops the auto-unlock service reached through ARouter. It then fetches the
 * activity-scoped view model and clears its Wi-Fi choice, so the next steps of the flow see the
 * same instance. A per-model init helper fills the layout, and click handlers for Next and help
 * read modeCode again at click time. Every helper goes through requireView(), so initData has to
 * run after the fragment's view exists.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

class QrCodeStep1Fragment : BaseFragment() {

    /**
     * Activity-scoped view model, assigned in initData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAddQrCodeDeviceViewModel: AddQrCodeDeviceViewModel

    override fun layoutId(): Int = R.layout.fragment_add_qrcode_step1

    override fun initData() {
        // The route result is cast straight to RouterService, so the cast throws
        // ClassCastException if the route resolves to anything else; stopService is called with a
        // null argument.
        ConstantValue.IsNeedStopAutoUnlockService = true
        (ARouter.getInstance().build("/aegis_service/autounlock")
            .navigation() as RouterService).stopService(null)
        // Scoping to requireActivity() instead of the fragment makes later setup fragments in the
        // same activity share this instance and its modeCode; the InjectorUtil factory builds it
        // on first request.
        mAddQrCodeDeviceViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getAddQrCodeFactory()).get(
                AddQrCodeDeviceViewModel::class.java
            )
        // Clears the Wi-Fi choice to an empty string so a value left from an earlier run of the
        // activity-scoped flow doesn't reach the Wi-Fi step.
        mAddQrCodeDeviceViewModel.currentSelectWiFi = ""
        ViseLog.i("ModelCode: ${mAddQrCodeDeviceViewModel.modeCode}")
        // Any code not listed matches no branch, so the layout keeps its XML defaults; for example
        // "0103CC" runs initCameraSeriesCC only.
        when (mAddQrCodeDeviceViewModel.modeCode) {
            "0103X1" -> {
                initCameraSeriesX1()
            }

            "0103CC" -> {
                initCameraSeriesCC()
            }

            "0103XC" -> {
                initCameraSeriesXC()
            }

            "010501" -> {
                initSentry()
            }

            "010891", "010801", "0108EX", "011101", "011102", "010802", "0109EX" -> {
                // "011101" and "011102" also land here, although neither appears in the Next
                // handler below.
                initExSeries()
            }

            "010901" -> {
                initSentryII()
            }
        }
        // Both branches navigate with the same action; "011101", "011102" and "010901" match
        // neither, so a tap on Next does nothing for those models.
        requireView().findViewById<View>(R.id.btnQrCodeStep1Next).setSafeOnClickListener {
            // Only these models continue to the Wi-Fi input step
            when (mAddQrCodeDeviceViewModel.modeCode) {
                "0103X1", "0103CC", "0103XC", "010501" -> {
                    findNavController().navigate(
                        R.id.action_qrCodeStep1Fragment_to_qrCodeStep2InputWifiInfoFragment
                    )
                }

                "010891", "010801", "0108EX", "010802", "0109EX" -> {
                    findNavController().navigate(
                        R.id.action_qrCodeStep1Fragment_to_qrCodeStep2InputWifiInfoFragment
                    )
                }
            }
        }

        // Passes the model code read at click time together with the fixed topic "device_init".
        requireView().findViewById<View>(R.id.tvHowToInit).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mAddQrCodeDeviceViewModel.modeCode,
                "device_init"
            )
        }
    }

    /**
     * The XC, CC and X1 helpers differ only in the drawable; each shows tvHowToInit with the same
     * hint text.
     */
    private fun initCameraSeriesXC() {
        (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_xc_plug)
        )
        (requireView().findViewById<View>(R.id.titleTextView) as TitleTextView).setDesc01(
            getString(R.string.key_add_device_plug_tip)
        )
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).visibility = View.VISIBLE
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).text =
            getString(R.string.key_add_init_link_can_not_hear_voice)
    }

    private fun initCameraSeriesCC() {
        (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_cc_plug)
        )
        (requireView().findViewById<View>(R.id.titleTextView) as TitleTextView).setDesc01(
            getString(R.string.key_add_device_plug_tip)
        )
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).visibility = View.VISIBLE
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).text =
            getString(R.string.key_add_init_link_can_not_hear_voice)
    }

    private fun initCameraSeriesX1() {
        (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_x1_plug)
        )
        (requireView().findViewById<View>(R.id.titleTextView) as TitleTextView).setDesc01(
            getString(R.string.key_add_device_plug_tip)
        )
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).visibility = View.VISIBLE
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).text =
            getString(R.string.key_add_init_link_can_not_hear_voice)

    }

    /**
     * Hides tvHowToInit and shows tvInstallHelp, whose click opens an install help URL in an
     * external viewer.
     */
    private fun initSentry() {
        (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.mipmap.img_add_devices_sentry1_plug
            )
        )
        (requireView().findViewById<View>(R.id.titleTextView) as TitleTextView).setDesc01(
            getString(R.string.key_add_device_plug_tip)
        )
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).visibility = View.GONE
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).text =
            getString(R.string.key_add_init_link_can_not_hear_voice)
        (requireView().findViewById<View>(R.id.tvInstallHelp) as TextView).visibility = View.VISIBLE

        requireView().findViewById<View>(R.id.tvInstallHelp).setSafeOnClickListener {
            // ACTION_VIEW with a web URI lets the system pick a handling app; startActivity throws
            // ActivityNotFoundException if none is installed.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://youtu.be/WHiNSQnK9EA")
            startActivity(intent)
        }
    }

    /**
     * Like initSentry but with its own picture and the QR-code subtitle string, and tvHowToInit
     * stays visible next to tvInstallHelp.
     */
    private fun initSentryII() {
        (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.mipmap.img_add_devices_sentry2_plug
            )
        )
        (requireView().findViewById<View>(R.id.titleTextView) as TitleTextView).setDesc01(
            getString(R.string.key_add_QRcode_init_subtitle)
        )
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).visibility = View.VISIBLE
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).text =
            getString(R.string.key_add_init_link_can_not_hear_voice)
        (requireView().findViewById<View>(R.id.tvInstallHelp) as TextView).visibility = View.VISIBLE

        requireView().findViewById<View>(R.id.tvInstallHelp).setSafeOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://youtu.be/WHiNSQnK9EA")
            startActivity(intent)
        }
    }

    /**
     * "010891", "010801" and "011101" get the recharge picture; "010802", "011102" and the else
     * branch, reached by "0108EX" and "0109EX", get the plug picture.
     */
    private fun initExSeries() {
        when (mAddQrCodeDeviceViewModel.modeCode) {
            "010891", "010801", "011101" -> {
                (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.mipmap.img_add_devices_ex_recharge
                    )
                )
            }

            "010802", "011102" -> {
                (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.mipmap.img_add_devices_ex_plug
                    )
                )
            }

            else -> {
                (requireView().findViewById<View>(R.id.ivAddQrCodeInitPic) as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.mipmap.img_add_devices_ex_plug
                    )
                )
            }
        }
        (requireView().findViewById<View>(R.id.titleTextView) as TitleTextView).setDesc01(
            getString(R.string.key_add_device_plug_tip)
        )

        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).visibility = View.VISIBLE
        (requireView().findViewById<View>(R.id.tvHowToInit) as TextView).text =
            getString(R.string.key_add_init_link_can_not_hear_voice)

    }

}
