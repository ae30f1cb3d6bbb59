/*
 * Drives a camera live-view screen with pan buttons, an auto-rotate toggle, a resolution picker
 * and a pair of fullscreen pan buttons for landscape, and forwards each action to an
 * SLiveViewController as a PTZ or resolution command. The controller is built in initData, and
 * every handler casts liveStreamController back to it. The isTurning flag is shared by the click,
 * long-click and stop paths: it decides whether a pan tap stops rotation and which rotate icon
 * showLoading draws. A long press sends a continuous pan command and the matching release in
 * onTouch sends the stop command, linked by longPressFlag, while in landscape a CountdownTimer
 * hides the fullscreen buttons three seconds after the last touch ends.
 */
package com.briririo.smarthome.business.liveview.sliveview;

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
import com.briririo.smarthome.business.liveview.AbsLiveView;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.log.ViseLog;
import com.vise.utils.handler.HandlerUtil;

import java.util.TimeZone;

public class SLiveViewActivity extends AbsLiveView implements View.OnLongClickListener, View.OnTouchListener, SLiveViewCallback {

    private TextView turnLeftIcon;
    private TextView turnRightIcon;

    /**
     * True while auto-rotate is on; set in initOrientationListener and resumeStream, cleared in
     * stopTurning and registerScreenReceiver.
     */
    private boolean isTurning = false;
    private ImageButton turnScreenButton;
    LinearLayout turnScreenLayout;
    private TextView turnScreenText;

