/*
 * Builds request maps for the keypad home-key calls and hands them to KeyPadRepository inside
 * launchNet. Every map carries the current user token, the keypad model code and the MAC, with
 * null arguments sent as empty strings. A successful reply is posted to the LiveData for that
 * call. An exception is only logged, so observers get no new value on failure.
 */
package com.briririo.smarthome.compkeypad.homebutton

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compkeypad.repository.KeyPadRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.vlog.ViseLog

class KeypadHomeButtonViewModel(
    private val repository: KeyPadRepository
) : BaseViewModel() {
    var updateHomeKeyFunctionMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()//设置home键回调

    var getHomeKeyFunctionMD: MutableLiveData<BaseTResp<FingerPrintScopeOfUseModel>> =
        MutableLiveData()//查询home键回调

    /**
     * 设置敲击home键时对应的场景设置
     */
    fun updateHomeKeyFunction(keypadModelCode: String?, keypadMac: String?, defendedSwitch: String?, undefendedSwitch: String?) {

        // The update adds both switch keys; "1"/"0" values come from the caller unchanged.
        val params = HashMap<String, String>()
        params["token"] = Session.getCurrentUserToken()
        params["keypadModelCode"] = keypadModelCode ?: ""
        params["keypadMac"] = keypadMac ?: ""
        params["defendedSwitch"] = defendedSwitch ?: ""
        params["undefendedSwitch"] = undefendedSwitch ?: ""

        launchNet { //启动协程执行接口
            try {
                val protoString = repository.updateHomeKeyFunction(params)//订阅网络请求返回的数据
                ViseLog.i("请求设置Keypad的home键对应的场景返回")
                // postValue may be called from any thread; observers receive it on the main
                // thread.
                updateHomeKeyFunctionMD.postValue(protoString)// 设置结果返回
            } catch (e: Exception) {
                ViseLog.i("设置Keypad的home键对应的场景接口异常")
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询敲击home键时对应的场景设置
     */
    fun getHomeKeyFunction(keypadModelCode: String?, keypadMac: String?) {

        // Unlike the update, the query sends no switch keys.
        val params = HashMap<String, String>()
        params["token"] = Session.getCurrentUserToken()
        params["keypadModelCode"] = keypadModelCode ?: ""
        params["keypadMac"] = keypadMac ?: ""

        launchNet {
            try {
                val protoString = repository.getHomeKeyFunction(params)
                ViseLog.i("请求读取Keypad的home键对应的场景返回")
                getHomeKeyFunctionMD.postValue(protoString)// 设置结果返回
            } catch (e: Exception) {
                ViseLog.i("读取Keypad的home键对应的场景接口异常")
                e.printStackTrace()
            }
        }

    }
}
