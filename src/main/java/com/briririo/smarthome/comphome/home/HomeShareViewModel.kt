/*
 * Holds the home screen's shared state. It fetches family, device, scene, update and trial-service
 * data through HomeRepository, stores results in Session or in fields, and signals the UI through
 * MutableLiveData fields. Every network call runs through the private launch wrapper, which clears
 * the refresh and loading indicators when a call throws. refreshData hands the combined home
 * response to updateDevices, which adds a personal-mode entry to the family list, decrypts stored
 * device passwords and sets up auto-unlock before publishing the device list. setDefaultFamily,
 * switchFamilyTo and the two mode-title methods keep Session's personal-mode flag and each
 * family's currentFlag in step.
 */
package com.briririo.smarthome.comphome.home

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.blemodule.BleHelper
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.comphome.model.HomeModel
import com.briririo.smarthome.comphome.repository.HomeRepository
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SubmitTrailServiceModel
import com.briririo.smarthome.data.TrailServiceModel
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Observers are updated with postValue throughout, so these LiveData fields can be written from
 * coroutine threads.
 */
class HomeShareViewModel(private val repository: HomeRepository) : ViewModel() {

    /**
     * Read by updateDevices to name the personal-mode entry; nothing in this class assigns it.
     */
    var mUserInfo: UserInfoResult? = null

    var mCloudServiceToolbarChangeMD: MutableLiveData<String> = MutableLiveData()
    var mNavigationOnClickMD: MutableLiveData<String> = MutableLiveData()
    var mFeedBackOnOpenMD: MutableLiveData<Boolean> = MutableLiveData()
    var mAboutUsToolbarChangeMD: MutableLiveData<String> = MutableLiveData()

    /**
     * Posted true on every switch between personal and family mode, whichever direction.
     */
    val isUpdateDropDownArrowMD: MutableLiveData<Boolean> = MutableLiveData()
    val updateToPersonModeInFragment: MutableLiveData<Boolean> = MutableLiveData()
    val showChangeCurrentFamilyLoading: MutableLiveData<Boolean> = MutableLiveData()
    val updateCurrentSelectFamilyMD: MutableLiveData<Boolean> = MutableLiveData()
    val isPullToRefresh: MutableLiveData<Boolean> = MutableLiveData()
    val isFragmentShowLoadingMD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted true only by launch, when a RuntimeException that is not a cancellation escapes a
     * request block.
     */
    val updateNetWorkError: MutableLiveData<Boolean> = MutableLiveData()
    val isSetDefaultFamilySuccessMD: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The geofence LiveData pair below is posted only when BleHelper.isAndroid12AutoUnlock is set.
     */
    val reAddGeofenceLocationMd: MutableLiveData<AegisLocationModel> = MutableLiveData()
    val removeGeofenceLocationMd: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled by querySceneDetail just before updateSceneDetailRespMD posts true, so observers
     * should read it after that signal.
     */
    var mSceneDetails: SceneDetails? = null
    val updateSceneDetailRespMD: MutableLiveData<Boolean> = MutableLiveData()

    val appUpdateRespMd: MutableLiveData<AppUpdate> = MutableLiveData()
    var unReadAdNumMD = MutableLiveData<Int>()
    var queryTrailServiceMD = MutableLiveData<TrailServiceModel>()
    var submitTrailServiceMD = MutableLiveData<SubmitTrailServiceModel>()

    /**
     * Only ever posted true in this class; nothing here resets it to false.
     */
    var unReadMsgNumMD = MutableLiveData<Boolean>()
    var updateMessageCenterMD = MutableLiveData<BaseResult<List<FamilyModel>>>()
    var updateNickNameMD = MutableLiveData<String>()

    /**
     * The block runs after refreshFromRemote returns, including its early return on a failed code,
     * but is skipped if the request throws.
     */
    fun refreshData(block: (() -> Unit)? = null) {
        ViseLog.i("刷新数据")
        launch {
            refreshFromRemote()
            block?.invoke()
        }
    }

