/*
 * Shows a three-step firmware upgrade screen (download, install, done) for one camera and passes
 * progress from a presenter to its views. initViews finds the step indicator views, labels the
 * three steps and marks step one. initData reads the DeviceModel from the intent, looks up its
 * CameraDevice, attaches and starts a FirmwareUpgradePresenter and starts the frame animation, so
 * it needs the views found in initViews. The presenter reports back through the
 * FirmwareUpgradeView methods, most of which wrap the value in a task run on the UI thread.
 */
package com.briririo.smarthome.business.devicesetting.updatesoftware;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomUpdateProgress;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.contract.FirmwareUpgradeView;
import com.briririo.smarthome.business.workbench.DeviceManager;

/**
 * 版本升级
 */
public class FirwareUpgradeActivity extends BaseActivity implements FirmwareUpgradeView {
	private Toolbar toolbar;
	private TextView titleText;
	private View lineOne;
	private View lineTwo;
	private TextView navFirstTop;
	private TextView navSecondTop;
	private TextView navThreeTop;
	private TextView navFirstBottom;
	private TextView navSecondBottom;
	/**
	 * Despite its name, this holds the label under the third step indicator, not the toolbar
	 * title, which is titleText.
	 */
	private TextView titleView;
	private TextView navTips;
	TextView tipText;
	CustomUpdateProgress progressView; // 进度条
	/**
	 * Its background must be an AnimationDrawable, because initData casts it to one and starts it.
	 */
	ImageView animImage;

	/**
	 * Created in initData and detached in onDestroy.
	 */
	FirmwareUpgradePresenter presenter;
	private DeviceModel deviceModel;

	// 导航 步骤
	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;

