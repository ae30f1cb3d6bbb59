package com.briririo.smarthome.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceCombineInfo
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.enums.DeviceFeatureModule
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.smarthome.network.DeviceSettingHttpHelper2
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 设备配置相关
 */
class BaseDeviceSettingViewModel : BaseViewModel() {

    /**
     * 功能支持集合
     */
    val groupFeaturesModelMD = MutableLiveData<GroupFeaturesModel>()

    /**
     * 是否需要OTA升级
     */
    var otaUpdateMD = MutableLiveData<FirmwareUpdateResp?>()

    /**
     * 删除设备结果
     */
    var deleteDeviceResultMD = MutableLiveData<Boolean>()

    /**
     * 更新设备在主页上的显示状态
     */
    var updateHomePageShowStatusMD = MutableLiveData<Int>()

    //===============================================临时变量=================================================

    val mErrorMD = MutableLiveData<String>()
    /**
     * These LiveData are set with postValue because the Retrofit callbacks may arrive off the main
     * thread.
     */
    val mToastMD = MutableLiveData<String>()

    val mDeviceCombineInfoMD = MutableLiveData<DeviceCombineInfo?>()

    /**
     * 功能支持查询
     */
    fun querySettingConfig(deviceModel: DeviceModel) {
        viewModelScope.launch {
            isLoadingProgress.postValue(true)
            val deviceVer =
                if (TextUtils.isEmpty(deviceModel.deviceVersion)) "1.0.0.0" else deviceModel.deviceVersion
            // 查询远程功能配置
            DeviceSettingHttpHelper.getGroupFeaturesByModule(
                deviceModel.modelCode,
                deviceVer,
                DeviceFeatureModule.SETTING.value
            ).enqueue(QuerySettingConfigCallback(deviceModel, this@BaseDeviceSettingViewModel))
        }
    }

    /**
     * 加载本地缓存功能支持
     */
    private fun loadCacheValue(deviceModel: DeviceModel) {
        val groupFeaturesModel =
            MKSettingUtil.getSettingFeatures(deviceModel.pid ?: "", GroupFeaturesModel::class.java)
        groupFeaturesModelMD.postValue(groupFeaturesModel)
    }

    /**
     * 获取设备信息
     * @param deviceModel DeviceModel
     */
    fun getDeviceCombinePid(deviceModel: DeviceModel) {
        DeviceSettingHttpHelper2.getDeviceInfoByPid(deviceModel.pid)
            .enqueue(object : Callback<BaseTResp<DeviceCombineInfo>?> {
                override fun onResponse(
                    call: Call<BaseTResp<DeviceCombineInfo>?>,
                    response: Response<BaseTResp<DeviceCombineInfo>?>
                ) {
                    // A non-2xx status, a missing body or a false success flag posts null.
                    // onFailure posts nothing, so observers receive no value on a transport error.
                    if (!response.isSuccessful || (response.body() == null) || !response.body()!!
                            .success
                    ) {
                        mDeviceCombineInfoMD.postValue(null)
                        return
                    }

                    response.body()?.let { resp ->
                        if (resp.success) {
                            mDeviceCombineInfoMD.postValue(resp.data)
                        }
                    }
                }

                override fun onFailure(call: Call<BaseTResp<DeviceCombineInfo>?>, t: Throwable) {
                }
            })
    }


    /**
     * 升级检测
     */
    fun doQryDevInfoAndCheckUpdate(deviceModel: DeviceModel) {
        ViseLog.d("----checkOta----")
        // With no logged-in user the check returns without posting to otaUpdateMD.
        val user = Session.getUserInfo() ?: return
        var phone = ""
        var email = ""
        // The account is sent as either email or phone, and the other stays empty.
        if (AppUtil.isEmail(user.account)) {
            email = user.account ?: ""
        } else {//手机号码
            phone = user.account ?: ""
        }
        val version = NormalUtil.getNewVersion(deviceModel.deviceVersion)
        DeviceSettingHttpHelper.doQryDevInfoAndCheckUpdate(
            deviceModel.modelCode,
            deviceModel.deviceId,
            version,
            AppUtil.getLang(BaseApplication.mAppContext),
            email,
            phone
        )
            .enqueue(object : Callback<FirmwareUpdateResp?> {
                override fun onResponse(
                    call: Call<FirmwareUpdateResp?>,
                    response: Response<FirmwareUpdateResp?>
                ) {
                    // A 2xx response with an empty body also posts null, the same as an error
                    // status or a failure.
                    if (response.isSuccessful) {
                        otaUpdateMD.postValue(response.body())
                    } else {
                        otaUpdateMD.postValue(null)
                    }
                }

                override fun onFailure(call: Call<FirmwareUpdateResp?>, t: Throwable) {
                    otaUpdateMD.postValue(null)
                    ViseLog.e(t.message)
                }
            })
    }

    /**
     * 删除设备
     */
    fun deleteDevice(pid: String) {
        DeviceSettingHttpHelper.deleteDevice(pid)
            .enqueue(object : Callback<BaseTResp<String?>?> {

                override fun onResponse(
                    call: Call<BaseTResp<String?>?>, response: Response<BaseTResp<String?>?>
                ) {
                    // A missing body counts as a failed delete. The posted toast text is the
                    // server msg, which may be null.
                    if (response.body()?.success != true) {
                        deleteDeviceResultMD.postValue(false)
                        mToastMD.postValue(response.body()?.msg)
                    } else {
                        deleteDeviceResultMD.postValue(true)
                    }
                }

                override fun onFailure(call: Call<BaseTResp<String?>?>, t: Throwable) {
                    ViseLog.d(t.message)
                    mToastMD.postValue(t.message)
                    deleteDeviceResultMD.postValue(false)
                }
            })
    }

    /**
     * 更新设备在首页上的显示状态
     * @param homepage
     */
    fun updateDeviceShowStatus(pid: String, homepage: Int) {
        DeviceSettingHttpHelper.updateDeviceShowStatus(pid, homepage.toString())
            .enqueue(object : Callback<BaseTResp<String?>?> {
                override fun onResponse(
                    call: Call<BaseTResp<String?>?>, response: Response<BaseTResp<String?>?>
                ) {
                    // Any HTTP response, error statuses included, confirms the requested state.
                    // Only a transport failure reverts it.
                    updateHomePageShowStatusMD.postValue(homepage)
                }

                override fun onFailure(call: Call<BaseTResp<String?>?>, t: Throwable) {
                    ViseLog.d(t.message)
                    //失败时回退为原状态
                    val showStatus = if (homepage == 1) 0 else 1
                    updateHomePageShowStatusMD.postValue(showStatus)
                }
            })
    }
}
