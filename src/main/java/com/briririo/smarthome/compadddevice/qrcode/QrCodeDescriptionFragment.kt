/*
 * Shows a guide image chosen by the model code from the navigation arguments. Tapping the next
 * button asks the shared view model for an add-device session. The answer arrives through the
 * applyBindSession observer, which hides the loading indicator. If a request from this screen is
 * pending and the value is non-empty, the observer moves on to the QR code display screen, passing
 * the model code, Wi-Fi SSID and password unchanged. The mAwaitingSession flag ties the tap to the
 * observer, so only a response after a tap causes navigation.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class QrCodeDescriptionFragment : BaseFragment() {
    private val args: QrCodeDescriptionFragmentArgs by navArgs()

    private var modeCode: String? = ""
    private var mAddQrCodeDeviceViewModel: AddQrCodeDeviceViewModel? =null
    /**
     * Set on tap and cleared on the first non-empty session, so a value the activity-scoped
     * LiveData already holds when the observer attaches does not trigger navigation.
     */
    private var mAwaitingSession = false

    override fun layoutId(): Int {
        return R.layout.fragment_qrcode_description
    }

    override fun initData() {
        // Scoped to the activity, so this view model instance and its last applyBindSession value
        // are shared with any other fragment of this activity that requests the same class.
        mAddQrCodeDeviceViewModel  = ViewModelProvider(requireActivity(), InjectorUtil.getAddQrCodeFactory()).get(AddQrCodeDeviceViewModel::class.java)
        modeCode = args.modeCode
        // Pick the scan guide image for the device model
        modeCode?.let {
            // Codes not listed here leave the image as the layout defines it, and several codes
            // map to the same image.
            when(it){
                "010501"->{
                    //哨兵编码
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_sentry)
                }
                "0103X1"->{
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_x1)
                }
                "0103XC"->{
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_xc)
                }
                "0103CC"->{
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_cc)
                }
                "010802"->{
                    //EX PLUS
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_ex_plus)
                }
                "010801","010891"->{
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_gunslinging)
                }
                "011101"->{
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_gunslinging)
                }
                "011102"->{
                    view?.findViewById<ImageView>(R.id.ivQrCodeScanDescription)?.setImageResource(
                        R.mipmap.ic_add_device_qr_code_guide_ex_plus)
                }

            }
        }

        // requireView throws if the view does not exist yet, so initData has to be called after
        // the view is created.
        requireView().findViewById<View>(R.id.btWifiNext).onClick {
            showProgressLoading()
            mAwaitingSession = true
            mAddQrCodeDeviceViewModel?.getAddDeviceSession()
        }

        mAddQrCodeDeviceViewModel?.applyBindSession?.observe(viewLifecycleOwner){
                // Runs on every emission, including empty ones, so the loading indicator is
                // dismissed even when no navigation follows.
                closeProgressLoading()
            if (!mAwaitingSession || TextUtils.isEmpty(it)) return@observe
            mAwaitingSession = false
            findNavController().navigate(
                QrCodeDescriptionFragmentDirections
                    .actionDescriptionFragment2ToShowQRCodeFragment(args.modeCode,args.wifiSSID,args.wifiPassword))

        }


    }


}
