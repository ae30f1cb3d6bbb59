/*
 * Shows a device's firmware update screen inside DeviceOtaUpdateActivity: it decides whether the
 * offered firmware is newer than the device's recorded version, shows either the update details or
 * a no-update panel, and starts the upgrade through the TUTK view model. initData finds the
 * DeviceModel from the activity's pid, builds the TUTK view model and timer, wires the clicks,
 * renders, and then registers observers. When the activity's mIsSkipFromCloud flag is set, version
 * data is fetched in two chained steps, doQryVersionInfo then doQryDevInfoAndCheckUpdate, and the
 * second result feeds back into updateFirmwareUpgradeUI. mNewFirmwareInfo is the shared state: the
 * render, the upgrade button, the retry path and the failure message all read it, and null means
 * there is no newer firmware.
 */
package com.briririo.smarthome.devicesetting.ota

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.logsystem.helper.LogIPCOtaHelper
import com.briririo.p2p.setting.enums.OTA_START_STATUS_ENUM
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.ChangeLogUtils
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageType
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.text.NumberFormat
import java.util.Locale

class OtaUpdateFragment : BaseFragment() {

    /**
     * Set only in initData; most methods dereference it with !!, so they rely on initData having
     * found a model.
     */
    private var mDeviceModel: DeviceModel? = null
    /**
     * Starts as the info the activity passed in, is replaced by a newer result from
     * doQryDevInfoAndCheckUpdate, and is set to null whenever a version comparison says the
     * firmware is not newer.
     */
    private var mNewFirmwareInfo: FirmwareUpdateResp? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Kept so that an earlier disconnect dialog is dismissed before a new one is shown.
     */
    private var disConnectDialog: MaterialDialog? = null
    /**
     * Drives the delayed jump in checkPageJump; onDestroyView cancels it.
     */
    private var mCheckRxTimerUtil: RxTimerUtil? = null

