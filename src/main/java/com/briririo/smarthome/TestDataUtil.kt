/*
 * Runs the app's login, verify-code and home-data requests, then stores what comes back for the
 * rest of the app to use. Each public call builds a request map and starts a coroutine through the
 * private launch at the end. It then runs the network call, writes the result into MKDataUtil,
 * Session or UrlConfig, and reports to a callback where one is given. The UrlConfig user and OTA
 * domains are shared state: a successful login sets them, and reading userInfo sets them again
 * from the saved account. A thrown error is logged and turned into the callback's failure value,
 * so callers that pass a callback are answered even when a request throws.
 */
package com.briririo.smarthome

import android.text.TextUtils
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.cipher.MD5
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.manager.HomeNetworkSource
import com.briririo.smarthome.manager.LoginNetWorkSource
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being a CoroutineScope lets this object call launch, but every launch call shown here resolves
 * to the private member launch below, which starts its own MainScope.
 */
internal object TestDataUtil : CoroutineScope by MainScope() {

    /**
     * Reads the saved user on every access instead of caching it. When a user is found, its OTA
     * and user domains are registered again so UrlConfig matches the stored account, and a missing
     * URL is registered as an empty string. Returns null when nothing is saved.
     */
    val userInfo: UserInfoResult?
        get() {
        val userInfo = MKDataUtil.getUserInfo(UserInfoResult::class.java)
        userInfo?.let {
            UrlConfig.addDomainUrl("ota_domain", userInfo.otaUrl?:"")
            UrlConfig.addDomainUrl("user_domain", userInfo.svr?:"")
        }
        return userInfo
    }

    /**
     * The password is sent and stored only as its MD5 hash. countryCode and verifyCode must not be
     * null, because the !! below throws before any request starts; the defaults "CN" and "" meet
     * that.
     */
    fun login(loginAccount: String, loginPsw: String, imei: String, countryCode: String? = "CN", verifyCode: String? = "",
              loginCallBack: (BaseResult<LoginResult>) -> Unit) {

        val requestParams: MutableMap<String, String> = mutableMapOf(
            "account" to loginAccount,
            "password" to MD5.getMD5(loginPsw),
            "lang" to AppUtil.getLang(BaseApplication.mAppContext),
            "imei" to imei,
            "appId" to "smart",
            "identity" to countryCode!!,
            "verifyCode" to verifyCode!!,
        )
        // If the request or the storage below throws, the caller gets a result with code "-1", the
        // network error text and an empty LoginResult instead of the server's answer.
        launch({ loginCallBack.invoke(BaseResult("-1", BaseApplication.mAppContext.getString(R.string.key_common_error_network), LoginResult())) }) {
            val result = login(requestParams)
            // Only code "0" counts as success. Any other result skips all storage and is passed to
            // the callback unchanged.
            if (result.code == "0") {
                val data = result.data
                // Token and expiry are saved on their own here, and also inside the user info
                // below.
                MKDataUtil.putToken(data?.token)
                MKDataUtil.putTokenExpire(data?.expire)
                val userInfo = UserInfoResult()
                userInfo.account = loginAccount
                // The account string decides which contact field is filled: an account that
                // AppUtil sees as an email goes to email, and anything else goes to mobile.
                if (AppUtil.isEmail(loginAccount)) {
                    userInfo.email = loginAccount
                } else {
                    userInfo.mobile = loginAccount
                }
                userInfo.password = MD5.getMD5(loginPsw)
                userInfo.nickName = data?.nickName
                userInfo.token = data?.token
                userInfo.expire = data?.expire
                userInfo.uid = data?.uid
                userInfo.site = data?.site
                userInfo.countryNameEn = data?.countryNameEn
                userInfo.countryNameZh = data?.countryNameZh
                userInfo.identity = data?.identity
                userInfo.phonecode = data?.phonecode
                userInfo.macKey = data?.macKey
                userInfo.oflKeys = data?.oflKeys
                userInfo.avatar = data?.avata
                userInfo.bindAccount = data?.bindAccount
                userInfo.svr = data?.svr
                userInfo.otaUrl = data?.otaUrl
                userInfo.oauthUrl = data?.oauthUrl
                userInfo.tinyuid = data?.tinyuid
                userInfo.staticUrl = data?.staticUrl

                // Saved before the callback runs, so a caller that reads userInfo from the
                // callback already sees the new account.
                MKDataUtil.putUserInfo(userInfo)
                ViseLog.i("模拟登录数据返回")
                // svr and otaUrl are force-unwrapped. If a success response lacks either one, this
                // throws after the user info is saved, and the caller gets the "-1" result
                // instead.
                UrlConfig.addDomainUrl("user_domain", data?.svr!!)
                UrlConfig.addDomainUrl("ota_domain", data?.otaUrl!!)
            }
            loginCallBack.invoke(result)
        }
    }