    private suspend fun refreshFromRemote() {
        val multiRepResult: HomeModel = repository.getHomeDataAsync("all", "1")
        // 首页加载圈数据消失
        isFragmentShowLoadingMD.postValue(false)

        ViseLog.i("多接口并发请求：首页数据请求返回")
        // The refresh is abandoned when either the family or device request reports a non-zero
        // code. Only when both succeed are both data lists passed on.
        if (multiRepResult.homeFamilyInfo.code != "0".toInt() || multiRepResult.deviceList.code != "0".toInt()) {
            ViseLog.e("接口请求失败")
            isPullToRefresh.postValue(false)
            return
        }

        updateDevices(multiRepResult.homeFamilyInfo.data, multiRepResult.deviceList.data)
    }

    private fun updateDevices(
        homeFamilyInfo: List<HomeFamilyInfo>,
        devices: List<DeviceModel>
    ) {
        // The cast means the personal-mode entry is added to the list object passed in, and
        // Session then holds that same list.
        val newFamilyList = homeFamilyInfo as ArrayList<HomeFamilyInfo>
        // The personal-mode entry is added only when at least one family came back. Two families
        // give a list of three with the personal entry last, and an empty response leaves Session
        // with an empty list.
        if (newFamilyList.isNotEmpty()) {
            // When mUserInfo is null, toString() yields the text "null" as the family name.
            val personalModeModel = FamilyModel(familyName = mUserInfo?.nickName.toString())
            val personalModeFamily = HomeFamilyInfo(family = personalModeModel)
            newFamilyList.add(personalModeFamily)
        }
        Session.setFamilyList(newFamilyList)

        // Collects every device except the skipped model, keeping the response order.
        val newDevices = ArrayList<DeviceModel>()
        var needAutoUnlock = false
        for (device in devices) {
            // 跳过 010310 设备
            if (device.modelCode == "010310") continue

            // The decrypted value replaces the stored password even when decryption yields an
            // empty string; the device is only logged and stays in the list.
            if (!TextUtils.isEmpty(device.devicePassword)) {
                val key = EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext)
                val iv = EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext)
                val decryptPwd = AesUtil.decryptWithIVHexStr(device.devicePassword, key, iv, true)
                device.devicePassword = decryptPwd
                if (TextUtils.isEmpty(decryptPwd)) {
                    ViseLog.e("Device password decrypt failure : " + device.deviceName)
                }
            }

