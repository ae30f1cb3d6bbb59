/*
 * Lets the user type a name for a door-sensor position or pick one of four preset names from
 * string resources. initData prefills the input from the "position_name" extra that
 * DoorPositionActivity sends with request code 1. Tapping a preset row copies that text into the
 * input, and a non-empty "position_name" in a RESULT_OK result is what the caller takes back.
 */
package com.briririo.smarthome.business.accessory.doorsensor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.business.devicesetting.devname.DefaultNameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DoorPositionNameActivity
 * 门磁位置名称设置界面
 */
public class DoorPositionNameActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    CustomEditext nameInput;
    private ListView defaultNameList;

    DefaultNameAdapter defaultNameAdapter;
    private final String changeNameKey = "door_change_position_name";
    private Position position;
    private String positionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_position_name);
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        nameInput = (CustomEditext) findView(R.id.et_nick_input);
        defaultNameList = (ListView) findView(R.id.lv_defaultname_list);
        toolbar.a("");
        titleView.setText(getString(R.string.doorSensorPositionNameTitle));
        a(toolbar);

        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        // Back navigation goes through NameBackClickListener with a 200 ms value, as in the other
        // door-position screen.
        toolbar.a(new NameBackClickListener(this, 200L));
    }

    @Override
    protected void initListeners() {
        defaultNameList.setOnItemClickListener((parent, view, position1, id) -> {
            // position1 is the tapped row index, used to read the same entry from the adapter's
            // data.
            nameInput.setText(defaultNameAdapter.getData().get(position1));
        });
    }

    @Override
    protected void initData() {
        position = (Position)getIntent().getSerializableExtra("position");
        positionName = getIntent().getStringExtra("position_name");
        nameInput.setText(positionName);

        defaultNameAdapter = new DefaultNameAdapter(this);

        // Preset list order here is the order the rows appear in.
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.deviceSettingNickNameDef1));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef2));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef3));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef4));
        defaultNameAdapter.setData(list);

        defaultNameList.setAdapter(defaultNameAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress indicator still showing so it does not outlive the screen.
        hideProgress();
    }
}