    TextView currentResolution;
    TextView autoResolution;
    TextView hdResolution;
    private TextView sdResolution;
    TextView tsResolution;
    LinearLayout resolutionList;
    /**
     * Pending delayed task that hides the auto-rotate tip; it is kept so a new start can remove
     * the previous one before scheduling its own.
     */
    private SLiveViewActivity.RotateHideTask rotateHideTask;
    ImageView fullscreenLeft;
    ImageView fullscreenRight;
    /**
     * Created on the first landscape release in disableListenButton and null until then, which is
     * why showFullscreenButtons and applyOrientation check it before cancelling.
     */
    private CountdownTimer hideTimer;
    /**
     * Set by onLongClick and cleared by the next ACTION_UP in onTouch, which then sends the stop
     * code instead of restarting the hide countdown.
     */
    private boolean longPressFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xliview);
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
        // The controller gets this activity as its event listener; every later cast of
        // liveStreamController to SLiveViewController depends on this assignment.
        liveStreamController = new SLiveViewController(this,
                camera.getCameraInfo(), contentLayout, screenShortSide, screenLongSide, isGuest);
        ((SLiveViewController) liveStreamController).setEventListener((LiveViewEventListener) this);
        super.initData();
        contentLayout.setOnClickListener(new ContentClickListener(this));
        // Pan views get both listeners: onLongClick starts continuous movement, and onTouch swaps
        // the pressed image and ends that movement on release.
        turnLeftIcon.setOnTouchListener(this);
        turnRightIcon.setOnTouchListener(this);
        turnLeftIcon.setOnLongClickListener(this);
        turnRightIcon.setOnLongClickListener(this);
        fullscreenLeft.setOnTouchListener(this);
        fullscreenRight.setOnTouchListener(this);
        fullscreenLeft.setOnLongClickListener(this);
        fullscreenRight.setOnLongClickListener(this);
        // The SD option is hidden and also left out of bindListeners, so onClick has no case for
        // it.
        sdResolution.setVisibility(View.GONE);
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
            // While auto-rotate runs, a tap on either left view only stops it; otherwise one PTZ
            // command with codes 1 and 8 is sent. The right views below do the same with codes 2
            // and 8.
            case R.id.tv_turnLeft_icon: {
                if (isTurning) {
                    stopTurning(false);
                } else {
                    ((SLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 1, (byte) 8, false);
                    break;
                }
                break;
            }
            case R.id.iv_btn_liveview_fullscreen_right:
            case R.id.tv_turnRight_icon: {
                if (isTurning) {
                    stopTurning(false);
                } else {
                    ((SLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 2, (byte) 8, false);
                }
                break;
            }

            // 自动旋转屏幕
            case R.id.ll_liveview_turn_screen: {
                // Toggles auto-rotate: starting sends code 3 and lets initOrientationListener set
                // isTurning, while stopping goes through stopTurning, which sends code 4.
                if (!isTurning) {
                    // 发起旋转指令
                    ((SLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 3, (byte) 0, false);
                    initOrientationListener();
                } else {
                    stopTurning(false);
                }
                break;
            }
            // Resolution codes passed to the controller: auto 3, HD 0, TS 2.
            case R.id.tv_auto:
                ((SLiveViewController) liveStreamController).setResolution(camera, ((byte) 3));
                break;
            case R.id.tv_current_resolution:
                // 0 is View.VISIBLE; showPlaybackEmpty passes View.GONE to the same runnable.
                updateTitleStyle(0);
                break;
            case R.id.tv_hdto:
                ((SLiveViewController) liveStreamController).setResolution(camera, ((byte) 0));
                break;
            case R.id.tv_ts:
                ((SLiveViewController) liveStreamController).setResolution(camera, ((byte) 2));
                break;
        }
    }

    /**
     * Ends auto-rotate locally and, unless isOritentation is true, on the camera too. isTurning
     * must be cleared before showLoading so that it draws the unselected rotate icon; the tip
     * overlay is hidden only while the capture container is clickable.
     */
    public void stopTurning(boolean isOritentation) {
        isTurning = false;

        if (captureContainer.isClickable()) {
            hideAnimView();
        }
        showLoading();

        if (!isOritentation) {
            ((SLiveViewController) liveStreamController).sendPtzCommand(camera, (byte) 4, (byte) 0, false);
        }
    }

    /**
     * Performs the same local reset as stopTurning(true): flag cleared, overlay hidden, icon
     * redrawn, and no command sent to the camera.
     */
    public void registerScreenReceiver() {
        isTurning = false;

        if (captureContainer.isClickable()) {
            hideAnimView();
        }
        showLoading();
    }

    public void initOrientationListener() {
        // In landscape, rotation is marked active and the icon selected, but no tip is shown and
        // no hide task is scheduled; a repeated call changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isTurning) {
                isTurning = true;
                switchBottomTab(R.id.turn_screen);
            }
            return;
        }
        // A second start in portrait returns here, so tips never stack.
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

        // The recording layout is reused for the tip, with its time field hidden and its text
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
        // Removing the earlier task keeps an old timer from hiding a newer tip early.
        if (rotateHideTask != null) {
            HandlerUtil.removeRunnable(rotateHideTask);
        }
        rotateHideTask = new RotateHideTask();
        // The tip stays up for 3000 ms before RotateHideTask runs.
        HandlerUtil.runOnUiThreadDelay(rotateHideTask,3000);
    }


    class RotateHideTask implements Runnable{

        @Override
        public void run() {
            // Here this is the RotateHideTask instance, not the activity.
            runOnUiThread(new RotateTipsHideRunnable(this));
        }

    }

    @Override
    public void onTimeLineChanged(long millis, boolean showTips, TimeZone zone) {
        // When the timeline shows tips, the resolution label and list are hidden before the base
        // class handles the change.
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
        // Posted with runOnUiThread, so callers on any thread may use it.
        runOnUiThread(new TitleStyleRunnable(this,visibility));
    }

    public void setStreamType(byte orientation) {
        // The field is set at once, while the view update is posted to the UI thread.
        this.orientation = orientation;
        runOnUiThread(new StreamTypeRunnable(this,orientation));
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onLongClick(View view) {
        // Action code defaults to 9, which the right pan view keeps; the left views use 8 and any
        // other view 0. The fullscreen views also cancel the hide countdown. Auto-rotate is
        // stopped before the continuous command, which is always sent with value 8.
        longPressFlag = true;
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

        ((SLiveViewController) liveStreamController).sendPtzCommand(camera, action, (byte) 8, false);
        // Returning false leaves the long click unconsumed; the release that follows is consumed
        // by onTouch.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // On press, the pan views show their pressed image, and in landscape the fullscreen
        // buttons stay up.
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
            // After a long press, the release sends stop codes 0 and 8 and returns true, consuming
            // the event so the view's own touch handling does not run; a plain release instead
            // restarts the hide countdown.
            if(longPressFlag) {
                //鼠标点击结束后停止旋转
                ((SLiveViewController) liveStreamController).sendPtzCommand(camera,(byte) 0, (byte) 8, false);//up stop
                longPressFlag = false;
                return true;
            }
            disableListenButton();
        }
        return false;
    }

    @Override
    protected void switchBottomTab(int status) {
        // Selecting the rotate icon returns before super, so the base class never sees this
        // status. The playback status greys out and disables the rotate button and then still
        // reaches super.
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
    protected void showLoading() {
        super.showLoading();
        // The icon follows isTurning, and the rotate button is re-enabled with blue text, undoing
        // the playback greying from switchBottomTab.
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
    public void disableTalk() {
        super.disableTalk();
        // Pan buttons are disabled with their disabled images; if a talk session is active, the
        // controller is also told to stop it.
        turnLeftIcon.setEnabled(false);
        turnRightIcon.setEnabled(false);
        turnLeftIcon.setBackgroundResource(R.mipmap.ic_button_left_disable);
        turnRightIcon.setBackgroundResource(R.mipmap.ic_button_right_disable);

        if (isTalking) {
            ((SLiveViewController)liveStreamController).setTalking(false);
            ViseLog.e("disableTalkTurnUi is invoke");
        }
    }

    @Override
    public void enableTalk() {
        super.enableTalk();
        // Pan buttons are re-enabled only outside playback.
        if(!isPlayback) {
            turnLeftIcon.setEnabled(true);
            turnRightIcon.setEnabled(true);
            turnLeftIcon.setBackgroundResource(R.drawable.selector_turn_left);
            turnRightIcon.setBackgroundResource(R.drawable.selector_turn_right);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SLiveViewController) liveStreamController).release();
    }

    @Override
    protected void applyOrientation() {
        super.applyOrientation();
        // Landscape shows the fullscreen buttons and starts their countdown; portrait hides them
        // and cancels any countdown so it cannot fire later.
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
        // Sees every touch in the activity before any view does: a press keeps the fullscreen
        // buttons up, a release restarts their 3 s countdown, and the event is always passed on to
        // super.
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
        // Acts only in landscape. Cancelling before start makes each release restart the
        // countdown: releases at 0 s and 2 s hide the buttons at 5 s.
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
        // Has no landscape check of its own; callers make that check where needed.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        fullscreenLeft.setVisibility(View.VISIBLE);
        fullscreenRight.setVisibility(View.VISIBLE);
    }

}
