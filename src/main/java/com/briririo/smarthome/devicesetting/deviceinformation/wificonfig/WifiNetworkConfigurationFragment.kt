/*
 * Lets the user enter the Wi-Fi SSID and password for a device and then navigates to the
 * configuring screen with them. initData resolves the DeviceModel from the host activity's pid,
 * and every later step depends on that model being set. On resume or re-show, the SSID field is
 * filled from the ViewModel or from stored data. If there is no SSID, the inputs are locked and a
 * timer polls the device through the ViewModel. The LiveData observer collects the device's paged
 * Wi-Fi list until endflag is 1, then fills the SSID of the entry whose status is 1.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.p2p.setting.bean.APP_WIFI_INFORMATION_RESP
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.APInfo
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class WifiNetworkConfigurationFragment : BaseFragment() {
    private lateinit var mDeviceModel: DeviceModel
    /**
     * Last endflag received from the device, where 1 marks the final page. It is never reset here,
     * so once it is 1, any later polling stops at its first tick without requesting again.
     */
    private var mEndFlag: Int = 0
    /**
     * The ViewModel is scoped to the activity, so its SSID, password and list fields are shared by
     * fragments of that activity and outlive this view. Building it needs mDeviceModel, so it must
     * not be touched before initData has set the model.
     */
    private val mViewModel: WifiConfigTUTKViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            WifiConfigTUTKFactory(mDeviceModel)
        ).get(WifiConfigTUTKViewModel::class.java)
    }
    private val wifiInfoTimerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * Gathers parsed pages across responses until endflag is 1. It is cleared only when a
     * connected entry is found, so otherwise later responses keep appending to it.
     */
    private val wifiDataList = mutableListOf<APInfo>()

    override fun layoutId() = R.layout.fragment_wifi_network_configuration_device_setting

    override fun initData() {
        (activity as? WifiNetConfigActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)?.let { deviceModel ->
                mDeviceModel = deviceModel
            }
        }
        // Without a model, click handlers and observers are never wired. onResume and
        // onDestroyView repeat this check so the lazy ViewModel is never created with an unset
        // model.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }

        handleClick()
        observe()

        //点击空白处隐藏键盘
        hidSoftInput(requireView().findViewById<View>(R.id.llNetworkConfig))

        //限制密码长度
        requireView().findViewById<CommonItem>(R.id.ciWifiPassword).etCommonItem?.let { editText ->
            val filters = arrayOfNulls<InputFilter>(1)
            // Caps password input at 32 characters.
            filters[0] = InputFilter.LengthFilter(32)//设置最大长度
            editText.filters = filters
        }
    }

    private fun observe() {
        getWifiDataObserve()
    }

    override fun onResume() {
        super.onResume()
        if (!::mDeviceModel.isInitialized) return

        handleInputWifiInfoDataByOther(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //显示时在这里执行
            handleInputWifiInfoDataByOther(true)
        }
    }

    private fun getWifiDataObserve() {
        mViewModel.getWifiInfoMD.observe(viewLifecycleOwner) { resp: APP_WIFI_INFORMATION_RESP? ->
            if (isHidden) return@observe
            if (resp == null) return@observe
            // Posting null consumes the response, so re-observing it, for example with a new view
            // owner, does not process it again. The null check above skips that reset value.
            mViewModel.getWifiInfoMD.postValue(null)

            mEndFlag = resp.endflag.value.toInt()
            val list = mViewModel.parseWifiListData(resp)
            wifiDataList.addAll(list)
            // For example, a page with endflag 0 followed by a page with endflag 1: both pages are
            // appended, and only after the second are they deduplicated and copied into the
            // ViewModel.
            if (mEndFlag == 1) {

                mViewModel.removeDuplicate(wifiDataList)
                mViewModel.wifiDataList.clear()
                mViewModel.wifiDataList.addAll(wifiDataList)

                for (element in wifiDataList) {
                    // The entry with status 1 is taken as the device's current network. Only the
                    // first such entry is used, because of the break.
                    if (element.status == 1) {

                        mViewModel.mNewConfigSSID = element.ssid
                        ViseLog.i("mViewModel.mNewestConfigSSID = " + element.ssid)
                        setCurrentConnectedWiFi()
                        wifiDataList.clear()

                        break
                    }
                }
            }
        }
    }

    /**
     * clearPwd is true only when the fragment is shown again after being hidden, so a plain resume
     * keeps the typed password.
     */
    private fun handleInputWifiInfoDataByOther(clearPwd: Boolean) {
        //初始化输入框文本内容
        if (TextUtils.isEmpty(mViewModel.mWaitConfigSSID)) {
            mViewModel.mWaitConfigSSID = MKDataUtil.getWifiSSIDValue()
        }
        view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.setText(mViewModel.mWaitConfigSSID)

        // With no SSID known, the user cannot edit or save, and the loading indicator stays up
        // until polling reaches endflag 1.
        if (TextUtils.isEmpty(mViewModel.mWaitConfigSSID)) {
            view?.findViewById<Button>(R.id.btnSaveWifi)?.visibility = View.GONE
            view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.isEnabled =
                false
            view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.ivCommonItemRight?.visibility =
                View.GONE
            view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.isEnabled =
                false
            showProgressLoading()
            getWifiInfoData()
        } else {
            view?.findViewById<Button>(R.id.btnSaveWifi)?.visibility = View.VISIBLE
            view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.isEnabled =
                true
            if (clearPwd) {
                view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.setText("")
            }
            view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.ivCommonItemRight?.visibility =
                View.VISIBLE
            view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.isEnabled = true
        }
    }

    private fun handleClick() {
        view?.findViewById<Button>(R.id.tvSkipToWifiList)?.onClick {
            findNavController().navigate(
                WifiNetworkConfigurationFragmentDirections.actionWifiNetworkConfigurationFragmentToWifiListFragment()
            )
        }

        configNetworkClick()
    }

    private fun configNetworkClick() {
        view?.findViewById<Button>(R.id.btnSaveWifi)?.onClick {
            // 输入框中的WiFi的SSID
            val wifiSSID = view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.text

            // The text is an Editable, so the CharSequence isNullOrEmpty check covers both a
            // missing view and blank input.
            if (wifiSSID.isNullOrEmpty()) {
                showTopToast(getString(R.string.key_ipcSettings_wifi_config_ssid_not_empty_tip))
                return@onClick
            }

            val wifiPwd =
                view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.text
            // 用户输入的WiFi连接密码
            if (wifiPwd.isNullOrEmpty()) {
                showTopToast(getString(R.string.key_ipcSettings_wifi_config_password_not_empty_tip))
                return@onClick
            }

            // The password format is validated by NormalUtil, and failure shows the length-error
            // tip.
            if (!NormalUtil.checkWifiPWDCharaters(wifiPwd.toString())) {
                showTopToast(getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips))
                return@onClick
            }

            // The SSID is read again from the field, so a manually edited value is what gets
            // passed on.
            mViewModel.mWifiSSID = view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.text?.toString()
            mViewModel.mWifiPwd = wifiPwd.toString()

            findNavController().navigate(
                WifiNetworkConfigurationFragmentDirections.actionWifiNetworkConfigurationFragmentToWifiConfiguringFragment()
            )
        }
    }

    private fun getWifiInfoData() {
        // Cancelling first keeps repeated calls from resume and re-show from stacking several
        // timers.
        wifiInfoTimerUtil.cancel()
        // The first tick runs with zero delay, then one every 20000 on the RxTimerUtil interval.
        // Each tick either finishes the scan or asks the device again.
        wifiInfoTimerUtil.interval(0, 20000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.i("getWifiInfoData number = $number")

                if (mEndFlag == 1) {
                    closeProgressLoading()
                    // When no SSID was known, the SSID found on the connected network is shown.
                    // Otherwise the known SSID is kept and the password is cleared with visible
                    // input.
                    if (TextUtils.isEmpty(mViewModel.mWaitConfigSSID)) {
                        setCurrentConnectedWiFi()
                    } else {
                        view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.inputType =
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.setText(
                            mViewModel.mWaitConfigSSID
                        )
                        view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.setText(
                            ""
                        )
                    }

                    ViseLog.i("---getWifiInfoTimerUtil.cancel()---")
                    wifiInfoTimerUtil.cancel()
                    return
                }

                // The reply arrives through getWifiInfoMD and is handled in getWifiDataObserve,
                // which updates mEndFlag for the next tick.
                mViewModel.getWifiInfo()
            }

        })
    }

    private fun setCurrentConnectedWiFi() {
        closeProgressLoading()
        //获取到当前连接的新的WiFi的SSID，停止定时器，自动填充SSID
        wifiInfoTimerUtil.cancel()
        view?.findViewById<CommonItem>(R.id.ciWifiSSID)?.etCommonItem?.setText(mViewModel.mNewConfigSSID)
        //密码样式隐藏
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.setText("******")
        view?.findViewById<CommonItem>(R.id.ciWifiPassword)?.etCommonItem?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViseLog.i("==onDestroyView==")
        if (::mDeviceModel.isInitialized) {
            // Clearing this makes the next view creation read the SSID from MKDataUtil again.
            mViewModel.mWaitConfigSSID = null //重置原来手机连接的SSID
        }
        wifiInfoTimerUtil.cancel()
    }
}
