/*
 * Lets the user enter the password for a chosen Wi-Fi network and sends it to the device by one of
 * two routes. When the intent action is "offline_wifi_set", it writes the SSID and then the
 * password as hex Bluetooth commands. The next step is driven by CommandEvent replies in
 * handleEvent, with a 60-second bind timer guarding the exchange and a result dialog closing the
 * page. Otherwise the SSID and password go in one packet over the camera session. A shared probe
 * timer then polls camera reconnection, retrying connects on a background executor, and ends in a
 * success or failure dialog.
 */
package com.briririo.smarthome.business.devicesetting.wifinetwork;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.ble.BaseBleActivity;
import com.briririo.smarthome.business.ble.BlueToothHelper;
import com.briririo.smarthome.business.devicesetting.offlinewifi.OfflineWifiListActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.ble.CommandEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.briririo.smarthome.model.BindInfoModel;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 无线局域网密码设置
 */

public class DsWifiPwdSetActivity extends BaseBleActivity {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView toolbarRightText;
    //用户选择的Wi-Fi文本注解
    TextView passwordTips;
    //用户填写的密码编辑框
    CustomEditext passwordInput;
    private TextView weakSignalTips;
    private final int minPasswordLength = 32;
    private APInfo apInfo;//传入的热点信息
    private DeviceModel deviceModel;
    private CameraController ioControl;
    CameraDevice cameraDevice;

    /**
     * Created up front; shutdownConnectExecutor may shut it down, and checkDeviceStatus builds a
     * new pool when it finds it shut down.
     */
    private ExecutorService connectExecutor = Executors.newCachedThreadPool();

    private String previousWifi;//之前连接的WiFi 热点名称（便于后续比较）
    String connectedWifi;//当前连接的WiFi 热点名称（便于后续比较）

    /**
     * Copied from the camera in initPresenter; stays 0 when no camera is found, in which case
     * ioControl is also null and the camera path never uses it.
     */
    private int sessionId;

    private String intentAction;
    private MessageDialog bleFailDialog;

