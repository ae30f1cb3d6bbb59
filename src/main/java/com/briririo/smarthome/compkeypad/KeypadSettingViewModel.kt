/*
 * Connects the keypad settings screens to KeyPadRepository. Each public method copies its
 * arguments into a string map, turning null arguments into empty strings, and adds a session
 * token. It then runs the repository call inside launchNet and hands the response to a
 * MutableLiveData field that belongs to that method alone, where the UI observes it. Calls share
 * no state beyond these fields, so they can be made in any order. Each result reaches observers
 * only through its own field, not as a return value.
 */
package com.briririo.smarthome.compkeypad

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compkeypad.repository.KeyPadRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadDeviceInfoBean
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.KeypadUnbindGateway
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import java.util.Locale

class KeypadSettingViewModel(private val repository: KeyPadRepository) : BaseViewModel() {
    private var mJobCounter: Job? = null//计时器
    private var mCounter = 0//计数器

    /**
     * Each of these fields keeps the most recent response for its request. Because LiveData
     * replays its last value, an observer that attaches later at once receives the previous result
     * again. A screen that reopens can therefore see a stale success or failure before it sends a
     * new request.
     */
    var queryPasswordListMD = MutableLiveData<BaseTResp<List<KeypadQueryPasswordListModel>>>()
    var getResponseStatusByMsgIdMD = MutableLiveData<BaseTResp<KeypadResponseStatus>>()
    var sendAddPasswordMD = MutableLiveData<BaseTResp<String>>()//app添加密码
    var sendFingerEnterCmdMD = MutableLiveData<BaseTResp<String>>()//app添加指纹
    var unBindGatewayAndMacMD = MutableLiveData<BaseTResp<KeypadUnbindGateway>>()//解绑
    var doDevNameSetMD = MutableLiveData<BaseTResp<String>>()//设置设备名称
    var updateDeviceShowStatusMD = MutableLiveData<BaseTResp<String>>()//设置设备首页显示
    var addPasswordToHubMD = MutableLiveData<BaseTResp<String>>()//添加固定或者临时密码
    var manageFingerprintOrPasswordMD =
        MutableLiveData<BaseTResp<String>>()//修改或删除指纹或密码数据（keypad调用）
    var queryFbInputProgressMD =
        MutableLiveData<BaseTResp<KeypadFingerProgressModel>>()//查询指纹录入进度
    var sendMovesDownwardMD = MutableLiveData<BaseTResp<KeypadMoveDownward>>()//指纹下行接口发送接口返回
    var sendQueryAndSetParamPropertiesMD =
        MutableLiveData<BaseTResp<String>>()//查询或修改参数
    var mandatoryUnBindGatewayAndMacDataMD =
        MutableLiveData<BaseTResp<String>>()//强制解绑网关和指纹锁
    var doGetVerifyCodeReqMD =
        MutableLiveData<BaseTResp<String>>()//请求发送验证码接口
    var doQryDevInfoAndCheckUpdateMD =
        MutableLiveData<FirmwareUpdateResp>()//检查一下ota升级
    var getOTAFlagMD =
        MutableLiveData<BaseTResp<String>>()//查询固件升级状态
    var deviceInfoLiveData = MutableLiveData<KeypadDeviceInfoBean>()

    var countDownTimerMD = MutableLiveData<Int>() //倒计时

    /***
     * 查询设备信息
     */
    fun queryDeviceInfo(deviceId: String?) {
        // Unlike the other methods, this one builds its map inside the launchNet block and uses a
        // LinkedHashMap, so the parameters keep the order they were put in.
        launchNet {
            val params = LinkedHashMap<String, String>().apply {
                put("token", Session.getCurrentUserToken())
                put("deviceId", deviceId ?: "")
            }
            val resp = repository.queryKeypadInfo(params)
            if (resp.code == "0") {
                // Assigning value directly, rather than calling postValue as the other methods do,
                // is only allowed on the main thread by LiveData. Moving this line onto a
                // background dispatcher would throw.
                resp.data?.let { deviceInfoLiveData.value = it }
            } else {
                ViseLog.i("${resp.msg}")
            }
        }
    }

    //查询密码列表接口
    fun queryPasswordList(
        mac: String?, passwordType: String?, dataType: String?, modelCode: String?
    ) {
        // The map is filled before launchNet starts, so the request uses the argument values from
        // the moment of the call. For example, a null modelCode is sent as modelCode="".
        val param = hashMapOf<String, String>()
        // This group of requests takes the token from MKDataUtil, while the later ones use
        // Session.getCurrentUserToken(). A missing token is sent as an empty string.
        param["token"] = MKDataUtil.getToken() ?: ""
        param["mac"] = mac ?: ""
        param["passwordType"] = passwordType ?: ""
        param["dataType"] = dataType ?: ""
        param["modelCode"] = modelCode ?: ""
        launchNet {
            val baseResult = repository.queryPasswordList(param)
            ViseLog.i("请求查询密码列表接口返回")
            // postValue can be called from any thread and delivers on the main thread. If several
            // results are posted before delivery, observers may only see the last one.
            queryPasswordListMD.postValue(baseResult)
        }
    }

