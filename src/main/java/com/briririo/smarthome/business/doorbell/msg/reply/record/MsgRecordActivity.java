/*
 * Drives recording of a doorbell reply message through a talk button. The device comes from the
 * launching intent and is handed to a MsgRecordPresenter, which has this activity attached as its
 * view. A first tap on the talk icon marks the screen as talking and requests RECORD_AUDIO through
 * AudioPermissionCallback. A second tap cancels the countdown, stops recording in the presenter
 * and shows a dialog whose actions go to RecordDialogListener. onDestroy cancels the timer and
 * detaches the presenter.
 */
package com.briririo.smarthome.business.doorbell.msg.reply.record;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.xsnow.permission.PermissionManager;

public class MsgRecordActivity extends BaseActivity implements MsgRecordContract.View{
    private Toolbar toolbar;
    private TextView titleText;
    /**
     * Fields and methods without private are visible to other classes in this package, such as the
     * listeners built here with this activity.
     */
    ImageView talkIcon;
    private LinearLayout countdownLayout;
    TextView countdownText;

    MsgRecordPresenter recordPresenter;

    private CameraDevice cameraDevice;

    /**
     * True from the first talk tap until the second; it decides which branch of onViewClick runs.
     */
    boolean isTalking = false;
    CountdownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_record);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        talkIcon = findView(R.id.iv_doorbell_record_talk);
        countdownText = findView(R.id.tv_doorbell_record_countdown);
        countdownLayout = findView(R.id.ll_doorbell_record_countdown);

        toolbar.a("");
        titleText.setText(getString(R.string.doorbellrecordtitle));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new MsgRecordBackListener(this, 200L));
    }

    @Override
    protected void initListener() {
        setOnClick(talkIcon);
        setOnClick(countdownText);
        setOnClick(countdownLayout);
    }

    @Override
    protected void initData() {
        // Requires a DeviceModel under "device_model" in the launching Intent, as MsgReplyActivity
        // supplies.
        DeviceModel deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());
        recordPresenter = new MsgRecordPresenter(this, cameraDevice);
        recordPresenter.attachView(this);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.iv_doorbell_record_talk:
                // first tap asks for the microphone, second tap stops and offers the recording
                if (!isTalking){
                    talkIcon.setImageResource(R.mipmap.icon_liveview_notlistion_selec);
                    isTalking = true;
                    requestAudioPermission();
                }else{
                    // Stopping the timer and resetting the icon and flag first leaves the screen
                    // idle, so a tap after the dialog closes takes the first branch again.
                    countdownTimer.cancel();
                    talkIcon.setImageResource(R.mipmap.ic_talk);
                    isTalking = false;
                    recordPresenter.stopRecord();
                    showRecordDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing the timer stops further ticks from reaching this destroyed
        // activity through RecordCountdownListener.
        if (countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
        recordPresenter.detachView();
    }

    @Override
    public void closeLoading() {
        dismissLoading();
    }

    final void startCountdown(){
        // Any running timer is cancelled first, so at most one countdown ticks at a time. Each
        // tick comes every 1000 ms to a RecordCountdownListener holding this activity.
        if (countdownTimer != null){
            countdownTimer.cancel();
        }
        countdownTimer = new CountdownTimer();
        countdownTimer.startInterval(1000L,new RecordCountdownListener(this));
    }

    final void showRecordDialog(){
        RecordDialog dialog = new RecordDialog(this, getString(R.string.doorbellmsgkey)
                , getString(R.string.doorbellmsgrerecord), getString(R.string.doorbellmsgaudition), getString(R.string.doorbellmsgsave)
                , R.mipmap.ic_skill_talk
                , R.mipmap.ic_skill_talk
                , R.mipmap.ic_skill_talk);
        dialog.setOnActionListener(new RecordDialogListener(this, dialog));
        // Not cancelable, so back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void requestAudioPermission(){
        PermissionManager.instance().with(MsgRecordActivity.this).request(new AudioPermissionCallback(this), Manifest.permission.RECORD_AUDIO);
    }

    final void openAppSettings(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name makes the details screen open on this app's
        // own settings page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
