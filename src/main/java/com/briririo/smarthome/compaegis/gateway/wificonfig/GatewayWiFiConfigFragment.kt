/*
 * A screen for entering the Wi-Fi SSID and password that a gateway should join, over a Bluetooth
 * LE link. When the link is up and the SSID box is empty, it sends the gateway an SSID query and
 * asks for a scan list. The first answer to arrive fills the box: either the gateway's current
 * SSID, which locks the inputs behind a masked password, or the first scanned network, which
 * unlocks them. Both view models are activity-scoped, and currentSelectWiFiSSid on the gateway
 * model is the SSID state shared with other screens. On save, valid input is cached in the config
 * view model before the fragment navigates on, so that model must outlive this fragment.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.utils.WifiOperateUtils
import com.vlog.ViseLog

class GatewayWiFiConfigFragment : BaseFragment() {

    /**
     * The provider is keyed on the activity, so every fragment of that activity asking for this
     * class gets this same instance, with its cached SSID and password.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(GatewayWiFiConfigViewModel::class.java)
    }

    private lateinit var mGatewayViewModel : GatewayViewModel

    override fun layoutId(): Int = R.layout.fragment_hub_wifi_config

    override fun enableCacheView(): Boolean = true

    /**
     * mGatewayViewModel must be assigned before observe() runs, because every observer and the
     * query branch below read it.
     */
    override fun initData() {
        ViseLog.e("=== initData ===")
        mViewModel.registerParserListener()
        mBaseViewModel = mViewModel
        mGatewayViewModel = ViewModelProvider(requireActivity(), InjectorUtil.gatewayFactory).get(GatewayViewModel::class.java)
        observe()
        bindEvent()
        // The spinner starts hidden; it is shown again only when a query is actually sent.
        updateWifiLoading(false)
        mViewModel.mDevicePid = mGatewayViewModel.mDeviceModel?.pid
        // The query is sent only when BLE is connected and the SSID box is still empty, so a value
        // already shown is not asked for again. Otherwise the gateway model is told to show its
        // not-connected dialog.
        if (BleConnectHelper.getInstance().isConnected() &&
            view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.text.isNullOrEmpty()) {
            updateWifiLoading(true)
            // This fixed address is used when the device model or its btAddress is null.
            val addr = mGatewayViewModel.mDeviceModel?.btAddress ?: "FFFFFFFFFFFF"
            val cmdHexStr = BleCommandHelper.getHubSSidCommand(addr)
            BleConnectHelper.getInstance().write(cmdHexStr)
            mGatewayViewModel.qryWifiList(mGatewayViewModel.mDeviceModel?.btAddress)
        } else {
            mGatewayViewModel.isBleNotConnectDialogMD.postValue(true)
        }
        // Both inputs stay locked until a scan result, a current-SSID reply or a timeout decides
        // whether to unlock them.
        disableWiFiInput()
        hidSoftInput(view?.findViewById(R.id.llWiFiConfigContainer)!!)
    }

    /**
     * A hidden-then-shown fragment gets no onResume, so the selected SSID is re-applied here as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initWiFiInput()
        }
    }

    override fun onResume() {
        super.onResume()
        initWiFiInput()
    }


    /**
     * Runs only when an SSID is already selected. Through enableWiFiInput, it empties the password
     * box each time, so a typed password is cleared on every resume or re-show.
     */
    private fun initWiFiInput() {
        if (!mGatewayViewModel.currentSelectWiFiSSid.isNullOrEmpty()) {
            view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.setText("${mGatewayViewModel.currentSelectWiFiSSid}")
            enableWiFiInput()
        }
    }

    private fun observe() {
        // Only the first entry of the list is used, and only while the box is empty, so text the
        // user typed is never replaced. For example, with a list of [A, B] and an empty box, A is
        // selected and the inputs unlock.
        mGatewayViewModel.updateWifiListMD.observe(this) {
            if (isHidden) return@observe
            val curWiFiSSid = view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.text.toString().trim()
            if (curWiFiSSid.isNullOrEmpty()) {
                if (it != null && it.isNotEmpty()) {
                    mGatewayViewModel.currentSelectWiFiSSid = it[0].sSid
                    updateWifiLoading(false)
                    view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.setText(mGatewayViewModel.currentSelectWiFiSSid)
                    enableWiFiInput()
                }
            }
        }

        // On a timeout the spinner stops. The inputs unlock only if nothing filled the box, so the
        // user can type an SSID by hand.
        mGatewayViewModel.updateWiFiQueryTimeoutMD.observe(this) {
            if (isHidden) return@observe
            if (it != true) return@observe
            ViseLog.i("WiFi查询超时返回")
            updateWifiLoading(false)
            val curWiFiSSid = view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.text.toString().trim()
            if (curWiFiSSid.isNullOrEmpty()) {
                enableWiFiInput()
            }
        }

        // This is the gateway's own current SSID. The live data is reset to null after use, so the
        // reply is not applied again when the observer re-subscribes. The password box shows a
        // mask and the inputs lock, which hides the save button.
        mViewModel.updateGetCurrentSSidMD.observe(this) {
            if (null == it) return@observe
            val wifiSSidStr =
                view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.text.toString().trim()
            if (wifiSSidStr.isNullOrEmpty() && !it.sSid.isNullOrEmpty()) {
                mViewModel.updateGetCurrentSSidMD.postValue(null)
                mGatewayViewModel.currentSelectWiFiSSid = it.sSid
                view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.setText(it.sSid)
                view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.setText(
                    "******"
                )
                disableWiFiInput()
            }
        }

        // When BLE data becomes ready, this sends the same SSID and scan-list query as initData,
        // again only while the box is empty.
        mGatewayViewModel.updateBleDataReadyMD.observe(this) {
            if (isHidden) return@observe
            val wifiSSidStr = view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.text.toString().trim()
            if (wifiSSidStr.isNullOrEmpty()) {
                val addr = mGatewayViewModel.mDeviceModel?.btAddress ?: "FFFFFFFFFFFF"
                val cmdHexStr = BleCommandHelper.getHubSSidCommand(addr)
                BleConnectHelper.getInstance().write(cmdHexStr)
                updateWifiLoading(true)
                mGatewayViewModel.qryWifiList(mGatewayViewModel.mDeviceModel?.btAddress)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViseLog.e("=== onDestroyView ===")
    }

    private fun bindEvent() {
        // The skip text and the spinner share one spot, so both lead to the Wi-Fi list screen.
        view?.findViewById<View>(R.id.btnHubConfigWifiSave)!!.setSafeOnClickListener {
            saveWiFiAndPassword()
        }
        view?.findViewById<View>(R.id.tvSkipToWifiList)!!.setSafeOnClickListener {
            findNavController().navigate(R.id.action_gatewayWiFiConfigFragment_to_hubWifiListFragment)
        }
        view?.findViewById<View>(R.id.pBWifiLoading)!!.setSafeOnClickListener {
            findNavController()
                .navigate(R.id.action_gatewayWiFiConfigFragment_to_hubWifiListFragment)
        }
        view?.findViewById<View>(R.id.tvHelp)!!.setSafeOnClickListener {
            startHelpPage()
        }
    }

    /**
     * The checks run in order: empty SSID, empty password, then password length. Lengths 8 to 32
     * after trimming pass, so 7 characters are rejected and 8 accepted. If BLE is off, an enable
     * request is posted and nothing is cached. If the link is down, the not-connected dialog is
     * requested.
     */
    private fun saveWiFiAndPassword() {
        val wifiSSid = view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.text.toString().trim()
        val wifiPwd = view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.text.toString().trim()

        when{
            wifiSSid.isNullOrEmpty() -> showTopToast(getString(R.string.key_ipcSettings_wifi_config_ssid_not_empty_tip))

            wifiPwd.isNullOrEmpty() -> showTopToast(getString(R.string.key_ipcSettings_wifi_config_password_not_empty_tip))

            wifiPwd.length < 8 ||
                    wifiPwd.length > 32 -> {
                showTopToastError(getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips))
            }
            else -> {
                if (!BleHelper.isBleEnable()) {
                    mGatewayViewModel.bleEnableRequestMD.postValue(true)
                    return
                }
                if (BleConnectHelper.getInstance().isConnected()) {
                    mViewModel.mSSidCache = wifiSSid
                    mViewModel.mSSidPasswordCache = wifiPwd
                    mGatewayViewModel.currentSelectWiFiSSid = wifiSSid
                    findNavController().navigate(R.id.action_gatewayWiFiConfigFragment_to_gatewayWiFiSettingFragment)
                } else {
                    mGatewayViewModel.isBleNotConnectDialogMD.postValue(true)
                }
            }
        }
    }

    /**
     * While loading, the spinner is shown and the choose-network text is blanked.
     */
    private fun updateWifiLoading(loading: Boolean) {
        if (loading) {
            view?.findViewById<ProgressBar>(R.id.pBWifiLoading)!!.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tvSkipToWifiList)!!.text = ""
        } else {
            view?.findViewById<ProgressBar>(R.id.pBWifiLoading)!!.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tvSkipToWifiList)!!.text =
                getString(R.string.key_ipcSettings_wifi_config_choose)
        }
    }

    private fun startHelpPage() {
        HelpWebUtil.startHelpWebPage(requireContext(), "010701", "wifi_configuration")
    }

    /**
     * From Android P on, showing the SSID waits for the permission result under
     * sPermissionRequestCode. Below P it is shown at once.
     */
    private fun checkDefaultWifi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestPermissions(WifiOperateUtils.getPermissionArrayOfAndroidP(), sPermissionRequestCode)
        } else {
            showCurrentWifiSSID()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantAll starts true and is cleared only for this fragment's request code, so a result
        // with any other code still leads to showCurrentWifiSSID.
        var grantAll = true
        if (sPermissionRequestCode == requestCode) {
            // The counter keeps each grantResults entry in step with its permission; one denied
            // entry is enough to block the SSID display.
            var requestCodeNum = 0
            permissions.forEach {
                if (PackageManager.PERMISSION_DENIED == grantResults[requestCodeNum++]) {
                    grantAll = false
                }
            }
        }
        if (grantAll) {
            showCurrentWifiSSID()
        }
    }

    /**
     * The phone's Wi-Fi name, taken from currentWifiSSIDBy2400MHz, is used only when the phone's
     * Wi-Fi is on and no SSID has been chosen yet.
     */
    private fun showCurrentWifiSSID() {
        with(
            WifiOperateUtils(
                requireContext()
            )
        ) {
            if (this.isWifiOpened()) {
                if (mGatewayViewModel.currentSelectWiFiSSid.isNullOrEmpty()) {
                    mGatewayViewModel.currentSelectWiFiSSid = this.currentWifiSSIDBy2400MHz
                    ViseLog.i("显示当前手机连接的WiFi")
                    view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.setText("${mGatewayViewModel.currentSelectWiFiSSid}")
                }
            }
        }
    }

    /**
     * This unlocks both boxes, focuses the password box, and shows the eye toggle and the save
     * button. It also empties the password box, which removes the mask that the current-SSID reply
     * left there.
     */
    private fun enableWiFiInput() {
        view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.isFocusable = true
        view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.isFocusableInTouchMode = true
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.isFocusable = true
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.isFocusableInTouchMode = true
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.requestFocus()
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.isShowPasswordEye(true)
        view?.findViewById<Button>(R.id.btnHubConfigWifiSave)!!.visibility = View.VISIBLE
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.setText("")

    }

    /**
     * This undoes enableWiFiInput but leaves the password text in place, so the mask stays visible
     * while the inputs are locked.
     */
    private fun disableWiFiInput() {
        view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.isFocusable = false
        view?.findViewById<CommonItem>(R.id.ciWifiSSID)!!.etCommonItem?.isFocusableInTouchMode = false
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.isFocusable = false
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.isFocusableInTouchMode = false
        view?.findViewById<Button>(R.id.btnHubConfigWifiSave)!!.visibility = View.GONE
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)!!.isShowPasswordEye(false)
    }

    companion object {

        /**
         * onRequestPermissionsResult compares incoming results with this code.
         */
        const val sPermissionRequestCode = 1

    }
}
