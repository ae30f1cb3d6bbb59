/*
 * Downloads the firmware for an Aegis device update, checks the file against the MD5 checksum in
 * the firmware response, and moves to the firmware-update screen once a BLE connection is ready.
 * Device, firmware response and downloaded file are shared through an activity-scoped
 * AegisOtaViewModel. A fragment-scoped download view model reports progress, completion and
 * failure through LiveData. initData must set up the shared model before it reads from it, and
 * then starts the download and registers the observers. Any failure goes to the upgrade-complete
 * screen.
 */
package com.briririo.smarthome.compaegis.ota

import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.logsystem.helper.LogAegisOtaHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.utils.DownloadApkTask
import com.briririo.utils.HandlerUtil
import com.briririo.cipher.MD5
import com.vlog.ViseLog

class AegisUpdateDownloadFragment : BaseFragment() {

    private var mDeviceModel: DeviceModel? = null

    private var mNewFirmwareInfo: FirmwareUpdateResp? = null

    /**
     * Set only when the file passes verification while BLE is disconnected. The
     * updateBleDataReadyMD observer reads it to decide whether a later ready event should
     * navigate.
     */
    private var navToUpdateFwWhenConnected = false //标记下载完成是否需要导航到升级固件页面

    /**
     * Scoped to this fragment and built from the injected factory the first time initData uses it.
     */
    private val mViewModel: AegisUpdateDownloadViewModel by lazy {
        ViewModelProvider(
            this, InjectorUtil.aegisOtaDownloadFactory
        )[AegisUpdateDownloadViewModel::class.java]
    }

