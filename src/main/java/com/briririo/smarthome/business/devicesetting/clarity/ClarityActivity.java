/*
 * Shows the video clarity choices for one camera and uses the camera's IO control channel to read
 * and change the clarity. initData looks up the camera by the device id from the intent and keeps
 * its channel handle and controller. It then builds the option list and asks the camera for its
 * current setting. requestClarity and sendClaritySetting both send through that controller and
 * handle, so initData must run before either. clarityAdapter and clarityName are package-visible,
 * so helpers that are given this activity, such as ClarityCallback and ClarityItemClick, can reach
 * them.
 */
package com.briririo.smarthome.business.devicesetting.clarity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.workbench.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/***
 * class to set clarity.
 */
public class ClarityActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private ListView clarityList;
    ClarityAdapter clarityAdapter;
    /**
     * Controller of the camera found in DeviceManager; it stays null until initData finds the
     * device.
     */
    private CameraController cameraChannel;
    private DeviceModel deviceModel;
    /**
     * Handle of the camera's channel. It is the target of every IO control call here, and a
     * setting packet also carries it.
     */
    private int channelHandle;
    String clarityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsm_activity_clarity);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        clarityList = (ListView) findView(R.id.lv_clarity_list);
        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingideoclarityLabel));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new DebouncedBackClick(this, 200L));
    }

    @Override
    protected void setListeners() {
        clarityList.setOnItemClickListener(new ClarityItemClick(this));
    }

    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        CameraDevice device = DeviceManager.getDevice(deviceModel.getDeviceId());
        // With no known device there is no channel to send on, so the page closes and returns
        // before it builds the list or sends anything.
        if (device != null) {
            channelHandle = device.getChannelHandle();
            cameraChannel = device.getController();
        } else {
            finish();
            return;
        }
        // generate the clarity options based on the model code
        List<ClarityOption> list = new ArrayList<>();
        ClarityOption option1 = new ClarityOption();
        option1.setSelected(false);
        option1.setName(getResources().getString(R.string.liveViewClarityStandardLabel));
        list.add(option1);
        // model 010326 gets no HD option
        if (!"010326".equals(deviceModel.getModelCode())) {
            ClarityOption option2 = new ClarityOption();
            option2.setSelected(false);
            option2.setName(getResources().getString(R.string.liveViewClarityHDLabel));
            list.add(option2);
        }
        ClarityOption option2 = new ClarityOption();
        option2.setSelected(false);
        option2.setName(getResources().getString(R.string.liveViewClarity1080PLabel));
        list.add(option2);
        // Every option starts unselected; initData itself marks none of them.
        clarityAdapter = new ClarityAdapter(this);
        clarityAdapter.setData(list);
        clarityList.setAdapter(clarityAdapter);
        requestClarity();
    }

    private void requestClarity() {
        showLoading(); // start loading
        // A zero-filled 8-byte buffer is the payload of the query.
        byte request[] = new byte[8];
        // ask the camera for its current clarity
        cameraChannel.sendIOCtrl(channelHandle, 45059, 45059,
                request, new ClarityCallback(this));
    }

    /**
     * Sends the chosen clarity byte in a packet built from the channel handle and the mode, and
     * hands the outcome to the caller's callback. It does not show the loading indicator itself.
     */
    private void sendClaritySetting(byte clarityMode, com.briririo.cameramodule.listener.IOCtrlCallback callback) {
        cameraChannel.sendIOCtrl(channelHandle, 45058, 45058,
                IOContolRef.IntBytePacketBuilder.build(channelHandle, clarityMode), callback);
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * Hides the loading indicator before the dialog opens, so a failed write does not leave the
     * page blocked.
     */
    final void showSetFailure() {
        hideLoading();// stops loading
        new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.commonOkBtnLabel)).show();
    }

    /**
     * Same dialog and text as showSetFailure, used for a failed read.
     */
    final void showGetFailure() {
        hideLoading();// stops loading
        new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.commonOkBtnLabel)).show();
    }
}
