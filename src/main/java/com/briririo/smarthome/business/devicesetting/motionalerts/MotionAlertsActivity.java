/*
 * Edits the camera's motion-alert settings: four event switches, plus interval and sensitivity
 * rows that open their own pickers. initData looks up camera and channel and restores the last
 * cached settings from the sp_motion store into resp, eventMap and the switches. It then requests
 * the current settings from the device. Switch changes are recorded in eventMap as type-to-enable
 * pairs, and picker results update resp through onActivityResult. saveSettings clamps resp,
 * rebuilds its event list from eventMap and sends a 60-byte payload, unless the result equals
 * savedResp, in which case the screen just closes.
 */
package com.briririo.smarthome.business.devicesetting.motionalerts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraProtocol;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.SpCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* @description 报警设置界面
*/
public class MotionAlertsActivity extends DevSettingBaseActivity
		                                          implements CompoundButton.OnCheckedChangeListener
{

	private Toolbar toolbar;

	private TextView titleView;

	private UISwitchButton soundSwitch;

	private UISwitchButton motionSwitch;

	private UISwitchButton pirSwitch;

	private UISwitchButton doorSwitch;

	private DeviceModel deviceModel;

	/**
	 * 摄像机通道索引
	 */
	private int channel;

	private CameraController camera;

	SpCache spCache;

	/**
	 * 间隔设置项
	 */
	CustomListItem intervalItem;

	/**
	 * 灵敏度设置项
	 */
	CustomListItem sensitivityItem;

	/**
	 * 间隔设置项跳转请求码
	 */
	private final int intervalRequestCode = 10;

	/**
	 * 灵敏度设置项跳转请求码
	 */
	private final int sensitivityRequestCode = 11;

	/**
	 * Maps event type to enable flag (1 on, 0 off). saveSettings sends these entries rather than
	 * resp's own list, so each type appears exactly once.
	 */
	Map<Integer, Integer> eventMap = new HashMap<>();

	/**
	 * 当前设置参数
	 */
	IOContolRef.APP_NOTIFICATION_RESP resp;

	/**
	 * 与当前参数比较，相同则不发送
	 */
	IOContolRef.APP_NOTIFICATION_RESP savedResp;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_motion_alerts);
	}

	@Override
	protected void initView()
	{
		toolbar = findView(R.id.tb_common_toolbar);
		titleView = findView(R.id.tv_toolbar_title);
		soundSwitch = findView(R.id.uisb_switch_sound);
		motionSwitch = findView(R.id.uisb_switch_motion);
		pirSwitch = findView(R.id.uisb_switch_pir);
		doorSwitch = findView(R.id.uisb_switch_door);
		intervalItem = findView(R.id.cli_interval);
		sensitivityItem = findView(R.id.cli_sensitivity);

		toolbar.a("");
		titleView.setText(getString(R.string.deviceSettingMotionAlertTitle));
		setSupportActionBar(toolbar);
		g().c(true);
		g().a(true);
		toolbar.f(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new MotionAlertsBackListener(this, 200L));
	}

	@Override
	protected void initListener()
	{
		bindClick(intervalItem);
		bindClick(sensitivityItem);
	}

	@Override
	protected void initData()
	{
		deviceModel = (DeviceModel)getIntent().getSerializableExtra("device_model");
		CameraDevice cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());
		if(cameraDevice != null)
		{
			channel = cameraDevice.getChannel();
			camera = cameraDevice.getController();
		}
		else
		{
			finish();
			return;
		}

		spCache = new SpCache(context, "sp_motion");
		// The cache holds a whole APP_NOTIFICATION_RESP; when one is present it fills the screen
		// before the device answers.
		Object value = spCache.get("sp_value_motion");
		if(value != null)
		{
			resp = (IOContolRef.APP_NOTIFICATION_RESP)value;
			// Clearing first keeps types from an earlier load out of the map.
			eventMap.clear();
			for(IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT event : resp.getEventinfos())
			{
				eventMap.put(event.getType(), event.getEnable());
				// Switch listeners are attached only in bindSwitchListeners, so unless that has
				// already run, these setChecked calls do not feed back into eventMap.
				setEventSwitch(event.getType(), event.getEnable());
			}
		}
		// The device is queried whether or not a cached copy was found.
		loadSettings();
	}

	@Override
	protected void onViewClick(View view)
	{
		switch(view.getId())
		{
		// Both pickers receive the whole resp under intent_extra_notification, so resp must be
		// non-null before either row is clicked.
		case R.id.cli_interval:
			Intent intent = new Intent(MotionAlertsActivity.this, IntervalActivity.class);
			intent.putExtra("intent_extra_interval", resp.getInterval());
			intent.putExtra("device_model", deviceModel);
			intent.putExtra("intent_extra_notification", resp);
			startActivityForResult(intent, intervalRequestCode);
			break;
		case R.id.cli_sensitivity:
			Intent intent1 = new Intent(MotionAlertsActivity.this, SensitivityActivity.class);
			intent1.putExtra("extra_sensitivity", resp.getSensitivity());
			intent1.putExtra("device_model", deviceModel);
			intent1.putExtra("intent_extra_notification", resp);
			startActivityForResult(intent1, sensitivityRequestCode);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A result is applied only with RESULT_OK; IntervalActivity returns none when no row is
		// checked.
		if(requestCode == intervalRequestCode && resultCode == RESULT_OK)
		{
			// The returned row carries both the label shown on the item and the interval in
			// seconds set by IntervalActivity.
			IntervalItem intervalItem = (IntervalItem)data.getSerializableExtra("intent_extra_interval");
			if(intervalItem != null)
			{
				this.intervalItem.setValueText(intervalItem.getName());
				if(resp == null)
				{
					// Creates an empty settings object if nothing was cached or loaded, so the
					// picked value still has somewhere to go.
					resp = new IOContolRef.APP_NOTIFICATION_RESP();
				}
				resp.setInterval(intervalItem.getInterval());
			}
		}
		else if(requestCode == sensitivityRequestCode && resultCode == RESULT_OK)
		{
			// Sensitivity comes back the same way, under extra_sensitivity, carrying both its
			// label and its numeric level.
			SensitivityItem sensitivityItem = (SensitivityItem)data.getSerializableExtra("extra_sensitivity");
			if(sensitivityItem != null)
			{
				this.sensitivityItem.setValueText(sensitivityItem.getName());
				if(resp == null)
				{
					resp = new IOContolRef.APP_NOTIFICATION_RESP();
				}
				resp.setSensitivity(sensitivityItem.getSensitivity());
			}
		}
	}

	/**
	 * 读取设置参数
	 */
	private void loadSettings()
	{
		showLoading();
		// The read request carries a zero-filled 60-byte payload, with GetAlertsCallback passed as
		// its callback.
		byte[] pbData = new byte[60];
		camera.sendCommand(channel, 45075, 45075,
				pbData, new GetAlertsCallback(this));
	}

	/**
	 * 事件开关事件重新绑定
	 */
	final void bindSwitchListeners()
	{
		// All four switches share this activity as listener, and onCheckedChanged tells them apart
		// by view id.
		soundSwitch.setOnCheckedChangeListener(this);
		motionSwitch.setOnCheckedChangeListener(this);
		pirSwitch.setOnCheckedChangeListener(this);
		doorSwitch.setOnCheckedChangeListener(this);
	}

	/**
	 * 保存设置参数
	 */
	final void saveSettings()
	{
		byte[] pbData = new byte[60];
		// Example: an interval of 45 is written as 60 and 1200 as 600; resp itself is updated, so
		// the comparison below sees the clamped values.
		if(resp.getInterval() > 600)
		{
			resp.setInterval(600);
		}
		if(resp.getInterval() < 60)
		{
			resp.setInterval(60);
		}
		//索引0-3（从0开始计数）为设备推送的消息间隔时间，单位为秒
		byte[] a = CameraProtocol.intToBytes(resp.getInterval());
		System.arraycopy(a, 0, pbData, 0, 4);
		if(resp.getSensitivity() > 9)
		{
			resp.setSensitivity(9);
		}
		if(resp.getSensitivity() < 3)
		{
			resp.setSensitivity(3);
		}
		//索引4为设备推送的报警屏蔽的灵敏度，数值范围为3-9
		pbData[4] = new Integer(resp.getSensitivity()).byteValue();
		// Only types present in eventMap are sent; with all four present, the last slot writes
		// bytes 28 and 29.
		resp.setCount(eventMap.size());
		//索引5为事件推送的个数
		pbData[5] = (byte)eventMap.size();
		int index = 0;
		// Slot order follows HashMap iteration rather than switch order, and lst is filled in that
		// same order.
		List<IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT> lst = new ArrayList<>();
		for(Map.Entry<Integer, Integer> entry : eventMap.entrySet())
		{
			//索引16,20,24为事件推送使能，0代表关闭，1代表使能
			pbData[16 + index * 4] = entry.getValue().byteValue();
			//索引17,21,25为事件类型
			pbData[17 + index * 4] = entry.getKey().byteValue();
			index++;
			IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT event = new IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT();
			event.setType(entry.getKey());
			event.setEnable(entry.getValue());
			lst.add(event);
		}
		resp.setEventinfos(lst);
		// The check relies on APP_NOTIFICATION_RESP.equals; when nothing differs from savedResp,
		// no command is sent.
		if(resp.equals(savedResp))
		{
			finish();
		}
		else
		{
			showLoading();
			ViseLog.i("设置Alert（byte[]）：" + resp.toString());
			// Logs the settings and dumps all 60 payload bytes before sending.
			VersionUtil2.dump(pbData, 60);
			camera.sendCommand(channel, 45074, 45074,
					pbData, new SetAlertsCallback(this));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b)
	{
		// Maps each switch id to its event type and stores 1 or 0. The map keeps one entry per
		// type, so toggling twice leaves only the last state.
		switch(compoundButton.getId())
		{
		case R.id.uisb_switch_sound:
			eventMap.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND, b ? 1 : 0);
			break;
		case R.id.uisb_switch_motion:
			eventMap.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM, b ? 1 : 0);
			break;
		case R.id.uisb_switch_pir:
			eventMap.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR, b ? 1 : 0);
			break;
		case R.id.uisb_switch_door:
			eventMap.put(IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR, b ? 1 : 0);
			break;
		default:
			break;
		}
	}

	private void setEventSwitch(int type, int enable)
	{
		// Only an enable value of exactly 1 checks a switch, and types other than the four known
		// ones are ignored.
		boolean b = enable == 1;
		if(type == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND)
		{
			soundSwitch.setChecked(b);
		}
		else if(type == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR)
		{
			doorSwitch.setChecked(b);
		}
		else if(type == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM)
		{
			motionSwitch.setChecked(b);
		}
		else if(type == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR)
		{
			pirSwitch.setChecked(b);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Only 9, 5 and 3 have labels (high, medium, low); other levels, such as 7, return an empty
	 * string.
	 */
	final String sensitivityText(int sensitivity)
	{
		String sensitivityStr = "";
		if(sensitivity == 9)
		{
			sensitivityStr = getResources().getString(R.string.deviceSettingMotionSensitivityHigh);
		}
		else if(sensitivity == 5)
		{
			sensitivityStr = getResources().getString(R.string.deviceSettingMotionSensitivityMedium);
		}
		else if(sensitivity == 3)
		{
			sensitivityStr = getResources().getString(R.string.deviceSettingMotionSensitivityLow);
		}
		return sensitivityStr;
	}

	/**
	 * Uses the same seconds-to-label table as IntervalActivity; values other than the five choices
	 * return an empty string.
	 */
	final String intervalText(int interval)
	{
		String intervalStr = "";
		if(interval == 60)
		{
			intervalStr = getResources().getString(R.string.deviceSettingMotionInterval1Minutes);
		}
		else if(interval == 120)
		{
			intervalStr = getResources().getString(R.string.deviceSettingMotionInterval2Minutes);
		}
		else if(interval == 180)
		{
			intervalStr = getResources().getString(R.string.deviceSettingMotionInterval3Minutes);
		}
		else if(interval == 300)
		{
			intervalStr = getResources().getString(R.string.deviceSettingMotionInterval5Minutes);
		}
		else if(interval == 600)
		{
			intervalStr = getResources().getString(R.string.deviceSettingMotionInterval10Minutes);
		}
		return intervalStr;
	}

	final void showSetFailed()
	{
		// Hides the loading indicator, then shows a failure dialog with the common OK label.
		dismissLoading();
		new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent),
				getString(R.string.commonOkBtnLabel)).show();
	}
}
