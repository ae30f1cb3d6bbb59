/*
 * Shows and drives the settings screen for a smart button accessory that talks through a gateway
 * camera: it binds the accessory, lists its scenes, renames it and removes it. onCreate reads the
 * device model and an optional action from the arguments and registers with DeviceManager.
 * initData then finds the gateway by the accessory's gateway id, and either binds at once when the
 * gateway state is 1 or connects and starts a ten-second timeout. onStateChanged waits for that
 * gateway to reach state 1, unregisters and hands off to the UI thread. Each onResume reloads the
 * click scenes over HTTP, and onPause disconnects, unregisters and cancels both request tags.
 */
package com.briririo.smarthome.business.accessory.smartbutton;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.listener.CameraListener;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.accessory.doorsensor.DoorNickNameActivity;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.DoorNickNameEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.log.ViseLog;
import com.vise.utils.handler.HandlerUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.GetRequest;
import com.vise.xsnow.http.request.PostRequest;

public class SmartButtonFrag extends BaseFragment implements CameraListener {

    CustomListItem batteryItem;

    CustomListItem singleClickItem;

    CustomListItem doubleClickItem;

    private LinearLayout settingsLayout;
    private LinearLayout offlineLayout;
    private TextView deviceNameText;
    private TextView offlineTipsText;
    private RelativeLayout deviceNameLayout;
    private ImageView offlineIcon;
    private Button removeButton;
    private CustomListItem gatewayItem;

    DeviceModel deviceModel;
    private CameraDevice cameraConnection;
    CameraController connection;

    /**
     * Gateway group copied from the gateway in initData and sent with the bind command; it stays 0
     * until initData runs.
     */
    int group = 0;

    /**
     * At most one countdown is live, because startTimeoutTimer cancels the previous timer before
     * it replaces this field.
     */
    private CountdownTimer timeoutTimer;
    private MessageDialog loadingDialog;
    /**
     * Optional argument. When it is empty, onPause disconnects the gateway; when it is set, the
     * connection is left open.
     */
    private String action;
    /**
     * Stays null until something assigns it, and while it is null the single and double click rows
     * do nothing on tap.
     */
    SmartButtonSceneData sceneData;

    /**
     * Request code that onActivityResult checks to recognise a result from the rename screen.
     */
    private int RENAME_REQUEST = 1;
    /**
     * Latest name received through a DoorNickNameEvent. It is empty until such an event arrives,
     * and it is applied to the model only when the rename screen returns RESULT_OK.
     */
    String nickname = "";


    public static SmartButtonFrag newInstance() {
        return new SmartButtonFrag();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartbutton;
    }

    @Override
    protected void initListener() {
        registerClick(singleClickItem);
        registerClick(doubleClickItem);
        registerClick(deviceNameLayout);
        registerClick(offlineIcon);
        registerClick(removeButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        setEventBusEnabled(true);    // receive eventbus message
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceModel = (DeviceModel) getArguments().getSerializable("accessory_device");
            action = getArguments().getString("extra_action");
        }
        // From here until unregisterListener, onStateChanged receives gateway state reports.
        // unregisterListener runs on the first state 1 for this gateway, or in onPause.
        DeviceManager.addListener(this);
    }

    @Override
    protected void initView(View view) {
        settingsLayout = findView(R.id.ll_settings);
        offlineLayout = findView(R.id.ll_offline);
        deviceNameText = findView(R.id.tv_device_name);
        deviceNameLayout = findView(R.id.rl_device_name);

        batteryItem = findView(R.id.ci_battery);
        gatewayItem = findView(R.id.ci_gateway);
        singleClickItem = findView(R.id.ci_single_click);
        doubleClickItem = findView(R.id.ci_double_click);

        offlineIcon = findView(R.id.iv_devsetting_offline);
        offlineTipsText = findView(R.id.iv_devsetting_offline_tips);

        removeButton = findView(R.id.btn_door_remove);
    }

    @Override
    protected void initData() {
        offlineTipsText.setText("");

        // The accessory has no link of its own. Commands go through the gateway found by the
        // accessory's gateway id, and that gateway's group and controller are kept for bindDevice.
        cameraConnection = DeviceManager.getDevice(deviceModel.getGatewayDeviceId());
        group = cameraConnection.getGroup();
        connection = cameraConnection.getController();

        deviceNameText.setText(deviceModel.getDeviceName());

        gatewayItem.setValue(cameraConnection.getDeviceModel().getDeviceName());

        // State 1 counts as connected, so the bind is sent straight away. Otherwise the code
        // connects first and waits for onStateChanged to report state 1.
        if (cameraConnection.getState() == 1) {
            bindDevice();
        } else {
            connectGateway();
        }
    }

    /**
     * Arms a countdown of 10 * 1000 = 10 000 ms. The earlier timer is cancelled first so that it
     * cannot fire after the new one starts.
     */
    private void startTimeoutTimer() {
        cancelTimeoutTimer();
        timeoutTimer = new CountdownTimer();
        timeoutTimer.start(10 * 1000, new TimeoutCallback(this));
    }

    /**
     * Dismisses the loading dialog if it is showing and swaps the settings panel for the offline
     * panel, but only when the u_() check passes.
     */
    final void showOffline() {
        if (u_()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            setSettingsVisible(false);
        }
    }

