/*
 * Runs door sensor pairing against the gateway passed as device_model, swapping step fragments in
 * fl_setup_container. initViews resolves that gateway in DeviceManager, keeps its channel,
 * controller and uid, and registers for events. loadData starts with gateway initialisation unless
 * the gateway state is 1, in which case it starts with the sensor init step. startListening puts
 * the gateway into listening mode. An AddStepEvent tagged DoorDetectStep3 then sends the server
 * bind request, which first calls stopListening. Exits pass result code 10 back so the caller
 * closes as well.
 */
package com.briririo.smarthome.business.adddevice.adddoor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.accessory.doorsensor.DoorPositionActivity;
import com.briririo.smarthome.business.adddevice.AccessoryAddBaseActivity;
import com.briririo.smarthome.business.adddevice.AccessoryGatewayInitFragment;
import com.briririo.smarthome.business.adddevice.AccessoryScanFragment;
import com.briririo.smarthome.business.adddevice.CommonBindFragment;
import com.briririo.smarthome.business.adddevice.CommonInitFragment;
import com.briririo.smarthome.business.adddevice.CommonResultFragment;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.AddStepEvent;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

public class SetupDoorActivity extends AccessoryAddBaseActivity {

    // 成员变量
    private DeviceModel accessoryModel;
    CameraController deviceController;
    /**
     * deviceId and modelCode identify the sensor to bind and must be set before showStep(stepBind)
     * runs, since bindAccessory reads them at that moment.
     */
    String deviceId;
    String modelCode;
    /**
     * The tag is shared by bindAccessory and onDestroy, so a new bind cancels an older one and
     * leaving the screen cancels any pending one.
     */
    private final String bindRequestTag = "req_tag_bindaccess";
    private String gatewayDeviceId;
    /**
     * While this is true, back opens the exit confirmation; otherwise back exits at once unless
     * binding is set.
     */
    private boolean showExitPrompt = true;
    DeviceModel accessoryDevice;
    /**
     * Set when the bind request is sent. handleBackExit then shows a wait message instead of
     * exiting, but only when showExitPrompt is false.
     */
    private boolean binding = false;

    // UI 元素
    private Toolbar toolbar;
    private TextView titleView;
    private TextView leftTitleView;
    private LinearLayout container;

    // Fragment 页面
    private AccessoryGatewayInitFragment gatewayInitFragment;
    private CommonInitFragment initFragment;
    AccessoryScanFragment scanFragment;
    private CommonBindFragment bindFragment;
    CommonResultFragment resultFragment;

    // 配网步骤
    private final int stepGatewayInit = 0x00;
    /**
     * Step numbers 0 to 4 are accepted by showStep; any other value is ignored.
     */
    private final int stepInit = 0x01;
    private final int stepScan = 0x02;
    private final int stepBind = 0x03;
    private final int stepResult = 0x04;

