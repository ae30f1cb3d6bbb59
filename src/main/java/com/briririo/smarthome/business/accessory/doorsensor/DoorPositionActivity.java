/*
 * Shows a live view from the door sensor's gateway camera so the user can pan it left or right,
 * then name the view and save it as a position on the server, or delete the saved one. initData
 * relies on the views and screen sizes set in initViews. It finds the camera through DeviceManager
 * by the accessory's gateway id and hands it to a LiveViewController that draws into
 * surfaceContainer, then requests the saved position list, whose answer reaches applyPosition
 * through PositionListCallback. Camera status events drive the connecting overlay, a 15-second
 * connect timer and up to five reconnect tries. The stoppedInBackground flag is shared by the
 * Home-key receiver, onPause, onResume, the naming screen and prepareExit, so the stream stops on
 * leaving and restarts on return.
 */
package com.briririo.smarthome.business.accessory.doorsensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.listener.CameraListener;
import com.briririo.cameramodule.manager.IOTCManager;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.accessory.callback.LiveViewCallback;
import com.briririo.smarthome.business.devicesetting.DeviceVersionUtil;
import com.briririo.smarthome.business.liveview.CustomScrollView;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.PostRequest;

/**
 * DoorPositionActivity
 * 门磁位置设置界面
 */
public class DoorPositionActivity extends BaseActivity implements View.OnLongClickListener,
        View.OnTouchListener, CameraListener, LiveViewCallback {


    private TextView positionTips;
    CustomListItem positionNameItem;
    LinearLayout refreshLayout;
    TextView liveOfflineView;
    private TextView turnLeftIcon;
    private TextView turnLeftLabel;
    private TextView talkTips;
    private TextView turnRightIcon;
    private TextView turnRightLabel;
    private TextView toolbarTitle;
    ImageView toolbarSubIcon;
    private LinearLayout noLiveViewContainer;
    private FrameLayout surfaceContainer;
    private FrameLayout liveViewContent;
    private CustomScrollView liveViewScroll;
    View connectingBg;
    AnimationDrawable connectingAnimation;
    private TextView connectingVideoTips;
    private Toolbar toolbar;
    private ImageButton talkIcon;

    /**
     * Camera from DeviceManager for the accessory's gateway; every PTZ command, reconnect and
     * live-view call goes through it.
     */
    CameraDevice cameraConnection;//连接信息

    /**
     * initData sets it to an empty Position, and applyPosition replaces it with the server's
     * answer, which may be null; deletePosition returns early while it is null.
     */
    private Position position;
    /**
     * Launch action; the value "action.from.door.bind" switches initViews into the binding flow.
     */
    private String action;//跳转来源界面
    private int screenLongSide;
    private int screenShortSide;
    private float refreshRate;
    /**
     * Only one timer is kept: startConnectTimer cancels the previous one before replacing it, and
     * cancelConnectTimer nulls it after cancelling.
     */
    private CountdownTimer connectTimer;//连接定时器
    /**
     * statusOn and statusOff are the two values updateLiveViewVisibility acts on; any other status
     * changes nothing.
     */
    private final int statusOn = 1;
    private final int statusOff = 0;
    /**
     * When true, onPause stops the stream and onResume restarts it and clears the flag; screen
     * on/off events are ignored while it is set.
     */
    private boolean stoppedInBackground;//在后台
    /**
     * Set by status 5 (connecting) and cleared by status 1, which restarts the stream only while
     * this is true.
     */
    private boolean reconnecting;//正在连接
    /**
     * Counts status-4 retries; reset by a successful reconnect and by the manual refresh button.
     */
    int reconnectCount = 0;//重连次数
    private SystemEventReceiver receiver;
    /**
     * Passed to savePosition so SavePositionCallback knows the screen was opened from the binding
     * flow.
     */
    private boolean isFromBind = false;
    /**
     * Set by onLongClick so that onTouch knows to send the stop command on release.
     */
    private boolean longPressing = false;   //指示长按按钮
    /**
     * SharedPreferences-style store "sp_position"; initData reads the name under the device id,
     * and applyPosition writes it under the positionId.
     */
    SpCache positionCache;  //位置缓存
    private LiveViewController liveViewController;  //直播显示控制器

    DeviceModel device; //门磁设备实体

    /**
     * 监听Home键
     */
    class SystemEventReceiver extends BroadcastReceiver {

        final String reasonKey = "reason";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        /**
         * The Home key or recent-apps dismissal stops the stream once and leaves the restart to
         * onResume. Screen off and on stop and restart it only while it was not already stopped
         * that way. ACTION_USER_PRESENT is registered but matches none of the branches.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    if (reason.equals(homeKeyValue) || reason.equals(recentAppsValue)) {
                        // The stream is not stopped while the connecting overlay is visible or
                        // when it was already stopped, so the flag is set at most once per trip to
                        // background.
                        if (!stoppedInBackground && connectingBg.getVisibility() != View.VISIBLE) {
                            ViseLog.e("LiveView 切换到后台 isSwitchBackground [" + stoppedInBackground + "]");
                            stopLiveView();
                            stoppedInBackground = true;
                        }
                    }
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                ViseLog.e("ACTION_SCREEN_ON");
                if (stoppedInBackground) {
                    return;
                }
                resumeLiveView();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ViseLog.e("ACTION_SCREEN_OFF");
                if (stoppedInBackground) {
                    return;
                }
                stopLiveView();
            }
        }
    }

    /**
     * Keeps the screen awake while viewing and registers the system-event receiver, which
     * onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_door_position);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        receiver = new SystemEventReceiver();
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            // Command 1 or 2 with speed 8 is a single step left or right; holding the button uses
            // onLongClick and onTouch instead.
            case R.id.tv_turnLeft_icon://向左
                liveViewController.sendPtzCommand(cameraConnection, (byte) 1, (byte) 8);
                break;
            case R.id.tv_talk_icon://保存
            case R.id.tv_talk_tips:
                savePosition(device, isFromBind, positionNameItem.getContent());//保存操作
                break;
            case R.id.tv_turnRight_icon://向右
                liveViewController.sendPtzCommand(cameraConnection, (byte) 2, (byte) 8);
                break;
            case R.id.ci_position_name:
                // Setting the flag makes onPause stop the stream while the naming screen is open
                // and onResume restart it; request code 1 is matched in onActivityResult.
                stoppedInBackground = true;
                ViseLog.e(position);
                Intent intent = new Intent(DoorPositionActivity.this, DoorPositionNameActivity.class);
                intent.putExtra("position_name", positionNameItem.getContent());
                startActivityForResult(intent, 1);
                break;
            // Manual retry: it shows the overlay and restarts the 15 s timer. If the connection
            // state is 1 it only restarts the stream; otherwise it reconnects after a one-second
            // delay.
            case R.id.ll_click_refresh:
                showConnecting();
                reconnectCount = 0;
                if (1 == cameraConnection.getConnectionState()) {
                    liveViewController.startLiveView();
                } else {//重连
                    new CountdownTimer().start(1000, () -> {
                        cameraConnection.connect();
                    });
                }
                break;
            case R.id.iv_toolbar_sub_icon:
                ConfirmDialog dialog = new ConfirmDialog(DoorPositionActivity.this,
                        getString(R.string.doorSensorPositionRemoveTips),
                        getString(R.string.doorSensorPositionRemoveNo),
                        getString(R.string.doorSensorPositionRemoveYes));
                // Deletion runs only after the user confirms; the dialog cannot be cancelled by
                // tapping outside it.
                dialog.setOnButtonClickListener(() -> {
                    dialog.dismiss();
                    deletePosition();//删除位置信息
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 1 is used; an empty name keeps the current one. The
        // new name is only shown here and reaches the server when the user presses save.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String name = data.getStringExtra("position_name");
            if (!StringUtil.isEmpty(name)) {
                positionNameItem.setContent(name);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is resumed on every return, but the stream restarts only if it was
        // stopped for background; the feature set is re-applied when DeviceVersionUtil accepts the
        // camera's model code and version.
        liveViewController.resume();
        if (stoppedInBackground) {
            resumeLiveView();
            stoppedInBackground = false;
            ViseLog.e("=======onResume=======");
        }
        if (DeviceVersionUtil.isSupported(cameraConnection.getDeviceInfo().getModelCode(),
                cameraConnection.getDeviceInfo().getDeviceVersion())) {
            liveViewController.applySupportedFeatures();
        }
    }

    /**
     * 设置全部按钮激活状态
     * @param enabled   true激活    false禁用
     */
    private void setControlsEnabled(boolean enabled) {
        // Changes only the enabled flags and label colours; the button backgrounds are switched by
        // enableControls and disableControls. initViews calls it with false, so controls start
        // disabled.
        turnLeftIcon.setEnabled(enabled);
        talkIcon.setEnabled(enabled);
        turnRightIcon.setEnabled(enabled);

        if (enabled) {
            turnLeftLabel.setTextColor(getResources().getColor(R.color.textBlackBlue));
            talkTips.setTextColor(getResources().getColor(R.color.textBlackBlue));
            turnRightLabel.setTextColor(getResources().getColor(R.color.textBlackBlue));
        } else {
            turnLeftLabel.setTextColor(getResources().getColor(R.color.hintTextColor));
            talkTips.setTextColor(getResources().getColor(R.color.hintTextColor));
            turnRightLabel.setTextColor(getResources().getColor(R.color.hintTextColor));
        }
    }

    public void hideLoadingDialog() {
        hideProgress();
    }

    public void showLoadingDialog() {
        showProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The stream is stopped only for flagged exits (naming screen, Home key, back); the
        // controller is paused in every case.
        if (stoppedInBackground) {
            stopLiveView();
            ViseLog.e("=====stopAVStream is called=====");
        }
        liveViewController.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Receiver unregistration errors are swallowed. Cancelling the three request tags stops
        // their callbacks from reaching this destroyed activity.
        if (liveViewController != null) {
            liveViewController.release();
        }
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception ignore) {
            }
        }
        DeviceManager.removeCameraListener(this);
        ViseHttp.cancelTag("req_tag_save_position");
        ViseHttp.cancelTag("req_tag_get_position_list");
        ViseHttp.cancelTag("req_tag_delete_position");
    }

    @Override
    public void onConnectSuccess() {
        // Runs on the UI thread because camera callbacks can arrive on other threads; it cancels
        // the timeout before hiding the overlay.
        runOnUiThread(() -> {
            cancelConnectTimer();
            if (connectingBg.getVisibility() == View.VISIBLE) {
                connectingBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onConnectFailed() {
        runOnUiThread(new ConnectFailedTask(this));
    }

    @Override
    public void showConnecting() {
        // Each call restarts the 15 s timeout, so every reconnect attempt gets a full window
        // before ConnectTimeoutTask fires.
        runOnUiThread(() -> {
            if (connectingBg.getVisibility() != View.VISIBLE) {
                connectingBg.setVisibility(View.VISIBLE);
            }
            startConnectTimer();
        });
    }

    /**
     * 禁用所有按钮
     */
    public void disableControls() {
        //保存按钮
        talkIcon.setBackgroundResource(R.mipmap.ic_save_disable);
        talkIcon.setEnabled(false);
        //左控制按钮
        turnLeftIcon.setEnabled(false);
        //右控制按钮
        turnRightIcon.setEnabled(false);

        //左旋转按钮
        turnLeftIcon.setBackgroundResource(R.mipmap.ic_button_left_disable);
        //右旋转按钮
        turnRightIcon.setBackgroundResource(R.mipmap.ic_button_right_disable);
    }

    /**
     * 激活所有按钮
     */
    public void enableControls() {
        // Restores the pressable selectors that disableControls swapped for the greyed images.
        talkIcon.setBackgroundResource(R.mipmap.ic_save_h);
        talkIcon.setEnabled(true);
        turnLeftIcon.setEnabled(true);
        turnRightIcon.setEnabled(true);

        //左旋转按钮
        turnLeftIcon.setBackgroundResource(R.drawable.selector_turn_left);
        //右旋转按钮
        turnRightIcon.setBackgroundResource(R.drawable.selector_turn_right);
    }

    /**
     * 更新直播显示
     */
    @Override
    public void updateLiveViewVisibility(int status) {
        // statusOn (1) hides the live view. It stops the stream, pauses the controller and sets
        // stoppedInBackground, so the next onResume restarts it. statusOff (0) shows the scroll
        // view again.
        if (status == statusOn) {
            ViseLog.e("stopAVStream is called");
            stopLiveView();
            liveViewController.pause();
            stoppedInBackground = true;
            noLiveViewContainer.setVisibility(View.VISIBLE);
            liveViewScroll.setVisibility(View.GONE);
        } else if (status == statusOff) {
            noLiveViewContainer.setVisibility(View.GONE);
            liveViewScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化布局中组件
     */
    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        toolbarSubIcon = (ImageView) findView(R.id.iv_toolbar_sub_icon);
        positionTips = (TextView) findView(R.id.tv_position_tips);
        positionNameItem = (CustomListItem) findView(R.id.ci_position_name);
        refreshLayout = (LinearLayout) findView(R.id.ll_click_refresh);
        liveOfflineView = (TextView) findView(R.id.tv_live_offline);
        surfaceContainer = (FrameLayout) findView(R.id.ll_surfaceview_container);
        liveViewContent = (FrameLayout) findView(R.id.ll_liveview_content);
        turnLeftIcon = (TextView) findView(R.id.tv_turnLeft_icon);
        turnLeftLabel = (TextView) findView(R.id.tv_turnLeft_label);
        talkIcon = (ImageButton) findView(R.id.tv_talk_icon);
        talkTips = (TextView) findView(R.id.tv_talk_tips);
        turnRightIcon = (TextView) findView(R.id.tv_turnRight_icon);
        turnRightLabel = (TextView) findView(R.id.tv_turnRight_label);
        connectingVideoTips = (TextView) findView(R.id.tv_connecting_video);
        connectingBg = findView(R.id.ll_connecting_bg);
        // The connecting icon's background must be an AnimationDrawable, or this cast throws.
        connectingAnimation = (AnimationDrawable) findView(R.id.iv_connecting_icon).getBackground();
        toolbar.a("");
        toolbarTitle.setText(getString(R.string.addDoorPositionTitle));
        noLiveViewContainer = (LinearLayout) findView(R.id.ll_no_live_view_container);
        liveViewScroll = (CustomScrollView) findView(R.id.sv_liveview);
        a(toolbar);
        g().c(true);
        action = getIntent().getAction();
        // Binding flow: it shows a skip label handled by SkipClickListener and the explanation
        // tips, and marks isFromBind. Otherwise it shows a back button and the delete icon image,
        // whose visibility applyPosition sets.
        if(!StringUtil.isEmpty(action) && "action.from.door.bind".equals(action)) {
            g().b(false);
            TextView toolbarSubTitle = (TextView) findView(R.id.tv_toolbar_title_left);
            toolbarSubTitle.setText(getString(R.string.addDoorPositionSkipLabel));
            positionTips.setText(getString(R.string.addDoorPositionExplainTips));
            isFromBind = true;
            toolbar.b((Drawable) null);
            toolbarSubTitle.setOnClickListener(new SkipClickListener(this, 200L));
        } else {
            g().a(true);
            positionTips.setText(getString(R.string.doorSensorPositionTips));
            toolbar.f(R.mipmap.ic_back);
            toolbar.a(new BackClickListener(this, 200L));
            toolbarSubIcon.setImageResource(R.mipmap.icon_delete_white);
        }

        talkIcon.setBackground(getResources().getDrawable(R.drawable.selector_video_save));
        talkTips.setText(getString(R.string.doorSensorPositionTurnSaveLabel));

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        refreshRate = display.getRefreshRate();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        // Sides are taken regardless of rotation. For a 1080×2340 screen, short = 1080 and long =
        // 2340, so the live area is 1080 wide and 2340*14/48 = 682 high (integer division).
        if (point.x > point.y) {
            screenShortSide = point.y; // 屏幕短边
            screenLongSide = point.x; // 屏幕长边
        } else {
            screenShortSide = point.x; // 屏幕短边
            screenLongSide = point.y; // 屏幕长边
        }
        LinearLayout.LayoutParams liveviewParams = new LinearLayout.LayoutParams(screenShortSide, screenLongSide * 14 / 48);
        liveViewContent.setLayoutParams(liveviewParams);

        setControlsEnabled(false);
    }

    final void prepareExit() {
        // Flagging first makes the following onPause stop the stream; the camera session is then
        // closed before the activity finishes.
        stoppedInBackground = true;
        if( cameraConnection != null) {
            cameraConnection.getSession().close();
        }
    }

    /*
    *初始化监听事件
    */
    @Override
    protected void initListeners() {
        addClickListener(toolbarSubIcon);
        addClickListener(positionNameItem);
        addClickListener(talkTips);
        addClickListener(refreshLayout);
        addButtonClickListener(turnRightIcon);
        addButtonClickListener(turnLeftIcon);
        addClickListener(talkIcon);

        // Long click starts continuous panning and touch release stops it; the touch listener also
        // swaps the pressed and normal images.
        turnRightIcon.setOnLongClickListener(this);
        turnLeftIcon.setOnLongClickListener(this);
        turnLeftIcon.setOnTouchListener(this);
        turnRightIcon.setOnTouchListener(this);
    }

    @Override
    protected void initData() {
        // The listener is added before the stream starts so early status changes are seen;
        // onDestroy removes it.
        DeviceManager.addCameraListener(this);
        device = (DeviceModel) getIntent().getSerializableExtra("accessory_device");
        cameraConnection = DeviceManager.getCamera(device.getGatewayDeviceId());
        liveViewController = new LiveViewController(this,cameraConnection,surfaceContainer,screenShortSide,screenLongSide);
        liveViewController.setCallback(this);
        liveViewController.startLiveView();

        position = new Position();
        positionCache = new SpCache(this, "sp_position");
        // The cached name fills the field until the position list answer replaces it through
        // applyPosition.
        positionNameItem.setContent(positionCache.get(device.getDeviceId(), ""));
        requestPositionList();

        //监听摄像机信息
        liveViewController.listenCamera(cameraConnection, 1);
    }

    @Override
    public void onConnectionStatusChanged(CameraDevice ic, int status) { //监听连接状态
        ViseLog.e("onConnectionStatusChanged ： " + status);
        // Events from other cameras are ignored by comparing uids; a null uid on this camera drops
        // every event.
        if(cameraConnection.getUid() == null || !cameraConnection.getUid().equals(ic.getUid())) {
            return;
        }
        // Status 1 (connected) acts only after a status 5 set reconnecting. Status 4 retries on
        // the IOTCManager executor, closing the session before connect off the UI thread. Counts 0
        // to 4 give five retries, and the sixth failure calls onConnectFailed.
        if (status == 1) {
            if (!reconnecting) {
                return;
            }
            if (DeviceVersionUtil.isSupported(cameraConnection.getDeviceInfo().getModelCode(),
                    cameraConnection.getDeviceInfo().getDeviceVersion())) {
                liveViewController.applySupportedFeatures();
            }
            reconnectCount = 0;
            reconnecting = false;
            liveViewController.startLiveView();
            ViseLog.e("Device " + cameraConnection.getDeviceInfo().getDeviceName() + " (" + cameraConnection.getUid() + ") Connected");
        } else if (status == 4) {
            if (reconnectCount < 5) {
                showConnecting();
                IOTCManager.executors.execute(() -> {
                    cameraConnection.getSession().close();
                    cameraConnection.connect();
                });
                reconnectCount++;
                ViseLog.e("Device " + cameraConnection.getDeviceInfo().getDeviceName() + " (" + cameraConnection.getUid() + ") Connect failed try reconnect : " + reconnectCount + " 次");
            } else {
                onConnectFailed();
                ViseLog.e("Device " + cameraConnection.getDeviceInfo().getDeviceName() + " (" + cameraConnection.getUid() + ") Connect Failed");
            }
        } else if (status == 5) {
            reconnecting = true;
            showConnecting();
            ViseLog.e("Device " + cameraConnection.getDeviceInfo().getDeviceName() + " (" + cameraConnection.getUid() + ") Connecting");
        }
    }

    @Override
    public void onBackPressed() {
        prepareExit();
        super.onBackPressed();
    }

    final synchronized void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        longPressing = true;    //点击触发长按状态
        // Left maps to 8 and right to 9, both continuous-pan commands at speed 8; any other view
        // sends 0.
        byte btns = (byte) (view.getId() == R.id.tv_turnLeft_icon ? 8 : view.getId()
                == R.id.tv_turnRight_icon ? 9 : 0);
        liveViewController.sendPtzCommand(cameraConnection, btns, (byte) 8);
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.tv_turnLeft_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_left_h);
            } else if (v.getId() == R.id.tv_turnRight_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_right_h);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.tv_turnLeft_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_left);
            } else if (v.getId() == R.id.tv_turnRight_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_right);
            }
            // Returning true consumes ACTION_UP, so the view does not also perform its click after
            // a long press; command 0 stops the pan.
            if (longPressing) { //如果原处于长按状态，抬起按钮后，发送停止指令
                liveViewController.sendPtzCommand(cameraConnection, (byte) 0, (byte) 8);
                longPressing = false; //取消按键按下状态
                return true;
            }
        }
        return false;
    }

    final void startConnectTimer() {
        if (null != connectTimer) {
            connectTimer.cancel();
        }
        connectTimer = new CountdownTimer();
        // After 15000 ms ConnectTimeoutTask runs unless onConnectSuccess cancels the timer first.
        connectTimer.start(15000, new ConnectTimeoutTask(this));
    }

    private void requestPositionList() {
        // Cancelling the same tag first keeps only one list request in flight; the token comes
        // from MemoryCache as a query parameter.
        ViseHttp.cancelTag("req_tag_get_position_list");
        PostRequest request = ViseHttp.POST("/api/userdeviceposition/list")
                .tag("req_tag_get_position_list")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("devicePid", device.getPid());
        request.request(new PositionListCallback(this));
    }

    private void applyPosition(Position data) {
        position = data;
        // Null data only clears position. A non-null one shows its name, caches it under its
        // positionId and makes the delete icon visible.
        if (position != null) {
            positionNameItem.setContent(position.getName());
            positionCache.put(position.getPositionId(), position.getName());
            toolbarSubIcon.setVisibility(View.VISIBLE);
        }
    }

    // resume stream (called after background mode)
    private void resumeLiveView() {
        liveViewController.startLiveView();
    }

    private void stopLiveView() {
        // Guards calls made while liveViewController is still null.
        if (liveViewController != null) {
            liveViewController.stopStream();
        }
    }

    private void savePosition(DeviceModel d, boolean fromNewDeviceFlow, String name) {
        showLoadingDialog();
        // name must not be null because of trim(); a blank or all-space name such as "  " is
        // replaced by the device's name.
        if (TextUtils.isEmpty(name.trim())) {
            name = d.getDeviceName();
        }

        ViseLog.i("Clicking Save Button");

        ViseHttp.cancelTag("req_tag_save_position");
        // The token goes as a parameter and pid and name as form fields; the callback receives the
        // final name and the flow flag to act on the result.
        PostRequest request = ViseHttp.POST("/api/userdeviceposition/save")
                .tag("req_tag_save_position")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addForm("devicePid", d.getPid())
                .addForm("name", name);
        request.request(new SavePositionCallback(this, d, name, fromNewDeviceFlow));
    }

    final void deletePosition() {
        // Nothing is sent until a saved position exists; the request identifies it by its pid.
        if (position == null) {
            return;
        }
        showProgress();
        ViseHttp.cancelTag("req_tag_delete_position");
        PostRequest request = ViseHttp.POST("/api/userdeviceposition/delete")
                .tag("req_tag_delete_position")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addForm("pid", position.getPid());
        request.request(new DeletePositionCallback(this));
    }

    private void showMessageDialog(String message) {
        // One-button message dialog that dismisses itself when its button is pressed.
        MessageDialog messageDialog = new MessageDialog(context, message, context.getString(R.string.deviceSettingPromOkBtnLabel));
        messageDialog.setOnButtonClickListener(() -> messageDialog.dismiss());
        messageDialog.show();
    }
}
