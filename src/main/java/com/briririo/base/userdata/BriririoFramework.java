/*
 * Keeps the SDK's process-wide state in one lazily created instance. init reads the package name
 * and version, the appid, secret and company manifest meta-data entries and the default locale,
 * then starts storage, logging and HTTP. The secret drives the ticket path:
 * initializeFrameWorkWithCertification asks a callback for an encrypted ticket, TicketParse turns
 * it into a TokenVo, and the callback hears onSuccess or onFailed. The TokenVo can also be filled
 * from a server UserInfoResult, is read through getTicket and is dropped by release. init must
 * come first, because enableLog refuses to run without it and the ticket path needs the secret it
 * loads.
 */
package com.briririo.base.userdata;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.briririo.api.lab.BriririoHttp;
import com.briririo.base.callback.BSCertificationInterface;
import com.briririo.base.userdata.ticket.TicketParse;
import com.briririo.common.ModelCodeUtil;
import com.briririo.smarthome.data.TokenVo;
import com.briririo.smarthome.data.UserInfoResult;
import com.briririo.storage.module.ModuleMMKv;
import com.briririo.utils.FileUtil;
import com.vlog.ViseLog;
import com.vlog.inner.LogcatTree;

import java.util.Locale;

public class BriririoFramework {

    /**
     * Stored once it has supplied a non-empty ticket, even if that ticket later fails to parse, so
     * refreshTicket can ask it again.
     */
    private BSCertificationInterface mTicketInterface;
    public Application mApplication;
    /**
     * Current session data; null until a ticket parses or user info arrives, set back to null by a
     * failed parse and by release.
     */
    private TokenVo tokenVo;

    private TicketParse mTicketParse;

    /* Information */
    private String mPackageName;
    private String mAppVersion;
    private String mAppId;
    private String mAppSecret;
    private String mAppCompany;
    private String mCountryCode;

    /**
     * The holder class is initialized on first access, so the JVM builds exactly one instance
     * without any explicit locking.
     */
    public static BriririoFramework getInstance() {
        return TicketManagerHolder.instance;
    }

    private static class TicketManagerHolder {
        private static final BriririoFramework instance = new BriririoFramework();
    }

   /**
    * Meta-data values are null when the entry or the whole meta-data bundle is missing, and a null
    * secret later makes the certification path fail. mApplication is assigned before
    * enableLog(false) runs, so its init guard passes and logging starts switched off.
    */
   public void init(Application application) {
        this.mApplication = application;
        mPackageName = FileUtil.getPackageName(application);
        mAppVersion = FileUtil.getVersionName(mApplication);
        mAppId = getAppId(mApplication);
        mAppSecret = getAppSecrect(mApplication);
        mAppCompany = getAppCompany(mApplication);
        // Locale.toString gives forms such as "en_US", not a bare country code.
        mCountryCode = Locale.getDefault().toString();
        // Init mmkv
        ModuleMMKv.getInstance().init(application);
        // Init log
        enableLog(false);
        // Init http
        BriririoHttp.getInstance().init(application);
    }

    /**
     * Replaces all four values with the request's values as they are, nulls included; package name
     * and version are left alone.
     */
    public void updateInfo(UserInfoRequest request) {
        mAppId = request.getAppId();
        mAppSecret = request.getAppSecret();
        mAppCompany = request.getAppCompany();
        mCountryCode = request.getCountryCode();
    }

    public void enableLog(boolean enableLog) {
        // Guards against use before init, which is the only place mApplication is set.
        if (mApplication == null) {
            ViseLog.e("You must call init method");
            return;
        }
        ViseLog.getLogConfig().configAllowLog(enableLog)
                .configShowBorders(false);
        ViseLog.uprootAll();
        ViseLog.plant(new LogcatTree());
    }

    /**
     * Checks run in order: a null callback is only logged because there is nothing to notify,
     * while a null secret or an empty ticket calls onFailed. parseTicket cuts 16-character slices
     * from the secret, so it must be at least 16 characters long.
     */
    public void initializeFrameWorkWithCertification(BSCertificationInterface ticketInterface) {
        if (ticketInterface == null) {
            ViseLog.e("ticket interface is empty");
            return;
        }
        if (mAppSecret == null) {
            ViseLog.e("AppSecret is empty");
            ticketInterface.onFailed();
            return;
        }
        // get ticket
        String ticket = ticketInterface.getCertificationTicket();
        if (TextUtils.isEmpty(ticket)) {
            ViseLog.e("Ticket is empty");
            ticketInterface.onFailed();
            return;
        }
        mTicketInterface = ticketInterface;
        if (mTicketParse == null) {
            mTicketParse = new TicketParse();
        }
        // Overwrites any earlier token, including one filled from user info; on failure the field
        // becomes null.
        tokenVo = mTicketParse.parseTicket(ticket, mAppSecret);
        if (tokenVo != null) {
            ViseLog.i("Ticket initialize success");
            ticketInterface.onSuccess();
        } else {
            ViseLog.i("Ticket initialize failed");
            ticketInterface.onFailed();
        }
    }