    /**
     * One field serves the 8-second delay, the repeating reconnect poll and the 20-second Wi-Fi
     * list wait; each start cancels the previous timer first, so only one of them runs at a time.
     */
    private CountdownTimer probeTimer;
    private CountdownTimer bindTimer;
    /**
     * Counts reconnect poll ticks; reset to 0 whenever stopProbeTimer cancels an existing timer,
     * so each polling round starts from zero.
     */
    private int reconnectCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViseLog.e("onCreate");
        setContentView(R.layout.activity_ds_wifi_pwd_set);
    }

    @Override
    protected void initListener() {
        toolbar = findView(R.id.tb_common_toolbar);
        toolbarTitle = findView(R.id.tv_toolbar_title);
        toolbarRightText = findView(R.id.tv_toolbar_right_content);

        passwordTips = findView(R.id.tv_wifiset_choose);
        passwordInput = findView(R.id.et_wifiset_passwd);
        weakSignalTips = findView(R.id.tv_signal_week_tips);

        toolbar.a("");
        toolbarTitle.setText(getString(R.string.deviceSettingNetworkConfigPasswdTitle));
        toolbarRightText.setText(getString(R.string.deviceSettingNetworkConfigPasswdJoinLabel));

        a(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ClickDebounceListener(this, 200L));
    }

    @Override
    protected void initData() {
        setClickListener(toolbarRightText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onBleReceived(IEvent event) {
        // The annotation delivers events on the main thread, so handleEvent can show dialogs and
        // touch timers directly.
        handleEvent(event);
    }

    //蓝牙连接失败错误，弹框提示并关闭当前页面
    @Override
    public void onConnectError(Throwable e) {
        super.onConnectError(e);
        // bindSuccess is a static flag set by handleBindResult on success, so a Bluetooth drop
        // after a successful bind does not show the error dialog.
        if (!OfflineWifiListActivity.bindSuccess) {
            showBleFailDialog();
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // These extras must be present: bundle, apInfo and deviceModel are all dereferenced
        // without null checks.
        Bundle bundle = this.getIntent().getExtras();
        intentAction = this.getIntent().getAction();
        apInfo = (APInfo) bundle.getParcelable("intent_key_result_apinfo");
        deviceModel = (DeviceModel) bundle.getSerializable("device_model");
        previousWifi = bundle.getString("intent_key_before_wifi");

        // When no camera is registered for the id, ioControl stays null and the camera path in
        // initView shows the setup failure dialog instead.
        cameraDevice = DeviceManager.getCamera(deviceModel.getDeviceId());
        if (cameraDevice != null) {
            sessionId = cameraDevice.getSessionId();
            ioControl = cameraDevice.getController();
        }

        passwordTips.setText(getString(R.string.deviceSettingNetworkConfigPasswdTips, apInfo.getSsid()));
        showSignalTips(apInfo);
    }

    @Override
    protected void initView(View clickView) {
        String password = passwordInput.getText().toString();

        // Checks run in order: an empty password re-shows the prompt, and a password shorter than
        // 8 characters, e.g. "abc1234" with 7, shows the length tip before any sending.
        if (StringUtil.isEmpty(password)) {
            new MessageDialog(this,
                    getString(R.string.deviceSettingNetworkConfigPasswdTips, apInfo.getSsid()), getString(R.string.commonOkBtnLabel)).show();
        } else if (password.length() < 8) {
            new MessageDialog(this,
                    getString(R.string.deviceSettingNetworkConfigPasswdLongTips), getString(R.string.commonOkBtnLabel)).show();
        } else if ("offline_wifi_set".equals(intentAction)) {
            // The bind timer starts before the write, so if no reply arrives within 60 seconds the
            // timeout dialog closes the page.
            if (isConnected()) {
                startBindTimer();
                showLoading();
                // Only the SSID is sent here, as command "83"; the password follows only after the
                // device answers with command 131 in handleEvent.
                String ssid = BlueToothHelper.stringToHex(apInfo.getSsid());
                String ssidHex = BlueToothHelper.buildCommand("83", ssid);
                ViseLog.i("即将发送SSID:" + ssid);
                writeData(ssidHex);
            } else {
                ViseLog.e("Bluetooth is disconnect");
                showBleFailDialog();
            }
        } else if (ioControl == null) {
            showSetupFailed();
        } else {
            showLoading();
            byte[] data = IOContolRef.LoginPacketBuilder.build(apInfo.getSsid(), password);
            // Camera path: the SSID and password go in one packet over the existing session, and
            // ConfigResultCallback handles the reply. A device with no camera was sent to the
            // failure dialog above.
            ioControl.sendIoCtrl(sessionId, 45078, 45078, data, new ConfigResultCallback(this));
        }
    }

    //蓝牙连接失败提示，确认后关闭页面
    private void showBleFailDialog() {
        // Dismisses any dialog already showing so repeated failures do not stack dialogs.
        if (bleFailDialog != null && bleFailDialog.isShowing()) {
            bleFailDialog.dismiss();
        }

        bleFailDialog = new MessageDialog(this,
                getString(R.string.commonBlueToothConnectFailTips), getString(R.string.commonOkBtnLabel));
        // Not cancelable, so the only way out is the button, which finishes the activity.
        bleFailDialog.setCancelable(false);
        bleFailDialog.setOnButtonClickListener((dialog) -> closeActivity(dialog));
        bleFailDialog.show();
    }

    private void closeActivity(int which) {
        finish();
    }

    /**
     * Cancels any running probe, then waits 8000 ms before starting the reconnect polling.
     */
    final void stopBleService() {
        stopProbeTimer();
        probeTimer = new CountdownTimer();
        probeTimer.start(8000, (tick) -> onProbeTimeout(tick));
    }

    private void onProbeTimeout(long tick) {
        startReconnectPolling();
    }

    /**
     * Hides the loading view and shows a generic failure dialog; the page stays open so the user
     * can try again.
     */
    final void showSetupFailed() {
        hideLoading();
        new MessageDialog(this,
                getString(R.string.deviceSettingPromFailedContent),
                getString(R.string.deviceSettingPromOkBtnLabel)).show();
    }

    @Override
    protected void onDestroy() {
        // Releasing the controller and cancelling both timers keeps timer callbacks from opening
        // dialogs on a finished activity.
        super.onDestroy();
        if (bleFailDialog != null && bleFailDialog.isShowing()){
            bleFailDialog.dismiss();
        }
        hideLoading();
        if (ioControl != null){
            ioControl.release();
        }
        cancelBindTimer();
        stopProbeTimer();
    }

    private void cancelBindTimer() {
        if (bindTimer != null) {
            bindTimer.cancel();
        }
    }

    //处理绑定命令回复
    private void handleBindResult(BindInfoModel dataModel) {
        ViseLog.i("绑定命令返回");
        hideLoading();
        ViseLog.i("绑定命令返回 uuid =" + dataModel.getUuid() + ",name =" + dataModel.getUser() + ",result =" + dataModel.getResult());
        // A result of 0 counts as a successful bind; any other value is a failure.
        if (dataModel.getResult() == 0) {
            //绑定成功
            OfflineWifiListActivity.bindSuccess = true;
            // Stops any probe polling so it cannot open a second dialog after the success dialog.
            stopProbeTimer();
            MessageDialog msgDialog = new MessageDialog(this,
                    getString(R.string.deviceSettingsPromSuccessContent),
                    getString(R.string.deviceSettingPromOkBtnLabel));
            msgDialog.setCancelable(false);
            msgDialog.setOnButtonClickListener((dialog) -> onSuccessConfirmed(dialog));
            msgDialog.show();
        } else {
            if (cameraDevice != null) {
                cameraDevice.disconnect();
            }
            MessageDialog msgDialog = new MessageDialog(this,
                    getString(R.string.deviceSettingWifiSetFailTips), getString(R.string.deviceSettingPromOkBtnLabel));
            msgDialog.setCancelable(false);
            msgDialog.setOnButtonClickListener((dialog) -> onFailureConfirmed(dialog));
            msgDialog.show();
        }
    }

    private void onSuccessConfirmed(int which) {
        // Success returns RESULT_OK with the "intent_key_result_ok" extra; the failure and timeout
        // paths also return RESULT_OK but without it, so the caller tells them apart by the extra.
        setResult(RESULT_OK, getIntent().putExtra("intent_key_result_ok", "ok"));
        finish();
    }

    private void onFailureConfirmed(int which) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs when the device acknowledges the SSID: sends the password as command "84" and restarts
     * the bind timer, giving the device another full 60 seconds.
     */
    private void sendSsidCommand() {
        ViseLog.i("设置SSID命令返回");
        String pwd = passwordInput.getText().toString();
        String pwdHex = BlueToothHelper.stringToHex(pwd);
        String p = BlueToothHelper.buildCommand("84", pwdHex);
        writeData(p);
        startBindTimer();
    }

    private void startBindTimer() {
        // Cancelling first means a restart never leaves an older timer running to fire its own
        // timeout.
        cancelBindTimer();
        bindTimer = new CountdownTimer();
        bindTimer.start(60000, (tick) -> onBindTimeout(tick));
    }

    /**
     * Reached when 60 seconds pass without the bind result (command 134), which would have
     * cancelled this timer.
     */
    private void onBindTimeout(long tick) {
        MessageDialog msgDialog = new MessageDialog(this,
                getString(R.string.deviceSettingPromFailedContent),
                getString(R.string.deviceSettingPromOkBtnLabel));
        msgDialog.setCancelable(false);
        msgDialog.setOnButtonClickListener((dialog) -> onTimeoutConfirmed(dialog));
        msgDialog.show();
    }

    private void onTimeoutConfirmed(int which) {
        setResult(RESULT_OK);
        finish();
    }

    private void startReconnectPolling() {
        stopProbeTimer();
        probeTimer = new CountdownTimer();
        // Replaces any probe timer with a repeating one whose ticks each call onReconnectTick.
        probeTimer.repeat(1000, 15000,
                (tick) -> onReconnectTick(tick));
    }

    private void onReconnectTick(long tick) {
        reconnectCount++;
        ViseLog.i("第 " + reconnectCount + " 次重连");
        // Once the camera is online: with no previous Wi-Fi recorded, success is shown at once;
        // otherwise the Wi-Fi list is requested, with 20 seconds allowed for the reply.
        if (checkDeviceStatus()) {
            stopProbeTimer();
            if (TextUtils.isEmpty(previousWifi)) {
                ViseLog.i("离线配网成功");
                hideLoading();
                shutdownConnectExecutor();
                //提示离线配网成功
                showOfflineSuccess();
            } else {
                requestWifiList();
                probeTimer = new CountdownTimer();
                probeTimer.start(20000, (timeout) -> onWifiListTimeout(timeout));
            }
        } else {
            // Each offline tick has queued another connect attempt; after the 7th such tick
            // polling stops and the failure dialog is shown.
            if (reconnectCount >= 7) {
                hideLoading();
                stopProbeTimer();
                shutdownConnectExecutor();
                showWifiSetFailDialog();
            }
        }
    }

    /**
     * Fires when no Wi-Fi list reply arrives within 20 seconds of the request.
     */
    private void onWifiListTimeout(long ts) {
        ViseLog.i("获取Wifi列表超时");
        hideLoading();
        stopProbeTimer();
        shutdownConnectExecutor();
        showWifiSetFailDialog();
    }

    private void requestWifiList() {
        // An empty list and an 8-byte zero-filled payload go with the request; the list is handed
        // to WifiScanCallback.
        ArrayList localWifiList = new ArrayList();
        byte[] data = new byte[8];
        ioControl.sendIoCtrl(sessionId, 45079,
                45079, data, new WifiScanCallback(this, localWifiList));
    }

    final void checkSetupResult() {

        hideLoading();
        stopProbeTimer();

        // previousWifi must be non-null here. If the device still reports the same network, e.g.
        // "HomeA" before and after, the change did not take and failure is shown; a different name
        // such as "HomeB" counts as success.
        if (previousWifi.equals(connectedWifi)) {
            //提示配网失败
            showWifiSetFailDialog();
        } else {
            //离线配网成功
            showOfflineSuccess();
        }
    }

    private void showOfflineSuccess() {
        MessageDialog msgDialog = new MessageDialog(this,
                getString(R.string.deviceSettingsPromSuccessContent),
                getString(R.string.deviceSettingPromOkBtnLabel));
        msgDialog.setOnButtonClickListener(new SuccessDialogListener(this));
        msgDialog.show();
    }

    private void showWifiSetFailDialog() {
        MessageDialog msgDialog = new MessageDialog(this,
                getString(R.string.deviceSettingWifiSetFailTips),
                getString(R.string.deviceSettingPromOkBtnLabel));
        msgDialog.setCancelable(false);
        msgDialog.setOnButtonClickListener(new FailureDialogListener(this));
        msgDialog.show();
    }

    /**
     * reconnectCount is reset only when a timer exists to cancel.
     */
    final void stopProbeTimer() {
        if (probeTimer != null) {
            probeTimer.cancel();
            reconnectCount = 0;
        }
    }

    final void shutdownConnectExecutor() {
        if (connectExecutor != null && !connectExecutor.isShutdown()) {
            // shutdownNow interrupts running connect tasks. The wait of up to 500 ms runs on the
            // calling thread, and a second shutdownNow follows if tasks are still running.
            connectExecutor.shutdownNow();
            try {
                if (!connectExecutor.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                    connectExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ViseLog.e("ConnectExecutors shutdown Success!");
        }
    }

    //检查设备是否在线，不在线时在后台重连
    private boolean checkDeviceStatus() {
        // With no camera the device never reads as online, so polling always runs to its failure
        // limit.
        if (cameraDevice == null) {
            return false;
        }
        // Status 1 is treated as online; any other status queues a background connect attempt and
        // reports offline.
        if (cameraDevice.getConnectStatus() == 1) {
            return true;
        } else {
            ViseLog.e("CheckDeviceUpDateStatus status [" + cameraDevice.getConnectStatus() + "]");
            // A shut-down executor rejects new tasks, so a fresh pool replaces it before queuing
            // the connect.
            if (connectExecutor == null || connectExecutor.isShutdown()) {
                connectExecutor = Executors.newCachedThreadPool();
            }
            connectExecutor.execute(() -> connectDevice());
            return false;
        }
    }

    private void connectDevice() {
        // Status 5 is treated as a connect already in progress, so no second connect is started.
        if (cameraDevice.getConnectStatus() == 5) {
            ViseLog.e("Device [" + cameraDevice.getDeviceModel().getDeviceName() + "] is connecting");
        } else {
            ViseLog.e("Device [" + cameraDevice.getDeviceModel().getDeviceName() + "] reconnect");
            cameraDevice.connect();
        }
    }

    //信号较弱时显示提示
    public void showSignalTips(APInfo apInfo) {
        if (apInfo == null) {
            return;
        }
        if (weakSignalTips == null) {
            return;
        }
        // The absolute level is compared, so -75 gives 75 and shows the weak-signal tip, while -60
        // hides it.
        if (Math.abs(apInfo.getSignalLevel()) > 70) {
            weakSignalTips.setVisibility(View.VISIBLE);
        } else {
            weakSignalTips.setVisibility(View.GONE);
        }
    }

    //消息事件处理
    public void handleEvent(IEvent aEvent) {
        if (aEvent instanceof CommandEvent) {
            CommandEvent event = (CommandEvent) aEvent;
            // 131 triggers sending the password, 132 restarts the bind timer, and 134 cancels it
            // and processes the bind result; other commands are ignored.
            switch (event.getCommand()) {
                case 131:
                    sendSsidCommand();
                    break;
                case 132:
                    ViseLog.i("WIFI密码返回命令");
                    startBindTimer();
                    break;
                case 134:
                    cancelBindTimer();
                    handleBindResult((BindInfoModel) event.getData());
                    break;
            }

        }
    }

}
