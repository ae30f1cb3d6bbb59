/*
 * Lets the user pick the interval between motion-alert pushes from five fixed choices, then sends
 * the settings to the camera. initData builds the list, looks up camera and channel from the
 * device id, and reads the notification settings passed in the intent. It then pre-selects the row
 * whose label matches the stored interval. The interval field holds seconds: intervalText turns
 * seconds into a row label and setIntervalByText turns a label back into seconds. saveSettings
 * packs interval, sensitivity and event flags into a 60-byte payload, and onBackPressed returns
 * the checked row to the caller with the current interval attached.
 */
package com.briririo.smarthome.business.devicesetting.motionalerts;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraProtocol;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.SpCache;

import java.util.ArrayList;
import java.util.List;

/**
* @description 设备设置时间间隔界面
*/
public class IntervalActivity extends DevSettingBaseActivity
{

	private Toolbar toolbar;

	private TextView titleView;

	private ListView listView;

	private DeviceModel deviceModel;

	/**
	 * 摄像机通道索引
	 */
	private int channel;

	private CameraController camera;

	/**
	 * 当前通知参数
	 */
	IOContolRef.APP_NOTIFICATION_RESP notifyResp;

	/**
	 * 修改前的参数副本
	 */
	IOContolRef.APP_NOTIFICATION_RESP updatedResp;

	/**
	 * 当前Item的值
	 */
	int interval = -1;

	SpCache spCache;

