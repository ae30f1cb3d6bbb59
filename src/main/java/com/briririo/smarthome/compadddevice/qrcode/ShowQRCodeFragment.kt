/*
 * Shows a QR code that encodes the chosen Wi-Fi credentials, a session ID, a country code and the
 * server environment, then waits for the binding result. initData gets the activity-scoped
 * AddQrCodeDeviceViewModel before generalQrCode runs, because generalQrCode reads the session ID
 * from it, draws the image and starts polling in QrCodeBindingViewModel. Results and timeouts
 * arrive as LiveData and send the user to the binding page. The next button stops polling and
 * passes the session ID on. Tapping the image opens a zoomed activity with a shared-element
 * transition.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.base.userdata.BriririoFramework
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.qrcode.zoom.ActivityTransitionToActivity
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.compadddevice.utils.ZXingUtils
import com.briririo.smarthome.data.DeviceModel
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog
import java.io.Serializable
import java.util.Locale

/**
 * 扫码添加设备的二维码展示页面
 **/
class ShowQRCodeFragment : BaseFragment() {
    /**
     * Navigation arguments holding the mode code and the Wi-Fi SSID and password; any of them may
     * be null.
     */
    private val args: ShowQRCodeFragmentArgs by navArgs()

    //设备型号，用于打开帮助页面
    private var modeCode: String? = ""

    //二维码对象，填充数据，支持二维码放大
    private var qrCodeData: QRCodeData? = null

    //配网的ViewModel，提供sessionID
    private var mAddQrCodeDeviceViewModel: AddQrCodeDeviceViewModel? = null

    //生成二维码流程所需要的sessionID
    private var mSessionId: String = ""