    /**
     * Does nothing when no timer was ever started. The cancelled timer stays referenced until
     * startTimeoutTimer replaces it.
     */
    final void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    protected void onWidgetClick(View view) {
        Intent intent;

        switch (view.getId()) {

            // Both scene rows open the same scene screen. The "intent_smart_button" extra tells
            // that screen whether the scene belongs to a single press or a double press.
            case R.id.ci_single_click:
                if (sceneData != null) {
                    intent = new Intent(getContext(), SceneInfomationActivity.class);
                    intent.putExtra("scene_detail", sceneData.getClickScene());
                    intent.putExtra("intent_smart_button", "intent_smart_button_click");

                    startActivity(intent);
                }
                break;
            case R.id.ci_double_click:
                if (sceneData != null) {
                    intent = new Intent(getContext(), SceneInfomationActivity.class);
                    intent.putExtra("scene_detail", sceneData.getDbclickScene());
                    intent.putExtra("intent_smart_button", "intent_smart_button_double_click");

                    startActivity(intent);
                }
                break;
            case R.id.rl_device_name:
                intent = new Intent(getContext(), DoorNickNameActivity.class);
                intent.putExtra("device_model", deviceModel);
                // Started for a result so that onActivityResult can apply the nickname that
                // arrives by event in the meantime.
                startActivityForResult(intent, RENAME_REQUEST);
                break;
            case R.id.btn_door_remove:
                removeDevice();
                break;

            default:
        }
    }

    /**
     * After each call exactly one of the two panels is visible: settings when true, offline when
     * false.
     */
    private void setSettingsVisible(boolean isVisible) {
        if (isVisible) {
            offlineLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.VISIBLE);
        } else {
            settingsLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * stores the nickname chosen on the rename screen
     *
     * @param event Event
     */
    @Subscribe
    public void changeMainView(IEvent event) {
        if (event == null) {
            return;
        }
        // Events of any other type are ignored.
        if (event instanceof DoorNickNameEvent) {
            nickname = ((DoorNickNameEvent) event).getNickname();
        }
    }

    /**
     * rename screen callback
     *
     * @param requestCode Request code
     * @param resultCode  resultCode
     * @param data        data Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for the rename request leaves the shown name unchanged.
        if (resultCode != Activity.RESULT_OK || requestCode != RENAME_REQUEST) {
            return;
        }
        if (deviceModel != null) {
            // Uses the nickname stored by changeMainView. If no event arrived, the field still
            // holds its initial empty string, and that is what gets set and shown.
            deviceModel.setDeviceName(nickname);
            deviceNameText.setText(nickname);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so scene changes made on the scene screen appear when the user
        // comes back.
        loadSceneList();
    }

    final void bindDevice() {
        AppLog.log("");
        // The payload is the device id followed directly by the model code, with no separator,
        // encoded with the platform default charset.
        byte[] bytes = (deviceModel.getDeviceId() + deviceModel.getModelCode()).getBytes();
        ViseLog.e(bytes);
        // Sent through the gateway's controller in its group, and BindCallback receives the reply.
        connection.sendCommand(group, 45109, 45109, bytes, new BindCallback(this));
    }

    /**
     * The loading dialog and the timer start before connect is called, so the timer is already
     * running when the first state change arrives.
     */
    private void connectGateway() {
        showLoading();
        startTimeoutTimer();
        cameraConnection.connect();
    }

    /**
     * Any pending request with the same tag is cancelled first, so only the newest scene list
     * request reaches SceneListCallback. The token comes from the memory cache, and the device is
     * identified by its pid.
     */
    private void loadSceneList() {
        {
            //Get SmartButton scene list
            ViseHttp.cancelTag("tag_get_smartbutton_scene");
            ((GetRequest) ViseHttp.GET("/api/family/getSmartButtonActionList").tag("tag_get_smartbutton_scene")
                    .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                    .addParam("deviceId", deviceModel.getPid()))
                    .request(new SceneListCallback(this));
        }

    }

    final void showLowBatteryDialog() {
        MessageDialog warningDialog = new MessageDialog(context,
                getString(R.string.smartButtonLowBatteryPopTips), getString(R.string.smartButtonLowBatteryPopClose));
        // Not cancelable, so the back key and outside taps do not close it; closing goes through
        // its listener.
        warningDialog.setCancelable(false);
        warningDialog.setListener(new LowBatteryDialogCallback(this, warningDialog));
        warningDialog.show();
    }

    /**
     * Posts an unbind for the accessory's pid after cancelling any earlier unbind that is still in
     * flight. ONLY_REMOTE means no cached response is used.
     */
    public void removeDevice() {
        showLoading();

        ViseHttp.cancelTag("tag_delete_smartbutton");
        ((PostRequest) ViseHttp.POST("/api/userdevice/unbind").tag("tag_delete_smartbutton")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("pid", deviceModel.getPid())
                .cacheMode(CacheMode.ONLY_REMOTE))
                .request(new RemoveCallback(this));
    }

    @Override
    public void onStateChanged(CameraDevice camera, int state) {
        // Reports for every device arrive here, and those from other gateways are dropped by
        // comparing uids.
        if (!cameraConnection.getUid().equals(camera.getUid())) {
            return;
        }
        if (state == 1) {
            // Unregisters before posting, so later state reports no longer reach this fragment and
            // the UI-thread hand-off runs once per registration.
            unregisterListener();
            HandlerUtil.runOnUiThread(new DeviceStateRunnable(this, camera));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A screen opened with an action keeps its gateway connection across pause.
        if (TextUtils.isEmpty(action) && cameraConnection != null) {
            cameraConnection.disconnect();
        }
        unregisterListener();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Cancelling both tags keeps scene and unbind callbacks from landing on a paused fragment.
        ViseHttp.cancelTag("tag_get_smartbutton_scene");
        ViseHttp.cancelTag("tag_delete_smartbutton");
    }

    private void unregisterListener() {
        ViseLog.e("");
        DeviceManager.removeListener(this);
    }
}