	AnimationDrawable animationDrawable;
	private boolean forUpgrade;
	/**
	 * Read by onKeyUp: while true, the back key is consumed instead of closing the screen.
	 */
	boolean upgrading; // 是否正在升级

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firware_download);
	}

	@Override protected void initViews() {
		toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
		titleText = (TextView) findView(R.id.tv_toolbar_title);
		lineOne = findView(R.id.view_adddevice_line1);
		lineTwo = findView(R.id.view_adddevice_line2);
		navFirstTop = (TextView) findView(R.id.tv_nav_first_top);
		navSecondTop = (TextView) findView(R.id.tv_nav_second_top);
		navThreeTop = (TextView) findView(R.id.tv_nav_three_top);
		navFirstBottom = (TextView) findView(R.id.tv_nav_first_bottom);
		navSecondBottom = (TextView) findView(R.id.tv_nav_second_bottom);
		titleView = (TextView) findView(R.id.tv_nav_three_bottom);
		navTips = (TextView) findView(R.id.tv_nav_tips);
		navFirstBottom.setText(getString(R.string.deviceSettingSoftWareUpdatingDownload));
		navSecondBottom.setText(getString(R.string.deviceSettingSoftWareUpdatingInstall));
		titleView.setText(getString(R.string.deviceSettingSoftWareUpdatingDone));
		navTips.setText(getString(R.string.deviceSettingSoftWareUpdatingDownloadTips));
		navTips.setVisibility(View.GONE);
		tipText = (TextView) findView(R.id.tv_downupdate_tip);
		progressView = (CustomUpdateProgress) findView(R.id.cp_firware_downupdate);
		animImage = (ImageView) findView(R.id.iv_downupdate_amin);

		toolbar.a("");
		titleText.setText(getString(R.string.deviceSettingSoftWareTitle));

		setSupportActionBar(this.toolbar); //设置toolbar
		getSupportActionBar().a(true);
		getSupportActionBar().c(true);

		// False when the intent has no is_forupgrade extra.
		this.forUpgrade = getIntent().getBooleanExtra("is_forupgrade", false);

		toolbar.f(R.mipmap.ic_back); //toolbar 返回箭头
		toolbar.a(new UpgradeBackClickListener(this, 200L));

		// 第一步：下载固件
		setStep(stepOne);
	}

	/**
	 * Colors the indicators so every step up to and including action is blue and later ones gray.
	 * A connecting line turns blue only once the step after it is reached. For example, action 2
	 * makes the first two circles and labels blue, lineOne blue and lineTwo gray. Any value other
	 * than 1, 2 or 3 hits default and leaves the indicators as they were.
	 */
	final void setStep(int action) {
		switch(action) {
			case stepOne:
				this.navFirstTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_blue));
				this.navSecondTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_gray));
				this.navThreeTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_gray));

				this.lineOne.setBackgroundColor(getResources().getColor(R.color.textColor));
				this.lineTwo.setBackgroundColor(getResources().getColor(R.color.textColor));

				this.navFirstBottom.setTextColor(getResources().getColor(R.color.material_blue_500));
				this.navSecondBottom.setTextColor(getResources().getColor(R.color.textBlackBlue));
				this.titleView.setTextColor(getResources().getColor(R.color.textBlackBlue));
				break;

			case stepTwo:
				this.navFirstTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_blue));
				this.navSecondTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_blue));
				this.navThreeTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_gray));

				this.lineOne.setBackgroundColor(getResources().getColor(R.color.material_blue_500));
				this.lineTwo.setBackgroundColor(getResources().getColor(R.color.textColor));

				this.navFirstBottom.setTextColor(getResources().getColor(R.color.material_blue_500));
				this.navSecondBottom.setTextColor(getResources().getColor(R.color.material_blue_500));
				this.titleView.setTextColor(getResources().getColor(R.color.textBlackBlue));
				break;

			case stepThree:
				this.navFirstTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_blue));
				this.navSecondTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_blue));
				this.navThreeTop.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_blue));

				this.lineOne.setBackgroundColor(getResources().getColor(R.color.material_blue_500));
				this.lineTwo.setBackgroundColor(getResources().getColor(R.color.material_blue_500));

				this.navFirstBottom.setTextColor(getResources().getColor(R.color.material_blue_500));
				this.navSecondBottom.setTextColor(getResources().getColor(R.color.material_blue_500));
				this.titleView.setTextColor(getResources().getColor(R.color.material_blue_500));
				break;

			default:
				break;
		}
	}

	@Override protected void initListeners() {

	}

	@Override protected void initData() {
		// The intent must carry a DeviceModel under device_model, since getDeviceId is called on
		// it without a check.
		this.deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
		CameraDevice cameraModel = DeviceManager.getCamera(deviceModel.getDeviceId());
		this.presenter = new FirmwareUpgradePresenter(this, cameraModel);
		this.presenter.attachView(this);
		this.presenter.start(0);

		animationDrawable = (AnimationDrawable) animImage.getBackground();
		animationDrawable.start();
	}

	@Override protected void onViewClick(View view) {

	}

	/**
	 * runOnUiThread runs the task at once on the UI thread and posts it otherwise, so the
	 * presenter may call these setters from any thread.
	 */
	@Override public void updateProgress(int progress) {
		runOnUiThread(new UpgradeProgressTask(this, progress));
	}

	@Override public void setSpeed(float speed) {
		runOnUiThread(new UpgradeSpeedTask(this, speed));
	}

	@Override public void setRemaining(float remaining) {
		runOnUiThread(new UpgradeRemainingTask(this, remaining));
	}

	/**
	 * Unlike the other callbacks, this one touches views directly, so callers must already be on
	 * the UI thread.
	 */
	@Override public void showDone() {
		// 完成
		setStep(stepThree);
	}

	@Override public void setTip(String tip) {
		runOnUiThread(new UpgradeTipTask(this, tip));
	}

	@Override public void setStatus(String status) {
		runOnUiThread(new UpgradeStatusTask(this, status));
	}

	/**
	 * Returning true marks the back key as handled, so the activity stays open. Every other key,
	 * and back while not upgrading, goes to the default handling.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(upgrading) { // 如果正在升级，不能返回
				new MessageDialog(this, getString(R.string.deviceSettingSoftWareUpdatingUpdateTips), getString(R.string.commonOkBtnLabel)).show();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// presenter is only set in initData, so this assumes initData ran before the activity is
		// destroyed.
		this.presenter.detachView();
	}
}
