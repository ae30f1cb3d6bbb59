/*
 * Shows a doorbell's reply records in two lists, normal and refused, each fed by its own
 * MsgReplyAdapter over the same CameraDevice. initData reads the device from the launching intent,
 * builds both adapters and binds them to their lists, then attaches a MsgReplyPresenter and asks
 * it for replies. Results come back through showReplies. Tapping either record row opens
 * MsgRecordActivity for the same device.
 */
package com.briririo.smarthome.business.doorbell.msg.reply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.doorbell.msg.reply.record.MsgRecordActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;

import java.util.List;
import java.util.Map;

public class MsgReplyActivity extends BaseActivity implements MsgReplyContract.View{
    private LinearLayout noReplyRecordLayout;
    private LinearLayout busyRecordLayout;
    private ListView noReplyList;
    private ListView busyList;

    private MsgReplyPresenter replyPresenter;
    private MsgReplyAdapter noReplyAdapter;
    private MsgReplyAdapter busyAdapter;
    private CameraDevice cameraDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_reply);
    }

    @Override
    protected void initView() {
        noReplyRecordLayout = findView(R.id.ll_msg_no_reply_record);
        busyRecordLayout = findView(R.id.ll_msg_busy_record);
        noReplyList = findView(R.id.lv_msg_no_reply_content);
        busyList = findView(R.id.lv_msg_busy_content);
    }

    @Override
    protected void initListener() {
        setOnClick(noReplyRecordLayout);
        setOnClick(busyRecordLayout);
    }

    @Override
    protected void initData() {
        // The launching Intent must carry a DeviceModel under "device_model"; without it
        // deviceModel is null and getDeviceId() throws.
        DeviceModel deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());
        noReplyAdapter = new MsgReplyAdapter(this, cameraDevice);
        busyAdapter = new MsgReplyAdapter(this, cameraDevice);
        noReplyList.setAdapter(noReplyAdapter);
        busyList.setAdapter(busyAdapter);
        // The presenter is attached before requestReplies, so a result arriving through
        // showReplies finds this view and both adapters already set.
        replyPresenter = new MsgReplyPresenter(cameraDevice);
        replyPresenter.attachView(this);
        replyPresenter.requestReplies();
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.ll_msg_no_reply_record:
            case R.id.ll_msg_busy_record:
                Intent intent = new Intent(this, MsgRecordActivity.class);
                // Passes the device's model on under the same key this screen reads, so the record
                // screen can look up the same device.
                intent.putExtra("device_model", cameraDevice.getDeviceModel());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showReplies(Map<String, List<ReplyRecord>> records) {
        // Each map key selects one list: "reply_type_normal" fills the no-reply list and
        // "reply_type_refused" fills the busy list. A key absent from the map hands null to
        // setRecords.
        noReplyAdapter.setRecords(records.get("reply_type_normal"));
        busyAdapter.setRecords(records.get("reply_type_refused"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        replyPresenter.detachView();
    }
}
