/*
 * Configures and exposes the app's shared HTTP client as a lazily created singleton. init picks
 * the server host and debug logging from the server environment and package, builds a
 * ConfigRequest with header, token and timeout interceptors, and passes the base URL to both
 * BriririoHttpClient and RetrofitUrlManager. initWithToken then stores the login token and
 * registers per-user and OTA domains. init must run before create, timeout or isLogout give
 * configured results.
 */
package com.briririo.api.lab;

import android.app.Application;

import com.briririo.api.lab.interceptor.DynamicConnectTimeout;
import com.briririo.api.lab.interceptor.HeaderInterceptor;
import com.briririo.api.lab.interceptor.TokenInterceptor;
import com.briririo.api.lab.net.UrlConfig;
import com.briririo.api.lab.storage.MKDataUtil;
import com.briririo.base.userdata.BriririoFramework;
import com.briririo.net.BriririoHttpClient;
import com.briririo.smarthome.common.AppUtil;
import com.briririo.smarthome.data.TokenVo;
import com.briririo.utils.FileUtil;
import com.vlog.ViseLog;

import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class BriririoHttp {
    private static volatile BriririoHttp mInstance;
    /**
     * Spin-lock state for getInstance: 0 means not created, 1 means being built, 2 means ready.
     */
    private static final AtomicInteger casLock = new AtomicInteger(0);
    private BriririoHttpClient mHttpClient = BriririoHttpClient.getInstance();
    private ConfigRequest mConfigRequest;

    //通过CAS获取单例
    public static BriririoHttp getInstance() {
        // Only the caller that swaps 0 to 1 builds the instance and moves the state to 2; every
        // other caller spins until it sees 2, so none returns a null instance.
        for (; ; ) {
            if (casLock.compareAndSet(0, 1)) {
                // lazy loading
                mInstance = new BriririoHttp();
                casLock.incrementAndGet();
            }
            if (casLock.get() == 2) {
                break;
            }
        }
        return mInstance;
    }

    public void init(Application mApplication) {
        UrlConfig.mApplication = mApplication;
        boolean debug = false;
        String host=BriririoUrl.SERVER_HOST;
        // Environment 1 always uses the dev host with logging on; environment 2 uses the test host
        // with logging on only for the three listed packages; otherwise the production host is
        // kept and logging is on only in a debug build of those packages.
        if (BriririoFramework.getInstance().serverEnv() == 1) {
            debug = true;
            host=BriririoUrl.DEV_SERVER_HOST;
        } else if (BriririoFramework.getInstance().serverEnv() == 2) {
            debug=("com.briririo.smarthome".equals(FileUtil.getPackageName(mApplication)) ||
                    "com.briririo.sdk".equals(FileUtil.getPackageName(mApplication))||
                    "com.briririo.smartplus".equals(FileUtil.getPackageName(mApplication)));
            host=BriririoUrl.TEST_SERVER_HOST;
        } else if (AppUtil.isApkInDebug(mApplication) && ("com.briririo.smarthome".equals(FileUtil.getPackageName(mApplication)) ||
                    "com.briririo.sdk".equals(FileUtil.getPackageName(mApplication))||
                    "com.briririo.smartplus".equals(FileUtil.getPackageName(mApplication)))) {
            ViseLog.i("Debug 模式，把Log 开启");
            debug=true;
        }

        // The setting "smarthome.server.url" points the app at another global server (a local one).
        String serverUrl = System.getProperty("smarthome.server.url",
                "https://" + host + "/" + BriririoUrl.GLOBAL_SERVER_PATH + "/");
        // Interceptors are added in this order: headers, token, then dynamic connect timeout.
        ConfigRequest.ConfigBuilder configBuilder = new ConfigRequest.ConfigBuilder();
        configBuilder.setDebug(debug).setLogOut(debug)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new DynamicConnectTimeout())
                .setServerUrl(serverUrl);

        ConfigRequest configRequest = configBuilder.build();
        mConfigRequest = configRequest;
        mHttpClient.init(configRequest);

        // Advanced mode keys URL rewriting on the base URL, and "default_domain" points at the
        // same URL; RetrofitUrlManager logging follows the client's log setting.
        RetrofitUrlManager.getInstance().startAdvancedModel(serverUrl);
        RetrofitUrlManager.getInstance().putDomain("default_domain", serverUrl);
        RetrofitUrlManager.getInstance().setDebug(configRequest.logOut());
    }


    public void initWithToken(TokenVo tokenVo) {
        // A null token clears the stored token, but any earlier user_domain and ota_domain entries
        // stay registered.
        if (tokenVo == null) {
            MKDataUtil.putToken(null);
        } else {
            MKDataUtil.putToken(tokenVo.getToken());
            RetrofitUrlManager.getInstance().putDomain("user_domain", tokenVo.getSvr());
            RetrofitUrlManager.getInstance().putDomain("ota_domain", tokenVo.getOtaUrl());
        }
    }

    public boolean isLogout() {
        // False until init has stored a config.
        return mConfigRequest != null && mConfigRequest.logOut();
    }

    private BriririoHttp() {

    }

    public <T> T create(Class<T> clazz) {
        return mHttpClient.create(clazz);
    }

    /**
     * @return 超时时间
     */
    public int timeout() {
        // Returns 0 before init; otherwise the configured value narrowed to int.
        return mConfigRequest == null ? 0 : (int) mConfigRequest.timeOut();
    }

}