    private lateinit var aegisOtaViewModel: AegisOtaViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_update_download
    }

    override fun initData() {
        // Scoped to the activity, so its device, firmware response and file outlive this fragment
        // and are shared with other fragments of the same activity.
        aegisOtaViewModel = ViewModelProvider(
            requireActivity(), InjectorUtil.aegisOtaFactory
        )[AegisOtaViewModel::class.java]
        aegisOtaViewModel.battery = 100
        mDeviceModel = aegisOtaViewModel.mDeviceModel
        mNewFirmwareInfo = aegisOtaViewModel.firmwareUpdateResp
        iniView()
        // If the URL is missing, an empty string is passed to downloadFirmware. The log map below
        // then holds the text "null", because the value goes through a string template.
        val url = mNewFirmwareInfo?.data?.productmodel?.url
        ViseLog.i("url = $url")
        val paramMap = mutableMapOf<String, String>()
        paramMap["msg"] = "${aegisOtaViewModel.mDeviceModel?.deviceName} : ${aegisOtaViewModel.mDeviceModel?.btAddress}"
        paramMap["url"] = "$url"
        LogAegisOtaHelper.getInstance().subAegisOtaStartDownload(aegisOtaViewModel.mDeviceModel?.deviceName ?: "", paramMap)
        mViewModel.downloadFirmware(url ?: "")
        // Observers are registered only after the download has started.
        observe()
        // Cleared before a new update so no earlier send result carries over.
        aegisOtaViewModel.isOtaFileSendSuccess = false
        // With no device model, an empty pid is passed.
        aegisOtaViewModel.disConnectSlaveDevice(mDeviceModel?.pid ?: "") // 更新前确保断连其它要断连的子设备
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume and never reset in this fragment.
        ConstantValue.IsNeedStopAutoUnlockService = true
    }

    private lateinit var tvToolbarTitle: TextView

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvRightIcon: ImageView //顶部导航栏右按钮图标

    private fun iniView() {
        // Does nothing if the fragment has no view yet, which leaves the lateinit views unset.
        this.view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener { _ ->
                findNavController().popBackStack()
            }
            tvToolbarTitle.text = getString(R.string.key_aegis_setting_upgrade)
        }
    }

    private fun observe() {
        // The ProgressBar is looked up on every update. The nullable lookup skips the update if
        // the view is missing.
        mViewModel.downloadProgressMD.observe(viewLifecycleOwner) {
            view?.apply {
                findViewById<ProgressBar?>(R.id.pbAegisUpdateDownload)?.progress = it
            }
        }

        // A true value navigates through the action without an argument, unlike refreshFailUi.
        mViewModel.fileDownloadFailedMD.observe(this) {
            if (it) {
                findNavController().run {
                    navigate(R.id.action_updateDownloadFragment_to_aegisUpgradeCompleteFragment)
                }
            }
        }

        mViewModel.fileDownloadDoneMD.observe(viewLifecycleOwner) {
            val status = it.status
            // Only status 0 counts as a finished download. Any other value logs that status and
            // shows failure.
            if (status == 0) {
                ViseLog.i("文件下载完成")
                val checksum = mNewFirmwareInfo?.data?.productmodel?.checksum
                checksum.let { checkString ->
                    if (TextUtils.isEmpty(checkString) || it.file == null) {
                        val paramMap = mutableMapOf<String, String>()
                        paramMap["msg"] = "下载的文件为空"
                        LogAegisOtaHelper.getInstance().subAegisOtaStartDownloadFailed(
                            mDeviceModel?.deviceName
                                ?: "",
                            paramMap
                        )
                        refreshFailUi()
                        return@observe
                    }
                    // The file is accepted only if its MD5 string matches the server checksum
                    // exactly, case included.
                    if (checkString == MD5.getMD5(it.file)) {
                        LogAegisOtaHelper.getInstance().subAegisOtaStartDownloadSuccess(
                            mDeviceModel?.deviceName
                                ?: "", mutableMapOf()
                        )
                        // Kept on the activity-scoped model so it is still available after this
                        // fragment leaves.
                        aegisOtaViewModel.mDownLoadedFile = it.file
                        // When already connected, other sub-devices are disconnected again, and
                        // navigation waits 3000 ms. onDestroyView calls removeAllRunnable on the
                        // same helper.
                        if (BleConnectHelper.getInstance().isConnected()) {
                            aegisOtaViewModel.disConnectSlaveDevice(mDeviceModel?.pid ?: "")
                            HandlerUtil.runOnUiThreadDelay({
                                findNavController().run {
                                    navigate(R.id.action_aegisUpdateDownloadFragment_to_aegisUpdateFirmwareFragment)
                                }
                            }, 3000L)
                        } else {
                            // When not connected, a BLE search is started by address, and
                            // navigation waits for updateBleDataReadyMD.
                            navToUpdateFwWhenConnected = true
                            val paramMap = mutableMapOf<String, String>()
                            paramMap["msg"] =
                                "文件下载完成，开始搜索蓝牙：${aegisOtaViewModel.mDeviceModel?.deviceName} : ${aegisOtaViewModel.mDeviceModel?.btAddress}"
                            LogAegisOtaHelper.getInstance().subAegisOtaDoing(paramMap)
                            ViseLog.i("文件下载完成，开始搜索蓝牙：${aegisOtaViewModel.mDeviceModel?.deviceName} : ${aegisOtaViewModel.mDeviceModel?.btAddress}")
                            (aegisOtaViewModel as BleViewModel).startSearch(aegisOtaViewModel.mDeviceModel?.btAddress ?: "")
                        }

                        ViseLog.i("进入固件更新阶段")
                    } else {
                        val paramMap = mutableMapOf<String, String>()
                        paramMap["msg"] = "文件校验失败"
                        LogAegisOtaHelper.getInstance().subAegisOtaStartDownloadFailed(
                            mDeviceModel?.deviceName
                                ?: "",
                            paramMap
                        )
                        refreshFailUi()
                    }
                }
            } else {
                ViseLog.i("文件下载失败")
                val paramMap = mutableMapOf<String, String>()
                paramMap["status"] = "${it.status}"
                LogAegisOtaHelper.getInstance().subAegisOtaStartDownloadFailed(aegisOtaViewModel.mDeviceModel?.deviceName, paramMap)
                refreshFailUi()
            }
        }

        // The observer is tied to this fragment's lifecycle but watches activity-scoped data. It
        // ignores events while hidden or false, and posts false back so the same true value is not
        // handled twice.
        aegisOtaViewModel.updateBleDataReadyMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            if (!it) {
                return@observe
            }
            aegisOtaViewModel.updateBleDataReadyMD.postValue(false)
            closeProgressLoading()
            // A ready event that arrives before the file is verified while disconnected only
            // closes the loading indicator.
            if (navToUpdateFwWhenConnected) findNavController().navigate(R.id.action_aegisUpdateDownloadFragment_to_aegisUpdateFirmwareFragment)
        }
    }


    /**
     * Passes false as the argument of the upgrade-complete screen to mark the download as failed.
     */
    private fun refreshFailUi() {
        findNavController().run {
            navigate(AegisUpdateDownloadFragmentDirections.actionUpdateDownloadFragmentToAegisUpgradeCompleteFragment(false))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the delayed navigation posted after a verified download.
        HandlerUtil.removeAllRunnable()
        downloadApkTask?.destroy()
    }

    private var downloadApkTask: DownloadApkTask? = null

}
