/*
 * Shows a blocking screen that offers two choices: upgrade the user's scenes or quit them.
 * initData reads the old Scenes from the launching intent and picks a background from its system
 * id. The update button first checks every device in DeviceManager.devices with DeviceVersionUtil.
 * If any device fails the check, it opens OTABatchUpdateActivity with those devices; otherwise it
 * posts the upgrade request. Both requests carry the cached token and are tagged, so repeat taps
 * and onDestroy can cancel them.
 */
package com.briririo.smarthome.business.workbench.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DeviceVersionUtil;
import com.briririo.smarthome.business.family.familyedit.scene.OTABatchUpdateActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.main.scene.Scenes;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneMigrateActivity extends BaseActivity {
    private static final String TAG_SCENE_UPDATE = "tag_req_update_scenes";
    private static final String TAG_SCENE_QUIT = "tag_req_quit_scenes";
    private Toolbar toolbar;
    private TextView titleView;
    private TextView oldTipsView;
    private ImageView bgImageView;
    private Button updateButton;
    private Button exitButton;
    /**
     * Set in initData from the intent extra. It may be null, in which case the tip text and
     * background stay as the layout defines them.
     */
    private Scenes oldScene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_migrate);
    }

    @Override
    protected void initView() {
        //Toolbar
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        toolbar.a("");
        titleView.setText(R.string.updateSceneTitle);
        setSupportActionBar(toolbar);

        oldTipsView = findView(R.id.tv_scene_old_tips);
        bgImageView = findView(R.id.iv_scenes_bg);
        updateButton = findView(R.id.bt_update_scenes);
        exitButton = findView(R.id.bt_exit_scenes);
    }

    @Override
    protected void initListener() {
        setClickListener(updateButton);
        setClickListener(exitButton);
    }

    @Override
    protected void initData() {
        // A missing extra yields null; the cast assumes the caller stored a Scenes under this key.
        oldScene = (Scenes) getIntent().getSerializableExtra("intent_old_scene");
        if (oldScene != null) {
            oldTipsView.setText(getString(R.string.updateSceneOldTips));
            // Calling equals on the literal avoids a NullPointerException when the id is null. Any
            // id other than the three listed leaves the layout's image unchanged.
            if ("1".equals(oldScene.getSceneSystemId())) {
                bgImageView.setImageResource(R.mipmap.bg_scenes_away);
            } else if ("2".equals(oldScene.getSceneSystemId())) {
                bgImageView.setImageResource(R.mipmap.bg_scenes_home);
            } else if ("3".equals(oldScene.getSceneSystemId())) {
                bgImageView.setImageResource(R.mipmap.bg_scenes_private);
            }
        }
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_update_scenes:
                startUpdate();
                break;
            case R.id.bt_exit_scenes:
                quitScene();
                break;
        }
    }

    /**
     * Neither super nor finish is called, so the back key does nothing and the user must tap one
     * of the two buttons.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending upgrade or quit request by its tag once the screen is destroyed.
        ViseHttp.cancelTag(TAG_SCENE_UPDATE);
        ViseHttp.cancelTag(TAG_SCENE_QUIT);
    }

    /**
     * 开始升级
     */
    private void startUpdate() {
        List<DeviceModel> unsupportedDevices = getUnsupportedDevices();
        // Any device that fails the version check blocks the upgrade request entirely, and the
        // user is sent to the batch update screen instead.
        if (unsupportedDevices.size() > 0) {
            Intent intent = new Intent(this, OTABatchUpdateActivity.class);
            // ArrayList is Serializable, but the extra can only be serialized if each DeviceModel
            // is too.
            intent.putExtra("unsupport_family_devices", (Serializable) unsupportedDevices);
            startActivity(intent);
        } else {
            showLoading();
            // Cancelling the earlier request with the same tag leaves at most one upgrade request
            // in flight when the button is tapped repeatedly.
            ViseHttp.cancelTag(TAG_SCENE_UPDATE);
            ViseHttp.POST("/api/versioning/upgrade").tag(TAG_SCENE_UPDATE)
                    .addHeader("token", (String) MemoryCache.getInstance().get("mcache_token"))
                    .request(new SceneUpdateCallback(this));
        }
    }

    /**
     * 开始退出
     */
    private void quitScene() {
        showLoading();
        ViseHttp.cancelTag(TAG_SCENE_QUIT);
        ViseHttp.POST("/api/scene/quit").tag(TAG_SCENE_QUIT)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .request(new SceneQuitCallback(this));
    }

    private void showTipDialog(String message) {
        new MessageDialog(context, message, context.getString(R.string.commonOkBtnLabel)).show();
    }

    /**
     * Builds a new list that is empty when every device passes or DeviceManager.devices has no
     * entries. For example, with two devices where only one fails isVersionSupported, the list
     * holds that one model and startUpdate opens the batch update screen.
     */
    private List<DeviceModel> getUnsupportedDevices() {
        List<DeviceModel> devices = new ArrayList<>();
        List<CameraDevice> familyDevices = DeviceManager.devices;
        for (CameraDevice familyDevice : familyDevices) {
            DeviceModel deviceModel = familyDevice.getDeviceModel();
            String modelCode = deviceModel.getModelCode();
            String deviceVersionString = deviceModel.getDeviceVersion();
            // True exactly when isVersionSupported returns false for this model code and version
            // string.
            boolean hasNewVersion = !DeviceVersionUtil.isVersionSupported(modelCode, deviceVersionString);
            if (hasNewVersion) {
                devices.add(deviceModel);
            }
        }
        return devices;
    }
}
