/*
 * Sets up the doorbell settings screen. It looks up the name, detail, message switch, temperature,
 * humidity and function grid views, installs the shared toolbar as the support action bar with a
 * back icon and back listener, and routes switch and grid events to this activity. A
 * DoorBellMainPresenter is created in initData with this activity attached as its view, and it is
 * detached in onDestroy, so the presenter holds the screen only between those two points.
 */
package com.briririo.smarthome.business.doorbell;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomGridView;
import com.briririo.smarthome.base.wiget.UISwitchButton;

/**
 * 门铃设置界面
 */
public class DoorBellMainActivity extends BaseActivity implements DoorBellMainContract.View,AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener{
    private Toolbar toolbar;
    private TextView titleText;
    private ImageView backIcon;

    /**
     * Null until initData runs; onDestroy dereferences it, so initData must have run before the
     * activity is destroyed.
     */
    private DoorBellMainPresenter presenter;

    private TextView nickText;
    private LinearLayout detailLayout;
    private UISwitchButton msgSwitch;
    private TextView tempText;
    private TextView humidityText;
    private CustomGridView functionGrid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_main);
    }

    @Override
    protected void initView() {
        // Every field assigned here must be set before initListener, which registers handlers on
        // backIcon, msgSwitch and functionGrid.
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        backIcon = findView(R.id.iv_toolbar_icon);
        nickText = findView(R.id.tv_doorbell_main_nick);
        detailLayout = findView(R.id.fl_doorbell_main_detail);
        msgSwitch = findView(R.id.usb_doorbell_main_msg);
        tempText = findView(R.id.tv_doorbell_main_temp);
        humidityText = findView(R.id.tv_doorbell_main_humidity);
        functionGrid = findView(R.id.cgv_doorbell_main_frequently_funtion);

        toolbar.a("");
        titleText.setText(getString(R.string.deviceSettingTitle));
        // The toolbar must be installed as the support action bar before getSupportActionBar() is
        // called on the next lines.
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new DoorBellMainBackListener(this, 200L));
    }

    @Override
    protected void initListener() {
        setOnClick(backIcon);
        // The switch and the grid report to this activity's onCheckedChanged and onItemClick,
        // through the listener interfaces the class implements.
        msgSwitch.setOnCheckedChangeListener(this);
        functionGrid.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new DoorBellMainPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.usb_doorbell_main_msg:

            break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
