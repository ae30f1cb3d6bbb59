/*
 * Shows the preset actions of a smart button: single-click and double-click entries that each open
 * SceneInfomationActivity with their own scene. initData reads the device model from the intent
 * and, when it is present, requests the action list over HTTP. Taps on the two entries do nothing
 * until smartButtonData is set. The left toolbar label and the back button get their own click
 * listeners, and onDestroy cancels the pending request by its tag.
 */
package com.briririo.smarthome.business.adddevice.addsmartbutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.accessory.smartbutton.SmartButtonSceneData;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.GetRequest;

public class PreinstallActionActivity extends BaseActivity{

    private Toolbar toolbar;
    private TextView titleText;
    private TextView leftTitleText;

    CustomListItem singleClickItem;
    private TextView rightContent;
    CustomListItem doubleClickItem;
    private Button backButton;

    /**
     * onViewClick ignores taps on both entries while this is null.
     */
    SmartButtonSceneData smartButtonData;
    private DeviceModel deviceModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartbuttonpreinstall);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        leftTitleText = (TextView) findView(R.id.tv_toolbar_title_left);
        rightContent = findView(R.id.tv_toolbar_right_content);

        singleClickItem = findView(R.id.ci_single_click);
        doubleClickItem = findView(R.id.ci_double_click);

        backButton = findView(R.id.btn_back);
    }

    @Override
    protected void initListeners() {
        bindClick(leftTitleText);
        bindClick(singleClickItem);
        bindClick(doubleClickItem);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.smartButtonResultTitle));
        leftTitleText.setText(getString(R.string.smartButtonResultSkipLabel));
        // If the extra is missing, deviceModel stays null and the action list request is skipped.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("intent_devicemode");

        if(null != deviceModel) {
            loadActionList();
        }

        // A View keeps only one OnClickListener, so these replace any listener set earlier on the
        // same views. Each is built with 200L.
        leftTitleText.setOnClickListener(new SkipClickListener(this, 200L));
        backButton.setOnClickListener(new BackClickListener(this, 200L));
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            // Each entry passes its own scene under "scene_detail" and, under
            // "intent_smart_button", a marker string that differs between single and double click.
            case R.id.ci_single_click:
                if(null != smartButtonData) {
                    Intent singleIntent = new Intent(this, SceneInfomationActivity.class);
                    singleIntent.putExtra("scene_detail", smartButtonData.getClickScene());
                    singleIntent.putExtra("intent_smart_button", "intent_smart_button_click");
                    startActivity(singleIntent);
                }
                break;
            case R.id.ci_double_click:
                if(null != smartButtonData) {
                    Intent doubleIntent = new Intent(this, SceneInfomationActivity.class);
                    doubleIntent.putExtra("scene_detail", smartButtonData.getDbclickScene());
                    doubleIntent.putExtra("intent_smart_button", "intent_smart_button_double_click");
                    startActivity(doubleIntent);
                }
                break;
            case  R.id.tv_toolbar_title_left:
                finish();
                break;
        }
    }

    private void loadActionList() {
        // Cancelling the tag first means a repeated load replaces any request still in flight
        // under the same tag.
        ViseHttp.cancelTag("req_smartbutton_scene");
        GetRequest getRequest = ViseHttp.GET("/api/family/getSmartButtonActionList")
                .tag("req_smartbutton_scene")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("deviceId", deviceModel.getPid());
        getRequest.request(new ActionListCallback(this));
    }

    private void showErrorDialog(String errorMessage) {
        // The dialog is non-cancelable, so it closes only through its button, whose click goes to
        // ActionDialogCallback.
        MessageDialog messageDialog = new MessageDialog(this, errorMessage, getString(R.string.commonOkBtnLabel));
        messageDialog.setCancelable(false);
        messageDialog.setListener(new ActionDialogCallback(this, messageDialog));
        messageDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the action list request by its tag so it does not outlive the screen.
        ViseHttp.cancelTag("req_smartbutton_scene");
    }
}
