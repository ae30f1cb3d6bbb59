/*
 * Loads the product list for the add-device selection screen and the details of a doorbell device,
 * posting both to LiveData for observers. getProductList turns the app version name into a number
 * and sends it with the type and parent model code to the repository. It then stores the result in
 * mProductList, caches it through MKSettingUtil and posts it. doQueryDeviceInfo sends a token and
 * deviceId map and posts the raw response. Product loading runs in a private launch wrapper that
 * catches every Throwable.
 */
package com.briririo.smarthome.compadddevice.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.ProductDictModel
import com.vlog.ViseLog

import kotlinx.coroutines.launch

class SelectDeviceViewModel(private val repository: AddDeviceRepository) : BaseViewModel() {
    var mProductList: List<ProductDictModel>? = null
    val mProductListLiveData: MutableLiveData<List<ProductDictModel>> = MutableLiveData()

    var doorbellDeviceInfoLiveData = MutableLiveData<BaseTResp<DeviceRemoteStausModel>>()

    fun getProductList(type: String?, parentModelCode: String? = null) {
        ViseLog.i("查询产品列表数据")
        val versionName = AppUtil.getVersionName(BaseApplication.mAppContext)
        // The version name must contain a space; otherwise indexOf returns -1 and substring throws
        // here, outside the coroutine wrapper.
        val version = versionName.substring(0, versionName.indexOf(" "))
        val split = version.split(".")
        // Each of the first three parts is weighted 10000, 100 and 1, so "2.3.15 beta" gives
        // 20315. Further parts are ignored, and a non-numeric part throws NumberFormatException.
        var result = 0
        for ((i, content) in split.withIndex()) {
            when (i) {
                0 -> {
                    result += content.toInt() * 10000
                }
                1 -> {
                    result += content.toInt() * 100
                }
                2 -> {
                    result += content.toInt()
                }
            }
        }
        // This is the private wrapper below, so a failing request clears the loading flag and logs
        // instead of propagating.
        launch {
            val resp = repository.getProductList(result.toString(), type ?: "", parentModelCode)
            mProductList = resp.data
            MKSettingUtil.putAddProductList(mProductList)
            mProductListLiveData.postValue(resp.data)
            isLoadingProgress.value = false
        }
    }

    /**
     * 查询门铃设备详情数据
     */
    fun doQueryDeviceInfo(deviceId: String) {
        launchNet {
            val params = HashMap<String, String>()
            // A missing token is sent as an empty string rather than omitted.
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceId"] = deviceId
            val resp = repository.queryDoorbellDeviceInfo(params)
            doorbellDeviceInfoLiveData.postValue(resp)
        }
    }

    /**
     * 执行 launch，出现异常时关闭加载状态并记录日志
     */
    private fun launch(block : suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (ex: Throwable) {
            isLoadingProgress.value = false
            ViseLog.e(ex.toString())
        }
    }
}
