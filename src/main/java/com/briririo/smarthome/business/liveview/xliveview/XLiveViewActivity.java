/*
 * Shows a camera live view with pan buttons, an auto-rotate toggle, a four-choice resolution
 * picker and landscape fullscreen pan buttons, turning each action into a PTZ or resolution
 * command on an XLiveViewController. It registers with the event bus in onCreate and unregisters
 * in onDestroy; while registered, it renames the title on a DevNameEvent and, on a PushEvent for
 * this camera, stops the stream and shows a dialog that back presses cannot close. isTurning links
 * the click handlers, stopTurning, initOrientationListener and showLoading, and longPressFlag
 * pairs each long press with the stop command sent on release. A CountdownTimer hides the
 * fullscreen buttons 3 s after the last landscape release.
 */
package com.briririo.smarthome.business.liveview.xliveview;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.LiveViewEventListener;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.liveview.AbsLiveView;
import com.briririo.smarthome.business.push.PushEvent;
import com.briririo.smarthome.framework.event.DevNameEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.utils.handler.HandlerUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

import java.util.TimeZone;

public class XLiveViewActivity extends AbsLiveView implements View.OnLongClickListener, View.OnTouchListener, XLiveViewCallback {

    private TextView turnLeftIcon;
    private TextView turnRightIcon;

    /**
     * Auto-rotate state: set by initOrientationListener and resumeStream, cleared by stopTurning
     * and registerScreenReceiver, and read by the click handlers and showLoading.
     */
    private boolean isTurning = false;
    private ImageButton turnScreenButton;
    LinearLayout turnScreenLayout;
    private TextView turnScreenText;

