/*
 * Shared helpers for the push tests. signedIn creates an activated account in AccountModule and
 * logs in through LoginNetWorkSource. It stores the answer in MKDataUtil, Session, the framework
 * and UrlConfig, which later calls read. refreshDevices copies the cloud's device list into
 * Session. Events collects every event posted on the default EventBus between its construction and
 * close.
 */
package com.briririo.smarthome.push

import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.Session
import com.briririo.api.lab.net.UrlConfig
import com.briririo.cipher.MD5
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.manager.LoginNetWorkSource
import com.briririo.smarthome.utils.MyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import stub.cloud.AccountModule
import java.util.UUID
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.TestCloud
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stub.cloud.DeviceListModule
import java.util.concurrent.CopyOnWriteArrayList

/** Signing a user in through the app's own login, with devices on the account, and watching the app's events. */
object PushScreens {

    /**
     * A getter, so it always names the module of the current test's server.
     */
    val devices: DeviceListModule get() = TestCloud.server.module(DeviceListModule::class.java)

    /**
     * An activated account [email] (as sign-up and activation leave it in the cloud) logged in
     * through the app's login call, its answer stored the way the login screen stores it
     * (LoginActivity.loginResponse); returns the account's uid.
     */
    fun signedIn(email: String, password: String = "Garden2024"): String {
        val accounts = TestCloud.server.module(AccountModule::class.java)
        // The key is the lowercased email. The password is kept as its MD5, the same digest the
        // login call sends. activated is set so the account can log in without activation.
        accounts.accounts[email.lowercase()] = AccountModule.Account(
            email, MD5.getMD5(password), "Olivia", "US", UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis()
        ).apply { activated = true }
        // Retrofit answers on the main thread, as on a phone: the call runs while the main looper turns
        val login = CoroutineScope(Dispatchers.Main).async {
            LoginNetWorkSource.getInstance().login(mapOf(
                "account" to email, "password" to MD5.getMD5(password), "lang" to "en", "appId" to "smart",
                "imei" to MyUtils.getMyIMEI(BaseApplication.mAppContext), "identity" to "US", "verifyCode" to ""
            ))
        }
        // The coroutine only runs while the main looper turns, so runUntil drives it to completion
        // before the result is read.
        AppDriver.runUntil { login.isCompleted }
        val result = runBlocking { login.await() }
        // Throws NullPointerException if the login answered without data.
        val data = result.data!!
        MKDataUtil.putToken(data.token)
        MKDataUtil.putTokenExpire(data.expire)
        // The identity returned by login serves as both identity and country.
        Session.setCurrentUserCountry(data.identity)
        val user = UserInfoResult().apply {
            account = email
            this.email = email
            token = data.token
            expire = data.expire
            uid = data.uid
            identity = data.identity
            country = data.identity
            svr = data.svr
            otaUrl = data.otaUrl
            oauthUrl = data.oauthUrl
            staticUrl = data.staticUrl
        }
        MKDataUtil.putUserInfo(user)
        // The framework is set up with the same user that was just stored.
        BriririoFramework.getInstance().initializeFrameWorkWithUserInfo(user)
        // Registers the domains from the login answer under these names. Each !! throws if the
        // answer lacked that URL.
        UrlConfig.addDomainUrl("user_domain", data.svr!!)
        UrlConfig.addDomainUrl("ota_domain", data.otaUrl!!)
        UrlConfig.addDomainUrl("store_authorize_domain", data.oauthUrl!!)
        return data.uid!!
    }

    /** The account's devices as the home screen keeps them after its refresh (api/userdevice/queryAllByType). */
    fun refreshDevices(uid: String) {
        // Serialized with the server's Gson and parsed with the app's, so the devices reach
        // Session as the app's own DeviceModel fields.
        val json = TestCloud.server.gson.toJson(devices.allFor(uid))
        Session.updateDeviceList(GsonUtil.gson().fromJson(json, Array<DeviceModel>::class.java).toList())
    }

    /** Collects what the app posts on its EventBus. */
    class Events : AutoCloseable {
        /**
         * Copy-on-write because POSTING delivers on whatever thread posts while the test thread
         * reads.
         */
        val posted: MutableList<Any> = CopyOnWriteArrayList()

        init {
            // Registered on construction; events posted earlier are not collected.
            EventBus.getDefault().register(this)
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onEvent(event: Any) {
            posted.add(event)
        }

        inline fun <reified T> await(timeoutMs: Long = 10_000, crossinline matches: (T) -> Boolean = { true }): T {
            AppDriver.runUntil(timeoutMs) { posted.any { it is T && matches(it) } }
            // Returns the first matching event in posting order. If none arrives within timeoutMs,
            // it throws an AssertionError naming the type.
            return posted.firstOrNull { it is T && matches(it) } as T? ?: throw AssertionError("no ${T::class.java.simpleName} posted")
        }

        /**
         * Unregisters; afterwards posted no longer grows.
         */
        override fun close() = EventBus.getDefault().unregister(this)
    }
}
