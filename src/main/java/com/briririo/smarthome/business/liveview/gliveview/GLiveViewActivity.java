/*
 * Live-view screen with camera turning controls, an auto-rotate mode and a stream-quality picker,
 * built on AbsLiveView. Taps, long presses and touches on the left and right icons, and on their
 * fullscreen twins, become GLiveViewPresenter.sendControl calls. A long press sends a continuous
 * turn code, and the matching release sends code 0 to stop it. The autoRotating flag is shared by
 * onClick, initOrientationListener, resumeStream, exitAutoRotate and showLoading, and it decides
 * both which command a tap sends and which icon the turn-screen button shows. In landscape, the
 * fullscreen buttons appear on touch down and are hidden again by fullscreenHideTimer a fixed time
 * after release.
 */
package com.briririo.smarthome.business.liveview.gliveview;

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

public class GLiveViewActivity extends AbsLiveView implements View.OnLongClickListener,
        View.OnTouchListener, GLiveViewCallback {
    TextView currentResolutionView;
    LinearLayout resolutionList;
    TextView autoView, hdView, sdView, tsView;
    private TextView turnLeftIcon;
    private TextView turnRightIcon;
    private ImageButton turnScreenButton;
    private TextView turnScreenText;
    LinearLayout turnScreenLayout;
    ImageView fullscreenLeftButton, fullscreenRightButton;

    /**
     * Created lazily by disableListenButton, and cancelled whenever the fullscreen buttons must
     * stay visible or the screen returns to portrait.
     */
    private CountdownTimer fullscreenHideTimer;

    /**
     * While true, a tap on either turn control ends auto-rotate instead of sending a turn command.
     */
    private boolean autoRotating = false;
    /**
     * Set by onLongClick and cleared by onTouch on release, so that only a release ending a long
     * press sends the stop code.
     */
    private boolean longPressing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xliview);
        liveStreamController.streamMode = 2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        turnLeftIcon = findView(R.id.tv_turnLeft_icon);
        turnRightIcon = findView(R.id.tv_turnRight_icon);
        turnScreenButton = findView(R.id.turn_screen);
        turnScreenLayout = findView(R.id.ll_liveview_turn_screen);
        turnScreenText = findView(R.id.tv_liveview_turn_screen);
        currentResolutionView = findView(R.id.tv_current_resolution);
        resolutionList = findView(R.id.ll_resolution_list);
        autoView = findView(R.id.tv_auto);
        hdView = findView(R.id.tv_hdto);
        sdView = findView(R.id.tv_sd);
        tsView = findView(R.id.tv_ts);
        resolutionList = findView(R.id.ll_resolution_list);
        // The sd option is bound for clicks but hidden here, so it cannot be tapped.
        sdView.setVisibility(View.GONE);
        fullscreenLeftButton = findView(R.id.iv_btn_liveview_fullscreen_left);
        fullscreenRightButton = findView(R.id.iv_btn_liveview_fullscreen_right);
    }

    @Override
    protected void initData() {
        // The presenter must exist in liveStreamController before super.initData runs. The touch
        // and long-click listeners are attached only after that.
        liveStreamController = new GLiveViewPresenter(this, camera.getDeviceInfo(),
                contentLayout, screenShortSide, screenLongSide, isGuest);

        ((GLiveViewPresenter)liveStreamController).setEventListener((LiveViewEventListener) this);

        super.initData();

        turnLeftIcon.setOnTouchListener(this);
        turnRightIcon.setOnTouchListener(this);
        turnLeftIcon.setOnLongClickListener(this);
        turnRightIcon.setOnLongClickListener(this);

        contentLayout.setOnClickListener(new LiveViewClickListener(this));

        fullscreenLeftButton.setOnTouchListener(this);
        fullscreenRightButton.setOnTouchListener(this);

        fullscreenLeftButton.setOnLongClickListener(this);
        fullscreenRightButton.setOnLongClickListener(this);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        bindClick(turnLeftIcon);
        bindClick(turnRightIcon);
        bindClick(turnScreenLayout);
        bindClick(currentResolutionView);
        bindClick(autoView);
        bindClick(hdView);
        bindClick(sdView);
        bindClick(tsView);
        bindClick(fullscreenLeftButton);
        bindClick(fullscreenRightButton);
    }

    @Override
    protected void onClick(View view) {
        super.onClick(view);
        // Small and fullscreen buttons share a case per side. A tap sends code 1 for left or 2 for
        // right, each with a second byte of 8. While auto-rotating, a tap stops that mode instead.
        switch (view.getId()) {
            case R.id.tv_turnLeft_icon:
            case R.id.iv_btn_liveview_fullscreen_left:
                if (autoRotating) {
                    exitAutoRotate(false);
                } else {
                    ((GLiveViewPresenter)liveStreamController).sendControl(camera, (byte) 1, (byte) 8, false);
                }
                break;
            case R.id.iv_btn_liveview_fullscreen_right:
            case R.id.tv_turnRight_icon:
                if (autoRotating) {
                    exitAutoRotate(false);
                } else {
                    ((GLiveViewPresenter)liveStreamController).sendControl(camera, (byte) 2, (byte) 8, false);
                }
                break;
            case R.id.ll_liveview_turn_screen:
                // Starting auto-rotate sends code 3 first and then sets up the local state and
                // tip. A second tap ends it through exitAutoRotate.
                if (!autoRotating) {
                    ((GLiveViewPresenter)liveStreamController).sendControl(camera, (byte) 3, (byte) 0, false);
                    initOrientationListener();
                } else {
                    exitAutoRotate(false);
                }
                break;
            case R.id.tv_current_resolution:
                updateTitleStyle(View.VISIBLE);
                break;
            case R.id.tv_auto:
                ((GLiveViewPresenter)liveStreamController).changeStreamType(camera, (byte) 3);
                break;
            case R.id.tv_hdto:
                ((GLiveViewPresenter)liveStreamController).changeStreamType(camera, (byte) 0);
                break;
            case R.id.tv_sd:
                ((GLiveViewPresenter)liveStreamController).changeStreamType(camera, (byte) 1);
                break;
            case R.id.tv_ts:
                ((GLiveViewPresenter)liveStreamController).changeStreamType(camera, (byte) 2);
                break;
            default:
        }
    }
    /**
     * 结束摄像机自动旋转
     *
     * @param neportResume 不发送恢复命令，直接结束摄像机自动旋转状态。
     */
    public void exitAutoRotate(boolean neportResume) {
        // The flag is cleared before showLoading, so showLoading switches the turn-screen icon
        // back to the unselected image.
        autoRotating = false;
        if (captureContainer.isClickable())
            hideAnimView();

        showLoading();
        // Code 4 is sent only when neportResume is false. With true, only the local state is
        // reset.
        if (!neportResume) {
            ((GLiveViewPresenter)liveStreamController).sendControl(camera, (byte) 4, (byte) 0, false);
        }
    }

    public void registerScreenReceiver() {
        // Does the same local reset as exitAutoRotate(true) and sends no command.
        autoRotating = false;
        if (captureContainer.isClickable())
            hideAnimView();
        showLoading();
    }

    public void updateTitleStyle(int v) {
        runOnUiThread(new SetResolutionListVisibilityTask(this, v));
    }

    public void setStreamType(byte type) {
        streamTypeFlag = type;
        runOnUiThread(new SetStreamTypeTask(this, type));
    }

    public void initOrientationListener() {
        // In landscape, the mode is only marked active and the button highlighted, once, with no
        // tip and no timer. In portrait, an already running mode is left untouched.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!autoRotating) {
                autoRotating = true;
                switchBottomTab(R.id.turn_screen);
            }
            return;
        } else if (autoRotating) {
            return;
        }

        // A pending screenshot-tip hide is dropped, and the capture view is made clickable and
        // hidden first, so the auto-rotate tip takes its place.
        if (snapshotHideTask != null) {
            // 消失定时消失截屏文字提示任务
            HandlerUtil.removeRunnable(snapshotHideTask);
            snapshotHideTask = null;
            captureContainer.setClickable(true);
            hideAnimView();
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        View innerView = inflater.inflate(R.layout.bsm_layout_recording, animView, false);
        TextView tip = innerView.findViewById(R.id.tv_record_time);
        TextView tip2 = innerView.findViewById(R.id.tv_record_tips);

        tip.setVisibility(View.GONE);

        tip2.setText(R.string.liveViewVideoAutoRotateTips);

        // The value passed to the tip task scales with the long screen side; for example, 1920
        // gives 320.
        int delayHide = screenLongSide / 6;
        runOnUiThread(new ShowRecordingTipTask(this, innerView, delayHide));
        // resumeStream sets autoRotating, so later calls take the early-return branches above.
        resumeStream();
    }
    private void resumeStream() {
        autoRotating = true;
        switchBottomTab(R.id.turn_screen);
        // Any earlier pending task is removed before the new one is scheduled, so repeated starts
        // leave one task queued, due 3000 ms after the latest start.
        if (autoRotateTask != null) {
            HandlerUtil.removeRunnable(autoRotateTask);
        }
        autoRotateTask = new AutoRotateTask();
        HandlerUtil.runOnUiThreadDelay(autoRotateTask, 3000L);
    }

    /**
     * Runs after the resumeStream delay and moves the work onto the UI thread through an
     * ExitAutoRotateTask.
     */
    class AutoRotateTask implements Runnable {
        @Override
        public void run() {
            runOnUiThread(new ExitAutoRotateTask(this));
        }
    }


    /**
     * Holds the pending scheduled task so that resumeStream can remove it before scheduling
     * another.
     */
    private AutoRotateTask autoRotateTask;

    @Override
    public boolean onLongClick(View v) {
        longPressing = true;

        // pan command code sent while the button is held
        byte cmd = 0;
        // Left sends code 8 and right code 9. Any other view leaves cmd at 0. The fullscreen
        // variants also cancel the hide timer so their buttons stay visible while held.
        switch (v.getId()) {
            case R.id.tv_turnLeft_icon:
                cmd = 8;
                break;
            case R.id.tv_turnRight_icon:
                cmd = 9;
                break;
            case R.id.iv_btn_liveview_fullscreen_left:
                showFullscreenButtons();
                cmd = 8;
                break;
            case R.id.iv_btn_liveview_fullscreen_right:
                showFullscreenButtons();
                cmd = 9;
                break;
        }
        ((GLiveViewPresenter)liveStreamController).sendControl(camera,  cmd, (byte) 8, false);

        // Returning false leaves the long click unconsumed. The tap command is instead blocked by
        // onTouch, which consumes the release after a long press.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press, the small icons switch to their highlighted images and, in landscape, the
        // fullscreen buttons are shown with their hide timer cancelled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.tv_turnLeft_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_left_h);
            } else if (v.getId() == R.id.tv_turnRight_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_right_h);
            }

            if (isLandscape())
                showFullscreenButtons();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.tv_turnLeft_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_left);
            } else if (v.getId() == R.id.tv_turnRight_icon) {
                v.setBackgroundResource(R.mipmap.ic_button_right);
            }

            // After a long press, the release sends code 0 and returns true. Consuming the up
            // event keeps the view from turning it into a click, so no tap command follows the
            // stop.
            if (longPressing) {
                ((GLiveViewPresenter)liveStreamController).sendControl(camera, (byte) 0, (byte) 8, false);
                longPressing = false;
                return true;
            } else {
                // After an ordinary tap, the release only restarts the hide countdown.
                disableListenButton();
            }
        }

        return false;
    }

    @Override
    protected void switchBottomTab(int viewId) {
        // The turn-screen id only changes the icon and returns without calling the base class. The
        // playbackStatus id greys the control out and then still reaches super.switchBottomTab.
        if (viewId == R.id.turn_screen) {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate_select);
            return;
        } else if (viewId == playbackStatus) {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate_select_offline);
            turnScreenLayout.setClickable(false);
            turnScreenText.setTextColor(getResources().getColor(R.color.color_cccccc));
        }

        super.switchBottomTab(viewId);
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        if (!autoRotating) {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate);
        } else {
            turnScreenButton.setImageResource(R.mipmap.icon_liveview_autororate_select);
        }
        // Each loading state makes the turn-screen control clickable, enabled and blue again,
        // undoing the offline look set in switchBottomTab.
        turnScreenLayout.setClickable(true);
        turnScreenLayout.setEnabled(true);
        turnScreenText.setTextColor(getResources().getColor(R.color.color_63bbf8));

    }

    @Override
    public void enableTalk() {
        super.enableTalk();
        // The turn icons are re-enabled only in live view. disableTalk below disables them in
        // every mode.
        if (!isPlayback) {
            turnLeftIcon.setEnabled(true);
            turnRightIcon.setEnabled(true);
            turnLeftIcon.setBackgroundResource(R.drawable.selector_turn_left);
            turnRightIcon.setBackgroundResource(R.drawable.selector_turn_right);
        }
    }

    @Override
    public void disableTalk() {
        super.disableTalk();
        turnLeftIcon.setEnabled(false);
        turnRightIcon.setEnabled(false);
        turnLeftIcon.setBackgroundResource(R.mipmap.ic_button_left_disable);
        turnRightIcon.setBackgroundResource(R.mipmap.ic_button_right_disable);

        // If talk is active when it is disabled, the presenter is also told to turn talk off.
        if (isTalking) {
            ((GLiveViewPresenter)liveStreamController).setTalkEnabled(false);
            ViseLog.e("disableTalkTurnUi is invoke");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((GLiveViewPresenter)liveStreamController).release();
    }

    @Override
    protected void applyOrientation() {
        super.applyOrientation();

        // Entering landscape shows the fullscreen buttons and starts their hide countdown.
        // Portrait hides them and cancels any pending hide.
        if (isLandscape()) {
            disableListenButton();
        } else {
            fullscreenLeftButton.setVisibility(View.GONE);
            fullscreenRightButton.setVisibility(View.GONE);
            if (fullscreenHideTimer != null)
                fullscreenHideTimer.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every touch on the screen before any view handles it. A press in landscape keeps
        // the fullscreen buttons up, and a release restarts their countdown. The event is always
        // passed on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isLandscape()) {
                    showFullscreenButtons();
                }
                break;
            case MotionEvent.ACTION_UP: {
                disableListenButton();
                break;
            }

        }

        return super.dispatchTouchEvent(ev);
    }
    /**
     * Only acts in landscape. It shows both fullscreen buttons, then cancels and restarts the
     * timer with 3000 and a HideFullscreenButtonsTask, so each release pushes the hide back.
     */
    private void disableListenButton() {
        if (isLandscape()) {
            if (fullscreenHideTimer == null)
                fullscreenHideTimer = new CountdownTimer();

            fullscreenLeftButton.setVisibility(View.VISIBLE);
            fullscreenRightButton.setVisibility(View.VISIBLE);

            fullscreenHideTimer.cancel();
            fullscreenHideTimer.start(3000,
                    new HideFullscreenButtonsTask(this));
        }
    }

    private void showFullscreenButtons() {
        // Cancelling the timer keeps the buttons visible until the next release starts a new
        // countdown.
        if (fullscreenHideTimer != null)
            fullscreenHideTimer.cancel();
        fullscreenLeftButton.setVisibility(View.VISIBLE);
        fullscreenRightButton.setVisibility(View.VISIBLE);
    }

}
