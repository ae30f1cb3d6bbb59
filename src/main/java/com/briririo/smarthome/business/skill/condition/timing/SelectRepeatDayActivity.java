/*
 * Shows a seven-row list of weekday names from Sunday to Saturday, each with a check mark drawn
 * from a shared int array, and hands that array back to the caller when the user leaves. The array
 * arrives in the launching intent under "check_data", indexed in the same order as the rows, where
 * 1 means checked, and the adapter reads it each time a row is bound. Pressing back runs
 * saveResult, which returns the array under "check_result_data" with RESULT_OK and closes the
 * screen.
 */
package com.briririo.smarthome.business.skill.condition.timing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectRepeatDayActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleText;

    private ListView repeatDayList;
    private List<String> dayNames;

    /**
     * One flag per row, index 0 for Sunday through 6 for Saturday; a value of 1 shows the check
     * icon and any other value hides it. It must hold at least seven entries, because getView
     * indexes it by row position.
     */
    int[] checkedDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_regular_repeat_day);
    }

    @Override
    protected void initViews() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        toolbar.a("");
        titleText.setText(getString(R.string.skillTimingRepeatTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new RepeatDayBackListener(this, 200L));
        repeatDayList = (ListView) findView(R.id.lv_repeat_day);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        dayNames = new ArrayList<>();
        dayNames.add(getString(R.string.skillTimingRepeatSun));
        dayNames.add(getString(R.string.skillTimingRepeatMon));
        dayNames.add(getString(R.string.skillTimingRepeatTues));
        dayNames.add(getString(R.string.skillTimingRepeatWed));
        dayNames.add(getString(R.string.skillTimingRepeatThur));
        dayNames.add(getString(R.string.skillTimingRepeatFri));
        dayNames.add(getString(R.string.skillTimingRepeatSat));
        Intent intent = getIntent();
        if (null != intent) {
            checkedDays = intent.getIntArrayExtra("check_data");
        }

        // With no incoming array every day starts unchecked, since a new int[7] is all zeros.
        if (null == checkedDays) {
            checkedDays = new int[7];
        }
        // The adapter is set only after checkedDays exists, because getView reads it for every
        // row.
        repeatDayList.setAdapter(new RepeatDayAdapter(mContext,dayNames));
    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * 保存点选结果到intent
     */
    final void saveResult() {
        // The current flags are returned whether or not anything was toggled, and RESULT_OK is
        // always used, so the caller gets the same kind of reply for an unchanged selection as for
        // an edited one.
        Intent result = new Intent();
        result.putExtra("check_result_data",checkedDays);
        setResult(RESULT_OK,result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so leaving by back always goes through saveResult and
        // reports the flags to the caller.
        saveResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class RepeatDayAdapter extends BaseAdapter {

        private Context context;
        private List<String> days;

        public RepeatDayAdapter(Context context,List<String> days) {
            this.context = context;
            this.days = days;
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just the positions, 0 for Sunday to 6 for Saturday.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only once
            // per inflated row.
            if(null == convertView){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_repeat_day,parent,false);
                holder = new ViewHolder(convertView);
                // 缓存到view
                convertView.setTag(holder);
            }else{
                // 取出holder
                holder = (ViewHolder) convertView.getTag();
            }
            holder.dayText.setText(days.get(position));
            // Visibility is set in both branches because a recycled row may still show the check
            // state of the row it displayed before.
            if (checkedDays[position] == 1) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
            // A new listener bound to this position is attached on every bind, so a recycled row
            // acts for the row it now shows.
            convertView.setOnClickListener(new RepeatDayClickListener(this,position));
            return convertView;
        }

        class ViewHolder {
            TextView dayText;
            ImageView checkIcon;

            public ViewHolder(View view) {
                dayText = (TextView) view.findViewById(R.id.tv_repeat_day);
                checkIcon = (ImageView) view.findViewById(R.id.iv_repeat_day_choose);
            }
        }
    }

}