	/**
	 * Holds the five rows in the order built by initData; their check flags decide what
	 * onBackPressed returns.
	 */
	IntervalAdapter intervalAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interval);
	}

	@Override
	protected void initView()
	{
		toolbar = findView(R.id.tb_common_toolbar);
		titleView = findView(R.id.tv_toolbar_title);
		listView = findView(R.id.lv_interval_list);

		toolbar.a("");
		titleView.setText(getString(R.string.deviceSettingMotionIntervalTitle));
		setSupportActionBar(toolbar);
		g().c(true);
		g().a(true);
		toolbar.f(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new IntervalBackListener(this, 200L));
	}

	@Override
	protected void initListener()
	{
		listView.setOnItemClickListener(new IntervalItemClickListener(this));
	}

	@Override
	protected void initData()
	{
		// Rows are added in ascending order (1, 2, 3, 5 and 10 minutes), each unchecked and with
		// only a name set.
		List<IntervalItem> dataList = new ArrayList<>();
		IntervalItem intervalItem1 = new IntervalItem();
		intervalItem1.setCheck(false);
		intervalItem1.setName(getResources().getString(R.string.deviceSettingMotionInterval1Minutes));
		dataList.add(intervalItem1);
		IntervalItem intervalItem2 = new IntervalItem();
		intervalItem2.setCheck(false);
		intervalItem2.setName(getResources().getString(R.string.deviceSettingMotionInterval2Minutes));
		dataList.add(intervalItem2);
		IntervalItem intervalItem3 = new IntervalItem();
		intervalItem3.setCheck(false);
		intervalItem3.setName(getResources().getString(R.string.deviceSettingMotionInterval3Minutes));
		dataList.add(intervalItem3);
		IntervalItem intervalItem5 = new IntervalItem();
		intervalItem5.setCheck(false);
		intervalItem5.setName(getResources().getString(R.string.deviceSettingMotionInterval5Minutes));
		dataList.add(intervalItem5);
		IntervalItem intervalItem10 = new IntervalItem();
		intervalItem10.setCheck(false);
		intervalItem10.setName(getResources().getString(R.string.deviceSettingMotionInterval10Minutes));
		dataList.add(intervalItem10);

		spCache = new SpCache(context, "sp_motion");
		deviceModel = (DeviceModel)getIntent().getSerializableExtra("device_model");
		CameraDevice cameraDevice = DeviceManager.getDevice(deviceModel.getDeviceId());
		if(cameraDevice != null)
		{
			channel = cameraDevice.getChannel();
			camera = cameraDevice.getController();
		}
		else
		{
			// Returns before notifyResp and the adapter are set, so the list gets no adapter while
			// the screen closes.
			finish();
			return;
		}
		// The caller passes its full notification settings, and interval starts from their stored
		// value in seconds.
		notifyResp = (IOContolRef.APP_NOTIFICATION_RESP)getIntent().getSerializableExtra("intent_extra_notification");
		interval = notifyResp.getInterval();
		intervalAdapter = new IntervalAdapter(this);
		intervalAdapter.setData(dataList);
		listView.setAdapter(intervalAdapter);
		// Example: a stored 180 selects the 3-minute row; a value outside the five choices gives
		// an empty label that matches no row.
		intervalAdapter.setSelected(intervalText(interval));
	}

	/**
	 * Maps exactly 60, 120, 180, 300 and 600 seconds to their labels; anything else, including the
	 * initial -1, returns an empty string.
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

	/**
	 * The reverse of intervalText: compares the label with each of the five resource strings and
	 * stores the matching seconds. An empty label, or one that matches none, leaves interval
	 * unchanged.
	 */
	private void setIntervalByText(String intervalStr)
	{
		if(StringUtil.isEmpty(intervalStr))
		{
			return;
		}
		else
		{
			if(intervalStr.equals(getResources().getString(R.string.deviceSettingMotionInterval1Minutes)))
			{
				this.interval = 60;
			}
			else if(intervalStr.equals(getResources().getString(R.string.deviceSettingMotionInterval2Minutes)))
			{
				this.interval = 120;
			}
			else if(intervalStr.equals(getResources().getString(R.string.deviceSettingMotionInterval3Minutes)))
			{
				this.interval = 180;
			}
			else if(intervalStr.equals(getResources().getString(R.string.deviceSettingMotionInterval5Minutes)))
			{
				this.interval = 300;
			}
			else if(intervalStr.equals(getResources().getString(R.string.deviceSettingMotionInterval10Minutes)))
			{
				this.interval = 600;
			}
		}
	}

	@Override
	protected void onViewClick(View view)
	{
	}

	@Override
	public void onBackPressed()
	{
		// Takes the first checked row; if none is checked the screen closes with no result, so the
		// caller keeps its previous value.
		List<IntervalItem> dataList = intervalAdapter.getData();
		IntervalItem intervalItem = null;
		for(int i = 0; i < dataList.size(); i++)
		{
			if(dataList.get(i).isCheck())
			{
				intervalItem = dataList.get(i);
				break;
			}
		}
		if(intervalItem == null)
		{
			finish();
		}
		else
		{
			// Rows built in initData only have a name, so the current seconds value is attached
			// before the row is returned under intent_extra_interval.
			intervalItem.setInterval(interval);
			// The result reuses the incoming intent, so its device_model and notification extras
			// travel back with the row.
			setResult(RESULT_OK, getIntent().putExtra("intent_extra_interval", intervalItem));
			super.onBackPressed();
		}
	}

	/**
	 * 保存设置参数
	 */
	final void saveSettings()
	{
		// Snapshots the settings before they change, so updatedResp keeps the values from before
		// the save.
		copyResp(notifyResp);
		byte[] pbData = new byte[60];
		notifyResp.setInterval(interval);
		// Example: an interval of 30 is raised to 60 and 900 is lowered to 600 before being
		// written.
		if(notifyResp.getInterval() > 600)
		{
			notifyResp.setInterval(600);
		}
		if(notifyResp.getInterval() < 60)
		{
			notifyResp.setInterval(60);
		}
		//索引0-3（从0开始计数）为设备推送的消息间隔时间，单位为秒
		byte[] a = CameraProtocol.intToBytes(notifyResp.getInterval());
		System.arraycopy(a, 0, pbData, 0, 4);
		// Example: a sensitivity of 2 becomes 3 and 12 becomes 9.
		if(notifyResp.getSensitivity() > 9)
		{
			notifyResp.setSensitivity(9);
		}
		if(notifyResp.getSensitivity() < 3)
		{
			notifyResp.setSensitivity(3);
		}
		//索引4为设备推送的报警屏蔽的灵敏度，数值范围为3-9
		pbData[4] = new Integer(notifyResp.getSensitivity()).byteValue();
		//索引5为事件推送的个数
		pbData[5] = (byte)notifyResp.getCount();
		// Each event takes a 4-byte slot starting at byte 16. For example, the third event (index
		// 2) writes bytes 24 and 25. Bytes 6 to 15 and the last two bytes of each slot stay zero.
		int index = 0;
		for(IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT event : notifyResp.getEventinfos())
		{
			//索引16,20,24为事件推送使能，0代表关闭，1代表使能
			pbData[16 + index * 4] = (byte)event.getEnable();
			//索引17,21,25为事件类型
			pbData[17 + index * 4] = (byte)event.getType();
			index++;
		}
		showLoading();
		//报警发送指令
		camera.sendCommand(channel, 45074, 45074, pbData,
				new SetIntervalCallback(this));
	}

	/**
	 * 备份参数
	 */
	private void copyResp(IOContolRef.APP_NOTIFICATION_RESP notificationResp)
	{
		updatedResp = new IOContolRef.APP_NOTIFICATION_RESP();
		updatedResp.setCount(notificationResp.getCount());
		updatedResp.setEventinfos(notificationResp.getEventinfos());
		updatedResp.setInterval(notificationResp.getInterval());
		updatedResp.setSensitivity(notificationResp.getSensitivity());
	}

	/**
	 * Hides the loading indicator, then shows a failure dialog with the settings OK label.
	 */
	final void showSetFailed()
	{
		dismissLoading();
		new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent),
				getString(R.string.deviceSettingPromOkBtnLabel)).show();
	}
}
