/*
 * Runs a five-step Bluetooth setup for a gateway-type device, swapping step fragments in one
 * container through switchStep: initial screen, search and connect, Wi-Fi entry, bind countdown,
 * and result. Callbacks from the BLE base class and from BleSetupPresenter move currentStep
 * forward, and bus events posted by the fragments move it as well. One scanTimer field is reused
 * in turn for the Wi-Fi list timeout, the bind timeout and reset-status polling, and
 * stopBleService cancels whichever is running before a new one is made. The setupDone and
 * resetRequested flags decide whether a Bluetooth disconnect counts as a failure. After bind
 * success or failure, the connection is dropped 2000 ms later.
 */
package com.briririo.smarthome.business.adddevice.addmaster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.util.HandlerUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.ResetDialog;
import com.briririo.smarthome.business.adddevice.CommonBindFragment;
import com.briririo.smarthome.business.adddevice.CommonInitFragment;
import com.briririo.smarthome.business.adddevice.CommonResultFragment;
import com.briririo.smarthome.business.ble.BaseBleActivity;
import com.briririo.smarthome.business.devicesetting.wifinetwork.APInfo;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.AddStepEvent;
import com.briririo.smarthome.framework.event.SendWifiEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.briririo.smarthome.model.BindInfoModel;
import com.polidea.rxandroidble2.RxBleConnection;
import com.vise.log.ViseLog;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetUpCameraActivity extends BaseBleActivity implements BleSetupContract.BleSetupCallback {

    private TextView cancelView;                //顶部导航栏取消按钮

    private String deviceCode;                  //添加的设备对应的CODE

    private String deviceAddress;

    private String devicePassword;

    /**
     * Filled by onWifiFound between onWifiListStart and onWifiListEnd, sorted strongest first,
     * then passed by reference to the Wi-Fi step fragment.
     */
    public List<APInfo> wifiList = new ArrayList<>();

    /**
     * Seconds still to show on the bind screen; each tick shows the value and then decrements it,
     * and cancelCountdown resets it to 60.
     */
    private int countdownSeconds = 60;              //绑定界面倒计时时长

    private Toolbar toolbar;                //顶部导航栏容器

    private TextView titleView;                 //顶部导航栏标题

    private MessageDialog promptDialog;                //提示框

    /**
     * Once true, disconnects and connect errors no longer lead to failure screens, and back no
     * longer offers the exit dialog.
     */
    private boolean setupDone = false;              //设备绑定流程是否已结束

    /**
     * Set just before a deliberate disconnect so the DISCONNECTED callback ignores that one
     * disconnect.
     */
    private boolean resetRequested;                 //是否请求设备Reset

    /**
     * Only ever incremented in this class, so the exit dialog appears on the fourth connect
     * failure and on each one after it.
     */
    private int connectFailCount;

    private int searchFailCount;

    private CountdownTimer countdownTimer;                 // 等待绑定阶段倒计时

    private CountdownTimer scanTimer;

    CountdownTimer pendingTimer;

    /**
     * Number of reset-status requests sent since the last stopBleService call, which sets it back
     * to 0.
     */
    private int resetRetryCount;

    /**
     * Starts at 0, so the first switchStep(1) is not skipped by the same-step check.
     */
    private int currentStep;

    BleSetupPresenter presenter2;

    CommonInitFragment initFragment;

    GatewayStep2Frag step2Fragment;

    private GatewayStep3Frag step3Fragment;

    private CommonBindFragment bindFragment;

    private CommonResultFragment resultFragment;


    //初始化SetUpCameraActivity Activity
    public static void start(Activity activity, int requestType, String deviceCode) {
        // The device code travels under extra_devicecode_key; initListener falls back to an empty
        // string when it is absent.
        Intent intent = new Intent(activity, SetUpCameraActivity.class);
        intent.putExtra("extra_devicecode_key", deviceCode);
        activity.startActivityForResult(intent, requestType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.activity_set_up_camera;
        setContentView(layoutId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭页面，释放内存
        dismissPrompt();
        // Cancels pending timers before disconnecting, so no timer callback runs against a closed
        // connection. The presenter is then detached and the bind countdown stopped.
        stopBleService();
        disconnect2();
        HandlerUtil.clear();
        presenter2.detachView();
        cancelCountdown();
    }

    @Override
    protected void initListener() {

        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        cancelView = (TextView) findView(R.id.tv_toolbar_title_left);

        toolbar.a("");
        titleView.setText(getString(R.string.addMasterTitle));
        cancelView.setText(getString(R.string.addMasterCancelLabel));
        cancelView.setOnClickListener(new CancelClickListener(this, 200L));

        a(toolbar);
        g().c(true);
        g().b(false);
        toolbar.b((Drawable) null);

        // An empty code matches neither product code checked in onDataReady, so no verification or
        // reset check would start after connecting.
        deviceCode = getIntent().hasExtra("extra_devicecode_key") ?
                getIntent().getStringExtra("extra_devicecode_key") : "";

        //初始化各步骤的Fragment

        initFragment = CommonInitFragment.newInstance(deviceCode);
        step2Fragment = GatewayStep2Frag.newInstance(deviceCode);
        step3Fragment = GatewayStep3Frag.newInstance(deviceCode);
        bindFragment = CommonBindFragment.newInstance(deviceCode);
        resultFragment = CommonResultFragment.newInstance(deviceCode);

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        // The presenter is built with deviceCode, which initListener reads from the intent.
        presenter2 = new BleSetupPresenter(this, deviceCode);
        presenter2.attachView(this);

        switchStep(1);

        if (!checkBluetoothEnabled()) {
            return;
        }
    }

    @Override
    public void onDeviceFound(String deviceAddress, String pdata) {
        super.onDeviceFound(deviceAddress, pdata);

        // The advertised data is kept as devicePassword and later passed to verifyDevice and as
        // pdata to submitBind.
        devicePassword = pdata;
        this.deviceAddress = deviceAddress;
        connect(deviceAddress);
    }

    @Override
    public void onConnectionStatus(RxBleConnection.RxBleConnectionState newState) {
        super.onConnectionStatus(newState);
        if (newState == RxBleConnection.RxBleConnectionState.CONNECTING) {
            step2Fragment.showStage(2);
        } else if (newState == RxBleConnection.RxBleConnectionState.CONNECTED) {

        } else if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            // A requested reset consumes the flag and skips failure handling only for this one
            // disconnect.
            if (resetRequested) {
                resetRequested = false;
            } else if (!setupDone) {
                // During search and connect, a drop counts as a connect failure with retry. At any
                // other step it leads to the failed result, and if the result is already shown,
                // its state is updated in place.
                if (currentStep == 2) {
                    onConnectFailed();
                } else {
                    if (currentStep != 5) {
                        resultFragment.setActionState("action.failed");
                        switchStep(5);
                    } else {
                        resultFragment.showFailedState();
                    }
                }
            }
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        step2Fragment.showStage(3);

        // Which check follows depends on the product code. 010601 is verified with the stored
        // address and advertised data, 010320 starts reset-status polling, and any other code gets
        // no further action here.
        if ("010601".equals(deviceCode)) {
            presenter2.verifyDevice(deviceAddress, devicePassword);
        } else if ("010320".equals(deviceCode)) {
            startResetCheck();
        }
    }

    @Override
    public void onConnectError(Throwable throwable) {
        super.onConnectError(throwable);
        if (!setupDone) {
            onConnectFailed();
        }
    }

    @Override
    public void onScanTimeout() {
        super.onScanTimeout();

        onSearchFailed();
    }

    /**
     * Bus events are delivered on the main thread and forwarded to the presenter only once it
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onBleReceived(IEvent event) {
        if (presenter2 != null) {
            presenter2.handleEvent(event);
        }
    }

    private void switchStep(int step) {
        // Returning early for the current step is why callers at step 5 call the result fragment's
        // show methods directly instead of switching.
        if (currentStep == step) {
            return;
        }
        currentStep = step;
        switch (step) {
            case 1:
                showFragment(R.id.fl_setup_container, initFragment);
                break;
            case 2:
                // The old step-2 fragment is removed and a new one created, so every visit starts
                // from a fresh fragment with a new action listener.
                removeFragment(step2Fragment);
                step2Fragment = GatewayStep2Frag.newInstance(deviceCode);
                step2Fragment.setOnActionListener(new Step2ActionListener(this));
                showFragment(R.id.fl_setup_container, step2Fragment);
                break;
            case 3:

                showFragment(R.id.fl_setup_container, step3Fragment);
                break;
            case 4:
                showFragment(R.id.fl_setup_container, bindFragment);
                // Each entry to step 4 creates a new one-second timer; cancelCountdown stops only
                // the one held in countdownTimer.
                countdownTimer = new CountdownTimer();
                countdownTimer.interval(1000L, this::onCountdownTick);
                break;
            case 5:
                showFragment(R.id.fl_setup_container, resultFragment);
                break;
        }
    }

    private void onCountdownTick(long t) {
        // Post-decrement shows the current value first. Starting at 60, the ticks show 60, 59 and
        // so on down to 0; the count then becomes -1, and the timer is cancelled and reset to 60.
        bindFragment.updateCountdown(countdownSeconds--);
        if (countdownSeconds < 0) {
            cancelCountdown();
        }
    }

    private void dismissPrompt() {

        if (promptDialog != null) {
            if (promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
        }
    }


    private void onConnectFailed() {
        connectFailCount++;
        // The retry view is shown even when the exit dialog also appears.
        if (connectFailCount > 3) {
            dismissPrompt();
            // Any earlier prompt is dismissed first, so only one MessageDialog is tracked in
            // promptDialog. The dialog cannot be cancelled, so its button, which finishes the
            // activity with result 10, is the only way out.
            promptDialog = new MessageDialog(this,
                    getString(R.string.addMasterNotFoundPromContent),
                    getString(R.string.addMasterNotFoundOkBtnLabel));
            promptDialog.setCancelable(false);
            promptDialog.setOnButtonClickListener(this::exitOnBleFailed);

            promptDialog.show();

        }
        step2Fragment.showConnectRetry();
    }

    private void exitOnBleFailed(int id) {
        setResult(10);
        finish();
    }

    private void onSearchFailed() {
        searchFailCount++;
        // Scan timeouts are counted the same way as connect failures: from the fourth timeout on,
        // a non-cancellable dialog exits with result 10.
        if (searchFailCount > 3) {
            dismissPrompt();
            promptDialog = new MessageDialog(this,
                    getString(R.string.addMasterNotFoundPromContent),
                    getString(R.string.addMasterNotFoundOkBtnLabel));
            promptDialog.setCancelable(false);
            promptDialog.setOnButtonClickListener(this::exitOnSearchFailed);

            promptDialog.show();
        }
        step2Fragment.showFoundRetry();
    }

    private void exitOnSearchFailed(int id) {
        setResult(10);
        finish();
    }

    @Override
    public void onShowLoading() {
        showLoading();
    }

    @Override
    public void stopBleService() {
        // Resetting the retry count here means each sendResetCommand begins polling from zero. The
        // bind countdown timer is not touched.
        resetRetryCount = 0;
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        if (pendingTimer != null) {
            pendingTimer.cancel();
        }
    }

    // 取消倒计时
    public void cancelCountdown() {
        // The seconds reset only when a countdown was ever created.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownSeconds = 60;
        }
    }

    @Override
    public void onDataFailed() {
        dismissPrompt();
        step2Fragment.showDataRetry();

    }

    @Override
    public void onWifiListStart() {
        // The list is cleared first so results from an earlier request do not mix in. If
        // onWifiListEnd does not arrive within 10 seconds, onWifiScanTimeout moves to step 3
        // anyway.
        wifiList.clear();
        stopBleService();
        if (scanTimer == null) {
            scanTimer = new CountdownTimer();
        }
        scanTimer.timer(10 * 1000L, this::onWifiScanTimeout);
        ViseLog.e("开始设备WIFI列表操作");
        presenter2.requestWifiList();
    }

    private void onWifiScanTimeout(long t) {
        switchStep(3);
    }

    @Override
    public void onWifiFound(APInfo bean) {
        wifiList.add(bean);
    }

    @Override
    public void onWifiListEnd() {
        // Cancels the 10-second list timeout so it cannot fire after step 3 is shown.
        stopBleService();
        ViseLog.i("获取wifi列表结束返回");
        Collections.sort(wifiList, (b1, b2) -> compareBySignal(b1, b2));
        if (step3Fragment != null) {
            step3Fragment.setWifiList(wifiList);
        }
        switchStep(3);
        hideLoading();
    }

    private static int compareBySignal(APInfo arg0, APInfo arg1) {
        // Higher signal values sort first. For example, -40 comes before -70 because compare(-70,
        // -40) returns 1.
        return arg0.getSignal() < arg1.getSignal() ? 1
                : (arg0.getSignal() == arg1.getSignal() ? 0 : -1);
    }

    @Override
    public void onBindStart() {
        hideLoading();
        // The cancel label and its listener are removed, so the user cannot leave from the toolbar
        // while binding. A 65-second interval then reports failure if no outcome arrives.
        cancelView.setText("");
        cancelView.setOnClickListener(null);

        stopBleService();
        scanTimer = new CountdownTimer();
        scanTimer.interval((65 * 1000L), this::onBindTimeout);
    }

    private void onBindTimeout(long t) {
        // If this timer is not cancelled by stopBleService on a bind result, it keeps firing, but
        // the same-step check makes repeated switchStep(5) calls do nothing.
        if (resultFragment != null) {
            resultFragment.setActionState("action.failed");
            switchStep(5);
        }
    }

    @Override
    public void onBindResult(BindInfoModel bindBean) {
        ViseLog.i("绑定命令返回");
        final String uuid = bindBean.getUuid();
        final String pwd = bindBean.getPwd();
        ViseLog.i("绑定命令返回 uuid =" + uuid + ",name =" + bindBean.getUser() + ",result =" + bindBean.getResult());
        int result = bindBean.getResult();
        stopBleService();
        // A result of 0 means success and submits the bind with product code 010320 and the
        // advertised data as pdata. Any other value shows the failed result.
        if (result == 0) {//绑定成功
            this.submitBind(uuid, "", "010320", devicePassword, pwd);
        } else {
            if (currentStep == 5) {
                resultFragment.showFailedState();
            } else {
                resultFragment.setActionState("action.failed");
                switchStep(5);
            }

        }
    }

    public void submitBind(String uuid, String extra, String productCode, String pdata, String pwd) {
        presenter2.bindDevice(uuid, extra, productCode, pdata, pwd, deviceAddress);
    }

    @Override
    public void onBindSuccess(DeviceModel deviceModel) {
        // Marking setup done before the scheduled disconnect keeps that disconnect from being
        // treated as a failure.
        setupDone = true;
        DeviceManager.addDevice(deviceModel);
        resultFragment.setDeviceModel(deviceModel);
        if (currentStep == 5) {
            resultFragment.showSuccessState();
        } else {
            resultFragment.setActionState("action.success");
            switchStep(5);
        }

        // A position-reset flag of "1" adds a non-cancellable notice on top of the success result;
        // its button only closes the notice.
        if ("1".equals(deviceModel.getPositionResetFlag())) {
            dismissPrompt();
            promptDialog = new MessageDialog(context,
                    getResources().getString(R.string.addMasterPositionResetTips), getResources().getString(R.string.commonOkBtnLabel));
            promptDialog.setOnButtonClickListener(this::onPromptDismissed);
            promptDialog.setCancelable(false);
            promptDialog.show();
        }
        scheduleDisconnect();
    }

    private void onPromptDismissed(int id) {
        promptDialog.dismiss();

    }

    @Override
    public void onBindFailed() {
        setupDone = true;
        if (currentStep == 5) {
            resultFragment.showFailedState();
        } else {
            resultFragment.setActionState("action.failed");
            switchStep(5);
        }
        scheduleDisconnect();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. At the Wi-Fi step it is ignored, and elsewhere it asks to
        // confirm exit only while setup is not done.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentStep == 3) {
                return true;
            }
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void confirmExit() {
        if (!setupDone) {
            final ConfirmDialog dialog = new ConfirmDialog(this,
                    getString(R.string.addMasterExitPromContent),
                    getString(R.string.addMasterExitPromYesLabel),
                    getString(R.string.addMasterExitPromNoLabel));

            dialog.setOnButtonClickListener(new ExitDialogListener(this, dialog));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Subscribe
    public void sendEvent(IEvent event) {
        if (event instanceof SendWifiEvent) {

            // Without a live Bluetooth connection, credentials are not sent, and a non-cancellable
            // dialog exits with result 10. The BlueToothStep4 event that follows is still handled.
            if (!isConnected()) {
                dismissPrompt();
                promptDialog = new MessageDialog(this,
                        getString(R.string.commonBlueToothConnectFailTips),
                        getString(R.string.addMasterNotFoundOkBtnLabel));
                promptDialog.setCancelable(false);
                promptDialog.setOnButtonClickListener(this::exitOnBluetoothFailed);
                promptDialog.show();
                return;
            }

            SendWifiEvent sendWifiEvent = (SendWifiEvent) event;
            presenter2.sendWifi(sendWifiEvent);
        } else if (event instanceof AddStepEvent) {
            AddStepEvent addStepEvent = (AddStepEvent) event;
            if ("BlueToothStep1".equals(addStepEvent.getEventTag())) {
                switchStep(1);
            } else if ("BlueToothStep2".equals(addStepEvent.getEventTag())) {
                // Entering step 2 first requires location permission; without it, a dialog is
                // shown instead of switching.
                checkLocationPermission();
            } else if ("BlueToothStep3".equals(addStepEvent.getEventTag())) {
                switchStep(3);
            } else if ("BlueToothStep4".equals(addStepEvent.getEventTag())) {
                switchStep(4);
            }
        }
    }

    private void exitOnBluetoothFailed(int id) {
        setResult(10);
        finish();
    }

    @Override
    protected void onViewClick(View savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * 申请定位权限
     */
    private void checkLocationPermission() {
        if (!VersionUtil2.hasLocationPermission(context)) {
            ConfirmDialog dialog = new ConfirmDialog(this,
                    getString(R.string.permission_location_forble_tips),
                    getResources().getString(R.string.commonCancelBtnLabel),
                    getResources().getString(R.string.permissionSettingLabel));
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new GoToGeneralPermissionListener(this));
            dialog.show();
        } else {
            switchStep(2);
        }

    }


    private void startResetCheck() {
        ViseLog.i("设备已连接，准备发送检查设备Reset状态命令");
        // The first status request is sent 100 ms after the connection is ready, on the shared
        // HandlerUtil handler.
        HandlerUtil.postDelayed(() -> sendResetCommand(), 100L);
    }

    private void sendResetCommand() {
        stopBleService();
        scanTimer = new CountdownTimer();
        // After the first send, the count is 1. Each 3000 ms tick resends while the count is at
        // most 10, so 11 requests go out in total; the tick after that gives up and reports a data
        // failure.
        scanTimer.intervalAfter(3000L, 3000L, this::onResetCheckTick);
        ViseLog.e("开始发送检查设备Reset状态命令");
        presenter2.sendResetCheck();
        resetRetryCount++;
    }

    // 检测Reset状态
    private void onResetCheckTick(long t) {
        if (resetRetryCount > 10) {
            ViseLog.e("检查设备Reset状态命令重发超时");
            stopBleService();
            onDataFailed();
            return;
        }
        ViseLog.e("检查设备Reset状态命令重发");
        presenter2.sendResetCheck();
        resetRetryCount++;
    }


    @Override
    public void onResetRequired() {
        // Polling stops because the device asked for a reset. The flow returns to the initial
        // step, where the init fragment runs its countdown.
        hideLoading();
        stopBleService();
        resetRequested = true;
        // The flag is set before disconnecting, so the DISCONNECTED callback skips failure
        // handling. That callback then clears the flag, so later disconnects are handled again.
        disconnect2();
        switchStep(1);
        initFragment.startCountdown();
    }

    public void onResetTimeout() {
        hideLoading();
        ViseLog.e("Reset 超时");
        final Drawable drawable = getResources().getDrawable(R.mipmap.bg_adddevice_device_reset_x1);
        final ResetDialog dialog = new ResetDialog(context, drawable,
                getString(R.string.commonCancelBtnLabel),
                getString(R.string.add_device_ble_have_reset_label));

        // The dialog is shown without setCancelable(false), so only the listener's handling of its
        // two buttons decides what follows.
        dialog.setOnButtonClickListener(new ResetDialogListener(this, dialog));
        dialog.show();
    }

    private void scheduleDisconnect() {
        // The disconnect runs 2000 ms after the bind outcome. By then setupDone is true, so the
        // DISCONNECTED callback ignores it.
        HandlerUtil.postDelayed(this::disconnect2, 2000L);
    }
}
