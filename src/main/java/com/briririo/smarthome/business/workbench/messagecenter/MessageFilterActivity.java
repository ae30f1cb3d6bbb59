/*
 * Lets the user pick a day with three wheel pickers and choose cameras, then writes the result
 * into MessageCenterActivity's static fields. initPickerData fills the pickers with display
 * strings, and the chosen numbers are recovered by finding the picker's text in those strings and
 * using its index. The device list is loaded in onResume, preselecting all cameras on the first
 * load only, and the adapter is given the selectedDevices list. saveSelection copies that list out
 * when the user leaves by back or the toolbar arrow, while the save button writes the date and
 * returns RESULT_OK.
 */
package com.briririo.smarthome.business.workbench.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.liveview.PickerView;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.messagecenter.adapter.MessageFilterAdapter;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MessageFilterActivity extends BaseActivity {
    private TextView titleText;
    private TextView saveText;

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;

    private String[] monthNames;
    private String[] dayNames;

    /**
     * Bounds of the year picker; a year's index is year minus MIN_YEAR, so 2000 is at index 30.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;

    private Toolbar toolbar;
    private ListView deviceListView;

    MessageFilterAdapter deviceAdapter;

    private List<DeviceModel> devices;
    List<DeviceModel> selectedDevices = new ArrayList<>();
    private List<String> yearItems = new ArrayList<>();
    private List<String> monthItems = new ArrayList<>();
    private List<String> dayItems = new ArrayList<>();
    /**
     * Copies of the display strings, used to map the selected text back to a number by its
     * position.
     */
    private List<String> yearValues = new ArrayList<>();
    private List<String> dayValues = new ArrayList<>();
    private String language = MyApplication.getLanguage();
    private String familyName;

    private boolean homeType;

    private boolean devicesSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_filter);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        saveText = (TextView) findView(R.id.tv_toolbar_right_content);

        deviceListView = (ListView) findView(R.id.lv_message_device);

        toolbar.a("");
        titleText.setText(getString(R.string.messageCenterTitle));
        saveText.setText(getString(R.string.messageCenterFilterSave));

        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        //设置返回键图标
        toolbar.f(R.mipmap.ic_back);
        // Leaving by the arrow saves the device selection but sets no result, so the message
        // center does not query again.
        toolbar.setNavigationOnClickListener(new OnDebouncedTouchListener(200L) {
            @Override
            public void onSingleClick(View v) {
                saveSelection();
                finish();
            }
        });

        // Both arrays must be loaded before initPickerData, which builds the picker items from
        // them.
        monthNames = getResources().getStringArray(R.array.galleryStringMonthsJan);
        dayNames = getResources().getStringArray(R.array.stringDays);
        initPickerData();
        monthPicker = (PickerView) findView(R.id.pv_message_month);
        dayPicker = (PickerView) findView(R.id.pv_message_day);
        yearPicker = (PickerView) findView(R.id.pv_message_year);
        yearPicker.setData(yearItems);
        monthPicker.setData(monthItems);
        dayPicker.setData(dayItems);
    }

    @Override
    protected void initListener() {
        bindClick(saveText);

        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deviceAdapter.toggle(position);
            }
        });
    }

    @Override
    protected void initData() {
        devices = new ArrayList<>();
        // This is a copy of the current selection. saveSelection writes selectedDevices back.
        devices.addAll(MessageCenterActivity.selectedDevices);
        ViseLog.e(devices);
        // Month and day are 1-based in the string and 0-based as picker indices, so a month part
        // of "03" selects index 2.
        String[] dates = MessageCenterActivity.currentDate.split("-");
        ViseLog.e(MessageCenterActivity.currentDate);
        monthPicker.setSelectedIndex(Integer.parseInt(dates[1]) - 1);
        dayPicker.setSelectedIndex(Integer.parseInt(dates[2]) - 1);
        yearPicker.setSelectedIndex(Integer.parseInt(dates[0]) - MIN_YEAR);
        // The adapter is given the same selectedDevices list that saveSelection later copies out.
        deviceAdapter = new MessageFilterAdapter(this, selectedDevices);
        deviceListView.setAdapter(deviceAdapter);

        yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                adjustDayForMonth();
            }
        });

        monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                adjustDayForMonth();
            }
        });

        dayPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {

            }
        });
    }

    /**
     * Clamps the day to the length of the chosen month, counting leap years by the Gregorian rule:
     * 1900 is not a leap year but 2000 is. For example, day 31 in April selects the 30th entry of
     * dayValues.
     */
    final void adjustDayForMonth() {
        int curYear = getSelectedYear();
        int curMonth = getSelectedMonth();
        int currentDay = getSelectedDay();
        int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if ((curYear % 4 == 0 && curYear % 100 != 0) || (curYear % 400 == 0)) {
            daysOfMonth[1] = 29;
        }

        if (currentDay > daysOfMonth[curMonth - 1]) {
            dayPicker.setSelectedText(dayValues.get(daysOfMonth[curMonth - 1] - 1));
        }
    }

    /**
     * Linear search for the selected text; when nothing matches, the year falls back to 1970.
     */
    private int getSelectedYear() {
        int curYear = 1970;
        for (int i = 0; i < yearValues.size(); i++) {
            String year = yearPicker.getSelectedText();
            if (year.equals(yearValues.get(i))) {
                curYear = MIN_YEAR + i;

                break;
            }
        }

        return curYear;
    }

    private int getSelectedMonth() {
        int curMonth = 1;
        for (int i = 0; i < monthNames.length; i++) {
            String month = monthPicker.getSelectedText();
            if (month.equals(monthNames[i])) {
                curMonth = 1 + i;

                break;
            }
        }

        return curMonth;
    }

    /**
     * The day is the 1-based position of the selected text in dayValues, and it falls back to 1
     * when nothing matches.
     */
    private int getSelectedDay() {
        int day = 1;
        for (int i = 0; i < dayValues.size(); i++) {
            String dd = dayPicker.getSelectedText();
            if (dd.equals(dayValues.get(i))) {
                day = 1 + i;

                break;
            }
        }

        return day;
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right_content:
                int selectedYear = getSelectedYear();
                int selectedMonth = getSelectedMonth();
                int selectedDay = getSelectedDay();
                // Month and day here are already 1-based, so no offset is needed, unlike with
                // Calendar.
                MessageCenterActivity.currentDate = String.format(Locale.US,
                        "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay);
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has started finishing the activity; the copy still
        // happens because the method keeps executing.
        saveSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The default here is true, the opposite of MessageCenterActivity; which cameras load is
        // decided by MessageCenterActivity.isPersonalMode.
        homeType = getIntent().getBooleanExtra("HOME_TYPE", true);
        familyName = getIntent().getStringExtra("HOME_FAMILY_NAME");
        loadDevices(homeType, familyName);
    }

    /**
     * Day labels use dayNames[0] to dayNames[2] for days 1 to 3 and dayNames[3] for days 4 to 31,
     * giving 31 entries; zh_CN adds 年 to each year.
     */
    private void initPickerData() {
        monthItems.addAll(Arrays.asList(monthNames));

        String suffixTxt = "";
        if ("zh_CN".equals(language)) {
            suffixTxt = "年";
        }
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            String y = i + suffixTxt;
            yearItems.add(y);
        }
        yearValues.addAll(yearItems);

        dayItems.add("1" + dayNames[0]);
        dayItems.add("2" + dayNames[1]);
        dayItems.add("3" + dayNames[2]);
        for (int i = 4; i <= 31; i++) {
            dayItems.add(i + dayNames[3]);
        }
        dayValues.addAll(dayItems);
    }

    /**
     * Runs on every resume and relies on deviceAdapter, which initData creates.
     */
    private void loadDevices(boolean homeType, String familyName) {
        List<DeviceModel> allDevices = new ArrayList<>();
        //共享摄像机选择项中，默认不选择共享来的摄像机。
        if (MessageCenterActivity.isPersonalMode) {
            for (CameraDevice device : DeviceManager.cameras) {
                if (device.getDeviceModel().getGuestFlag() == null || device.getDeviceModel().getGuestFlag() == 0) {
                    allDevices.add(device.getDeviceModel());
                }
            }
        } else {
            List<CameraDevice> devices = DeviceManager.familyCameras.get(familyName);
            // A family missing from the map yields no devices.
            if (devices != null) {
                for (CameraDevice device : devices) {
                    allDevices.add(device.getDeviceModel());
                }
            }
        }
        deviceAdapter.clear();
        if (allDevices.isEmpty()) {
            return;
        }
        // All devices are selected on the first load only; later loads keep the user's selection.
        if (!devicesSelected) {
            selectedDevices.addAll(allDevices);
            devicesSelected = true;
        }
        deviceAdapter.setData(allDevices);
    }

    /**
     * Replaces the contents of the shared static list rather than the list itself, so references
     * to it held elsewhere see the new selection.
     */
    final void saveSelection() {
        MessageCenterActivity.selectedDevices.clear();
        MessageCenterActivity.selectedDevices.addAll(selectedDevices);
    }
}
