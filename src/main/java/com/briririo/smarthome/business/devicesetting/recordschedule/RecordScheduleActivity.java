/*
 * Lets the user pick a camera's recording mode (never, event-only or full) and edit which detected
 * events drive it, exchanging fixed-size byte buffers with the device through a CameraController
 * and posting the notification flag to a server. initData finds the device by the id in the
 * intent, builds the three mode rows, shows any event config cached under "sp_motion", then
 * queries the device mode. applyModeState turns a two-value reply into the selected row and, for
 * the two event modes, fetches the event detail. Toggling an event switch edits pendingEventStates
 * and saves the whole event config at once. onDestroy removes the command codes and cancels the
 * HTTP tag.
 */
package com.briririo.smarthome.business.devicesetting.recordschedule;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraProtocol;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.FixListView;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.devicesetting.motionalerts.IntervalActivity;
import com.briririo.smarthome.business.devicesetting.motionalerts.IntervalItem;
import com.briririo.smarthome.business.devicesetting.motionalerts.SensitivityActivity;
import com.briririo.smarthome.business.devicesetting.motionalerts.SensitivityItem;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One onCheckedChanged serves the four event switches and the notification switch, told apart by
 * view id.
 */
public class RecordScheduleActivity extends DevSettingBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Toolbar toolbar;
    private TextView titleView;
    private FixListView scheduleList;
    private UISwitchButton soundSwitch;
    private UISwitchButton motionSwitch;
    private UISwitchButton pirSwitch;
    private UISwitchButton doorSwitch;
    private UISwitchButton notificationSwitch;
    private LinearLayout pirContainer;
    LinearLayout eventDetailLayout;
    CustomListItem intervalItem;
    CustomListItem sensitivityItem;
    SpCache motionSpCache;
    /**
     * Both sides come from the real display size sorted by length, so they do not change when the
     * screen rotates; screenShortSide limits the portrait title width.
     */
    private int screenLongSide;
    private int screenShortSide;
    private CameraController cameraCommander;
    /**
     * Channel of the found device, passed with every sendCommand call.
     */
    private int channelIndex;
    private DeviceModel deviceModel;
    /**
     * Shared by each notification POST so a new request can cancel an earlier one and onDestroy
     * can cancel any still running.
     */
    private final String updateNotificationTag = "update_notification_status";
    /**
     * Request codes that onActivityResult uses to tell the interval result from the sensitivity
     * result.
     */
    private final int intervalRequestCode = 10;
    private final int sensitivityRequestCode = 11;
    private final int modeOn = 1;
    private final int modeOff = 0;

    ScheduleAdapter scheduleAdapter;
    /**
     * -99 means no device reply yet; after applyModeState it holds 0, 1 or 2 and is passed to the
     * adapter's setSelectedMode and getRepeatItem.
     */
    int selectedMode = -99;
    //暂存已经保存的数据
    private int savedMode = -99;

    /**
     * These three values match the row order built in initData (never, event-only, full);
     * modeOnlyEvent reuses modeOn's value 1.
     */
    private final int modeNever = 0;
    private final int modeOnlyEvent = modeOn;
    private final int modeFullEvent = 2;

    /**
     * Last known event config. It comes from the cache, is edited by the interval and sensitivity
     * results, and is rewritten by saveMotionConfig.
     */
    IOContolRef.APP_NOTIFICATION_RESP motionConfig;
    /**
     * Gets motionConfig's count, event list, interval and sensitivity at the start of each save,
     * before clamping and rebuilding.
     */
    IOContolRef.APP_NOTIFICATION_RESP pendingConfig;
    String tagText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_mode);
    }


    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        scheduleList = (FixListView) findView(R.id.lv_schedule_list);
        eventDetailLayout = (LinearLayout) findView(R.id.ll_event_detail);
        // Event detail stays hidden until a reply reports one of the two event modes.
        eventDetailLayout.setVisibility(View.GONE);
        soundSwitch = (UISwitchButton) findView(R.id.uisb_switch_sound);
        motionSwitch = (UISwitchButton) findView(R.id.uisb_switch_motion);
        pirSwitch = (UISwitchButton) findView(R.id.uisb_switch_pir);
        doorSwitch = (UISwitchButton) findView(R.id.uisb_switch_door);

        // All four event switches start hidden; updateEventSwitch shows only the event types the
        // device reports.
        soundSwitch.setVisibility(View.GONE);
        motionSwitch.setVisibility(View.GONE);
        pirSwitch.setVisibility(View.GONE);
        doorSwitch.setVisibility(View.GONE);

        intervalItem = (CustomListItem) findView(R.id.cli_interval);
        sensitivityItem = (CustomListItem) findView(R.id.cli_sensitivity);
        pirContainer = (LinearLayout) findView(R.id.ll_pir_container);
        notificationSwitch = (UISwitchButton) findView(R.id.uisb_switch_notification);
        // getRealSize includes the system bars, so the sides are the full physical screen size.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        if (point.x > point.y) {
            screenShortSide = point.y;
            screenLongSide = point.x;
        } else {
            screenShortSide = point.x;
            screenLongSide = point.y;
        }
        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingEventLabel));
        // Must run after the title text is set, because the portrait branch decides on the text
        // length.
        updateTitleLayout(getResources().getConfiguration().orientation);
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarClickListener(this, 200L));
    }

    @Override
    protected void initListeners() {
        // Mode rows go to ItemClickListener, while the interval and sensitivity rows are
        // registered with the base class's click handling, which reaches handleClick.
        scheduleList.setOnItemClickListener(new ItemClickListener(this));
        registerClick(intervalItem);
        registerClick(sensitivityItem);
    }

    @Override
    protected void initData() {
        // The intent must carry "device_model", since getDeviceId is called on it with no null
        // check.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        CameraDevice cameraDevice = DeviceManager.findDevice(deviceModel.getDeviceId());
        // Without a registered device there is no controller to send commands to, so the screen
        // closes; the return keeps the rest of setup from running.
        if (cameraDevice != null) {
            channelIndex = cameraDevice.getChannel();
            cameraCommander = cameraDevice.getController();
        } else {
            finish();
            return;
        }
        motionSpCache = new SpCache(context, "sp_motion");
        // The switch state is set before the listener is attached, so showing the stored value
        // does not post it back to the server.
        setNotificationSwitchState(deviceModel.getNotification());
        notificationSwitch.setOnCheckedChangeListener(this);

        scheduleAdapter = new ScheduleAdapter(this);
        // Rows are added at indexes 0, 1 and 2 (never, event-only, full); showEventSummary writes
        // its summary into index 1.
        List<RepeatItem> repeatItems = new ArrayList<>();
        RepeatItem neverItem = new RepeatItem();
        neverItem.setChecked(false);
        neverItem.setTitle(getString(R.string.deviecSettingVideoModeNeverLabel));
        neverItem.setSubTitle(getString(R.string.deviecSettingVideoModeNeverSubLabel));
        neverItem.setMode(modeNever);
        repeatItems.add(neverItem);
        RepeatItem onlyItem = new RepeatItem();
        onlyItem.setChecked(false);
        onlyItem.setTitle(getString(R.string.deviceSettingVideoModeOnlyLabel));
        onlyItem.setMode(modeOnlyEvent);
        repeatItems.add(onlyItem);
        RepeatItem fullItem = new RepeatItem();
        fullItem.setChecked(false);
        fullItem.setTitle(getString(R.string.deviceSettingVideoModeFullLabel));
        fullItem.setSubTitle(getString(R.string.deviceSettingVideoModeFullSubLabel));
        fullItem.setMode(modeFullEvent);
        repeatItems.add(fullItem);
        scheduleAdapter.setItems(repeatItems);
        scheduleList.setAdapter(scheduleAdapter);
        // A cached config is shown right away and the live query below then refreshes the screen;
        // the cast expects the stored object to be an APP_NOTIFICATION_RESP.
        Object cache = motionSpCache.get("sp_value_motion");
        if (cache != null) {
            motionConfig = (IOContolRef.APP_NOTIFICATION_RESP) cache;
            showEventSummary(motionConfig);
        }
        queryMotionConfig();
    }

    @Override
    protected void handleClick(View view) {
        // Both child screens get the current motionConfig, which is null if nothing was cached and
        // no reply has been set. Their results come back in onActivityResult under the matching
        // request code.
        switch (view.getId()) {
            case R.id.cli_sensitivity:
                Intent sensitivityIntent = new Intent(this, SensitivityActivity.class);
                sensitivityIntent.putExtra("intent_extra_notification", motionConfig);
                sensitivityIntent.putExtra("device_model", deviceModel);
                startActivityForResult(sensitivityIntent, sensitivityRequestCode);
                break;
            case R.id.cli_interval:
                Intent intervalIntent = new Intent(this, IntervalActivity.class);
                intervalIntent.putExtra("intent_extra_notification", motionConfig);
                intervalIntent.putExtra("device_model", deviceModel);
                startActivityForResult(intervalIntent, intervalRequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * In landscape the title is one line at textsize_20. In portrait, a title longer than 12
     * characters gets half the short side as width, up to two lines and textsize_16; for example,
     * on a 1080x1920 screen a 15-character title is 540 px wide.
     */
    private void updateTitleLayout(int orientation) {
        boolean isLandscape = Configuration.ORIENTATION_LANDSCAPE == orientation;
        if (isLandscape) {
            titleView.setSingleLine(true);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
        } else {
            if (titleView.getText().toString().length() > 12) {
                titleView.setWidth(screenShortSide / 2);
                titleView.setSingleLine(false);
                titleView.setMaxLines(2);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16));
            } else {
                titleView.setSingleLine(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
            }
        }
    }

    /**
     * Sends a zeroed 12-byte buffer with 45066 as both command codes; QueryConfigCallback handles
     * the reply.
     */
    private void queryMotionConfig() {
        showLoading();
        byte[] buffer = new byte[12];
        cameraCommander.sendCommand(channelIndex, 45066, 45066, buffer, new QueryConfigCallback(this));
    }

    /**
     * First value is the on/off flag and second the event type. (0, anything) selects never and
     * hides the detail; (1, 1) selects event-only and (1, 2) selects full, both showing the detail
     * and querying it; any other pair shows the failure dialog. For example, (1, 2) sets
     * selectedMode and savedMode to 2.
     */
    private void applyModeState(IOContolRef.TwoValueResp twoValueResp) {
        int mode = twoValueResp.getFirst();
        int eventType = twoValueResp.getSecond();
        if (mode == 0) {
            selectedMode = modeNever;
            savedMode = selectedMode;
            scheduleAdapter.setSelectedMode(selectedMode);
            eventDetailLayout.setVisibility(View.GONE);
        } else if (mode == 1 && eventType == modeOn) {
            selectedMode = modeOnlyEvent;
            savedMode = selectedMode;
            scheduleAdapter.setSelectedMode(selectedMode);
            eventDetailLayout.setVisibility(View.VISIBLE);
            queryEventDetail();
        } else if (mode == 1 && eventType == modeFullEvent) {
            selectedMode = modeFullEvent;
            savedMode = selectedMode;
            scheduleAdapter.setSelectedMode(selectedMode);
            eventDetailLayout.setVisibility(View.VISIBLE);
            queryEventDetail();
        } else {
            showRetryDialog();
        }
    }

    /**
     * Maps the selected row's mode to an (on flag, event type) pair written into bytes 0 and 1 of
     * a 12-byte buffer. Row mode 2 sends [1, 2, 0, ...], row mode 1 sends [1, 1, ...], and 0 or
     * any other value sends [0, 0, ...]. SetModeCallback receives the on flag.
     */
    final void sendModeConfig() {
        showLoading();
        RepeatItem item = scheduleAdapter.getRepeatItem(selectedMode);
        int mode;
        int val;
        if (item.getMode() == 0) {
            mode = 0;
            val = 0;
        } else {
            if (item.getMode() == 2) {
                mode = 1;
                val = modeFullEvent;
            } else if (item.getMode() == 1) {
                mode = 1;
                val = modeOnlyEvent;
            } else {
                mode = 0;
                val = 0;
            }
        }

        byte[] buffer = new byte[12];
        buffer[0] = (byte) mode;
        buffer[1] = (byte) val;
        cameraCommander.sendCommand(channelIndex, 45065, 45065, buffer, new SetModeCallback(this, mode));
    }

    /**
     * The 60-byte buffer is zeroed; QueryEventCallback handles the reply.
     */
    private void queryEventDetail() {
        byte[] motionData = new byte[60];
        cameraCommander.sendCommand(channelIndex, 45075, 45075, motionData, new QueryEventCallback(this));
    }

    /**
     * Rebuilds pendingEventStates from the reported events, skipping PIR, so later saves send only
     * these types. Each label adds a trailing separator and the last one is cut off: sound plus
     * motion gives "Sound,Motion," then "Sound,Motion". If only door is reported, the text is
     * empty. Needs at least two adapter rows. The setChecked calls reach onCheckedChanged, and so
     * a save, whenever the event-switch listeners are bound and a state changes.
     */
    private void showEventSummary(IOContolRef.APP_NOTIFICATION_RESP motion) {
        pirContainer.setVisibility(View.GONE);//PIR事件不显示
        pendingEventStates.clear();
        List<?> list = scheduleAdapter.getItems();
        RepeatItem item = (RepeatItem) list.get(1);
        StringBuilder sb = new StringBuilder();
        List<IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT> list2 = motion.getEventinfos();
        for (IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT event : list2) {
            if (event.getType() == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR)
                continue;
            pendingEventStates.put(event.getType(), event.getEnable());
            updateEventSwitch(event.getType(), event.getEnable());
            appendEventLabel(event.getType(), sb);
        }
        item.setSubTitle(sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "");
        scheduleAdapter.notifyDataSetChanged();
    }

    /**
     * The new object gets the source's own event list as returned by getEventinfos;
     * saveMotionConfig then gives motionConfig a new list.
     */
    private void copyMotionConfig(IOContolRef.APP_NOTIFICATION_RESP source) {
        pendingConfig = new IOContolRef.APP_NOTIFICATION_RESP();
        pendingConfig.setCount(source.getCount());
        pendingConfig.setEventinfos(source.getEventinfos());
        pendingConfig.setInterval(source.getInterval());
        pendingConfig.setSensitivity(source.getSensitivity());

    }

    /**
     * 1.修改本地记录。
     * 2.生成byte数组。
     * 3.发送byte数组至设备。
     */
    private void saveMotionConfig() {
        // motionConfig must be non-null here.
        copyMotionConfig(motionConfig);
        byte[] buffer = new byte[60];

        // Interval is kept within 60..600 before packing, so 900 is sent as 600 and 30 as 60; the
        // clamp also changes motionConfig itself.
        if (motionConfig.getInterval() > 600) {
            motionConfig.setInterval(600);
        }
        if (motionConfig.getInterval() < 60) {
            motionConfig.setInterval(60);
        }
        // Bytes 0-3 hold the interval in the byte order CameraProtocol.intToBytes produces.
        byte[] slice = CameraProtocol.intToBytes(motionConfig.getInterval());
        System.arraycopy(slice, 0, buffer, 0, 4);

        // Sensitivity is kept within 3..9 and its low byte goes into byte 4; for example, 1 is
        // sent as 3.
        if (motionConfig.getSensitivity() > 9) {
            motionConfig.setSensitivity(9);
        }
        if (motionConfig.getSensitivity() < 3) {
            motionConfig.setSensitivity(3);
        }
        buffer[4] = new Integer(motionConfig.getSensitivity()).byteValue();
        int cursor = 0;
        // Byte 5 and the config count both come from pendingEventStates, the map the switches
        // edit.
        motionConfig.setCount(pendingEventStates.size());
        buffer[5] = (byte) pendingEventStates.size();
        Set<Map.Entry<Integer, Integer>> entries = pendingEventStates.entrySet();
        List<IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT> tempList = new ArrayList<>();
        // Entry number c takes bytes 16+4c (enable) and 17+4c (type); the next two bytes stay
        // zero. For example, the second entry uses bytes 20 and 21. Entries follow HashMap
        // iteration order, and the 60-byte buffer fits 11 entries.
        for (Map.Entry<Integer, Integer> entry : entries) {
            buffer[16 + 4 * cursor] = (byte) (entry.getValue().byteValue());
            buffer[16 + 4 * cursor + 1] = (byte) (entry.getKey().byteValue());
            cursor++;
            IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT tempEvent = new IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT();
            tempEvent.setType(entry.getKey());
            tempEvent.setEnable(entry.getValue());
            tempList.add(tempEvent);
        }
        // motionConfig's event list is replaced by entries rebuilt from the map, matching what was
        // packed.
        motionConfig.setEventinfos(tempList);
        showLoading();
        // Sends the buffer with 45074 as both codes; SaveMotionCallback handles the reply.
        cameraCommander.sendCommand(channelIndex, 45074, 45074, buffer, new SaveMotionCallback(this));
    }

    /**
     * Enable 1 means checked and any other value unchecked. The matching switch is then made
     * visible, and an unknown type changes nothing. The PIR branch also shows its container.
     */
    private void updateEventSwitch(int eventProperty, int enable) {
        boolean isEnable = (enable == 1);
        if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND) {
            soundSwitch.setChecked(isEnable);
            soundSwitch.setVisibility(View.VISIBLE);
        } else if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR) {
            doorSwitch.setChecked(isEnable);
            doorSwitch.setVisibility(View.VISIBLE);
        } else if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM) {
            motionSwitch.setChecked(isEnable);
            motionSwitch.setVisibility(View.VISIBLE);
        } else if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR) {
            pirContainer.setVisibility(View.VISIBLE);
            pirSwitch.setChecked(isEnable);
            pirSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only sound and motion add a label. The separator is "、" when MyApplication reports zh_CN and
     * "," otherwise; door and PIR add nothing.
     */
    private void appendEventLabel(int eventProperty, StringBuilder builder) {
        if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND) {
            builder.append(getString(R.string.deviceSettingMotionAlertEventSoundLabel));
            if ("zh_CN".equals(MyApplication.getLanguage())) {
                builder.append("、");
            } else {
                builder.append(",");
            }
        } else if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR) {

        } else if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM) {
            builder.append(getString(R.string.deviceSettingMotionAlertEventMotionLabel));
            if ("zh_CN".equals(MyApplication.getLanguage())) {
                builder.append("、");
            } else {
                builder.append(",");
            }
        } else if (eventProperty == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR) {

        }
    }

    /**
     * Event type mapped to enable (1 or 0). It is refilled by showEventSummary and updated by
     * onCheckedChanged, and it is the only source of the events saveMotionConfig sends. Being a
     * map, it keeps one entry per type, so repeated toggles overwrite.
     */
    private Map<Integer, Integer> pendingEventStates = new HashMap<>();

    /**
     * Only 9, 5 and 3 have labels, and any other value returns "". 9 and 3 are also the limits
     * saveMotionConfig clamps to.
     */
    final String getSensitivityLabel(int val) {
        String label = "";
        if (val == 9) {
            label = getResources().getString(R.string.deviceSettingMotionSensitivityHigh);
        } else if (val == 5) {
            label = getResources().getString(R.string.deviceSettingMotionSensitivityMedium);
        } else if (val == 3) {
            label = getResources().getString(R.string.deviceSettingMotionSensitivityLow);
        }
        return label;
    }

    /**
     * Only 60, 120, 180, 300 and 600 have labels, and any other value returns ""; 60 and 600 are
     * saveMotionConfig's clamp limits.
     */
    final String getIntervalLabel(int val) {
        String label = "";
        if (val == 60) {
            label = getResources().getString(R.string.deviceSettingMotionInterval1Minutes);
        } else if (val == 120) {
            label = getResources().getString(R.string.deviceSettingMotionInterval2Minutes);
        } else if (val == 180) {
            label = getResources().getString(R.string.deviceSettingMotionInterval3Minutes);
        } else if (val == 300) {
            label = getResources().getString(R.string.deviceSettingMotionInterval5Minutes);
        } else if (val == 600) {
            label = getResources().getString(R.string.deviceSettingMotionInterval10Minutes);
        }
        return label;
    }

    /**
     * Covers only the four event switches; the notification switch keeps the listener set in
     * initData.
     */
    final void bindSwitchListeners() {
        soundSwitch.setOnCheckedChangeListener(this);
        motionSwitch.setOnCheckedChangeListener(this);
        pirSwitch.setOnCheckedChangeListener(this);
        doorSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * With listeners removed, setChecked on the event switches updates their display without
     * saving.
     */
    final void unbindSwitchListeners() {
        soundSwitch.setOnCheckedChangeListener(null);
        motionSwitch.setOnCheckedChangeListener(null);
        pirSwitch.setOnCheckedChangeListener(null);
        doorSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.uisb_switch_sound:
                pendingEventStates.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND, isChecked ? 1 : 0);
                break;
            case R.id.uisb_switch_motion:
                pendingEventStates.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM, isChecked ? 1 : 0);
                break;
            case R.id.uisb_switch_pir:
                pendingEventStates.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR, isChecked ? 1 : 0);
                break;
            case R.id.uisb_switch_door:
                pendingEventStates.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR, isChecked ? 1 : 0);
                break;
            case R.id.uisb_switch_notification:
                setNotificationSwitchState(isChecked ? 1 : 0);
                updateNotificationRemote(isChecked ? 1 : 0);
                break;
            default:
                break;
        }
        if (buttonView.getId() != R.id.uisb_switch_notification) {
            saveMotionConfig();
        }
    }


    /**
     * The earlier request under the same tag is cancelled first, so only the latest value is
     * pending. The token comes from the memory cache, and ONLY_REMOTE skips the HTTP cache.
     */
    private void updateNotificationRemote(final Integer value) {
        showLoading();
        ViseHttp.cancelTag(updateNotificationTag);
        ((PostRequest) ViseHttp.POST("/api/userdevice/updateConfig/" + deviceModel.getPid())
                .tag(updateNotificationTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("notification", value.toString())
                .cacheMode(CacheMode.ONLY_REMOTE))
                .request(new UpdateNotificationCallback(this, value));
    }

    /**
     * null or 0 unchecks and 1 checks; any other value leaves the switch as it is.
     */
    private void setNotificationSwitchState(Integer value) {
        if (value == null || value == 0) {
            notificationSwitch.setChecked(false);
        } else if (value == 1) {
            notificationSwitch.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == intervalRequestCode && resultCode == Activity.RESULT_OK) {
            IntervalItem intervalItem = (IntervalItem) data.getSerializableExtra("intent_extra_interval");
            if (intervalItem != null) {
                this.intervalItem.setValueText(intervalItem.getName());
                if (motionConfig == null) {
                    motionConfig = new IOContolRef.APP_NOTIFICATION_RESP();
                }
                if (motionConfig.getInterval() != intervalItem.getInterval()) {
                    motionConfig.setInterval(intervalItem.getInterval());
                }
            }

        } else if (requestCode == sensitivityRequestCode && resultCode == Activity.RESULT_OK) {
            SensitivityItem sensitivityItem = (SensitivityItem) data.getSerializableExtra("extra_sensitivity");
            if (sensitivityItem != null) {
                this.sensitivityItem.setValueText(sensitivityItem.getName());
                if (motionConfig == null) {
                    motionConfig = new IOContolRef.APP_NOTIFICATION_RESP();
                }
                if (motionConfig.getSensitivity() != sensitivityItem.getSensitivity()) {
                    motionConfig.setSensitivity(sensitivityItem.getSensitivity());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        ViseHttp.cancelTag(updateNotificationTag);
        if (cameraCommander != null) {
            cameraCommander.removeCommand(45066);
            cameraCommander.removeCommand(45065);
            cameraCommander.removeCommand(45075);
            cameraCommander.removeCommand(45074);
        }
    }

    /**
     * Clears the loading state first, then shows a one-button failure message.
     */
    final void showSettingFailedDialog() {
        dismissLoading();
        MessageDialog dialog = new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent)
                , getString(R.string.deviceSettingPromOkBtnLabel));
        dialog.show();
    }

    /**
     * Used by applyModeState when the reply pair matches none of the three modes.
     */
    private void showRetryDialog() {
        dismissLoading();
        MessageDialog dialog = new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent)
                , getString(R.string.deviceSettingPromOkBtnLabel));
        dialog.show();
    }
}
