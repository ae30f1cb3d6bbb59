/*
 * Shows a gateway firmware update screen. It compares the version offered by the server with the
 * hub's current version, then shows either an update panel or an "already latest" panel. Setup
 * runs inside initData in a fixed order: click handlers, then view setup from data held by the
 * host GatewayUpdateActivity, then LiveData observers. The activity-scoped GatewayViewModel
 * supplies Bluetooth requests, hub detail loading state and hub connection status. The fragment's
 * own view model sends the firmware update request. Before opening update settings,
 * navToUpdateSetting may load hub detail and poll for it with a one-second timer.
 */
package com.briririo.smarthome.compaegis.gateway.update

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.utils.ChangeLogUtils
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageType
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import java.util.Locale
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Must be hosted by GatewayUpdateActivity, because initView casts activity to that type and a
 * different host would throw ClassCastException.
 */
class GatewayUpdateInfoFragment : BaseFragment() {

    /**
     * Created lazily on first access, which happens in initData.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.gatewayUpdateInfoFactory)
            .get(GatewayUpdateInfoViewModel::class.java)
    }

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    /**
     * Polling timer owned by tickLoading. It is replaced on each call and cancelled on success, on
     * timeout or in onDestroy.
     */
    private var mClickWaiting: RxTimerUtil? = null
    /**
     * Number of timer ticks since tickLoading last started; each call resets it to 0.
     */
    private var loadingTimeout = 0
    /**
     * Scoped to the activity, so hub detail data and loading flags are shared with other fragments
     * of that activity.
     */
    private var mGatewayViewModel: GatewayViewModel? = null

