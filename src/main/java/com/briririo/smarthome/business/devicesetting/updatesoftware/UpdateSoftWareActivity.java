/*
 * Shows a camera's firmware version and its auto-update switch, and starts an upgrade when an
 * update is offered. initViews reads the DeviceModel and an optional FirmwareUpdateResp from the
 * intent. Without the response it shows the device's current version; with it, it shows the new
 * version and a description picked by system language. initData hands the camera and response to
 * an UpdateSoftWarePresenter and asks it for the auto-update state, which returns through
 * setAutoUpdate and is also cached in SpCache. Clicks either go to the presenter for the upgrade
 * or open a release-log web page.
 */
package com.briririo.smarthome.business.devicesetting.updatesoftware;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.WebViewActivity;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.network.response.FirmwareUpdateResp;
import com.vise.xsnow.cache.SpCache;

import java.util.Locale;

/**
 * Description: 升级软件
 */

public class UpdateSoftWareActivity extends DevSettingBaseActivity implements UpdateSoftWareContract.UpdateView {

	private Toolbar toolbar;
	private TextView titleView; // 标题
	private UISwitchButton autoUpdateSwitch;
	private RelativeLayout latestVersionLayout;
	private TextView devVersionView;
	private TextView updateVersionView;
	private TextView updateDetailView;
	private TextView versionLogView;
	private TextView updateLogView;
	private Button updateButton;

	// data
	// 自定义缓存
	private SpCache spCache;

	// 设备model
	DeviceModel device;
	private CameraDevice cameraModel;
	/**
	 * The camera's channel, passed to the presenter as the device type. It stays 0 when
	 * DeviceManager has no camera for the device.
	 */
	int deviceType;
	// 版本更新信息
	private FirmwareUpdateResp updateInfo;

