/*
 * Lists a camera's recording schedule entries and lets the user add, edit and delete them.
 * initData looks up the CameraDevice, takes its channel and controller, attaches a
 * VideoScheduleAdapter with an empty list and sends a query whose reply goes to
 * ScheduleLoadCallback. The add and edit screens return results in onActivityResult, with request
 * code 2 for add and 1 for edit or delete. These change the adapter's list in place after
 * rejecting equal entries. saveSchedule passes the adapter's items through an RxJava chain ending
 * in ScheduleSaveConsumer.
 */
package com.briririo.smarthome.business.devicesetting.videoschedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 视屏录制计划设置
 */

public class VideoScheduleActivity extends DevSettingBaseActivity{

	private Toolbar toolbar;
	private TextView titleView;
	private ImageView addButton;
	/**
	 * noDataView and listView are switched together so that only one of them is visible.
	 */
	TextView noDataView;		// 空页面文案
	ListView listView; // 时间列表

	// data
	CameraController ioControl;
	DeviceModel device;
	int selectedIndex = -1;
	/**
	 * Camera channel taken in initData and passed with the query command.
	 */
	int channel;
	boolean hasChanges;

	VideoScheduleAdapter adapter;
	List<IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE> scheduleItems = new ArrayList<>();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_schedule);
	}

	@Override protected void initViews() {
		toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
		titleView = (TextView) findView(R.id.tv_toolbar_title);
		addButton = (ImageView) findView(R.id.iv_toolbar_icon);
		noDataView = (TextView) findView(R.id.tv_nodata);
		listView = (ListView) findView(R.id.lv_videoschedule_list);
		listView.setVisibility(View.GONE);

		toolbar.a("");
		titleView.setText(getString(R.string.deviceSettingVideoScheduleTitle));

		setSupportActionBar(this.toolbar); //设置toolbar
		getSupportActionBar().c(true);
		getSupportActionBar().a(true);

		toolbar.f(R.mipmap.ic_back); //toolbar 返回箭头
		toolbar.a(new ScheduleBackClickListener(this, 200L));

		addButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
		addButton.setVisibility(View.VISIBLE);
		// 添加录像计划
		addButton.setOnClickListener(new AddScheduleClickListener(this, 200L));

		// The screen starts on the empty view.
		noDataView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	@Override protected void initListeners() {
		listView.setOnItemClickListener(new ScheduleItemClickListener(this));
	}

	@Override protected void initData() {
		device = (DeviceModel) getIntent().getSerializableExtra("device_model");
		// device must be in the intent under device_model, because its id is read without a check.
		CameraDevice cameraModel = DeviceManager.getCamera(device.getDeviceId());
		// The screen closes if DeviceManager has no camera for this device.
		if(cameraModel == null) {
			finish();
			// finish does not end this method, so the return keeps the null camera from being used
			// below.
			return;
		}
		this.channel = cameraModel.getChannel();
		this.ioControl = cameraModel.getController();

		adapter = new VideoScheduleAdapter(this);
		adapter.setItems(new ArrayList<IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE>());
		adapter.setListener(new ScheduleItemActionListener(this));
		listView.setAdapter(adapter);
		// 获取录像计划
		loadSchedule();
	}

	/**
	 * Shows the loading dialog and sends the query with a 12-byte zero-filled buffer;
	 * ScheduleLoadCallback receives the reply along with this activity.
	 */
	private void loadSchedule(){
		this.showLoadingDialog();
		byte[] hour_scope = new byte[12];
		ioControl.sendCommand(channel, 45103, 45103, hour_scope, new ScheduleLoadCallback(this));
	}

	/**
	 * Runs the adapter's current items through SchedulePackFunction and passes the result to
	 * ScheduleSaveConsumer, registering the subscription with addDisposable. showSaveFailed hides
	 * the loading dialog shown here.
	 */
	final void saveSchedule(){
		this.showLoadingDialog();
		// 保存录像计划
		addDisposable(io.reactivex.m.c(adapter.getItems()).b(new SchedulePackFunction(this))
		  .b(io.reactivex.f.a_2.b())
		  .a(io.reactivex.a.b.a_2.a())
		  .c(new ScheduleSaveConsumer(this)));
	}

	/**
	 * 保存失败
	 */
	final void showSaveFailed(){
		hideLoadingDialog();
		new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.commonOkBtnLabel)).show();
	}

	@Override protected void onViewClick(View view) {
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled edit, leave the list untouched.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
				case 1: // 编辑或者删除
					if ((data.hasExtra("schedule_item_index") && !data.hasExtra("schedule_item"))) { // 删除计划
						int index = data.getIntExtra("schedule_item_index", -1);
						// An index outside the list is ignored. With 3 items, index 3 meets 3 <= 3
						// and nothing is removed; the default of -1 fails the first check.
						if (index < 0 || adapter.getItems().size() <= index){
							break;
						}
						adapter.getItems().remove(index);
						adapter.notifyDataSetChanged();

						// Removing the last entry switches back to the empty view.
						if (adapter.getItems().isEmpty()) {
							listView.setVisibility(View.GONE);
							noDataView.setVisibility(View.VISIBLE);
						}
						break;
					}
					if(data.hasExtra("schedule_item")) { // 编辑
						int index = data.getIntExtra("schedule_item_index", -1);
						IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE itemNew = (IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE) data.getSerializableExtra("schedule_item");
						// isDuplicate checks every entry, including the one at index, so an entry
						// returned unchanged counts as a duplicate and the list stays as it was.
						if(isDuplicate(itemNew)) {
							new MessageDialog(this, getString(R.string.deviceSettingVideoScheduleSameRecordTips), getString(R.string.commonOkBtnLabel)).show();
							return;
						}
						adapter.getItems().set(index, itemNew);
						adapter.notifyDataSetChanged();
					}
					break;

				case 2: // 添加
					if(data.hasExtra("schedule_item")) {
						// Switching to the list before the duplicate check does no harm, because a
						// duplicate can only be found when the list already has entries.
						listView.setVisibility(View.VISIBLE);
						noDataView.setVisibility(View.GONE);

						IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE item = (IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE) data.getSerializableExtra("schedule_item");
						if(isDuplicate(item)) {
							new MessageDialog(this, getString(R.string.deviceSettingVideoScheduleSameRecordTips), getString(R.string.commonOkBtnLabel)).show();
							return;
						}
						// New entries are appended at the end.
						adapter.getItems().add(item);
						adapter.notifyDataSetChanged();
					}
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Uses the entry class's equals, so what counts as the same schedule is defined there; an
	 * empty list always gives false.
	 */
	private boolean isDuplicate(IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE item){
		boolean isSame = false;
		for(IOContolRef.APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE itemSame : adapter.getItems()){
			if (itemSame.equals(item)){
				isSame = true;
				break;
			}
		}
		return isSame;
	}
}