    /**
     * listening gates stopListening, so the exit command is sent only while it is true. When
     * skipCleanup is true, the next onDestroy skips stopConnection, and the flag is then reset.
     */
    boolean listening = false;
    boolean skipCleanup = false;
    /**
     * Prefix of the server-side name: bindAccessory appends a dash and the first four characters
     * of the sensor id.
     */
    private final String deviceNamePrefix = "DOOR-WD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_peripher_activity);
    }

    @Override
    protected void onViewReady(View view) { }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        leftTitleView = (TextView) findView(R.id.tv_toolbar_title_left);
        container = (LinearLayout) findView(R.id.ll_peripher_container);

        toolbar.a("");
        titleView.setText(getString(R.string.addDoorSensorTitle));
        leftTitleView.setText(getString(R.string.addMasterCancelLabel));
        leftTitleView.setOnClickListener(new CancelClickListener(SetupDoorActivity.this, 200L));

        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().b(false);
        toolbar.b((Drawable) null);

        // device_model is required, since its device id is read at once. DeviceManager must also
        // know that gateway, since its channel and controller are read next.
        accessoryModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        cameraDevice = DeviceManager.getDevice(accessoryModel.getDeviceId());
        // status holds the gateway's channel and is the first argument of every sendCommand call
        // here.
        status = cameraDevice.getChannel();
        deviceController = cameraDevice.getController();
        gatewayDeviceId = cameraDevice.getUid();

        //注册通知处理
        DeviceManager.register(this);

        //页面 Fragment
        gatewayInitFragment = AccessoryGatewayInitFragment.newInstance("010401");
        // Every step fragment is created with the same model code, 010401, which
        // SelectTypeActivity routes to this screen.
        initFragment = CommonInitFragment.newInstance("010401");
        scanFragment = AccessoryScanFragment.newInstance("010401");
        bindFragment = CommonBindFragment.newInstance("010401");
        resultFragment = CommonResultFragment.newInstance("010401");
    }

    @Override
    protected void loadData() {

        // Any gateway state other than 1 shows the gateway init step and calls startAddProcess;
        // state 1 goes straight to the sensor init step.
        if (cameraDevice.getState() != 1) {
            //网关未在线
            showStep(stepGatewayInit);
            startAddProcess();

        } else {
            //就绪，进入配网
            showStep(stepInit);
        }
    }

    @Subscribe
    public void receiveEvent(IEvent event) {
        // Only AddStepEvent instances tagged DoorDetectStep3 are handled, and they move the flow
        // to the bind step. equals is called on getEventTag, so the tag must not be null.
        if (null != event && event instanceof AddStepEvent) {
            if(((AddStepEvent)event).getEventTag().equals("DoorDetectStep3")) {
                showStep(stepBind);
            }
        }
    }

    public void showOfflineView() {
        // Clears the outer container and fills it with the offline layout at full width and
        // height.
        View notConfigView = getLayoutInflater().inflate(R.layout.layout_devsetting_offline, null);
        notConfigView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.removeAllViews();
        container.addView(notConfigView);
    }

    public void startListening() {
        //网关侧开始监听
        byte[] payload = new byte[12];
        payload[0] = 0x01;
        ViseLog.e("发送监听命令字");

        // The same number is passed as both command arguments, and ListenCommandCallback receives
        // the reply.
        deviceController.sendCommand(status, 45057, 45057, payload, new ListenCommandCallback(this));
    }

    final void searchAccessory() {
        //下发搜索末稍指令
        ViseLog.e("正在搜索外设...");

        // The search uses command 45101 with an 8-byte payload; stopListening removes the callback
        // registered for that number.
        byte[] payload = new byte[8];
        deviceController.sendCommand(status,
                45101, 45101, payload,
                new SearchCommandCallback(this));
    }

    /**
     * Sets binding, calls stopListening, then posts the sensor id, its model code, the gateway
     * uid, a generated name and the family id. deviceId needs at least four characters for the
     * name: id ABCD1234 gives DOOR-WD-ABCD. BindResponseHandler and BindCallback receive the
     * result.
     */
    private void bindAccessory(String deviceId, String gatewayDeviceId, String modelCode) {
        //向服务器端发送绑定命令
        binding = true;

        stopListening();

        ViseLog.e("发送绑定请求");

        //调用服务器接口添加门磁
        ViseHttp.cancelTag(bindRequestTag);
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ViseHttp.POST("/api/userdevice/add")
            .tag(bindRequestTag)
            .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
            .addParam("deviceId", deviceId)
            .addParam("modelCode", modelCode)
            .addParam("gatewayDeviceId", gatewayDeviceId))
            .addParam("deviceName", deviceNamePrefix + "-" + deviceId.substring(0, 4)))
            .addParam("familyId", DeviceManager.getFamilyId()))
            .cacheMode(CacheMode.CACHE_AND_REMOTE))
            .request(new BindResultType(this).getType())
            .b(new BindResponseHandler(this))
            .subscribe(new ApiCallbackSubscriber<>(new BindCallback(this)));
    }

    final void stopListening() {
        // Does nothing unless listening is true, and clears it afterwards, so no second exit
        // command goes out until listening is set again.
        if(listening) {
            //网关侧取消配对
            byte[] payload = new byte[12];
            payload[0] = 0x02;
            ViseLog.e("发送退出监听命令字");
            deviceController.sendCommand(status, 45057, 45057, payload, null);
            // Also removes the callback registered for search command 45101.
            deviceController.removeCommandCallback(45101);
            ViseLog.e("退出监听模式");
            listening = false;
        }
    }

    final void showStep(int i) {
        switch (i) {
            case stepGatewayInit:
                //网关初始化
                replaceFragment(R.id.fl_setup_container, gatewayInitFragment);
                break;
            case stepInit:
                //外设扫描初始化
                replaceFragment(R.id.fl_setup_container, initFragment);
                break;
            case stepScan:
                //扫描搜索外设
                replaceFragment(R.id.fl_setup_container, scanFragment);
                break;
            // The bind request goes out before the bind fragment replaces the current one, using
            // the id fields as they are at that moment.
            case stepBind:
                //绑定外设
                bindAccessory(deviceId, gatewayDeviceId, modelCode);
                replaceFragment(R.id.fl_setup_container, bindFragment);
                break;
            case stepResult:
                //添加结果反馈
                replaceFragment(R.id.fl_setup_container, resultFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Registration is undone in onStop and redone here, so events arrive only between a restart
     * and the next stop; the first registration happens in initViews.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        DeviceManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DeviceManager.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopConnection runs unless skipCleanup was set, the flag is cleared either way, and any
        // pending bind request is cancelled by its tag.
        if (!skipCleanup) {
            stopConnection();
        }
        skipCleanup = false;

        //取消可能存在的网络请求
        ViseHttp.cancelTag(bindRequestTag);
    }

    @Override
    public void onBackPressed() {
        ViseLog.e("--------------------------------");
        handleBackExit();
    }

    /**
     * With showExitPrompt set, this shows a confirmation dialog that can only be closed with a
     * button. Otherwise it exits with result code 10, which also finishes SelectTypeActivity. If a
     * bind is in progress, a non-cancelable tip is shown instead of exiting.
     */
    final void handleBackExit() {
        if (showExitPrompt) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this,
                    getString(R.string.addMasterExitPromContent),
                    getString(R.string.addMasterExitPromYesLabel),
                    getString(R.string.addMasterExitPromNoLabel));
            confirmDialog.setOnDialogClickListener(new ExitConfirmListener(this, confirmDialog));
            confirmDialog.setCancelable(false);
            confirmDialog.show();

        } else {
            if (!binding) {
                setResult(10);
                finish();
            } else {
                MessageDialog messageDialog = new MessageDialog(
                        this,
                        this.context.getResources().getString(R.string.accesorybindingTips),
                        getResources().getString(R.string.commonOkBtnLabel)
                );
                messageDialog.setOnDialogClickListener(new BindingTipsListener(this, messageDialog));
                messageDialog.setCancelable(false);
                messageDialog.show();
            }
        }
    }

    /**
     * Once the gateway add succeeds, this stops the timeout and resets the add state before moving
     * to the sensor init step.
     */
    @Override
    public void onAddSuccess() {
        cancelTimeout();
        resetAddState();
        showStep(stepInit);
    }

    @Override
    public void onAddFailure() {

    }

    /**
     * On timeout, the container's contents are replaced by the offline view, and no step is shown
     * again from here.
     */
    @Override
    public void onAddTimeout() {
        cancelTimeout();
        resetAddState();
        showOfflineView();
    }

    public void openDoorPosition() {
        Intent intent = new Intent(this, DoorPositionActivity.class);
        intent.setAction("action.from.door.bind");
        intent.putExtra("accessory_device", accessoryDevice);
        // Request code 0x0a equals 10. The accessoryDevice field is passed as the sensor, so it
        // must be set before this call for the next screen to receive a device.
        startActivityForResult(intent, 0x0a);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //配置完成退出页面
        if (resultCode == 10) {
            // Result code 10 from any child screen is passed on unchanged, so the chain up to
            // SelectTypeActivity closes; other results leave this screen open.
            setResult(10);
            finish();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isFullscreen() {
        return true;
    }
}