	// 自动升级开关: 1 表示开启，0 表示关闭
	private final int valueOn = 1;
	private final int valueOff = 0;
	UpdateSoftWarePresenter presenter;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_device);
	}

	/**
	 * Read from the intent in initViews; it decides whether setupBackButton swaps the back
	 * handler.
	 */
	private boolean forUpgrade = false;

	@Override protected void initViews() {
		toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
		titleView = (TextView) findView(R.id.tv_toolbar_title);
		autoUpdateSwitch = (UISwitchButton) findView(R.id.uisb_auto_update);
		latestVersionLayout = (RelativeLayout) findView(R.id.rl_latest_version);
		devVersionView = (TextView) findView(R.id.tv_dev_version);
		updateVersionView = (TextView) findView(R.id.tv_update_version);
		updateDetailView = (TextView) findView(R.id.tv_update_detail);
		updateButton = (Button) findView(R.id.btn_update);

		// The switch starts from the last cached value, or false if none was stored, until the
		// presenter reports the state.
		this.spCache = new SpCache(this,"firmwar_update_auto");
		boolean value = spCache.get("firmwar_update_auto_value", false);
		this.autoUpdateSwitch.setChecked(value);

		toolbar.a("");
		titleView.setText(getString(R.string.deviceSettingSoftWareTitle));

		setSupportActionBar(this.toolbar); // 设置toolbar
		getSupportActionBar().c(true);
		getSupportActionBar().a(true);
		forUpgrade = getIntent().getBooleanExtra("is_forupgrade", false);
		toolbar.f(R.mipmap.ic_back);
		toolbar.a(new UpdateBackClickListener(this, 200L));
		// 设备及版本信息
		device = (DeviceModel) getIntent().getSerializableExtra("device_model");
		// device must be in the intent, but the camera lookup may return null and is checked.
		cameraModel = DeviceManager.getCamera(device.getDeviceId());
		if(cameraModel != null) {
			deviceType = cameraModel.getChannel();
		}
		updateInfo = (FirmwareUpdateResp) getIntent().getSerializableExtra("device_version");

		if(updateInfo == null) {
			latestVersionLayout.setVisibility(View.VISIBLE);
			findView(R.id.ll_update_version).setVisibility(View.GONE);

			// The device's version must be non-null, since toLowerCase is called on it directly.
			String version = device.getDeviceVersion().toLowerCase();
			devVersionView.setText(version);
		}
		else {
			latestVersionLayout.setVisibility(View.GONE);
			findView(R.id.ll_update_version).setVisibility(View.VISIBLE);

			String version = updateInfo.getData().getProductmodel().getVersion();
			// Only the language code is compared, so any Chinese locale such as zh_TW gets the
			// Chinese description, and every other language gets the default one.
			if("zh".equals(Locale.getDefault().getLanguage())) {
				updateDetailView.setText(updateInfo.getData().getProductmodel().getDescriptionCn());
			}
			else {
				updateDetailView.setText(updateInfo.getData().getProductmodel().getDescription());
			}

			updateVersionView.setText(version);
		}

		// 更新日志入口，仅部分型号显示
		versionLogView = (TextView) findView(R.id.tv_device_version_log);
		updateLogView = (TextView) findView(R.id.tv_device_update_log);
		versionLogView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		updateLogView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Calling equals on the literal means a null model code simply hides both links.
		if("010320".equals(device.getModelCode())) {
			versionLogView.setVisibility(View.VISIBLE);
			updateLogView.setVisibility(View.VISIBLE);
		}
		else {
			versionLogView.setVisibility(View.GONE);
			updateLogView.setVisibility(View.GONE);
		}
	}

	@Override protected void initListeners() {
		// These three views are the ones onViewClick switches on.
		bindClick(updateButton);
		bindClick(versionLogView);
		bindClick(updateLogView);
	}

	@Override protected void initData() {
		// 初始化设备信息
		presenter = new UpdateSoftWarePresenter(this, cameraModel, updateInfo);
		presenter.attachView(this);
		presenter.queryAutoUpdate(deviceType, device.getDeviceId());
	}

	@Override protected void onViewClick(View view) {
		switch(view.getId()) {
			case R.id.btn_update:
				// 更新版本
				presenter.upgrade(deviceType, device.getDeviceId(), updateInfo.getData().getProductmodel());
				break;

			case R.id.tv_device_update_log:
			case R.id.tv_device_version_log: {
				// 打开h5地址
				Intent i = new Intent(this, WebViewActivity.class);
				Bundle b = new Bundle();
				// Here the whole locale string is compared, so only the exact value zh_CN selects
				// the Chinese page and any other value selects the other one.
				b.putString("url", "zh_CN".equals(MyApplication.getLocaleLanguage()) ? "https://vendor.example/camera-changelog-cn/" : "https://vendor.example/camera-changelog/");
				b.putString("title", getString(R.string.device_settings_release_logs));
				i.putExtras(b);
				startActivity(i);
			}
				break;
		}
	}

	@Override public void showLoading() {
		showLoadingDialog();
	}

	@Override public void hideLoading() {
		hideLoadingDialog();
	}

	/**
	 * Only status 1 turns the switch on; any other value, not just 0, turns it off. The same
	 * boolean is written to the cache.
	 */
	@Override public void setAutoUpdate(int status) {
		autoUpdateSwitch.setChecked(status==valueOn);
		spCache.put("firmwar_update_auto_value", status==valueOn);
	}

	/**
	 * The change listener is attached only here, so setChecked calls made before the presenter
	 * calls this cannot reach AutoUpdateSwitchListener.
	 */
	@Override public void bindSwitchListener() {
		autoUpdateSwitch.setOnCheckedChangeListener(new AutoUpdateSwitchListener(this));
	}

	@Override public boolean isForUpgrade() {
		return this.forUpgrade;
	}

	/**
	 * When forUpgrade is false nothing changes, and the UpdateBackClickListener set in initViews
	 * stays.
	 */
	@Override public void setupBackButton() {
		if(this.forUpgrade) {
			toolbar.f(R.mipmap.ic_back);
			toolbar.a(new ForUpgradeBackClickListener(this, 200L));
		}
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// presenter is created in initData, so this assumes initData ran.
		presenter.detachView();
	}
}
