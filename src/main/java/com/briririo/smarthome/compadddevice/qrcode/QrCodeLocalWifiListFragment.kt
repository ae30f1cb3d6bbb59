/*
 * Shows nearby Wi-Fi networks so the user can pick one while adding a device by QR code. initData
 * binds the activity-scoped view model, sets up the list, and calls getLocalWifiList. That method
 * asks for fine-location permission. On Android 9 and later it also requires the location service
 * to be on before it starts a scan. Each 2.4 GHz scan result becomes an APInfo row. Tapping a row
 * writes its SSID into the shared view model and pops back, and onDestroy unregisters the scan
 * receiver.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.Manifest
import android.net.wifi.ScanResult
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.permission.runWithPermissions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsOptions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.APInfo
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.LocationOperateUtils
import com.briririo.utils.WifiOperateUtils
import com.vlog.ViseLog

class QrCodeLocalWifiListFragment : BaseFragment() {

    private var mWifiOperateUtils: WifiOperateUtils? = null
    /**
     * Backing list for the adapter. Click positions index straight into it, so it must hold the
     * same rows the adapter shows.
     */
    private var mWifiList: MutableList<APInfo>? = null
    private var mCommonAdapter: CommonAdapter<APInfo>? = null

    private lateinit var mAddQrCodeDeviceViewModel: AddQrCodeDeviceViewModel

    override fun layoutId() = R.layout.fragment_wifi_list

    companion object {
        /**
         * Request code handed to the system location-settings screen when the user agrees to open
         * it.
         */
        const val LocationOperateRequestCode: Int = 100
    }


    override fun initData() {
        // Scoped to the activity, not this fragment, so the SSID chosen here can still be read by
        // other fragments of the same activity after this one is popped.
        mAddQrCodeDeviceViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getAddQrCodeFactory()).get(
                AddQrCodeDeviceViewModel::class.java
            )

        mWifiOperateUtils = WifiOperateUtils(requireContext())
        mWifiList = mutableListOf()
        mCommonAdapter = CommonAdapter(R.layout.item_wifi_list, BR.bean)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Position comes from the adapter and is read from mWifiList. For example, tapping the
        // third row stores mWifiList[2].ssid and then leaves this screen.
        mCommonAdapter?.setOnItemClickListener { _, position ->
            ViseLog.e(mWifiList?.get(position))
            mAddQrCodeDeviceViewModel.currentSelectWiFi = mWifiList?.get(position)?.ssid
            findNavController().popBackStack()
        }

        requireView().findViewById<RecyclerView>(R.id.rvRecommendNet)
            .apply {
                layoutManager = linearLayoutManager
            }.adapter = mCommonAdapter
        // The scan starts as soon as the list is set up, without waiting for user input.
        getLocalWifiList()
    }


    fun getLocalWifiList() {
        // Scanning waits behind the ACCESS_FINE_LOCATION request. A rationale or a permanent
        // denial is routed through locationPermissionsOption instead.
        runWithPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            options = locationPermissionsOption
        ) {
            getLocalWifiListOperating()
        }
    }

    private fun getLocalWifiListOperating() {
        //Android 9 及以上先检查定位服务是否开启，未开启时提示用户前往设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!LocationOperateUtils.isLocationServiceEnable(requireContext())) {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {
                        }

                        override fun rightButton() {
                            LocationOperateUtils
                                .gotoOpenLocationServiceSetting(requireActivity(), LocationOperateRequestCode)
                        }
                    },
                    false
                )
                // Returns without scanning or showing the loading indicator, and nothing here
                // restarts the scan after the user turns location on.
                return
            }
        }

        // Both scanSuccess and scanFailure close this indicator, so each scan ends with it hidden.
        showProgressLoading()
        mWifiOperateUtils?.startScanWifi(object : WifiOperateUtils.WifiScanOperateListener {
            override fun scanSuccess(scanResult2400MHzList: MutableList<ScanResult>, scanResult5000MHzList: MutableList<ScanResult>) {
                closeProgressLoading()
                // Cleared before refilling so repeated scans replace the rows rather than append
                // duplicates.
                mWifiList?.clear()
                // Only the 2.4 GHz list becomes rows. A scan with three 2.4 GHz and two 5 GHz
                // networks yields three rows.
                for (info in scanResult2400MHzList) {
                    mWifiList?.add(APInfo().apply {
                        ssid = info.SSID
                        signal = info.level
                    })
                }
                mCommonAdapter?.setData(mWifiList)
            }

            override fun scanFailure() {
                closeProgressLoading()
            }
        })
    }

    private fun rationaleCallback(req: QuickPermissionsRequest) {
        showRefuseDialog(req)
    }

    private fun permissionsPermanentlyDenied(req: QuickPermissionsRequest) {
        showRefuseDialog(req)
    }

    /**
     * Rationale and permanent denial both lead here. The right button opens the app's settings
     * page, and the left button does nothing beyond the dialog closing.
     */
    private fun showRefuseDialog(req: QuickPermissionsRequest) {
        DialogUtils.showOkCancelDialog(
            context = requireContext(),
            message = getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
            leftLabel = getString(R.string.key_common_cancel),
            rightLabel = getString(R.string.key_common_ok),
            listener = object : OnDialogOkCancelListener {

                override fun rightButton() {
                    req.openAppSettings()
                }

                override fun leftButton() {
                }
            }
        )
    }


    /**
     * **位置权限**
     */
    private val locationPermissionsOption = QuickPermissionsOptions(
        rationaleMethod = { req -> rationaleCallback(req) },
        permanentDeniedMethod = { req -> permissionsPermanentlyDenied(req) }
    )


    override fun onDestroy() {
        // Unregistered here so the scan receiver does not outlive the fragment.
        mWifiOperateUtils?.unregisterWifiScanReceiver()
        super.onDestroy()
    }
}