            //使用原生的围栏进行自动开锁
            if (device.modelCode == "010601") {
                val autoUnLockOpen = MKAutoUnLockUtil.getIsAutoUnLockOpen(device.pid)
                if (autoUnLockOpen) {
                    needAutoUnlock = true
                }
                if (BleHelper.isAndroid12AutoUnlock) {
                    if (autoUnLockOpen) {
                        val autoUnLockLocation: AegisLocationModel? = MKAutoUnLockUtil.getAutoUnLockLocation(
                            device.pid,
                            AegisLocationModel::class.java,
                            null
                        )
                        autoUnLockLocation?.let { location -> reAddGeofenceLocationMd.postValue(location) }
                    } else {
                        removeGeofenceLocationMd.postValue(device.pid)
                    }
                }
            }
            newDevices.add(device)
        }

        // Checked once after the loop, so at most one service start happens per refresh however
        // many devices enable auto-unlock.
        if (needAutoUnlock) {
            ConstantValue.IsNeedStopAutoUnlockService = false
            if (BleHelper.isAndroid12AutoUnlock) {
                ViseLog.i("有设备已开启了自动开锁")
            } else {
                val aegis = ARouter.getInstance()
                    .build("/aegis_service/autounlock")
                    .navigation() as RouterService
                aegis.startService(null)
            }
        }

        // Session is updated before the two signals are posted, so observers reacting to them read
        // the new device list.
        Session.updateDeviceList(newDevices)
        isPullToRefresh.postValue(true)
        updateCurrentSelectFamilyMD.postValue(true)
    }

    fun getFamilyList() {
        //请求家庭列表数据
        launch {
            val result = repository.getFamilyList()
            ViseLog.i("请求家庭列表数据返回")
            updateMessageCenterMD.postValue(result)
            // Unread tips are derived from the same response that was just posted to the message
            // center.
            updateMessageTips(result.data)
        }
    }

    /**
     * Posts true once for each family with state 0, so three such families produce three posts; a
     * null list posts nothing.
     */
    private fun updateMessageTips(familyList: List<FamilyModel>?) {
        familyList?.forEach {
            if (it.state == 0) {
                unReadMsgNumMD.postValue(true)
            }
        }
    }

    /**
     * Returns null when Session has no list, the list is empty, or position is at or past the end.
     */
    fun getFamilyByPosition(position: Int): HomeFamilyInfo? {
        return Session.getFamilyList()?.let {
            if (it.isEmpty()) {
                null
            } else {
                if (position >= it.size) {
                    null
                } else {
                    it[position]
                }
            }
        }
    }

    fun setDefaultFamily(family: HomeFamilyInfo) {
        launch {
            showChangeCurrentFamilyLoading.postValue(true)
            // The same-family check comes before the null-id check, so reselecting the current
            // family skips the network and only refreshes local flags.
            if (family.family?.familyId == Session.getCurrentFamilyId()) {
                showChangeCurrentFamilyLoading.postValue(false)
                switchFamilyTo(family)
                ViseLog.i("已经是当前选择的家庭，无需网络请求，刷新本地即可")
                return@launch
            }
            if (family.family?.familyId == null) {
                showChangeCurrentFamilyLoading.postValue(false)
                ViseLog.e("家庭ID为空，不进行网络设置")
                return@launch
            }
            ViseLog.i("即将切换到家庭： ${family.family?.familyName}")
            // Only a string code of "0" switches families; any other code just hides the loading
            // indicator.
            val result = repository.setDefaultFamily(family.family?.familyId!!) //已做过非空判断
            showChangeCurrentFamilyLoading.postValue(false)
            if (result.code == "0") {
                switchFamilyTo(family)
            }
        }
    }

    /**
     * 取消默认家庭
     */
    fun requestCancelDefaultFamily(token: String) {
        launch {
            showChangeCurrentFamilyLoading.postValue(true)
            // On success the screen moves to personal mode: the title flag is set first, then the
            // fragment is told to update.
            val result: BaseResult<String> = repository.setCancelDefaultFamily(token)
            showChangeCurrentFamilyLoading.postValue(false)
            if (result.code == "0") {
                updateToPersonalModeTitle()
                updateToPersonModeInFragment.postValue(true)
            }
        }
    }

    private fun switchFamilyTo(family: HomeFamilyInfo) {
        Session.setPersonalMode(false)
        // toList copies the list but not its elements, so the currentFlag writes below change the
        // same HomeFamilyInfo objects other holders of the old list see.
        var homeFamilies: List<HomeFamilyInfo>? = Session.getFamilyList()?.toList()

        //update 方式更改家庭列表，修改选中状态
        homeFamilies?.forEach {
            // Every entry whose familyId matches gets currentFlag 1 and every other entry gets 0.
            if (it.family?.familyId == family.family?.familyId) {
                ViseLog.i("切换到家庭： ${it.family?.familyName}")
                it.family?.currentFlag = 1
            } else {
                it.family?.currentFlag = 0
            }
            if (it.family?.state == 0) {
                unReadMsgNumMD.postValue(true)
            }
        }

        Session.setFamilyList(homeFamilies as ArrayList<HomeFamilyInfo>)
        isSetDefaultFamilySuccessMD.postValue(true)
        updateCurrentSelectFamilyMD.postValue(true)
    }

    fun updateToPersonalModeTitle() {
        Session.setPersonalMode(true)
        isUpdateDropDownArrowMD.postValue(true)
    }

    /**
     * A null family falls back to personal mode instead of entering family mode.
     */
    fun updateToFamilyModeTitle(homeFamily: HomeFamilyInfo?) {
        if (null == homeFamily) {
            updateToPersonalModeTitle()
            return
        }
        ViseLog.i("切换至家庭模式")
        Session.setPersonalMode(false)
        isUpdateDropDownArrowMD.postValue(true)
    }

    fun querySceneDetail(familyId: String, sceneId: String) {
        launch {
            val map = HashMap<String, String>()
            map["familyId"] = familyId
            map["sceneId"] = sceneId
            val resp = repository.requestSceneDetail(map)
            ViseLog.i("场景查询返回：$resp")
            // Here the response code is compared as an Int, unlike setDefaultFamily's string
            // comparison.
            if (resp.code == "0".toInt()) {
                mSceneDetails = resp.data
                updateSceneDetailRespMD.postValue(true)
            } else {
                updateSceneDetailRespMD.postValue(false)
            }
        }
    }

    fun checkAppUpdate() {
        val version = AppUtil.getVersionName(BaseApplication.mAppContext)
        // The stored country identity is used first, and the device locale's country only when it
        // is null.
        val country = MKDataUtil.getUserCountyIdentity() ?: Locale.getDefault().country
        val lang = AppUtil.getLang(
            BaseApplication.mAppContext
        )
        val userInfo = Session.getUserInfo()
        var otaUrl = userInfo?.otaUrl
        if (otaUrl == null) {
            otaUrl =
                "http://ota.example:4080/admin/ota/version/cam-pt/010320/2/newest"
        }
        // Registered synchronously before the coroutine starts, so the request made inside launch
        // already sees this domain.
        UrlConfig.addDomainUrl("ota_domain", otaUrl)
        val map = HashMap<String, String>()
        map["version"] = version
        map["country"] = country
        map["lang"] = lang
        // An account that AppUtil does not accept as an email is sent under the mobile key, and a
        // null account is sent as an empty string.
        if (AppUtil.isEmail(userInfo?.account)) {
            map["email"] = userInfo?.account ?: ""
        } else {
            map["mobile"] = userInfo?.account ?: ""
        }
        launch {
            val update = repository.checkAppUpdate(map)
            ViseLog.i("检查App版本更新返回 : $update")
            // An update is posted only when success is exactly true; false or null posts nothing.
            if (update.success == true) {
                appUpdateRespMd.postValue(update)
            }
        }
    }

    fun getUserUnReadAdNum() {
        launch {
            val params = HashMap<String, String>()
            params["token"] = Session.getCurrentUserToken()
            val resp: BaseTResp<Int> = repository.getUnReadAdNum(params)
            // Nothing is posted on a non-zero code, so observers keep the last count.
            if (resp.code == 0) {
                unReadAdNumMD.postValue(resp.data)
            }
        }
    }

    fun queryTrailService() {
        launch {
            val resp: BaseTResp<TrailServiceModel> = repository.queryTrailService()
            if (resp.code == 0) {
                queryTrailServiceMD.postValue(resp.data)
            }
        }
    }

    fun submitTrailService(enableFlag: Int) {
        launch {
            // A null package info gives the text "null" here, because toString is applied to the
            // nullable result.
            val packageName = AppUtil.getPackageInfo(UrlConfig.mApplication)?.packageName.toString()
            val params = HashMap<String, String>()
            params["token"] = BriririoFramework.getInstance().ticket.token
            params["enableFlag"] = enableFlag.toString()
            params["appPackage"] = packageName
            val resp: BaseTResp<SubmitTrailServiceModel> = repository.submitTrailService(params)
            if (resp.code == 0) {
                submitTrailServiceMD.postValue(resp.data)
            } else {
                val submitTrailService = SubmitTrailServiceModel()
                submitTrailService.result = -999
                submitTrailServiceMD.postValue(submitTrailService)
            }
        }
    }

    /**
     * Every exception clears both indicators, cancellation included. The cancellation check comes
     * first because CancellationException is itself a RuntimeException, so testing it first keeps
     * a cancelled request from raising the network-error flag.
     */
    private fun launch(block: suspend () -> Unit):Job{
        return viewModelScope.launch {
            try {
                block()
            }catch (e:Exception){
                isPullToRefresh.postValue(false)
                isFragmentShowLoadingMD.postValue(false)
                if (e is CancellationException) {
                    // ignore for cancel work request
                } else if(e is RuntimeException){
                    updateNetWorkError.postValue(true)
                }
                ViseLog.e(e)
            }
        }
    }

    /**
     * Only logs; running coroutines are cancelled by viewModelScope itself.
     */
    override fun onCleared() {
        super.onCleared()
        ViseLog.e("onCleared")
    }


}
