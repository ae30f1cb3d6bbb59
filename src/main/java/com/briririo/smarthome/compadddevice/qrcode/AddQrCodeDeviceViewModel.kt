/*
 * Holds the state for adding a device by QR code. It fetches a bind session from the repository,
 * decodes it from Base64 and publishes it through applyBindSession. It also splits the collected
 * Wi-Fi list into recommended and other lists by signal strength. Every LiveData is updated with
 * postValue, so results can arrive from coroutines off the main thread. Any exception during the
 * session request is logged and shows up as a null session.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddQrCodeDeviceViewModel(private val repository: AddDeviceRepository) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var modeCode : String

    var mSessionID: String? = null
    /**
     * Incremented once per getAddDeviceSession call, before the request starts, so it counts
     * attempts, not successes.
     */
    var tryCount = 0

    //当前选中的wifi
    var currentSelectWiFi: String? = null

    //当前wifi密码
    var currentWiFiPassword: String? = null

    var deviceId: String? = null
    var isBinding = false

    val refreshWifiList = MutableLiveData<Boolean>()

    val recommendWifiListLiveData = MutableLiveData<ArrayList<X1WiFiListResp>>()
    val notRecommendWifiListLiveData = MutableLiveData<ArrayList<X1WiFiListResp>>()
    private var mWiFiSearchTimerUtil: RxTimerUtil? = null

    private var isLoadingWiFiList = false

    /**
     * Input for sortWiFiListUpdate, which only reads it and never clears it, so entries stay until
     * the list itself is changed.
     */
    val mWiFiList = ArrayList<X1WiFiListResp>()

    fun sortWiFiListUpdate(){
        val listRecommended = ArrayList<X1WiFiListResp>()
        val listNotRecommended = ArrayList<X1WiFiListResp>()
        // Signals 0 to 50 go to the not-recommended list, and 50 lands there because that branch
        // is checked first. Signals 51 to 100 are recommended, and values below 0 or above 100 go
        // to neither list. For example, 50 is not recommended and 51 is.
        mWiFiList.forEach { x1WiFiListResp ->
            if (x1WiFiListResp.signal in 0..50){
                listNotRecommended.add(x1WiFiListResp)
            }else if(x1WiFiListResp.signal in 50..100) listRecommended.add(x1WiFiListResp)
        }
        // Each list is sorted strongest first and posted as a fresh list, so observers never
        // receive mWiFiList itself.
        if (listRecommended.size >1) listRecommended.sortByDescending { it.signal }
        recommendWifiListLiveData.postValue(listRecommended)
        if (listNotRecommended.size >1)listNotRecommended.sortByDescending { it.signal }
        notRecommendWifiListLiveData.postValue(listNotRecommended)
    }

    var applyBindSession = MutableLiveData<String>()
    fun getAddDeviceSession() {
        tryCount++
        launch {
            //获取添加设备的session
            val parm = HashMap<String, String>()
            // A missing token is sent as an empty string; the key is still present.
            parm["token"] = MKDataUtil.getToken() ?: ""
            parm["familyId"] = Session.getCurrentFamilyId()
            val baseTResp: BaseTResp<String> = repository.getApplyBindSession(parm)
            if (baseTResp.code == 0) {
                //获取到的session是base64编码过的
                val mReal = Base64.decode(baseTResp.data, Base64.DEFAULT)
                //解码后的sessionID
                mSessionID = String(mReal)
                applyBindSession.postValue(mSessionID)
            } else {
                // A non-zero code posts null, the same value observers get when the request
                // throws.
                applyBindSession.postValue(null)
            }
        }
    }

    // 出错时通知session获取失败并记录日志
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            // Any failure inside block, including the repository call, posts a null session and is
            // logged instead of propagating out of viewModelScope.
            block()
        } catch (e: Throwable) {
            applyBindSession.postValue(null)
            ViseLog.e(e)
        }
    }

    companion object{
        //每3秒检查一次绑定结果
        private const val BIND_RESULT_CHECK_SPACING = 3000L

        /**
         * 60 000 ms / 3 000 ms = 20, the number of checks at the 3-second spacing that fit in one
         * minute.
         */
        const val BIND_RESULT_CHECK_SUM_1MIN = 1 * 60 * 1000 / BIND_RESULT_CHECK_SPACING.toInt()

        const val BIND_RESULT_CHECK_SUM_24H = 1728000
    }
}
