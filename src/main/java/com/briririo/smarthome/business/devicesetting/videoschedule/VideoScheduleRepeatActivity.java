/*
 * Lets the user tick the weekdays on which a schedule entry repeats and returns them to the caller
 * as text. initData builds seven rows, Sunday through Saturday, ticked from the day flags of the
 * entry passed in, so that entry must hold at least seven flags. The done button runs
 * saveAndFinish, which joins the ticked rows' short day names with commas and returns them under
 * "extra_repeat" with RESULT_OK. VideoScheduleEditActivity turns these names back into flags by
 * matching the same short-name strings, so both screens must use the same resources.
 */
package com.briririo.smarthome.business.devicesetting.videoschedule;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE;
import com.briririo.smarthome.R;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.devicesetting.recordschedule.RepeatItem;
import com.vise.utils.assist.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoScheduleRepeatActivity extends DevSettingBaseActivity {


    private Toolbar toolbar;
    private TextView titleView;
    private TextView saveTextView;
    private ListView listView;

    /**
     * Entry whose day flags set the initial ticks; only read, never changed here.
     */
    private APP_HOUR_SCOPE scopeItem;
    /**
     * Holds the seven rows; saveAndFinish reads their ticked state from it.
     */
    RepeatAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_schedule_repeat);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        saveTextView = (TextView) findView(R.id.tv_toolbar_right_content);
        listView = (ListView) findView(R.id.lv_videoscheduleedit_list);
        //Set the top bar.
        toolbar.a("");
        a(toolbar);
        g().c(true);
        g().a(true);
        titleView.setText(getString(R.string.deviceSettingVideoScheduleRepeatTitle));
        saveTextView.setText(getString(R.string.deviceSettingVideoScheduleRepeatDoneLabel));
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new RepeatBackClickListener(this, 200L));
        saveTextView.setOnClickListener(new RepeatDoneClickListener(this, 200L));
    }

    /**
     * Ticked rows are joined in list order with a trailing comma that is then cut off, e.g. Monday
     * and Friday give their short names joined by one comma. No ticks give an empty string, which
     * the caller treats as no repeat day.
     */
    final void saveAndFinish() {
        List<RepeatItem> items = adapter.getData();
        RepeatItem item;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item.isChecked()) {
                stringBuffer.append(item.getShortName());
                stringBuffer.append(",");
            }
        }
        String text = stringBuffer.toString();
        if (!StringUtil.isEmpty(text)) {
            text = text.substring(0, text.lastIndexOf(","));
        }
        // The result goes back on the launching intent, so the schedule_item extra comes back with
        // it.
        setResult(Activity.RESULT_OK, getIntent().putExtra("extra_repeat", text));
        finish();
    }

    @Override
    protected void initListeners() {
        // Row taps are handled by RepeatItemClickListener, which gets this activity.
        listView.setOnItemClickListener(new RepeatItemClickListener(this));
    }

    @Override
    protected void initData() {
        scopeItem = (APP_HOUR_SCOPE) getIntent().getSerializableExtra("schedule_item");

        adapter = new RepeatAdapter(this);

        List<RepeatItem> repeatItems = new ArrayList<>();
        RepeatItem item;
        // Row position equals the day index, Sunday at 0, matching the order parseRepeat and the
        // device day flags use.
        for (int i = 0; i < 7; i++) {
            item = new RepeatItem();
            if (i == 0) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatSundayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotSunday));
            } else if (i == 1) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatMondayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotMonday));
            } else if (i == 2) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatTuesdayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotTuesday));
            } else if (i == 3) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatWednesdayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotWednesday));
            } else if(i == 4) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatThursdayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotThursday));
            } else if (i == 5) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatFridayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotFriday));
            } else if(i == 6) {
                item.setName(getResources().getString(R.string.deviceSettingVideoScheduleRepeatSaturdayLabel));
                item.setShortName(getResources().getString(R.string.deviceSettingVideoScheduleShotSaturday));
            }
            // A flag of 1 ticks the row; any other value leaves it unticked.
            item.setChecked(scopeItem.getUdayscope().get(i) == 1 ? true : false);
            repeatItems.add(item);
        }
        adapter.setData(repeatItems);

        listView.setAdapter(adapter);
    }

    @Override
    protected void onClick(View view) {
    }
}
