/*
 * Shows the settings screen for one smart lock. The lock's DeviceModel arrives in the launching
 * Intent and is handed to SmartLockSettingPresenter. The remove button opens a confirmation dialog
 * whose confirm action goes to RemoveConfirmListener. Bus events are forwarded to the presenter,
 * and startBleService and stopBleService show or hide the loading dialog. initViews must run
 * before initData, because the presenter is built from the deviceModel that initViews reads.
 */
package com.briririo.smarthome.business.smartlock.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.business.ble.BaseBleActivity;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;

/**
 * 门锁设置
 */

public class SmartLockSettingActivity extends BaseBleActivity implements SmartLockSettingContract.SettingView {

    private Toolbar toolbar;
    private TextView titleView;
    private Button removeButton;

    private DeviceModel deviceModel;

    SmartLockSettingPresenter presenter3;
    ConfirmDialog deleteDialog;

    /**
     * Launch helper. The extra key must stay equal to the one read in initViews, or deviceModel
     * comes back null.
     */
    public static void start(Activity context, DeviceModel deviceModel) {
        Intent intent = new Intent(context, SmartLockSettingActivity.class);
        intent.putExtra("device_model_index", deviceModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_lock_setting);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // This is null when the activity is started without the extra, and that null is then
        // passed on to the presenter in initData.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model_index");

        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);

        removeButton = (Button) findView(R.id.btn_sl_remove);

        toolbar.a("");
        titleView.setText("门锁设置");
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new SmartLockSettingBackClickListener(this, 200L));
    }

    @Override
    protected void initData() {
        super.initData();
        presenter3 = new SmartLockSettingPresenter(this, deviceModel);
        presenter3.attachView((SmartLockSettingContract.SettingView) this);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();

        setClickListener(removeButton);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.btn_sl_remove:

                // A dialog that is still open is closed before a new one is built, so repeated
                // taps leave only one confirmation on screen.
                if (deleteDialog != null && deleteDialog.isShowing()){
                    deleteDialog.dismiss();
                }

                deleteDialog = new ConfirmDialog(this,
                        getString(R.string.doorSensorDeleteContentTips),
                        getString(R.string.doorSensorDeleteBtnLabel),
                        getString(R.string.doorSensorNoBtnLabel));

                deleteDialog.setOnConfirmListener(new RemoveConfirmListener(this));

                deleteDialog.show();

                break;
        }
    }


    /**
     * Runs on the main thread, so the presenter may update views directly. Every IEvent delivered
     * to this subscriber is passed on without filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onBleReceived(IEvent event) {
        presenter3.handleBleEvent(event);
    }

    /**
     * Despite its name, this only shows the loading dialog, and stopBleService only hides it.
     */
    @Override
    public void startBleService() {
        showLoadingDialog();
    }

    @Override
    public void stopBleService() {
        hideLoadingDialog();
    }
}
