/*
 * Backs the home screen by turning the device list cached in Session into two LiveData lists and
 * by sending accept or reject answers to device and family share invitations. Both filter methods
 * read Session.getAllDevices() inside viewModelScope, pick devices by mode, family and flags, drop
 * repeated pids and post the result. The two invitation methods build a token-bearing parameter
 * map, call HomeRepository through the private launch wrapper, post an EvFamilyList on the default
 * EventBus and then publish the response. The list LiveData are written only by the filters, and
 * the result LiveData only by the invitation calls.
 */
package com.briririo.smarthome.comphome.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.comphome.repository.HomeRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.eventbus.EvFamilyList
import com.vlog.ViseLog
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Network calls go through the injected HomeRepository, while device data is read from the Session
 * singleton.
 */
class HomeViewModel(
    private val repository: HomeRepository
) : BaseViewModel() {

    //用户信息
    private var mUserInfo: UserInfoResult? = null

    //监控页面更新数据
    private val updateScrollViewCameras = MutableLiveData<MutableList<DeviceModel>>()
    /**
     * Despite its name this holds every device that filterDeviceList selects, with online devices
     * first and offline ones after them.
     */
    private val updateDeviceListCameras = MutableLiveData<MutableList<DeviceModel>>()

    //分享邀请处理结果
    private val checkInvitationMD =
        MutableLiveData<BaseTResp<String>>()

    //家庭分享邀请处理结果
    private val checkFamilyInviteMD =
        MutableLiveData<BaseResult<String>>()

    /**
     * mUserInfo is only stored and returned here; no other method in this class reads it.
     */
    fun getMUserInfo(): UserInfoResult? {
        return mUserInfo
    }

    fun setMUserInfo(mUserInfo: UserInfoResult?) {
        this.mUserInfo = mUserInfo
    }

    fun getUpdateScrollViewCameras(): MutableLiveData<MutableList<DeviceModel>> {
        return updateScrollViewCameras
    }

    fun getUpdateDeviceListCameras(): MutableLiveData<MutableList<DeviceModel>> {
        return updateDeviceListCameras
    }

    fun getCheckInvitationMD(): MutableLiveData<BaseTResp<String>> {
        return checkInvitationMD
    }

    fun getCheckFamilyInviteMD(): MutableLiveData<BaseResult<String>> {
        return checkFamilyInviteMD
    }

    /**
     * 筛选滚动区域监控设备
     */
    fun filterScrollViewCamera() {
        viewModelScope.launch {
            // Unconfined starts the block on the launching thread, and the block never suspends,
            // so the filtering runs on the main-thread context of viewModelScope.
            val data = withContext(Dispatchers.Unconfined) {
                val listData = mutableListOf<DeviceModel>()
                Session.getAllDevices()?.iterator()?.forEach {
                    // Keeps only devices that isHomeDeviceList rejects, the opposite of the set
                    // used by filterDeviceList.
                    if (!HomeDataUtil.isHomeDeviceList(it.modelCode)) {

                        // A device passes if it has no gatewayPid, or if it is a camera even when
                        // it does have a gateway.
                        if (TextUtils.isEmpty(it.gatewayPid) || ModelCodeUtil.Camera.isCameraDevice(
                                it.modelCode
                            )
                        ) {

                            // 首页展示
                            if (it.homepage == 1) {
                                //个人设备模式
                                if (Session.isPersonalMode()) {
                                    // In personal mode only types 0 and 1 qualify; in family mode
                                    // only type 2 devices whose familyId matches the current
                                    // family qualify.
                                    if (it.type == 0 || it.type == 1) {
                                        listData.add(it)
                                    }
                                } else {
                                    //家庭设备模式
                                    if (!TextUtils.isEmpty(it.familyId) && it.type == 2) {
                                        if (it.familyId == Session.getCurrentFamily()?.family?.familyId) {
                                            listData.add(it)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // 按 pid 去重
                val hashSet = HashSet<String?>()
                // HashSet.add returns false for a pid already seen, so only the first device per
                // pid survives; for example pids A, B, A give A, B, and all null-pid devices
                // collapse to the first one.
                listData.filter { hashSet.add(it.pid) }.toMutableList()
            }
            // postValue delivers asynchronously, so if the filter runs several times quickly,
            // observers may see only the last list.
            updateScrollViewCameras.postValue(data)

        }
    }

    /**
     * 筛选设备列表
     */
    fun filterDeviceList() {
        viewModelScope.launch {

            val data = withContext(Dispatchers.Unconfined) {
                val listData = mutableListOf<DeviceModel>()
                val offLineDevices = mutableListOf<DeviceModel>()
                Session.getAllDevices()?.iterator()?.forEach {

                    if (HomeDataUtil.isHomeDeviceList(it.modelCode)) {
                        // A null homepage is passed as 0.
                        if (HomeDataUtil.isHomePageDisplay(
                                it.homepage ?: 0
                            )
                        ) {
                            // 排除 guestFlag 为 2 的设备
                            if (it.guestFlag != 2) {
                                if (Session.isPersonalMode()) {
                                    // Uses the same mode and family rules as
                                    // filterScrollViewCamera, but sorts each match by
                                    // isShowOnlineDevices.
                                    if (it.type == 0 || it.type == 1) {
                                        //在线设备与离线设备分开存放
                                        if (HomeDataUtil.isShowOnlineDevices(
                                                it.modelCode
                                            )
                                        ) {
                                            listData.add(it)
                                        } else {
                                            offLineDevices.add(it)
                                        }

                                    }
                                } else {
                                    //家庭设备模式
                                    if (!TextUtils.isEmpty(it.familyId) && it.type == 2) {
                                        if (it.familyId == Session.getCurrentFamily()?.family?.familyId) {
                                            //在线设备与离线设备分开存放
                                            if (HomeDataUtil.isShowOnlineDevices(
                                                    it.modelCode
                                                )
                                            ) {
                                                listData.add(it)
                                            } else {
                                                offLineDevices.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //将离线设备放到后面
                if (offLineDevices.isNotEmpty()) {
                    // Online devices keep their order first and offline devices follow.
                    listData.addAll(offLineDevices)
                }

                // 按 pid 去重
                val hashSet = HashSet<String?>()
                // Deduplication runs after the merge, so when a pid is in both groups the online
                // entry is kept.
                listData.filter { hashSet.add(it.pid) }.toMutableList()
            }
            updateDeviceListCameras.postValue(data)
        }


    }

    /**
     * 请求拒绝或者接受分享邀请
     */
    fun checkInvitation(invitationId: String, acceptFlag: String) {
        val hashMap = HashMap<String, String>()
        // If no token is stored, an empty string is sent.
        hashMap["token"] = MKDataUtil.getToken() ?: ""
        hashMap["invitationId"] = invitationId
        hashMap["acceptFlag"] = acceptFlag

        launch {
            // If this call throws, the event and the LiveData update below are skipped and the
            // wrapper only logs the error.
            val result = repository.checkInvitation(hashMap)
            ViseLog.i("请求拒绝或者接受分享邀请返回")
            //改变设备列表
            val eventBusModel = EvFamilyList()
            // Sent with isFamilyInfoUpdate set to false, whereas checkFamilyInvite posts an
            // EvFamilyList with its default fields.
            eventBusModel.isFamilyInfoUpdate = false
            EventBus.getDefault().post(eventBusModel)
            // The value is set directly because the coroutine resumes on the main dispatcher of
            // viewModelScope.
            checkInvitationMD.value = result
        }
    }

    /**
     * 接受/拒绝家庭分享邀请
     */
    fun checkFamilyInvite(
        mPid: String,
        isAccept: String
    ) {
        val hashMap = HashMap<String, String>()
        hashMap["token"] = MKDataUtil.getToken() ?: ""
        // The id passed as mPid is sent under the key familyId.
        hashMap["familyId"] = mPid
        hashMap["isAccept"] = isAccept

        launch {
            val result = repository.checkFamilyInvite(hashMap)
            ViseLog.i("请求拒绝或者接受家庭分享邀请返回")
            //改变设备列表
            EventBus.getDefault().post(EvFamilyList())
            checkFamilyInviteMD.value = result
        }
    }

    /**
     * Any Throwable from block is caught and not rethrown: the loading indicator is turned off and
     * the error is logged, so the result LiveData receive nothing when a request fails.
     */
    private fun launch(block: suspend () -> Unit): Job =
        viewModelScope.launch {
            try {
                block.invoke()
            } catch (e: Throwable) {
                isLoadingProgress.postValue(false)
                ViseLog.e(e)
            }

        }
}
