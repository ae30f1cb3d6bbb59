/*
 * Drives gateway Wi-Fi setup over BLE as a chain of commands and replies. doSetWiFi writes a
 * country-code command, and each parsed reply in onParseResp triggers the next write: the SSID,
 * then the password, then repeated hub-detail queries. The UI learns the outcome only through
 * isSaveWiFiFinished. It gets true once the hub reports status 4 and the device list is fetched
 * and cached, and false on a reported credential mismatch or a timeout. The 60-second overall
 * timeout and the later polling share one timer field, so starting the poll replaces that timeout.
 * registerParserListener must run before doSetWiFi.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.model.HubGetWiFiSSidResp
import com.briririo.blemodule.model.HubSetCountryCodeResp
import com.briririo.blemodule.model.HubSetWiFiPasswordResp
import com.briririo.blemodule.model.HubSetWiFiResultResp
import com.briririo.blemodule.model.HubSetWiFiSSIDResp
import com.briririo.logsystem.helper.LogGatewayConfigHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.network.DeviceHttpHelper
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GatewayWiFiConfigViewModel : BaseViewModel(), OnParserListener {

    /**
     * Updated only with postValue, which works from any thread, because results come from timer
     * and network callbacks.
     */
    val isSaveWiFiFinished = MutableLiveData<Boolean>()
    var mDevicePid : String? = null
    /**
     * Default used when doSetWiFi gets a null address; every BLE command here is built from this
     * field.
     */
    var macAddress: String = "FFFFFFFFFFFF"
    private var wifiSSid: String? = null //用户设置的wifi ssid
    private var wifiPassword: String? = null
    var mSSidCache: String = ""
    var mSSidPasswordCache: String = ""
    var hubDetailResp: HubDetailResp? = null
    /**
     * Poll period in seconds; counts grows by it on each poll until it passes timeoutSecond.
     */
    private var perSecond: Int = 5
    private var counts = 0
    private var timeoutSecond = 60
    /**
     * One timer slot shared by the overall timeout and the hub poll; it is cancelled before each
     * replacement so the old timer stops.
     */
    internal var mQryTimerUtil: RxTimerUtil? = null
    /**
     * Filled from any HubGetWiFiSSidResp, whether or not a setup is running.
     */
    val updateGetCurrentSSidMD = MutableLiveData<HubGetWiFiSSidResp>()


    /**
     * Without this call onParseResp never receives the replies that move the flow forward;
     * onCleared undoes it.
     */
    fun registerParserListener(){
        //register OnParserListener
        BleDataParserHelper.registerParserCB(this);
    }


    /**
     * Only the country-code command is written here, so the credentials are stored for onParseResp
     * to send as earlier replies arrive. The poll counter is reset and a 60000 ms timeout is
     * armed.
     */
    fun doSetWiFi(macAddress: String?, sSid : String, password : String) {
        this.macAddress = macAddress ?: "FFFFFFFFFFFF"

        wifiSSid = sSid
        wifiPassword = password

        //设置国家码
        val countryCode = Session.getUserInfo()?.identity?:Locale.getDefault().country
        // The suffix depends on build type and country: a debug build with country CN gives "02",
        // and any release build gives "03". It is appended to the string2Unicode result.
        val reg = if (BriririoFramework.getInstance().isDebug) {
            if (countryCode == "CN"){
                "02"//国内测试
            }else{
                "01" //国际测试
            }
        }else{
            "03"
        }
        ViseLog.e("=====国家代码："+reg)
        val command: String? = BleCommandHelper.getCountryCodeCommand(this.macAddress, NormalUtil.string2Unicode(countryCode)+reg)
        ViseLog.i("设置Hub国家代码 $command")
        BleConnectHelper.getInstance().write(command)
        // Restarted at zero for each attempt so the poll gets its full budget.
        counts = 0

        // Stops any timer left from an earlier attempt before the overall timeout is armed.
        mQryTimerUtil?.cancel()
        mQryTimerUtil = RxTimerUtil()
        mQryTimerUtil?.timer(60000L,object :  RxTimerUtil.IRxNext{
            override fun doNext(number: Long) {
                ViseLog.i("====WiFi 设置超时===")
                val param = mutableMapOf<String, String>()
                param["msg"] = "WiFi配置总流程超时"
                // Here macAddress is the nullable parameter, not the field, so a null address is
                // logged as an empty string.
                LogGatewayConfigHelper.getInstance().subGatewayNetworkConfigFailed(macAddress?:"",param)
                isSaveWiFiFinished.postValue(false)
            }
        })
    }

    /**
     * Moves the setup chain forward by reply type; each branch writes the next command or posts a
     * result.
     */
    override fun onParseResp(code: Int, value: Any?) {

        // A reply with a non-zero code is only logged, so that step sends nothing further and the
        // flow can end only by a timeout.
        if (code != 0) {
            ViseLog.i("Command error $value")
            return
        }

        if (value is HubSetCountryCodeResp){
            ViseLog.i("设置Hub国家代码返回: $value")
            // Without an SSID the chain stops here, and only the overall timeout can end it.
            if (TextUtils.isEmpty(wifiSSid)) {
                ViseLog.e("WiFi为空，不进行设置")
                return
            }
            //设置WiFi SSID
            val command: String? = BleCommandHelper.getSetHubSSidCommand(macAddress,wifiSSid!!);
            BleConnectHelper.getInstance().write(command)
        }else if (value is HubSetWiFiSSIDResp) {
            ViseLog.i("设置HubWiFi返回: $value");
            if (TextUtils.isEmpty(wifiPassword)) {
                ViseLog.e("WiFi密码为空，不进行设置")
                return
            }

            //设置 Hub WiFi密码
            val command: String? = BleCommandHelper.getSetHubPasswordCommand(macAddress, wifiPassword!!)
            BleConnectHelper.getInstance().write(command)
        } else if (value is HubDetailResp) {

            ViseLog.i("查询Hub详细信息返回: $value")

            // Status 4 is the only value acted on; any other status waits for the next poll.
            hubDetailResp = value
            if (hubDetailResp!!.hubStatus == 4) {
                //配网成功
                LogGatewayConfigHelper.getInstance().subGatewayNetworkConfigSuccess(macAddress?:"",mutableMapOf<String,String>())

                // Polling keeps running while the device list loads, and mQryTimerUtil is
                // cancelled only after a response with code 0. Later status-4 replies therefore
                // repeat this request, and a failed request leaves the poll to time out.
                launchNet {
                    DeviceHttpHelper.getAllDeviceByType("all",true)
                        .enqueue(object: Callback<BaseTResp<List<DeviceModel>>>{
                            override fun onResponse(call: Call<BaseTResp<List<DeviceModel>>>, response: Response<BaseTResp<List<DeviceModel>>>) {
                                val resp = response.body()

                                if (resp?.code == 0){
                                    val list =  resp.data?.toMutableList()
                                    MKDataUtil.putDeviceList(list)
                                    //关闭查询
                                    mQryTimerUtil?.cancel()
                                    isSaveWiFiFinished.postValue(true)
                                }
                            }

                            override fun onFailure(call: Call<BaseTResp<List<DeviceModel>>>, t: Throwable) {
                            }

                        })
                }

            }
        } else if (value is HubSetWiFiPasswordResp) {
            ViseLog.i("设置Hub 密码返回: $value");
            //开始轮询查询Hub信息
            startQryHubInformation()
        } else if (value is HubSetWiFiResultResp) {
            //设置Hub WiFi失败
            //2 重置后首次设置， ssid和密码不匹配
            //1 非首次设置， ssid和密码不匹配   回滚到之前的WiFi
            ViseLog.i("Hub WiFi设置结果返回（Gateway主动上报结果）: $value")
            // Only results 1 and 2 end the flow with false; other values are logged and polling
            // continues.
            if (value.result == 2 || value.result == 1) {
                mQryTimerUtil?.cancel()
                val param = mutableMapOf<String, String>()
                val log =if (value.result == 2) "重置后首次设置，ssid与密码不匹配" else "非首次设置，ssid与密码不匹配；回滚到之前的"
                param["msg"] = "WiFi配置结果失败，状态：${value.result}, $log"
                LogGatewayConfigHelper.getInstance().subGatewayNetworkConfigFailed(macAddress?:"",param)
                isSaveWiFiFinished.postValue(false)
            }
        }else if (value is HubGetWiFiSSidResp){
            //获取Hub当前连接的WiFi
            ViseLog.i("获取当前Gateway连接的WiFi返回")
            updateGetCurrentSSidMD.postValue(value)
        }
    }

    /**
     * 开始轮询查询Hub是否已经联网
     */
    private fun startQryHubInformation() {
        ViseLog.i("开始轮询查询Hub是否已经联网")
        // This replaces the overall 60-second timeout, so from here only counts decides when to
        // give up.
        mQryTimerUtil?.cancel()
        mQryTimerUtil = RxTimerUtil()
        // Both timer arguments are perSecond * 1000 = 5000 ms.
        mQryTimerUtil?.interval((perSecond * 1000).toLong(), (perSecond * 1000).toLong(), object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // counts goes 0, 5, … 60 while queries are written, which makes 13 queries. At 65
                // it exceeds 60, and the next tick posts false.
                if (counts > timeoutSecond) {
                    mQryTimerUtil?.cancel()
                    ViseLog.i("====WiFi 设置超时===")
                    isSaveWiFiFinished.postValue(false)
                }else{
                    val command: String? = BleCommandHelper.getHubInformationCommand(macAddress?:"FFFFFFFFFFFF");
                    BleConnectHelper.getInstance().write(command)
                    counts += perSecond
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("GatewayWiFiConfigViewModel onCleared")
        // Cancelling the timer and unregistering stops a pending timeout or BLE reply from posting
        // into a cleared model.
        mQryTimerUtil?.cancel()
        BleDataParserHelper.unregisterParserCB(this);
    }


}