    /**
     * Only account and identity go into the request.
     */
    fun getLoginVerifyCode(
        loginAccount: String,
        loginPsw: String,
        imei: String,
        countryCode: String = "CN",
        verifyCallBack: (BaseResult<String>) -> Unit
    ) {
        val requestParams: MutableMap<String, String> = mutableMapOf(
            "account" to loginAccount,
            "identity" to countryCode
        )
        // Same error contract as login: a thrown error yields code "-1", the network error text
        // and empty data.
        launch({ verifyCallBack.invoke(BaseResult("-1", BaseApplication.mAppContext.getString(R.string.key_common_error_network), "")) }) {
            val responseData = getLoginVerifyCode(requestParams)
            ViseLog.i("Get Login VerifyCode Response")
            verifyCallBack.invoke(responseData)
        }
    }

    /**
     * Runs the request on the IO dispatcher and returns the result to the calling coroutine, which
     * runs on the main dispatcher here.
     */
    private suspend fun login(requestParams: MutableMap<String, String>): BaseResult<LoginResult> {
        return withContext(Dispatchers.IO) { LoginNetWorkSource.getInstance().login(requestParams) }
    }

    private suspend fun getLoginVerifyCode(requestParams: MutableMap<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { LoginNetWorkSource.getInstance().getLoginVerifyCode(requestParams) }
    }

