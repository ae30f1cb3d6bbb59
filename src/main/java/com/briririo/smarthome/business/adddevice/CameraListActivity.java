/*
 * Lists the signed-in user's gateway cameras whose status is 1, so the user can choose one. The
 * adapter starts empty in initData and is refilled from DeviceManager on every resume. Taps go to
 * ListItemClickListener, and openDeviceSetting starts the device setting screen with a chosen
 * model as an extra.
 */
package com.briririo.smarthome.business.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.devicesetting.DeviceSettingActivity;
import com.briririo.smarthome.business.login.LoginChecker;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 列出当前用户在线的设备，用户选择具体要设置哪个设备。
 */
public class CameraListActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleText;
    private TextView leftTitleText;
    private ListView listView;

    private Disposable disposable;
    private DeviceListAdapter adapter;
    private String accessoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_list);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        leftTitleText = findView(R.id.tv_toolbar_title_left);

        listView = findView(R.id.lv_camera);

        toolbar.a("");
        titleText.setText(getString(R.string.selectDeviceTitle));
        setSupportActionBar(toolbar);

        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(com.briririo.smarthome.R.mipmap.ic_back);
        toolbar.a(new ListItemClickCallback(this, 200l));

        accessoryType = getIntent().getStringExtra("add_accessory_type");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onViewReady(View saveInstance) {

    }

    @Override
    protected void initData() {

        listView.setOnItemClickListener(new ListItemClickListener(this));

        adapter = new DeviceListAdapter(this);
        // Starts with an empty list so the adapter has data before the first onResume fills it.
        adapter.setData(new ArrayList<DeviceModel>());

        listView.setAdapter(adapter);
    }

    private void openDeviceSetting(DeviceModel m) {
        ViseLog.e("");
        Intent intent = new Intent(context, DeviceSettingActivity.class);
        // The whole model is passed under "device_model" for the setting screen to read.
        intent.putExtra("device_model", m);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // A new list is built each time, so devices that went offline or belong to someone else
        // drop out on the next resume.
        List<DeviceModel> models = new ArrayList<>();

        for (CameraDevice cd : DeviceManager.getDevices()) {
            DeviceModel m = cd.getDeviceModel();
            // A model is kept only when its user id equals the logged-in user's id and its status
            // is exactly 1.
            if (m.getUserId().equals(LoginChecker.getUserId(context))
                    && 1 == m.getStatus()) {
                models.add(m);
            }
        }

        adapter.setData(models);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