    /**
     * Overwrites the listed fields of the existing token, or of a new one, and leaves its oflKeys
     * as they were. Expire is parsed leniently: "3600" gives 3600, while null or "abc" gives 0,
     * with the parse error logged.
     */
    public void initializeFrameWorkWithUserInfo(UserInfoResult data) {
        if (data == null) {
            return;
        }
        if (tokenVo == null) {
            tokenVo = new TokenVo();
        }
        int expire = 0;
        try {
            if (data.getExpire() != null) {
                expire = Integer.parseInt(data.getExpire());
            }
        } catch (Exception e) {
            ViseLog.e(e.toString());
        }
        tokenVo.setNickName(data.getNickName());
        tokenVo.setUid(data.getUid());
        tokenVo.setToken(data.getToken());
        tokenVo.setExpire(expire);
        tokenVo.setSvr(data.getSvr());
        tokenVo.setOtaUrl(data.getOtaUrl());
        tokenVo.setIdentity(data.getIdentity());
        tokenVo.setCountryNameZh(data.getCountryNameZh());
        tokenVo.setCountryNameEn(data.getCountryNameEn());
        tokenVo.setPhonecode(data.getPhonecode());
        tokenVo.setStaticUrl(data.getStaticUrl());
        tokenVo.setTinyuid(data.getTinyuid());
        tokenVo.setSite(data.getSite());
        tokenVo.setMacKey(data.getMacKey());
        tokenVo.setBindAccount(data.getBindAccount());
        tokenVo.setEmail(data.getEmail());
        tokenVo.setAvata(data.getAvatar());
        tokenVo.setOauthUrl(data.getOauthUrl());
        tokenVo.setStoreUrl(data.getStoreUrl());
        tokenVo.setStoreAuth(data.getStoreAuth());
    }

    /**
     * Does nothing without a stored callback. Otherwise it re-parses a fresh ticket with the
     * current secret and replaces tokenVo, null on failure, without calling onSuccess or onFailed.
     */
    public void refreshTicket() {
        if (mTicketInterface == null) {
            ViseLog.e("ticket interface is empty");
            return;
        }
        if (mTicketParse == null) {
            mTicketParse = new TicketParse();
        }
        String ticket = mTicketInterface.getCertificationTicket();
        tokenVo = mTicketParse.parseTicket(ticket, mAppSecret);
        mTicketInterface.getCertificationTicket();
    }

    /**
     * Drops only the callback and keeps the current token; release drops both.
     */
    public void releaseInterface() {
        mTicketInterface = null;
    }

    public void release() {
        tokenVo = null;
        mTicketInterface = null;
    }

    public TokenVo getTicket() {
        return tokenVo;
    }

    /**
     * Returns null when the package lookup fails, the app has no meta-data bundle or the appid
     * entry is absent.
     */
    private String getAppId(Context context) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                appId = bundle.getString("com.briririo.appid");
            }
        } catch (PackageManager.NameNotFoundException e) {
            ViseLog.i(e.toString());
        }
        return appId;
    }

    /**
     * Same lookup as getAppId for the secret entry; the result feeds TicketParse, which needs at
     * least 16 characters.
     */
    private String getAppSecrect(Context context) {
        String appScrect = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                appScrect = bundle.getString("com.briririo.appsecret");
            }
        } catch (PackageManager.NameNotFoundException e) {
            ViseLog.i(e.toString());
        }
        return appScrect;
    }

    /**
     * Same lookup for the company entry; nothing else in this class reads the value.
     */
    private String getAppCompany(Context context) {
        String appCompany = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                appCompany = bundle.getString("com.briririo.company");
            }
        } catch (PackageManager.NameNotFoundException e) {
            ViseLog.i(e.toString());
        }
        return appCompany;
    }

    /**
     * Defaults to 3, which isDebug treats as non-debug. ModelCodeUtil only picks up the setting
     * once setServerEnv is called, so both agree only after that call.
     */
    private int serverEnv = 3;
    /**
     * Keeps the ModelCodeUtil debug flag in step with isDebug: 3 gives false and any other value,
     * for example 1, gives true.
     */
    public void setServerEnv(int env) {
        ModelCodeUtil.INSTANCE.setDebug(env != 3);
        serverEnv = env;
    }

    public int serverEnv() {
        return serverEnv;
    }

    /**
     * Returns a boxed Boolean, but it is never null here.
     */
    public Boolean isDebug() {
        return serverEnv != 3;
    }
}
