/*
 * Lists time zones and shows the camera's current zone in a header above the list. loadDevice
 * resolves the device, creates a TimeZonePresenter, attaches this activity as its view, and asks
 * it for both the zone list and the selected zone id. The presenter reports back through the
 * TimeZoneView methods: onSelectedId stores the id and reloads the list, and onZones matches the
 * stored id against the list, fills the header through showZone, and hands the list and match
 * position to the adapter. Item clicks go to TimeZoneItemClickListener, which receives this
 * activity.
 */
package com.briririo.smarthome.business.devicesetting.timezone;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.devicesetting.TimeZoneContract;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.model.TimezoneModel;

import java.util.List;

/**
 * 时区界面
 */
public class TimeZoneActivity extends DevSettingBaseActivity implements TimeZoneContract.TimeZoneView {

    TextView nameView;
    TextView timeView;
    ImageView checkedIcon;
    LinearLayout selectedLayout;
    ListView listView;
    LinearLayout dataLayout;
    /** 被选中的id */
    int selectedId = -1;
    /**
     * The zone currently shown in the header; it is null until showZone first runs, and showZone
     * compares ids against it.
     */
    TimezoneModel selectedZone;
    private DeviceModel deviceModel;
    private int channel;
    private CameraController cameraController;
    private Toolbar toolbar;
    private TimeZoneAdapter adapter;
    private TimeZonePresenter presenter;
    private AdapterView.OnItemClickListener itemClickListener = new TimeZoneItemClickListener(this);
    private TextView titleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_zone);
    }



    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);

        nameView = (TextView) findView(R.id.tv_timezone_name);
        timeView = (TextView) findView(R.id.tv_timezone_time);
        checkedIcon = (ImageView) findView(R.id.iv_checked);
        selectedLayout = (LinearLayout) findView(R.id.ll_selected);
        listView = (ListView) findView(R.id.lv_timezone_list);
        dataLayout = (LinearLayout) findView(R.id.ll_layout_data);

        toolbar.a("");
        titleView.setText("Time Zone");
        this.a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new TimeZoneBackListener(this, 200));

        // Both layouts stay hidden until zones arrive: onZones shows the data layout, and showZone
        // shows the selected header.
        dataLayout.setVisibility(View.GONE);
        selectedLayout.setVisibility(View.GONE);

        adapter = new TimeZoneAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * 执行查询时区的操作
     */
    final void queryTimeZone() {
        showProgress();
        byte[] body = new byte[8 + 4];
        // Sends 12 zero bytes, and the reply is handled by TimeZoneSetCallback with this activity.
        cameraController.sendRequest(channel, 45081, 45081, body, new TimeZoneSetCallback(this));
    }



    @Override
    protected void loadDevice() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        CameraDevice dev = DeviceManager.getDevice(deviceModel.getDeviceId());
        if(dev != null) {
            this.channel = dev.getChannel();
            cameraController = dev.getController();
        }
        // The view is attached before either load call, since both report back through this
        // activity.
        presenter = new TimeZonePresenter(this);
        presenter.attachView(this);
        showProgress();
        // The list is loaded here and again in onSelectedId. If this first list arrives before the
        // id, selectedId is still -1, nothing matches, and the header waits for the second load.
        presenter.loadZones();
        presenter.querySelectedZone(channel, deviceModel.getDeviceId(), cameraController);
    }

    /**
     * 显示选择的时区
     * @param zone 要显示的时区
     */
    private void showZone(TimezoneModel zone) {
        // A zone whose id equals the one already shown returns early, leaving selectedZone and the header
        // unchanged.
        if (selectedZone != null && zone.getId().equals(selectedZone.getId())) {
            return;
        }
        // Only a new zone id reaches this point to replace the header text.
        selectedZone = zone;
        dataLayout.setVisibility(View.VISIBLE);
        selectedLayout.setVisibility(View.VISIBLE);
        nameView.setText(zone.getAppDisplay());
        timeView.setText(zone.getGmt());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 弹出操作失败的提示框
     */
    final void showSetFailed() {
        // The progress indicator is hidden first so it does not stay behind the dialog.
        hideProgress();
        MessageDialog messageDialog = new MessageDialog(this,
                getString(R.string.deviceSettingPromFailedContent),
                getString(R.string.commonOkBtnLabel));
        messageDialog.show();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onSelectedId(int id) {
        // The list is reloaded after storing the id so onZones can match it and show the header.
        selectedId = id;
        presenter.loadZones();
    }

    @Override
    public void onZones(List<TimezoneModel> data) {
        dataLayout.setVisibility(View.VISIBLE);
        int selectedPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            // Ids are compared as strings, and the first match wins; for example, selectedId 8
            // matches a zone whose id is "8".
            if (data.get(i).getId().equals(selectedId + "")) {
                selectedPosition = i;
                break;
            }
        }
        if (selectedPosition >= 0) {
            showZone(data.get(selectedPosition));
        }
        // The adapter receives -1 when no zone matched, and the header keeps whatever it showed
        // before.
        adapter.setZones(data, selectedPosition);
    }
}