    //根据app请求命令id，查询keypad命令响应结果
    fun getResponseStatusByMsgId(
        msgId: String?, mac: String?
    ) {
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        param["msgId"] = msgId ?: ""
        param["mac"] = mac ?: ""
        // The response is posted as it is, so observers must check its code themselves; this
        // method does no success filtering.
        launchNet {
            val baseResult = repository.getResponseStatusByMsgId(param)
            ViseLog.i("请求查询session命令结果接口返回")
            getResponseStatusByMsgIdMD.postValue(baseResult)
        }
    }


    //app发送命令，指纹密码盒录入指纹
    fun sendFingerEnterCmd(
        mac: String, lockDevicePid: String, fingerprintType: String
    ) {
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        // Here mac, lockDevicePid and fingerprintType are non-null parameters and go into the map
        // without a default, unlike the nullable arguments elsewhere.
        param["mac"] = mac
        param["lockDevicePid"] = lockDevicePid
        param["fingerprintType"] = fingerprintType
        launchNet {
            val baseResult = repository.sendFingerEnterCmd(param)
            ViseLog.i("请求发送指纹录入命令接口返回")
            sendFingerEnterCmdMD.postValue(baseResult)
        }
    }

    //解绑指纹密码盒子和gateway接口
    fun unBindGatewayAndMac(lockPid: String?, hubMac: String, keypadMac: String?) {
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        param["lockPid"] = lockPid ?: ""
        // hubMac is required, while a null lockPid or keypadMac is sent as an empty string rather
        // than being left out of the request.
        param["hubMac"] = hubMac
        param["keypadMac"] = keypadMac ?: ""
        launchNet {
            val baseResult = repository.unBindGatewayAndMac(param)
            ViseLog.i("请求解绑指纹密码盒子和gateway接口返回")
            unBindGatewayAndMacMD.postValue(baseResult)
        }
    }

    //添加固定或者临时密码
    fun addPasswordToHub(
        password: String,
        mac: String?,
        passwordType: String,
        passwordName: String,
        dataType: String,
        startTime: Long,
        validTime: Long,
        useNum: Int,
        lockDevicePid: String
    ) {
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        param["password"] = password
        param["mac"] = mac ?: ""
        param["passwordType"] = passwordType
        param["passwordName"] = passwordName
        param["dataType"] = dataType
        // The numeric arguments are sent as decimal text, for example startTime 0 becomes "0" and
        // useNum 3 becomes "3". The values pass through unchanged and are not checked here.
        param["startTime"] = startTime.toString()
        param["validTime"] = validTime.toString()
        param["useNum"] = useNum.toString()
        param["lockDevicePid"] = lockDevicePid
        launchNet {
            val baseResult = repository.addPasswordToHub(param)
            ViseLog.i("请求添加固定或者临时密码接口返回")
            addPasswordToHubMD.postValue(baseResult)
        }
    }

    //修改或删除指纹或密码数据（keypad调用）
    fun manageFingerprintOrPassword(
        fbIdPid: String, operateType: String, type: String,
        nickname: String
    ) {
        // fbIdPid, operateType, type and nickname are all passed through as given, so the same
        // call serves both editing and deleting. Which one happens is decided by the values the
        // caller supplies.
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        param["fbIdPid"] = fbIdPid
        param["operateType"] = operateType
        param["type"] = type
        param["nickname"] = nickname
        launchNet {
            val baseResult = repository.manageFingerprintOrPassword(param)
            ViseLog.i("请求修改或删除指纹或密码数据（keypad调用）接口返回")
            manageFingerprintOrPasswordMD.postValue(baseResult)
        }
    }


    //查询指纹录入进度
    fun queryFbInputProgress(mac: String?) {
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        param["mac"] = mac ?: ""
        launchNet {
            val baseResult = repository.queryFbInputProgress(param)
            ViseLog.i("请求查询指纹录入进度接口返回")
            queryFbInputProgressMD.postValue(baseResult)
        }
    }

    //指纹下行接口
    fun sendMovesDownward(
        mac: String?,
        gatewayId: String?,
        gatewayModelCode: String?,
        subCMD: String?
    ) {
        // The four arguments are nullable and each one falls back to an empty string, so the
        // request is always sent even when the gateway details are unknown.
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        param["mac"] = mac ?: ""
        param["gatewayId"] = gatewayId ?: ""
        param["gatewayModelCode"] = gatewayModelCode ?: ""
        param["subCMD"] = subCMD ?: ""
        launchNet {
            val baseResult = repository.sendMovesDownward(param)
            ViseLog.i("请求指纹下行命令发送接口返回")
            sendMovesDownwardMD.postValue(baseResult)
        }
    }

    //设置设备名称
    fun doDevNameSet(pid: String?, deviceName: String) {
        // pid is not put into the map; it is handed to the repository as a separate argument, with
        // null replaced by "". The map holds only the token and the new name.
        val params: MutableMap<String, String> = HashMap()
        params["token"] = Session.getCurrentUserToken()
        params["deviceName"] = deviceName
        launchNet {
            val baseResult = repository.doDevNameSet(pid ?: "", params)
            ViseLog.i("请求设置设备名称返回")
            doDevNameSetMD.postValue(baseResult)
        }
    }

