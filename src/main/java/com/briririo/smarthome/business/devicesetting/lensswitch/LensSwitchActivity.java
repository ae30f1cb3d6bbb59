/*
 * Shows one switch for turning a camera lens on or off and keeps it in step with the device.
 * initData looks up the camera controller and channel from the device id in the intent. If no
 * device is registered it closes the screen; otherwise it asks the device for the current lens
 * state. Each user toggle sends the new state through sendLensState, and updateSwitch moves the
 * switch with its listener detached so that setting it in code does not trigger another send. The
 * controller is released when the screen is destroyed.
 */
package com.briririo.smarthome.business.devicesetting.lensswitch;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.workbench.DeviceManager;

/**
* @description 开关镜头界面
*/
public class LensSwitchActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
{

	private Toolbar toolbar;

	private TextView titleView;

	private DeviceModel deviceModel;

	/**
	 * 摄像机通道索引
	 */
	private int channel;

	private CameraController camera;

	boolean pendingChange;

	boolean ignoreChange;

	UISwitchButton modelSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lensswitch);
	}

	@Override
	protected void initView()
	{
		toolbar = findView(R.id.tb_common_toolbar);
		titleView = findView(R.id.tv_toolbar_title);
		modelSwitch = findView(R.id.uisb_lensswitch_model);
		// Starts unchecked; the listener is not attached until initData, so this does not send a
		// command.
		modelSwitch.setChecked(false);
		toolbar.a("");
		titleView.setText(getString(R.string.deviceSettingLenSwitchTitle));
		setSupportActionBar(toolbar);
		g().c(true);
		g().a(true);
		toolbar.f(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new ToolbarBackListener(this, 200L));
	}

	@Override
	protected void initListener()
	{

	}

	@Override
	protected void initData()
	{
		// The intent must carry a DeviceModel under device_model, and its id selects the
		// registered CameraDevice.
		deviceModel = (DeviceModel)getIntent().getSerializableExtra("device_model");
		CameraDevice cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());
		if(cameraDevice != null)
		{
			channel = cameraDevice.getChannel();
			camera = cameraDevice.getController();
		}
		else
		{
			// Without a registered device there is no controller, so the screen closes before any
			// listener or request is set up.
			finish();
			return;
		}

		// The listener is attached only once camera is known, because every toggle calls
		// camera.sendCommand.
		modelSwitch.setOnCheckedChangeListener(this);
		requestLensState();
	}

	/**
	 * 读取镜头状态
	 */
	private void requestLensState()
	{
		showLoading();

		// The read request carries a zero-filled 12-byte payload.
		byte[] pbData = new byte[0xc];

		camera.sendCommand(channel, 45102, 45102, pbData,
				new GetLensStateCallback(this));
	}

	/**
	 * 发送镜头状态
	 */
	private void sendLensState(boolean onOff)
	{
		showLoading();
		// Only byte 0 is written; the other seven bytes stay zero, and SetLensStateCallback also
		// receives the requested state.
		byte[] pbData = new byte[0x8];
		//其中第1个字节为镜头状态，1为关，0为开
		pbData[0] = (byte)(onOff ? 0 : 1);
		//发送指令
		camera.sendCommand(channel, 45104, 45104, pbData,
				new SetLensStateCallback(this, onOff));
	}

	/**
	 * 更新镜头状态相关UI
	 */
	private void updateSwitch(boolean onOff)
	{
		// Detaching the listener first keeps setChecked from reaching onCheckedChanged, which
		// would send the same state back to the device.
		modelSwitch.setOnCheckedChangeListener(null);
		modelSwitch.setChecked(onOff);
		modelSwitch.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onViewClick(View view)
	{

	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b)
	{
		// Every change is sent at once, so a second toggle before the first reply issues another
		// command.
		sendLensState(b);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes any loading indicator still open from a request, then releases the controller if
		// initData obtained one.
		dismissLoading();
		if(camera != null)
		{
			camera.release();
		}
	}

	final void showSetFailed()
	{
		// Hides the loading indicator and then shows a failure dialog with an OK button.
		dismissLoading();
		new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent),
				getString(R.string.commonOkBtnLabel)).show();
	}

	final void showGetFailed()
	{
		dismissLoading();
		new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent),
				getString(R.string.commonOkBtnLabel)).show();
	}
}
