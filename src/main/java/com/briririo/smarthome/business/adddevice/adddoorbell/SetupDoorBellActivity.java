/*
 * Runs the doorbell pairing flow against a host device by swapping step fragments into one
 * container. initView looks up the host through DeviceManager using the intent's device model,
 * caches its status and CameraController, and builds five step fragments. initData then starts at
 * the gateway step or the init step, depending on the host's connect status. Listen, search and
 * exit-listen commands go to the host through the controller. An AddStepEvent tagged
 * "DoorBellStep3" starts the server bind request and shows the bind screen, and back presses go
 * through dialogs before the activity finishes with result 10.
 */
package com.briririo.smarthome.business.adddevice.adddoorbell;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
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
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

/**
 * 设置门铃，与主机配对.
 */
public class SetupDoorBellActivity extends AccessoryAddBaseActivity {

    private Toolbar toolbar;
    private TextView titleText;
    private TextView leftTitleText;
    private LinearLayout containerLayout;
    private DeviceModel deviceModel;

    private AccessoryGatewayInitFragment gatewayInitFragment;
    private CommonInitFragment commonInitFragment;
    AccessoryScanFragment scanFragment;
    private CommonBindFragment bindFragment;
    CommonResultFragment resultFragment;
    CameraController cameraController;

    /**
     * Id of the host device, copied in initView and sent as gatewayDeviceId in the bind request.
     */
    private String gatewayId;
    /**
     * deviceId and modelCode are read only when the bind step starts, so they must be set by then;
     * deviceId also needs at least four characters for the generated device name.
     */
    String deviceId;
    String modelCode;
    /**
     * Every bind POST uses this tag, so a new request and onDestroy can cancel any earlier one
     * through ViseHttp.cancelTag.
     */
    private final String bindTag = "req_tag_bindaccess";
    /**
     * Step ids understood by showStep; any other value leaves the current fragment in place.
     */
    private final int STEP_GATEWAY = 0;
    private final int STEP_INIT = 1;
    private final int STEP_SCAN = 2;
    private final int STEP_BIND = 3;
    private final int STEP_RESULT = 4;
    private final String deviceType = "DOORBELL";
    /**
     * stopListening sends the exit-listen command only while this is true, and then clears it.
     */
    boolean listening = false;      // 是否处于监听模式
    /**
     * While true, onDestroy skips stopConnection; onDestroy resets it to false either way.
     */
    boolean skipCleanup = false;
    /**
     * handleBack checks this first; while it is true, back opens the exit confirmation dialog.
     */
    private boolean exitConfirmNeeded = true;
    /**
     * Set when a bind request is sent; if exit confirmation is off, handleBack then shows a notice
     * instead of finishing.
     */
    private boolean bindRequesting = false;
    /**
     * Passed by openDoorPosition to DoorPositionActivity as the accessory_device extra.
     */
    DeviceModel accessoryDevice;      // 配件设备，与主机关联

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_peripher_activity);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        leftTitleText = (TextView) findView(R.id.tv_toolbar_title_left);
        containerLayout = (LinearLayout) findView(R.id.ll_peripher_container);

        toolbar.a("");
        titleText.setText(getString(R.string.addDoorSensorTitle));
        leftTitleText.setText(getString(R.string.addMasterCancelLabel));
        ClickDelayListener leftTitleListener = new ClickDelayListener( this, 200L );
        leftTitleText.setOnClickListener( leftTitleListener );

        a(toolbar);
        g().c(true);
        g().b(false);
        toolbar.b((Drawable) null);

        Intent intent = getIntent();
        // The extra must hold a DeviceModel; if it is missing, the getDeviceId call below throws
        // NullPointerException.
        deviceModel = (DeviceModel) intent.getSerializableExtra( "device_model" );

        // 获取主机
        cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());
        status = cameraDevice.getStatus();
        cameraController = cameraDevice.getCameraController();
        // Registers for connection callbacks; onStop removes this registration and onRestart adds
        // it again, so it is held only while the activity is started.
        DeviceManager.addListener(this);
        gatewayId = cameraDevice.getDeviceId();

        // All step fragments are built once, with the same code string, and showStep reuses these
        // instances on every switch.
        gatewayInitFragment  = AccessoryGatewayInitFragment.newInstance("010402");
        commonInitFragment = CommonInitFragment.newInstance("010402");
        scanFragment = AccessoryScanFragment.newInstance("010402");
        bindFragment = CommonBindFragment.newInstance("010402");
        resultFragment = CommonResultFragment.newInstance("010402");
    }

    @Override
    protected void initData() {
        // Any connect status other than 1 shows the gateway step and starts the add process; the
        // connect callbacks then move on to the init step or show the offline view.
        int connectStatus = cameraDevice.getConnectStatus();
        if (connectStatus != 1) {
            showStep(STEP_GATEWAY);
            startAddProcess();
        } else {
            showStep(STEP_INIT);
        }
    }

    @Override
    public void onConnectSuccess() {
        // Both connect callbacks clear the timeout and the loading indicator first, then choose
        // the next screen.
        cancelTimeout();
        dismissLoading();
        showStep(STEP_INIT);
    }

    @Override
    public void onConnectFailed() {
        cancelTimeout();
        dismissLoading();
        showOfflineView();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    protected void onWidgetClick(View view) {

    }

    @Subscribe
    public void receiveEvent(IEvent event) {
        // Only AddStepEvent instances with the "DoorBellStep3" tag act here; other events and
        // other tags are ignored.
        if (event != null && event instanceof AddStepEvent) {
            AddStepEvent stepEvent = (AddStepEvent)event;
            if (stepEvent.getEventTag().equals("DoorBellStep3")) {
                showStep(STEP_BIND);
            }
        }
    }

     /**
      * Replaces the contents of fl_setup_container with the fragment for the given step. The bind
      * step sends the server bind request first, and that request stops listening before the bind
      * screen appears.
      */
     final void showStep(int step) {
         switch (step) {
             case STEP_GATEWAY:
                 replaceFragment(R.id.fl_setup_container, gatewayInitFragment);
                 break;
             case STEP_INIT:
                 replaceFragment(R.id.fl_setup_container, commonInitFragment);
                 break;
             case STEP_SCAN:
                 replaceFragment(R.id.fl_setup_container, scanFragment);
                 break;
             case STEP_BIND:
                 bindAccessory(deviceId, gatewayId, modelCode);
                 replaceFragment(R.id.fl_setup_container, bindFragment);
                 break;
             case STEP_RESULT:
                 replaceFragment(R.id.fl_setup_container, resultFragment);
                 break;
         }

     }

    public void showOfflineView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflating with a null root drops the layout's root params, so MATCH_PARENT params are
        // set by hand before the view is added.
        View view = layoutInflater.inflate( R.layout.layout_devsetting_offline, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams( params );
        // Clears the container first, so the offline layout becomes its only child.
        containerLayout.removeAllViews();
        containerLayout.addView( view );
    }

    final void sendSearchCommand() {
        ViseLog.e("正在搜索外设...");
        // Search sends an 8-byte payload left at zeros, passes the same command value twice, and
        // hands results to SearchResultCallback.
        byte[] datas = new byte[8];
        cameraController.sendCommand(status, 0xB02D, 0xB02D, datas, new SearchResultCallback(this));
    }

    public void sendListenCommand() {
        // Listen and exit-listen share command 0xB001 with a 12-byte payload; here the first byte
        // is 1, while stopListening sends 2.
        byte[] datas = new byte[12];
        datas[0] = 1;
        ViseLog.e("发送监听命令字");
        cameraController.sendCommand(status, 0xB001, 0xB001, datas, new ListenResultCallback(this));
    }

    /**
     * Stops listening, marks a bind as pending, then posts the bind form with the cached token,
     * the device, model and gateway ids, the family id and a generated name.
     */
    private void bindAccessory(String deviceId, String gatewayId, String modelCode) {
        stopListening();
        bindRequesting = true;
        ViseLog.e("发送绑定请求");
        String token = (String)MemoryCache.getInstance().get( "mcache_token" );
        // Cancelling the tag first drops any earlier bind still in flight, so only the latest
        // request's callbacks run.
        ViseHttp.cancelTag( bindTag );
        ViseHttp.POST( "/api/userdevice/add" )
                .tag( bindTag )
                .addParam("token", token)
                .addParam( "deviceId", deviceId )
                .addParam( "modelCode", modelCode )
                .addParam( "gatewayDeviceId", gatewayId )
                .addParam( "deviceName", "DOORBELL-" + deviceId.substring( 0, 4 ) )
                .addParam( "familyId", DeviceManager.getFamilyId() )
                .cacheMode( CacheMode.CACHE_AND_REMOTE )
                .request( new BindResultType(this).getType() )
                .b(new BindErrorHandler( this ))
                .subscribe( new ApiCallbackSubscriber<>( new BindSuccessCallback( this) ) );
    }

    /**
     * Sends exit-listen with no callback, cancels the pending 0xB02D search command and clears
     * listening, so a second call does nothing.
     */
    final void stopListening() {
        if (listening) {
            byte[] datas = new byte[12];
            datas[0] = 2;
            ViseLog.e("发送退出监听命令字");
            cameraController.sendCommand(status, 0xB001, 0xB001, datas, null);
            cameraController.cancelCommand(0xB02D);
            ViseLog.e("退出监听模式");
            listening = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DeviceManager.removeListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DeviceManager.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopConnection runs unless skipCleanup was set; the bind tag is cancelled in both cases.
        if (!skipCleanup) {
            stopConnection();
        }
        skipCleanup = false;
        // 取消绑定请求
        ViseHttp.cancelTag( bindTag );
    }

    @Override
    public void onBackPressed() {
        // Back presses go through handleBack instead of finishing directly.
        handleBack();
    }

    /**
     * Picks in order: the exit confirmation dialog, then the binding-in-progress notice, otherwise
     * result 10 and finish. Both dialogs are non-cancelable, so only their buttons close them.
     */
    final void handleBack() {
        if (exitConfirmNeeded) {
            ConfirmDialog dialog = new ConfirmDialog( SetupDoorBellActivity.this,
                    getString(R.string.addMasterExitPromContent),
                    getString(R.string.addMasterExitPromYesLabel),
                    getString(R.string.addMasterExitPromNoLabel) );
            dialog.setDialogListener(new ExitDialogListener( this, dialog ));
            dialog.setCancelable( false );
            dialog.show();
        } else if (bindRequesting) {
            MessageDialog dialog = new MessageDialog( SetupDoorBellActivity.this,
                    context.getResources().getString( R.string.accesorybindingTips ),
                    getResources().getString( R.string.commonOkBtnLabel ) );
            dialog.setDialogListener( new NoticeDialogListener( this, dialog ) );
            dialog.setCancelable( false );
            dialog.show();
        } else{
            setResult( 10 );
            finish();
        }
    }

    /**
     * Opens DoorPositionActivity with the door-bind action and the accessory device, using request
     * code 10.
     */
    public void openDoorPosition() {
        Intent intent = new Intent( this, DoorPositionActivity.class );
        intent.setAction( "action.from.door.bind" );
        intent.putExtra( "accessory_device",accessoryDevice );
        startActivityForResult( intent,10 );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked: a returned result of 10 from any request is passed on
        // with setResult(10), and this activity finishes, so the close moves back through the
        // flow.
        if (resultCode == 10) {
            setResult( 10 );
            finish();
        }
    }
}
