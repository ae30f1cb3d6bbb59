/*
 * Runs the add-device-by-QR-code flow as a series of fragments swapped into one container, with
 * currentStep tracking which one is shown. Bus events move the flow: CreateQRCodeEvent stores the
 * event and shows the tips. QRCodeEvent tags move it to scan, config (which requests a bind
 * session) and bind (which starts a 60-second countdown). requestSession and queryBindResult post
 * to the server under their own tags, so a newer call or onDestroy can cancel an older one. A
 * full-screen overlay shows an enlarged QR bitmap, and onBackPressed closes it before anything
 * else.
 */
package com.briririo.smarthome.business.adddevice.addqrcodedevices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.adddevice.CommonBindFragment;
import com.briririo.smarthome.business.adddevice.CommonInitFragment;
import com.briririo.smarthome.business.adddevice.CommonResultFragment;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.CreateQRCodeEvent;
import com.briririo.smarthome.framework.event.QRCodeEvent;
import com.briririo.smarthome.framework.event.RetryEvent;
import com.briririo.smarthome.framework.network.response.BaseResult;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.exception.ApiException;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

import io.reactivex.Observable;

public class SetupQRCodeDeviceActivity extends BaseActivity {
    // Views
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView titleLeft;
    private LinearLayout scaleLayout;
    private ImageView scaleImage;

    private MessageDialog loadingDialog;
    private CountdownTimer countdownTimer;
    /**
     * Counts down during the bind step. stopCountdown resets it to 60.
     */
    private int countdownSeconds = 60;
    /**
     * Kept from the CreateQRCodeEvent and passed on to step2Fragment when QRCodeStep2 arrives. It
     * is null if no such event came first.
     */
    private CreateQRCodeEvent createEvent;

    // Steps
    private final int stepInit = 0, stepScan = 1, stepTips = 2, stepConfig = 3, stepBind = 4, stepResult = 5;
    int currentStep;

    SetupQRCodeDeviceStep1 step1Fragment;
    SetupQRCodeDeviceStep2 step2Fragment;
    CommonResultFragment resultFragment;
    private CommonBindFragment bindFragment;
    private SetupQRCodeDeviceTips tipsFragment;
    private CommonInitFragment initFragment;

    /**
     * The periodic timer created in startStepTimer and cancelled in stopStepTimer.
     */
    private CountdownTimer delayTimer;
    String deviceCode = "";
    /**
     * Request tags: each request cancels earlier ones with the same tag, and onDestroy cancels
     * both.
     */
    private final String tag = "get_add_devices_session";
    private final String tag_getresult = "get_add_devices_result";
    String sessionId = "";
    boolean isAlive;
    /**
     * Passed as the delay argument to startStepTimer by retry.
     */
    private final int timeout = 86400;

    private final int maxRetry = 3;
    int timeoutCount = 0;

    /**
     * Set once stepResult is shown. From then on showExitDialog returns without prompting.
     */
    private boolean resultShown = false;

