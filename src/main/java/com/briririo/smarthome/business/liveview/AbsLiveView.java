package com.briririo.smarthome.business.liveview;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.listener.PlaybackCallback;
import com.briririo.cameramodule.manager.IOTCManager;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.resp.EventPosinfo;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.progressloading.KProgressHUD;
import com.briririo.smarthome.base.wiget.wave.WaveDrawable;
import com.briririo.smarthome.business.devicesetting.DeviceSettingActivity;
import com.briririo.smarthome.business.devicesetting.DeviceVersionUtil;
import com.briririo.smarthome.business.devicesetting.invitation.InvitationActivity;
import com.briririo.smarthome.business.devicesetting.invitation.InvitationDetailActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.WorkBenchActivity;
import com.briririo.smarthome.framework.network.response.FirmwareUpdateResp;
import com.briririo.smarthome.framework.network.response.UserInfoResult;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.briririo.smarthome.framework.timer.TimeUtil;
import com.briririo.smarthome.framework.timer.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.utils.handler.HandlerUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.permission.PermissionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * LiveView逻辑处理的基类
 */
public abstract class AbsLiveView extends BaseActivity
        implements TimeLineScrollView.OnTimeChangedListener, TimeLineScrollView.OnEventTypeListener {
    /**
     * Display density (pixels per dp), filled in initData from the display metrics.
     */
    public float density;
    /**
     * Device information acquired from the intent
     */
    protected DeviceModel deviceModel;

    /**
     * Receives every stream, audio, timeline, image-parameter and firmware request. initData,
     * onResume, onPause and applyOrientation call it without a null check, so it must be set
     * before they run; stopStream and onDestroy do check for null.
     */
    protected LiveStreamController liveStreamController;

    /**
     * ScreenShortSide
     */
    protected int screenShortSide;

    /**
     * ScreenLongSide
     */
    protected int screenLongSide;

    /**
     * Common bar UI
     */
    private Toolbar toolbar;
    /**
     * Shows the device name. updateTitleStyle reads its text length to choose one line or two.
     */
    protected TextView titleText;
    private ImageView toolbarIcon;
    private ImageView toolbarSubIcon;

    /**
     * LiveView UI
     */
    protected FrameLayout contentLayout;
    /**
     * Its visibility is the "still connecting" signal read by HomeKeyReceiver, controlTalkAnim and
     * onBackPressed.
     */
    LinearLayout connectingBg;
    /**
     * Taken from the connecting icon's drawable by a cast, so the layout must give that icon an
     * AnimationDrawable.
     */
    AnimationDrawable connectingAnim;
    /**
     * Tapping it retries the connection in onClick. Its visibility is also checked by
     * controlTalkAnim and onBackPressed.
     */
    LinearLayout clickRefreshLayout;
    TextView offlineText;
    /**
     * Parent for the inflated snapshot and image-parameter views. hideAnimView slides it out.
     */
    public LinearLayout animView;
    private LinearLayout timelineContainer;
    private LinearLayout speakRotateContainer;
    public LinearLayout navigationBar;
    private LinearLayout noLiveViewContainer;
    ImageView fullScreenButton;
    private ImageView fullScreenIcon;
    /**
     * Main scrolling content. showStreamState(1) hides it and shows noLiveViewContainer in its
     * place.
     */
    CustomScrollView scrollView;

    /**
     * ListTips UI
     */
    LinearLayout datePickContainer;
    LinearLayout returnContainer;
    public LinearLayout captureContainer;
    LinearLayout listenContainer;
    public LinearLayout contastContainer;
    LinearLayout sireneContainer;

    ImageButton captureButton;
    ImageButton listenButton;
    ImageButton sireneButton;
    ImageButton contastButton;
    TextView captureText;
    TextView listenText;
    TextView sireneText;
    TextView contastText;
    LinearLayout eventTypeContainer;
    ImageView eventModelIcon;
    TextView eventNameText;
    ImageView timelineModelIcon;
    TextView timelineNameText;
    TimeLineScrollView timeLineScrollView;
    TextView dateText;
    /**
     * Built by initTimeSelector, which initData calls on the playback path. The date-pick tap
     * shows it.
     */
    private ContentDialog timeSelectorDialog;
    private View timeSelectorView;
    private LinearLayout timeSelectorLeft;
    /**
     * Holds the date selected in the time selector dialog. The date-pick and OK taps read it back.
     */
    private TimeSelectorHelper timeSelectorHelper;
    /**
     * Created once by showRecordTip. Its message, including the missing-sdcard suffix, is fixed by
     * the first call.
     */
    private MessageDialog playbackNoRecordDialog;
    /**
     * Same as playbackNoRecordDialog, but for the case where no record is missing: created once
     * and its text is fixed at that point.
     */
    private MessageDialog liveNoRecordDialog;
    ProgressBar eventLoadingBar;
    ImageButton talkButton;
    ImageView backgroundImage;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private HomeKeyReceiver homeKeyReceiver;
    private OrientationEventListener orientationListener;
    /**
     * Single reusable task that removes the snapshot preview 3000 ms after showSnapshot.
     * showImageParamDialog cancels it and sets it to null.
     */
    protected HideSnapshotTask snapshotHideTask;

    /**
     * raw data, from intent
     */
    String playbackTimestamp;
    /**
     * Looked up from DeviceManager by the device id in onCreate.
     */
    public CameraDevice camera;
    /**
     * Animated wave placed on the talk button while two-way talk is active.
     */
    WaveDrawable talkWaveDrawable;
    private com.bumptech.glide.request.a.f coverLoadListener;
    private RequestOptions glideOptions;
    /**
     * Playback Timeline Information
     */
    long currentTimeMillis;
    /**
     * Start of the time range requestTimeLine queries. It is set, with endTime, by applyTimeZone.
     */
    long startTime;
    private long endTime;
    /**
     * UI Flag
     */
    protected int orientation = 2;
    /**
     * While true, onResume skips resuming the controller, restarting the stream and checking for
     * firmware.
     */
    protected boolean isPaused = false;
    /**
     * Read by resumeStream in playback mode. True restarts playback at currentTimeMillis; false
     * re-queries the day's timeline first and then resets this to true. onRetryChosen and
     * refreshPlayback set it to false.
     */
    private boolean needRefresh = true;
    /**
     * Set when leaving for settings or invitation, on a home or recents press, on back, and on
     * stream state 1. onPause stops the stream when it is set, and onResume restarts the stream
     * and clears it. The receiver ignores screen on/off while it is set.
     */
    boolean isInBackground = false;
    private boolean isPortraitRequested = false;
    boolean isLandscapeRequested = false;
    /**
     * True while recorded video is shown, false for live. It decides what resumeStream restarts
     * and whether enableTalk re-enables the talk button.
     */
    protected boolean isPlayback;
    /**
     * Two-way talk state. controlTalkAnim updates it from the audio callbacks, and stopStream
     * clears it.
     */
    protected boolean isTalking = false;
    /**
     * Listen-only audio state. onClick, controlTalkAnim and onRequestPermissionsResult use it to
     * choose between starting and stopping audio.
     */
    boolean isListening = false;
    /**
     * The contrast tab queries image parameters only while this is false. The reset button sets it
     * back to false.
     */
    private boolean isContrastReset = false;
    boolean isSireneOn = false;
    /**
     * True when the device's guest flag is present and nonzero. Guests get the invitation detail
     * screen instead of settings, and skip requestTimeLine.
     */
    protected boolean isGuest;
    /**
     * Set in initData when a non-guest user's uid matches the device owner. showStreamState(0)
     * uses it to restore the share icon.
     */
    private boolean isOwner = false;
    /**
     * Cleared in initData when the camera already has status 1. Otherwise it stays true until
     * setFirstLoadPending changes it.
     */
    boolean firstLoadPending = true;
    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    protected static int playbackStatus = -1;
    /**
     * Device time zone used for all date formatting and parsing. It is set from the
     * "playback_offest" extra in initData, by applyTimeZone, or as a fallback in resumeStream.
     */
    TimeZone timeZone;
    /**
     * Second zone passed to queryTimeLine by requestTimeLine. applyTimeZone sets it from the
     * timestamp zone or falls back to timeZone.
     */
    private TimeZone endTimeZone;
    /**
     * Passed as the sound flag to showLoadingState whenever playback starts.
     */
    boolean isSoundOn = true;

    /**
     * Compared with showEventType's int argument. Each byte is widened to int, so the values run 0
     * to 4.
     */
    private static byte EVENT_TYPE_MOTION = 0;
    private static byte EVENT_TYPE_PIR = 1;
    private static byte EVENT_TYPE_SOUND = 2;
    private static byte EVENT_TYPE_DOOR = 3;
    private static byte EVENT_TYPE_FULL = 4;
    /**
     * Reset to 0 each time the refresh layout is tapped.
     */
    int retryCount = 0;

    // ImageDialog
    LinearLayout imageParamContent;
    /**
     * Progress indicator inside the image-parameter dialog. It is found when the dialog is first
     * inflated.
     */
    ProgressBar imageLoading;
    /**
     * The four SeekBars are created with the image-parameter dialog and all share seekBarListener.
     */
    SeekBar sharpnessBar;
    SeekBar contrastBar;
    SeekBar brightnessBar;
    SeekBar saturateBar;
    ContentDialog imageParamDialog;
    /**
     * Image-parameter values kept as shorts to match setImageParams.
     */
    short imageSharpness;
    short imageContrast;
    short imageBrightness;
    short imageSaturate;
    /**
     * Per-device preference store, keyed by the device id, created on first use by
     * showFirmwareUpdate. It holds the string compared against today's date for optional updates.
     */
    SpCache firmwareSpCache;
    /**
     * Reused by showFirmwareUpdate, which dismisses it before reconfiguring. onResume skips the
     * firmware check while it is showing.
     */
    ConfirmDialog firmwareDialog;

    /**
     * Posted with a delay through HandlerUtil. run moves the actual hiding onto the UI thread
     * through HideSnapshotRunnable.
     */
    public class HideSnapshotTask implements Runnable {
        HideSnapshotTask() {

        }

        @Override
        public void run() {
            // runOnUiThread runs the task at once when already on the UI thread, and otherwise
            // queues it.
            runOnUiThread(new HideSnapshotRunnable(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras and the camera lookup come after super so that BaseActivity's setup
        // runs first.
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so screen and home-key events stop the
        // stream for this activity's whole lifetime.
        registerScreenReceiver();

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getRealSize includes the system bars. The two sides are sorted so the values do not
        // depend on rotation: a 2340x1080 landscape report gives short side 1080 and long side
        // 2340, the same as portrait.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        if (point.x > point.y){
            screenShortSide = point.y;
            screenLongSide = point.x;
        }
        else {
            screenShortSide = point.x;
            screenLongSide = point.y;
        }

        // The launching intent must carry a DeviceModel under this key, because the next line
        // dereferences it.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model_index");
        camera = DeviceManager.getCamera(deviceModel.getDeviceId());
        // A null guest flag counts as owner access, and so does 0.
        isGuest = deviceModel.getGuestFlag() != null &&deviceModel.getGuestFlag() != 0;
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS carries a "reason" extra that reveals home and recent-apps
     * presses. The screen and headset actions feed the same receiver.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);

        homeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver, filter);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        toolbarIcon = (ImageView) findView(R.id.iv_toolbar_icon);
        toolbarSubIcon = (ImageView) findView(R.id.iv_toolbar_sub_icon);

        contentLayout = (FrameLayout) findView(R.id.ll_liveview_content);
        connectingBg = (LinearLayout) findView(R.id.ll_connecting_bg);
        ImageView connectingIcon = (ImageView) findView(R.id.iv_connecting_icon);
        connectingAnim = (AnimationDrawable) connectingIcon.getDrawable();
        clickRefreshLayout = (LinearLayout) findView(R.id.ll_click_refresh);
        offlineText = (TextView) findView(R.id.tv_live_offline);
        animView = (LinearLayout) findView(R.id.ll_anim_view);

        timelineContainer = (LinearLayout) findView(R.id.ll_timeline_container);
        speakRotateContainer = (LinearLayout) findView(R.id.ll_speakandrotate_container);
        navigationBar = (LinearLayout) findView(R.id.ll_navigation_bar);
        fullScreenButton = (ImageView) findView(R.id.rb_full_screen);
        fullScreenIcon = (ImageView) findView(R.id.iv_fullscreen);
        scrollView = (CustomScrollView) findView(R.id.sv_liveview);

        datePickContainer = (LinearLayout) findView(R.id.iv_date_pick);
        returnContainer = (LinearLayout) findView(R.id.iv_liveview_return);
        captureContainer = (LinearLayout) findView(R.id.ll_liveview_capture);
        listenContainer = (LinearLayout) findView(R.id.ll_liveview_listen);
        contastContainer = (LinearLayout) findView(R.id.ll_liveview_contast);
        sireneContainer = (LinearLayout) findView(R.id.ll_liveview_sirene);
        captureButton = (ImageButton) findView(R.id.rb_capture);
        listenButton = (ImageButton) findView(R.id.rb_liveview_audio_listen);
        contastButton = (ImageButton) findView(R.id.rb_contast);
        sireneButton = (ImageButton) findView(R.id.rb_sirene);
        captureText = (TextView) findView(R.id.tv_liveview_capture);
        contastText = (TextView) findView(R.id.tv_liveview_contast);
        listenText = (TextView) findView(R.id.tv_liveview_listen);
        sireneText = (TextView) findView(R.id.tv_liveview_sirene);

        eventTypeContainer = (LinearLayout) findView(R.id.ll_event_type);
        // Hidden until a playback event type is shown. onTimeLineChanged hides it again when
        // returning to live.
        eventTypeContainer.setVisibility(View.GONE);
        eventModelIcon = (ImageView) findView(R.id.iv_event_model);
        eventNameText = (TextView) findView(R.id.tv_event_name);
        timelineModelIcon = (ImageView) findView(R.id.iv_timeline_model);
        timelineNameText = (TextView) findView(R.id.tv_timeline_name);
        timeLineScrollView = (TimeLineScrollView) findView(R.id.tl_scrollview);
        dateText = (TextView) findView(R.id.tv_date);
        talkButton = (ImageButton) findView(R.id.tv_talk_icon);
        backgroundImage = (ImageView) findView(R.id.iv_liveview_bg);
        eventLoadingBar = (ProgressBar) findView(R.id.pg_liveview_event_loading);
        // Created here so that stopStream, disableTalk and controlTalkAnim can use it before talk
        // ever starts.
        talkWaveDrawable = new WaveDrawable();

        noLiveViewContainer = (LinearLayout) findView(R.id.ll_no_live_view_container);

        toolbar.a("");
        // The toolbar becomes the action bar before the navigation icon and back handler are set
        // on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().a(true);
        getSupportActionBar().c(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 200L));
    }

    @Override
    protected void bindListeners() {
        initOrientationListener();
        bindClickListener(toolbarIcon);
        bindClickListener(toolbarSubIcon);
        bindClickListener(clickRefreshLayout);
        bindClickListener(datePickContainer);
        bindClickListener(fullScreenIcon);
        bindClickListener(returnContainer);
        bindClickListener(fullScreenButton);
        bindClickListener(talkButton);
        bindClickListener(animView);

        bindClickListener(captureContainer);
        bindClickListener(listenContainer);
        bindClickListener(contastContainer);
        bindClickListener(sireneContainer);
    }

    /**
     * The listener is enabled only when the sensor can report orientation. Otherwise it stays
     * disabled, and onDestroy's disable has no effect.
     */
    private void initOrientationListener() {
        orientationListener = new OrientationListener(this, this);
        if(orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    protected void initData() {
        ViseLog.e("======================");
        playbackTimestamp = (String) getIntent().getSerializableExtra("playback_timestamp");
        String snapshotUrl = getIntent().getStringExtra("playback_snapshot_url");
        titleText.setText(deviceModel.getDeviceName());
        density = getResources().getDisplayMetrics().density;
        toolbarSubIcon.setVisibility(View.GONE);

        // Stored user info decides ownership. If it is missing, or its uid is empty, the share
        // icon stays hidden.
        UserInfoResult userInfo = (UserInfoResult) new SpCache(context, "sp_userinfo").get("sp_value_userinfo");

        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUid())) {
            //show user owned device invitation icon
            if(!isGuest && userInfo.getUid().equals(deviceModel.getUserId())) {
                isOwner = true;
                toolbarSubIcon.setVisibility(View.VISIBLE);
                toolbarSubIcon.setImageResource(R.mipmap.icon_share);
            }
        }
        toolbarIcon.setVisibility(View.VISIBLE);
        toolbarIcon.setImageResource(R.mipmap.icon_setting);

        // The cover is as wide as the screen's short side and 14/48 of the long side high. For
        // example, a long side of 2340 gives 2340 * 14 / 48 = 682 in integer math.
        backgroundImage.setLayoutParams(new FrameLayout.LayoutParams(screenShortSide, screenLongSide * 14 / 48));
        coverLoadListener = new CoverLoadListener(this);
        glideOptions = new RequestOptions().c(true).b(com.bumptech.glide.load.engine.k.b);
        // onConfigurationChanged does not fire for the starting orientation, so a screen that
        // starts in landscape gets the landscape layout applied here.
        final int orientationInit = getResources().getConfiguration().orientation;
        updateTitleStyle(orientationInit);
        if (orientationInit== Configuration.ORIENTATION_LANDSCAPE) {
            applyOrientation();
        }
        // Commands queued on the camera are dropped before this screen issues its own.
        camera.getCommandQueue().clear();
        ViseLog.e("LiveView InitData Clear Commands");

        // Only a camera with status 1 is prepared here, and only then is firstLoadPending cleared.
        if (camera.getStatus() == 1) {
            liveStreamController.prepareCamera(camera);
            firstLoadPending = false;
        }
        if (playbackTimestamp == null) {
            liveStreamController.startLiveView((PlaybackCallback) null);
        }
        else {
            isPlayback = true;
            loadCover(snapshotUrl);
            showConnecting();

            // Integer.parseInt throws if the offset extra is missing or not numeric, so the
            // playback launch must supply it.
            timeZone  = TimeUtil.getTimeZone(Integer.parseInt(getIntent().getStringExtra("playback_offest")));
            initTimeLineScroll(timeZone);
            initTimeSelector(playbackTimestamp, timeZone);
            showPlaybackStatus(0);
            if (camera.getStatus() == 4) {
                // Runs StreamExecuteTask on the shared IOTCManager executor, off the UI thread.
                IOTCManager.executors.execute(new StreamExecuteTask(this));
            }
        }
    }

    /**
     * Makes this activity the timeline's listener. Guests never request a timeline (applyTimeZone
     * returns early for them), so they get the timeline moved to now in timeZone, an empty event
     * list and the loading state.
     */
    public void initTimeLineScroll(TimeZone timeZone) {
        timeLineScrollView.setOnEventTypeListener(this);
        timeLineScrollView.setOnTimeChangedListener(this);
        if (isGuest) {
            seekTimeLine(TimeUtil.getCalendar(timeZone).getTimeInMillis());
            showEventList(null, true);
            showLoadingState(false, true);
            showLoading();
        }
    }

    @Override
    public void onTimeLineChanged(long timestamp, boolean isMoveUpdate, TimeZone timeZone) {
        currentTimeMillis = timestamp;
        if (isMoveUpdate) {
            // The tab switch and the return button are shown only on the first move out of live
            // mode.
            if (!isPlayback) {
                showLoadingState(isMoveUpdate, isSoundOn);
                switchBottomTab(R.id.rb_capture);
                returnContainer.setVisibility(View.VISIBLE);
            }
            isPlayback = true;
            disableTalk();
            showConnecting();
            ViseLog.i("请求视频时间点： " +
                    TimeUtil.format(timeZone, timestamp, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) + ", TimeInmillis:" + timestamp);
            liveStreamController.startPlayback(currentTimeMillis/1000);
        }
        else {
            isPlayback = false;
            eventTypeContainer.setVisibility(View.GONE);
            this.showPlaybackEmpty();
        }
    }

    @Override
    public void showEventType(int eventType) {
        if(EVENT_TYPE_MOTION == eventType){
            eventModelIcon.setImageResource(R.mipmap.ic_motion_event);
            eventNameText.setText(R.string.liveViewPlayBackMotionLabel);
        }
        else if(EVENT_TYPE_PIR == eventType){
            eventModelIcon.setImageResource(R.mipmap.ic_pir_event);
            eventNameText.setText(R.string.liveViewPlayBackPIRLabel);
        }
        else if(EVENT_TYPE_SOUND == eventType){
            eventModelIcon.setImageResource(R.mipmap.ic_sound_event);
            eventNameText.setText(R.string.liveViewPlayBackSoundLabel);
        }
        else  if(EVENT_TYPE_DOOR == eventType){
            eventModelIcon.setImageResource(R.mipmap.ic_door_sensor_event);
            eventNameText.setText(R.string.liveViewPlayBackDoorLabel);
        }
        else  if(EVENT_TYPE_FULL == eventType){
            eventModelIcon.setImageResource(R.mipmap.ic_full_time);
            eventNameText.setText(R.string.liveViewPlayBackFullLabel);
        }
    }

    /**
     * Inflates the date selector dialog and sets the shown date as MM/dd/yyyy in the given zone.
     * The date is today, or the playback timestamp when one is given, which is in seconds and
     * multiplied by 1000.
     */
    void initTimeSelector(String playbackTimestamp, TimeZone timeZone) {
        timeSelectorView = LayoutInflater.from(this).inflate(R.layout.layout_list_time_selector, null, false);
        timeSelectorLeft = (LinearLayout) timeSelectorView.findViewById(R.id.time_selector_left);
        attachClickListener(timeSelectorView.findViewById(R.id.bt_list_time_selector_cancel));
        attachClickListener(timeSelectorView.findViewById(R.id.bt_list_time_selector_ok));
        timeSelectorDialog = ContentDialog.create(this, timeSelectorView);

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(timeZone);
        timeSelectorHelper = new TimeSelectorHelper(timeSelectorLeft);
        Calendar calendar = TimeUtil.getCalendar(timeZone);
        String timeDisplay;
        Date date = calendar.getTime();
        if(playbackTimestamp == null){
            timeDisplay = sdf.format(date);
        }
        else {
            // Overwrites the time of the calendar's Date object, so the helper is initialised with
            // the playback day rather than today.
            date.setTime((Long.parseLong(playbackTimestamp)*1000));
            timeDisplay = sdf.format(date);
        }
        timeSelectorHelper.init(date, timeZone);
        dateText.setText(timeDisplay);
    }

    /**
     * Shows the recording status on the UI thread
     * @param status recording status
     */
    public void showPlaybackStatus(final int status) {
        // Posts ShowStatusTask to the UI thread, so controller callbacks may call this from any
        // thread.
        runOnUiThread(new ShowStatusTask(this, status));
    }

    /**
     * @param data eventList that should be shown
     * @param isMoveUpdate if list is update from UI
     */
    public void showEventList(final List<EventPosinfo> data, boolean isMoveUpdate) {
        // Posts ShowEventListTask with the list. initTimeLineScroll passes null for guests.
        runOnUiThread(new ShowEventListTask(this, data));
    }

    /**
     * @param isLoading is Loading
     * @param isSoundOpen trun on the voice switch
     */
    public void showLoadingState(final boolean isLoading, final boolean isSoundOpen) {
        // Posted to the UI thread through ShowLoadingTask, like the other show* methods.
        runOnUiThread(new ShowLoadingTask(this, isLoading, isSoundOpen));
    }

    /**
     * TimeLine enable
     * @param enable is enable
     */
    public void setTimeLineEnabled(boolean enable){
        timeLineScrollView.setScrollEnabled(enable);
    }

    /**
     * TimeLine seek
     * @param time timestamp that should be seeked
     */
    public void seekTimeLine(long time){
        // Also stores the time, so a later resumeStream restarts playback at the point the
        // timeline now shows. It uses the current timeZone field.
        currentTimeMillis = time;
        timeLineScrollView.seekTo(time, timeZone);
    }

    /**
     * Shows the no record tip, extended when there is no sdcard
     * @param isNoRecord is no record
     * @param isHasSdcard has sdcard
     */
    public void showRecordTip(boolean isNoRecord, boolean isHasSdcard) {
        if (isFinishing()) return;

        if (isNoRecord && playbackNoRecordDialog == null) {
            String tip;
            tip = getString(R.string.liveViewNoVideoRecordTips);
            if(!isHasSdcard) tip += getString(R.string.liveViewStorageNoSdcardTips);
            playbackNoRecordDialog = new MessageDialog(this, tip, getString(R.string.commonOkBtnLabel));
        }

        else if (!isNoRecord && liveNoRecordDialog == null) {
            String tip;
            tip = getString(R.string.liveViewNoVideoRecordTips);
            if(!isHasSdcard) tip += getString(R.string.liveViewStorageNoSdcardTips);
            liveNoRecordDialog = new MessageDialog(this, tip, getString(R.string.commonOkBtnLabel));
        }

        // For no record, the dialog shows only while the launch timestamp is still set, and
        // clearing it means the dialog shows once per launch. RetryTimeSelectTask handles its
        // button.
        if (isNoRecord) {
            if (!StringUtil.isEmpty(playbackTimestamp)) {
                playbackTimestamp = null;
                playbackNoRecordDialog.setOnButtonClickListener(new RetryTimeSelectTask(this));
                if (!playbackNoRecordDialog.isShowing()) playbackNoRecordDialog.show();
            }
        } else {
            // The lambda captures isHasSdcard from this call, so a later tap acts on the sdcard
            // state known when the dialog was configured.
            liveNoRecordDialog.setOnButtonClickListener(choice -> onRetryChosen(isHasSdcard, choice));
            if (!liveNoRecordDialog.isShowing()) liveNoRecordDialog.show();
        }
    }

    /**
     * If the camera's status is not 1, it reconnects and stops there. In playback it clears
     * needRefresh so that resumeStream re-queries the day instead of reusing the old time. With an
     * sdcard the stream resumes; without one the empty-playback state is shown.
     */
    private void onRetryChosen(boolean isHasSdcard, int choice) {
        if (camera.getStatus() != 1) {
            camera.reconnect();
            return;
        }

        if (isPlayback) {
            needRefresh = false;
        }

        if (isHasSdcard) {
            resumeStream();
        }
        else {
            showPlaybackEmpty();
        }
    }

    /**
     * Posts HideLoadingTask to the UI thread. It is called after audio and image-parameter
     * requests and by guest timeline setup.
     */
    protected void showLoading(){
        runOnUiThread(new HideLoadingTask(this));
    }

    /**
     * Posted through ShowPlaybackEmptyTask. It is used for the return button, for picking today,
     * and for no-timeline and no-sdcard cases.
     */
    public void showPlaybackEmpty() {
        runOnUiThread(new ShowPlaybackEmptyTask(this));
    }

    /**
     * Recovery talk button when not in playback
     */
    public void enableTalk(){
        if (!isPlayback) {
            talkButton.setBackgroundResource(R.drawable.list_talk);
            talkButton.setEnabled(true);
        }
    }

    /**
     * Needs glideOptions and coverLoadListener, which initData sets before it calls this.
     */
    private void loadCover(String coverUrl) {
        Glide
                .with(context)
                .load(coverUrl)
                .apply(glideOptions)
                .into(coverLoadListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation();
    }

    /**
     * Landscape hides the toolbar, timeline, talk row and navigation, sets fullscreen, shows the
     * exit-fullscreen icon and queues CenterUiTask. Portrait restores all of them. Any other
     * orientation value changes nothing.
     */
    protected void applyOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateTitleStyle(Configuration.ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            timelineContainer.setVisibility(View.GONE);
            speakRotateContainer.setVisibility(View.GONE);
            navigationBar.setVisibility(View.GONE);
            hideAnimView();

            // toolbar setting
            toolbar.setVisibility(View.GONE);
            fullScreenIcon.setVisibility(View.VISIBLE);
            fullScreenIcon.setClickable(true);
            fullScreenButton.setVisibility(View.GONE);
            // The controller is told about the new orientation after the landscape views are
            // hidden.
            liveStreamController.onOrientationChanged(getResources().getConfiguration().orientation);
            HandlerUtil.runOnUiThread(new CenterUiTask(this));

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateTitleStyle(Configuration.ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            liveStreamController.onOrientationChanged(getResources().getConfiguration().orientation);
            timelineContainer.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            navigationBar.setVisibility(View.VISIBLE);
            fullScreenButton.setVisibility(View.VISIBLE);
            fullScreenIcon.setVisibility(View.GONE);
            fullScreenIcon.setClickable(false);
            speakRotateContainer.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Landscape always uses a single line at textsize_20. In portrait, a title longer than 12
     * characters, for example a 15-character name, wraps to at most two lines at textsize_16; 12
     * characters or fewer stays on one line at textsize_20.
     */
    private void updateTitleStyle(int orientation) {
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            titleText.setSingleLine(true);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
        }
        else {
            if (titleText.getText().toString().length() > 12 ) {
                titleText.setSingleLine(false);
                titleText.setMaxLines(2);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16));
            } else {
                titleText.setSingleLine(true);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
            }
        }
    }


    /**
     * Animates only when the view is visible, so repeated calls do not replay the slide-out.
     */
    public void hideAnimView() {
        if(animView.getVisibility() == View.VISIBLE) {
            animView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_push_up_out));
            animView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.bt_image_param_cancel:
                imageParamDialog.dismiss();
                break;
            // Shows a loading state, refreshes the dialog and sends the value 128 for all four
            // parameters to the camera.
            case R.id.bt_image_param_reset:
                isContrastReset = false;
                showLoading();
                showImageParamDialog(false, (short) 128, (short) 128, (short) 128, (short) 128);
                liveStreamController.setImageParams(camera, (short) 128, (short) 128, (short) 128, (short) 128);
                break;
            case R.id.iv_toolbar_icon: {
                // Marks the activity as in background so that onPause stops the stream and
                // onResume restarts it on return.
                isInBackground = true;
                if (isGuest) {
                    intent.setClass(this, InvitationDetailActivity.class);
                }
                else {
                    intent.setClass(this, DeviceSettingActivity.class);
                    intent.setAction("action.from.liveview");
                }
                intent.putExtra("device_model", deviceModel);
                startActivity(intent);
                break;
            }
            case R.id.iv_toolbar_sub_icon: {
                isInBackground = true;
                Intent invitationIntent = new Intent(context, InvitationActivity.class);
                invitationIntent.putExtra("device_model", deviceModel);
                startActivity(invitationIntent);
                break;
            }
            case R.id.rb_full_screen: {
                // The two request flags record which orientation the user asked for.
                // setRequestedOrientation then rotates the activity, and applyOrientation runs
                // from onConfigurationChanged.
                isLandscapeRequested = true;
                isPortraitRequested = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                hideAnimView();
                break;
            }
            case R.id.iv_liveview_return:
                showPlaybackEmpty();
                break;
            case R.id.iv_fullscreen:
                isLandscapeRequested = false;
                isPortraitRequested = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_date_pick:
                // Parses the shown date back into the helper before the dialog opens. On a
                // ParseException the helper keeps its earlier selection and the dialog still
                // opens.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(timeZone);
                try {
                    Date date = sdf.parse(dateText.getText().toString());
                    timeSelectorHelper.setSelectedDate(date, timeZone);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timeSelectorDialog.show();
                break;
            case R.id.bt_list_time_selector_cancel:
                timeSelectorDialog.dismiss();
                break;
            case R.id.bt_list_time_selector_ok: {
                // The selected time is compared with now in the device zone. A later time is
                // rejected with a tip, an exactly equal time returns to live, and an earlier time
                // starts a playback query for that day.
                long selectedTime = timeSelectorHelper.getSelectedTime(this.timeZone);
                String selectDate = timeSelectorHelper.getSelectedDate();
                long currentMillis = TimeUtil.getCalendar(this.timeZone).getTimeInMillis();
                if (selectedTime > currentMillis) {
                    this.timeSelectorDialog.dismiss();
                    MessageDialog invalidDateDialog = new MessageDialog(this, getString(R.string.liveViewRecordQueryTips), getString(R.string.commonOkBtnLabel));
                    invalidDateDialog.show();
                }
                else {
                    timeSelectorDialog.dismiss();
                    if (selectedTime == currentMillis) {
                        showPlaybackEmpty();
                    }
                    else {
                        isPlayback = true;
                        showLoadingState(isPlayback, isSoundOn);
                        showPlaybackStatus(0);
                        queryPlaybackDay(currentMillis, selectDate, selectedTime);
                    }
                }
                break;
            }
            case R.id.ll_click_refresh:
                // Ignored while WorkBenchActivity.enabled is false.
                if (!WorkBenchActivity.enabled) return;

                showConnecting();
                retryCount = 0;
                // With status 1 the stream resumes at once. Otherwise DelayedRetryTask runs after
                // a 1000 ms CountdownTimer.
                if (camera.getStatus() == 1) {
                    resumeStream();
                }
                else {
                    new CountdownTimer().start(1000L, new DelayedRetryTask(this));
                }
                break;
            case R.id.tv_talk_icon:
                // Request code 1 is matched in onRequestPermissionsResult, which starts talk once
                // the permission is granted.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
                else if (this.isTalking) {
                    liveStreamController.stopAudio(false);
                    showProgressHud(false, KProgressHUD.Style.SPIN_INDETERMINATE);
                } else if (this.isListening) {
                    liveStreamController.stopAudio(false);
                    showProgressHud(false, KProgressHUD.Style.SPIN_INDETERMINATE);
                    listenButton.setImageResource(R.mipmap.icon_liveview_notlistion);
                } else {
                    liveStreamController.startAudio(false);
                }
                break;
            case R.id.ll_liveview_capture: {
                // Both storage permissions are requested together, and PermissionCallback takes
                // the capture from there.
                PermissionManager.instance().with(this).request(new PermissionCallback(this),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            }
            case R.id.ll_liveview_listen: {
                // Four cases: listening stops listen audio; talking marks listening and stops
                // talk, which controlTalkAnim later turns into listening; a running talk animation
                // only marks listening and waits; otherwise listening starts.
                if (this.isListening) {
                    this.isListening = false;
                    this.showLoading();
                    liveStreamController.stopAudio(true);
                } else if (this.isTalking) {
                    this.isListening = true;
                    showProgressHud(false, KProgressHUD.Style.SPIN_INDETERMINATE);
                    liveStreamController.stopAudio(false);
                }else if (talkButton.getBackground().getClass().equals(AnimationDrawable.class)
                        && ((AnimationDrawable)talkButton.getBackground()).isRunning()){
                    this.isListening = true;
                    showProgressHud(false, KProgressHUD.Style.SPIN_INDETERMINATE);

                } else {
                    this.isListening = true;
                    this.switchBottomTab(R.id.rb_liveview_audio_listen);
                    liveStreamController.startAudio(true);
                }
                break;
            }
            case R.id.ll_liveview_contast: {
                // Queries the current image parameters from the camera. The dialog opens later
                // through showImageParamDialog.
                if (!this.isContrastReset) {
                    liveStreamController.queryImageParams(camera);
                }
                break;
            }
            case R.id.ll_liveview_sirene:
                // Firmware that does not support the siren gets a tip. Otherwise a confirmation
                // appears only while the siren is off; when it is on, the tap does nothing.
                if(!DeviceVersionUtil.isSireneSupported(deviceModel.getModelCode(), deviceModel.getDeviceVersion())){
                    MessageDialog firmwareDialog = new MessageDialog(this,
                            getString(R.string.liveViewFirmwareFeatureNotSupportTips),
                            getString(R.string.commonOkBtnLabel));
                    firmwareDialog.show();
                    return;
                }else if(!this.isSireneOn){
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.liveViewSireneTipsContent), getString(R.string.liveViewSireneTipsOpenLabel), getString(R.string.liveViewSireneTipsCloseLabel));
                    confirmDialog.setOnConfirmListener(new SireneCallback(this, confirmDialog));
                    confirmDialog.show();
                }
                break;
            default:
                break;
        }
    }

    public void showLoadingView() {
        showLoadingDialog();
    }

    /**
     * Parses the MM/dd/yyyy date to midnight in the device zone and queries that whole day. The
     * end is start + 86,399,999 ms, the last millisecond before the next midnight.
     * PlaybackQueryTask receives the date and the selected time.
     */
    private void queryPlaybackDay(long currentTime, String date, long selectedTimestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        long selectedDayTimestamp = TimeUtil.parse(timeZone, date, format).getTime();
        liveStreamController.queryDay(selectedDayTimestamp, selectedDayTimestamp + 24*3600*1000 - 1, timeZone, new PlaybackQueryTask(this, date, selectedTimestamp));
    }

    /**
     * Inflates the dialog and wires its seek bars on the first call only. Each call cancels a
     * pending snapshot hide, re-enables capture, hides animView, then posts ImageParamCallback to
     * fill in the values or the loading state.
     */
    public void showImageParamDialog(final boolean isLoading, final short sharpness, final short contrast, final short brightness, final short saturate) {
        if (imageParamDialog == null) {
            View contastView = LayoutInflater.from(this).inflate(R.layout.layout_contast, animView, false);
            imageParamContent = (LinearLayout) contastView.findViewById(R.id.rl_image_param_content);
            imageLoading = (ProgressBar) contastView.findViewById(R.id.pb_image_loading);
            attachClickListener(contastView.findViewById(R.id.bt_image_param_cancel));
            attachClickListener(contastView.findViewById(R.id.bt_image_param_reset));

            // set seekbar
            sharpnessBar = (SeekBar) contastView.findViewById(R.id.sb_sharpness);
            contrastBar = (SeekBar) contastView.findViewById(R.id.sb_contrast);
            brightnessBar = (SeekBar) contastView.findViewById(R.id.sb_brightness);
            saturateBar = (SeekBar) contastView.findViewById(R.id.sb_saturate);
            sharpnessBar.setOnSeekBarChangeListener(seekBarListener);
            contrastBar.setOnSeekBarChangeListener(seekBarListener);
            brightnessBar.setOnSeekBarChangeListener(seekBarListener);
            saturateBar.setOnSeekBarChangeListener(seekBarListener);

            imageParamDialog = ContentDialog.create(this, contastView);

        }
        if (snapshotHideTask != null) {
            HandlerUtil.removeRunnable(snapshotHideTask);
            snapshotHideTask = null;
            captureContainer.setClickable(true);
            hideAnimView();
        }

        runOnUiThread(new ImageParamCallback(this, isLoading, sharpness, contrast, brightness, saturate));
    }

    /**
     * Initialised with the object's fields, before onCreate, and shared by all four seek bars.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new ImageParamSeekListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPaused) {
            liveStreamController.resume();
            if (isInBackground) {
                resumeStream();
                isInBackground = false;
            }

            if(firmwareDialog == null || !firmwareDialog.isShowing() ){
                liveStreamController.checkFirmwareUpdate(camera.getDeviceInfo(), isGuest);
            }
        }
        String version = deviceModel.getDeviceVersion();
        if (DeviceVersionUtil.isNewVersion(deviceModel.getModelCode(), version)) {
            liveStreamController.refreshDeviceState();
        }
    }

    /**
     * Resumes live view or playback
     */
    private void resumeStream() {
        if (camera.getStatus() != 1) {
            return;
        }

        if (!isPlayback) {
            liveStreamController.startLiveView((PlaybackCallback) null);
            return;
        }

        if (needRefresh) {
            liveStreamController.startPlayback(currentTimeMillis / 1000);
        }
        else {
            needRefresh = true;
            if (timeZone == null) {
                // Fallback zone from the device's timezone value times 3600; for example 8 becomes
                // 28800.
                timeZone = TimeUtil.getTimeZone((int)(deviceModel.getTimezone() * 3600));
            }
            String date = TimeUtil.format(timeZone, timeLineScrollView.getCurrentTime(), new SimpleDateFormat("MM/dd/yyyy"));
            long today = TimeUtil.getCalendar(timeZone).getTimeInMillis();
            // Without a loaded timeline there is no day to query, so the empty-playback state is
            // shown.
            if (timeLineScrollView.hasTimeLine()) {
                queryPlaybackDay(today, date, timeLineScrollView.getCurrentTime());
            }
            else {
                showPlaybackEmpty();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isInBackground) {
            stopStream();
            ViseLog.e("stopAVStream is called");
        }

        liveStreamController.pause();
    }

    /**
     * Stops the stream and the two-way audio
     */
    protected void stopStream() {
        /* Ensure that video is stopped */
        if (liveStreamController != null) {
            liveStreamController.stopAvStream();
        }

        if(this.isTalking || talkButton.getDrawable() !=null) {
            talkWaveDrawable.stop();
            talkButton.setImageDrawable(null);
            liveStreamController.stopAudio(false);
            this.isTalking = false;
            dismissLoadingDialog();
            talkButton.setClickable(true);
            ViseLog.e("Talk two way is close");
        }

        if (this.isListening) {
            liveStreamController.stopAudio(true);
            dismissLoadingDialog();
            this.isListening = false;
        }
    }

    /**
     * Both the connecting and offline states are posted to the UI thread through their own tasks.
     */
    public void showConnecting() {
        runOnUiThread(new ShowConnectingTask(this));
    }

    public void showOffline() {
        runOnUiThread(new ShowOfflineTask(this));
    }

    /**
     * The capture id is the playback layout: capture is enabled, contrast and siren are greyed.
     * The listen id changes only its icon. The contrast id greys capture. The siren id enables the
     * siren only while it is off. Any other id greys every tab, listen included.
     */
    protected void switchBottomTab(int index) {
        if (index == R.id.rb_capture) {
            this.captureButton.setImageResource(R.mipmap.icon_liveview_snapshot);
            captureContainer.setClickable(true);
            captureContainer.setEnabled(true);
            captureText.setTextColor(getResources().getColor(R.color.material_blue_500));

            this.contastButton.setImageResource(R.mipmap.icon_liveview_setting_select_offline);
            contastContainer.setClickable(false);
            contastContainer.setEnabled(false);
            contastText.setTextColor(getResources().getColor(R.color.color_cccccc));

            this.sireneButton.setImageResource(R.mipmap.icon_liveview_siren_offline);
            sireneContainer.setClickable(false);
            sireneContainer.setEnabled(false);
            sireneText.setTextColor(getResources().getColor(R.color.color_cccccc));
        } else if (index == R.id.rb_liveview_audio_listen) {
            this.listenButton.setImageResource(R.mipmap.icon_liveview_notlistion_selec);
        } else if (index == R.id.rb_contast) {
            this.contastButton.setImageResource(R.mipmap.icon_liveview_setting_select);
            contastContainer.setEnabled(false);
            this.captureButton.setImageResource(R.mipmap.icon_liveview_snapshot_select_offline);
            captureContainer.setClickable(false);
            captureContainer.setEnabled(false);
            captureText.setTextColor(getResources().getColor(R.color.color_cccccc));
        } else if (index == R.id.rb_sirene) {
            if(!this.isSireneOn){
                this.sireneButton.setImageResource(R.mipmap.icon_liveview_siren);
                sireneContainer.setClickable(true);
                sireneContainer.setEnabled(true);
                sireneText.setTextColor(getResources().getColor(R.color.color_63bbf8));
            }
        } else {
            this.captureButton.setImageResource(R.mipmap.icon_liveview_snapshot_select_offline);
            captureContainer.setClickable(false);
            captureContainer.setEnabled(false);
            captureText.setTextColor(getResources().getColor(R.color.color_cccccc));


            this.disableListenButton();
            this.contastButton.setImageResource(R.mipmap.icon_liveview_setting_select_offline);
            contastContainer.setClickable(false);
            contastContainer.setEnabled(false);
            contastText.setTextColor(getResources().getColor(R.color.color_cccccc));

            this.sireneButton.setImageResource(R.mipmap.icon_liveview_siren_offline);
            sireneContainer.setClickable(false);
            sireneContainer.setEnabled(false);
            sireneText.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
    }

    /**
     * Keeps the selected-or-not look of the listen icon while disabling it.
     */
    private void disableListenButton() {
        if (this.isListening) {
            this.listenButton.setImageResource(R.mipmap.icon_liveview_notlistion_selec_offline);
        } else {
            this.listenButton.setImageResource(R.mipmap.icon_liveview_notlistion_offline);
        }
        listenContainer.setClickable(false);
        listenContainer.setEnabled(false);
        listenText.setTextColor(getResources().getColor(R.color.color_cccccc));
    }

    /**
     * Stops the talk wave, greys and disables the talk button, and stops the audio if talk is
     * active. isTalking is left to the audio callback.
     */
    public void disableTalk() {
        if (talkWaveDrawable != null) {
            if (talkWaveDrawable.isRunning()) {
                talkWaveDrawable.stop();
                talkButton.setImageDrawable(null);
                talkButton.setBackground(getResources().getDrawable(R.drawable.list_talk));
            }
        }
        talkButton.setBackgroundResource(R.mipmap.ic_talk_n);
        talkButton.setEnabled(false);

        /**
         * If talk is open, then turn off the two way talk
         */
        if (this.isTalking) {
            liveStreamController.stopAudio(false);
            dismissLoadingDialog();
            ViseLog.e("disableTalkTurnUi is invoke");
        }
    }

    /**
     * The list_sirene drawable must be an AnimationDrawable for this cast. It is started only if
     * it is not already running.
     */
    public void showSireneAnim(){
        sireneButton.setImageDrawable(getResources().getDrawable(R.drawable.list_sirene));
        AnimationDrawable o = (AnimationDrawable) this.sireneButton.getDrawable();
        if (!o.isRunning()) {
            o.start();
        }
    }

    /**
     * Clears the siren flag and restores the idle icon.
     */
    public void resetSirene(){
        isSireneOn = false;
        sireneButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_liveview_siren));
    }

    /**
     * In the foreground, playback started from a launch timestamp queries that day. Other playback
     * clears needRefresh before resumeStream, so the day is re-queried. In the background,
     * playback only clears needRefresh, which the next resumeStream uses.
     */
    public void refreshPlayback() {
        if (!isInBackground) {
            if (isPlayback) {
                if (!StringUtil.isEmpty(playbackTimestamp)) {
                    queryPlaybackDayFromTimestamp();
                    return;
                }
                needRefresh = false;
            }

            resumeStream();
        }
        else if (isPlayback) {
            needRefresh = false;
        }
    }

    //query playback day
    private void queryPlaybackDayFromTimestamp() {
        final String selectDay = TimeUtil.format(timeZone, Long.parseLong(playbackTimestamp)*1000, new SimpleDateFormat("yyyy-MM-dd"));
        long queryStartTime = TimeUtil.parse(timeZone, selectDay, new SimpleDateFormat("yyyy-MM-dd")).getTime();
        final String timeSelectDisplay = TimeUtil.format(timeZone, Long.parseLong(playbackTimestamp)*1000, new SimpleDateFormat("MM/dd/yyyy"));
        liveStreamController.queryTimeLine(queryStartTime, queryStartTime + 24*3600*1000 - 1, timeZone, timeZone, new DayQueryCallback(this, timeSelectDisplay));
    }

    /**
     * Sizes the preview from the screen sides: a 1080x2340 screen gives width 360 and box height
     * 390, and the image is 390 - 97 = 293 high. A null bitmap shows the failure icon with the
     * storage-full tip. The view is posted, then hidden 3000 ms later by the reusable
     * snapshotHideTask.
     */
    public void showSnapshot(Bitmap bitmap) {
        View snapshotView = LayoutInflater.from(this).inflate(R.layout.bsm_layout_snapshot, animView, false);
        ImageView image = (ImageView) snapshotView.findViewById(R.id.iv_snapshot);
        TextView tip = (TextView) snapshotView.findViewById(R.id.tv_snapshot_desc);

        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        int verticalHight =screenLongSide/6;
        int horizontalLength = screenShortSide / 3;

        if (bitmap == null) {
            image.setVisibility(View.VISIBLE);
            tip.setText(getString(R.string.liveViewStorgeFullTips));
            image.setImageResource(R.mipmap.bsm_liveview_screenshot_fail);
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.width = horizontalLength;
            lp.height = verticalHight - verticalHight/4;
            image.setLayoutParams(lp);
        } else {
            image.setVisibility(View.VISIBLE);
            tip.setText(getString(R.string.liveViewStorageSaveTips));
            image.setImageBitmap(bitmap);
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.width = horizontalLength;
            lp.height = verticalHight - verticalHight/4;
            image.setLayoutParams(lp);
        }
        runOnUiThread(new ShowSnapshotTask(this, snapshotView, verticalHight));
        if (snapshotHideTask == null) snapshotHideTask = new HideSnapshotTask();
        HandlerUtil.runOnUiThreadDelay(snapshotHideTask, 3000);
    }


    /**
     * Makes the talk button unclickable and starts the list_talk animation. That drawable must be
     * an AnimationDrawable for the cast.
     */
    public void clearSnapshot() {
        talkButton.setClickable(false);
        talkButton.setBackground(getResources().getDrawable(R.drawable.list_talk));
        AnimationDrawable o = (AnimationDrawable) talkButton.getBackground();
        if (!o.isRunning()) {
            o.start();
        }
    }

    /**
     * Posts ResetSnapshotTask to the UI thread.
     */
    public void startTalkAnim(){
        runOnUiThread(new ResetSnapshotTask(this));
    }

    /**
     * Two-way talk animation control
     */
    public void controlTalkAnim(boolean isAfterRefreshPlayback, boolean isTalking) {
        boolean isInOpen = connectingBg.getVisibility() == View.VISIBLE;
        boolean isOutOpen = clickRefreshLayout.getVisibility() == View.VISIBLE;
        if (isInOpen || isOutOpen) {
            this.isTalking = isTalking;
            talkButton.setClickable(true);
            ViseLog.e("Talk two way request is later call back, controlTalkTwoWayAnimation is called [" + this.isTalking + "]");
            return;
        }

        // Here the talk request lost to listening, so the talk audio is stopped and the button
        // reset. isTalking changes only when not after a playback refresh.
        if (this.isListening && isTalking) {
            talkWaveDrawable.stop();
            if (talkButton.getBackground().getClass().equals(AnimationDrawable.class)) {
                AnimationDrawable o = (AnimationDrawable) talkButton.getBackground();
                if (o.isRunning()) {
                    o.stop();
                    liveStreamController.stopAudio(false);
                    if(!isAfterRefreshPlayback) this.isTalking = isTalking;
                }
            }
            talkButton.setImageDrawable(null);
            talkButton.setBackground(getResources().getDrawable(R.drawable.list_talk));
        } else {
            talkButton.setClickable(true);
            if (isTalking && !isAfterRefreshPlayback) {
                talkButton.setImageDrawable(null);
                talkButton.setBackground(getResources().getDrawable(R.mipmap.ic_talk_normal));
                talkButton.setImageDrawable(talkWaveDrawable);
                if (!talkWaveDrawable.isRunning()) {
                    talkWaveDrawable.start();
                }
            }
            else if(!isTalking){
                dismissLoadingDialog();
                talkWaveDrawable.stop();
                if (talkButton.getBackground().getClass().equals(AnimationDrawable.class)) {
                    AnimationDrawable o = (AnimationDrawable) talkButton.getBackground();
                    if (o.isRunning()) {
                        o.stop();
                    }
                }
                talkButton.setImageDrawable(null);
                talkButton.setBackground(getResources().getDrawable(R.drawable.list_talk));

                // Talk has ended while listening was requested during talk, so listen-only audio
                // starts and isTalking is cleared first.
                if (this.isListening && this.isTalking) {
                    this.isTalking = false;
                    liveStreamController.startAudio(true);
                    showLoading();
                    ViseLog.e("start listening");
                    return;
                }
                else if (this.isListening && !isAfterRefreshPlayback) {
                    this.isListening = false;
                    liveStreamController.startAudio(false);
                    return;
                }
            }

            // After a playback refresh isTalking keeps its old value, so the callback does not
            // change the remembered state.
            if(!isAfterRefreshPlayback) this.isTalking = isTalking;
            showLoading();
        }
    }

    /**
     * firmware update prompt
     * @param productModel source of force update and optional update
     */
    public void showFirmwareUpdate(FirmwareUpdateResp.Data.ProductModel productModel) {
        if(firmwareDialog == null){
            firmwareDialog = new ConfirmDialog(this,getString(R.string.liveViewFirmwareUpdateTips),
                    getString(R.string.commonOkBtnLabel),getString(R.string.commonCancelBtnLabel));
        }
        else if(firmwareDialog.isShowing()) {
            firmwareDialog.dismiss();
        }

        // Force update
        if("1".equals(productModel.getForceFlag())){
            firmwareDialog.setCancelable(false);
            firmwareDialog.setOnConfirmListener(new FirmwareForceCallback(this));
            firmwareDialog.show();

        }

        // Optional update
        else {
            String currentDate = VersionUtil.getCurrentDate("");
            if(firmwareSpCache == null) {
                firmwareSpCache = new SpCache(this, camera.getDeviceInfo().getDeviceId());
            }

            if( currentDate.compareTo(firmwareSpCache.get("sp_value_str_firmware_update", "00000000")) <= 0 ){
                return;
            }

            firmwareDialog.setOnConfirmListener(new FirmwareOptionalCallback(this));
            firmwareDialog.show();
        }
    }

    /**
     * Uses the range and both zones stored by applyTimeZone, so it must run after that call.
     */
    public void requestTimeLine() {
        showPlaybackStatus(0);
        liveStreamController.queryTimeLine(startTime, endTime, timeZone, endTimeZone, new TimeLineStartCallback(this));
    }

    /**
     * Posts RefreshEventTask through HandlerUtil; refreshEventUi posts ShowEventTask through
     * runOnUiThread.
     */
    public void notifyTimeLineStart() {
        HandlerUtil.runOnUiThread(new RefreshEventTask(this));
    }

    public void refreshEventUi() {
        runOnUiThread(new ShowEventTask(this));
    }

    /**
     * Delegates to BaseActivity's pausePage.
     */
    public void pauseLiveView() {
        pausePage();
    }

    /**
     * The timeline zone is the timestamp zone, else the live zone, else the current field. The
     * live zone replaces timeZone, and endTimeZone falls back to timeZone. The timeline moves to
     * now only when there is no launch timestamp. Rotation is then freed to the sensor, and the
     * timeline is requested unless the user is a guest or in playback.
     */
    public void applyTimeZone(TimeZone liveViewTimeZone, TimeZone timestampTimeZone, long startTime, long endTime) {
        if (timestampTimeZone != null) {
            timeLineScrollView.setTimeZone(timestampTimeZone);
        }
        else if (liveViewTimeZone != null){
            timeLineScrollView.setTimeZone(liveViewTimeZone);
        }
        else if ((timeZone != null)){
            timeLineScrollView.setTimeZone(this.timeZone);
        }

        if (liveViewTimeZone != null) this.timeZone = liveViewTimeZone;
        if (timestampTimeZone != null) this.endTimeZone = timestampTimeZone;
        else if (this.timeZone != null) this.endTimeZone = this.timeZone;
        Calendar calendar = TimeUtil.getCalendar(liveViewTimeZone);
        if (playbackTimestamp == null) {
            seekTimeLine(calendar.getTimeInMillis());
        }
        this.startTime = startTime;
        this.endTime = endTime;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        runOnUiThread(new ApplyTimeZoneTask(this, liveViewTimeZone));
        if (isGuest || isPlayback) return;

        requestTimeLine();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (this.isListening) {
                liveStreamController.stopAudio(false);
                listenButton.setImageResource(R.mipmap.icon_liveview_notlistion_offline);
                listenContainer.setClickable(false);
                listenContainer.setEnabled(false);
                listenText.setTextColor(getResources().getColor(R.color.color_cccccc));
            }
            else {
                liveStreamController.startAudio(false);
            }
        }
        else{
            ConfirmDialog confirmDialog = new ConfirmDialog(this,
                    getResources().getString(R.string.permissionMicrophoneUsageDescription),
                    getResources().getString(R.string.commonCancelBtnLabel),
                    getResources().getString(R.string.permissionSettingLabel));
            confirmDialog.setCancelable(false);
            confirmDialog.setOnConfirmListener(new PermissionDeniedCallback(this));
            confirmDialog.show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the system details page for this app's package, where the user can grant the
     * microphone permission.
     */
    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Reads and changes the activity's fields directly, so it runs its stream stop and resume on
     * the main thread along with the rest of the activity.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        final String reasonKey = "reason";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";
        final String stateKey = "state";
        final int stateOff = 0;
        final int stateOn = 1;

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    if (reason.equals(homeKeyValue) || reason.equals(recentAppsValue)) {
                        // A press while already in background, or while still connecting, is
                        // ignored.
                        if (isInBackground || connectingBg.getVisibility() == View.VISIBLE) return;
                        ViseLog.e("LiveView 切换到后台" + " isSwitchBackground [" + isInBackground + "]");
                        stopStream();
                        isInBackground = true;
                    }

                }
            }
            else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                ViseLog.e("ACTION_SCREEN_ON");
                // Screen on resumes the stream and screen off stops it, unless the activity is
                // already in background, where onResume and onPause handle it.
                if (isInBackground) return;

                resumeStream();
            }
            else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ViseLog.e("ACTION_SCREEN_OFF");
                if (isInBackground) return;

                stopStream();
            }
            else if (AudioManager.ACTION_HEADSET_PLUG.equals(action)) {
                // Only the two headset states are forwarded. A missing or other state value is
                // ignored.
                if (intent.hasExtra(stateKey)) {
                    int state = intent.getIntExtra(stateKey, -1);
                    if (state == stateOff) {// no headset connected
                        liveStreamController.setHeadsetPlugged(false);
                    }
                    else if (state == stateOn) {// with headset plugged
                        liveStreamController.setHeadsetPlugged(true);
                    }
                }
            }
        }
    }

    /**
     * State 1 stops everything, marks background and shows the no-live-view container. State 0
     * restores the content and the owner's share icon. Other values change nothing.
     */
    public void showStreamState(int state) {
        if(state == 1){
            ViseLog.e("stopAVStream is called");
            stopStream();
            liveStreamController.pause();
            isInBackground = true;
            noLiveViewContainer.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            toolbarSubIcon.setVisibility(View.GONE);
            toolbarIcon.setVisibility(View.VISIBLE);
        }else if(state == 0){
            noLiveViewContainer.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            toolbarSubIcon.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            toolbarIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read and written through these accessors as well as directly from the same package.
     */
    public boolean getFirstLoadPending(){
        return firstLoadPending;
    }

    public void setFirstLoadPending(boolean flag){firstLoadPending = flag;}

    /**
     * May be null until initData's playback path, applyTimeZone or resumeStream sets it.
     */
    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        else {
            if (connectingBg.getVisibility() == View.GONE && clickRefreshLayout.getVisibility() == View.GONE) {
                liveStreamController.clearCommands();
            }

            isInBackground = true;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (this.isListening) {
            this.isListening = false;
        }

        if (this.isTalking) {
            this.isTalking = false;
        }
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }

        if (timeLineScrollView != null) {
            timeLineScrollView.release();
        }
        if (liveStreamController != null) {
            liveStreamController.destroy();
        }

        super.onDestroy();
    }

    /**
     * Whether the screen is in landscape orientation
     */
    protected boolean isLandscape() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        else {
            return false;
        }
    }
}
