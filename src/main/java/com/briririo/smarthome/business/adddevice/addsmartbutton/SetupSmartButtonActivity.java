/*
 * Runs the flow for adding a smart button through a gateway, building on AccessoryAddBaseActivity.
 * initData resolves the gateway into the inherited cameraDevice and status fields and registers
 * with DeviceManager. It then either opens step one or, when the gateway is offline, starts the
 * base add process and reacts in onAddSuccess or onAddTimeout. Listen, search and stop commands go
 * to the channel held in status, and binding is a tagged HTTP POST. handleBackAction uses canExit
 * and isBinding to choose between an exit prompt, a binding notice and finishing.
 */
package com.briririo.smarthome.business.adddevice.addsmartbutton;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.adddevice.AccessoryAddBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

/**
 * @brief 智能按钮添加
 * */
public class SetupSmartButtonActivity extends AccessoryAddBaseActivity {

    private Toolbar toolbar;
    private TextView titleText;

    private TextView leftTitleText;
    private DeviceModel deviceModel;


    /**
     * Shared by every bind request, so a new bind or onDestroy can cancel the pending one.
     */
    private final String bindTag = "req_tag_bindaccess";

    // 步骤1
    private final int stepOneCode = 1;
    // 步骤2
    private final int stepTwoCode = 2;
    // 步骤3
    private final int stepThreeCode = 3;

    private LinearLayout container;

    private SmartButtonStep1Frag step1Frag;

    private SmartButtonStep2Frag step2Frag;
    SmartButtonStep3Frag step3Frag;
    boolean isListening = false;
    /**
     * canExit is private and is not reassigned anywhere in this class, so handleBackAction takes
     * its first branch while it keeps its initial true.
     */
    private boolean canExit = true;
    private boolean isBinding = false;

    String deviceSn;
    DeviceModel gatewayModel;
    CameraController cameraController;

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
        titleText.setText(getString(R.string.addDoorSensorTitle));
        leftTitleText.setText(getString(R.string.addMasterCancelLabel));
        //取消按钮事件
        leftTitleText.setOnClickListener(new SetupClickListener(this, 200));
        //ToolBar
        a(toolbar);
        g().c(true);
        g().b(false);
        toolbar.b((Drawable) null);
    }

    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        // The "device_model" extra is required because it is used without a check. cameraDevice
        // and status are inherited, and status receives the gateway channel used by every command
        // below.
        cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());

        status = cameraDevice.getChannel();
        cameraController = cameraDevice.getController();
        DeviceManager.register(this);
        deviceSn = cameraDevice.getDeviceKey();

        //先进入添加相关的流程,用户点击后开始搜索设备
        if (cameraDevice.getOnlineStatus() != 1) {
            setDeviceOnline(false);
            startAddProcess();
        } else {
            showStep(stepOneCode);
        }
    }

    public void showOfflineView() {
        View layoutView = getLayoutInflater().inflate(R.layout.layout_devsetting_offline,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        layoutView.setLayoutParams(lp);
        // Every child of container is removed, so only the offline layout remains.
        container.removeAllViews();
        container.addView(layoutView);
    }

    /**
     * Each call builds a new fragment, replaces fl_setup_container's content and overwrites the
     * matching field. An unhandled code does nothing.
     */
    final void showStep(int type) {
        switch (type) {
            case stepOneCode:
                step1Frag = SmartButtonStep1Frag.newInstance();
                replaceFragment(R.id.fl_setup_container,step1Frag);
                break;
            case stepTwoCode:
                step2Frag = SmartButtonStep2Frag.newInstance();
                replaceFragment(R.id.fl_setup_container,step2Frag);
                break;
            case stepThreeCode:
                step3Frag = SmartButtonStep3Frag.newInstance();
                replaceFragment(R.id.fl_setup_container,step3Frag);
                break;

        }
    }

    public void sendListenCommand() {
        // The payload is 12 bytes with only the first byte set: 0x01 here and 0x02 in
        // stopListening, both under id 45057.
        byte data[] = new byte[12];
        //进入绑定模式
        data[0] = 0x01;
        ViseLog.e("发送监听命令字");
        cameraController.sendCommand(status, 45057, 45057, data, new ListenCallback(this));
    }

    final void searchDevices() {
        ViseLog.e("正在搜索外设...");
        // 发送搜索命令
        byte data[] = new byte[8];
        cameraController.sendCommand(status, 45101, 45101, data, new SearchCallback(this));
    }

    /** 绑定终端设备 */
    final void bindDevice(String deviceId, String subDeviceId, String modelCode) {
        // Listening is stopped before isBinding is set and the HTTP bind is sent. subDeviceId is
        // sent as gatewayDeviceId and is also used to build the name.
        stopListening();
        isBinding = true;
        ViseLog.e("发送绑定请求");
        // Cancelling the earlier request under bindTag leaves only this bind pending.
        ViseHttp.cancelTag(bindTag);
        ViseHttp.POST("/api/userdevice/add").tag(bindTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("deviceId", deviceId)
                .addParam("modelCode", modelCode)
                .addParam("gatewayDeviceId", subDeviceId)
                .addParam("deviceName", "SMARTBUTTON-"+ subDeviceId.substring(0,4)) /* SmartButton没有名字 给一个默认的*/
                .addParam("familyId", DeviceManager.getFamilyId())
                .cacheMode(CacheMode.CACHE_AND_REMOTE)
                .request(new BindTypeToken(this).getType())
                .b(new BindErrorCallback(this))
                .subscribe(new ApiCallbackSubscriber<>(new BindResultCallback(this)));
    }

    final void stopListening() {
        // The early return makes repeated calls send the exit command at most once per listening
        // period.
        if(!isListening) {
            return;
        }
        byte data[] = new byte[12];
        data[0] = 0x02;
        ViseLog.e("发送退出监听命令字");
        // The exit command goes out without a callback. The pending 45101 search is then cancelled
        // and the flag cleared.
        cameraController.sendCommand(status, 45057, 45057, data, null);
        cameraController.cancelCommand(45101);
        isListening = false;
        ViseLog.e("退出监听模式");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopConnection comes from the base class; the pending bind is then cancelled by its tag.
        stopConnection();

        ViseHttp.cancelTag(bindTag);
    }


    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    final void handleBackAction() {
        // canExit leads to the non-cancelable exit confirmation. Otherwise an active bind shows a
        // non-cancelable notice, and in any other case the activity finishes directly.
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

    @Override
    public void onAddSuccess() {
        // Both add outcomes first call cancelTimeout and dismissProgress. Success then opens step
        // one.
        cancelTimeout();
        dismissProgress();
        showStep(stepOneCode);
    }

    @Override
    public void onAddFailure() {

    }

    @Override
    public void onAddTimeout() {
        cancelTimeout();
        dismissProgress();
        // After a timeout, the offline layout replaces everything in container.
        showOfflineView();
    }
}