    /**
     * Main-looper handler used only for the delayed finish; onDestroy drops its pending callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // Tag given to tickLoading so that a successful hub detail load continues to the update
        // settings screen.
        private const val NAV_TO_UPDATE_SETTING = 1
    }

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_ota_update
    }

    override fun enableCacheView(): Boolean {
        return true
    }

    override fun initData() {
        mBaseViewModel = mViewModel

        mGatewayViewModel = ViewModelProvider(requireActivity(), InjectorUtil.gatewayFactory)
            .get(GatewayViewModel::class.java)

        // handleClick and initView look views up through view with !!, so the root view must
        // already exist when initData runs.
        handleClick()
        initView()
        observe()
    }

    private fun handleClick() {
        // Both release log labels open the same release log web page.
        view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaReleaseLog)!!.setSafeOnClickListener {
            startLogReleaseIntent()
        }

        view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaLatestReleaseLog)!!.setSafeOnClickListener {
            startLogReleaseIntent()
        }
    }

    private fun initView() {
        view?.run {
            tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
            tvRightIcon = findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener { requireActivity().finish() }
            tvToolbarTitle.text = getString(R.string.key_aegis_setting_upgrade)

            tvRightIcon.isVisible = true
            tvRightIcon.setOnClickListener { navToUpdateSetting() }
        }

        mGatewayViewModel?.registerParserListener()

        // Looked up by the host's pid; if no model is found, the hubVersion assignment below is
        // skipped through the safe call.
        mViewModel.mDeviceModel = Session.getDeviceModelByPID((activity as GatewayUpdateActivity).pid)

        mViewModel.firmwareUpdateResp = (activity as GatewayUpdateActivity).firmwareUpdateResp
        mViewModel.hubDetailResp = (activity as GatewayUpdateActivity).hubDetailResp

        // 将升级的版本号，重新赋值
        if (mViewModel.hubDetailResp != null) {
            mViewModel.mDeviceModel?.hubVersion = "${mViewModel.hubDetailResp?.ver01}.${mViewModel.hubDetailResp?.ver02}.${mViewModel.hubDetailResp?.ver03}.${mViewModel.hubDetailResp?.ver04}"
        }

        ViseLog.i("mViewModel.firmwareUpdateResp = ${mViewModel.firmwareUpdateResp}")

        // With no update response, the screen shows the latest panel and returns before the
        // release log labels are shown and the size text is set.
        if (mViewModel.firmwareUpdateResp == null) {
            showLatestView()
            return
        }

        val newVersion = NormalUtil.getNewVersion(mViewModel.firmwareUpdateResp?.data?.productmodel?.version)

        val oldVersion = NormalUtil.getNewVersion(mViewModel.mDeviceModel?.hubVersion)

        ViseLog.i("newVersion = $newVersion, oldVersion = $oldVersion")

        // The update panel appears only when compareVersion returns true for the normalized new
        // and old strings; any other result shows the latest panel.
        if (NormalUtil.compareVersion(newVersion, oldVersion)) {
            showUpdateInfoView()
        } else {
            showLatestView()
        }

        view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaReleaseLog)!!.isVisible = true
        view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaLatestReleaseLog)!!.isVisible = true
        // The file size falls back to 0 when it is missing, and is formatted by
        // humanReadableByteCountBin.
        view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaSizeAndTime)!!.text =
            NormalUtil.humanReadableByteCountBin(mViewModel.firmwareUpdateResp?.data?.productmodel?.file_size
                ?: 0)
    }

    /**
     * Checks run in order: Bluetooth enabled, BLE connected, hub detail loaded, hub reachable.
     * Only the first failing check acts. The first two only post a flag to the shared view model.
     */
    private fun navToUpdateSetting() {
        if (!BleHelper.isBleEnable()) mGatewayViewModel?.bleEnableRequestMD?.postValue(true)
        else if (!BleConnectHelper.getInstance().isConnected()) mGatewayViewModel?.isBleNotConnectDialogMD?.postValue(true)
        else if (mGatewayViewModel?.hubDetailResp == null) {
            // Set before the request; tickLoading keeps waiting until the hubDetailRespMD observer
            // clears it.
            mGatewayViewModel?.isHubDetailLoading = true
            mGatewayViewModel?.doHubDetailReq()
            showProgressLoading()

            tickLoading(NAV_TO_UPDATE_SETTING)
        } else {
            // If mAegisDetailResp is null, the comparison is false and the fragment navigates.
            val isNotConnect = mGatewayViewModel?.mAegisDetailResp?.hubConnectStatus == GatewayViewModel.GATEWAY_NOT_CONNECT
            if (isNotConnect) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_aegis_hub_management_gateway_not_connect),
                    getString(R.string.key_common_ok)
                )
            } else {
                findNavController().navigate(R.id.action_gatewayUpdateInfoFragment_to_gatewayUpdateSettingFragment)
            }
        }
    }

    private fun showLatestView() {
        ViseLog.e("====showLatestView")
        view?.findViewById<RelativeLayout>(R.id.rlAegisNotOtaUpdate)!!.isVisible = true
        view?.findViewById<NestedScrollView>(R.id.slAegisOtaUpdateTips)!!.isVisible = false

        //添加流程跳转过来，有不关闭标签，进入如果已经是最新网关版本，那么自动退出，所以需要延时finish 或者点击完成的时候 finish activity
        if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
            // The delayed finish is scheduled only when the extra is true; when it is false the
            // screen stays open.
            val addExitNotFinish = requireActivity().intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false)
            ViseLog.i("是否从添加流程跳转过来的？：$addExitNotFinish")
            // Posted on handler so that onDestroy can cancel it if the fragment goes away within
            // the 2000 ms.
            if (addExitNotFinish) handler.postDelayed({ requireActivity().finish() }, 2000)
        } else {
            ViseLog.e("====no Extra EXTRA_ADD_EXIT_NOT_FINISH")
        }
    }

    private fun showUpdateInfoView() {
        view?.findViewById<RelativeLayout>(R.id.rlAegisNotOtaUpdate)!!.isVisible = false
        view?.findViewById<NestedScrollView>(R.id.slAegisOtaUpdateTips)!!.isVisible = true
        // && binds tighter than ||. The Chinese description is therefore used when either no
        // language is stored and the device locale is zh-CN, or the stored language is simplified
        // Chinese.
        if (TextUtils.isEmpty(MKDataUtil.getCurrentLanguage()) && "zh" == Locale.getDefault().language && "CN" == Locale.getDefault().country || LanguageType.SIMPLIFIED_CHINESE.getLanguage() == MKDataUtil.getCurrentLanguage()) {
            view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaUpdateTips)!!.text =
                mViewModel.firmwareUpdateResp?.data?.productmodel?.descriptionCn
        } else {
            view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaUpdateTips)!!.text =
                mViewModel.firmwareUpdateResp?.data?.productmodel?.description
        }

        view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaVersion)!!.text =
            "Gateway ${mViewModel.firmwareUpdateResp?.data?.productmodel?.version}"

        // Shows loading and sends the update request. The loading is closed by whichever observer
        // receives the result, startFirmwareUpdateMD or showRequestDialogMD.
        view?.findViewById<View>(R.id.btnAegisFirmwareOtaUpdateNow)!!.setSafeOnClickListener {
            showProgressLoading()
            mViewModel.doUpdateFirmwareReq()
        }

        //添加流程跳转过来，有不关闭标签
        if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
            // When the extra is present, whatever its value, this label gets new text and an
            // onClick handler that finishes the activity.
            view?.findViewById<TextView>(R.id.tvAegisFirmwareOtaReleaseLog)!!.apply {
                text = getString(R.string.key_add_commom_version_title_latter)
                onClick {
                    activity?.finish()
                }
            }
        }
    }

    private fun startLogReleaseIntent() {
        // The URL is the OTA base URL followed by the firmware description path for the fixed
        // product code "010701".
        val url: String = LoginUtils.getOTABaseUrl(requireContext()) + ChangeLogUtils.getFirmwareDescUrl(
            requireContext(),
            "010701"
        )
        ViseLog.i("url = $url")

        // Opens the web view route, passing the URL and page title as string extras.
        ARouter.getInstance().build("/web_view/activity")
            .withString(
                "com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL",
                url
            )
            .withString(
                "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                getString(R.string.key_ipcSettings_ota_update_log)
            )
            .navigation()
    }

    private fun observe() {
        mViewModel.startFirmwareUpdateMD.observe(
            viewLifecycleOwner,
            { onGoing ->
                closeProgressLoading()
                // A false value only closes the loading; true moves on to the update progress
                // screen.
                if (onGoing)
                    findNavController().navigate(GatewayUpdateInfoFragmentDirections.actionGatewayUpdateInfoFragmentToGatewayUpdateFragment())
            })

        mViewModel.showRequestDialogMD.observe(
            viewLifecycleOwner,
            {
                closeProgressLoading()
                DialogUtils.showOkDialog(requireContext(), it, getString(R.string.key_common_ok))
            })

        // Observed with the fragment itself as owner. A true value is ignored while the fragment
        // is hidden.
        mGatewayViewModel?.hubDetailRespMD?.observe(this) { hubDetailInfo ->
            if (hubDetailInfo && !isHidden) {
                // Resets the shared flag so the same true value is not handled again by later
                // observers.
                mGatewayViewModel?.hubDetailRespMD?.postValue(false)

                ViseLog.e("hubDetailRespLiveData")

                closeProgressLoading()
                // Clearing this lets the next tickLoading tick treat hub detail as loaded.
                mGatewayViewModel?.isHubDetailLoading = false
                closeProgressLoading()
            }
        }
    }

    /**
     * Checks the loading flag every 1000 ms. loadingTimeout counts 0, 1, ... and is incremented
     * after each tick. On the seventh tick it is 6, and if loading is still set, the wait is
     * abandoned.
     */
    private fun tickLoading(tag: Int) {
        //超时定时器
        mClickWaiting?.cancel()
        loadingTimeout = 0
        mClickWaiting = RxTimerUtil()
        mClickWaiting?.interval(1000L, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // Compared with false, so a null shared view model never counts as finished and
                // ends through the timeout branch.
                if (mGatewayViewModel?.isHubDetailLoading == false) {
                    closeProgressLoading()
                    mClickWaiting?.cancel()

                    val isNotConnect = mGatewayViewModel?.mAegisDetailResp?.hubConnectStatus == GatewayViewModel.GATEWAY_NOT_CONNECT
                    if (isNotConnect) {
                        DialogUtils.showOkDialog(
                            requireContext(),
                            getString(R.string.key_aegis_hub_management_gateway_not_connect),
                            getString(R.string.key_common_ok)
                        )
                    } else if (tag == NAV_TO_UPDATE_SETTING) {
                        findNavController().navigate(R.id.action_gatewayUpdateInfoFragment_to_gatewayUpdateSettingFragment)
                    }
                } else if (loadingTimeout > 5) {
                    closeProgressLoading()
                    mClickWaiting?.cancel()
                    // Clears the flag on timeout so it does not stay set for the next attempt.
                    mGatewayViewModel?.isHubDetailLoading = false
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_aegis_hub_management_gateway_not_connect),
                        getString(R.string.key_common_ok)
                    )
                }
                loadingTimeout++
            }
        })
    }

    override fun onDestroy() {
        // Drops the pending delayed finish and stops the polling timer so that neither runs after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        mClickWaiting?.cancel()
        super.onDestroy()
    }

}