    //设置设备首页显示
    fun updateDeviceShowStatus(pid: String?, homepage: String) {
        val params: MutableMap<String, String> = HashMap()
        params["token"] = Session.getCurrentUserToken()
        // pid goes into the map with a "" fallback, but the raw nullable pid is what reaches the
        // repository's own pid argument. A null therefore appears in two different forms within
        // one request.
        params["pid"] = pid ?: ""
        params["homepage"] = homepage
        launchNet {
            val baseResult = repository.updateDeviceShowStatus(pid, params)
            ViseLog.i("请求设置设备是否首页显示返回")
            updateDeviceShowStatusMD.postValue(baseResult)
        }
    }


    //查询或修改参数
    fun sendQueryAndSetParamProperties(
        mac: String?, gatewayId: String?, gatewayModelCode: String, attrType: String, param: String
    ) {
        // Query and modify share one request. attrType and param are sent as given, so whether the
        // call reads or writes depends on the values the caller passes.
        val params: HashMap<String, String> = HashMap()
        params["token"] = Session.getCurrentUserToken()
        params["mac"] = mac ?: ""
        params["gatewayId"] = gatewayId ?: ""
        params["gatewayModelCode"] = gatewayModelCode
        params["attrType"] = attrType
        params["param"] = param
        launchNet {
            val baseResult = repository.sendQueryAndSetParamProperties(params)
            ViseLog.i("请求发送查询或修改参数返回")
            sendQueryAndSetParamPropertiesMD.postValue(baseResult)
        }
    }


    //强制解绑
    fun mandatoryUnBindGatewayAndMac(lockPid: String?, code: String?, keypadMac: String?) {
        // The code value is sent under the key "code" with an empty-string fallback, so a missing
        // code still sends the request.
        val params: HashMap<String, String> = HashMap()
        params["token"] = Session.getCurrentUserToken()
        params["lockPid"] = lockPid ?: ""
        params["code"] = code ?: ""
        params["keypadMac"] = keypadMac ?: ""
        launchNet {
            val baseResult = repository.mandatoryUnBindGatewayAndMac(params)
            ViseLog.i("请求强制解绑返回")
            mandatoryUnBindGatewayAndMacDataMD.postValue(baseResult)
        }
    }

    //发送验证码
    fun doGetVerifyCodeReq() {
        val param = hashMapOf<String, String>()
        param["token"] = MKDataUtil.getToken() ?: ""
        // The code type is fixed, so every request from this method asks for the same kind of code
        // no matter which screen calls it.
        param["codeType"] = "sendUnbindCode"
        launchNet {
            val baseResult = repository.doGetVerifyCodeReq(param)
            ViseLog.i("请求发送验证码接口数据返回")
            doGetVerifyCodeReqMD.postValue(baseResult)
        }
    }

    //检查一下ota升级
    fun doQryDevInfoAndCheckUpdate(
        modelCode: String,
        uid: String,
        version: String
    ) {
        // The stored user country is preferred, and only when it is null does the device locale's
        // country, such as "US", get used.
        val country = MKDataUtil.getUserCountyIdentity() ?: Locale.getDefault().country
        val map = HashMap<String, String>()
        map["token"] = Session.getCurrentUserToken()
        map["uid"] = uid
        map["version"] = version
        map["country"] = country
        // When there is no user info or account, nothing is requested and
        // doQryDevInfoAndCheckUpdateMD is never updated. Observers must not wait for a result in
        // that case.
        val account = Session.getUserInfo()?.account
        account?.let { it ->
            //整理账号信息
            if (AppUtil.isEmail(it)) {
                map["email"] = it
                map["mobile"] = ""
            } else {
                map["email"] = ""
                map["mobile"] = it
            }
            // The language is read at the moment of the call, so it follows the app language in
            // effect when the check starts.
            map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)
            launchNet {
                // modelCode is passed beside the map and not inside it. The response is a
                // FirmwareUpdateResp rather than a BaseTResp, so its success must be checked
                // differently from the other results.
                val baseResult = repository.doQryDevInfoAndCheckUpdate(modelCode, map)
                ViseLog.i("检查一下ota升级返回")
                doQryDevInfoAndCheckUpdateMD.postValue(baseResult)
            }
        }
    }

    //查询固件升级状态
    fun getOTAFlag(
        modelCode: String, mac: String
    ) {
        val param = hashMapOf<String, String>()
        // Both modelCode and mac are required here, unlike most of the calls above, so no
        // empty-string fallback is needed.
        param["token"] = Session.getCurrentUserToken()
        param["modelCode"] = modelCode
        param["mac"] = mac
        launchNet {
            val baseResult = repository.getOTAFlag(param)
            ViseLog.i("请求查询固件升级状态返回")
            getOTAFlagMD.postValue(baseResult)
        }
    }

}