    TextView currentResolution;
    TextView autoResolution;
    TextView hdResolution;
    TextView sdResolution;
    TextView tsResolution;
    LinearLayout resolutionList;
    /**
     * Delayed task that hides the rotate tip; held so a later start can remove it before
     * scheduling a new one.
     */
    private RotateHideTask rotateHideTask;
    ImageView fullscreenLeft;
    ImageView fullscreenRight;
    /**
     * Lazily created in disableListenButton; null before the first landscape release, so other
     * users check it before cancelling.
     */
    private CountdownTimer hideTimer;
    /**
     * Raised by onLongClick and lowered by the following ACTION_UP in onTouch, which sends the
     * stop code in that case.
     */
    private boolean longPressFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xliview);
        // Registration here is paired with the unregister in onDestroy; the @Subscribe methods
        // receive events only in between.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        turnLeftIcon = (TextView) findView(R.id.tv_turnLeft_icon);
        turnRightIcon = (TextView) findView(R.id.tv_turnRight_icon);
        turnScreenButton = (ImageButton) findView(R.id.turn_screen);
        turnScreenLayout = (LinearLayout) findView(R.id.ll_liveview_turn_screen);
        turnScreenText = (TextView) findView(R.id.tv_liveview_turn_screen);
        currentResolution = (TextView) findView(R.id.tv_current_resolution);
        resolutionList = (LinearLayout) findView(R.id.ll_resolution_list);
        autoResolution = (TextView) findView(R.id.tv_auto);
        hdResolution = (TextView) findView(R.id.tv_hdto);
        sdResolution = (TextView) findView(R.id.tv_sd);
        tsResolution = (TextView) findView(R.id.tv_ts);
        resolutionList = (LinearLayout) findView(R.id.ll_resolution_list);
        fullscreenLeft = (ImageView) findView(R.id.iv_btn_liveview_fullscreen_left);
        fullscreenRight = (ImageView) findView(R.id.iv_btn_liveview_fullscreen_right);
    }

    @Override
    protected void initData() {
        // This activity becomes the controller's event listener; every later cast of
        // liveStreamController to XLiveViewController relies on this assignment.
        liveStreamController = new XLiveViewController(this,
                camera.getCameraInfo(), contentLayout, screenShortSide, screenLongSide, isGuest);
        ((XLiveViewController) liveStreamController).setEventListener((LiveViewEventListener) this);
        super.initData();
        contentLayout.setOnClickListener(new ContentClickListener(this));
        // Pan views get both a touch listener, for pressed images and the stop on release, and a
        // long-click listener, for continuous movement.
        turnLeftIcon.setOnTouchListener(this);
        turnRightIcon.setOnTouchListener(this);
        turnLeftIcon.setOnLongClickListener(this);
        turnRightIcon.setOnLongClickListener(this);
        fullscreenLeft.setOnTouchListener(this);
        fullscreenRight.setOnTouchListener(this);
        fullscreenLeft.setOnLongClickListener(this);
        fullscreenRight.setOnLongClickListener(this);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        bindClick(turnLeftIcon);
        bindClick(turnRightIcon);
        bindClick(turnScreenLayout);
        bindClick(currentResolution);
        bindClick(autoResolution);
        bindClick(hdResolution);
        // Unlike the other choices, SD is bound here and handled in onClick with code 1.
        bindClick(sdResolution);
        bindClick(tsResolution);
        bindClick(fullscreenLeft);
        bindClick(fullscreenRight);
    }

    @Override
    protected void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            // 开始旋转
            case R.id.iv_btn_liveview_fullscreen_left:
            // If auto-rotate is running, tapping a left view stops it; otherwise one PTZ command
            // with codes 1 and 8 goes out. The right views use codes 2 and 8 the same way.
            case R.id.tv_turnLeft_icon: {
                if (isTurning) {
                    stopTurning(false);
                } else {
                    ((XLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 1, (byte) 8, false);
                    break;
                }
                break;
            }
            case R.id.iv_btn_liveview_fullscreen_right:
            case R.id.tv_turnRight_icon: {
                if (isTurning) {
                    stopTurning(false);
                } else {
                    ((XLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 2, (byte) 8, false);
                }
                break;
            }

            // 自动旋转屏幕
            case R.id.ll_liveview_turn_screen: {
                // Starting sends code 3 and then initOrientationListener sets isTurning; stopping
                // goes through stopTurning, which sends code 4.
                if (!isTurning) {
                    // 发起旋转指令
                    ((XLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 3, (byte) 0, false);
                    initOrientationListener();
                } else {
                    stopTurning(false);
                }
                break;
            }
            // Resolution codes sent to the controller: auto 3, HD 0, SD 1, TS 2.
            case R.id.tv_auto:
                ((XLiveViewController) liveStreamController).setResolution(camera, ((byte) 3));
                break;
            case R.id.tv_current_resolution:
                // 0 equals View.VISIBLE, while showPlaybackEmpty passes View.GONE.
                updateTitleStyle(0);
                break;
            case R.id.tv_hdto:
                ((XLiveViewController) liveStreamController).setResolution(camera, ((byte) 0));
                break;
            case R.id.tv_sd:
                ((XLiveViewController) liveStreamController).setResolution(camera, ((byte) 1));
                break;
            case R.id.tv_ts:
                ((XLiveViewController) liveStreamController).setResolution(camera, ((byte) 2));
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onLongClick(View view) {
        longPressFlag = true;
        // Code 9 stays for the right pan view, the left views set 8 and any other view 0; the
        // fullscreen views also cancel the hide countdown. Rotation is stopped before the
        // continuous command, always sent with value 8.
        byte action = 9;
        if(view.getId() == R.id.tv_turnLeft_icon) {
            action = 8;
        } else if(view.getId() == R.id.tv_turnRight_icon) {
        } else if(view.getId() == R.id.iv_btn_liveview_fullscreen_left) {
            action = 8;
            showFullscreenButtons();
        } else if(view.getId() == R.id.iv_btn_liveview_fullscreen_right) {
            showFullscreenButtons();
        } else {
            action = 0;
        }
        if (isTurning) {
            stopTurning(false);
        }

        ((XLiveViewController) liveStreamController).sendPtzCommand(camera, action, (byte) 8, false);
        // The long click is left unconsumed; onTouch consuming the release keeps the tap path from
        // running.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // On press, the pan views show their highlighted image, and in landscape the fullscreen
        // buttons are kept on screen.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if(view.getId()==R.id.tv_turnLeft_icon) {
                view.setBackgroundResource(R.mipmap.ic_button_left_h);
            } else if(view.getId()==R.id.tv_turnRight_icon) {
                view.setBackgroundResource(R.mipmap.ic_button_right_h);
            }
            if(isLandscape()) {
                showFullscreenButtons();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            if(view.getId()==R.id.tv_turnLeft_icon) {
                view.setBackgroundResource(R.mipmap.ic_button_left);
            } else if(view.getId()==R.id.tv_turnRight_icon) {
                view.setBackgroundResource(R.mipmap.ic_button_right);
            }
            // A release after a long press sends stop codes 0 and 8 and consumes the event, so the
            // view's own touch handling is skipped; otherwise the release restarts the hide
            // countdown.
            if(longPressFlag) {
                //鼠标点击结束后停止旋转
                ((XLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 0x0, (byte) 0x8, false);
                longPressFlag = false;
                return true;
            }
            disableListenButton();
        }
        return false;
    }

    /**
     * Clears isTurning before showLoading so the unselected rotate icon is drawn; code 4 is sent
     * to the camera only when isOritentation is false.
     */
    public void stopTurning(boolean isOritentation) {
        isTurning = false;

        if (captureContainer.isClickable()) {
            hideAnimView();
        }
        showLoading();

        if (!isOritentation) {
            ((XLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 0x4, (byte) 0x0, false);
        }
    }

    /**
     * Same as stopTurning(true): only the local state and views are reset, and nothing is sent to
     * the camera.
     */
    public void registerScreenReceiver() {
        isTurning = false;

        if (captureContainer.isClickable()) {
            hideAnimView();
        }
        showLoading();
    }

    public void initOrientationListener() {
        // In landscape, the rotate state is set and its icon selected without a tip or hide task;
        // a call while already turning does nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isTurning) {
                isTurning = true;
                switchBottomTab(R.id.turn_screen);
            }
            return;
        }
        // Already turning in portrait: returning here keeps a second tip from being shown.
        if (isTurning) {
            return;
        }

        // 去除截图顶部的提示层
        if (snapshotHideTask != null) {
            HandlerUtil.removeRunnable(snapshotHideTask);
            snapshotHideTask = null;

            captureContainer.setClickable(true);
            hideAnimView();
        }

        // The recording layout is reused for the tip: its time field is hidden and its text
        // replaced.
        View alarmView = LayoutInflater.from(this).inflate(R.layout.bsm_layout_recording, animView, false);
        final TextView alarmTimeTv = (TextView) alarmView.findViewById(R.id.tv_record_time);
        TextView alarmTipsTv = (TextView) alarmView.findViewById(R.id.tv_record_tips);
        alarmTimeTv.setVisibility(View.GONE);
        alarmTipsTv.setText(R.string.liveViewVideoAutoRotateTips);

        // Dialog显示位置
        final int margin = screenLongSide / 6;
        runOnUiThread(new ShowRotateTipsRunnable(this, alarmView, margin));

        resumeStream();
    }


    private void resumeStream() {
        isTurning = true;
        switchBottomTab(R.id.turn_screen);
        // An older hide task is removed so it cannot hide this new tip early.
        if (rotateHideTask != null) {
            HandlerUtil.removeRunnable(rotateHideTask);
        }
        rotateHideTask = new RotateHideTask();
        // The rotate tip is hidden 3000 ms after the latest start.
        HandlerUtil.runOnUiThreadDelay(rotateHideTask,3000);
    }


    class RotateHideTask implements Runnable{

        @Override
        public void run() {
            // this refers to the RotateHideTask, not the activity.
            runOnUiThread(new RotateTipsHideRunnable(this));
        }

    }

    @Override
    public void onTimeLineChanged(long millis, boolean showTips, TimeZone zone) {
        // Timeline tips hide the resolution label and list before the base class updates the
        // timeline.
        if(showTips) {
            currentResolution.setVisibility(View.GONE);
            resolutionList.setVisibility(View.GONE);
        }
        super.onTimeLineChanged(millis, showTips, zone);
    }

    @Override
    public void showPlaybackEmpty() {
        super.showPlaybackEmpty();
        updateTitleStyle(View.GONE);
    }

    public void updateTitleStyle(int visibility) {
        // Posting through runOnUiThread lets this be called from any thread.
        runOnUiThread(new TitleStyleRunnable(this,visibility));
    }

    public void setStreamType(byte orientation) {
        // The stored orientation changes immediately; the view change happens later on the UI
        // thread.
        this.orientation = orientation;
        runOnUiThread(new StreamTypeRunnable(this,orientation));
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // Chooses the rotate icon from isTurning and re-enables the rotate button with blue text,
        // reversing the playback greying.
        if (!isTurning) {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate);
        } else {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate_select);
        }
        turnScreenLayout.setClickable(true);
        turnScreenLayout.setEnabled(true);
        turnScreenText.setTextColor(getResources().getColor(R.color.color_63bbf8));
    }

    @Override
    protected void switchBottomTab(int status) {
        // The rotate status returns before super after selecting its icon; the playback status
        // greys out and disables the rotate button, then still passes through to super.
        if (status == R.id.turn_screen) {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate_select);
            return;
        } else if(status == playbackStatus) {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate_select_offline);
            turnScreenLayout.setClickable(false);
            turnScreenText.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
        super.switchBottomTab(status);
    }

    @Override
    public void disableTalk() {
        // Disables both pan buttons and shows their disabled images.
        super.disableTalk();
        turnLeftIcon.setEnabled(false);
        turnRightIcon.setEnabled(false);
        turnLeftIcon.setBackgroundResource(R.mipmap.ic_button_left_disable);
        turnRightIcon.setBackgroundResource(R.mipmap.ic_button_right_disable);

    }

    @Override
    public void enableTalk() {
        super.enableTalk();
        // Re-enables both pan buttons regardless of playback.
        turnLeftIcon.setEnabled(true);
        turnRightIcon.setEnabled(true);
        turnLeftIcon.setBackgroundResource(R.drawable.selector_turn_left);
        turnRightIcon.setBackgroundResource(R.drawable.selector_turn_right);
    }

    @Subscribe
    public void changeDevName(IEvent iEvent) {
        // Only a DevNameEvent changes the title; every other event is ignored here.
        if(iEvent != null && iEvent instanceof DevNameEvent) {
            DevNameEvent event = (DevNameEvent) iEvent;
            titleText.setText(event.getNickname());
        }
    }

    @Subscribe
    public void eventResponse(IEvent iEvent) {
        if (iEvent == null) {
            return;
        }
        if (iEvent instanceof PushEvent) {
            // Only a push event whose device id equals this screen's device id is handled.
            String deviceId = deviceModel.getDeviceId();
            final PushEvent event = (PushEvent) iEvent;
            if (deviceId.equals(event.getDeviceId())) {
                stopStream();

                // The view is marked paused after the stream stops, and the push message is shown
                // with a single OK button whose listener gets this activity.
                isPaused = true;
                MessageDialog messageDialog = new MessageDialog(context, event.getMessage(), getString(R.string.commonOkBtnLabel));
                messageDialog.setConfirmListener(new UnbindDialogListener(this));
                // Back presses and outside taps cannot close the dialog, so only its confirm
                // action ends it.
                messageDialog.setCancelable(false);
                messageDialog.show();
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this destroyed activity.
        BusManager.getBus().unregister(this);
    }

    @Override
    protected void applyOrientation() {
        super.applyOrientation();
        // In landscape, the fullscreen buttons are shown and their countdown started; in portrait,
        // they are hidden and any countdown cancelled so it cannot fire later.
        if(isLandscape()) {
            disableListenButton();
        } else {
            fullscreenLeft.setVisibility(View.GONE);
            fullscreenRight.setVisibility(View.GONE);
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any view sees the touch: a press keeps the fullscreen buttons visible, a
        // release restarts their countdown, and super always receives the event.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(isLandscape()) {
                    showFullscreenButtons();
                }
                break;
            case MotionEvent.ACTION_UP:
                disableListenButton();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void disableListenButton() {
        // Does nothing outside landscape. Cancel then start means the latest release wins:
        // releases at 0 s and 2 s hide the buttons at 5 s.
        if(isLandscape()) {
            if(hideTimer == null) {
                hideTimer = new CountdownTimer();
            }
            fullscreenLeft.setVisibility(View.VISIBLE);
            fullscreenRight.setVisibility(View.VISIBLE);
            hideTimer.cancel();
            hideTimer.start(3000, new HideButtonsTask(this));
        }
    }

    private void showFullscreenButtons() {
        // No landscape check here; callers make that check where it matters.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        fullscreenLeft.setVisibility(View.VISIBLE);
        fullscreenRight.setVisibility(View.VISIBLE);
    }

}
