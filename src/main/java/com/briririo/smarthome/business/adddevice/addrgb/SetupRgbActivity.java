/*
 * Runs the flow for adding an LED light under a gateway device. initData resolves the gateway from
 * the intent, then either shows an offline view or opens step one. The step fragments call back
 * into sendListenCommand, and onDeviceSelected and onBindDevice serve as its SetupRgbListener
 * callbacks. Gateway commands go through cameraController on the gateway's channel, while binding
 * is a tagged HTTP POST. canExit and isBinding decide what a back press does, and onDestroy
 * releases the controller and cancels any pending bind.
 */
package com.briririo.smarthome.business.adddevice.addrgb;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.model.DeviceDict;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

/**
 * @brief LED智能灯添加
 * */
public class SetupRgbActivity extends BaseActivity implements SetupRgbListener {

    private Toolbar toolbar;
    private TextView titleText;
    DeviceModel setupDevice;
    CameraController cameraController;
    private TextView leftTitleText;
    private DeviceModel deviceModel;
    private String deviceKey;
    int channel;
    private CameraDevice deviceInfo;

    /**
     * Every bind request is tagged with this value, so a new bind or onDestroy can cancel the
     * pending one.
     */
    private final String bindTag = "req_tag_bindaccess";
    // 步骤1
    private final int stepOneCode = 4;
    // 步骤2
    private final int stepTwoCode = 5;
    // 步骤3
    private final int stepThreeCode = 6;
    private LinearLayout container;

    private RgbStep1Frag step1Frag;