    /**
     * The device code travels as "extra_devicecode_key". The caller gets the result under
     * requestCode.
     */
    public static void start(Activity context, int requestCode, String pendingDeviceCode) {
        Intent intent = new Intent(context, SetupQRCodeDeviceActivity.class);
        intent.putExtra("extra_devicecode_key", pendingDeviceCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        titleLeft = (TextView) findView(R.id.tv_toolbar_title_left);

        scaleImage = (ImageView) findView(R.id.iv_scale_image);
        scaleLayout = (LinearLayout) findView(R.id.ll_scale_iamge);

        toolbar.a("");
        toolbarTitle.setText(getString(R.string.qrcodeAddDeviceTitle));
        titleLeft.setText(getString(R.string.qrcodeAddDeviceCancel));
        titleLeft.setOnClickListener(new CancelClickListener(this, 200));

        a(toolbar);
        g().c(true);
        g().b(false);
        toolbar.b((Drawable) null);

        // Defaults to the empty string when the extra is missing. Every fragment below receives
        // this same code.
        deviceCode = getIntent().hasExtra("extra_devicecode_key") ? getIntent().getStringExtra("extra_devicecode_key") :
                "";

        // Each fragment is created once here. switchStep reuses these instances instead of
        // building new ones.
        step1Fragment = SetupQRCodeDeviceStep1.newInstance(deviceCode);
        step2Fragment = SetupQRCodeDeviceStep2.newInstance(deviceCode);
        resultFragment = CommonResultFragment.newInstance(deviceCode);
        bindFragment = CommonBindFragment.newInstance(deviceCode);
        initFragment = CommonInitFragment.newInstance(deviceCode);
        tipsFragment = SetupQRCodeDeviceTips.newInstance(deviceCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isAlive = true;
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_setup_qrcodedevice);

        // Both receiveEvent and retry take IEvent, so each bus event reaches both, and each
        // filters by type. onDestroy unregisters.
        BusManager.getBus().register(this);

        registerCallback(new SetupQRCodeCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        step1Fragment.setPendingSsid(deviceCode);
        switchStep(stepInit);

        ViseLog.e("initData - STEP_INIT");

    }

    /**
     * Values outside the six step constants match no case and change nothing. Only stepConfig and
     * stepBind start extra work when they are entered.
     */
    final void switchStep(int step) {
        switch (step) {
            case stepInit:
                currentStep = stepInit;
                replaceFragment(R.id.fl_setup_container, initFragment);
                break;
            case stepScan:
                currentStep = stepScan;
                replaceFragment(R.id.fl_setup_container, step1Fragment);
                break;
            case stepTips:
                currentStep = stepTips;
                replaceFragment(R.id.fl_setup_container, tipsFragment);
                break;
            case stepConfig:
                currentStep = stepConfig;
                replaceFragment(R.id.fl_setup_container, step2Fragment);
                requestSession();
                break;
            case stepBind:
                currentStep = stepBind;
                replaceFragment(R.id.fl_setup_container, bindFragment);

                // 每秒更新一次倒计时
                countdownTimer = new CountdownTimer();
                // Ticks arrive every 1000 ms and are handled by onCountdownTick.
                countdownTimer.start(1000, tick -> onCountdownTick(tick));
                break;
            case stepResult:
                resultShown = true;
                currentStep = stepResult;
                replaceFragment(R.id.fl_setup_container, resultFragment);
        }

    }

    private void onCountdownTick(long tick) {
        // This is a post-decrement: the fragment sees 60 on the first tick and 0 on the 61st.
        // After that the counter is -1, so stopCountdown cancels the timer and restores 60.
        bindFragment.updateCountdown(countdownSeconds--);
        if (countdownSeconds < 0) {
            stopCountdown();
        }
    }

    public boolean isWifiEnabled2() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        return wifiManager.isWifiEnabled();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        isAlive = false;

        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // In-flight work is stopped: the polling timer, both tagged requests and the bus
        // subscription. Then the countdown is stopped, so no callback updates this finished
        // activity.
        stopStepTimer();
        ViseHttp.cancelTag(tag_getresult);
        ViseHttp.cancelTag(tag);
        BusManager.getBus().unregister(this);

        stopCountdown();
    }

    final void showExitDialog() {
        if (resultShown) {
            // 显示结果后就不要提醒是否退出配置
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                getString(R.string.addMasterExitPromContent),
                getString(R.string.addMasterExitPromYesLabel),
                getString(R.string.addMasterExitPromNoLabel));
        // The dialog cannot be cancelled, so it closes only through ExitDialogListener.
        confirmDialog.setDialogListener(new ExitDialogListener(this, confirmDialog));
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Subscribe
    public void receiveEvent(IEvent event) {
        ViseLog.e("---SetupQRCodeDeviceActivity--receiveEvent--");
        if (event != null) {
            if (event instanceof QRCodeEvent) {
                QRCodeEvent qrCodeEvent = (QRCodeEvent) event;
                if ("QRCodeStep1".equals(qrCodeEvent.getEventTag())) {
                    // 1st Step
                    switchStep(stepScan);
                } else if ("QRCodeStep2".equals(qrCodeEvent.getEventTag())) {
                    // 2nd step
                    switchStep(stepConfig);

                    // This runs after switchStep, which has already started requestSession.
                    step2Fragment.setCreateEvent(createEvent);
                } else if ("QRCodeStep3".equals(qrCodeEvent.getEventTag())) {
                    // 3rd Step
                    stopStepTimer();
                    switchStep(stepBind);
                    new Handler().postDelayed(new BindDelayRunnable(this), 1000);
                }
            } else if (event instanceof CreateQRCodeEvent) {
                createEvent = (CreateQRCodeEvent) event;
                switchStep(stepTips);
            }
        }
    }

    final void stopStepTimer() {
        // timeoutCount is reset here, so each startStepTimer starts counting from zero.
        timeoutCount = 0;
        if (delayTimer != null) {
            delayTimer.cancel();
        }
    }

    final void requestSession() {
        // Returns early when the inherited isActive flag is false.
        if (!isActive) {
            return;
        }

        ViseLog.e("--getAddQRCodeDeviceSession--");

        showLoading();

        // An earlier session request still in flight is cancelled, so only one can complete at a
        // time.
        ViseHttp.cancelTag(tag);

        ((PostRequest) ViseHttp.POST("/api/userdevice/applyBindSession").tag(tag)
                .addHeader("token", (String) MemoryCache.getInstance()
                        .get("mcache_token"))
                .addParam("familyId", DeviceManager.getFamilyId()))
                .request(new SessionTypeToken(this).getType())
                .b(new SessionResultFunction(this))
                .subscribe(new ApiCallbackSubscriber<>(new SessionCallback(this)));
    }

    /**
     * Any running timer is replaced. The new one fires every 3000 ms, and StepTimerCallback
     * receives the delay value.
     */
    final void startStepTimer(int delay) {
        stopStepTimer();

        delayTimer = new CountdownTimer();
        delayTimer.start(3000, new StepTimerCallback(this, delay));
    }

    @Subscribe
    public void retry(IEvent event) {
        if (event != null && event instanceof RetryEvent) {
            // The QR code is redrawn from the current sessionId and polling restarts with timeout
            // as the delay.
            step2Fragment.showQRCode(sessionId);
            startStepTimer(timeout);
        }
    }

    /**
     * Unlike requestSession, the token is sent here as a parameter rather than a header, along
     * with sessionId. The response goes through parseBindResult and then BindResultCallback.
     */
    public void queryBindResult() {
        ViseLog.e((String) MemoryCache.getInstance().get("mcache_token"));

        ViseHttp.cancelTag(tag_getresult);

        ((PostRequest) ViseHttp.POST("/api/userdevice/queryBindResult").tag(tag_getresult)
                .addParam("token", (String) MemoryCache.getInstance()
                        .get("mcache_token")).addParam("sessionId", sessionId)
                .cacheMode(CacheMode.CACHE_AND_REMOTE))
                .request(new BindResultTypeToken(this).getType())
                .b(data -> parseBindResult(data))
                .subscribe(new ApiCallbackSubscriber<>(new BindResultCallback(this)));
    }

    /**
     * 解析绑定结果
     */
    private static Observable<DeviceModel> parseBindResult(Object data) throws Exception {
        BaseResult result = (BaseResult) data;
        if ("0".equals(result.getCode())) {
            return Observable.just((DeviceModel) result.getData());
        } else {
            int code = -1;
            try {
                code = Integer.parseInt(result.getCode());
            } catch (Exception e) {
                // empty
            }

            return Observable.error(new ApiException(new Throwable(result.getMsg()), code));
        }
    }

    public interface QrCodeListener {
        void onShow(Bitmap bitmap);

        void onHide();
    }

    /**
     * The window is set full screen with no layout limits while the enlarged bitmap is shown.
     * Tapping the overlay is handled by ScaleImageClickListener.
     */
    public void showQrCode(Bitmap bitmap) {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        scaleLayout.setVisibility(View.VISIBLE);
        scaleImage.setImageBitmap(bitmap);
        scaleLayout.setOnClickListener(new ScaleImageClickListener(this));
    }

    /**
     * This undoes each flag set in showQrCode and drops the overlay's click listener.
     */
    public void hideQrCode() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        scaleLayout.setVisibility(View.GONE);
        scaleLayout.setOnClickListener(null);
    }

    @Override
    public void onBackPressed() {
        // An open QR overlay is closed first. Otherwise the exit prompt is shown, which does
        // nothing once the result is visible. super is never called, so back does not finish the
        // activity directly.
        if (scaleLayout != null &&
                scaleLayout.getVisibility() == View.VISIBLE) {
            hideQrCode();
        } else {
            showExitDialog();
        }
    }

    private void showLoadingDialog(String label) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new MessageDialog(context, label, context.getString(R.string.commonOkBtnLabel));

        loadingDialog.show();
    }

    /**
     * Stop countdown timing
     */
    public void stopCountdown() {
        // The counter is reset to 60 only when a countdown timer was actually created.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownSeconds = 60;
        }
    }
}