    /**
     * Created on first use and scoped to this fragment, so the version queries and their LiveData
     * live in the same instance across hide and show.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getDeviceSettingFactory())
                .get(DeviceSettingViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_ota_update_device_setting
    }

    override fun initData() {

        (activity as? DeviceOtaUpdateActivity)
                ?.pid
                ?.let {
                    Session.getDeviceModelByPID(it)
                            ?.let { model -> mDeviceModel = model }
                }
        // Without a model the method returns before creating the TUTK view model, registering
        // clicks or observers, or rendering, so the layout stays as inflated.
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }

        mCheckRxTimerUtil = RxTimerUtil()

        mTUTKViewModel = ViewModelProvider(this,
                DeviceSettingTUTKFactory(mDeviceModel!!)
        ).get(DeviceSettingTUTKViewModel::class.java)
        mNewFirmwareInfo = (activity as DeviceOtaUpdateActivity).firmwareUpdateResp
        handleClick()
        // The cloud flag makes the page fetch fresh version info instead of trusting the passed
        // info; the loading indicator is closed by the query observers.
        if ((activity as? DeviceOtaUpdateActivity)?.mIsSkipFromCloud == true) {
            showProgressLoading()
            (activity as? DeviceOtaUpdateActivity)?.pid?.let { mViewModel.doQryVersionInfo(it) }
        } else {
            updateFirmwareUpgradeUI()
        }
        observe()
    }

    /**
     * Each time the fragment becomes visible again it repeats the same refresh or render that
     * initData chose.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            if ((activity as? DeviceOtaUpdateActivity)?.mIsSkipFromCloud == true) {
                showProgressLoading()
                (activity as? DeviceOtaUpdateActivity)?.pid?.let { mViewModel.doQryVersionInfo(it) }
            } else {
                updateFirmwareUpgradeUI()
            }
        }
    }

    /**
     * 更新OTA的UI
     */
    private fun updateFirmwareUpgradeUI() {
        // Both versions are first normalised with NormalUtil.getNewVersion; if compareVersion
        // reports the new one is not newer, the info is dropped so the no-update panel is shown.
        // If the device version is null, no comparison happens and the info is kept.
        mNewFirmwareInfo?.data?.productmodel?.version?.let {
            val oldVersion = mDeviceModel!!.deviceVersion
            oldVersion?.let { old ->
                var newVersion = NormalUtil.getNewVersion(it)
                var currentVersion = NormalUtil.getNewVersion(old)
                if (NormalUtil.compareVersion(newVersion, currentVersion).not()) {
                    mNewFirmwareInfo = null
                } else {
                    ViseLog.d("----有新升级信息----")
                }
            }
        }
        // A remaining version string decides the panel: update details and the Update Now button,
        // or the no-update panel.
        if (mNewFirmwareInfo?.data?.productmodel?.version != null) {
            view?.findViewById<NestedScrollView>(R.id.slOtaUpdateTips)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.rlNotOtaUpdate)?.visibility = View.GONE
            // The Chinese description is used when no app language is stored and the system locale
            // is zh_CN, or when the stored language is SIMPLIFIED_CHINESE; every other case uses
            // the default description.
            if ((TextUtils.isEmpty(MKDataUtil.getCurrentLanguage())
                            && "${Locale.getDefault().language}_${Locale.getDefault().country}" == "zh_CN")
                    || LanguageType.SIMPLIFIED_CHINESE.language == MKDataUtil.getCurrentLanguage()) {
                view?.findViewById<TextView>(R.id.tvFirmwareOtaUpdateTips)?.text = mNewFirmwareInfo?.data?.productmodel?.descriptionCn
            } else {
                view?.findViewById<TextView>(R.id.tvFirmwareOtaUpdateTips)?.text = mNewFirmwareInfo?.data?.productmodel?.description
            }

            view?.findViewById<TextView>(R.id.tvFirmwareOtaVersion)?.text = "${mDeviceModel!!.deviceName} ${mNewFirmwareInfo?.data?.productmodel?.version}"
            val format = NumberFormat.getInstance()
            format.maximumFractionDigits = 2
            // A missing size shows "1M"; otherwise the value is divided by 1024 twice and shown
            // with at most two decimals, e.g. 3670016 gives "3.5 M".
            if (mNewFirmwareInfo?.data?.productmodel?.file_size == null) {
                view?.findViewById<TextView>(R.id.tvFirmwareOtaSizeAndTime)?.text = "1M"
            } else {
                view?.findViewById<TextView>(R.id.tvFirmwareOtaSizeAndTime)?.text = "${format.format((mNewFirmwareInfo?.data?.productmodel?.file_size!!.toDouble() / 1024 / 1024))} M"
            }

            // Only the presence of the add-flow extra matters here, not its value; the release-log
            // link is relabelled and its click listener replaces the one set in handleClick.
            if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
                view?.findViewById<TextView>(R.id.tvFirmwareOtaReleaseLog)!!.text = getString(R.string.key_add_commom_version_title_latter)
                view?.findViewById<TextView>(R.id.tvFirmwareOtaReleaseLog)
                        ?.onClick {

                            // Only these four model codes open the install guide with processType
                            // 2; for any other code the click just finishes the activity.
                            when (mDeviceModel!!.modelCode) {

                                "010801",
                                "010802",
                                "010891",
                                "011101" -> {
                                    ARouter.getInstance()
                                            .build("/install_guide/activity")
                                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel!!.pid)
                                            .withInt("processType", 2)
                                            .navigation()
                                }

                            }
                            activity?.finish()
                        }
            }
        } else {
            // No newer firmware: after showing the no-update panel, an add-flow launch may leave
            // the page automatically.
            view?.findViewById<NestedScrollView>(R.id.slOtaUpdateTips)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.rlNotOtaUpdate)?.visibility = View.VISIBLE

            checkPageJump()
        }

    }

    /**
     * Leaves the page automatically only when the add-flow extra is present and true; cancelling
     * first means repeated renders keep one pending jump rather than several.
     */
    private fun checkPageJump() {
        if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
            val notFinish = requireActivity().intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false)
            ViseLog.i("是否从添加流程跳转过来的？：$notFinish")
            if (notFinish) {
                mCheckRxTimerUtil?.cancel()
                mCheckRxTimerUtil?.timer(2000, object : RxTimerUtil.IRxNext {
                    override fun doNext(number: Long) {
                        // When the timer fires, the same four model codes go to the install guide
                        // before the activity finishes; other models just finish.
                        when (mDeviceModel!!.modelCode) {
                            "010801",
                            "010802",
                            "010891",
                            "011101" -> {
                                ARouter.getInstance()
                                        .build("/install_guide/activity")
                                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel!!.pid)
                                        .withInt("processType", 2)
                                        .navigation()
                            }
                        }
                        requireActivity().finish()
                    }
                })
            }
        }
    }

    private fun observe() {
        // Result of starting the upgrade: the loading indicator closes, then OK moves to the
        // download fragment with the firmware info and a non-forced flag, and any other status
        // becomes an error message.
        mTUTKViewModel?.updateFirmwareMD?.observe(viewLifecycleOwner, {

            closeProgressLoading()
            if (it.status.value.toInt() == OTA_START_STATUS_ENUM.OTA_STATUS_OK.value) {

                val bundle = Bundle()
                bundle.putParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_VERSION", mNewFirmwareInfo)
                bundle.putBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_IS_FORCEUPGRADE", false)

                findNavController().navigate(
                        R.id.action_otaUpdateFragment_to_updateDownloadFragment,
                        bundle)

            } else {
                showSendFailedToast(it.status.value.toInt())
            }

        })

        doQryVersionInfoObserve()
        doQryDevInfoAndCheckUpdateObserve()

        // Registered with the fragment itself as owner; closes the loading indicator only while
        // the fragment is visible. deviceOfflineObserve registers a second observer on the same
        // data.
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            if (!isHidden) {
                closeProgressLoading()
            }
        })

        deviceOfflineObserve()
    }

    /**
     * First step of the cloud check. The value is posted back to null once handled so a later
     * redelivery does not start the chain again; result?.let skips that null.
     */
    private fun doQryVersionInfoObserve() {
        mViewModel.doQryVersionInfoMD.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                //用完之后置为空
                mViewModel.doQryVersionInfoMD.postValue(null)
                if (it.success) {
                    // The device version is normalised before the update check, and any
                    // notification setting from the reply is copied onto the model.
                    val localVersion = NormalUtil.getNewVersion(it.data.deviceVersion)
                    it.data.notification?.let { notification ->
                        mDeviceModel!!.notification = notification
                    }
                    //检查是否有新版本
                    mViewModel.doQryDevInfoAndCheckUpdate(it.data.modelCode
                            ?: "", it.data.deviceId
                            ?: "", localVersion ?: "")
                } else {
                    //关闭 loading框
                    closeProgressLoading()
                    ViseLog.i("获取设备版本信息失败")
                }
            }
        })
    }

    private fun doQryDevInfoAndCheckUpdateObserve() {
        // Second step of the cloud check: the result is consumed once, like the first step, and
        // the loading indicator closes whatever the outcome.
        mViewModel.doQryDevInfoAndCheckUpdateMD.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                closeProgressLoading()
                //用完之后置为空
                mViewModel.doQryDevInfoAndCheckUpdateMD.postValue(null)
                // Unlike updateFirmwareUpgradeUI, this compares the raw version strings, with
                // missing values treated as "".
                val newVersion = it.data?.productmodel?.version ?: ""
                val oldVersion = mDeviceModel!!.deviceVersion ?: ""
                ViseLog.i("newVersion = $newVersion , oldVersion = $oldVersion")
                if (NormalUtil.compareVersion(newVersion, oldVersion).not()) {
                    // Not newer: the settings item's right text is hidden and the method returns
                    // without re-rendering, so the panels keep their current state.
                    val ciUpgrade = view?.findViewById<CustomSettingItem>(R.id.ciDeviceFirmwareUpdate)
                    ciUpgrade?.rightTextView?.visibility = View.GONE
                    mNewFirmwareInfo = null
                    return@Observer
                }
                // Newer: the reply becomes the current firmware info and the render compares again
                // using normalised versions.
                mNewFirmwareInfo = it
                updateFirmwareUpgradeUI()
            }
        })
    }

    private fun handleClick() {
        // Looked up through view, so listeners are attached only if the view exists; the button
        // does nothing while no firmware info is held.
        view?.findViewById<Button>(R.id.btnFirmwareOtaUpdateNow)?.onClick {
            mNewFirmwareInfo?.data?.productmodel?.let {
                showProgressLoading()
                mTUTKViewModel?.updateFirmware(it)
            }
        }

        // Both release-log links open a web page whose URL is the OTA base URL plus a path chosen
        // for the device's model code.
        view?.findViewById<TextView>(R.id.tvNoOtaReleaseLog)?.onClick {
            //升级日志
            val base = LoginUtils.getOTABaseUrl(requireContext())
            var url = base + ChangeLogUtils.getFirmwareDescUrl(requireContext(), mDeviceModel!!.modelCode)
            ViseLog.i("url = $url")
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_ipcSettings_ota_update_log))
                    .navigation()
        }

        view?.findViewById<TextView>(R.id.tvFirmwareOtaReleaseLog)
                ?.onClick {
                    //升级日志
                    val base = LoginUtils.getOTABaseUrl(requireContext())
                    var url = base + ChangeLogUtils.getFirmwareDescUrl(requireContext(), mDeviceModel!!.modelCode)
                    ViseLog.i("url = $url")
                    ARouter.getInstance()
                            .build("/web_view/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
                            .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_ipcSettings_ota_update_log))
                            .navigation()

                }
    }

    /**
     * 提示设置OTA失败
     */
    private fun showSendFailedToast(status: Int) {
        // Maps the device's start status to a message: low battery, already newest version, or
        // generic failure.
        var errMsg = ""
        if (status == OTA_START_STATUS_ENUM.OTA_STATUS_ERROR_LOW_POWER.value.toInt()) {

            var minBattery = mNewFirmwareInfo?.data?.productmodel?.minBattery
            // For low battery the firmware's minimum battery level is shown; a null or
            // non-positive value falls back to 15 for model 011101 and 20 for others, e.g.
            // minBattery 0 on 011101 shows "15%".
            errMsg = when (mDeviceModel!!.modelCode) {

                "011101" -> {
                    minBattery = when {
                        minBattery == null -> 15
                        minBattery <= 0 -> 15
                        else -> minBattery
                    }

                    getString(R.string.key_device_setting_battery_low_tips_everview, "$minBattery%")
                }
                else -> {
                    minBattery = when {
                        minBattery == null -> 20
                        minBattery <= 0 -> 20
                        else -> minBattery
                    }

                    getString(R.string.key_device_setting_battery_low_tips_keypad, "$minBattery%")
                }

            }


        } else if (status == OTA_START_STATUS_ENUM.OTA_STATUS_SAME_VERSION.value.toInt()) {
            errMsg = getString(R.string.key_ipcSettings_ota_newest_version_tip)
        } else {
            errMsg = getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail_desc)
        }
        //上报日志
        val doingArray: MutableMap<String, String> = LinkedHashMap()
        doingArray["msg"] = "设置OTA升级信息失败2，状态码：($status) $errMsg"
        LogIPCOtaHelper.getInstance().subIPCOtaDoing(doingArray)
        showTopToastError(errMsg)
    }


    /**
     * 数据上报设备断开 或者tutk连接失败
     */
    private fun deviceOfflineObserve() {
        // Only a negative value counts as offline and raises the dialog; the value is then reset
        // to null so the same event is not handled twice.
        mTUTKViewModel?.offlineLiveMD?.observe(this) {
            it ?: return@observe
            if (it < 0) {
                showDataLoadFailedDialog()
            }
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        }
        // Any non-null communication tip raises the dialog and is then cleared the same way.
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this) {
            it ?: return@observe
            showDataLoadFailedDialog()
            mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
        }
    }

    /**
     * 显示TUTK连接失败弹框
     */
    private fun showDataLoadFailedDialog() {
        // Disconnects first, then keeps a single dialog: cancel finishes the activity, retry
        // restarts the upgrade through loadData.
        mTUTKViewModel?.disconnect {}
        val content = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val mainContent = getString(R.string.key_common_cancel)
        val confirm = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(requireContext(), content, mainContent, confirm, object : OnDialogOkCancelListener {
            override fun leftButton() {
                //退出
                requireActivity().finish()
            }

            override fun rightButton() {
                //重试一次
                loadData()
            }
        })
    }

    /**
     *  tutk失败后，重新发起升级
     */
    private fun loadData() {
        // Retries with whatever firmware info is current; if it has been cleared, nothing happens
        // and no loading indicator is shown.
        mNewFirmwareInfo?.data?.productmodel?.let {
            showProgressLoading()
            mTUTKViewModel?.updateFirmware(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending automatic jump so it cannot run once the view is gone.
        mCheckRxTimerUtil?.cancel()
    }

}