    /**
     * 获取首页数据
     */
    fun getHomeData(deviceListCallBack: (Int) -> Unit) {
        // The callback gets 0 on success and -1 on any failure, whether a thrown error or a
        // non-zero response code.
        launch({ deviceListCallBack.invoke(-1) }) {
            ViseLog.i("多接口并发请求：首页数据请求返回")
            //无异常才更新数据
            withContext(Dispatchers.IO) {
                // Both requests start before either is awaited, so they run at the same time; the
                // wait is that of the slower one, not the sum of both.
                val deviceListDeferred = async {  HomeNetworkSource.getInstance().getAllDeviceByType("all", "1") }
                //核心思想就是用await替代了同步执行时候的callback
                val getFamilyListDeferred = async { HomeNetworkSource.getInstance().getHomeFamilyInfo() }
                val deviceListResp = deviceListDeferred.await()
                val familyListResp = getFamilyListDeferred.await()

                //任一接口失败即按失败处理
                if (familyListResp.code != "0".toInt() || deviceListResp.code != "0".toInt()) {
                    ViseLog.e("接口请求失败")
                    withContext(Dispatchers.Main) { deviceListCallBack.invoke(-1) }
                    return@withContext
                }
                // The response list itself is cast and then changed, so the appended entry below
                // goes into that same list object.
                val familyList = familyListResp.data as ArrayList<HomeFamilyInfo>

                familyList.apply {
                    if (this.isNotEmpty()) {
                        //只要当前家庭列表不等于空，我的家就默认放到最后面
                        val myName = Session.getUserInfo()?.nickName.toString()
                        // The extra entry has id 0 and the current user's nickname. It is added
                        // only when at least one family came back, so an empty list stays empty;
                        // for example, families [A, B] become [A, B, entry].
                        val familyModel = FamilyModel(0, null, myName, null,null, null, 0,0, 0)
                        val noneFamily = HomeFamilyInfo(0, null, null, familyModel)
                        this.add(noneFamily)
                    }
                }

                // The families are saved before the devices are processed. If the loop below
                // throws, Session holds the new families with the old device list, and the
                // callback gets -1.
                Session.setFamilyList(familyList)

                val resultList = mutableListOf<DeviceModel>()
                for (deviceModel in deviceListResp.data) {
                    // Devices with this model code are left out of the home list.
                    if (deviceModel.modelCode == "010310") {
                        continue
                    }
                    if (!TextUtils.isEmpty(deviceModel.devicePassword)) {
                        // Key and IV are fetched again for each device that has a password.
                        val commonKey = EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext)
                        val commonKeyIV = EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext)
                        val password = AesUtil.decryptWithIVHexStr(
                            deviceModel.devicePassword,
                            commonKey,
                            commonKeyIV,
                            true
                        )
                        // On a failed decrypt the device is still listed with its stored encrypted
                        // password, and only a log line marks it.
                        if (TextUtils.isEmpty(password)) {
                            ViseLog.e("Device password decrypt failure : ${deviceModel.deviceName}")
                        } else {
                            deviceModel.devicePassword = password
                        }
                    }
                    resultList.add(deviceModel)
                }
                Session.updateDeviceList(resultList)
                // Switches back to the main dispatcher so the callback runs on the UI thread.
                withContext(Dispatchers.Main) { deviceListCallBack.invoke(0) }
            }
        }
    }

    /**
     * Builds four fixed sample devices as new objects on each call, so a caller can change them
     * without affecting later calls. Their passwords are returned as written and are not put
     * through the decryption applied to fetched devices.
     */
    fun getDeviceList(): MutableList<DeviceModel> {
        val result = mutableListOf(DeviceModel().apply {
            pid = "62eb6bb8e004eb666e694c468882b594"
            userId = "3c385b136a784348ac58779a27240ca1"
            deviceName = "Test1"
            modelCode = "010501"
            deviceId = "LACMJWJAY6L2KRGL111A"
            bindTime = 1650244536843
            city = "Guangzhou"
            region= "Guangdong"
            country = "CN"
            timezone = 8f
            dst = "0"
            status = 1
            devicePassword = "EYoJTgt1nu+WALizPO2LZgLQNQlgNKbu9sb09CM8PrD="
            deviceVersion = "3516EV300_IMX307_DR0002_V3.0.3.29"
            appPackage = "com.briririo.sdk"
            ownerTinyuid = "c3f5728a"
        })
        result.add(DeviceModel().apply {
            pid = "61e50382e60235f6c2814f2ea87f22fe"
            userId = "3c385b136a784348ac58779a27240ca1"
            deviceName = "Test2"
            modelCode = "010801"
            deviceId = "BPKAHWRDGS96SCNX111A"
            bindTime = 1642398594000
            city = "Guangzhou"
            region= "Guangdong"
            country = "CN"
            timezone = 8f
            dst = "0"
            status = 1
            devicePassword = "cCXWc8L9j0JceP3mlLPNQ7ajY9/nGK9FOi5GU88BVsN="
            deviceVersion = "3518EV300_GC2053_DI4001_V3.0.7.5"
            appPackage = "com.briririo.sdk"
            ownerTinyuid = "c3f5728a"
        })
        result.add(DeviceModel().apply {
            pid = "62e33652ce1d26f6514247ebb3642eca"
            userId = "3c385b136a784348ac58779a27240ca1"
            deviceName = "Test3"
            modelCode = "010326"
            deviceId = "4E292TCBA2ER11F5111A"
            bindTime = 1659057747000
            city = "Guangzhou"
            region= "Guangdong"
            country = "CN"
            timezone = 8f
            dst = "0"
            status = 1
            devicePassword = "/X32JY4slDe4uSQks5KuYEEv76XggOv/LtqC/ZwYe7e="
            deviceVersion = "3516EV100_SC2232_DI2018-G_V3.0.5.1"
            appPackage = "com.briririo.sdk"
            ownerTinyuid = "c3f5728a"
        })
        result.add(DeviceModel().apply {
            pid = "62cf887e750b428b6ebb4b9fbc2ad91b"
            userId = "3c385b136a784348ac58779a27240ca1"
            deviceName = "Test4"
            modelCode = "010891"
            deviceId = "KS75EDN6P3BF1ZF6111A"
            bindTime = 1658367614000
            city = "Guangzhou"
            region= "Guangdong"
            country = "CN"
            timezone = 8f
            dst = "0"
            status = 1
            devicePassword = "87qqOemYCYslmQ1yFqVQYAtzfRMWgMU/9uLk6kfIMd7="
            deviceVersion = "3518EV300_GC2053_DI4001-AA_V3.0.9.5"
            appPackage = "com.briririo.sdk"
            ownerTinyuid = "c3f5728a"
        })

        return result
    }

    /**
     * 保存当前家庭中未关联网关的设备列表
     */
    fun getFamilyGateWayDeviceList() {
        // The family id is read once, when this method is called, before the request starts.
        val params = mutableMapOf<String, String>().apply {
            this["familyId"] = Session.getCurrentFamilyId()
        }
        val deviceList = mutableListOf<DeviceModel>()
        // Resolves to the private launch with its empty onError, so a thrown error is only logged
        // and nothing is saved. The request is not wrapped in withContext(Dispatchers.IO), so it
        // runs in the main-dispatcher coroutine.
        launch {
            val deviceListResponse = HomeNetworkSource.getInstance().getFamilyDevice(params)
            if (deviceListResponse.code == "0") {
                deviceListResponse.data?.let { family ->
                    for (device in family) {
                        // Devices with this model code are skipped.
                        if (device.modelCode == "010601") {
                            continue
                        }
                        // Only devices with no gatewayPid are kept; devices already tied to a
                        // gateway are left out.
                        if (device.gatewayPid.isNullOrEmpty()) {
                            val password = AesUtil.decryptWithIVHexStr(
                                device.devicePassword,
                                EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext),
                                EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext),
                                true
                            )
                            if (!password.isNullOrEmpty()) {
                                device.devicePassword = password
                            } else {
                                ViseLog.e("Device password decrypt failure : ${device.deviceName}")
                            }
                            deviceList.add(device)
                        }
                    }
                }
                // Runs even when data is null, so a success with no data stores an empty list and
                // replaces any earlier one. A non-zero code leaves the saved list untouched.
                MKDataUtil.putDeviceList(deviceList)
            }
        }
    }

    // A request that throws (no connection, a bad answer) runs onError, so the caller's callback
    // is told of the failure
    private fun launch(onError: () -> Unit = {}, block: suspend () -> Unit): Job {
        // Each job gets its own new MainScope, so it runs on the main dispatcher and is not
        // cancelled with this object's scope or with any other job started here.
        return MainScope().launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
                onError()
            }
        }
    }
}