    RgbStep2Frag step2Frag;
    RgbStep3Frag step3Frag;
    /**
     * Guards stopListening: while false, the exit-listen command is not sent.
     */
    boolean isListening = false;
    /**
     * canExit starts true and is cleared by bindDevice, together with setting isBinding; the two
     * flags pick handleBackAction's branch.
     */
    private boolean canExit = true;
    boolean isBinding = false;
    boolean isAutoRetry = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_peripher_activity);
    }

    @Override
    protected void initViews() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        leftTitleText = findView(R.id.tv_toolbar_title_left);
        container = findView(R.id.ll_peripher_container);
        toolbar.a("");
        titleText.setText(getString(R.string.addMasterTitle));
        leftTitleText.setText(getString(R.string.addMasterCancelLabel));
        leftTitleText.setOnClickListener(new CancelClickListener(this, 200L));
        //ToolBar
        a(toolbar);
        g().c(true);
        g().b(false);
        toolbar.b((Drawable) null);
    }

    @Override
    protected void initData() {
        //获取设备相关的信息
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        // The "device_model" extra must be present, because getDeviceId is called on it without a
        // check.
        deviceInfo = DeviceManager.getDevice(deviceModel.getDeviceId());
        channel = deviceInfo.getChannel();
        cameraController = deviceInfo.getController();

        // Only status 1 counts as online. Any other value stops here, leaving deviceKey unset and
        // no step fragment shown.
        if(deviceInfo.getOnlineStatus() != 1) {
            //若设备掉线，则显示掉线视图
            showOfflineView();
            return;
        }
        deviceKey = deviceInfo.getDeviceKey();
        //先进入添加相关的流程,用户点击后开始搜索设备
        showStep(stepOneCode);
    }

    public void showOfflineView() {
        View layoutView = getLayoutInflater().inflate(R.layout.layout_devsetting_offline,null);
        // Every child of container is removed first, so only the offline layout remains in it,
        // filling both dimensions.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        layoutView.setLayoutParams(lp);
        container.removeAllViews();
        container.addView(layoutView);
    }

    /**
     * Each call builds a fresh fragment, replaces whatever fl_setup_container holds and overwrites
     * the matching field. An unhandled code does nothing.
     */
    final void showStep(int type) {
        switch (type) {
            case stepOneCode:
                step1Frag = RgbStep1Frag.newInstance();
                replaceFragment(R.id.fl_setup_container,step1Frag);
                break;
            case stepTwoCode:
                step2Frag = RgbStep2Frag.newInstance();
                replaceFragment(R.id.fl_setup_container,step2Frag);
                break;
            case stepThreeCode:
                step3Frag = RgbStep3Frag.newInstance();
                replaceFragment(R.id.fl_setup_container,step3Frag);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData assigned the controller.
        if(cameraController!=null) {
            cameraController.release();
        }

        ViseHttp.cancelTag(bindTag);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * 首先发送监听命令字
     */
    public void sendListenCommand() {
        // The payload is 12 bytes with only the first set: 0x01 here and 0x02 in stopListening.
        // Both use command id 45057 on the gateway channel.
        byte data[] = new byte[12];
        //进入绑定模式
        data[0] = 0x01;
        ViseLog.e("发送监听命令字");
        cameraController.sendCommand(channel, 45057, 45057, data, new ListenCallback(this));
    }

    final void searchDevices() {
        ViseLog.e("正在搜索外设...");
        // 发送搜索命令
        byte data[] = new byte[8];
        cameraController.sendCommand(channel, 45101, 45101, data, new SearchCallback(this));
    }


    /** 绑定终端设备 */
    private void bindDevice(final DeviceDict device) {
        // The flags change before the request is sent, so a back press during binding shows the
        // binding notice instead of the exit prompt.
        canExit = false;
        isBinding = true;
        ViseLog.e("发送绑定请求");
        // Cancelling the earlier request under bindTag leaves only the latest bind pending.
        ViseHttp.cancelTag(bindTag);
        // Sends the session token from MemoryCache, the selected device's id, model code and name,
        // the gateway id from deviceModel and the current family id.
        ViseHttp.POST("/api/userdevice/add").tag(bindTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("deviceId", device.getDeviceId())
                .addParam("modelCode", device.getModleCode())
                .addParam("gatewayDeviceId", deviceModel.getDeviceId())
                .addParam("deviceName", device.getDeviceName())
                .addParam("familyId", DeviceManager.getFamilyId())
                .cacheMode(CacheMode.CACHE_AND_REMOTE)
                .request(new BindTypeToken(this).getType())
                .b(new BindCallback(this))
                .subscribe(new ApiCallbackSubscriber<>(new BindErrorCallback(this)));
    }

    final void stopListening() {
        // The early return means a second call sends nothing, so the exit command goes out at most
        // once per listening period.
        if(!isListening) {
            return;
        }
        byte data[] = new byte[12];
        data[0] = 0x02;
        ViseLog.e("发送退出监听命令字");
        // The exit command is sent without a callback. The pending 45101 search is then cancelled
        // before the flag is cleared.
        cameraController.sendCommand(channel, 45057, 45057, data, null);
        cameraController.cancelCommand(45101);
        isListening = false;
        ViseLog.e("退出监听模式");
    }

    @Override
    public void onDeviceSelected(DeviceDict device) {
        ViseLog.e(device);
        // The payload is the device id followed directly by the model code, encoded with the
        // platform default charset. For example, id "A1" and code "M2" give the bytes of "A1M2".
        byte[] did = (device.getDeviceId()+device.getModleCode()).getBytes();

        cameraController.sendCommand(channel, 45126, 45126, did, new DeviceSelectCallback(this));

    }

    @Override
    public void onBindDevice(DeviceDict device) {
        ViseLog.e(device);
        // The order is: show step three, stop listening, then send the bind request.
        showStep(stepThreeCode);
        stopListening();
        bindDevice(device);
    }

    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    final void handleBackAction() {
        // If canExit is set, a non-cancelable confirm dialog asks about leaving. If not and a bind
        // is running, a non-cancelable notice is shown. Otherwise the activity finishes directly.
        if(canExit) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this,getString(R.string.addMasterExitPromContent), getString(R.string.addMasterExitPromYesLabel), getString(R.string.addMasterExitPromNoLabel));
            confirmDialog.setListener(new ExitDialogCallback(this, confirmDialog));
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } else if(isBinding) {
            final MessageDialog messageDialog = new MessageDialog(this, context.getResources().getString(R.string.accesorybindingTips), getResources().getString(R.string.commonOkBtnLabel));
            messageDialog.setListener(new BindDialogCallback(this, messageDialog));
            messageDialog.setCancelable(false);
            messageDialog.show();
        } else {
            finish();
        }
    }
}