    /**
     * Scoped to this fragment, not the activity. It is created lazily, and its first use is the
     * startCheckBindResult call in generalQrCode.
     */
    private val mBindingViewModel: QrCodeBindingViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getQrCodeBindingFactory()
        ).get(QrCodeBindingViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_qrcode_show
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {

        //二维码背景不允许强制深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // requireView() means initData must run after the view exists; this setter exists only
            // from API 29, hence the version check.
            requireView().findViewById<LinearLayout>(R.id.llQrcodeBg).isForceDarkAllowed = false
        }

        //使用配网的ViewModel
        mAddQrCodeDeviceViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddQrCodeFactory()
        ).get(AddQrCodeDeviceViewModel::class.java)

        // Stays null when the caller passed no mode code, in which case the help link does
        // nothing.
        modeCode = args.modeCode

        //将二维码数据填充生成二维码图片
        generalQrCode()

        //获取BindingViewModel的 监听绑定状态的 LiveData
        val applyBindResult = mBindingViewModel.applyBindResult
        // Tied to viewLifecycleOwner, so results stop being delivered once the view is destroyed.
        applyBindResult.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // Codes 523 and 526 take the failure path, and 525 triggers nothing here. Any
                // other code, including ones not listed, is handled as success.
                523, 526 -> {
                    showBindFailure()
                }
                525 -> {
                }
                else -> {
                    // Stops polling before navigating, and sets mDeviceModel before
                    // showBindSuccess reads it.
                    mBindingViewModel.stopCheckBindResult()
                    mDeviceModel = it.data
                    showBindSuccess()
                    ViseLog.d("绑定成功")
                }
            }
        })
        //获取BindingViewModel的 监听绑定超时状态的 LiveData
        mBindingViewModel.bindingTimeoutStatus
            .observe(viewLifecycleOwner, { timeoutStatus ->

                if (timeoutStatus) {
                    // A timeout is handled like codes 523 and 526; a false value is ignored.
                    showBindFailure()
                }
            })

        //点击二维码放大
        val ivQRCodeImage: View = requireView().findViewById(R.id.ivQRCodeImage)
        // Does nothing while qrCodeData is still null.
        ivQRCodeImage.setSafeOnClickListener {
            //进入二维码放大页面
            qrCodeData?.let {
                //给放大初始状态设置成本页面
                val intent =
                    Intent(requireActivity(), ActivityTransitionToActivity::class.java)
                // The same object that was serialized into the QR code is sent under the key
                // qrcode_json.
                intent.putExtra("qrcode_json", it as Serializable?)
                // The shared element name zoom must match the transition name used in the target
                // activity for the two images to be linked in the animation.
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        ivQRCodeImage,
                        "zoom"
                    )
                startActivity(intent, options.toBundle())
            }
        }
        val btWifiNext: View = requireView().findViewById(R.id.btWifiNext)
        btWifiNext.setSafeOnClickListener {
            // The session ID is empty when the activity ViewModel had none when the code was
            // generated; the tap is then ignored and polling keeps running.
            if (TextUtils.isEmpty(mSessionId)) {
                //二维码数据没填充
                return@setSafeOnClickListener
            }

            //停止绑定结果的轮训
            mBindingViewModel.stopCheckBindResult()

            // sessionId 传给绑定页面
            findNavController().navigate(
                ShowQRCodeFragmentDirections.actionShowQRCodeFragmentToQrCodeBindingFragment(
                    mSessionId, mDeviceModel
                )
            )
        }

        val tvScanHelpLink :View = requireView().findViewById(R.id.tvScanHelpLink)
        tvScanHelpLink.setSafeOnClickListener {
            // Does nothing when no mode code came in the arguments.
            modeCode?.let {
                HelpWebUtil.startHelpWebPage(
                    requireContext(),
                    modeCode!!,
                    "qrcode_scanning"
                )
            }
        }
    }

    private fun generalQrCode() {

        // Falls back to an empty string when the ViewModel or its session ID is null, and the next
        // button then refuses to continue.
        mSessionId = mAddQrCodeDeviceViewModel?.mSessionID ?: ""

        val userDetail = Session.getUserInfo()
        // Uses the user's identity when both the user info and the identity are non-null,
        // otherwise the default locale's country code, such as US.
        val country = userDetail?.identity ?: Locale.getDefault().country
        val deviceServerVal = BriririoFramework.getInstance().serverEnv()

        // A new object is built on each call, and this same instance is later passed to the zoom
        // activity, so both views show the same data.
        qrCodeData = QRCodeData()
        qrCodeData?.s = args.wifiSSID
        qrCodeData?.p = args.wifiPassword
        qrCodeData?.t = mSessionId
        qrCodeData?.c = country
        qrCodeData?.r = deviceServerVal

        // The whole object becomes one JSON string, which is the QR payload.
        val qrCodeJsonStr = GsonUtil.gson().toJson(qrCodeData)
        ViseLog.i("二维码已生成")

        // getDimension returns pixels already scaled for screen density, and toInt drops any
        // fraction. The same value is used for both sides, so the bitmap is square.
        val createQRCodeImage = ZXingUtils.createQRCodeImage(qrCodeJsonStr,
                resources.getDimension(R.dimen.dp_280).toInt(),
                resources.getDimension(R.dimen.dp_280).toInt())
        //展示二维码大图
        requireView().findViewById<ImageView>(R.id.ivQRCodeImage).setImageBitmap(createQRCodeImage)

        //开启绑定结果轮训
        mBindingViewModel.startCheckBindResult(mSessionId, 1728000) // 20 * 24 * 60 * 60
    }

    /**
     * Set only by a success result; otherwise null, and passed as-is to the binding page.
     */
    private var mDeviceModel: DeviceModel? = null

    /**
     * Passes an empty session ID, unlike the next button, which passes mSessionId.
     */
    private fun showBindSuccess() {//跳转至 绑定成功界面
        findNavController().navigate(
            ShowQRCodeFragmentDirections.actionShowQRCodeFragmentToQrCodeBindingFragment(
                "", mDeviceModel
            )
        )
    }

    /**
     * Navigates exactly like showBindSuccess; mDeviceModel is null here unless a success result
     * arrived earlier.
     */
    private fun showBindFailure() { //跳转至 二维码绑定界面
        findNavController().navigate(
            ShowQRCodeFragmentDirections.actionShowQRCodeFragmentToQrCodeBindingFragment(
                "", mDeviceModel
            )
        )
    }


}
