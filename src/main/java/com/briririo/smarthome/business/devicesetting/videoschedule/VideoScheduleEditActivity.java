/*
 * Edits one entry of a camera's timed recording schedule and sends the whole schedule list back to
 * the device. initData reads the device, the current list and an optional entry with its list
 * index from the launching intent, or builds a new entry for today at the current time, then shows
 * it on four wheel pickers, a switch and a repeat label. Repeat days are picked in
 * VideoScheduleRepeatActivity, which returns a comma-separated day string under request code 11.
 * save checks the pickers and repeat label, merges the entry into a copy of the list and passes it
 * to sendSchedule. The delete button drops the entry at its index and sends the rest; sendSchedule
 * packs the list into a byte buffer and sends it as one command.
 */
package com.briririo.smarthome.business.devicesetting.videoschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraProtocol;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.camera.IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.base.wiget.wheelpicker.WheelPicker;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.utils.ScheduleUtil;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class VideoScheduleEditActivity extends DevSettingBaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private TextView saveTextView;
    private TextView repeatTextView;
    private Button deleteButton;
    private LinearLayout repeatLayout;
    private WheelPicker fromHourPicker;
    private WheelPicker fromMinutePicker;
    private WheelPicker toHourPicker;
    private WheelPicker toMinutePicker;
    private UISwitchButton enableSwitch;


    private DeviceModel deviceModel;
    /**
     * Handle of the camera session, read once in initData and passed with every command in
     * sendSchedule.
     */
    private int sessionHandle;
    private CameraController cameraControl;
    /**
     * Every schedule entry on the device as received from the caller; never null after initData,
     * since a missing or empty extra becomes an empty list.
     */
    private List<APP_HOUR_SCOPE> scopeList;
    /**
     * Entry being edited: the caller's entry, or a new one built in initData; its day scope holds
     * seven 0/1 flags, Sunday first.
     */
    IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE scopeItem;
    /**
     * Position of the entry in scopeList, or -1 for a new entry; a negative value hides the delete
     * button, and save then appends instead of replacing.
     */
    int scopeIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_schedule_edit);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        saveTextView = (TextView) findView(R.id.tv_toolbar_right_content);
        repeatTextView = (TextView) findView(R.id.tv_repeat);
        repeatLayout = (LinearLayout) findView(R.id.ll_repeat);
        fromHourPicker = (WheelPicker) findView(R.id.wp_from_hour);
        fromMinutePicker = (WheelPicker) findView(R.id.wp_from_minute);
        toHourPicker = (WheelPicker) findView(R.id.wp_to_hour);
        toMinutePicker = (WheelPicker) findView(R.id.wp_to_minute);
        enableSwitch = (UISwitchButton) findView(R.id.uisb_videoschedule_model);
        repeatTextView = (TextView) findView(R.id.tv_repeat);
        deleteButton = (Button) findView(R.id.btn_remove);
        //Set the toolbar
        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingVideoScheduleDetailTitle));
        saveTextView.setText(getString(R.string.deviceSettingVideoScheduleSaveLabel));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new NavigationClickListener(this, 200L));
        saveTextView.setOnClickListener(new SaveClickListener(this, 200L));
    }

    @Override
    protected void initListeners() {
        bindClick(repeatLayout);
        bindClick(deleteButton);
    }


    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        // Session handle and controller are taken from the camera registered under this device id
        // and kept for sendSchedule.
        CameraDevice camera = DeviceManager.getCamera(deviceModel.getDeviceId());
        sessionHandle = camera.getSessionHandle();
        cameraControl = camera.getController();

        scopeList = (List<APP_HOUR_SCOPE>) getIntent().getSerializableExtra("list");
        if (scopeList == null || scopeList.isEmpty()) {
            scopeList = new ArrayList<>();
        }

        /**
         * 时间设置样例转换说明：
         *      - 时间转换为分制计算；
         *
         */
        if (getIntent().hasExtra("schedule_item")) {
            scopeItem = (APP_HOUR_SCOPE) getIntent().getSerializableExtra("schedule_item");
            scopeIndex = getIntent().getIntExtra("schedule_item_index", -1);
        }

        // The option lists must be loaded before setStartTime and setEndTime below, because both
        // look values up in them.
        hourOptions = Arrays.asList(getResources().getStringArray(R.array.WheelArrayHour));
        minuteOptions = Arrays.asList(getResources().getStringArray(R.array.WheelArrayMinute));
        if (scopeItem == null) {
            scopeItem = new IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE();
            Calendar calendar = Calendar.getInstance();
            // Calendar counts Sunday as 1, so subtracting one gives a Sunday-first index matching
            // the day scope, e.g. Wednesday 4 gives index 3.
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Times are stored as minutes since midnight, e.g. 14:25 gives 14 * 60 + 25 = 865;
            // start and end start out equal, so save rejects the new entry until one picker moves.
            int totalMinute = hour * 60 + minute;
            ViseLog.i("Default start time, hour : " + hour + " minute : " + minute);
            scopeItem.setUstarttime(totalMinute);
            scopeItem.setUendtime(totalMinute);
            scopeItem.setUeffect(1);

            List<Integer> dayScopes = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                if (i == week) {
                    dayScopes.add(1);
                } else {
                    dayScopes.add(0);
                }
            }
            scopeItem.setUdayscope(dayScopes);
        }

        if (scopeIndex < 0) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }

        setStartTime(scopeItem.getUstarttime());
        setEndTime(scopeItem.getUendtime());
        enableSwitch.setChecked(scopeItem.getUeffect() == 1);

        // The day list is turned into a comma-separated text; its last comma is cut off before the
        // text goes into the label.
        String text = ScheduleUtil.promRepeat(this, scopeItem.getUdayscope());

        if (StringUtil.isEmpty(text)) {
            repeatTextView.setText("");
        } else {
            text = text.substring(0, text.lastIndexOf(","));
            repeatTextView.setText(getString(R.string.deviceSettingVideoSchedulEveryLabel, text));
        }
    }

    private List<String> hourOptions;
    private List<String> minuteOptions;

    /**
     * Splits minutes since midnight into hour and minute, e.g. 605 gives 10 and 5, and moves both
     * start pickers to the matching options.
     */
    private void setStartTime(int utime) {
        int hour = utime / 60;
        int minute = utime % 60;
        fromHourPicker.setSelectedItemPosition(indexOfValue(hour, hourOptions), false);
        fromMinutePicker.setSelectedItemPosition(indexOfValue(minute, minuteOptions), false);
    }

    private void setEndTime(int utime) {
        int hour = utime / 60;
        int minute = utime % 60;
        toHourPicker.setSelectedItemPosition(indexOfValue(hour, hourOptions), false);
        toMinutePicker.setSelectedItemPosition(indexOfValue(minute, minuteOptions), false);
    }

    /**
     * Returns the position of the first option that parses to value; a value with no match, or
     * options that fail to parse, give position 0.
     */
    private int indexOfValue(int value, List<String> values) {
        int index = 0;
        for (int i = 0; i < values.size(); i++) {
            int itemValue = -1;
            try {
                itemValue = Integer.parseInt(values.get(i));
            } catch (Exception e) {
                ViseLog.e(e.toString());
            }

            if (itemValue == value) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Reads the pickers, rejects an empty range, a missing repeat day or an entry equal to one
     * already in scopeList, then sends the updated list; each rejection shows a dialog and sends
     * nothing.
     */
    final void save() {
        int hour = fromHourPicker.getCurrentItemPosition();
        int minute = fromMinutePicker.getCurrentItemPosition();
        int hour2 = toHourPicker.getCurrentItemPosition();
        int minute2 = toMinutePicker.getCurrentItemPosition();
        // Picker positions are mapped back through the option arrays, e.g. options "08" and "30"
        // give 8 * 60 + 30 = 510.
        int startTime = parseOption(hour, hourOptions) * 60
                + parseOption(minute, minuteOptions);
        int endTime = parseOption(hour2, hourOptions) * 60
                + parseOption(minute2, minuteOptions);
        if (startTime == endTime) {
        	//Start and end time, and can not be equal.
            new MessageDialog(this, getString(R.string.deviceSettingVideoScheduleTimeInvalidTips), getString(R.string.commonOkBtnLabel)).show();
            return;
        }

        // The repeat label stands in for the day check: it is empty only when no day was chosen.
        String text = repeatTextView.getText().toString();

        if (StringUtil.isEmpty(text)) {
            new MessageDialog(this, getString(R.string.deviceSettingVideoScheduleRepeatDateTips), getString(R.string.commonOkBtnLabel)).show();
            return;
        }

        scopeItem.setUstarttime(startTime);
        scopeItem.setUendtime(endTime);
        int enable = enableSwitch.isChecked() ? 1 : 0;
        scopeItem.setUeffect(enable);

        // Relies on APP_HOUR_SCOPE.equals, comparing the updated entry against each entry of
        // scopeList, the entry at scopeIndex included.
        if (hasDuplicate(scopeItem)) {//The same schedule already exists.
            new MessageDialog(this, getString(R.string.deviceSettingVideoScheduleSameRecordTips), getString(R.string.commonOkBtnLabel)).show();
            return;
        }

        // Shallow copy: the element at scopeIndex is the same object scopeList holds, so the
        // setters below also change the entry in scopeList. An index past the list end leaves the
        // list as it was and still sends it.
        List<APP_HOUR_SCOPE> list = new ArrayList<>();
        list.addAll(scopeList);

        if (scopeIndex < 0) {
            list.add(scopeItem);
        } else if (list.size() > scopeIndex){
            list.get(scopeIndex).setUdayscope(scopeItem.getUdayscope());
            list.get(scopeIndex).setUeffect(scopeItem.getUeffect());
            list.get(scopeIndex).setUendtime(scopeItem.getUendtime());
            list.get(scopeIndex).setUstarttime(scopeItem.getUstarttime());
        }

        sendSchedule(false, list);
    }

    /**
     * Turns the comma-separated short day names from the repeat screen into seven 0/1 flags,
     * Sunday at index 0; unknown names are skipped and an empty or null text gives all zeros, e.g.
     * Sunday and Friday names give 1,0,0,0,0,1,0.
     */
    private List<Integer> parseRepeat(String repeatExpression) {
        List<Integer> repeatList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            repeatList.add(0);
        }

        if (StringUtil.isEmpty(repeatExpression)) {
            return repeatList;
        }

        String[] repeatArray = repeatExpression.split(",");
        String day;
        for (int i = 0; i < repeatArray.length; i++) {
            day = repeatArray[i];
            if (getResources().getString(R.string.deviceSettingVideoScheduleShotSunday).equals(day)) {
                repeatList.set(0, 1);
            } else if (getResources().getString(R.string.deviceSettingVideoScheduleShotMonday).equals(day)) {
                repeatList.set(1, 1);
            } else if (getResources().getString(R.string.deviceSettingVideoScheduleShotTuesday).equals(day)) {
                repeatList.set(2, 1);
            } else if (getResources().getString(R.string.deviceSettingVideoScheduleShotWednesday).equals(day)) {
                repeatList.set(3, 1);
            } else if (getResources().getString(R.string.deviceSettingVideoScheduleShotThursday).equals(day)) {
                repeatList.set(4, 1);
            } else if (getResources().getString(R.string.deviceSettingVideoScheduleShotFriday).equals(day)) {
                repeatList.set(5, 1);
            } else if (getResources().getString(R.string.deviceSettingVideoScheduleShotSaturday).equals(day)) {
                repeatList.set(6, 1);
            }
        }

        return repeatList;
    }

    /**
     * Looks up the option at picker position value and parses it as a number; a bad position or
     * text is logged and counts as 0.
     */
    private int parseOption(int value, List<String> options) {
        int ret = 0;
        try {
            ret = Integer.valueOf(options.get(value));
        } catch (Exception e) {
            ViseLog.e(e.toString());
        }
        return ret;
    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_repeat:
                // Request code 11 is matched again in onActivityResult.
                Intent intent = new Intent(this, VideoScheduleRepeatActivity.class);
                intent.putExtra("schedule_item", scopeItem);
                startActivityForResult(intent, 11);
                break;
            case R.id.btn_remove:
                List<IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE> list = new ArrayList<>();
                list.addAll(scopeList);

                // A new entry is not on the device yet, so deleting it only closes the screen.
                if (scopeIndex < 0) {
                    finish();
                    break;
                }

                if (list.size() > scopeIndex) {
                    list.remove(scopeIndex);
                    sendSchedule(true, list);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned day string replaces the entry's day flags and is shown again with its last
        // comma cut off; an empty string clears the label, which then blocks save.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            String rpt = data.getStringExtra("extra_repeat");
            scopeItem.setUdayscope(parseRepeat(rpt));
            String text = ScheduleUtil.promRepeat(this, scopeItem.getUdayscope());

            if (!StringUtil.isEmpty(text)) {
                text = text.substring(0, text.lastIndexOf(","));
            }

            if (StringUtil.isEmpty(text)) {
                repeatTextView.setText("");
            } else {
                repeatTextView.setText(getString(R.string.deviceSettingVideoSchedulEveryLabel, text));
            }
        }
    }

    private boolean hasDuplicate(APP_HOUR_SCOPE scope) {
        for (int i = 0; i < scopeList.size(); i++) {
            APP_HOUR_SCOPE item = scopeList.get(i);
            if (item.equals(scope)) {
                return true;
            }
        }
        return false;
    }

    private void sendSchedule(final boolean delete, List<IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE> list) {
        // Set the data.
        showLoading();
        // Layout: byte 0 is the entry count, byte 1 is 1 when any entry is enabled, and entry i
        // begins at 20 * i, since 5 * 4 = 20. It holds start minutes at +4, end minutes at +8, day
        // flags at +12 to +18 and its enable byte at +19; entry 9 ends at byte 199.
        byte segnumber = 5;
        byte data[] = new byte[205];
        int segarrary = list.size();
        data[0] = (byte) segarrary;

        // An empty list, as after deleting the last entry, sends a count of 0 and a cleared enable
        // byte.
        if (segarrary == 0) {
            data[1] = 0;
        } else {
            APP_HOUR_SCOPE item;
            int enable = 0;//0 no, 1 yes
            int offset = 0;
            for (int i = 0; i < list.size(); i++) {
                item = list.get(i);
                if (item.getUeffect() == 1) {
                    enable = 1;
                }

                // Each schedule takes 20 bytes, placed after a 4-byte header.
                offset = segnumber * i * 4;
                byte[] startTime = CameraProtocol.intToBytes(item.getUstarttime());
                System.arraycopy(startTime, 0, data, offset + 4, startTime.length);
                byte[] endTime = CameraProtocol.intToBytes(item.getUendtime());
                System.arraycopy(endTime, 0, data, offset + 8, endTime.length);
                for (int j = 0; j < item.getUdayscope().size(); j++) {
                    data[offset + 12 + j] = item.getUdayscope().get(j).byteValue();
                }
                offset += 19;
                data[offset] = (byte) item.getUeffect();
            }
            data[1] = (byte) enable;
        }

        ViseLog.i("Data send  : " + list);
        ViseLog.i("Data send  : " + data.toString());
        // The delete flag goes to the callback so it can tell a save from a delete when the device
        // replies.
        cameraControl.sendCommand(sessionHandle, 45073, 45073, data, new SendScheduleCallback(this, delete));
    }

    /**
     * Hides the loading view shown by sendSchedule and reports the failure in a dialog; the screen
     * stays open, so the user can retry.
     */
    final void onSendFailed() {
        hideLoading();
        new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.commonOkBtnLabel)).show();
    }
}
